package mobile.sohaphim;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start of the app (README: mvn -q test -Dtest=StartApp), not a test: it does the host's part (the replacement
 * server, the install, the launcher intent), lets the screen settle and prints what it shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = Host.install();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
		launcher.setComponent(new ComponentName(info.packageName, info.name));
		Activity activity = Host.launch(Class.forName(info.name).asSubclass(Activity.class), launcher);
		System.out.println("Screen of " + info.name + ":");
		print(activity.getWindow().getDecorView(), 1);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("Dialog:");
				print(dialog.getWindow().getDecorView(), 1);
			}
		}
	}

	/** Prints the view and its visible children, one a line, indented by depth: id name, class, text. */
	static void print(View view, int depth) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		StringBuilder line = new StringBuilder("  ".repeat(depth));
		if (view.getId() != View.NO_ID) {
			try {
				line.append(view.getResources().getResourceEntryName(view.getId())).append(' ');
			} catch (RuntimeException e) {
				line.append('#').append(Integer.toHexString(view.getId())).append(' ');
			}
		}
		line.append(view.getClass().getSimpleName());
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			line.append(" \"").append(((TextView) view).getText()).append('"');
		System.out.println(line);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				print(group.getChildAt(i), depth + 1);
		}
	}
}

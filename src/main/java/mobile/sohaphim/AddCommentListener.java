/*
 * Sends the comment box's text as a comment on activity.film through AddCommentTask when the user
 * is signed in, and otherwise shows a message. In both cases the box is cleared and the keyboard
 * is hidden first.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.EditText;

import java.net.URLEncoder;

final class AddCommentListener implements android.view.View.OnClickListener {

	AddCommentListener(DetailActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	public final void onClick(View view) {
		// The text is read and encoded before setText("") below empties the box.
		String cmt = URLEncoder.encode(editText.getText().toString());
		editText.setText("");
		DetailActivity.hideKeyboard(activity);
		if (activity.isLoggedIn())
			new AddCommentTask(activity, (byte) 0).execute(new String[]{String.format(
					"http://api.movieapp.example/mobile_api/API/device_public_api.ashx?a=add_comment&hd=%s&email=%s&comment=%s",
					new Object[]{activity.film.getHd(), URLEncoder.encode(activity.prefs.getString("PREF_EMAIL_LOGIN", "")), cmt})});
		else
			activity.showMessage("Bạn chưa đăng nhập không thể comment");
	}

	private final EditText editText;
	final DetailActivity activity;
}

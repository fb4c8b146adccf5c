/*
 * Shows a set of pictures as flippable pages in a FlipViewController. It reads up to 12 image URLs
 * from a JSON array stored under the PREF_VIEW_PICTURE preference and opens at the position given
 * in the extras. One static ImageManager is built on the first onCreate and is then reused and
 * exposed through getSharedCache.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Toast;

import com.aphidmobile.flip.FlipViewController;

import java.util.ArrayList;

import org.json.JSONArray;

import unnamed.ImageManager;
import unnamed.LoaderConfig;
import unnamed.LoaderConfigBuilder;
import unnamed.ViewPictureAdapter;
import vcc.mobile.sohaphim.object.ImageUrls;

public class ViewPictureActivity extends Activity {
	private FlipViewController flipView;
	/**
	 * Static, so the cache survives across instances of this activity for the life of the process;
	 * it is null until the first onCreate.
	 */
	private static ImageManager sharedCache = null;

	public SharedPreferences prefs;

	public static final ImageManager getSharedCache() {
		return sharedCache;
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.llviewpicture);

		flipView = (FlipViewController) findViewById(R.id.flipviewPicture);

		Context context = getApplicationContext();

		// Built once with the application context rather than this activity, so the long-lived
		// cache does not keep an activity alive.
		if (sharedCache == null) {
			LoaderConfig config = new LoaderConfigBuilder().withDisconnectOnEveryCall()
					.createConfig(context);
			sharedCache = new ImageManager(context, config);
		}

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Without extras, no adapter is set and the flip view stays empty.
		if (getIntent().getExtras() != null) {
			Bundle extras = getIntent().getExtras();
			// Bundle.getInt returns 0 when the key is absent, so the first page is selected by
			// default.
			int position = extras.getInt("position");
			String title = extras.getString("title");

			String jsonPicture = prefs.getString("PREF_VIEW_PICTURE", "");
			try {
				System.out.println(jsonPicture);
				// Unparseable JSON throws here and is caught below, which shows the error toast
				// instead of pages.
				JSONArray jsonArray = new JSONArray(jsonPicture);
				ArrayList<ImageUrls> data = new ArrayList<ImageUrls>();
				for (int i = 0; i < jsonArray.length(); i++) {
					// The loop still walks every element but keeps only indices 0 to 11.
					if (i < 12) {
						ImageUrls objPicture = new ImageUrls(jsonArray
								.get(i).toString());
						data.add(objPicture);
					}
				}

				ViewPictureAdapter adapter = new ViewPictureAdapter(this,
						data, title);
				flipView.setAdapter(adapter);
				flipView.setSelection(position);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getBaseContext(), "Error get Json",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

}

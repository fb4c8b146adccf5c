/*
 * Downloads the genre list for the tablet search screen, caches it and builds the genre boxes from
 * it. doInBackground posts to the given URL and joins the reply lines into result. onPostExecute
 * runs on the UI thread, stores result in preferences under PREF_THELOAI and then calls
 * loadTheLoaiBoxes. It skips both steps when the download set ERROR.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

final class GenreFetchTaskXlarge extends AsyncTask {

	final SearchXlargeActivity activity;
	String result = "";

	private GenreFetchTaskXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	GenreFetchTaskXlarge(SearchXlargeActivity activity, byte marker) {
		this(activity);
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		String[] arrayOfString = (String[]) paramArrayOfObject;
		try {
			DefaultHttpClient localDefaultHttpClient = new DefaultHttpClient();
			HttpPost localHttpPost = new HttpPost(arrayOfString[0]);

			HttpResponse localHttpResponse = localDefaultHttpClient
					.execute(localHttpPost);
			BufferedReader localBufferedReader = new BufferedReader(
					new InputStreamReader(localHttpResponse.getEntity()
							.getContent()), 1024);
			while (true) {
				String str = localBufferedReader.readLine();
				if (str == null)
					break;
				// Lines are joined without separators, so "a" followed by "b" gives "ab".
				this.result = (this.result + str);
			}
		} catch (Exception localException) {
			Log.e("Http connection", "Error in http connection "
					+ localException.toString());
			// Keeps the stored list; onPostExecute checks for this value.
			this.result = "ERROR";
		}
		return null;
	}

	protected final void onPostExecute(Object paramObject) {
		System.out.println("MOVIEAPP>>>" + this.result.toString());
		if (!this.result.contentEquals("ERROR")) {
			// A fresh editor is taken and kept in the activity's shared prefsEditor field. commit
			// writes synchronously, so the cache is saved before the boxes are built.
			activity.prefsEditor = activity.prefs.edit();
			activity.prefsEditor.putString("PREF_THELOAI",
					this.result);
			activity.prefsEditor.commit();
			activity.loadTheLoaiBoxes(result);
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

}

/*
 * Posts to the URL given to execute on a background thread and collects the response body in
 * content. onPostExecute then runs on the UI thread, hides the splash view, caches the body under
 * PREF_wsgetBoxHome and passes it to parseHomeBoxes. After a failure the cache and the parsed
 * boxes are left untouched.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

// Downloads the home box data and caches it in the preferences
final class HttpFetchTask extends AsyncTask {
	/**
	 * Written only by the background step and read in onPostExecute, which AsyncTask runs
	 * afterwards. Holds "ERROR" after any exception.
	 */
	String content = "";

	final MainActivity activity;

	private HttpFetchTask(MainActivity mainactivity)
	{
		super();
		activity = mainactivity;
	}

	/**
	 * Package-visible entry point; the byte argument is ignored.
	 */
	HttpFetchTask(MainActivity mainactivity, byte unused)
	{
		this(mainactivity);
	}
	
	private Void fetchContent(String... uri) {
		try {
			HttpResponse response;
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost  httppost = new HttpPost(uri[0]);
			String temp = "";
			response = httpclient.execute(httppost);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent()), 1024);
			// readLine strips line breaks, so lines are joined with no separator: "a" and "b" on
			// two lines become "ab".
			while ((temp = reader.readLine()) != null) {
				content = content + temp;
			}
			return null;
		} catch (Exception e) {
			Log.e("Http connection", "Error in http connection " + e.toString());
			// Replaces any partial text read before the failure, so onPostExecute sees only the
			// marker.
			content = "ERROR";
		}
		return null;
	} 
	
	@Override
    protected final Object doInBackground(Object... uri)
	{
		// The cast works because callers pass a String[]; a plain Object[] would throw
		// ClassCastException.
		return fetchContent((String[])uri);
	}
	
	@Override
	protected final void onPostExecute(Object unused) {
		activity.findViewById(R.id.llsplash).setVisibility(View.GONE);
		// A body that is exactly "ERROR" is also treated as a failure. The splash is hidden in
		// both cases.
		if (!content.contentEquals("ERROR")) {
			activity.prefsEditor = activity.prefs.edit();
			activity.prefsEditor.putString("PREF_wsgetBoxHome", content);
			activity.prefsEditor.commit();
			activity.parseHomeBoxes(content);
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}

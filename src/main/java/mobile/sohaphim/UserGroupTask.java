/*
 * Posts to the given URL and stores the full response body, unchanged, under PREF_GROUPID_USER in
 * the activity's shared preferences. The fetch on the worker thread hands its text to the
 * UI-thread save through the result field. On failure that field holds ERROR, and the previously
 * stored value is left in place.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

//this class is used to perform http request to 
//get the group id of the user
final class UserGroupTask extends AsyncTask<String, String, Void> {
	/**
	 * Lines are concatenated with no separator. An empty body from a successful request is stored
	 * as an empty string.
	 */
	String result = "";
	private UserGroupTask(SearchActivity parent) {
		activity = parent;
	}

	UserGroupTask(SearchActivity parent, byte unused) {
		this(parent);
	}

	final SearchActivity activity;

	protected final Void doInBackground(final String[] p1) {
		// url send to server
		final String url = p1[0];
		
		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(url);
  
	        HttpResponse r_get = client.execute(post);
	        
	        BufferedReader reader = new BufferedReader(new InputStreamReader(r_get.getEntity().getContent()), 1024);
            String sResponse;            
            
            while ((sResponse = reader.readLine()) != null) 
            {
            	result +=sResponse;
            }
	        
		} catch (final Exception e) {
			Log.e("Error in http connection", "Error in http connection " + e.toString());
			// Keeps the stored group id; onPostExecute checks for this value.
			result = "ERROR";
		}

		return null;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final void onPostExecute(final Void unused) {
		System.out.println("SOHAPHIM>>>"+result.toString());
		
				
		// Need to save the return to the preference
		if (!result.contentEquals("ERROR")) {
			// The shared prefsEditor field on the activity is replaced with a fresh editor before
			// this key is written and committed.
			activity.prefsEditor = activity.prefs.edit();
			activity.prefsEditor.putString("PREF_GROUPID_USER", result);
			activity.prefsEditor.commit();
		}
		
	}
}

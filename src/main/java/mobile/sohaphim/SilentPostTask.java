/*
 * Posts to the given URL and only prints the response body to standard output. Nothing is shown to
 * the user or stored. A failure is logged in doInBackground and leaves result with whatever was
 * read, usually empty, and onPostExecute still prints it.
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

//this class is used to perform http request and 
//print the response
final class SilentPostTask extends AsyncTask<String, String, Void> {
	/**
	 * Body lines are joined without separators.
	 */
	String result = "";
	private SilentPostTask(SearchActivity parent) {
		activity = parent;
	}

	SilentPostTask(SearchActivity parent, byte unused) {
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
			Log.e("http connection", "Error in http connection " + e.toString());
		}

		return null;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final void onPostExecute(final Void unused) {
		// Runs on the UI thread after doInBackground returns, so result is complete here.
		System.out.println("SOHAPHIM>>>"+result.toString());
	}
}

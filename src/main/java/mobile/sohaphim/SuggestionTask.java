/*
 * Fetches search suggestions: the first argument is POSTed on a worker thread, the response lines
 * are joined into result, and on the UI thread the text goes to SearchActivity.onFilmListResponse.
 * Any exception replaces result with ERROR, which stops the callback. As with any AsyncTask an
 * instance runs once, so result never carries text from one search into the next.
 */
package mobile.sohaphim;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

//this class is used to perform http request to 
//fetch the search suggestions
final class SuggestionTask extends AsyncTask<String, String, Void> {
	/**
	 * Written only in doInBackground and read in onPostExecute; AsyncTask makes the worker's write
	 * visible to the UI thread.
	 */
	String result = "";
	private SuggestionTask(SearchActivity parent) {
		activity = parent;
	}

	/**
	 * The byte argument is ignored; this constructor exists because the one-argument one is
	 * private.
	 */
	SuggestionTask(SearchActivity parent, byte unused) {
		this(parent);
	}

	final SearchActivity activity;

	protected final Void doInBackground(final String[] p1) {
		// url send to server
		final String url = p1[0];
		
		try {
			HttpClient httpClient = new DefaultHttpClient();					
			HttpPost postRequest = new HttpPost(url);
			
			//send request to server
			HttpResponse r_get = httpClient.execute(postRequest);	        
	        
	        
			BufferedReader reader = new BufferedReader(new InputStreamReader(r_get.getEntity().getContent()), 1024);
	        String sResponse;            
	        
	        while ((sResponse = reader.readLine()) != null) 
	        {
	        	// readLine strips line breaks, so lines "a" and "b" become "ab".
	        	result +=sResponse;
	        }
	        
			
		} catch(Exception e) {
			android.util.Log.e("Error in http connection", "Error in http connection "+e.toString());
			// Any text read before the failure is thrown away.
			result ="ERROR";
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
		
                
		// A reply whose whole body is exactly ERROR is also treated as a failure.
		if(!result.contentEquals("ERROR")){
			//call function in other activity
	    	activity.onFilmListResponse(result);
		}
	}
}

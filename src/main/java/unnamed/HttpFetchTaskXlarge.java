/*
 * Fetch task that FilmDetailAdapterXlarge.getView creates for each further page of box films. The
 * response field is the only state passed from the worker step to the UI step. doInBackground
 * fills it, and onPostExecute reads it after AsyncTask has finished the background work. An
 * AsyncTask runs once, so getView makes a new task per page.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * POSTs to url[0] off the UI thread and passes the body to the adapter's parseFilms on the UI
 * thread. Any further URLs are ignored.
 */
public final class HttpFetchTaskXlarge extends AsyncTask<String, Void, Void> {
	final FilmDetailAdapterXlarge adapter;
	/**
	 * Starts empty so that lines can be appended with +=.
	 */
	String response = "";

	public HttpFetchTaskXlarge(FilmDetailAdapterXlarge adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(String... url) {
		try {

			// create HttpClient
			HttpClient httpclient = new DefaultHttpClient();
			// make POST request to the given URL
			HttpResponse httpResponse = httpclient.execute(new HttpPost(url[0]));

			// read the response body line by line
			BufferedReader rd = new BufferedReader(new InputStreamReader(
					httpResponse.getEntity().getContent()), 1024);
			String line = "";
			// Lines are joined with no separator, so the line breaks in the body are lost.
			while ((line = rd.readLine()) != null) {
				response += line;
			}

		} catch (Exception e) {
			Log.e("GetAllActiveEvents",
					"Error in http connection " + e.toString());
			// This replaces any partial body read before the failure.
			response = "ERROR";
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Every body is printed, ERROR included.
		System.out.println("SOHAPHIM>>>" + response.toString());
		// The literal body "ERROR" is skipped the same way as a failure. A cancelled task never
		// reaches this method.
		if (!response.contentEquals("ERROR")) {
			adapter.parseFilms(response);
		}

	}

}

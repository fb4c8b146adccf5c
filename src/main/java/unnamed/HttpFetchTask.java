/*
 * Posts to the URL given as the first execute argument on a background thread and gathers the
 * response body into result. Back on the main thread, it hands that body to the presenter's
 * loadFilms unless the fetch failed.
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

public final class HttpFetchTask extends AsyncTask {

	public HttpFetchTask(FilmDetailAdapter presenter) {
		super();
		this.presenter = presenter;
	}

	/**
	 * Lines are joined without their line breaks, so lines "ab" and "cd" become "abcd"; any
	 * exception replaces the whole value with the ERROR marker.
	 */
	String result = "";

	final FilmDetailAdapter presenter;

	private Void fetchContent(String... params) {
		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(params[0]);
			HttpResponse response = client.execute(post);

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent()), 1024);
			String line = "";
			while ((line = reader.readLine()) != null) {
				result += line;
			}

		} catch (Exception e) {
			Log.e("GetAllActiveEvents", "Error in http connection "
					+ e.toString());
			result = "ERROR";
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchContent((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		System.out.println("SOHAPHIM>>>" + this.result);
		// The check is an exact match, so a body that is exactly ERROR is handled the same as a
		// failed request and never reaches loadFilms.
		if (!this.result.contentEquals("ERROR")) {
			presenter.loadFilms(this.result);
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

	}
}

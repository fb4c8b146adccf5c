/*
 * Downloads a country list in the background and, if the request worked, stores it under
 * PREF_QUOCGIA and passes it to the activity's loadQuocGiaBoxes. doInBackground posts to the first
 * URL given and reads the whole reply body into result. onPostExecute uses that field on the UI
 * thread once the background work ends. When any exception occurs, result becomes ERROR, and the
 * stored list and the boxes are left unchanged.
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

final class CountryFetchTask extends AsyncTask
{
	/**
	 * Built up on the background thread from an empty start and read only after that work
	 * completes.
	 */
	String result;
	final SearchActivity activity;

	private CountryFetchTask(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
		result = "";
	}

	/**
	 * The byte parameter is never used; this constructor exists so code outside the class can
	 * create the task.
	 */
	CountryFetchTask(SearchActivity searchactivity, byte byte0)
	{
		this(searchactivity);
	}

	private Void fetchCountries(String... as)
	{
		try
		{
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(as[0]);
			HttpResponse httpresponse = httpclient.execute(httppost);
			BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(httpresponse.getEntity().getContent()), 1024);
			do
			{
				String s;
				do
				{
					// A null line means the body is fully read; the method then returns null,
					// which nothing reads.
					if ((s = bufferedreader.readLine()) == null)
						return null;
					// Each line is appended without a newline, so reply lines x and y end up as
					// xy.
					result = (new StringBuilder(String.valueOf(result))).append(s).toString();
				} while (false);
			} while (true);
		}
		catch (Exception exception)
		{
			Log.e("Http connection", (new StringBuilder("Error in http connection ")).append(exception.toString()).toString());
			// Keeps the stored list; onPostExecute checks for this value.
			result = "ERROR";
		}
		return null;
	}

	protected final Object doInBackground(Object aobj[])
	{
		return fetchCountries((String[]) aobj);
	}

	protected final void onPostExecute(Object obj)
	{
		System.out.println((new StringBuilder("SOHAPHIM>>>")).append(result.toString()).toString());
		if (!result.contentEquals("ERROR")) {
			// The text is committed to preferences first and then used to build the country boxes.
			activity.prefsEditor = activity.prefs.edit();
			activity.prefsEditor.putString("PREF_QUOCGIA", result);
			activity.prefsEditor.commit();
			activity.loadQuocGiaBoxes(result);
		}
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
	}
}

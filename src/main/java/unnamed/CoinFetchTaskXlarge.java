/*
 * Sends an HTTP POST off the main thread and, on success, saves the response text into the
 * controller's SharedPreferences. fetchCoinCount reads the body into the result field and returns
 * null, so that field is the only link between the background step and onPostExecute. Any
 * exception, including a body that does not parse as an integer, sets result to ERROR, and
 * onPostExecute then writes nothing.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Posts to the URL given as the first argument and keeps the response text for storing in
 * preferences.
 */
final class CoinFetchTaskXlarge extends AsyncTask
{
	/**
	 * Written on the background thread and read later by onPostExecute on the main thread.
	 * AsyncTask runs the two in that order, so the field is not locked.
	 */
	String result = "";

	final FlipMainAdapter controller;

	private CoinFetchTaskXlarge(FlipMainAdapter controller)
	{
		super();
		this.controller = controller;
	}

	/**
	 * Always returns null. Success or failure is known only from what it leaves in result.
	 */
	private Void fetchCoinCount(final String... args)
	{
		try
		{
			final HttpClient httpClient = new DefaultHttpClient();
			// url
			final HttpPost httpPost = new HttpPost(args[0]);

			// execute request and read the response body
			final HttpResponse httpResponse = httpClient.execute(httpPost);
			final BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse
					.getEntity().getContent()), 1024);

			// Lines are appended to result with no separators, and result starts empty.
			for (String line; (line = reader.readLine()) != null;)
			{
				this.result += line;
			}
			// a body that is no plain integer ends as ERROR too, before onPostExecute parses it
			Integer.parseInt(this.result);
		}
		catch (Exception exception)
		{
			Log.e("Error in http connection", "Error in http connection " + exception.toString());
			// "ERROR" marks a failed request, and a response body of exactly that text is handled
			// the same way.
			this.result = "ERROR";
		}
		return null;
	}

	@Override
	protected final Object doInBackground(final Object... arg0)
	{
		// The first argument is used as the POST URL, and any further arguments are ignored.
		return this.fetchCoinCount((String[])arg0);
	}

	@Override
	protected final void onPostExecute(Object r)
	{
		// This runs on the main thread after the fetch, so the preference write happens there.
		if (!this.result.contentEquals("ERROR"))
		{
			final DecimalFormat formatter = new DecimalFormat("###,###,###");
			// This parse cannot fail here, because fetchCoinCount already parsed the same text.
			// For example, "1234567" is formatted by the ###,###,### pattern as "1,234,567".
			final int coin = Integer.parseInt(this.result);
			final String formattedCoin = formatter.format(coin);

			// A fresh editor replaces whatever editor the controller held before, and is committed
			// at once.
			this.controller.editor = this.controller.prefs.edit();
			// The response text is stored as received under "PREF_DEVICE_COIN".
			this.controller.editor.putString("PREF_DEVICE_COIN", this.result);
			this.controller.editor.commit();
		}
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
	}

	/**
	 * The byte argument is ignored and only makes this constructor reachable from the package.
	 */
	CoinFetchTaskXlarge(FlipMainAdapter controller, byte arg1)
	{
		// Delegates to the private constructor, which only stores the controller.
		this(controller);
	}
}

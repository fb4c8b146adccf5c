/*
 * Fetches a coin count off the UI thread by POSTing to the URL passed as the first execute
 * argument, and collects the response body in result. Any exception sets result to ERROR. Then
 * onPostExecute runs on the UI thread and writes the raw body text under PREF_DEVICE_COIN through
 * the owner's preferences editor, unless result is ERROR.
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

final class CoinFetchTask extends AsyncTask {
	final FlipViewAdapter owner;
	String result;

	private CoinFetchTask(FlipViewAdapter adapter) {
		super();

		// result starts empty so that the first response line is the whole value after the first
		// append.
		result = "";
		this.owner = adapter;
	}

	private Void doInBackground0(String... strings) {
		String url = strings[0];

		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(url);
			HttpResponse response = client.execute(post);
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()), 1024);

			String line;
			// Lines are joined with no separator, so a body of "12" and "34" on two lines becomes
			// "1234".
			while((line = reader.readLine()) != null) {
				result = result + line;
			}
			// a body that is no plain integer ends as ERROR too, before onPostExecute parses it
			Integer.parseInt(result);
		} catch (Exception e) {
			Log.e("Error in http connection", "Error in http connection " + e.toString());
			result = "ERROR";
		}

		return null;
	}

	@Override
	protected final Object doInBackground(Object... objects) {
		return doInBackground0((String[]) objects);
	}

	@Override
	protected final void onPostExecute(Object unused) {
		// On success the body is a plain int (checked in the background). The raw text, not the
		// formatted value, is stored.
		if(!this.result.contentEquals("ERROR")) {
			DecimalFormat format = new DecimalFormat("###,###,###");
			String coins = format.format(Integer.parseInt(this.result));
			// A fresh editor is taken from the owner's prefs on each success and committed
			// synchronously before the method returns.
			owner.editor = owner.prefs.edit();
			owner.editor.putString("PREF_DEVICE_COIN", this.result);
			owner.editor.commit();
		}

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * The byte argument only selects this package-visible constructor; the private one does the
	 * setup.
	 */
	CoinFetchTask(FlipViewAdapter adapter, byte unused) {
		this(adapter);
	}
}

/*
 * POSTs to the first URL and, if the request succeeds, asks the activity to show a message unless
 * PREF_SHOW_DIALOG_THONGBAO already holds "check". The response text is collected into result, but
 * onPostExecute uses it only to compare against the "ERROR" sentinel.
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

final class NotificationTask extends AsyncTask<String, Void, Void> {
	final MainActivity activity;
	String result;

	NotificationTask(MainActivity activity) {
		this.result = "";
		this.activity = activity;
	}

	/**
	 * A failed request sets result to "ERROR", which suppresses the message.
	 */
	private Void fetch(final String... address) {
		try {
			final HttpClient httpClient = new DefaultHttpClient();
			final HttpPost request = new HttpPost(address[0]);

			final HttpResponse response = httpClient.execute(request);

			final BufferedReader rd = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent()), 1024);

			String line = "";
			while ((line = rd.readLine()) != null) {
				this.result += line;
			}
		} catch (final Exception e) {
			Log.e("Error in http connection", "Error in http connection " + e.toString());
			this.result = "ERROR";
		}
		return null;
	}

	@Override
	protected Void doInBackground(final String... params) {
		return this.fetch(params);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(final Void unused) {
		if (!this.result.contentEquals("ERROR")) {
			// An unset preference reads as empty, so the message is shown. Every stored value
			// except "check" also lets it show.
			if (!activity.prefs.getString("PREF_SHOW_DIALOG_THONGBAO", "")
					.contentEquals("check")) {
				activity.showMessageWithAction("check", "noidung");
			}
		}
	}
}

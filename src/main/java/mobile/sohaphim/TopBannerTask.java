/*
 * First step of loading the home screen. It shows the activity's loading dialog and POSTs to the
 * given URL in the background. On success it caches the body in preferences, parses it into
 * pendingItems and starts HttpFetchTask for the logged-in user's home boxes. On failure it only
 * closes the dialog. Everything it changes lives on the MainActivity it was given.
 */
package mobile.sohaphim;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

final class TopBannerTask extends AsyncTask<String, Void, Void> {
	final MainActivity activity;
	String result;

	TopBannerTask(MainActivity activity) {
		this.result = "";
		this.activity = activity;
	}

	private Void fetch(final String... address) {
		try {
			final HttpClient httpClient = new DefaultHttpClient();
			final HttpPost request = new HttpPost(address[0]);

			final HttpResponse response = httpClient.execute(request);

			final BufferedReader rd = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent()), 1024);

			String line = "";
			while ((line = rd.readLine()) != null) {
				// Lines are joined without breaks onto the empty string set in the constructor.
				this.result += line;
			}
		} catch (final Exception e) {
			Log.e("Http connection", "Error in http connection " + e.toString());
			// Text already read is discarded.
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
		this.activity.showLoadingDialog();
	}

	@Override
	protected void onPostExecute(final Void unused) {
		// Dismissed before the result is handled, on both the success and failure paths.
		if (this.activity.loadingDialog.isShowing())
			this.activity.loadingDialog.dismiss();
		if (!this.result.contentEquals("ERROR")) {
			// commit writes the cached body synchronously on the UI thread before parsing starts.
			this.activity.prefsEditor = this.activity.prefs.edit();
			this.activity.prefsEditor.putString("PREF_ws5FilmNoibat", result);
			this.activity.prefsEditor.commit();

			// pendingItems is assigned before the follow-up task is started.
			this.activity.pendingItems = this.activity.parseFilms(result);
			// Uri.encode keeps characters such as @ and + from breaking the query; with no saved
			// login the email parameter is empty.
			new HttpFetchTask(this.activity, (byte) 0)
					.execute(new String[] { "http://api.videoapp.example/mobile_api/API/device_public_api.ashx?a=user_home_box&email="
							+ Uri.encode(this.activity.prefs.getString("PREF_EMAIL_LOGIN",
									"")) });
		} else {
			// The dialog was closed above, so this check finds it not showing and does nothing.
			if (this.activity.loadingDialog.isShowing())
				this.activity.loadingDialog.dismiss();
		}
	}
}

/*
 * Checks for a newer app version. It GETs the first URL, unlike the POSTs of the other tasks here,
 * and converts the JSON reply to ObjUpdateVersion. When the reply's version code is higher than
 * the activity's, it asks the activity for an update dialog with the version name and download
 * link. fetch fills result in the background, and onPostExecute does the parsing and comparison on
 * the UI thread.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.JsonConverter;
import vcc.mobile.sohaphim.object.ObjUpdateVersion;

final class UpdateCheckTask extends AsyncTask<String, Void, Void> {
	final MainActivity activity;
	String result;

	UpdateCheckTask(MainActivity activity) {
		this.result = "";
		this.activity = activity;
	}

	/**
	 * Any exception sets result to "ERROR", so no comparison is attempted.
	 */
	private Void fetch(final String... address) {
		try {
			final HttpClient httpClient = new DefaultHttpClient();
			final HttpGet request = new HttpGet(address[0]);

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
		System.out.println("VIDEOAPP>>>" + result.toString());
		if (!this.result.contentEquals("ERROR")) {
			try {
				// A reply that does not convert, or a null result from the converter, ends in the
				// catch below.
				ObjUpdateVersion objUpdate = (ObjUpdateVersion) new JsonConverter().fromJson(result,
						ObjUpdateVersion.class);
				System.out.println("VIDEOAPP>>>objUpdate"
						+ objUpdate.getversionCode() + "  "
						+ activity.getVersionCode());

				System.out.println("LinkDownload>>>>"
						+ objUpdate.getLinkDownload());
				System.out.println("getversionCode>>>>"
						+ objUpdate.getversionCode());

				// The check is strictly greater, so server 12 against installed 11 shows the
				// dialog, while equal or lower codes show nothing.
				if (objUpdate.getversionCode() > (activity.getVersionCode())) {
					activity.showUpdateDialog(objUpdate.getversionName(),
							objUpdate.getLinkDownload());
				}
			} catch (Exception ex) {
				// Conversion and access errors are only printed, and no dialog appears.
				ex.printStackTrace();
			}
		}
	}
}

/*
 * Registers the device by POSTing to the first URL, then parses the JSON reply to store the device
 * id and the remaining free time. It rebuilds the activity's UserInfo and reloads its banner.
 * fetch fills result in the background, and onPostExecute does all the parsing and preference
 * writes on the UI thread. The free-day count comes from PREF_numFreeDay, which JsonConfigTask
 * writes; the default is 3 until that value is stored.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import unnamed.ApiUtils;
import unnamed.UserInfo;

final class DeviceRegisterTask extends AsyncTask<String, Void, Void> {
	final MainActivity activity;
	String result;

	DeviceRegisterTask(MainActivity activity) {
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
			// Creating JSONObject from String
			JSONObject jObj;
			try {
				jObj = new JSONObject(result);

				// The same id is stored here as the device id and again below as PREF_USER_ID.
				String idDate = jObj.getString("id");
				activity.prefsEditor = activity.prefs.edit();
				activity.prefsEditor.putString("PREF_ID_DEVICE_SMS", idDate);
				activity.prefsEditor.commit();

				// createdate arrives wrapped as "/Date(millis)/". Stripping both ends leaves the
				// digits, so "/Date(1400000000000)/" becomes "1400000000000" for parseLong.
				String createdate = jObj.getString("createdate").replace(
						"/Date(", "");
				createdate = createdate.replace(")/", "");
				String dateRemaining = ApiUtils.remainingTime(
						activity.prefs.getInt("PREF_numFreeDay", 3),
						Long.parseLong(createdate));
				activity.prefsEditor = activity.prefs.edit();
				activity.prefsEditor.putString("PREF_DATE_DEVICE",
						dateRemaining);
				activity.prefsEditor.putString("PREF_USER_ID", idDate);
				activity.prefsEditor.commit();

				// Built from preferences after the commit above, so it picks up the new
				// PREF_USER_ID. The other fields keep whatever was stored earlier, or the defaults
				// given here.
				activity.user = new UserInfo(activity.prefs.getString(
						"PREF_USER_ID", ""), activity.prefs.getString(
						"PREF_EMAIL_LOGIN", ""), activity.prefs.getString(
						"PREF_USER", ""), activity.prefs.getString("PREF_EXP",
						"0"), activity.prefs.getString("PREF_COIN", ""),
						activity.prefs.getString("PREF_USER_AVATAR", ""));
				activity.loadBanner(true);
			} catch (Exception e) {
				// Reached on malformed JSON, a missing key or a date that parseLong rejects. A
				// toast is shown and the banner is not loaded, though the first commit may already
				// have saved the id.
				e.printStackTrace();
				Toast.makeText(activity.getBaseContext(), "Error get Json",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}

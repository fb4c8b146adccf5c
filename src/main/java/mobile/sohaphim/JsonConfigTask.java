/*
 * POSTs to the first URL for pricing and service configuration, parses the JSON object and copies
 * its fields into the activity's preferences under keys prefixed with PREF_. fetch gathers the
 * text in the background, and onPostExecute parses and saves it on the UI thread. numFreeDay is
 * stored as an int and is later read by DeviceRegisterTask when it works out the remaining free
 * time.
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
import org.json.JSONObject;

final class JsonConfigTask extends AsyncTask<String, Void, Void> {
	final MainActivity activity;
	String result;

	JsonConfigTask(MainActivity activity) {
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
		if (!this.result.contentEquals("ERROR")) {
			// Creating JSONObject from String
			JSONObject jObj;
			try {
				// All values go into one editor and are committed together. If any key is missing,
				// or numFreeDay cannot be read as an int, the getter throws before commit, so none
				// of the new values are saved and the old ones stay.
				jObj = new JSONObject(result);
				this.activity.prefsEditor = this.activity.prefs.edit();
				this.activity.prefsEditor.putString("PREF_FilmPrice", jObj.getString("FilmPrice"));
				this.activity.prefsEditor.putString("PREF_SMSToScoin", jObj.getString("SMSToScoin"));
				this.activity.prefsEditor.putString("PREF_SMSCenter", jObj.getString("SMSCenter"));
				this.activity.prefsEditor.putString("PREF_SMSPrice", jObj.getString("SMSPrice"));
				this.activity.prefsEditor.putString("PREF_PkgMounthPrice", jObj.getString("PkgMounthPrice"));
				this.activity.prefsEditor.putString("PREF_PkgYearPrice", jObj.getString("PkgYearPrice"));
				this.activity.prefsEditor.putString("PREF_PriceMovie", jObj.getString("PriceMovie"));
				this.activity.prefsEditor.putString("PREF_CskhInfo", jObj.getString("CskhInfo"));
				this.activity.prefsEditor.putString("PREF_PromoInfo", jObj.getString("PromoInfo"));
				// The only value stored as an int. The others are kept as strings, exactly as the
				// server sent them.
				this.activity.prefsEditor.putInt("PREF_numFreeDay", jObj.getInt("numFreeDay"));
				this.activity.prefsEditor.commit();
			} catch (Exception e) {
				// Parse failures are only printed; the user sees nothing.
				e.printStackTrace();
			}
		}
	}
}

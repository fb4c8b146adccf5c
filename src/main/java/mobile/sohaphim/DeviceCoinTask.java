/*
 * Posts to the given URL and accepts the body only if it is a plain integer. That integer is shown
 * formatted in two balance text views and stored under PREF_DEVICE_COIN in the activity's shared
 * preferences. Any network or parse failure turns result into the marker ERROR, and onPostExecute
 * then leaves the views and the stored value as they were. Unlike AccountSyncTask, it shows no
 * progress dialog.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

//this class is used to perform http request to 
//get coin of device
final class DeviceCoinTask extends AsyncTask<String, String, Void> {
	/**
	 * Holds the raw body, or ERROR after a failure.
	 */
	String result = "";
	private DeviceCoinTask(SearchActivity parent) {
		activity = parent;
	}

	DeviceCoinTask(SearchActivity parent, byte unused) {
		this(parent);
	}

	final SearchActivity activity;

	protected final Void doInBackground(final String[] p1) {
		// url send to server
		final String url = p1[0];
		
		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(url);
  
	        HttpResponse r_get = client.execute(post);
	        
	        BufferedReader reader = new BufferedReader(new InputStreamReader(r_get.getEntity().getContent()), 1024);
            String sResponse;            
            
            while ((sResponse = reader.readLine()) != null) 
            {
            	result +=sResponse;
            }
            // a body that is no plain integer ends as ERROR too, before onPostExecute parses it
            Integer.parseInt(result);
	        
		} catch (final Exception e) {
			Log.e("Error in http connection", "Error in http connection " + e.toString());
			result ="ERROR";
		}

		return null;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final void onPostExecute(final Void unused) {
		System.out.println("SOHAPHIM>>>"+result.toString());
		
		final TextView CoinNap1 = (TextView) activity.findViewById(R.id.tvSoluotxem1);
		final TextView CoinNap2 = (TextView) activity.findViewById(R.id.tvSoluotxem2);
		
		// Example: a body of 1500000 passes the parse in doInBackground and is shown as 1,500,000,
		// with the default locale's grouping separator. It is stored as the unformatted string. A
		// value beyond int range fails that parse and never gets here.
		if(!result.contentEquals("ERROR")){
			DecimalFormat formatter = new DecimalFormat("###,###,###");
			CoinNap1.setText(" Bạn đang có "+ formatter.format(Integer.parseInt(result))+" vnđ");
			CoinNap2.setText(" Bạn đang có "+ formatter.format(Integer.parseInt(result))+" vnđ");
		
		
		// Need to save the return to the preference
			activity.prefsEditor = activity.prefs.edit();
			activity.prefsEditor.putString("PREF_DEVICE_COIN", result);
			activity.prefsEditor.commit();			
		}
	}
}

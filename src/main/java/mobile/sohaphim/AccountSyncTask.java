/*
 * Sends one GET request to the URL given as the first execute argument, gathers the body as text
 * and, back on the UI thread, reads it as a JSON object with Message, Status and Code keys. The
 * Message value goes to the activity's showMessage. A FeedLoadTask and a DeviceCoinTask are then
 * started to reload the feed and the stored coin balance, and six input fields are cleared. A
 * progress dialog shown in onPreExecute is dismissed first in onPostExecute. The two callbacks
 * share only the result field, written by doInBackground and read by onPostExecute.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import unnamed.ApiUtils;

//this class is used to perform http request to 
//an account service, then refresh the feed and the device coin

final class AccountSyncTask extends AsyncTask<String, Void, Void>  {
	/**
	 * Collects the response body; readLine drops line breaks, so a multi-line body is joined into
	 * one line. It stays empty when the request fails.
	 */
	String result = "";
	private AccountSyncTask(final SearchActivity parent)
	{
		activity = parent;		
	}

	/**
	 * The byte argument is never read; it only makes this package-visible constructor differ from
	 * the private one it delegates to.
	 */
	AccountSyncTask(final SearchActivity parent, byte unused)
	{
		this(parent);
	}
	final SearchActivity activity;
	
	protected final Void doInBackground(final String[] p1) 
	{
		// url send to server
		String url = p1[0];
				
		try
		{
			HttpClient client = new DefaultHttpClient();
			HttpGet post = new HttpGet(url);
	        
	        HttpResponse r_get = client.execute(post);
	        
	        BufferedReader reader = new BufferedReader(new InputStreamReader(r_get.getEntity().getContent()), 1024);
            String sResponse;            
            
            while ((sResponse = reader.readLine()) != null) 
            {
            	result +=sResponse;
            }
	        
		}
		catch (Exception e) 
		{
			// No marker is set here, so result keeps whatever was read, often the empty string,
			// and onPostExecute then fails to parse it and shows the error toast.
			android.util.Log.e("Error in http connection", "Error in http connection " + e.toString());			
		}
				
		return null;
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		SearchActivity.showProgressDialog(activity);
	}

	@Override
	protected final void onPostExecute(final Void unused) 
	{
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}   	
        	
		System.out.println("SOHAPHIM>>>"+result.toString());
		
    	try {
    		// A parse error, or a missing key in the getString calls below, throws straight to the
    		// catch, skipping the message, both refreshes and the field clearing.
    		JSONObject jObject = new JSONObject(result);
			String auxJSONStatus = jObject.getString("Message");
			String auxJSONUserID = jObject.getString("Status");
			String auxJSONUserName = jObject.getString("Code");			
			
			String[] accountInfo = new String[3];
			accountInfo[0] = auxJSONStatus;
			accountInfo[1] = auxJSONUserID;
			accountInfo[2] = auxJSONUserName;
			
			//call function in other activity
			activity.showMessage(accountInfo[0]);
			
			// update feed view
			activity.coinInfoTask = new FeedLoadTask(activity, activity, (byte) 0);
			activity. coinInfoTask.execute();
			
			// refresh the device coin balance
            new DeviceCoinTask(activity, (byte) 0).
            execute(String.format("http://api.video-portal.example/mobile_api/API/device_public_api.ashx?" +
            		"a=get_device_money&device=%s&ramdom=%s", activity.deviceId, 
            		ApiUtils.randomNumber()));
            
            // clear the top-up and purchase fields
            final EditText EditNap1 = (EditText) activity.findViewById(R.id.editNap1);
    		final EditText EditNap2 = (EditText) activity.findViewById(R.id.editNap2);
    		final EditText EditNap3 = (EditText) activity.findViewById(R.id.editNap3);    		
    		
    		EditNap1.setText("");
    		EditNap2.setText("");
    		EditNap3.setText("");
    		
    		final EditText EditMualuot1 = (EditText) activity.findViewById(R.id.editMualuot1);
    		final EditText EditMualuot2 = (EditText) activity.findViewById(R.id.editMualuot2);
    		final EditText EditMualuot3 = (EditText) activity.findViewById(R.id.editMualuot3);    		
    		
    		EditMualuot1.setText("");
    		EditMualuot2.setText("");
    		EditMualuot3.setText("");
    		
			
		} catch (Exception e) {
			e.printStackTrace();
			// Also reached if clearing a field throws, in which case the feed and coin refreshes
			// have already been started.
			Toast.makeText(activity.getBaseContext(),"Error get Json", Toast.LENGTH_SHORT).show();
		}
	}
}

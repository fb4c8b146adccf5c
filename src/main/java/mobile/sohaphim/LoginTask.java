/*
 * Sends a GET to the given URL, logging each body line, while a progress dialog is shown. The
 * joined body is then turned into user feedback. Three exact body values each produce their own
 * toast, and any other body is handed to activity.onLoginResponse for the activity to act on.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

//this class is used to perform http request to 
//authenticate the email and password
final class LoginTask extends AsyncTask<String, String, Void>  {
	/**
	 * Stays empty when the request fails, since the catch sets no marker; that empty string then
	 * reaches onLoginResponse.
	 */
	String result = "";
	private LoginTask(final SearchActivity parent)
	{
		activity = parent;
	}

	LoginTask(final SearchActivity parent, byte unused)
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
            	android.util.Log.i("HttpResponse log", sResponse);
            }
	        
		}
		catch (Exception e) 
		{
			android.util.Log.e("httpconnection", "Error in http connection " + e.toString());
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
		// Dismissing first keeps the dialog from covering the toast or whatever onLoginResponse
		// shows.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		
		// contentEquals compares the whole body, so a code with extra text or extra lines around
		// it falls through to onLoginResponse.
		if(result.contentEquals("91003")){
			Toast.makeText(activity.getBaseContext(), 
					"Sai email", Toast.LENGTH_LONG).show();
		}
		else if (result.contentEquals("31005"))
			Toast.makeText(activity.getBaseContext(), 
					"Sai mật khẩu", Toast.LENGTH_LONG).show();
		else if(result.contentEquals("32009"))
			Toast.makeText(activity.getBaseContext(), 
					"Tài khoản chưa kích hoạt", Toast.LENGTH_LONG).show();
		else{
			//call function in other activity			
			activity.onLoginResponse(result);
		}
	}
}

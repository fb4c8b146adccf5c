/*
 * Sends a GET to the given URL, under a progress dialog, to reset an account password. It reports
 * one of three outcomes as a long toast. doInBackground marks a connection failure with ERROR in
 * the shared result field. onPostExecute tells that apart from a server reply, which counts as
 * success only when it is exactly 33004.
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
//reset password for a email from account
final class ResetPasswordTask extends AsyncTask<String, String, Void>  
{
	/**
	 * Holds the joined body, or ERROR after any exception.
	 */
	String result = "";
	private ResetPasswordTask(SearchActivity parent)
	{
		activity = parent;
	}

	ResetPasswordTask(SearchActivity parent, byte unused)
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
			// Prints the full request URL to standard output before sending.
			System.out.println(">>>>urls>>>"+url);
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
                                    // This marker lets onPostExecute show the connection toast
                                    // instead of the generic failure one.
                                    result ="ERROR";
		}
				
		return null;
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		SearchActivity.showProgressDialog(activity);
	}

	@Override
	protected final void onPostExecute(final Void unused) {
		if (activity.progressDialog.isShowing()) {
			// The dialog is dismissed before the outcome toast is shown.
			activity.progressDialog.dismiss();                                     
		}   	
        	
		System.out.println("SOHAPHIM>>>"+result.toString());
		
                    // ERROR gives the check-your-connection toast. A body of exactly 33004 gives
                    // the toast saying a new password was sent to the email. Any other body, empty
                    // included, gives the reset-failed toast.
                    if( !result.contentEquals("ERROR")){
                        if(result.contentEquals("33004")){
                                Toast.makeText(activity.getBaseContext(),
				"Mật khẩu mới đã được gửi đến email của bạn", Toast.LENGTH_LONG).show();
                        }
                        else{
                                Toast.makeText(activity.getBaseContext(),
				"Có lỗi xảy ra trong quá trình reset mật khẩu của bạn", Toast.LENGTH_LONG).show();
                        }
                    }
                    else
                    {
                            Toast.makeText(activity.getBaseContext(),
			"Xin vui lòng check lại kết nối Internet", Toast.LENGTH_LONG).show();
                    }
	}
}

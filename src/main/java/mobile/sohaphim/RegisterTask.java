/*
 * Sends a GET to the given URL to register an account, logging each body line, while a progress
 * dialog is up. On the UI thread it dismisses the dialog, prints the body, and checks it against
 * six exact result codes, each with a fixed toast. Any other body is passed to
 * activity.onRegisterResponse. The callbacks share only the result field.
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
//register the email and password
final class RegisterTask extends AsyncTask<String, String, Void>  {
	/**
	 * Empty after a failed request, because no marker is set in the catch block.
	 */
	String result = "";
	private RegisterTask(final SearchActivity parent)
	{
		activity = parent;
	}

	RegisterTask(final SearchActivity parent, byte unused)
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
            
            // readLine drops line breaks, so a multi-line body arrives as one joined string.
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
		// The dialog shown here is dismissed at the start of onPostExecute, before the codes are
		// checked.
		SearchActivity.showProgressDialog(activity);
	}

	@Override
	protected final void onPostExecute(final Void unused) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}   	
        	
		System.out.println("SOHAPHIM>>>"+result.toString());
		
		// Each comparison is against the whole body, so for example 91005 followed by a space
		// falls through to the else branch.
		if(result.contentEquals("92003")){
			Toast.makeText(activity.getBaseContext(), "email không đúng định dạng",Toast.LENGTH_SHORT).show();
		}
		else if(result.contentEquals("91005"))	{
			Toast.makeText(activity.getBaseContext(), 
					"mật khẩu hoặc xác nhận lại mật khẩu là rỗng",Toast.LENGTH_SHORT).show();
		}
		else if(result.contentEquals("91006"))	{
			Toast.makeText(activity.getBaseContext(), 
					"mật khẩu hoặc xác nhận lại mật khẩu không giống nhau",Toast.LENGTH_SHORT).show();
		}
		else if(result.contentEquals("91007"))	{
			Toast.makeText(activity.getBaseContext(), 
					"mật khẩu phải từ 6 ký tự trở lên",Toast.LENGTH_SHORT).show();
		}
		else if(result.contentEquals("91008"))	{
			Toast.makeText(activity.getBaseContext(), 
					"Địa chỉ email đã tồn tại",Toast.LENGTH_SHORT).show();
		}
		else if(result.contentEquals("93002"))	{
			Toast.makeText(activity.getBaseContext(), 
					"Lỗi đăng ký",Toast.LENGTH_SHORT).show();
		}
		else{
			//call function in other activity
			activity. onRegisterResponse(result.toString());
		}
	}
}

/*
 * Runs a password-reset GET request in the background for the large-screen search activity.
 * onPreExecute shows the activity's progress dialog, doInBackground reads the whole reply into
 * body, and onPostExecute dismisses the dialog and picks a toast from body. body is the only state
 * carried from the background step to the UI step. The text ERROR marks a failed connection, the
 * exact reply 33004 gives the success toast, and any other reply gives a generic failure toast.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ResetPasswordTaskXlarge extends AsyncTask
{
    String body = ""; // noi dung http response
    final SearchXlargeActivity activity;

    private ResetPasswordTaskXlarge(SearchXlargeActivity searchxlargeactivity)
    {
        super();
        activity = searchxlargeactivity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards, so other classes in the
     * package can create the task while the one-argument constructor stays private.
     */
    ResetPasswordTaskXlarge(SearchXlargeActivity searchxlargeactivity, byte byte0)
    {
        this(searchxlargeactivity);
    }
    
    private Void getRequest(String... as)
    {
        // Only the first URL is used; any further arguments are ignored.
        String s = as[0];
        try
        {
        	HttpClient httpclient = new DefaultHttpClient();
            // Prepare a request object
        	HttpGet httpget = new HttpGet(s);
        	System.out.println(">>>>urls>>>" + s);
            // Execute the request
            HttpResponse response;
            response = httpclient.execute(httpget);
            // Get hold of the response entity
            HttpEntity entity = response.getEntity();
            BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()), 1024);
            String line = null;
            while ((line = reader.readLine()) != null) {
                Log.i("HttpResponse log", line);
                body += line;
            }
        }
        catch(Exception exception)
        {
            Log.e("httpconnection", (new StringBuilder("Error in http connection ")).append(exception.toString()).toString());
            // Replaces any lines already read, so after a failure midway onPostExecute sees only
            // ERROR and shows the connection toast.
            body = "ERROR";
        }
        return null;
    }

    protected final Object doInBackground(Object... aobj)
    {
        return getRequest((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();

        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(body.toString()).toString());        

        if (!body.contentEquals("ERROR"))
        {
        	// 33004 - Email da dc gui
        	if (body.contentEquals("33004")) {
        		// Toast result
        		Toast.makeText(activity.getBaseContext(), "Mật khẩu mới đã được gửi đến email của bạn",Toast.LENGTH_LONG).show();
        		
        	} else {
        		// Toast result
        		Toast.makeText(activity.getBaseContext(), "Có lỗi xảy ra trong quá trình reset mật khẩu của bạn",Toast.LENGTH_LONG).show();
        		
        	}
        	
        } else {
        	Toast.makeText(activity.getBaseContext(), "Xin vui lòng check lại kết nối Internet",Toast.LENGTH_LONG).show();
        }         
        
    }
    
    protected final void onPreExecute()
    {
        super.onPreExecute();
        activity.showProgressDialog();
    }
 
}

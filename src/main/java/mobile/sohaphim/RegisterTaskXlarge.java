/*
 * Runs an account registration GET in the background for SearchXlargeActivity. onPreExecute shows
 * the activity's progress dialog. getRequest prints the URL and reads the response line by line
 * into body. onPostExecute closes the dialog, then shows a short toast for one of six known reply
 * codes or passes the body to onRegisterResult. The URL must be the first execute argument.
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

final class RegisterTaskXlarge extends AsyncTask
{
    String body = ""; // noi dung http response
    final SearchXlargeActivity activity;

    private RegisterTaskXlarge(SearchXlargeActivity searchxlargeactivity)
    {
        super();
        activity = searchxlargeactivity;
    }

    /**
     * The byte argument is ignored; it only gives callers a constructor that is not private.
     */
    RegisterTaskXlarge(SearchXlargeActivity searchxlargeactivity, byte byte0)
    {
        this(searchxlargeactivity);
    }
    
    private Void getRequest(String... as)
    {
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
            // readLine drops line breaks, so a code split across lines still matches; for example,
            // "91" and "008" join into "91008".
            while ((line = reader.readLine()) != null) {
                Log.i("HttpResponse log", line);
                body += line;
            }
        }
        catch(Exception exception)
        {
            // body is not reset on failure. A failure after some lines leaves a partial reply for
            // onPostExecute, and a failure before any line leaves "", which goes to
            // onRegisterResult.
            Log.e("httpconnection", (new StringBuilder("Error in http connection ")).append(exception.toString()).toString());
        }
        return null;
    }

    protected final Object doInBackground(Object... aobj)
    {
        // execute must be called with a String[], or the cast throws ClassCastException on the
        // worker thread.
        return getRequest((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        // The dialog is closed before any toast or result handling, so it does not stay up
        // whichever branch runs.
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(body.toString()).toString());        

        // Codes are compared exactly and in order. Any other body, including an empty one, is
        // treated as a result and handed to onRegisterResult.
        if (body.contentEquals("92003")) {
        	// Invalid email format
        	Toast.makeText(activity.getBaseContext(), "email không đúng định dạng" ,Toast.LENGTH_SHORT).show();
        } else if (body.contentEquals("91005")) {
        	Toast.makeText(activity.getBaseContext(), "mật khẩu hoặc xác nhận lại mật khẩu là rỗng" ,Toast.LENGTH_SHORT).show();
        } else if (body.contentEquals("91006")) {
        	Toast.makeText(activity.getBaseContext(), "mật khẩu hoặc xác nhận lại mật khẩu không giống nhau" ,Toast.LENGTH_SHORT).show();
        } else if (body.contentEquals("91007")) {
        	Toast.makeText(activity.getBaseContext(), "mật khẩu phải từ 6 ký tự trở lên" ,Toast.LENGTH_SHORT).show();
        } else if (body.contentEquals("91008")) {
        	Toast.makeText(activity.getBaseContext(), "Địa chỉ email đã tồn tại" ,Toast.LENGTH_SHORT).show();
        } else if (body.contentEquals("93002")) {
        	Toast.makeText(activity.getBaseContext(), "Lỗi đăng ký" ,Toast.LENGTH_SHORT).show();
        } else {
        	activity.onRegisterResult(body.toString());
        }
    }
    
    protected final void onPreExecute()
    {
        super.onPreExecute();
        // The dialog is shown on the main thread before the request starts, and onPostExecute
        // closes it.
        activity.showProgressDialog();
    }
 
}

/*
 * Runs a login GET in the background for SearchXlargeActivity and turns the server's reply into
 * feedback. onPreExecute shows the activity's progress dialog. doInBackground reads the whole
 * response into body. onPostExecute closes the dialog, then either shows a toast for one of three
 * known reply codes or passes the body to onLoginResult. The URL comes in as the first execute
 * argument.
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

final class LoginTaskXlarge extends AsyncTask
{
    /**
     * Collects the response lines with no separators. A request that fails before any line is read
     * leaves it empty, which matches no code and goes to onLoginResult.
     */
    String body = ""; 
    final SearchXlargeActivity activity;

    private LoginTaskXlarge(SearchXlargeActivity searchxlargeactivity)
    {
        super();
        activity = searchxlargeactivity;
    }

    /**
     * The byte argument is ignored; it only gives callers a constructor that is not private.
     */
    LoginTaskXlarge(SearchXlargeActivity searchxlargeactivity, byte byte0)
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
            // Execute the request
            HttpResponse response;
            response = httpclient.execute(httpget);
            // Get hold of the response entity
            HttpEntity entity = response.getEntity();
            BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()), 1024);
            String line = null;
            // readLine drops line breaks, so a reply split as "910" and "03" still joins into
            // "91003".
            while ((line = reader.readLine()) != null) {
                Log.i("HttpResponse log", line);
                body += line;
            }
        }
        catch(Exception exception)
        {
            Log.e("httpconnection", (new StringBuilder("Error in http connection ")).append(exception.toString()).toString());
        }
        return null;
    }

    protected final Object doInBackground(Object... aobj)
    {
        // The cast needs execute to be called with a String[]; any other array type throws
        // ClassCastException on the worker thread.
        return getRequest((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        // Only exact matches count: whitespace or extra text around a code sends the body to
        // onLoginResult instead.
        if (body.contentEquals("91003")) {
        	Toast.makeText(activity.getBaseContext(), "Sai email", Toast.LENGTH_LONG).show();
        } else if (body.contentEquals("31005")) {
        	Toast.makeText(activity.getBaseContext(), "Sai mật khẩu", Toast.LENGTH_LONG).show();
        } else if (body.contentEquals("32009")) {
        	Toast.makeText(activity.getBaseContext(), "Tài khoản chưa kích hoạt", Toast.LENGTH_LONG).show();
        } else {
        	activity.onLoginResult(body);
        }                
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        activity.showProgressDialog();
    }
}

/*
 * Tablet search request: postRequest POSTs to the first argument on a worker thread and joins the
 * response lines into body, and onPostExecute passes body to
 * SearchXlargeActivity.onFilmSearchResult unless it holds the ERROR marker set on any exception.
 * Because AsyncTask is used as a raw type, arguments arrive as Object[] and are cast back to
 * String[].
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

final class SuggestionTaskXlarge extends AsyncTask
{
    String body = ""; // noi dung http response
    final SearchXlargeActivity activity;

    private SuggestionTaskXlarge(SearchXlargeActivity searchxlargeactivity)
    {
        super();
        activity = searchxlargeactivity;
    }

    /**
     * The byte argument is ignored; it only gives callers a reachable constructor, since the
     * one-argument one is private.
     */
    SuggestionTaskXlarge(SearchXlargeActivity searchxlargeactivity, byte byte0)
    {
        this(searchxlargeactivity);
    }
    
    /**
     * Always returns null; the outcome travels in body instead.
     */
    private Void postRequest(String... as)
    {
        String s = as[0];
        try
        {
        	HttpClient httpclient = new DefaultHttpClient();
            // Prepare a request object
        	HttpPost httppost = new HttpPost(s);
            // Execute the request
            HttpResponse response;
            response = httpclient.execute(httppost);
            // Get hold of the response entity
            HttpEntity entity = response.getEntity();
            BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()), 1024);
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, so "x" and "y" become "xy".
                body += line;
            }
        }
        catch(Exception exception)
        {
        	Log.e("Error in http connection",(new StringBuilder("Error in http connection ")).append(exception.toString()).toString());
        	// Any partial text is discarded and replaced by the marker.
        	body = "ERROR";
        }
        return null;
    }

    protected final Object doInBackground(Object... aobj)
    {
        // This cast works only when execute was given a String[]; passing strings one by one
        // builds an Object[] and throws ClassCastException outside postRequest's catch.
        return postRequest((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(body.toString()).toString());        
        // A body that is exactly ERROR never reaches the activity.
        if (!body.contentEquals("ERROR"))
        {
        	activity.onFilmSearchResult(body);
        } 
    }
    
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }

}

/*
 * Sends a view-statistics request. download POSTs to the first argument on a worker thread and
 * joins the response lines into response, which onPostExecute only prints. Nothing is passed back
 * to the activity, and a failure is only logged.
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

final class ViewStatisticsTask extends AsyncTask {
    private ViewStatisticsTask(DetailActivity activity) {
        // Starts empty so the first append gives "x", not "nullx".
        response = "";
        this.activity = activity;
    }

    // The byte parameter only distinguishes this constructor from the private one.
    ViewStatisticsTask(DetailActivity activity, byte unused) {
        this(activity);
    }

    /**
     * Always returns null; the body is kept in response.
     */
    private Void download(String urls[]) {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httpRequest = new HttpPost(urls[0]);
            HttpResponse httpResponse;
            httpResponse = httpclient.execute(httpRequest);
            BufferedReader br = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()), 1024);
            String line;
            while ((line = br.readLine()) != null) {
                // "a" then "b" gives "ab", since readLine drops the breaks.
                response += line;
            }
        } catch (Exception e) {
            // response keeps any lines read before the exception, and no marker is set.
            Log.e("GetAllActiveEvents", "Error in http connection "
                    + e.toString());
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // Requires execute to be given a String[]; separate strings arrive as Object[] and the
        // cast throws ClassCastException.
        return download((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        System.out.println("MOVIEAPP>>>" + response.toString());
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    final DetailActivity activity;
    String response;
}

/*
 * Sends an HTTP POST to the URL in args[0] in the background and afterwards only prints the
 * response body to standard output. Its catch just logs, so after a failure result keeps whatever
 * was read so far, possibly the empty string, and onPostExecute prints that.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

final class HttpLogTask extends AsyncTask {
    final FlipviewDetailActivity activity;
    String result;

	private HttpLogTask(FlipviewDetailActivity flipviewdetailactivity) {
        result = "";
        activity = flipviewdetailactivity;
    }

    /**
     * The byte argument is not used; it lets package code reach the private constructor.
     */
    HttpLogTask(FlipviewDetailActivity flipviewdetailactivity, byte byte0) {
        this(flipviewdetailactivity);
    }

    private Void fetchLogData(String... args) {
        try {
            HttpPost httppost = new HttpPost(args[0]);
            HttpResponse httpresponse = (new DefaultHttpClient()).execute(httppost);
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(httpresponse.getEntity().getContent()), 1024);
            do
            {
                String line = bufferedreader.readLine();
                if (line == null)
                {

                    break;
                }
                // readLine removes line ends, so the printed body has its lines run together.
                result = (new StringBuilder(String.valueOf(result))).append(line).toString();
            } while (true);
        }
        catch (Exception e)
        {
            Log.e("http connection", (new StringBuilder("Error in http connection ")).append(e.toString()).toString());
        }
        return null;
    }

    /**
     * params must be a String[]; an empty one ends in the catch.
     */
    @Override
    protected final Object doInBackground(Object params[]) {
        return fetchLogData((String[])params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // The task changes no UI or activity state; its only visible effect is this printed line.
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(result.toString()).toString());
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}

/*
 * Worker-thread POST whose joined body is collected in result and echoed with a SOHAPHIM prefix;
 * the stored activity is never called from here. As an AsyncTask it runs once, and result is read
 * in onPostExecute only after doInBackground has finished.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Reports a film view to the statistics service; onPostExecute only prints the answer.
 */
final class ViewStatisticsTaskXlarge extends AsyncTask {
    final DetailXlargeActivity activity;
    String result;

    private ViewStatisticsTaskXlarge(DetailXlargeActivity detailxlargeactivity) {
        // Starting empty matters because String.valueOf on a null field would put the text null in
        // front of the first line.
        this.result = "";
        this.activity = detailxlargeactivity;
    }

    /**
     * The byte argument is ignored.
     */
    ViewStatisticsTaskXlarge(DetailXlargeActivity detailxlargeactivity, byte b) {
        this(detailxlargeactivity);
    }

    /**
     * Always returns null; result is the only output.
     */
    private Void postViewStatistics(String... args) {
        try {
            HttpPost httppost = new HttpPost(args[0]);
            HttpResponse httpresponse = (new DefaultHttpClient()).execute(httppost);
            // readLine ends a line at \n, \r or \r\n, so the body loses every break whichever
            // style the server uses.
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(httpresponse.getEntity().getContent()), 1024);
            do
            {
                String line = bufferedreader.readLine();
                if (line == null)
                {

                    // End of stream; result now holds the whole body.
                    break;
                }
                // Each line is appended without its line break, e.g. "x" and "y" give "xy".
                result = (new StringBuilder(String.valueOf(result))).append(line).toString();
            } while (true);
        }
        catch (Exception e)
        {
            // On failure result keeps whatever lines arrived first; no ERROR marker is set.
            Log.e("GetAllActiveEvents", (new StringBuilder("Error in http connection ")).append(e.toString()).toString());
        }
        return null;
    }

    /**
     * params must be a String[] whose first element is the URL.
     */
    @Override
    protected final Object doInBackground(Object params[]) {
        // Strings passed to execute one by one arrive as Object[], and this cast then throws
        // ClassCastException.
        return postViewStatistics((String[])params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // Runs on the UI thread and prints whatever result holds, which may be empty or partial.
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(result.toString()).toString());
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}

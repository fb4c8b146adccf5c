/*
 * Requests data for HistoryActivity with an HTTP POST in the background and passes the body to
 * loadHistory. onPreExecute shows the progress view and hides tvProgressNoitem. The background
 * step logs the URL and appends each response line to result. onPostExecute either hides the
 * progress view and calls loadHistory, or shows the note when result is the ERROR marker.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

final class HistoryLoadTask extends AsyncTask {
    final HistoryActivity activity;
    String result;

    private HistoryLoadTask(HistoryActivity historyactivity) {
        result = "";
        activity = historyactivity;
    }

    /**
     * The byte argument is ignored; this package-visible constructor just delegates to the private
     * one.
     */
    HistoryLoadTask(HistoryActivity historyactivity, byte byte0) {
        this(historyactivity);
    }

    private Void fetchHistoryData(String... args) {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            String s = args[0];
            HttpPost httpost = new HttpPost(s);
            // Logs the request URL exactly as given in args[0], at info level.
            Log.i("HttpResponse log", s);
            HttpResponse httpresponse = httpclient.execute(httpost);
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(httpresponse.getEntity().getContent()), 1024);
            do
            {
                String s1 = bufferedreader.readLine();
                if (s1 == null)
                {

                    break;
                }
                String s2 = result;
                // Each line is appended without its line end, so the two lines "x" and "y" become
                // "xy".
                result = (new StringBuilder(String.valueOf(s2))).append(s1).toString();
            } while (true);
        }
        catch (Exception e)
        {
            Log.e("GetAllActiveEvents", (new StringBuilder("Error in http connection ")).append(e.toString()).toString());
            // Also reached when args is empty; any partial body read before the failure is
            // replaced.
            result = "ERROR";
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return fetchHistoryData((String[])aobj);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(result.toString()).toString());
        // Exact match only; on ERROR loadHistory is skipped and the progress view shows its no-film note.
        if (!result.contentEquals("ERROR"))
        {
            activity.progressDialog.setVisibility(View.GONE);
            activity.loadHistory(result);
        } else {
            ((TextView) activity.findViewById(R.id.tvProgressNoitem)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.tvProgressNoitem)).setVisibility(View.INVISIBLE);
    }
}

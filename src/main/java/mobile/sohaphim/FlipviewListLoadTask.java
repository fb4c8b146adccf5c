/*
 * Posts to a URL in the background and passes the body to FlipviewDetailActivity.showFilmPage.
 * onPreExecute makes the progress view visible and hides tvProgressNoitem, and the background step
 * fills result line by line. onPostExecute checks for the ERROR marker. It either hides the
 * progress view and shows the page, or reveals the note.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public final class FlipviewListLoadTask extends AsyncTask {
    final FlipviewDetailActivity activity;
    String result;

    public FlipviewListLoadTask(FlipviewDetailActivity flipviewdetailactivity) {
        // Must start as an empty string because the read loop builds on it and onPostExecute calls
        // toString on it.
        result = "";
        activity = flipviewdetailactivity;
    }

    private Void fetchFlipviewList(String... args) {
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
                // Lines are joined without separators, since readLine drops the line ends.
                result = (new StringBuilder(String.valueOf(result))).append(line).toString();
            } while (true);
        }
        catch (Exception e)
        {
            Log.e("GetAllActiveEvents", (new StringBuilder("Error in http connection ")).append(e.toString()).toString());
            // Any text read before the failure is discarded, so showFilmPage never receives a
            // cut-off body.
            result = "ERROR";
        }
        return null;
    }

    /**
     * params must be a String[]; the cast throws otherwise.
     */
    @Override
    protected final Object doInBackground(Object params[]) {
        return fetchFlipviewList((String[])params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(result.toString()).toString());
        if (!result.contentEquals("ERROR"))
        {
            // Hidden only on success; on ERROR the progress view stays up with its no-film note.
            activity.progressDialog.setVisibility(View.GONE);
            activity.showFilmPage(result);
        } else {
            ((TextView) activity.findViewById(R.id.tvProgressNoitem)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the request, resetting the views left by an earlier
        // failure.
        activity.progressDialog.setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.tvProgressNoitem)).setVisibility(View.INVISIBLE);
    }
}

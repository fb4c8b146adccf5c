/*
 * Posts to a URL in the background and hands the response body to
 * FlipviewDetailActivity.showFilmList. onPreExecute shows the progress view and hides the
 * tvProgressNoitem note. onPostExecute hides the progress view on success or reveals the note on
 * failure. The body is passed through the result field, and the background method's null return is
 * ignored.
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

final class FlipviewDetailLoadTask extends AsyncTask {
    final FlipviewDetailActivity activity;
    String result;

    private FlipviewDetailLoadTask(FlipviewDetailActivity flipviewdetailactivity) {
        result = "";
        activity = flipviewdetailactivity;
    }

    /**
     * The byte argument is unused; it only sets this constructor apart from the private one it
     * calls.
     */
    FlipviewDetailLoadTask(FlipviewDetailActivity flipviewdetailactivity, byte byte0) {
        this(flipviewdetailactivity);
    }

    private Void fetchFlipviewDetail(String... args) {
        try {
            // args[0] is the URL; an empty array throws here, and the catch turns that into ERROR.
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
                // readLine strips line ends, so lines join with nothing between them; for example
                // "<a>" then "</a>" give "<a></a>".
                result = (new StringBuilder(String.valueOf(result))).append(line).toString();
            } while (true);
        }
        catch (Exception e)
        {
            Log.e("Http connection", (new StringBuilder("Error in http connection ")).append(e.toString()).toString());
            // A body whose whole text is ERROR is handled the same as a failed connection in
            // onPostExecute.
            result = "ERROR";
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return fetchFlipviewDetail((String[])params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(result.toString()).toString());
        // On ERROR the list is not refreshed; the progress view shows its no-film note.
        if (!result.contentEquals("ERROR"))
        {
            activity.progressDialog.setVisibility(View.GONE);
            activity.showFilmList(result);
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

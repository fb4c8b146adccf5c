/*
 * Fetches a film's comment list from the URL passed to execute and hands the raw reply to the
 * activity's loadComments. A progress row is shown in onPreExecute and hidden in onPostExecute,
 * both on the UI thread, while the download in between runs on a worker thread and leaves its text
 * in the response field. A network failure replaces the reply with the marker "ERROR"; the
 * progress row is then hidden and the comments already shown stay unchanged.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

final class CommentsLoadTask extends AsyncTask {

    private CommentsLoadTask(DetailActivity activity) {
        response = "";
        this.activity = activity;
    }

    // The byte parameter only distinguishes this constructor from the private one.
    CommentsLoadTask(DetailActivity activity, byte unused) {
        this(activity);
    }

    /**
     * Collects the body line by line in a builder and appends it once to the empty response, so
     * line breaks are lost. Only urls[0] is read.
     */
    private Void download(String urls[]) {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httpRequest = new HttpPost(urls[0]);
            HttpResponse httpResponse;
            httpResponse = httpclient.execute(httpRequest);
            BufferedReader br = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()), 1024);
            StringBuilder total = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                total.append(line);
            }
            response += total;
        } catch (Exception e) {
            Log.e("Error in http connection", "Error in http connection "
                    + e.toString());
            response = "ERROR";
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return download((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ((LinearLayout) activity.findViewById(R.id.llprogressComment)).setVisibility(View.GONE);
        System.out.println("MOVIEAPP>>>" + response.toString());
        // The whole reply is compared, so only an exact "ERROR" is skipped; a body such as "ERROR
        // 500" would still reach loadComments.
        if (!response.contentEquals("ERROR")) {
            activity.loadComments(response);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        ((LinearLayout) activity.findViewById(R.id.llprogressComment)).setVisibility(View.VISIBLE);
    }

    final DetailActivity activity;
    String response;
}

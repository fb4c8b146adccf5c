/*
 * Sends a comment POST to the URL given as the first execute argument, keeps the reply text, and
 * on the UI thread either reloads the film's comment list or shows a failure toast. The download
 * runs on a worker thread and leaves its result in the response field. AsyncTask runs
 * onPostExecute only after doInBackground, so the field is complete when it is read. A reply
 * beginning with a minus sign counts as failure, whether it came from the server or from a network
 * error.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.ApiUtils;

final class AddCommentTask extends AsyncTask {
    private AddCommentTask(DetailActivity activity) {
        response = "";
        this.activity = activity;
    }

    // The byte parameter only distinguishes this constructor from the private one.
    AddCommentTask(DetailActivity activity, byte unused) {
        this(activity);
    }

    /**
     * Only urls[0] is used. Reply lines are concatenated with their line breaks dropped, so a
     * reply of "1" then "ok" on two lines becomes "1ok". The method always returns null because
     * the result travels through the response field.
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
                response += line;
            }
        } catch (Exception e) {
            Log.e("Error in http connection", "Error in http connection " + e.toString());
            // a post that never reached the server fails as the server's own "-1" does
            response = "-1";
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return download((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object obj) {

        System.out.println("MOVIEAPP>>>" + response.toString());
        // Anything not starting with "-" is success, including an empty body. For example, "1"
        // triggers a reload, while "-2" shows the toast.
        if (!response.startsWith("-")) {
            // Reloads the first page of up to 50 comments for the film, using its hd value, the
            // stored login email (empty when none) and a value from ApiUtils.randomNumber.
            new CommentsLoadTask(activity, (byte) 0)
                    .execute(new String[]{String
                            .format("http://api.movieapp.example/mobile_api/API/device_public_api.ashx?a=filmcomment&hd=%s&email=%s&page=1&size=50&ramdom=%s", new Object[]{
                                    activity.film.getHd(),
                                    activity.prefs.getString("PREF_EMAIL_LOGIN",
                                            ""), ApiUtils.randomNumber()})});
        } else {
            Toast.makeText(activity.getBaseContext(),
                    "Can't add comment", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Starts empty and is only appended to, so each instance serves a single run; AsyncTask allows
     * only one execute per instance anyway.
     */
    String response;
    final DetailActivity activity;
}

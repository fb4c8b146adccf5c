/*
 * Sends one POST request off the UI thread and keeps the reply text only for logging.
 * doInBackground delegates to postRemoval, which appends each response line to result, and
 * onPostExecute prints result on the UI thread. Nothing is passed back to FavouriteActivity, so
 * the outcome appears only in the log output.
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
 * Posts to the URL in args[0]; onPostExecute only prints the body.
 */
final class FavouriteRemoveTask extends AsyncTask {
    final FavouriteActivity activity;
    /**
     * Starts empty and only grows. An AsyncTask instance can run only once, so result holds just
     * this request's reply.
     */
    String result;

    private FavouriteRemoveTask(FavouriteActivity favouriteactivity) {
        result = "";
        activity = favouriteactivity;
    }

    /**
     * The byte argument is ignored.
     */
    FavouriteRemoveTask(FavouriteActivity favouriteactivity, byte byte0) {
        this(favouriteactivity);
    }

    /**
     * An empty or null args array throws inside the try and is only logged, which leaves result
     * empty.
     */
    private Void postRemoval(String... args) {
        try {
            String s = args[0];
            HttpPost httppost = new HttpPost(s);
            HttpResponse httpresponse = (new DefaultHttpClient()).execute(httppost);
            // Decoded with the platform default charset, UTF-8 on Android.
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(httpresponse.getEntity().getContent()), 1024);
            do
            {
                String s1 = bufferedreader.readLine();
                if (s1 == null)
                {

                    break;
                }
                // Lines are concatenated without breaks: "ab" and "cd" give "abcd".
                String s2 = result;
                result = (new StringBuilder(String.valueOf(s2))).append(s1).toString();
            } while (true);
        }
        catch (Exception e)
        {
            // No ERROR marker here; result keeps any lines read before the failure.
            Log.e("Error in http connection", (new StringBuilder("Error in http connection ")).append(e.toString()).toString());
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // The cast holds because execute is called with a String[]. Any other argument type fails
        // here with ClassCastException, outside the try in postRemoval.
        return postRemoval((String[])aobj);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(result.toString()).toString());
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}

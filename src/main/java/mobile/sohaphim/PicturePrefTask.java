/*
 * Fetches a body by HTTP POST in the background, then on the UI thread saves it under
 * PREF_VIEW_PICTURE and passes it to DetailXlargeActivity.loadThumbnails. It shows no progress UI.
 * When result is the ERROR marker, both the preference and the thumbnails are left untouched.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

final class PicturePrefTask extends AsyncTask {
    final DetailXlargeActivity activity;
    String result;

    private PicturePrefTask(DetailXlargeActivity detailxlargeactivity) {
        result = "";
        activity = detailxlargeactivity;
    }

    /**
     * The byte parameter is ignored; this constructor only gives package code access to the
     * private one.
     */
    PicturePrefTask(DetailXlargeActivity detailxlargeactivity, byte byte0) {
        this(detailxlargeactivity);
    }

    private Void fetchPictureData(String... args) {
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
                // Line ends are dropped, so the saved preference holds the body as one line.
                result = (new StringBuilder(String.valueOf(result))).append(line).toString();
            } while (true);
        }
        catch (Exception e)
        {
            Log.e("Error in http connection", (new StringBuilder("Error in http connection ")).append(e.toString()).toString());
            // Discards any partial body, so a failed read never overwrites the saved preference.
            result = "ERROR";
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return fetchPictureData((String[])params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        System.out.println((new StringBuilder("SOHAPHIM>>>parserPictureFilm")).append(result.toString()).toString());
        if (!result.contentEquals("ERROR"))
        {
            activity.prefsEditor = activity.prefs.edit();
            activity.prefsEditor.putString("PREF_VIEW_PICTURE", result);
            // commit writes synchronously on the UI thread, so the value is stored before
            // loadThumbnails runs.
            activity.prefsEditor.commit();
            activity.loadThumbnails(result);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}

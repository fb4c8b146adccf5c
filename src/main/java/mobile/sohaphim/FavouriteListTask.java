/*
 * Fetches a list with an HTTP POST in the background and passes the body to
 * FavouriteActivity.showFavouritesFromJson. onPreExecute shows the activity's progress view and
 * hides the tvProgressNoitem note. The background step appends every response line to result.
 * onPostExecute then picks the success or failure view by whether result equals the ERROR marker.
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

public final class FavouriteListTask extends AsyncTask {
    final FavouriteActivity activity;
    String result;

    public FavouriteListTask(FavouriteActivity favouriteactivity) {
        // result starts empty so lines can be appended straight away; a body with no lines
        // therefore reaches showFavouritesFromJson as an empty string.
        result = "";
        activity = favouriteactivity;
    }

    private Void fetchFavouriteList(String... args) {
        try {
            String s = args[0];
            HttpPost httppost = new HttpPost(s);
            HttpResponse httpresponse = (new DefaultHttpClient()).execute(httppost);
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(httpresponse.getEntity().getContent()), 1024);
            do
            {
                String s1 = bufferedreader.readLine();
                if (s1 == null)
                {

                    break;
                }
                String s2 = result;
                // Line breaks are lost: the lines "[1," and "2]" join as "[1,2]".
                result = (new StringBuilder(String.valueOf(s2))).append(s1).toString();
            } while (true);
        }
        catch (Exception e)
        {
            Log.e("GetAllActiveEvents", (new StringBuilder("Error in http connection ")).append(e.toString()).toString());
            // Replaces any text read so far, so a body that breaks off midway is never passed on.
            result = "ERROR";
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return fetchFavouriteList((String[])aobj);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(result.toString()).toString());
        // On ERROR the progress view stays visible with its no-film note.
        if (!result.contentEquals("ERROR"))
        {
            activity.progressDialog.setVisibility(View.GONE);
            activity.showFavouritesFromJson(result);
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

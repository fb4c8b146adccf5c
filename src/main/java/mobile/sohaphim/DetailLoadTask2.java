/*
 * Runs an HTTP POST in the background and gathers the response body into the result field. On the
 * UI thread it hands that body to DetailXlargeActivity.handlePlayResponse. onPreExecute opens the
 * activity's progress dialog through showProgressDialog, and onPostExecute dismisses it if it is
 * still showing. The body travels through the field, not through the return value.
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
 * Requests the play URL of an episode and passes the body to handlePlayResponse.
 */
final class DetailLoadTask2 extends AsyncTask {
    final DetailXlargeActivity activity;
    String result;

    private DetailLoadTask2(DetailXlargeActivity detailxlargeactivity) {
        // Starting from an empty string lets each read line be appended with no null check.
        this.result = "";
        this.activity = detailxlargeactivity;
    }

    DetailLoadTask2(DetailXlargeActivity detailxlargeactivity, byte b) {
        this(detailxlargeactivity);
    }

    private Void fetchDetailData(String... args) {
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
                // readLine drops line breaks, so a body with the two lines "a" and "b" ends up as
                // "ab".
                result = (new StringBuilder(String.valueOf(s2))).append(s1).toString();
            } while (true);
        }
        catch (Exception e)
        {
            Log.e("Error in http connection ", (new StringBuilder("Error in http connection ")).append(e.toString()).toString());
            // Any failure, including an empty args array or an error partway through reading,
            // replaces any partial body with the marker ERROR.
            result = "ERROR";
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return fetchDetailData((String[])aobj);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if (activity.progressDialog.isShowing())
        {
            activity.progressDialog.dismiss();
        }
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(result.toString()).toString());
        // An empty body is not ERROR, so handlePlayResponse can receive an empty string.
        if (!result.contentEquals("ERROR"))
        {
            activity.handlePlayResponse(result);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        DetailXlargeActivity.showProgressDialog(activity);
    }
}

/*
 * Fetches a money amount for the device by sending a POST to the URL passed as the first argument,
 * on a background thread, and joining the response lines into body. On the UI thread, unless body
 * is "ERROR", it shows the amount with thousands grouping in two text views of the owning
 * activity. It then stores the raw string under PREF_DEVICE_COIN in that activity's preferences. A
 * failed request, or a body that is not an integer, sets body to "ERROR", so nothing is shown or
 * saved.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

final class DeviceCoinTaskXlarge extends AsyncTask
{
    String body = ""; // noi dung http response
    final SearchXlargeActivity activity;

    private DeviceCoinTaskXlarge(SearchXlargeActivity searchxlargeactivity)
    {
        super();
        activity = searchxlargeactivity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    DeviceCoinTaskXlarge(SearchXlargeActivity searchxlargeactivity, byte byte0)
    {
        this(searchxlargeactivity);
    }

    private Void postRequest(String... as)
    {
        String s = as[0];
        try
        {
        	HttpClient httpclient = new DefaultHttpClient();
            // Prepare a request object
        	HttpPost httppost = new HttpPost(s);
            // Execute the request
            HttpResponse response;
            response = httpclient.execute(httppost);
            // Get hold of the response entity
            HttpEntity entity = response.getEntity();
            BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()), 1024);
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, so a body of "12" and "34" on two lines
                // becomes "1234".
                body += line;
            }
            // a body that is no plain integer ends as ERROR too, before onPostExecute parses it
            Integer.parseInt(body);
        }
        catch(Exception exception)
        {
        	Log.e("Error in http connection",(new StringBuilder("Error in http connection ")).append(exception.toString()).toString());
        	// Replaces any partly read body, so onPostExecute skips both the display and the save.
        	body = "ERROR";
        }
        return null;
    }

    protected final Object doInBackground(Object... aobj)
    {
        // Only as[0] is used as the URL; any further arguments are ignored.
        return postRequest((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(body.toString()).toString());       

        TextView device_money = (TextView)activity.findViewById(R.id.tvSoluotxem1);
        if (!body.contentEquals("ERROR")) {
            DecimalFormat moneyFormat = new DecimalFormat("###,###,###");
            // For example, a body of "1234567" is shown as "1,234,567", with the separator taken
            // from the default locale.
            device_money.setText(" Bạn đang có " + moneyFormat.format((Integer.parseInt(body)))+ " vnđ");  
            
            TextView device_money2 = (TextView)activity.findViewById(R.id.tvSoluotxem2);
            device_money2.setText(" Bạn đang có " + moneyFormat.format((Integer.parseInt(body)))+ " vnđ");   
            // save coin
            activity.prefsEditor = activity.prefs.edit();
            // The raw unformatted string is stored, not the grouped text shown to the user.
            activity.prefsEditor.putString("PREF_DEVICE_COIN", body);
            activity.prefsEditor.commit();    
        }  
    }
    
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}

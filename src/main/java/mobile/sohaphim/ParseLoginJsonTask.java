/*
 * Sends a GET request in the background, then on the UI thread turns the JSON reply into a message
 * for the user and a refresh of the activity's state. onPreExecute shows the activity's progress
 * dialog, and getRequest fills body with the reply. onPostExecute closes the dialog, reads the
 * reply's Message, Status and Code, and shows Message. It then starts two follow-up tasks and
 * clears six input fields. All of that runs only if the reply parses and has all three keys;
 * otherwise a short toast is shown instead.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import unnamed.ApiUtils;

final class ParseLoginJsonTask extends AsyncTask
{
    String body = "";// noi dung http response
    final SearchXlargeActivity activity;

    private ParseLoginJsonTask(SearchXlargeActivity searchxlargeactivity)
    {
        super();
        activity = searchxlargeactivity;
    }

    ParseLoginJsonTask(SearchXlargeActivity searchxlargeactivity, byte byte0)
    {
        this(searchxlargeactivity);
    }

    
    private Void getRequest(String... as)
    {
        // Only as[0] is requested; any further URLs are ignored.
        String s = as[0];
        try
        {
            HttpClient httpclient = new DefaultHttpClient();
            // Prepare a request object
            HttpGet httpget = new HttpGet(s);
            // Execute the request
            HttpResponse response;
            response = httpclient.execute(httpget);
            // Get hold of the response entity
            HttpEntity entity = response.getEntity();
            BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()), 1024);
            String line = null;
            // Lines are joined without their breaks, which still leaves valid JSON, since JSON
            // strings cannot hold raw newlines.
            while ((line = reader.readLine()) != null) {
                body += line;
            }
        }
        catch(Exception exception)
        {
        	// On failure body keeps its partial or empty text. onPostExecute then fails to parse
        	// it and shows the error toast.
        	Log.e("Error in http connection",(new StringBuilder("Error in http connection ")).append(exception.toString()).toString());
        }
        return null;
    }

    protected final Object doInBackground(Object... aobj)
    {
        return getRequest((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        // The dialog opened in onPreExecute is closed before parsing, so it goes away even when
        // parsing below fails.
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        
        System.out.println((new StringBuilder("SOHAPHIM>>>")).append(body.toString()).toString());        
        try
        {
	        // An empty or non-JSON body, or a missing Message, Status or Code key, throws and
	        // jumps to the catch, skipping every step below.
	        JSONObject jsonObject = new JSONObject(body);
	        String MSG = jsonObject.getString("Message");
	        String STS = jsonObject.getString("Status");
	        String RST = jsonObject.getString("Code");
	        String res[] = {MSG, STS, RST};
	        // Only the Message value is shown. Status and Code must be present for the parse to
	        // succeed, but they are not otherwise used.
	        activity.showMessageDialog(res[0]);
	        
	        // The new task is kept in the activity's coinInfoTask field, replacing any earlier one
	        // held there.
	        activity.coinInfoTask = new XmlFeedTask(activity, activity, (byte)0);
            activity.coinInfoTask.execute(new Void[0]);
		    
		    // lấy data từ url
		    DeviceCoinTaskXlarge deviceCoinTask = new DeviceCoinTaskXlarge(activity, (byte)0);
            // The request URL carries the activity's deviceId and a random number from ApiUtils as
            // its two format arguments.
            deviceCoinTask.execute(new String[]{String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_device_money&device=%s&ramdom=%s", activity.deviceId, ApiUtils.randomNumber())});
            
            // Xoa phần recharge
            EditText textNap1 = (EditText)activity.findViewById(R.id.editNap1); 
            EditText textNap2 = (EditText)activity.findViewById(R.id.editNap2); 
            EditText textNap3 = (EditText)activity.findViewById(R.id.editNap3); 
            // The fields are emptied only after a reply has parsed, so a failed request leaves
            // what the user typed in place.
            textNap1.setText("");
            textNap2.setText("");
            textNap3.setText("");	 
            // Xoa phần mua lượt
            EditText textMualuot1 = (EditText)activity.findViewById(R.id.editMualuot1); 
            EditText textMualuot2 = (EditText)activity.findViewById(R.id.editMualuot2); 
            EditText textMualuot3 = (EditText)activity.findViewById(R.id.editMualuot3); 
            textMualuot1.setText("");
            textMualuot2.setText("");
            textMualuot3.setText("");
            
        }
        catch (Exception e) {
    		e.printStackTrace();
    		// Any exception above, including a null from findViewById, ends here. The stack trace
    		// goes to standard error and the user sees a short toast.
    		Toast.makeText(activity.getBaseContext(), "Error get Json" ,Toast.LENGTH_SHORT).show();
    	}
        
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
        // Shows the dialog that onPostExecute later dismisses.
        activity.showProgressDialog();
    }
    

}

/*
 * Shows the user's film-viewing history as pages in a flip view. onCreate locks the orientation by
 * device type, creates the shared image loader once, wires the two back buttons and starts a
 * HistoryLoadTask. That request is keyed by the stored login email when the PREF_DONGBO_ACC
 * preference is true, and otherwise by an id built from ANDROID_ID. loadHistory turns a JSON array
 * string into FilmItem objects, toggles the empty-history layout, and splits the films into pages.
 * Pages hold ten films on tablets and two on phones, and the matching adapter is set on flipView,
 * so setContentView must already have run.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aphidmobile.flip.FlipViewController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HistoryAdapter;
import unnamed.HistoryListAdapter;
import unnamed.FilmDatabase;
import unnamed.ImageManager;
import unnamed.LoaderConfig;
import unnamed.LoaderConfigBuilder;
import unnamed.DeviceUtils;
import vcc.mobile.sohaphim.object.HistoryPage;
import vcc.mobile.sohaphim.object.FilmItem;

public class HistoryActivity extends Activity implements View.OnClickListener{
	private FlipViewController flipView;
	/**
	 * Static, so it is shared by every instance of this activity. getImageLoader returns null
	 * until the first onCreate has run.
	 */
	private static ImageManager imageLoader = null;	
	View progressDialog;	
	public SharedPreferences preferences;

    public final static ImageManager getImageLoader()
    {
        return imageLoader;
    }	
    /**
     * Request codes that onActivityResult compares against to tell search results from detail
     * results.
     */
    public final int searchRequestCode = 11;
    public final int detailRequestCode = 13;
	private FilmDatabase activityHelper;

    
	/**
	 * Every array element must carry all fifteen keys as strings. A single missing key throws,
	 * which drops the whole list, so flipView gets no new adapter.
	 */
	public final void loadHistory(String str){
		try {
			JSONArray jsons = new JSONArray(str);
		    ArrayList<FilmItem>  ArrFilms = new ArrayList<FilmItem>();
			for (int i = 0; i < jsons.length(); i++) {
	            JSONObject json = jsons.getJSONObject(i);
	            
	           ArrFilms.add(new FilmItem(json.getString("film_hd"),json.getString("film_sub"),json.getString("film_title"),
	            		                     json.getString("film_title_e"),json.getString("filmThumb"),json.getString("StaticticsId"),
	            		                     json.getString("userId"),json.getString("UserEmail"),json.getString("shpFilmId"),
	            		                     json.getString("filmObject"),json.getString("filmType"),json.getString("CurrentEpsOrder"),
	            		                     json.getString("PlayedTime"),json.getString("addDate"),json.getString("LastUpdate")));
	        }
			// The empty-history layout is visible only when zero films were parsed.
			LinearLayout llLichSuPhim = (LinearLayout)findViewById(R.id.llLichSuPhim);
			if(ArrFilms.size() > 0) llLichSuPhim.setVisibility(LinearLayout.GONE);
			else llLichSuPhim.setVisibility(LinearLayout.VISIBLE);

			ArrayList<HistoryPage> lstD = new ArrayList<HistoryPage>(); 
			// Tablets get pages of ten through HistoryListAdapter, and phones get pages of two
			// through HistoryAdapter.
			if(DeviceUtils.isTablet(getBaseContext())){
				lstD = groupIntoTens(ArrFilms);
				HistoryListAdapter adapter = new HistoryListAdapter( this, lstD);
			    flipView.setAdapter(adapter);
			}      
	        else {
	        	lstD = groupIntoPairs(ArrFilms);
				HistoryAdapter adapter = new HistoryAdapter( this, lstD);
			    flipView.setAdapter(adapter);
	        }
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), "Error get Json", Toast.LENGTH_SHORT).show();
		}
		
	}//end loadHistory
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Search and detail results are only printed. A cancelled result prints a cancel line, and
		// any other result prints its string extra.
		if (requestCode == searchRequestCode) {
			if (resultCode == Activity.RESULT_CANCELED) {
				System.out.println(">>>Search cancel");
			} else {
				if (data != null) {
					Object obj = data.getExtras().getString("search");
					System.out.println(">>>" + obj);					
				}
			}
		} else if (requestCode == detailRequestCode) {

			if (resultCode == Activity.RESULT_CANCELED) {
				System.out.println(">>>Detail cancel");
			} else {
				if (data != null) {
					Object obj = data.getExtras().getString("detail");
					System.out.println(">>>" + obj);
				}
			}			
		} 
	} // onActivityResult

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both back buttons end the screen the same way, with RESULT_OK and the "flipviewback"
		// extra.
		case R.id.btnBackProgress: case R.id.btnBackProgress11:
			setResult(Activity.RESULT_OK, new Intent().putExtra("flipviewback", "flipview back"));
            finish();
			break;
		default:
			break;
		}
		
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, or the no-title request cannot
		// take effect.
		super.onCreate(savedInstanceState);		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(DeviceUtils.isTablet(getBaseContext()))
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);        
		setContentView(R.layout.llhistory);
		
		Context applicationContext = getApplicationContext();
        // The null check keeps a single loader for the life of the process, even across recreated
        // activities. The loader is built from the application context, not the activity.
        if (imageLoader == null)
        {
        	LoaderConfig config = new LoaderConfigBuilder().withDisconnectOnEveryCall().createConfig(applicationContext);
            HistoryActivity.imageLoader = new ImageManager(applicationContext, config);
        }
		
		 flipView = (FlipViewController) findViewById(R.id.flipviewHistory);		
		 preferences = PreferenceManager.getDefaultSharedPreferences(this);
		 
		 progressDialog = (View) findViewById(R.id.viewprogressdialog);				 
		 ImageView btnBackProgress = (ImageView)findViewById(R.id.btnBackProgress);
		 btnBackProgress.setOnClickListener(this);
		 ImageView btnBackProgress1 = (ImageView)findViewById(R.id.btnBackProgress11);
		 btnBackProgress1.setOnClickListener(this);
		 TextView title = (TextView)findViewById(R.id.tvtitleProgressdialog);
		 title.setText("Lịch sử xem phim");
	        
        // phim online
        activityHelper = new FilmDatabase(this);
        // Anonymous history is keyed by this "android_"-prefixed device id.
        String deviceId = "android_" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        
        // With the preference false or unset, the request uses deviceId. With it true, it uses the
        // saved email, and an empty string if none is saved.
        if(preferences.getBoolean("PREF_DONGBO_ACC", false)){
        	new HistoryLoadTask(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=topsattictics&email=%s&filmtype=1&v=mobile&take=30&thumbsize=130_187&ramdom=1", preferences.getString("PREF_EMAIL_LOGIN", "")) });
        }else{
        	new HistoryLoadTask(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=topsattictics&email=%s&filmtype=1&v=mobile&take=30&thumbsize=130_187&ramdom=1", deviceId) });
        }
		// end phim online
        
		
		
	}
	
	/**
	 * Example: 5 films give pairs = 2 and remainder = 1, which yields pages [0,2), [2,4) and
	 * [4,5). An empty list yields no pages. The pages are subList views, so the source list must
	 * not be structurally changed afterwards.
	 */
	private static ArrayList<HistoryPage> groupIntoPairs(ArrayList<FilmItem> lstFilm) {
		ArrayList<HistoryPage> lstResult =  new ArrayList<HistoryPage> ();
	    int pairs = lstFilm.size() / 2;
	    int odd = lstFilm.size() % 2 == 0 ? 0 : 1;

	    int remainder = lstFilm.size() % 2; //0 or 1
	    for (int i = 0; i < pairs; i++) {
	    	HistoryPage f = new HistoryPage(lstFilm.subList(i * 2, i * 2 + 2));
	    	lstResult.add(f);
	    }

	    if (odd == 1) //if count is odd
	    {
	    	HistoryPage f = new HistoryPage(lstFilm.subList(pairs * 2, pairs * 2 + remainder));
	    	lstResult.add(f);
	    }
	    return lstResult;
	}//end groupIntoPairs
	
	/**
	 * Same scheme with a page size of ten. Example: 23 films give pages [0,10), [10,20) and
	 * [20,23). 20 films give exactly two pages and no partial one.
	 */
	private static ArrayList<HistoryPage> groupIntoTens(ArrayList<FilmItem> lstFilm) {
		ArrayList<HistoryPage> lstResult =  new ArrayList<HistoryPage> ();
	    int pairs = lstFilm.size() / 10;
	    int odd = lstFilm.size() % 10 == 0 ? 0 : 1;

	    int remainder = lstFilm.size() % 10; //0 to 9
	    for (int i = 0; i < pairs; i++) {
	    	HistoryPage f = new HistoryPage(lstFilm.subList(i * 10, i * 10 + 10));
	    	lstResult.add(f);
	    }

	    if (odd == 1) //if count is not a multiple of 10
	    {
	    	HistoryPage f = new HistoryPage(lstFilm.subList(pairs * 10, pairs * 10 + remainder));
	    	lstResult.add(f);
	    }
	    return lstResult;
	}//end groupIntoTens
	
	
}//end HistoryActivity

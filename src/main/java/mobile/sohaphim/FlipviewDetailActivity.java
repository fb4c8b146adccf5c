/*
 * Shows the films of one box as flippable pages: two films per page on phones, four on tablets.
 * onCreate reads the box from the intent extras and, when online, starts a background load whose
 * URL depends on the box name. showFilmPage and showFilmList parse a JSON "listfilm" array into
 * Film objects and group them into MovieList pages. They then put a FilmDetailAdapter variant on
 * flipView, passing the box, boxName and login state. So box, boxName and prefs must be set before
 * either method runs. addBoxToHome sends a request without reading any reply here.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.aphidmobile.flip.FlipViewController;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.FilmDetailAdapter;
import unnamed.FilmDetailAdapterXlarge;
import unnamed.ImageManager;
import unnamed.LoaderConfig;
import unnamed.LoaderConfigBuilder;
import unnamed.DeviceUtils;
import unnamed.NetworkUtils;
import vcc.mobile.sohaphim.object.BoxItem;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.MovieList;

/**
 * Also acts as the click listener for the back button registered in onCreate.
 */
public class FlipviewDetailActivity extends Activity implements View.OnClickListener{
	private FlipViewController flipView;
	/**
	 * Static, so one ImageManager is shared by every instance of this activity; it is created
	 * lazily in onCreate.
	 */
	private static ImageManager imageLoader = null;
	/**
	 * Request codes are only compared in onActivityResult, where matching results are just
	 * printed.
	 */
	public final int settingRequestCode = 10;
    public final int searchRequestCode = 11;
    public final int boxRequestCode = 12;
    public final int detailRequestCode = 13;
    /**
     * Holds the current MovieList pages, not Film objects; each show method replaces the whole
     * list.
     */
    ArrayList films = new ArrayList();
    /**
     * Stays empty unless the intent carries extras.
     */
    String boxName = "";
    View progressDialog;
    
    public SharedPreferences prefs;
    
    /**
     * Default BoxItem that is passed to adapters when the intent has no extras.
     */
    BoxItem box = new BoxItem();
    
    /**
     * Returns null until some instance has run onCreate.
     */
    public static final ImageManager getImageLoader() {
        return imageLoader;
    }

	@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(DeviceUtils.isTablet(getBaseContext())){
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	}else
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.llflipviewdetail);
        flipView = (FlipViewController) findViewById(R.id.flipviewDetail);
        Context applicationContext = getApplicationContext();
       
        // Only the first onCreate builds the loader, using the application context so it keeps no
        // reference to this activity.
        if (imageLoader == null) {
            LoaderConfig config;
           
            	config = new LoaderConfigBuilder().withDisconnectOnEveryCall()
                    .createConfig(applicationContext);
            
            imageLoader = new ImageManager(applicationContext, config);
            
        }
        
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        
        TextView txtTitle = (TextView) findViewById(R.id.tvtitleProgressdialog);
        progressDialog = findViewById(R.id.viewprogressdialog);
        
        ImageView buttonBack = (ImageView) findViewById(R.id.btnBackProgress);
        buttonBack.setOnClickListener(this);
        
        // With extras, the box comes from the five bundle strings; without them, a fixed box id 1
        // and type 2 are loaded, and no network check is made.
        if(getIntent().getExtras() != null){
        	Bundle bundle = getIntent().getExtras();
        	box = new BoxItem(bundle.getString("boxID"), bundle.getString("boxType"), bundle.getString("boxName"), bundle.getString("boxThumb"), bundle.getString("boxExist"));
        	boxName = bundle.getString("boxName");
        	txtTitle.setText(bundle.getString("boxName"));
        	if(NetworkUtils.isOnline(FlipviewDetailActivity.this)) {
        		// A box whose name equals this exact text uses the event-channel request with size
        		// 8; every other box uses the box request with size 20.
        		if(box.getName().contentEquals("PHIM NỔI BẬT")){
        			FlipviewDetailLoadTask flipviewDetailLoadTask = new FlipviewDetailLoadTask(this, (byte) 0);
        	        final String url = "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=film_eventchanel&v=mobile&chanel=174&page=0&size=8&thumbsize=95_140";
        			
        			flipviewDetailLoadTask.execute(new String[] { url });
        		}else{
        			FlipviewListLoadTask flipviewListLoadTask = new FlipviewListLoadTask(this);
        	        // The page is always 0 here; it is boxed so that %s formats it as "0".
        	        final String url = String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_film_into_box&v=mobile&box_id=%s&box_type=%s&page=%s&size=20&thumbsize=95_140", box.getId(), box.getType(), Integer.valueOf(0));
        			
        			flipviewListLoadTask.execute(new String[] { url });
               	}
            }else {
                // Offline: no load starts, and pressing OK finishes the activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                		FlipviewDetailActivity.this);
                builder.setTitle("Thông báo");
                builder.setMessage("Không có kết nối internet");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    		FlipviewDetailActivity.this.finish();

                    }
                });

                builder.show();
            }
        }else{
        	FlipviewListLoadTask flipviewListLoadTask = new FlipviewListLoadTask(this);
	        // Fallback load: box and boxName keep their defaults, so the adapters get an empty
	        // name and the default BoxItem.
	        final String url = String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_film_into_box&v=mobile&box_id=%s&box_type=%s&page=%s&size=20&thumbsize=95_140", Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0));
			
			flipviewListLoadTask.execute(new String[] { url });
			
        }
       
    }

	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
    // Splits the films into pages of two, the last page holding the remainder
    public static ArrayList groupByTwo( ArrayList results){
    	ArrayList listResult = new ArrayList();
    	
    	// Example with 5 films: fullPages is 2 and remainder is 1, giving pages [0,2), [2,4) and
    	// [4,5).
    	int fullPages = results.size()/2;
    	int extraPage = (results.size() % 2 == 0) ? 0 : 1;
    	int remainder = results.size() % 2;
    	
    	for(int i = 0 ; i < fullPages ; i++){
    		// subList pages are views backed by results, so that list must not be structurally
    		// changed afterwards.
    		MovieList movielist = new MovieList(results.subList(2*i, 2*i + 2));
    		listResult.add(movielist);
    	}
    	
    	if(extraPage == 1){
    		MovieList movielist = new MovieList(results.subList(2*fullPages, 2*fullPages + remainder));
    		listResult.add(movielist);
    	}
    	
    	return listResult;
    }
    
    // Splits the films into pages of four, the last page holding the remainder
    public static ArrayList groupByFour( ArrayList results){
    	ArrayList listResult = new ArrayList();
    	
    	// Example with 10 films: two pages of four and one page of two, from index 8 to 10.
    	int fullPages = results.size()/4;
    	int extraPage = (results.size() % 4 == 0) ? 0 : 1;
    	int remainder = results.size() % 4;
    	
    	for(int i = 0 ; i < fullPages ; i++){
    		MovieList movielist = new MovieList(results.subList(4*i, 4*i + 4));
    		listResult.add(movielist);
    	}
    	
    	if(extraPage == 1){
    		MovieList movielist = new MovieList(results.subList(4*fullPages, 4*fullPages + remainder));
    		listResult.add(movielist);
    	}
    	
    	return listResult;
    }
    /**
     * Counts as logged in only when the stored email contains "@"; the empty default gives false.
     */
    private boolean isLoggedIn(){
        return prefs.getString("PREF_EMAIL_LOGIN", "").contains("@");
    }

	/**
	 * Parses a response that must hold both "listfilm" and an integer "total"; total is passed to
	 * the adapter as the film count.
	 */
	public final void showFilmPage(String str){
		try{
			JSONObject json = new JSONObject(str);
			JSONArray jsonarray = new JSONArray(json.getString("listfilm"));
			// getInt throws if "total" is missing or not numeric, which abandons the whole update.
			int filmCount = json.getInt("total");
			
			ArrayList res = new ArrayList();
			
			for(int i = 0; i < jsonarray.length() ; i++){
				JSONObject j = jsonarray.getJSONObject(i);
				
				Film film = new Film(j.getString("filmId"), 
                        j.getString("filmHD"),
                        j.getString("filmTitle"),
                        j.getString("filmTitleEn"),
                        j.getString("filmActor"),
                        j.getString("filmDirector"),
                        j.getString("filmImdb"),
                        j.getString("filmDesc"),
                        j.getString("filmSapo"),
                        j.getString("filmCropThumb"),
                        j.getString("filmThumb"),
                        j.getString("filmYear"),
                        j.getString("filmSub"),
                        j.getString("film_hd_free"),
                        j.getString("collections") 
                        );
                
    			res.add(film);
			}
			
			// On tablets the films go four per page into the large adapter; on phones two per page
			// into the regular adapter.
			if(DeviceUtils.isTablet(getBaseContext())){
				 films = groupByFour(res);
				 FilmDetailAdapterXlarge flipviewAdapter = new FilmDetailAdapterXlarge(FlipviewDetailActivity.this, films, boxName , isLoggedIn(), box, filmCount);
			        flipView.setAdapter(flipviewAdapter);
			}else{
				films = groupByTwo(res);
				FilmDetailAdapter flipviewAdapter = new FilmDetailAdapter(FlipviewDetailActivity.this, films, boxName , isLoggedIn(), box, filmCount);
			        flipView.setAdapter(flipviewAdapter);
				
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
    
    /**
     * Asks the server to add a box to the home screen of the logged-in user.
     */
    public final void addBoxToHome(String boxID, String boxName, String boxType, String boxThumb){
    	HttpLogTask httpLogTask = new HttpLogTask(this, (byte) 0);
    	
		// Only the email and box name are URL-encoded; boxID, boxType and boxThumb are inserted as
		// they are.
		final String url = String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=add_box_to_home&box_id=%s&email=%s&box_name=%s&box_type=%s&box_thumb=%s", boxID, URLEncoder.encode(prefs.getString("PREF_EMAIL_LOGIN", "")), URLEncoder.encode(boxName), boxType, boxThumb);
		
		// The request runs in the background and nothing here checks its reply.
		httpLogTask.execute(new String[] { url });
    }


    /**
     * Same parsing as showFilmPage, but it does not read "total" and always passes 8 as the count.
     */
    public final void showFilmList(String str) {
		
		try {
            JSONObject json = new JSONObject(str);
            JSONArray jsonarray = new JSONArray(json.getString("listfilm"));
            
    		ArrayList res = new ArrayList();
    		
    		for(int i = 0; i < jsonarray.length() ; i++){
    			JSONObject j = jsonarray.getJSONObject(i);
    			
    			Film film = new Film(j.getString("filmId"), 
                        j.getString("filmHD"),
                        j.getString("filmTitle"),
                        j.getString("filmTitleEn"),
                        j.getString("filmActor"),
                        j.getString("filmDirector"),
                        j.getString("filmImdb"),
                        j.getString("filmDesc"),
                        j.getString("filmSapo"),
                        j.getString("filmCropThumb"),
                        j.getString("filmThumb"),
                        j.getString("filmYear"),
                        j.getString("filmSub"),
                        j.getString("film_hd_free"),
                        j.getString("collections") 
                        );
                
    			res.add(film);
    		}
    		
			if(DeviceUtils.isTablet(getBaseContext())){
				 films = groupByFour(res);
				 // Passes a fixed 8 where showFilmPage passes the response's total.
				 FilmDetailAdapterXlarge flipviewAdapter = new FilmDetailAdapterXlarge(FlipviewDetailActivity.this, films, boxName , isLoggedIn(), box, 8);
			        flipView.setAdapter(flipviewAdapter);
			}else{
				films = groupByTwo(res);
				FilmDetailAdapter flipviewAdapter = new FilmDetailAdapter(FlipviewDetailActivity.this, films, boxName , isLoggedIn(), box, 8);
			        flipView.setAdapter(flipviewAdapter);
				
			}
    		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
		// The slide transition is applied for every result, before the request code is checked.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        if (requestCode == settingRequestCode) {
            if (resultCode == RESULT_CANCELED) {
                System.out.println(">>>Setting cancel");
            } else {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String temp = bundle.getString("setting");
                    System.out.println(">>>" + temp);
                }
            }
        } else if (requestCode == searchRequestCode) {
            if (resultCode == RESULT_CANCELED) {
                System.out.println(">>>Search cancel");
            } else {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String temp = bundle.getString("search");
                    System.out.println(">>>" + temp);
                }
            }
        } else if (requestCode == detailRequestCode) {
            if (resultCode == RESULT_CANCELED) {
                System.out.println(">>>Detail cancel");
            } else {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String temp = bundle.getString("detail");
                    System.out.println(">>>" + temp);
                }
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // The back button returns RESULT_OK with a "flipviewback" extra and closes; other ids are
        // ignored.
        switch (v.getId()) {
		
		case R.id.btnBackProgress:
        	setResult(RESULT_OK, new Intent().putExtra("flipviewback", "flipview back"));
            finish();
        	
			break;
		default:
			break;
		}
    }
}

/*
 * Shows the user's favourite films as flippable pages. On start it reads them from the local
 * FilmDatabase. If that table is empty, it starts a FavouriteListTask request for the library
 * instead. Every display path builds Film objects, splits them into FilmPage groups (ten per page
 * on tablets, nine otherwise) and puts a new adapter on flipView. It also shows the llThuvienPhim
 * layout only when there are no favourites. database, prefs and flipView are assigned in onCreate,
 * and the other methods rely on them being set.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings.Secure;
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

import unnamed.FavouriteAdapter;
import unnamed.FavouriteAdapterXlarge;
import unnamed.FilmDatabase;
import unnamed.ImageManager;
import unnamed.LoaderConfig;
import unnamed.LoaderConfigBuilder;
import unnamed.DeviceUtils;
import vcc.mobile.sohaphim.object.FilmPage;
import vcc.mobile.sohaphim.object.Film;

/**
 * Also acts as the click listener for both back buttons registered in onCreate.
 */
public class FavouriteActivity extends Activity implements View.OnClickListener{
	
	/**
	 * Holds the default shared preferences, read for PREF_EMAIL_LOGIN and PREF_DONGBO_ACC; null
	 * until onCreate assigns it.
	 */
	public SharedPreferences prefs;
	/**
	 * Request codes are only compared in onActivityResult, where a matching result is just
	 * printed.
	 */
	public final int searchRequestCode = 11;
	public final int detailRequestCode = 13;
	private FlipViewController flipView;
	/**
	 * Static, so one ImageManager is shared by every instance of this activity and outlives any
	 * single instance; it is created lazily by the first onCreate.
	 */
	private static ImageManager imageLoader = null;
	private FilmDatabase database;
	/**
	 * Reassigned on every read and closed at the end of it, so it is never valid between calls.
	 */
	private Cursor cursor;
	/**
	 * Overlay view that is hidden once favourites from the local table have been shown.
	 */
	View progressDialog;
	
    /**
     * Returns null until some instance has run onCreate.
     */
    public static final ImageManager getImageLoader() {
        return imageLoader;
    }
    
    // Splits the films into pages of nine, the last page holding the remainder
    private static ArrayList groupByNine( ArrayList results){
    	ArrayList listResult = new ArrayList();
    	
    	// Example with 20 films: fullPages is 2, extraPage is 1 and remainder is 2, giving pages
    	// [0,9), [9,18) and [18,20); an empty list gives no pages.
    	int fullPages = results.size()/9;
    	int extraPage = (results.size() % 9 == 0) ? 0 : 1;
    	int remainder = results.size() % 9;
    	
    	for(int i = 0 ; i < fullPages ; i++){
    		// subList returns a view backed by results, so each page shares storage with the list
    		// passed in, and that list must not be structurally changed afterwards.
    		FilmPage episodeList = new FilmPage(results.subList(9*i, 9*i + 9)); 
    		listResult.add(episodeList);
    	}
    	
    	if(extraPage == 1){
    		FilmPage episodeList = new FilmPage(results.subList(9*fullPages, 9*fullPages + remainder)); 
    		listResult.add(episodeList);
    	}
    	
    	return listResult;
    }
    
    // Splits the films into pages of ten, the last page holding the remainder
    private static ArrayList groupByTen( ArrayList results1){
    	ArrayList listResult = new ArrayList();
    	
    	// Example with 25 films: two pages of ten, then one page of 5 from index 20 to 25.
    	int fullPages = results1.size()/10;
    	int extraPage = (results1.size() % 10 == 0) ? 0 : 1;
    	int remainder = results1.size() % 10;
    	
    	for(int i = 0 ; i < fullPages ; i++){
    		FilmPage episodeList = new FilmPage(results1.subList(10*i, 10*i + 10)); 
    		listResult.add(episodeList);
    	}
    	
    	if(extraPage == 1){
    		FilmPage episodeList = new FilmPage(results1.subList(10*fullPages, 10*fullPages + remainder)); 
    		listResult.add(episodeList);
    	}
    	
    	return listResult;
    }
    
    /**
     * Reloads every favourite from the database and rebuilds the pager, reopening page p; b is
     * passed unchanged to the adapter constructor.
     */
    public final void loadFavourites(int p, boolean b){
		
		ArrayList results = new ArrayList();
		
		// Column 0 is skipped; columns 1 to 15 feed the Film constructor in the same order that
		// showFavouritesFromJson uses for its JSON keys.
		cursor = database.queryFavorites();
    	// moveToFirst returns false on an empty result, so the loop never runs and results stays
    	// empty.
    	if (cursor.moveToFirst()) {
			do {
				Film item = new Film(cursor.getString(1),cursor.getString(2),
						cursor.getString(3),cursor.getString(4),cursor.getString(5),
							cursor.getString(6),cursor.getString(7),cursor.getString(8),
									cursor.getString(9),cursor.getString(10),cursor.getString(11),
										cursor.getString(12),cursor.getString(13),cursor.getString(14),cursor.getString(15));
				
				results.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		LinearLayout ll = (LinearLayout) findViewById(R.id.llThuvienPhim);
		if(results.size() > 0)
			ll.setVisibility(View.GONE);
		else ll.setVisibility(View.VISIBLE);
		
		ArrayList listresult= new ArrayList();
		// The tablet check must pick both the page size and the matching adapter class, because
		// each adapter gets pages from its own grouping method.
		if(DeviceUtils.isTablet(getBaseContext())){
			listresult = groupByTen(results);
			 FavouriteAdapterXlarge flipviewAdapter = new FavouriteAdapterXlarge(FavouriteActivity.this, listresult, b);
		        flipView.setAdapter(flipviewAdapter);
		        // A selection is set only when at least one page exists; with no favourites the
		        // adapter is empty and nothing is selected.
		        if(flipviewAdapter.getCount() > 0){
					int pos = p;
					// Steps back one page when p is past the end. Example: removing the only film
					// on page index 2 of three pages leaves a count of 2, so pos becomes 1, the
					// new last page.
					if(p > flipviewAdapter.getCount() - 1) pos = p - 1;
					flipView.setSelection(pos);
				}
		}else{
			listresult = groupByNine(results);
			FavouriteAdapter flipviewAdapter = new FavouriteAdapter(FavouriteActivity.this, listresult, b);
		        flipView.setAdapter(flipviewAdapter);
		        if(flipviewAdapter.getCount() > 0){
					int pos = p;
					if(p > flipviewAdapter.getCount() - 1) pos = p - 1;
					flipView.setSelection(pos);
				}
			
		}
	}
	
	/**
	 * Parses a library response, replaces the local favourites with it and shows the result from
	 * the first page.
	 */
	public final void showFavouritesFromJson(String str){
		try {
            JSONObject json = new JSONObject(str);
            // The "listfilm" value is read as a string and then parsed again as an array.
            JSONArray jsonarray = new JSONArray(json.getString("listfilm"));
            
    		ArrayList res = new ArrayList();
    		
    		// The table is cleared before any insert, so after a full parse it matches the
    		// response exactly; an exception part-way leaves only the films inserted so far.
    		database.clearFavorites();
    		for(int i = 0; i < jsonarray.length() ; i++){
    			JSONObject j = jsonarray.getJSONObject(i);
    			
    			// Each getString throws if its key is absent, which jumps to the catch block and
    			// skips the remaining films.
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
    			
    			database.insertFavorite(film);
    		}
    		
    		LinearLayout ll = (LinearLayout) findViewById(R.id.llThuvienPhim);
    		if(res.size() > 0)
    			ll.setVisibility(View.GONE);
    		else ll.setVisibility(View.VISIBLE);
    		ArrayList listresult= new ArrayList();
    		if(DeviceUtils.isTablet(getBaseContext())){
    			listresult = groupByTen(res);
    			 // Passes false where removeFavourite's reload passes true.
    			 FavouriteAdapterXlarge flipviewAdapter = new FavouriteAdapterXlarge(FavouriteActivity.this, listresult, false);
    		        flipView.setAdapter(flipviewAdapter);
    		}else{
    			listresult = groupByNine(res);
    			FavouriteAdapter flipviewAdapter = new FavouriteAdapter(FavouriteActivity.this, listresult, false);
    		        flipView.setAdapter(flipviewAdapter);
    			
    		}
    		
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), "Error get Json", Toast.LENGTH_SHORT).show();
		}
	}
    
    /**
     * Removes one favourite locally and on the server; a null film does nothing, and pos is the
     * page to reopen after the redraw.
     */
    public final void removeFavourite(Film fvr, final int pos){
        
    	if(fvr != null) {
    		// The local delete happens before the reload, so the redrawn list already omits the
    		// film without waiting for the server.
    		database.removeFavorite(fvr.getId());
    		loadFavourites(pos, true);
    		
    		FavouriteRemoveTask removeTask = new FavouriteRemoveTask(this, (byte) 0);
    		// The email falls back to an empty string when no login is stored; the film id is
    		// inserted as it is.
    		final String url = String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=removeLib&email=%s&filmid=%s", prefs.getString("PREF_EMAIL_LOGIN", ""), fvr.getId());
    		
    		// The request runs in the background and its outcome is not checked here, so the
    		// display does not depend on it.
    		removeTask.execute(new String[] { url });

    	} 
    }
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both known request codes only log the cancel or the returned extra; nothing on screen
        // changes.
        if (requestCode == searchRequestCode) {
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
        // Both back buttons do the same thing: return RESULT_OK with a "flipviewback" extra and
        // close.
        switch (v.getId()) {
		case R.id.btnBackProgress22:
			setResult(RESULT_OK, new Intent().putExtra("flipviewback", "flipview back"));
            finish();
			break;
		case R.id.btnBackProgress:
			setResult(RESULT_OK, new Intent().putExtra("flipviewback", "flipview back"));
            finish();
			break;
		default:
			break;
		}
    }

	/**
	 * These lifecycle overrides only delegate to the superclass.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}
    
    /**
     * Sets up the window, views, shared loader and database, then shows the stored favourites or,
     * if there are none, requests them from the server.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Tablets are locked to landscape and phones to portrait, matching the ten- and nine-film
        // page sizes chosen later.
        if(DeviceUtils.isTablet(getBaseContext())){
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	}else
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        
        setContentView(R.layout.llfavourite);
        Context applicationContext = getApplicationContext();
       
        // Only the first onCreate builds the loader; it uses the application context, so it keeps
        // no reference to this activity.
        if (imageLoader == null) {
            LoaderConfig config;
            
            	config = new LoaderConfigBuilder().withDisconnectOnEveryCall()
                    .createConfig(applicationContext);
            
            imageLoader = new ImageManager(applicationContext, config);
        }
        
        flipView = (FlipViewController) findViewById(R.id.flipviewFavourite);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        progressDialog = findViewById(R.id.viewprogressdialog);
        ImageView buttonBack = (ImageView) findViewById(R.id.btnBackProgress);
        buttonBack.setOnClickListener(this);
        ImageView buttonBack22 = (ImageView) findViewById(R.id.btnBackProgress22);
        buttonBack22.setOnClickListener(this);
        TextView txtTitle = (TextView) findViewById(R.id.tvtitleProgressdialog);
        txtTitle.setText("Phim yêu thích");
        
        database = new FilmDatabase(FavouriteActivity.this);
        
        // This device id, with the "android_" prefix, identifies the user's library when account
        // sync is off.
        String uID = Secure.getString(getContentResolver(), Secure.ANDROID_ID);
        uID = "android_" + uID;

        
        ArrayList results = new ArrayList();
		
		// Repeats the read in loadFavourites but sets no page selection, so the pager opens on its
		// first page.
		cursor = database.queryFavorites();
    	if (cursor.moveToFirst()) {
			do {
				Film item = new Film(cursor.getString(1),cursor.getString(2),
						cursor.getString(3),cursor.getString(4),cursor.getString(5),
							cursor.getString(6),cursor.getString(7),cursor.getString(8),
									cursor.getString(9),cursor.getString(10),cursor.getString(11),
										cursor.getString(12),cursor.getString(13),cursor.getString(14),cursor.getString(15));
				
				results.add(item);
			} while (cursor.moveToNext());
    		
    		ArrayList listresult= new ArrayList();
    		if(DeviceUtils.isTablet(getBaseContext())){
    			listresult = groupByTen(results);
    			 FavouriteAdapterXlarge flipviewAdapter = new FavouriteAdapterXlarge(FavouriteActivity.this, listresult, false);
    		        flipView.setAdapter(flipviewAdapter);
    		}else{
    			listresult = groupByNine(results);
    			FavouriteAdapter flipviewAdapter = new FavouriteAdapter(FavouriteActivity.this, listresult, false);
    		        flipView.setAdapter(flipviewAdapter);
    			
    		}
    		
    		cursor.close();
   		// The overlay is hidden only on this branch; the server branch leaves it visible here.
   		progressDialog.setVisibility(View.GONE);
   		LinearLayout ll = (LinearLayout) findViewById(R.id.llThuvienPhim);
   		
   			// Hidden unconditionally because this branch runs only when at least one row exists.
   			ll.setVisibility(View.GONE);
    	}else {
    		cursor.close();
	    	// With PREF_DONGBO_ACC set, the library is requested by login email, otherwise by the
	    	// device id; both ask for page 0 with up to 200 films.
	    	if(prefs.getBoolean("PREF_DONGBO_ACC", false)) {
	    		FavouriteListTask filmListTask = new FavouriteListTask(this);
	            final String url = String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=filmlib_paging&v=mobile&email=%s&watchStatust=0&page=0&size=200&thumbsize=95_140", prefs.getString("PREF_EMAIL_LOGIN", ""));
	            
	            filmListTask.execute(new String[] { url });
	    	}else{
	    		FavouriteListTask filmListTask = new FavouriteListTask(this);
	    		final String url = String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=filmlib_paging&v=mobile&email=%s&watchStatust=0&page=0&size=200&thumbsize=95_140", uID);
	            filmListTask.execute(new String[] { url });
	    	}
    	}
        
    }

	/**
	 * The remaining overrides only delegate to the superclass.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
    
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
    
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
}

/*
 * Builds the home screen of a film app: a flip view whose pages are groups of home boxes read back
 * from a local FilmDatabase, with the stored film list handed to the same adapter. onCreate saves
 * the device id to preferences and starts background tasks for registration or the banner, the
 * three box types, config, packages, card types and the update check, each task receiving this
 * activity. parseFilms and parseHomeBoxes write JSON results into the database. loadHome and
 * parseHomeBoxes read the rows back, frame them with two leading placeholder boxes and one
 * trailing box, then split them into pages of ten on tablets or four on phones. selectedPosition
 * carries the tablet page across these rebuilds so the view reopens on the same page.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings.Secure;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.aphidmobile.flip.FlipViewController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DisplayCallback;
import unnamed.FilmDatabase;
import unnamed.FlipMainAdapter;
import unnamed.FlipViewAdapter;
import unnamed.ImageManager;
import unnamed.LoaderConfig;
import unnamed.LoaderConfigBuilder;
import unnamed.NetworkUtils;
import unnamed.UserInfo;
import unnamed.DeviceUtils;

public class MainActivity extends Activity implements View.OnClickListener{

	/**
	 * Static, so every instance of this activity shares one loader, built only by the first
	 * onCreate that finds it null; each instance adds its own DisplayCallback to it and removes
	 * that callback in onDestroy.
	 */
	private static ImageManager imageLoader = null;
	public final static ImageManager getImageLoader() { return imageLoader; }
	ProgressDialog downloadDialog,loadingDialog;
	
	/**
	 * Request codes that onActivityResult tests by equality, so the four values must stay
	 * distinct.
	 */
	public final int REQUEST_SETTING=10;
	public final int REQUEST_SEARCH=11;
	public final int REQUEST_FILM_DETAIL=12;
	public final int REQUEST_FILM_DETAIL_ALT=13;
	
    UserInfo user;
    FlipViewController flipView;
    FlipMainAdapter largeAdapter;
    FlipViewAdapter smallAdapter;
    
    /**
     * The callback currently added to imageLoader; loadHome swaps it for another, and onDestroy
     * removes whichever one the field holds at that point.
     */
    private DisplayCallback cacheListener;
    
	/**
	 * Shared by several methods; each query result is closed before the next query reassigns this
	 * field.
	 */
	private Cursor cursor;
    private FilmDatabase db;
    
    public SharedPreferences prefs;
	public Editor prefsEditor;
    
    /**
     * Last page reported by the tablet flip listener, or -1 before any flip; loadHome and
     * parseHomeBoxes select it again after they replace the adapter.
     */
    int selectedPosition=-1;
    
    ArrayList filmItems=new ArrayList();
    ArrayList boxItems=new ArrayList();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must come before setContentView, because a window feature requested after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        
        // Tablets are fixed to landscape and phones to portrait; the same isTablet test later
        // chooses pages of ten or rows of four.
        if(DeviceUtils.isTablet(getBaseContext())){
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        
        setContentView(R.layout.llflipviewmain);
        flipView = (FlipViewController)findViewById(R.id.flipviewMain);
        
        Context context = getApplicationContext();        
        if(imageLoader == null){
        	LoaderConfig config = new LoaderConfigBuilder().withDisconnectOnEveryCall().createConfig(context);        	
        	imageLoader = new ImageManager(context,  config);

        }
        // Until loadHome replaces it, this callback rebuilds the home pages from the database with
        // index -1 and refresh false each time the loader reports a finished display.
        cacheListener=new DisplayCallback() {
			
			public void onDisplayCompleted(Bitmap bmp, String filename) {
				loadHome(-1,false);
			}
		};

		imageLoader.addDisplayCallback(cacheListener);
		db=new FilmDatabase(this);
		prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		// The id is "android_" plus the platform ANDROID_ID; commit writes it synchronously, so it
		// is stored before any of the tasks below are started.
		String android_id = Secure.getString(getContentResolver(),Secure.ANDROID_ID); 
		deviceId="android_"+android_id;
		prefsEditor=prefs.edit();

		prefsEditor.putString("PREF_DEVICE_ID", deviceId);		
		prefsEditor.commit();
		Log.e("device", deviceId);
		// When offline only an alert is shown here; the category, config, package, card and update
		// tasks further down are started either way.
		if(NetworkUtils.isOnline(MainActivity.this)){
			// Counts as logged in when the stored email contains "@", the same test
			// isEmailLoggedIn applies; then only the banner is requested, otherwise the device id
			// is sent as the device, email and mac values.
			if(prefs.getString("PREF_EMAIL_LOGIN", "").contains("@")){
				loadBanner(true);				
			}else{
				new DeviceRegisterTask(this).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_createdate_device2&device=%s&email=%s&mac=%s&source_install=user10",deviceId,deviceId,deviceId)});				
			}
		}else{
			showMessage("Không có kết nối internet");
		}
		// Built from whatever the preferences hold at this point; refresh code 2 in
		// onActivityResult rebuilds it from the same keys.
		user = new UserInfo(prefs.getString("PREF_USER_ID", ""),prefs.getString("PREF_EMAIL_LOGIN", ""),prefs.getString("PREF_USER", ""),prefs.getString("PREF_EXP", "0"),prefs.getString("PREF_COIN", ""),prefs.getString("PREF_USER_AVATAR", ""));

		// Box types 1, 2 and 3 each get their own task; loadHomeBoxes repeats these same three
		// requests.
		new CategoryTask(this).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=1" });
		new GenreTask(this).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=2" });
		new CountryTask(this).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=3" });
		new JsonConfigTask(this).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=getconfig" });
		new ServicePackageTask(this).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=allpkg" });
		new CardTypeTask(this).execute(new String[] { "http://pay.movies.example/Handlers/Services/PhoneCardAvailable.ashx?card=active" });
		new UpdateCheckTask(this).execute(new String[] { "http://api.movies.example/mobile_api/API/androidsetting.txt" });
		cursor=db.getAllBoxes();
		cursor.close();
		
    }
	
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Detaches the current callback from the static loader, which outlives this activity; that
    	// callback is an inner class holding a reference to this instance.
    	db.close();
    	imageLoader.removeDisplayCallback(cacheListener);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	// The flip view receives the activity's pause and resume calls directly from these two
    	// methods.
    	flipView.onPause();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	flipView.onResume();
    	// Runs on every resume, including the first one after onCreate.
    	new NotificationTask(this).execute(new String[] { "getwsThongbao" });
    }
    
    String deviceId="";
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back opens a confirmation dialog; only the positive button calls finish, and the
    	// negative button just closes the dialog. Every key, Back included, makes this method
    	// return false.
    	if(keyCode== KeyEvent.KEYCODE_BACK){
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle("Thoát");
    		builder.setMessage("Bạn có chắc muốn thoát khỏi ứng dụng FilmBox?");
    		builder.setPositiveButton("Có",new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
    		builder.setNegativeButton("Bỏ qua",new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
				}
			});
    		builder.show();
    	}
    	return false;
    }
    
   
	
    
    // Groups the boxes into pages of ten
    private static ArrayList splitIntoPages(ArrayList collection){
    	// Cuts full pages of ten, then one shorter page for any remainder. Example: 23 items give
    	// totalPage 2 and remainItem 3, so the pages are [0,10), [10,20) and [20,23); 20 items
    	// give two pages and no tail, and an empty list gives no pages. subList returns views
    	// backed by the input list.
    	ArrayList items = new ArrayList();
    	int totalPage=collection.size()/10;
    	
    	int currentVal=0;
    	
    	int checkentyre=(collection.size()%10==0)?0:1;
    	int remainItem=collection.size()%10;
    	for(int i=0;i<totalPage;i++){
    		currentVal=i*10;
    		vcc.mobile.sohaphim.object.BoxPage m = new vcc.mobile.sohaphim.object.BoxPage(collection.subList(currentVal, currentVal+10));
    		items.add(m);
    	}
    	if(checkentyre==1){    		
    		vcc.mobile.sohaphim.object.BoxPage m = new vcc.mobile.sohaphim.object.BoxPage(collection.subList(totalPage*10, totalPage*10+remainItem));
    		items.add(m);    		
    	}
    	return items;
    }
    
    // Groups the boxes into pages of four
    private static ArrayList splitIntoRows(ArrayList collection){
    	// Same split as splitIntoPages with a size of four. Example: 7 items give [0,4) and [4,7).
    	// Callers always add three fixed entries, so at least one row comes out.
    	ArrayList items = new ArrayList();
    	
    	int totalItem=collection.size()/4;
    	
    	int currentVal=0;
    	
    	int checkentyre=(collection.size()%4==0)?0:1;
    	int remainItem=collection.size()%4;
    	for(int i=0;i<totalItem;i++){
    		currentVal=i*4;
    		vcc.mobile.sohaphim.object.BoxPage m = new vcc.mobile.sohaphim.object.BoxPage(collection.subList(currentVal, currentVal+4));
    		items.add(m);
    	}
    	if(checkentyre==1){
    		vcc.mobile.sohaphim.object.BoxPage m = new vcc.mobile.sohaphim.object.BoxPage(collection.subList(totalItem*4, totalItem*4+remainItem));
    		items.add(m);    		
    	}
    	return items;
    }

    void showLoadingDialog(){
    	// Makes a new dialog on every call and overwrites the field, so the field only ever refers
    	// to the most recent one.
    	loadingDialog=new ProgressDialog(this);
    	loadingDialog.setMessage("Loading...");
    	loadingDialog.setCancelable(true);
    	loadingDialog.show();
    }
    
    void startDownload(String url){
    	// The task gets this activity and, separately, the application context.
    	ApkDownloadTask task=new ApkDownloadTask(this);
    	task.setContext(getApplicationContext());
    	task.execute(new String[] { url });
    }
    
    void showDownloadDialog(){
    	// Not cancelable by the user, so it stays on screen until code dismisses it; the
    	// horizontal style shows numeric progress.
    	downloadDialog=new ProgressDialog(this);
    	downloadDialog.setMessage("Downloading file..");
    	downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    	downloadDialog.setCancelable(false);
    	downloadDialog.show();
    }
    
    // Parses the film list, replacing the stored films with it; null on failure
    public final ArrayList parseFilms(String json){
    	// The film table is emptied before the first item is read. If a later item lacks a key,
    	// getString throws, null is returned, and the table keeps only the films inserted before
    	// that item.
    	ArrayList films;
    	try {
    		JSONObject root=new JSONObject(json);
    		// getString followed by a fresh parse accepts "listfilm" either as a nested array or
    		// as array text.
    		JSONArray items=new JSONArray(root.getString("listfilm"));
    		films=new ArrayList();
    		db.deleteAllFilms();
    		for(int i=0;i<items.length();i++){
    			JSONObject item=items.getJSONObject(i);
    			vcc.mobile.sohaphim.object.Film film = new vcc.mobile.sohaphim.object.Film(item.getString("filmId"), item.getString("filmHD"), item.getString("filmTitle"), item.getString("filmTitleEn"), item.getString("filmActor"), item.getString("filmDirector"), item.getString("filmImdb"), item.getString("filmDesc"), item.getString("filmSapo"), item.getString("filmCropThumb"), item.getString("filmThumb"), item.getString("filmYear"), item.getString("filmSub"), item.getString("film_hd_free"), item.getString("collections"));
    			films.add(film);
    			db.insertFilm(film);
    		}
    		return films;
    	} catch (Exception e) {
    		e.printStackTrace();
    		films=null;
    	}
    	return films;
    }

	/**
	 * Rebuilds the pages from the database. Both tables skip cursor column 0 and read from column
	 * 1. index selects a page afterwards (-1 for none), and refresh is passed on to the adapter.
	 */
	public final void loadHome(int index,boolean refresh){
		ArrayList filmItems = new ArrayList();
		ArrayList boxItems = new ArrayList();
			cursor=db.getAllFilms();
			if(cursor.moveToFirst()){
				do{
					vcc.mobile.sohaphim.object.Film m = new vcc.mobile.sohaphim.object.Film(cursor.getString(1), cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7),cursor.getString(8),cursor.getString(9),cursor.getString(10),cursor.getString(11),cursor.getString(12),cursor.getString(13),cursor.getString(14),cursor.getString(15));
					filmItems.add(m);
				}while(cursor.moveToNext());
			}
			cursor.close();
		cursor=db.getAllBoxes();
		// The placeholders "null1" and "null2" lead and "addmore" ends the list, so even an empty
		// box table yields one page.
		boxItems.add(new vcc.mobile.sohaphim.object.BoxItem("", "", "null1", "", ""));
		boxItems.add(new vcc.mobile.sohaphim.object.BoxItem("", "", "null2", "", ""));		
		if(cursor.moveToFirst()){
			do{
				vcc.mobile.sohaphim.object.BoxItem b=new vcc.mobile.sohaphim.object.BoxItem(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5));
				boxItems.add(b);
			}while(cursor.moveToNext());
		}
		cursor.close();
		boxItems.add(new vcc.mobile.sohaphim.object.BoxItem("", "", "addmore", "", ""));
		if(DeviceUtils.isTablet(getBaseContext())){
			ArrayList collection=splitIntoPages(boxItems);
			largeAdapter = new FlipMainAdapter(MainActivity.this,collection,user,filmItems,refresh);
	        flipView.setAdapter(largeAdapter);
	        // Returns to the last flipped page, or to the first page when none has been recorded
	        // yet.
	        if(selectedPosition!=-1){
	        	flipView.setSelection(selectedPosition);
	        }else{
	        	flipView.setSelection(0);
	        }
	        // Only the tablet listener records the page; the phone listener below ignores flips,
	        // so on phones selectedPosition stays -1.
	        flipView.setOnViewFlipListener(new FlipViewController.ViewFlipListener(){
	        	
				public void onViewFlipped(View view, int position) {
					selectedPosition=position;	
				}
	
	        });


		}else{
			ArrayList collection=splitIntoRows(boxItems);
			smallAdapter = new FlipViewAdapter(MainActivity.this,collection,user,filmItems,refresh);
	        flipView.setAdapter(smallAdapter);
	        
	        flipView.setOnViewFlipListener(new FlipViewController.ViewFlipListener(){
	        	public void onViewFlipped(View view, int position) {
				}
			});
		}
		
        // Swaps the rebuilding callback for one that does nothing, so later finished displays no
        // longer call loadHome; the field keeps the new callback so that onDestroy removes it.
        imageLoader.removeDisplayCallback(cacheListener);
        cacheListener= new DisplayCallback() {
			
			public void onDisplayCompleted(Bitmap bmp, String filename) {
			}
		};
	 
		imageLoader.addDisplayCallback(cacheListener);
		if(DeviceUtils.isTablet(getBaseContext())){
			// A valid index overrides the page restored above. An index past the last page is
			// lowered by one, e.g. count 3 and index 3 select page 2.
			if(largeAdapter.getCount()>0 && index>=0){
				int m = index;
				if(index > (largeAdapter.getCount()-1))
					m --;
				flipView.setSelection(m);
			}
		}else{
			if(smallAdapter.getCount()>0 && index>=0){
				int m = index;
				if(index > (smallAdapter.getCount()-1))
					m --;
				flipView.setSelection(m);
			}
		}
	}
	
	/**
	 * Does nothing for a null box. Otherwise it deletes locally first, rebuilds while keeping the
	 * page index, and then sends the removal with the login email, box id and type.
	 */
	public final void removeHomeBox(vcc.mobile.sohaphim.object.BoxItem box,int index){
		if(box!=null){
			db.deleteBox(box.getId(), box.getType());
			loadHome(index,true);
			new PrintResponseTask(this).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=remove_home_box&email=%s&box_id=%s&box_type=%s",prefs.getString("PREF_EMAIL_LOGIN", ""),box.getId(),box.getType())});
		}
	}
	
	
	/**
	 * Matches no view ids, so every click falls to the default branch and is ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Applies the slide transition for every returned request, whatever its code.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		if(requestCode==REQUEST_SETTING){
			if(resultCode==RESULT_CANCELED){
				System.out.println(">>>Setting cancel");
			}else if(data!=null){
				String m=data.getExtras().getString("setting");
				System.out.println(">>>"+m);
			}
		}else if(requestCode==REQUEST_SEARCH){
			if(resultCode==RESULT_CANCELED){
				System.out.println(">>>Search cancel");
			}else if(data!=null){				
				// refresh 1 registers the device again; 2 rebuilds user from preferences and
				// requests the user's boxes through loadBanner(false); any other value does
				// nothing.
				int m=data.getExtras().getInt("refresh");
				switch (m) {
				case 1:
					new DeviceRegisterTask(this).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_createdate_device2&device=%s&email=%s&mac=%s&source_install=user10",""+deviceId,""+deviceId,""+deviceId)});
				break;
				case 2:
					user = new UserInfo(prefs.getString("PREF_USER_ID", ""),prefs.getString("PREF_EMAIL_LOGIN", ""),prefs.getString("PREF_USER", ""),prefs.getString("PREF_EXP", "0"),prefs.getString("PREF_COIN", ""),prefs.getString("PREF_USER_AVATAR", ""));
					loadBanner(false);
				break;
				default:
					break;
				}
			}
		}else if(requestCode==REQUEST_FILM_DETAIL_ALT){
			if(resultCode==RESULT_CANCELED){
				System.out.println(">>>GET_CODE_FILM_DETAIL cancel");
			}else if(data!=null){
				System.out.println(">>>GET_CODE_FILM_DETAIL >>OK");
			}
		}else if(requestCode==REQUEST_FILM_DETAIL){
			if(resultCode==RESULT_CANCELED){
				System.out.println(">>>GET_CODE_FILM_DETAIL cancel");
			}else if(data!=null){
				System.out.println(">>>GET_CODE_FILM_DETAIL >>OK");
			}			
		}
	}
	
	
	
	ArrayList pendingItems=new ArrayList();



	/**
	 * Logged in means the stored email contains "@"; an empty or missing value counts as logged
	 * out.
	 */
	private boolean isEmailLoggedIn(){
		boolean isLoggedIn=false;
		if(prefs.getString("PREF_EMAIL_LOGIN", "").contains("@")) isLoggedIn=true;
		return isLoggedIn;
	}

	/**
	 * Holds the flag from the last loadBanner call.
	 */
	boolean showBanner=false;
	public final void loadBanner(boolean withBanner){
		showBanner=withBanner;
		// true requests the top banner; false requests the box list for the stored login email
		// through HttpFetchTask. When offline, only the alert is shown.
		if(NetworkUtils.isOnline(MainActivity.this)){
			if(showBanner)
				new TopBannerTask(this).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=film_top_banner&v=mobile&chanel=174&page=0&size=5&thumbsize=456_248" });
			else
				new HttpFetchTask(this,(byte)0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=user_home_box&email=" + prefs.getString("PREF_EMAIL_LOGIN", "")});
		}else{
			showMessage("Không có kết nối internet");
		}

	}
	
	/**
	 * Shows a titled alert whose OK button just closes it.
	 */
	private void showMessage(String message){
		AlertDialog.Builder builder=new android.app.AlertDialog.Builder(MainActivity.this);
		builder.setTitle("Thông báo");
		builder.setMessage(message);
		builder.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.show();
	}
	
	public final void showMessageWithAction(final String action,String message){
		AlertDialog.Builder builder=new android.app.AlertDialog.Builder(MainActivity.this);
		builder.setTitle("Thông báo");
		builder.setMessage(message.toString());
		// OK hands the given action to ThongBaoDialogListener together with this activity.
		builder.setPositiveButton("OK", new ThongBaoDialogListener(MainActivity.this, action));
		builder.show();
	}
	
	// Reloads the boxes of each type, then the top banner
	public final void loadHomeBoxes(){
		// Unlike loadBanner, these three tasks start without a connectivity check.
		new CategoryTask(this).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=1" });
		new GenreTask(this).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=2" });
		new CountryTask(this).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=3" });
		loadBanner(true);
		
	}

	/**
	 * Expects a JSON array of boxes. Only when PREF_DONGBO_ACC is set or no email is logged in is
	 * the box table cleared and refilled from it; otherwise the table stays as it was. Either way
	 * the pages are built from database rows, framed like in loadHome, with refresh false. A parse
	 * error leaves the current adapter in place, but if it happens after the table was cleared,
	 * that table keeps only the boxes inserted so far.
	 */
	public final void parseHomeBoxes(String zipData){
		try {
			JSONArray items = new JSONArray(zipData);
			 ArrayList boxItems=new ArrayList();
			if(prefs.getBoolean("PREF_DONGBO_ACC", false)||!isEmailLoggedIn())db.deleteAllBoxes();
			for(int i=0;i<items.length();i++){
				JSONObject item=items.getJSONObject(i);
				vcc.mobile.sohaphim.object.BoxItem box = new vcc.mobile.sohaphim.object.BoxItem(item.getString("boxID"), item.getString("boxType"), item.getString("boxName"), item.getString("boxThumb"), item.getString("boxExist"));
				boxItems.add(box);
				if(prefs.getBoolean("PREF_DONGBO_ACC", false)||!isEmailLoggedIn())
					db.insertBox(box);
			}
			 ArrayList filmItems = new ArrayList();
				cursor=db.getAllFilms();
			if(cursor.moveToFirst()){
				do{
					vcc.mobile.sohaphim.object.Film m = new vcc.mobile.sohaphim.object.Film(cursor.getString(1), cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7),cursor.getString(8),cursor.getString(9),cursor.getString(10),cursor.getString(11),cursor.getString(12),cursor.getString(13),cursor.getString(14),cursor.getString(15));
					filmItems.add(m);
				}while(cursor.moveToNext());
			}
			cursor.close();
			ArrayList boxItems1 = new ArrayList();
			boxItems1.add(new vcc.mobile.sohaphim.object.BoxItem("", "", "null1", "", ""));
			boxItems1.add(new vcc.mobile.sohaphim.object.BoxItem("", "", "null2", "", ""));
			cursor=db.getAllBoxes();
			if(cursor.moveToFirst()){
				do{					
					boxItems1.add(new vcc.mobile.sohaphim.object.BoxItem(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
				}while(cursor.moveToNext());
			}
			cursor.close();
			boxItems1.add(new vcc.mobile.sohaphim.object.BoxItem("", "", "addmore", "", ""));
			if(DeviceUtils.isTablet(getBaseContext())){
				ArrayList collection1=splitIntoPages(boxItems1);
				
				largeAdapter = new FlipMainAdapter(MainActivity.this,collection1,user,filmItems,false);
		        flipView.setAdapter(largeAdapter);
		        flipView.setOnViewFlipListener(new FlipViewController.ViewFlipListener(){
					
					public void onViewFlipped(View view, int position) {
						selectedPosition=position;		
					}
		        });

		        // Unlike loadHome, there is no fallback to page 0 when no page has been recorded.
		        if(selectedPosition!=-1){
		        	flipView.setSelection(selectedPosition);
		        }
				Log.e("positionFlipview>>>", selectedPosition+"");

			}else{
				
				ArrayList collection1=splitIntoRows(boxItems1);
				
				smallAdapter = new FlipViewAdapter(this,collection1,user,filmItems,false);
		        flipView.setAdapter(smallAdapter);
		        flipView.setOnViewFlipListener(new FlipViewController.ViewFlipListener(){
		        	
					public void onViewFlipped(View view, int position) {
					}
				});
				if(selectedPosition!=-1)
					flipView.setSelection(selectedPosition);
				Log.e("positionFlipview>>>", selectedPosition+"");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	
	/**
	 * Reads the installed version code of this package, or returns 0 if the lookup fails.
	 */
	public final int getVersionCode(){
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			return 0;
		}
	}
	/**
	 * The version only appears in the message text; Yes passes the link to
	 * MainDialogConfirmListener, and No just closes the dialog.
	 */
	public final void showUpdateDialog(String version,final String link){
		android.app.AlertDialog.Builder builderUpdate=new android.app.AlertDialog.Builder(MainActivity.this);
		builderUpdate.setTitle("Update");
		builderUpdate.setMessage(String.format("Đã có phiên bản mới %s, bạn chọn YES để download cập nhật",version));
		builderUpdate.setPositiveButton("Yes", new MainDialogConfirmListener(MainActivity.this, link));
		builderUpdate.setNegativeButton("No", new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		builderUpdate.show();				
	}

}

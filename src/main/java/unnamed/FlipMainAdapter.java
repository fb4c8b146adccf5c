/*
 * Binds each page of the main flip view from a BoxPage. getView fills a user header, a page
 * counter, a featured film block and up to ten item slots, then attaches listeners to the slots,
 * delete buttons and header controls. Slot listeners receive the adapter, the page position, the
 * page count, the page's filled-slot count and the shared view arrays. The shown slot listeners
 * call back into the static helpers openSearch and openBoxDetail. They read editMode when clicked,
 * so changing it alters how already-bound slots respond. Building the adapter also starts a coin
 * fetch for the device.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import mobile.sohaphim.FlipviewDetailActivity;
import mobile.sohaphim.MainActivity;
import mobile.sohaphim.R;
import mobile.sohaphim.SearchXlargeActivity;
import vcc.mobile.sohaphim.object.BoxPage;
import vcc.mobile.sohaphim.object.BoxItem;
import vcc.mobile.sohaphim.object.Film;

/**
 * Adapter for the main flip view. Each position is one page built from a BoxPage of up to ten
 * BoxItem slots. Every page has a user header, and page 0 also has a featured film.
 */
public final class FlipMainAdapter extends ArrayAdapter {
    /**
     * This field is static, so every adapter instance shares it, and each constructor call
     * replaces it with an inflater from its own activity.
     */
    private static LayoutInflater layoutInflater = null;
    /**
     * Candidates for the page-0 featured film. getView casts the chosen element to Film and skips
     * the featured block when the list is empty.
     */
    ArrayList films;
    /**
     * Holds the editor opened when getView generates a guest username. It is reassigned on each
     * such run.
     */
    public SharedPreferences.Editor editor;
    Random random = new Random();
    /**
     * Read by getView and by the slot listeners at click time. When true, slot taps reload home
     * instead of opening detail or search, and all ten delete buttons are shown.
     */
    boolean editMode;
    /**
     * Default preferences of the activity. They supply the device id, the device coin balance and
     * the user packet, and receive the generated guest identity.
     */
    public SharedPreferences prefs;
    MainActivity activity;
    int randomIndex;
    int layoutResId;
    /**
     * Source of the header. An email containing "@" selects the signed-in header; anything else
     * selects the guest header.
     */
    UserInfo userInfo;
    private ImageHolderFactory holderFactory;
    /**
     * Same list given to the superclass. getView indexes it by position and uses its size as the
     * total page count.
     */
    private ArrayList items;

    /**
     * objects supplies the pages, which getView casts to BoxPage. films supplies the featured
     * film. flagEdit starts the adapter in edit mode, which shows delete overlays and buttons on
     * every slot.
     */
    public FlipMainAdapter(MainActivity activity, ArrayList objects, UserInfo userInfo, ArrayList films,
                           boolean flagEdit) {
        // Registers the page list with ArrayAdapter, so getCount reports the same number of pages
        // that getView reads from items.size().
        super(activity, R.layout.itemflipmain_xlarge, objects);
        this.editMode = false;
        this.activity = activity;
        this.layoutResId =R.layout.itemflipmain_xlarge;
        this.items = objects;
        layoutInflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.userInfo = userInfo;
        this.films = films;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        this.editMode = flagEdit;
        // Drawn once, in the range 0 to 4, so the same featured film stays on page 0 for the
        // adapter's lifetime; getView takes it modulo the films' count, which may be below five.
        randomIndex = random.nextInt(5);
        // Created once per adapter, so every page takes its slot thumbnail holders from this one
        // factory.
        holderFactory = ImageHolderFactory.create(activity, R.drawable.reload_big);

        // The fetch starts as soon as the adapter is built, before any page is drawn. The guest
        // header reads PREF_DEVICE_COIN from preferences, not from this task.
        CoinFetchTaskXlarge fetchCoinTask = new CoinFetchTaskXlarge(this, (byte) 0);
        // The device id comes from PREF_DEVICE_ID and is empty when that key is unset. The second
        // parameter is filled by ApiUtils.randomNumber on each construction.
        String url = String.format(
                "http://api.phim.example/mobile_api/API/device_public_api.ashx?a=get_device_money&device=%s&ramdom=%s",
                prefs.getString("PREF_DEVICE_ID", ""), ApiUtils.randomNumber());
        fetchCoinTask.execute(new String[]{url});
    }

    /**
     * Starts the search screen for REQUEST_SEARCH, passing the page position as PutPosition and
     * the fixed marker "one" as activity.
     */
    static void openSearch(FlipMainAdapter adapter, int position) {
        Intent intent = new Intent(adapter.activity, SearchXlargeActivity.class);
        intent.putExtra("PutPosition", position);
        intent.putExtra("activity", "one");
        adapter.activity.startActivityForResult(intent, adapter.activity.REQUEST_SEARCH);
    }

    /**
     * Opens the detail screen for slot index of item, copying that BoxItem's id, type, name, thumb
     * and exist flag into extras. index must be below the size of item.getItems(), or get throws
     * IndexOutOfBoundsException.
     */
    static void openBoxDetail(FlipMainAdapter adapter, BoxPage item, int index) {
        Intent intent = new Intent(adapter.activity, FlipviewDetailActivity.class);
        intent.putExtra("boxID", ((BoxItem) item.getItems().get(index)).getId());
        intent.putExtra("boxType", ((BoxItem) item.getItems().get(index)).getType());
        intent.putExtra("boxName", ((BoxItem) item.getItems().get(index)).getName());
        intent.putExtra("boxThumb", ((BoxItem) item.getItems().get(index)).getThumb());
        intent.putExtra("boxExist", ((BoxItem) item.getItems().get(index)).getExist());
        adapter.activity.startActivityForResult(intent, adapter.activity.REQUEST_FILM_DETAIL);
        // Called after startActivityForResult so the slide animation applies to the transition
        // just started.
        adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Resets all ten delete overlays to zero margins and hides all ten delete buttons. Each
     * overlay receives this same params object, so mutating it here changes every overlay holding
     * it. Both arrays need at least ten entries.
     */
    static void hideDeleteOverlay(FrameLayout.LayoutParams params, FrameLayout[] views, Button[] buttons) {
        params.setMargins(0, 0, 0, 0);
        views[0].setLayoutParams(params);
        views[1].setLayoutParams(params);
        views[2].setLayoutParams(params);
        views[3].setLayoutParams(params);
        views[4].setLayoutParams(params);
        views[5].setLayoutParams(params);
        views[6].setLayoutParams(params);
        views[7].setLayoutParams(params);
        views[8].setLayoutParams(params);
        views[9].setLayoutParams(params);
        buttons[0].setVisibility(View.GONE);
        buttons[1].setVisibility(View.GONE);
        buttons[2].setVisibility(View.GONE);
        buttons[3].setVisibility(View.GONE);
        buttons[4].setVisibility(View.GONE);
        buttons[5].setVisibility(View.GONE);
        buttons[6].setVisibility(View.GONE);
        buttons[7].setVisibility(View.GONE);
        buttons[8].setVisibility(View.GONE);
        buttons[9].setVisibility(View.GONE);
    }



    @Override
    public final int getCount() {
        // Delegates to ArrayAdapter, so the count is the size of the page list given to the
        // constructor.
        return super.getCount();
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // Each element must be a BoxPage; any other type fails this cast with ClassCastException.
        final BoxPage item = (BoxPage) items.get(position);
        View vi = convertView;
        // A recycled view keeps its old text, visibility and listeners, so the code below rebinds
        // them on each call.
        if (convertView == null) {
            vi = layoutInflater.inflate(R.layout.itemflipmain_xlarge, null);
        }
        TextView[] tvinfoUser = new TextView[3];
        tvinfoUser[0] = (TextView) vi.findViewById(R.id.tvMainUsername);
        tvinfoUser[1] = (TextView) vi.findViewById(R.id.tvMainCoin);
        tvinfoUser[2] = (TextView) vi.findViewById(R.id.tvMainExp);
        ImageView imgUser = (ImageView) vi.findViewById(R.id.imgMainUser);
        ImageView imgLogo = (ImageView) vi.findViewById(R.id.imgpackage);
        LinearLayout llKhach = (LinearLayout) vi.findViewById(R.id.llKhach);
        TextView[] tvInfoKhach = new TextView[2];
        tvInfoKhach[0] = (TextView) vi.findViewById(R.id.tvMaintitleView5);
        tvInfoKhach[1] = (TextView) vi.findViewById(R.id.tvMaintitleView6);
        // Signed-in branch. It shows the Scoin and exp values and makes the wallet row visible.
        if (this.userInfo.getEmail().contains("@")) {
            tvinfoUser[0].setText("Chào " + userInfo.getUsername());
            tvinfoUser[1].setText(userInfo.getScoin());
            tvinfoUser[2].setText(userInfo.getExp());
            ImageLoader.display(imgUser, this.userInfo.getAvatarUrl(), R.drawable.bg_avatar_none);
            if (!prefs.getString("PREF_USER_PACKET", "").contentEquals("") && 0L > 0L) {
                imgLogo.setVisibility(View.VISIBLE);
            } else {
                imgLogo.setVisibility(View.GONE);
            }
            llKhach.setVisibility(View.VISIBLE);
            tvInfoKhach[0].setText("Ví: ");
            tvInfoKhach[1].setText(" Scoins");

        } else {
            // A guest with an empty username gets a name derived from the device's ANDROID_ID,
            // written to PREF_USER and PREF_EMAIL_LOGIN.
            if (userInfo.getUsername().contentEquals("")) {
                // "android_" is 8 characters, so substring(0, 15) keeps the first 7 characters of
                // the id; for the id "abcdef0123456789" the name is "android_abcdef0". The
                // combined string must be at least 15 characters long, or substring throws
                // StringIndexOutOfBoundsException.
                userInfo.setUsername(("android_" + Settings.Secure.getString(this.activity.getContentResolver(), "android_id")).substring(0, 15));
                editor = prefs.edit();
                // Stores the same 15-character name; PREF_EMAIL_LOGIN on the next line keeps the
                // full, untruncated id.
                editor.putString("PREF_USER",("android_" + Settings.Secure.getString(this.activity.getContentResolver(), "android_id")).substring(0, 15));
                editor.putString("PREF_EMAIL_LOGIN","android_" + Settings.Secure.getString(this.activity.getContentResolver(), "android_id"));
                // commit writes synchronously on the calling thread, which here is the UI thread
                // running getView.
                editor.commit();
            }
            tvinfoUser[0].setText("Chào " + userInfo.getUsername());
            tvinfoUser[2].setText(userInfo.getExp());
            ImageLoader.display(imgUser, this.userInfo.getAvatarUrl(), R.drawable.bg_defaul);
            imgLogo.setVisibility(View.GONE);
            llKhach.setVisibility(View.VISIBLE);
            if ("0 ngày".contentEquals("0 ngày")) {
                tvInfoKhach[0].setText("Bạn đang có ");
                // Groups digits in threes using the default locale's grouping separator. For
                // example, "1500000" becomes 1,500,000 in an English locale.
                DecimalFormat formatVnd = new DecimalFormat("###,###,###");
                // Defaults to "0" when the key is unset. A non-integer or out-of-range value makes
                // parseInt throw NumberFormatException.
                String devicecoin = prefs.getString("PREF_DEVICE_COIN", "0");
                tvinfoUser[1].setText(formatVnd.format(Integer.parseInt(devicecoin)));
                tvInfoKhach[1].setText(" vnđ");
            } else {
                tvinfoUser[1].setText("0 ngày");
                tvInfoKhach[0].setText("Còn");
                tvInfoKhach[1].setText("xem phim miễn phí.");
            }

        }
        LinearLayout llmainuser = (LinearLayout)vi.findViewById(R.id.llmainuserNew);
        // A new header listener is attached on every bind, replacing one that may have removed
        // itself after a tap.
        llmainuser.setOnClickListener(new UserClickListener(this,position,llmainuser));
        TextView[] tvMainText = new TextView[2];
        tvMainText[0] = (TextView) vi.findViewById(R.id.tvMaititle1);
        tvMainText[1] = (TextView) vi.findViewById(R.id.tvMaititle2);
        ImageView ivMainThumb = (ImageView) vi.findViewById(R.id.imgMainTitle);
        FrameLayout llframe = (FrameLayout) vi.findViewById(R.id.llframeMainfilm);
        LinearLayout llflipviewparent = (LinearLayout) vi.findViewById(R.id.llflipviewmainparent);
        // The slot arrays are parallel: index j of lldetail, llDeleteView, tvDetail, btnDelete,
        // ivDetail and lladmore all belong to slot j, whose view ids are numbered from 1.
        FrameLayout[] lldetail = new FrameLayout[10];
        lldetail[0] = (FrameLayout) vi.findViewById(R.id.lldetailview1);
        lldetail[1] = (FrameLayout) vi.findViewById(R.id.lldetailview2);
        lldetail[2] = (FrameLayout) vi.findViewById(R.id.lldetailview3);
        lldetail[3] = (FrameLayout) vi.findViewById(R.id.lldetailview4);
        lldetail[4] = (FrameLayout) vi.findViewById(R.id.lldetailview5);
        lldetail[5] = (FrameLayout) vi.findViewById(R.id.lldetailview6);
        lldetail[6] = (FrameLayout) vi.findViewById(R.id.lldetailview7);
        lldetail[7] = (FrameLayout) vi.findViewById(R.id.lldetailview8);
        lldetail[8] = (FrameLayout) vi.findViewById(R.id.lldetailview9);
        lldetail[9] = (FrameLayout) vi.findViewById(R.id.lldetailview10);
        FrameLayout[] llDeleteView = new FrameLayout[10];
        llDeleteView[0] = (FrameLayout) vi.findViewById(R.id.lldetailview1delete);
        llDeleteView[1] = (FrameLayout) vi.findViewById(R.id.lldetailview2delete);
        llDeleteView[2] = (FrameLayout) vi.findViewById(R.id.lldetailview3delete);
        llDeleteView[3] = (FrameLayout) vi.findViewById(R.id.lldetailview4delete);
        llDeleteView[4] = (FrameLayout) vi.findViewById(R.id.lldetailview5delete);
        llDeleteView[5] = (FrameLayout) vi.findViewById(R.id.lldetailview6delete);
        llDeleteView[6] = (FrameLayout) vi.findViewById(R.id.lldetailview7delete);
        llDeleteView[7] = (FrameLayout) vi.findViewById(R.id.lldetailview8delete);
        llDeleteView[8] = (FrameLayout) vi.findViewById(R.id.lldetailview9delete);
        llDeleteView[9] = (FrameLayout) vi.findViewById(R.id.lldetailview10delete);
        TextView[] tvDetail = new TextView[10];
        tvDetail[0] = (TextView) vi.findViewById(R.id.tvdetailText12);
        tvDetail[1] = (TextView) vi.findViewById(R.id.tvdetailText22);
        tvDetail[2] = (TextView) vi.findViewById(R.id.tvdetailText32);
        tvDetail[3] = (TextView) vi.findViewById(R.id.tvdetailText42);
        tvDetail[4] = (TextView) vi.findViewById(R.id.tvdetailText52);
        tvDetail[5] = (TextView) vi.findViewById(R.id.tvdetailText62);
        tvDetail[6] = (TextView) vi.findViewById(R.id.tvdetailText72);
        tvDetail[7] = (TextView) vi.findViewById(R.id.tvdetailText82);
        tvDetail[8] = (TextView) vi.findViewById(R.id.tvdetailText92);
        tvDetail[9] = (TextView) vi.findViewById(R.id.tvdetailText102);
        Button[] btnDelete = new Button[10];
        btnDelete[0] = (Button) vi.findViewById(R.id.btnDeleteView1);
        btnDelete[1] = (Button) vi.findViewById(R.id.btnDeleteView2);
        btnDelete[2] = (Button) vi.findViewById(R.id.btnDeleteView3);
        btnDelete[3] = (Button) vi.findViewById(R.id.btnDeleteView4);
        btnDelete[4] = (Button) vi.findViewById(R.id.btnDeleteView5);
        btnDelete[5] = (Button) vi.findViewById(R.id.btnDeleteView6);
        btnDelete[6] = (Button) vi.findViewById(R.id.btnDeleteView7);
        btnDelete[7] = (Button) vi.findViewById(R.id.btnDeleteView8);
        btnDelete[8] = (Button) vi.findViewById(R.id.btnDeleteView9);
        btnDelete[9] = (Button) vi.findViewById(R.id.btnDeleteView10);
        ImageView[] ivDetail = new ImageView[10];
        ivDetail[0] = (ImageView) vi.findViewById(R.id.imgdetailflip1);
        ivDetail[1] = (ImageView) vi.findViewById(R.id.imgdetailflip2);
        ivDetail[2] = (ImageView) vi.findViewById(R.id.imgdetailflip3);
        ivDetail[3] = (ImageView) vi.findViewById(R.id.imgdetailflip4);
        ivDetail[4] = (ImageView) vi.findViewById(R.id.imgdetailflip5);
        ivDetail[5] = (ImageView) vi.findViewById(R.id.imgdetailflip6);
        ivDetail[6] = (ImageView) vi.findViewById(R.id.imgdetailflip7);
        ivDetail[7] = (ImageView) vi.findViewById(R.id.imgdetailflip8);
        ivDetail[8] = (ImageView) vi.findViewById(R.id.imgdetailflip9);
        ivDetail[9] = (ImageView) vi.findViewById(R.id.imgdetailflip10);
        // Filled per slot in the loop below; entries for unfilled slots stay null.
        ImageHolder[] holders = new ImageHolder[10];
        LinearLayout[] lladmore = new LinearLayout[10];
        lladmore[0] = (LinearLayout) vi.findViewById(R.id.lladmore1);
        lladmore[1] = (LinearLayout) vi.findViewById(R.id.lladmore2);
        lladmore[2] = (LinearLayout) vi.findViewById(R.id.lladmore3);
        lladmore[3] = (LinearLayout) vi.findViewById(R.id.lladmore4);
        lladmore[4] = (LinearLayout) vi.findViewById(R.id.lladmore5);
        lladmore[5] = (LinearLayout) vi.findViewById(R.id.lladmore6);
        lladmore[6] = (LinearLayout) vi.findViewById(R.id.lladmore7);
        lladmore[7] = (LinearLayout) vi.findViewById(R.id.lladmore8);
        lladmore[8] = (LinearLayout) vi.findViewById(R.id.lladmore9);
        lladmore[9] = (LinearLayout) vi.findViewById(R.id.lladmore10);
        // Number of filled slots. The loops below index the ten-element arrays with it, so it must
        // not exceed 10, and item.getItems() must hold at least this many elements.
        int countItemInList = item.getCount();
        // Total page count. It detects the last page for the add-more slot and is passed to the
        // slot listeners.
        int size = items.size();
        // One params object is shared by all ten delete overlays and handed to the listeners, so a
        // margin change applies to every overlay at once.
        final FrameLayout.LayoutParams hLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        TextView tv = (TextView) vi.findViewById(R.id.item_tvpageindex);
        // One-based page counter; position 0 of 5 pages shows "Trang 1/5".
        tv.setText("Trang " + (position+1) + "/" + items.size());
        ((ImageView) vi.findViewById(R.id.item_btnsetting)).setOnClickListener(new ContactInfoClickListener(this));
        ((ImageView) vi.findViewById(R.id.item_btnRefresh)).setOnClickListener(new RefreshClickListenerXlarge (this));
        Button btnSearch = (Button) vi.findViewById(R.id.item_btnSearch);
        btnSearch.setOnClickListener(new SearchButtonClickListenerXlarge(this,position,btnSearch));
        int sizeFilm = films.size();
        // With no films, the featured block keeps whatever a recycled view last showed and gets no
        // new click listener.
        if (sizeFilm>0)
        {
        	 // With 3 films and randomIndex 4, this picks films.get(1). The film is bound on every
        	 // page, though only page 0 shows the frame.
        	 Film itemfilm = (Film)films.get(randomIndex % sizeFilm);
        	 tvMainText[0].setText(itemfilm.getTitle());
             tvMainText[1].setText(itemfilm.getTitleEn());
             ImageLoader.display(ivMainThumb,itemfilm.getThumb(),R.drawable.reloader);
             llframe.setOnClickListener(new ViewDetailClickListener(this,hLayoutParams,llDeleteView,position));
        }
        // Binds each filled slot: it shows the slot, sets its name, and tags its thumbnail with a
        // holder before the shared loader strategy loads into it.
        for (int j = 0; j < countItemInList; j++) {
            lldetail[j].setVisibility(View.VISIBLE);
            String name = ((BoxItem) item.getItems().get(j)).getName();
            tvDetail[j].setText(name);
            holders[j] = this.holderFactory.getHolder(((BoxItem) item.getItems().get(j)).getThumb());
            ivDetail[j].setTag(holders[j]);
            MainActivity.getImageLoader().getLoadStrategy().loadInto(ivDetail[j]);
            // Edit state is applied to all ten overlays and buttons on each pass, so after the
            // loop it depends only on editMode. With no filled slots neither branch runs, and
            // recycled overlays keep their earlier state.
            if (editMode) {
                //xoa 
                hLayoutParams.setMargins(20, 20, 20, 20);
                llDeleteView[0].setLayoutParams(hLayoutParams);
                llDeleteView[1].setLayoutParams(hLayoutParams);
                llDeleteView[2].setLayoutParams(hLayoutParams);
                llDeleteView[3].setLayoutParams(hLayoutParams);
                llDeleteView[4].setLayoutParams(hLayoutParams);
                llDeleteView[5].setLayoutParams(hLayoutParams);
                llDeleteView[6].setLayoutParams(hLayoutParams);
                llDeleteView[7].setLayoutParams(hLayoutParams);
                llDeleteView[8].setLayoutParams(hLayoutParams);
                llDeleteView[9].setLayoutParams(hLayoutParams);
                btnDelete[0].setVisibility(View.VISIBLE);
                btnDelete[1].setVisibility(View.VISIBLE);
                btnDelete[2].setVisibility(View.VISIBLE);
                btnDelete[3].setVisibility(View.VISIBLE);
                btnDelete[4].setVisibility(View.VISIBLE);
                btnDelete[5].setVisibility(View.VISIBLE);
                btnDelete[6].setVisibility(View.VISIBLE);
                btnDelete[7].setVisibility(View.VISIBLE);
                btnDelete[8].setVisibility(View.VISIBLE);
                btnDelete[9].setVisibility(View.VISIBLE);
            } else {
                hideDeleteOverlay(hLayoutParams, llDeleteView, btnDelete);
            }
            final int finalPosition = position;
            // Set inside the loop, so the parent and long-press listeners are attached only when
            // the page has at least one item.
            llflipviewparent.setOnClickListener(new ResetLayoutClickListener(this,hLayoutParams,llDeleteView,finalPosition));
            lldetail[j].setOnLongClickListener(new LongPressShowButtonsListener(this,hLayoutParams,llDeleteView,btnDelete,finalPosition));
        }
        // INVISIBLE keeps the empty slots' space in the layout, unlike GONE.
        for (int j = countItemInList; j < 10; j++) {
            lldetail[j].setVisibility(View.INVISIBLE);
        }
        // Page 0 shows the featured film frame in place of slots 0 and 1. A page-0 BoxPage with 5
        // items displays only slots 2 to 4 beside the frame.
        if (position == 0) {
            llframe.setVisibility(View.VISIBLE);
            lldetail[0].setVisibility(View.GONE);
            lldetail[1].setVisibility(View.GONE);
        } else {
            llframe.setVisibility(View.GONE);
            // Forces slots 0 and 1 visible even if the page has fewer than two items; the loop at
            // the end hides them again in that case.
            lldetail[0].setVisibility(View.VISIBLE);
            lldetail[1].setVisibility(View.VISIBLE);
        }
        // Final copies handed to the slot listeners. lldeatiDetails refers to the same array as
        // lldetail.
        final int positionnewvi = position;
        final int sizeItems = size;
        final int count = countItemInList;
        final FrameLayout[] lldeatiDetails = lldetail;
        final BoxPage finalItem = item;
        // Each slot gets its own listener class with the slot index fixed inside it;
        // DetailClickListener2 to DetailClickListener9 cover slots 2 to 9.
        lldetail[0].setOnClickListener(new FirstSlotClickListener(this,positionnewvi,sizeItems,count,lldeatiDetails,finalItem));

        lldetail[1].setOnClickListener(new SecondSlotClickListener(this,positionnewvi,sizeItems,count,lldeatiDetails,finalItem));

        lldetail[2].setOnClickListener(new DetailClickListener2(this,positionnewvi,sizeItems,count,lldeatiDetails,finalItem));

        lldetail[3].setOnClickListener(new DetailClickListener3(this,positionnewvi,sizeItems,count,lldeatiDetails,finalItem));

        lldetail[4].setOnClickListener(new DetailClickListener4(this,positionnewvi,sizeItems,count,lldeatiDetails,finalItem));

        lldetail[5].setOnClickListener(new DetailClickListener5(this,positionnewvi,sizeItems,count,lldeatiDetails,finalItem));

        lldetail[6].setOnClickListener(new DetailClickListener6(this,positionnewvi,sizeItems,count,lldeatiDetails,finalItem));

        lldetail[7].setOnClickListener(new DetailClickListener7(this,positionnewvi,sizeItems,count,lldeatiDetails,finalItem));

        lldetail[8].setOnClickListener(new DetailClickListener8(this,positionnewvi,sizeItems,count,lldeatiDetails,finalItem));

        lldetail[9].setOnClickListener(new DetailClickListener9(this,positionnewvi,sizeItems,count,lldeatiDetails,finalItem));

        // Only slot 0's delete listener also receives the page count, filled count, overlay params
        // and view arrays; the others get just the page and its position.
        btnDelete[0].setOnClickListener(new DeleteBox0ClickListener(this,sizeItems,count,hLayoutParams,llDeleteView,btnDelete,finalItem,position));
        btnDelete[1].setOnClickListener(new DeleteBox1ClickListener(this,finalItem,position));
        btnDelete[2].setOnClickListener(new DeleteBox2ClickListener(this,finalItem,position));
        btnDelete[3].setOnClickListener(new DeleteBox3ClickListener(this,finalItem,position));
        btnDelete[4].setOnClickListener(new DeleteBox4ClickListener(this,finalItem,position));
        btnDelete[5].setOnClickListener(new DeleteBox5ClickListener(this,finalItem,position));
        btnDelete[6].setOnClickListener(new DeleteBox6ClickListener(this,finalItem,position));
        btnDelete[7].setOnClickListener(new DeleteBox7ClickListener(this,finalItem,position));
        btnDelete[8].setOnClickListener(new DeleteBox8ClickListener(this,finalItem,position));
        btnDelete[9].setOnClickListener(new DeleteBox9ClickListener(this,finalItem,position));
        // All add-more views are hidden first, so a recycled view does not keep one from an
        // earlier page.
        for (int y = 0; y < 10; y++) {
            lladmore[y].setVisibility(View.GONE);
        }
        // On the last page, the last filled slot becomes the add-more slot and loses its delete
        // button. For example, 3 pages, position 2 and count 4 show lladmore[3], and
        // DetailClickListener3 then opens search for that slot. count must be at least 1, since
        // count 0 indexes -1 and throws ArrayIndexOutOfBoundsException.
        if(position == size - 1)
        {
            lladmore[count-1].setVisibility(View.VISIBLE);
            btnDelete[count-1].setVisibility(View.GONE);
        }

        // Repeats the hiding of unfilled slots because the position branch above may have made
        // slots 0 or 1 visible; for example, count 1 on page 3 hides slot 1 again here.
        for (int h = count; h< 10; h++)
        {
            lldetail[h].setVisibility(View.INVISIBLE);
        }
        return vi;
    }
}

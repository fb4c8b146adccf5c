/*
 * Builds each flip-view page from a BoxPage holding up to four BoxItem boxes, drawn in four fixed
 * slots, with a user panel and a featured-film banner. getView fills the page's widgets and
 * attaches a listener object to each one. Every listener keeps this adapter and reaches
 * MainActivity through adapter.activity, and most also keep the page position and the widget
 * arrays they change. The editMode flag, set at construction, decides between delete buttons with
 * 8-pixel margins and plain 5-pixel margins. The constructor also starts a CoinFetchTask.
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
import mobile.sohaphim.SearchActivity;
import vcc.mobile.sohaphim.object.BoxPage;
import vcc.mobile.sohaphim.object.BoxItem;
import vcc.mobile.sohaphim.object.Film;

/**
 * Adapter for the flip pages. Each item is a BoxPage with up to four BoxItem boxes shown
 * in four slots. Page 0 also carries the user panel.
 */
public final class FlipViewAdapter extends ArrayAdapter
{

	int itemLayoutId;
	Random random = new Random();
	ArrayList items;
	/**
	 * Static, so each new adapter replaces it, and getView inflates through whichever inflater was
	 * set most recently.
	 */
	private static LayoutInflater inflater = null;
	ArrayList films;
	boolean editMode = false;
	MainActivity activity;
	int featuredIndex;
	UserInfo user;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	private ImageHolderFactory holderFactory;

	public FlipViewAdapter(MainActivity context, ArrayList _items,
			UserInfo user, ArrayList films, boolean editMode)
	{
		// ArrayAdapter keeps this same list that is stored in items, so getCount and items.size()
		// report the same number of pages.
		super(context, R.layout.itemflipviewmain, _items);
		activity = context;
		itemLayoutId = R.layout.itemflipviewmain;
		items = _items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.user = user;
		this.films = films;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.editMode = editMode;
		// Picked once per adapter, in the range 0 to 4, so every page shows the same featured
		// film. getView takes it modulo the films' count, which may be below five.
		featuredIndex = random.nextInt(5);

		// tags for the box thumbnails
		holderFactory = ImageHolderFactory.create(context, R.drawable.reload_big);

		// The request carries the saved PREF_DEVICE_ID, or an empty string when none is saved,
		// plus the value of ApiUtils.randomNumber(). CoinFetchTask is given this adapter.
		new CoinFetchTask(this, (byte) 0)
				.execute(new String[] { String
						.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_device_money&device=%s&ramdom=%s",
								prefs.getString("PREF_DEVICE_ID", ""),
								ApiUtils.randomNumber()) });
	}

	@Override
	public final int getCount()
	{
		return super.getCount();
	}

	@Override
	public final View getView(int position,
			View view, ViewGroup parent)
	{		
		// Every item must be a BoxPage, or this cast throws ClassCastException.
		final BoxPage page = (BoxPage) items.get(position);
		// A recycled view still shows whatever it was last bound to, so every widget below has to
		// be set again on each call.
		if (view == null)
			view = inflater.inflate(R.layout.itemflipviewmain, null);
		LinearLayout parent1 = (LinearLayout) view
				.findViewById(R.id.llflipviewmainparent);
		TextView tvpageindex = (TextView) view.findViewById(R.id.item_tvpageindex);
		// The label is one-based: position 0 in a list of 3 pages shows "Trang 1/3".
		tvpageindex.setText("Trang "+(position+1)+"/"+items.size());
		

// view1 user avatar
		
		TextView[] tvUsers = {
				(TextView) view
				.findViewById(R.id.tvMainUsername),
				(TextView) view
						.findViewById(R.id.tvMainCoin),
				(TextView) view
						.findViewById(R.id.tvMainExp)
		};
		ImageView imgUser = (ImageView) view.findViewById(R.id.imgMainUser);
		ImageView imgDate = (ImageView) view.findViewById(R.id.imgpackage);
		LinearLayout llKhach = (LinearLayout) view
				.findViewById(R.id.llKhach);
		
		TextView[] tvTitle={(TextView) view
				.findViewById(R.id.tvMaintitleView5),
				(TextView) view
						.findViewById(R.id.tvMaintitleView6)
		};
		
	    // An email that contains @ takes the signed-in branch with the wallet from the user
	    // object. Any other email takes the guest branch.
	    if(user.getEmail().contains("@"))
	    {
	    		// user avatar
				tvUsers[0].setText("Chào " +user.getUsername());
				tvUsers[1].setText(user.getScoin());
				tvUsers[2].setText(user.getExp());
				ImageLoader.display(imgUser,user.getAvatarUrl(), R.drawable.bg_avatar_none);
			// check Ngay
				if ((!prefs.getString("PREF_USER_PACKET","").contentEquals(""))
						&& Long.parseLong("0") > 0)
				{
					imgDate.setVisibility(View.VISIBLE);
				}
				else
				{
					imgDate.setVisibility(View.GONE);
				}
				
				llKhach.setVisibility(View.VISIBLE);
		
				tvTitle[0].setText("Ví: ");
				tvTitle[1].setText(" Scoins");
	    }
	    else 
	    {
				
				// post PREF_USER moi khong co gia tri
				if(user.getUsername().contentEquals(""))
				{
					// A guest with no username gets "android_" plus the device's ANDROID_ID, cut
					// to 15 characters, and PREF_USER stores the same name. PREF_EMAIL_LOGIN gets
					// the whole string uncut. Because "android_" is 8 characters, substring(0,15)
					// needs an ANDROID_ID of at least 7 characters.
					user.setUsername(("android_"+Settings.Secure.getString(activity.getContentResolver(),Settings.Secure.ANDROID_ID)).substring(0,15));
					editor = prefs.edit();
					editor.putString(
							"PREF_USER",
							("android_"+Settings.Secure.getString(activity.getContentResolver(),Settings.Secure.ANDROID_ID)).substring(0,15));
							editor.putString(
									"PREF_EMAIL_LOGIN",
									("android_"+Settings.Secure.getString(activity.getContentResolver(),Settings.Secure.ANDROID_ID)));
							editor.commit();

				}
				
				    tvUsers[0].setText("Chào " +user.getUsername());
					tvUsers[2].setText(user.getExp());
					ImageLoader.display(imgUser,user.getAvatarUrl(), R.drawable.bg_defaul);
					imgDate.setVisibility(View.GONE);
					llKhach.setVisibility(View.VISIBLE);
					
					//check khong cho xem
					if (("0 ngày").contentEquals("0 ngày")) {
						tvTitle[0].setText("Bạn đang có ");
						DecimalFormat decimalFormat=new DecimalFormat("###,###,###");
						String xnx=prefs.getString("PREF_DEVICE_COIN", "0");
						// PREF_DEVICE_COIN is kept as a string. parseInt throws
						// NumberFormatException if it is not a plain integer. The grouping pattern
						// prints 1234567 as 1,234,567 in a locale that groups with commas.
						tvUsers[1].setText(decimalFormat.format(Integer.parseInt(xnx)));
						tvTitle[1].setText(" vnđ");
							
						} else {
							tvUsers[1].setText("0 ngày");
							tvTitle[0].setText("Còn");
							tvTitle[1].setText("xem phim miễn phí.");
						}
			}
	    
		// LAY ITEM DANG NHAP
	    LinearLayout laynewuser = (LinearLayout) view
				.findViewById(R.id.llmainuserNew);
	    // The listener removes itself after one tap, so the login panel opens search only once for
	    // each time this view is bound.
	    laynewuser.setOnClickListener(new LoginSearchClickListener(this, position, laynewuser));

		// view2 title
		ImageView imageBg = (ImageView) view.findViewById(R.id.imgMainTitle);
		TextView[] textBgs = { (TextView) view.findViewById(R.id.tvMaititle1),
				(TextView) view.findViewById(R.id.tvMaititle2)};
		

		// This one params object is shared by all four inner box frames (boxs) and by the
		// featured, parent, long-click and first-delete listeners, so a margin change made through
		// it reaches every frame that is then given it. frames are the outer slots, which get
		// visibility and click handling.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(5, 5, 5, 5);

		// lay frame nen view3,4,5,6
		final FrameLayout[] frames = { 
				(FrameLayout) view.findViewById(R.id.llview1),
				(FrameLayout) view.findViewById(R.id.llview2),
				(FrameLayout) view.findViewById(R.id.llview3),
				(FrameLayout) view.findViewById(R.id.llview4) };

		// view3-6 box

		final FrameLayout[] boxs = { (FrameLayout) view.findViewById(R.id.llFrameview1),
				(FrameLayout) view.findViewById(R.id.llFrameview2),
				(FrameLayout) view.findViewById(R.id.llFrameview3),
				(FrameLayout) view.findViewById(R.id.llFrameview4) };

		final TextView[] tv = { (TextView) view.findViewById(R.id.tvMaintitleView1),
				(TextView) view.findViewById(R.id.tvMaintitleView2),
				(TextView) view.findViewById(R.id.tvMaintitleView3),
				(TextView) view.findViewById(R.id.tvMaintitleView4) };
		
		final Button[] btndelete = { (Button) view.findViewById(R.id.btnDeleteView1),
				(Button) view.findViewById(R.id.btnDeleteView2),
				(Button) view.findViewById(R.id.btnDeleteView3),
				(Button) view.findViewById(R.id.btnDeleteView4) };
				
		ImageView[] image = { (ImageView) view.findViewById(R.id.imgBoxview1),
				(ImageView) view.findViewById(R.id.imgBoxview2),
				(ImageView) view.findViewById(R.id.imgBoxview3),
				(ImageView) view.findViewById(R.id.imgBoxview4) };

		ImageHolder[] holder = new ImageHolder[4];

		LinearLayout[] seemore = new LinearLayout[6];
		seemore[0] = (LinearLayout) view.findViewById(R.id.lladmore1);
		seemore[1] = (LinearLayout) view.findViewById(R.id.lladmore2);
		seemore[2] = (LinearLayout) view.findViewById(R.id.lladmore3);
		seemore[3] = (LinearLayout) view.findViewById(R.id.lladmore4);

		// count is the number of boxes on this page and bounds the slot loops, so it must be at
		// most 4 for frames[i] to stay in range. _count is the number of pages.
		final int count = page.getCount();
		final int _count = items.size();

		// With no films, the banner keeps whatever the recycled view last showed and no banner
		// listener is attached in this call.
		if (films.size() > 0)
		{
			// Example: featuredIndex 4 with three films selects films.get(1), since 4 % 3 is 1.
			textBgs[0].setText(((Film) films.get(featuredIndex % films.size())).getTitle());
			textBgs[1].setText(((Film) films.get(featuredIndex % films.size())).getTitleEn());
			ImageLoader.display(imageBg,((Film) films.get(featuredIndex % films.size())).getThumb(), R.drawable.reloader);

			FrameLayout mainfilm = (FrameLayout) view
					.findViewById(R.id.llframeMainfilm);
			// boxs is passed rather than frames, so a tap in edit mode resizes the inner box
			// frames.
			mainfilm.setOnClickListener(new FeaturedFilmClickListener(this, params, boxs, position));
		}
	
		Button searchbutton = (Button) view.findViewById(R.id.item_btnSearch);
		searchbutton.setOnClickListener(new SearchButtonClickListener(this, position, searchbutton));

		ImageView item_btnsetting = (ImageView) view
				.findViewById(R.id.item_btnsetting);
		item_btnsetting.setOnClickListener(new SupportButtonClickListener(this));

		ImageView item_btnRefresh = (ImageView) view
				.findViewById(R.id.item_btnRefresh);
		item_btnRefresh.setOnClickListener(new RefreshClickListener(this));

		// The box loop below replaces this listener whenever the page has at least one box, so it
		// only stays on pages with no boxes.
		parent1.setOnClickListener(new ParentClickListener(this, params, boxs, position));

		final int _size = _count;
		for (int i = 0; i < count; i++)
		{
			frames[i].setVisibility(FrameLayout.VISIBLE);
			tv[i].setText(((BoxItem) page.getItems().get(i)).getName());
			
			holder[i] = holderFactory.getHolder(((BoxItem) page.getItems().get(i))
					.getThumb());

			// loadInto is given only the view, so this box's holder goes to it as the view's tag,
			// which is set just before the call.
			image[i].setTag(holder[i]);
			
			MainActivity.getImageLoader().getLoadStrategy().loadInto(image[i]);
			
			// Each pass sets all four boxes and all four delete buttons, so the result is the same
			// no matter how many boxes the page has.
			if (editMode)
			{
				params.setMargins(8, 8, 8, 8);
				boxs[0].setLayoutParams(params);
				boxs[1].setLayoutParams(params);
				boxs[2].setLayoutParams(params);
				boxs[3].setLayoutParams(params);

				btndelete[0].setVisibility(View.VISIBLE);
				btndelete[1].setVisibility(View.VISIBLE);
				btndelete[2].setVisibility(View.VISIBLE);
				btndelete[3].setVisibility(View.VISIBLE);

			} else {
				resetItemLayout(params, boxs, btndelete);
			}

			parent1.setOnClickListener(new ItemClickListener(this, position));
			// A long press on any filled slot switches the whole page into edit layout.
			frames[i].setOnLongClickListener(new SlotLongClickListener(this, params, boxs, btndelete, position));
		}

		for (int i = count; i < 4; i++)
			frames[i].setVisibility(FrameLayout.INVISIBLE);

		final LinearLayout llmainuser = (LinearLayout) view
				.findViewById(R.id.llmainuser);
		LinearLayout llmainuserNew = (LinearLayout) view
				.findViewById(R.id.llmainuserNew);
		final LinearLayout llmainpage1 = (LinearLayout) view
				.findViewById(R.id.llmainpage1);

		// Only the first page shows the user panels. Other pages remove llmainuser but keep the
		// space of llmainuserNew by making it INVISIBLE.
		if (position == 0)
		{
			llmainuser.setVisibility(View.VISIBLE);
			llmainuserNew.setVisibility(View.VISIBLE);
			llmainpage1.setVisibility(View.GONE);

		} else
		{
			llmainuser.setVisibility(View.GONE);
			llmainuserNew.setVisibility(View.INVISIBLE);
			llmainpage1.setVisibility(View.VISIBLE);
		}
		// Each slot listener gets the page count _size and the box count, which it uses when
		// tapped to decide between opening search and opening detail.
		frames[0].setOnClickListener(new SlotOneClickListener(this, position, _size, count, frames, page));
		frames[1].setOnClickListener(new SlotTwoClickListener(this, position, _size, count, frames, page));
		frames[2].setOnClickListener(new SlotThreeClickListener(this, position, _size, count, frames, page));
		frames[3].setOnClickListener(new SlotFourClickListener(this, position, _size, count, frames, page));
		// Only the first delete button gets both counts, so it can keep the last box of a one-page
		// list.
		btndelete[0].setOnClickListener(new FirstBoxButtonClickListener(this, _size, count, params, boxs, btndelete, page, position));
		btndelete[1].setOnClickListener(new SecondBoxButtonClickListener(this, page, position));
		btndelete[2].setOnClickListener(new ThirdBoxButtonClickListener(this, page, position));
		btndelete[3].setOnClickListener(new FourthBoxButtonClickListener(this, page, position));

		// XU LY BTN SEEMORE
		for (int i = 0; i < 4; i++)
			seemore[i].setVisibility(LinearLayout.GONE);

		// On the last page, the final box slot shows its see-more panel and hides its delete
		// button. For example, 3 boxes on page 5 of 5 shows seemore[2] and hides btndelete[2]. The
		// last page must hold at least one box, because a count of 0 would index -1.
		if (position == _size - 1)
		{
			seemore[count - 1].setVisibility(LinearLayout.VISIBLE);
			btndelete[count - 1].setVisibility(Button.GONE);
		}

		for (int i = count; i < 4; i++)
			frames[i].setVisibility(FrameLayout.INVISIBLE);

		return view;
	}

	/**
	 * Opens the search screen for the given page with request code 11, as SlotTwoClickListener
	 * does for the last box of the last page.
	 */
	final void openSearch(int position)
	{
		Intent intent = new Intent(activity, SearchActivity.class);
		intent.putExtra("PutPosition", position);
		intent.putExtra("activity", "one");
		activity.startActivityForResult(intent, activity.REQUEST_SEARCH);
	}

	/**
	 * Opens the detail screen for box index of page with request code 12, so index must be below
	 * page.getItems().size().
	 */
	final void openItem(BoxPage page, int index)
	{
		Intent intent = new Intent(activity, FlipviewDetailActivity.class);
		// Each extra reads page.getItems().get(index) again. The slot listeners send the same keys
		// for their own fixed index.
		intent.putExtra("boxID", ((BoxItem) page.getItems().get(index)).getId());
		intent.putExtra("boxType", ((BoxItem) page.getItems().get(index)).getType());
		intent.putExtra("boxName", ((BoxItem) page.getItems().get(index)).getName());
		intent.putExtra("boxThumb", ((BoxItem) page.getItems().get(index)).getThumb());
		intent.putExtra("boxExist", ((BoxItem) page.getItems().get(index)).getExist());
		activity.startActivityForResult(intent, activity.REQUEST_FILM_DETAIL);
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * Puts a page back in normal layout: 5-pixel margins on all four frames and every delete
	 * button GONE. It is static and works only on the arrays it is given, so listeners call it
	 * without an adapter instance.
	 */
	static void resetItemLayout(final LinearLayout.LayoutParams params,
			final FrameLayout[] frames, final Button[] btndelete)
	{
		params.setMargins(5, 5, 5, 5);
		frames[0].setLayoutParams(params);
		frames[1].setLayoutParams(params);
		frames[2].setLayoutParams(params);
		frames[3].setLayoutParams(params);

		btndelete[0].setVisibility(View.GONE);
		btndelete[1].setVisibility(View.GONE);
		btndelete[2].setVisibility(View.GONE);
		btndelete[3].setVisibility(View.GONE);
	}
}

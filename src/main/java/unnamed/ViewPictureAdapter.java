package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.sohaphim.R;
import mobile.sohaphim.ViewPictureActivity;
import vcc.mobile.sohaphim.object.ImageUrls;

/**
 * Shows a list of ImageUrls as full-size picture pages for ViewPictureActivity. Every row shows
 * the same title given at construction and loads the picture's large URL through the activity's
 * shared cache. Each row also has a back button that finishes the activity.
 */
public final class ViewPictureAdapter extends ArrayAdapter {
	int itemLayout;
	ViewPictureActivity activity;

	/**
	 * The inflater is static, so it is shared by all instances and replaced when a new adapter is
	 * built.
	 */
	private static LayoutInflater inflater = null;
	private ArrayList items;
	String title;
	private ImageHolderFactory holderFactory;

	public ViewPictureAdapter(final ViewPictureActivity activity, final ArrayList items, final String title) {
		super(activity, R.layout.itemviewpicture, items);
		this.activity = activity;
		this.itemLayout = R.layout.itemviewpicture;
		this.items = items;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.title = title;
		holderFactory = ImageHolderFactory.create(activity, R.drawable.reload_big);
	}

	@Override
	public final View getView(final int position, final View view, final ViewGroup parent) {
		ImageUrls picture = (ImageUrls) this.items.get(position);
		View v = view;
		if(v == null) {
			v = inflater.inflate(R.layout.itemviewpicture, null);
		}

		TextView textView = (TextView) v.findViewById(R.id.itempicturetitle);
		textView.setText(title);
		ImageView img = (ImageView) v.findViewById(R.id.imgviewpicture);
		// The large URL is used, not the thumbnail, and the holder is put in the tag before the
		// load strategy gets the view.
		img.setTag(holderFactory.getHolder(picture.getLargeUrl()));
		ViewPictureActivity.getSharedCache().getLoadStrategy().loadInto(img);
		ImageView btnBack = (ImageView) v.findViewById(R.id.item_btnBack);
		// A new listener is attached on each getView call, so a recycled row's old listener is
		// replaced and not stacked.
		btnBack.setOnClickListener(new CloseActivityClickListener(this));
		return v;
	}


}

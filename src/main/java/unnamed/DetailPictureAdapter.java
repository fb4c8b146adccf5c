/*
 * Shows a list of ImageUrls as picture rows for DetailActivity. getView reuses a recycled row when
 * one is given, or else inflates item_picturefilm. It then tags the row's image with a holder
 * built from the picture URL by a factory set up with the reload_big placeholder, and hands the
 * view to DetailActivity's shared loader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import mobile.sohaphim.DetailActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.ImageUrls;

public final class DetailPictureAdapter extends ArrayAdapter {
	int itemLayout;
	DetailActivity activity;

	/**
	 * The inflater is static, so each new adapter replaces it for every instance of this class.
	 */
	private static LayoutInflater inflater = null;
	private ArrayList items;
	private ImageHolderFactory holderFactory;

	public DetailPictureAdapter(final DetailActivity activity, final ArrayList items) {
		super(activity, R.layout.item_picturefilm, items);
		this.activity = activity;
		this.itemLayout = R.layout.item_picturefilm;
		this.items = items;
		inflater = (LayoutInflater) activity.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
		holderFactory = ImageHolderFactory.create(activity, R.drawable.reload_big);
	}

	@Override
	public final View getView(final int position, final View view, final ViewGroup parent) {
		ImageUrls picture = (ImageUrls) this.items.get(position);
		View v = view;
		if(v == null) {
			v = inflater.inflate(R.layout.item_picturefilm, null);
		}

		ImageView img = (ImageView) v.findViewById(R.id.item_imgfilm1);
		img.setTag(holderFactory.getHolder(picture.getUrl().toString()));

		// loadInto gets only the view, so the holder has to be in its tag before this call.
		DetailActivity.getImageLoader().getLoadStrategy().loadInto(img);
		return v;
	}
}

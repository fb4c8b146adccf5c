/*
 * Turns a list of ImageUrls into picture rows. Each row reuses or inflates item_picturefilm and
 * tags its ImageView with a holder from a factory built with a reload placeholder. It then hands
 * the view to the activity's shared image loader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import mobile.sohaphim.DetailXlargeActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.ImageUrls;

public final class FilmPictureAdapter extends ArrayAdapter <ImageUrls>
{
	private ArrayList items;
	/**
	 * Static, so all instances share one inflater, and each constructor call replaces it.
	 */
	private static LayoutInflater inflater = null;
	DetailXlargeActivity activity;
	int layoutId;
	private ImageHolderFactory holderFactory;	

	public FilmPictureAdapter(DetailXlargeActivity activity, ArrayList items)
	{
		super(activity, R.layout.item_picturefilm, items);
		this.activity = activity;
		this.layoutId = R.layout.item_picturefilm;
		this.items = items;
		// set inflater
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Để load ảnh và cho cache, gồm 2 tham số: context, id image ko tồn tại
		holderFactory = ImageHolderFactory.create(activity, R.drawable.reload_big);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageUrls i = (ImageUrls) items.get(position);

		View vi = convertView;

		if (vi == null)
			vi = inflater.inflate(R.layout.item_picturefilm, null);

		ImageView imageView = (ImageView) vi.findViewById(R.id.item_imgfilm1);	
		
		// Set on every call so a recycled row carries this position's holder. loadInto then gets
		// only the view, so the tag must come first.
		imageView.setTag(holderFactory.getHolder(i.getUrl().toString()));
		DetailXlargeActivity.getImageLoader().getLoadStrategy().loadInto(imageView);			
		return vi;
	}
}

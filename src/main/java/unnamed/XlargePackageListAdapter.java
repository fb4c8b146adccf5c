/*
 * Binds PackageItem rows for SearchXlargeActivity with the same layout, field mapping and image
 * holder setup as PackageListAdapter. Each getView call reuses a recycled row view when one is
 * given. It then overwrites every text and the image tag, and passes the image view to the load
 * strategy of the activity's static image loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.sohaphim.R;
import mobile.sohaphim.SearchXlargeActivity;
import vcc.mobile.sohaphim.object.PackageItem;

/**
 * Same rows as PackageListAdapter, but images go to the queue from
 * SearchXlargeActivity.getImageLoader().
 */
public final class XlargePackageListAdapter extends ArrayAdapter
{

    public XlargePackageListAdapter(SearchXlargeActivity searchActivity, ArrayList list)
    {
        super(searchActivity, R.layout.item_allgoicuoc, list);
        activity = searchActivity;
        layoutId = R.layout.item_allgoicuoc;
        items = list;
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE; the static field it fills is
        // shared by all instances of this class.
        inflater = (LayoutInflater)searchActivity.getSystemService("layout_inflater");
        holderFactory = ImageHolderFactory.create(searchActivity, R.drawable.reload_big);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup)
    {
        final PackageItem movie = (PackageItem)items.get(position);
        ImageView image;
        if(convertView == null)
            convertView = inflater.inflate(R.layout.item_allgoicuoc, null);
        final TextView tv[] = new TextView[4];
        tv[0] = (TextView)convertView.findViewById(R.id.tvItem1);
        tv[1] = (TextView)convertView.findViewById(R.id.tvItem2);
        tv[2] = (TextView)convertView.findViewById(R.id.tvItem3);
        tv[3] = (TextView)convertView.findViewById(R.id.tvItem4);
        image = (ImageView)convertView.findViewById(R.id.imgItem1);
        // The title lands in tvItem4 while details 0 to 2 fill tvItem1 to tvItem3, so each
        // PackageItem must supply at least three details.
        tv[3].setText(movie.getTitle());
        tv[0].setText(movie.getDetails()[0]);
        tv[1].setText(movie.getDetails()[1]);
        tv[2].setText(movie.getDetails()[2]);
        // Every call replaces the tag, so a reused row never keeps the previous item's holder.
        image.setTag(holderFactory.getHolder(movie.getImageUrl()));
        SearchXlargeActivity.getImageLoader().getLoadStrategy().loadInto(image);
        return convertView;
    }

    SearchXlargeActivity activity;
    int layoutId;
    private ArrayList items;
    private ImageHolderFactory holderFactory;
    private static LayoutInflater inflater = null;

}

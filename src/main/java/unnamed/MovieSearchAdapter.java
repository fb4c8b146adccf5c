package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.sohaphim.R;
import mobile.sohaphim.SearchActivity;
import vcc.mobile.sohaphim.object.BoxItem;

/**
 * Search result rows, each with a title, a queued poster image and an add button.
 */
public final class MovieSearchAdapter extends ArrayAdapter
{

    public MovieSearchAdapter(SearchActivity searchActivity, ArrayList list, boolean addEnabled)
    {
        super(searchActivity, R.layout.itemphim, list);
        activity = searchActivity;
        layoutId = R.layout.itemphim;
        items = list;
        // inflater is static, so every new adapter overwrites the one that all instances use.
        inflater = (LayoutInflater)searchActivity.getSystemService("layout_inflater");
        showAddButton = addEnabled;
        favorites = new FilmDatabase(searchActivity);
        imageLoader = ImageHolderFactory.create(searchActivity, R.drawable.reload_big);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup)
    {
        final BoxItem box = (BoxItem)items.get(position);
        ImageView image;
        ImageView line, addButton;
        if(convertView == null)
            convertView = inflater.inflate(R.layout.itemphim, null);
        ((TextView)convertView.findViewById(R.id.item_tvphim)).setText(box.getName());
        image = (ImageView)convertView.findViewById(R.id.item_imgphim);
        // The holder is set as the tag before the view is queued, so the queued view already
        // carries it.
        image.setTag(imageLoader.getHolder(box.getThumb()));
        SearchActivity.getAppContainer().getLoadStrategy().loadInto(image);
        addButton = (ImageView)convertView.findViewById(R.id.item_phimadd);
        line = (ImageView)convertView.findViewById(R.id.imgLine);
        // The divider is GONE (8) only under the last row. A recycled view must be set back to
        // VISIBLE (0) on every call.
        if(position == -1 + items.size())
            line.setVisibility(8);
        else
            line.setVisibility(0);
        // The add button is INVISIBLE (4), keeping its space, when adding is off or the box is
        // already saved.
        if(!showAddButton)
            addButton.setVisibility(4);
        else
        if(favorites.hasHomeBox(box))
            addButton.setVisibility(4);
        else
            addButton.setVisibility(0);
        addButton.setOnClickListener(new AddFilmClickListener2(this, addButton, box));
        favorites.close();
        return convertView;
    }

    SearchActivity activity;
    int layoutId;
    private ArrayList items;
    boolean showAddButton;
    FilmDatabase favorites;
    private ImageHolderFactory imageLoader;
    private static LayoutInflater inflater = null;

}

/*
 * getView fills each itemphim row from a BoxItem: the name, a thumbnail queued with
 * SearchActivity's shared loader, a divider, and an add button. The button shows only if
 * showAddButton is set and FilmDatabase does not yet hold the box. Its AddBoxClickListener writes
 * through favorites and calls back into activity. The database helper is closed at the end of
 * every getView call.
 */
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
import mobile.sohaphim.SearchActivity;
import vcc.mobile.sohaphim.object.BoxItem;

/**
 * Category box rows (channels, genres, countries), each with a name, a queued thumbnail and an add button.
 */
public final class BoxListAdapter extends ArrayAdapter
{

    public BoxListAdapter(SearchActivity searchActivity, ArrayList list, boolean addEnabled)
    {
        // ArrayAdapter receives the same list, so getCount follows items, and list changes show
        // after notifyDataSetChanged.
        super(searchActivity, R.layout.itemphim, list);
        activity = searchActivity;
        // Stored only; getView inflates R.layout.itemphim directly.
        layoutId = R.layout.itemphim;
        items = list;
        // inflater is static, so every new adapter overwrites the one that all instances use.
        inflater = (LayoutInflater)searchActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When false, the button is hidden on every row whatever the database holds.
        showAddButton = addEnabled;
        favorites = new FilmDatabase(searchActivity);
        holderFactory = ImageHolderFactory.create(searchActivity, R.drawable.reload_big);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup)
    {
        // Every element must be a BoxItem, or this cast throws ClassCastException.
        final BoxItem box = (BoxItem)items.get(position);
        ImageView image;
        ImageView line, addButton;
        // Only a null convertView is inflated, with no parent, so layout params from the XML root
        // are not applied.
        if(convertView == null)
            convertView = inflater.inflate(R.layout.itemphim, null);
        ((TextView)convertView.findViewById(R.id.item_tvphim)).setText(box.getName());
        image = (ImageView)convertView.findViewById(R.id.item_imgphim);
        // The holder is set as the tag before the view is queued, so the queued view already
        // carries it.
        image.setTag(holderFactory.getHolder(box.getThumb()));
        SearchActivity.getImageLoader().getLoadStrategy().loadInto(image);
        addButton = (ImageView)convertView.findViewById(R.id.item_phimadd);
        line = (ImageView)convertView.findViewById(R.id.imgLine);
        // The divider is GONE only under the last row. A recycled view must be set back to
        // VISIBLE on every call.
        if(position == -1 + items.size())
            line.setVisibility(View.GONE);
        else
            line.setVisibility(View.VISIBLE);
        // The add button is INVISIBLE, keeping its space, when adding is off or the box is
        // already saved.
        if(!showAddButton)
            addButton.setVisibility(View.INVISIBLE);
        else
        if(favorites.hasHomeBox(box))
            addButton.setVisibility(View.INVISIBLE);
        else
            addButton.setVisibility(View.VISIBLE);
        // Rebinding a recycled row sets a fresh listener, so a tap acts on the box now shown.
        addButton.setOnClickListener(new AddBoxClickListener(this, addButton, box));
        // Closed after this row's hasHomeBox check; the next row and AddBoxClickListener use the
        // same helper object again.
        favorites.close();
        return convertView;
    }

    SearchActivity activity;
    int layoutId;
    private ArrayList items;
    boolean showAddButton;
    FilmDatabase favorites;
    private ImageHolderFactory holderFactory;
    private static LayoutInflater inflater = null;

}

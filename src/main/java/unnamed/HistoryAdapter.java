/*
 * Builds one list row per HistoryPage, each showing a page counter and up to two film panels with
 * a title, an English title and a cover image. getView fills the panels from the page's FilmItem
 * list and queues each cover through HistoryActivity's image loader. It then wires click listeners
 * that keep a reference to this adapter, so they can start activities from its activity field. The
 * inflater field is static, so every instance uses the one set by the most recently built adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.sohaphim.HistoryActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.HistoryPage;
import vcc.mobile.sohaphim.object.FilmItem;

public final class HistoryAdapter extends ArrayAdapter
{

    /**
     * getView reads rows from items, which is the same list handed to ArrayAdapter, so the row
     * count and the row contents come from one list.
     */
    public HistoryAdapter(HistoryActivity historyActivity, ArrayList list)
    {
        super(historyActivity, R.layout.itemhistory, list);
        activity = historyActivity;
        layoutId = R.layout.itemhistory;
        items = list;
        inflater = (LayoutInflater)historyActivity.getSystemService("layout_inflater");
        holderFactory = ImageHolderFactory.create(historyActivity, R.drawable.reload_big);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup)
    {
        // Each page needs at least one FilmItem, since the first panel always reads index 0.
        final HistoryPage entry = (HistoryPage)items.get(position);
        final LinearLayout fmhoz[];
        final TextView tvText[][];
        final Button btnPlay[];
        final ImageView imgFlip[];
        ImageHolder bm;
        if(convertView == null)
            convertView = inflater.inflate(R.layout.itemhistory, null);
        TextView textview1 = (TextView)convertView.findViewById(R.id.item_tvpageh);
        // The counter is one-based over the whole list: position 0 of 5 rows shows 1/5.
        StringBuilder stringbuilder = (new StringBuilder(String.valueOf(1 + position))).append("/");
        textview1.setText(stringbuilder.append(items.size()).toString());
        fmhoz = new LinearLayout[2];
        fmhoz[0] = (LinearLayout)convertView.findViewById(R.id.lldetailview1);
        fmhoz[1] = (LinearLayout)convertView.findViewById(R.id.lldetailview2);
        // For panel i, tvText[i][0] holds the title and tvText[i][1] the English title.
        tvText = new TextView[2][2];
        tvText[0] = new TextView[2];
        tvText[0][0] = (TextView)convertView.findViewById(R.id.tvdetailText11);
        tvText[0][1] = (TextView)convertView.findViewById(R.id.tvdetailText12);
        tvText[1] = new TextView[2];
        tvText[1][0] = (TextView)convertView.findViewById(R.id.tvdetailText21);
        tvText[1][1] = (TextView)convertView.findViewById(R.id.tvdetailText22);
        btnPlay = new Button[2];
        btnPlay[0] = (Button)convertView.findViewById(R.id.btnitemPlay1);
        btnPlay[1] = (Button)convertView.findViewById(R.id.btnitemlPlay2);
        imgFlip = new ImageView[2];
        imgFlip[0] = (ImageView)convertView.findViewById(R.id.imgdetailflip1);
        imgFlip[1] = (ImageView)convertView.findViewById(R.id.imgdetailflip2);
        // 0 is View.VISIBLE; it is set on each call so a reused view always shows the first panel.
        fmhoz[0].setVisibility(0);
        tvText[0][0].setText(((FilmItem)entry.getItems().get(0)).getTitle());
        tvText[0][1].setText(((FilmItem)entry.getItems().get(0)).getTitleEn());
        // The holder goes on the view's tag just before loadInto is handed that same view.
        bm = holderFactory.getHolder(((FilmItem)entry.getItems().get(0)).getImageUrl());
        imgFlip[0].setTag(bm);
        HistoryActivity.getImageLoader().getLoadStrategy().loadInto(imgFlip[0]);
        // Only a count of exactly 2 fills the second panel; any other count hides it.
        if(entry.getCount() == 2)
        {
            fmhoz[1].setVisibility(0);
            tvText[1][0].setText(((FilmItem)entry.getItems().get(1)).getTitle());
            tvText[1][1].setText(((FilmItem)entry.getItems().get(1)).getTitleEn());
            bm = holderFactory.getHolder(((FilmItem)entry.getItems().get(1)).getImageUrl());
            imgFlip[1].setTag(bm);
            HistoryActivity.getImageLoader().getLoadStrategy().loadInto(imgFlip[1]);
        } else
        {
            // 4 is View.INVISIBLE, which keeps the panel's space in the row; setting it here also
            // clears a second panel left visible by a reused view.
            fmhoz[1].setVisibility(4);
        }
        ((ImageView)convertView.findViewById(R.id.item_btnBack)).setOnClickListener(new HistoryBackClickListener(this));
        ((ImageView)convertView.findViewById(R.id.item_btnSearch)).setOnClickListener(new ShowSearchClickListener(this, position));
        // New listeners are made on every call and replace those from an earlier binding of a
        // reused view; the second-panel listener is attached even when that panel is hidden.
        fmhoz[0].setOnClickListener(new OpenFirstFilmClickListener(this, entry));
        fmhoz[1].setOnClickListener(new OpenSecondFilmClickListener(this, entry));
        return convertView;
    }

    HistoryActivity activity;
    int layoutId;
    private ArrayList items;
    private ImageHolderFactory holderFactory;
    /**
     * Static and reassigned by each constructor, so the latest adapter's inflater serves all
     * instances.
     */
    private static LayoutInflater inflater = null;

}

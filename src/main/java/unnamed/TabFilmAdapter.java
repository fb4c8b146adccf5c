/*
 * Shows a list of Episode objects as single-line rows from the itemtapfilm layout. getView reuses
 * a recycled row or inflates one, and writes the episode's name into tvitemTapphim.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.Episode;

public final class TabFilmAdapter extends ArrayAdapter {
	int itemLayout;
	Activity activity;

	/**
	 * The inflater is static, so it holds the context of the most recently built adapter.
	 */
	private static LayoutInflater inflater = null;
	private ArrayList items;

	public TabFilmAdapter(final Activity activity, final ArrayList items2) {
		super(activity, R.layout.itemtapfilm, items2);
		this.activity = activity;
		this.itemLayout = R.layout.itemtapfilm;
		this.items = items2;
		inflater = (LayoutInflater) activity.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(final int position, final View view, final ViewGroup parent) {
		// The cast assumes that every element of the list is an Episode.
		Episode episode = (Episode) this.items.get(position);
		View v = view;
		if(v == null) {
			v = inflater.inflate(R.layout.itemtapfilm, null);
		}

		TextView vi = (TextView) v.findViewById(R.id.tvitemTapphim);
		vi.setText(episode.getName());
		return v;
	}
}

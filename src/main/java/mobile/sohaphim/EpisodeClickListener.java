/*
 * When an episode is picked in the tablet detail list, the given layout is hidden. The title then
 * shows that episode's name, the counter shows "/" plus the episode count, and the free note is
 * shown only for the first episode.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class EpisodeClickListener implements AdapterView.OnItemClickListener {
	final DetailXlargeActivity activity;
	private final LinearLayout layout;
	private final TextView titleView;
	private final TextView pageCounter;
	private final TextView freeNote;

	EpisodeClickListener(DetailXlargeActivity activity, LinearLayout layout,
			TextView titleView, TextView pageCounter, TextView freeNote) {
		this.activity = activity;
		this.layout = layout;
		this.titleView = titleView;
		this.pageCounter = pageCounter;
		this.freeNote = freeNote;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		layout.setVisibility(LinearLayout.GONE);
		// position indexes activity.episodes directly, so the adapter must list episodes in that
		// list's order.
		titleView.setText(activity.episodes.get(position).getName());
		pageCounter.setText("/" + activity.episodes.size());
		// Position 0 keeps freeNote visible; for example, position 2 makes it INVISIBLE, which
		// keeps its space in the layout.
		if (position > 0) {
			freeNote.setVisibility(TextView.INVISIBLE);
		} else {
			freeNote.setVisibility(TextView.VISIBLE);
		}
	}
}

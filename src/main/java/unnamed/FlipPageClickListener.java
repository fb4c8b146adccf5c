package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import vcc.mobile.sohaphim.object.BoxPage;

/**
 * Handles a tap on one page of the flip view.
 */
final class FlipPageClickListener implements View.OnClickListener {
	final FlipViewAdapter host;
	private final int position;
	private final int total;
	private final int pagesLeft;
	private final FrameLayout[] layouts;
	private final BoxPage item;

	FlipPageClickListener(FlipViewAdapter host, final int position, final int total, final int pagesLeft, final FrameLayout[] layouts, final BoxPage item) {
		this.host = host;
		this.position = position;
		this.total = total;
		this.pagesLeft = pagesLeft;
		this.layouts = layouts;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// In edit mode a tap leaves edit mode by reloading this page; it never opens anything.
		if(host.editMode) {
			host.activity.loadHome(position, false);
			return;
		}

		// Opens the search only when it is the last one and pagesLeft is 1; that layout's listener
		// is then dropped. Any other tap opens the item.
		if(position == total - 1 && pagesLeft - 1 == 0) {
			host.openSearch(position);
			layouts[0].setOnClickListener(null);
		} else {
			this.host.openItem(item, 0);
		}
	}
}

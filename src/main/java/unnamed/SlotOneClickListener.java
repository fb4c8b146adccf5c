/*
 * Tap handler for the first slot of a FlipViewAdapter home page. It chooses between reload, search
 * and opening the page's BoxPage at index 0, reading host.editMode at click time. total and count
 * are fixed when the listener is built.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import vcc.mobile.sohaphim.object.BoxPage;

/**
 * Tap handler for slot index 0.
 */
final class SlotOneClickListener implements View.OnClickListener {
	final FlipViewAdapter host;
	private final int position;
	private final int total;
	private final int count;
	private final FrameLayout[] layouts;
	private final BoxPage item;

	SlotOneClickListener(FlipViewAdapter host, final int position, final int total, final int count, final FrameLayout[] layouts, final BoxPage item) {
		this.host = host;
		this.position = position;
		this.total = total;
		this.count = count;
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

		// Opens the search only on the last page when it holds a single box; that layout's listener
		// is then dropped. Any other tap opens the item.
		if(position == total - 1 && count - 1 == 0) {
			host.openSearch(position);
			// Only layouts[0] is cleared, so later taps on that slot do nothing until a listener
			// is set again.
			layouts[0].setOnClickListener(null);
		} else {
			this.host.openItem(item, 0);
		}
	}
}

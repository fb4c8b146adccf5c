package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import vcc.mobile.sohaphim.object.BoxPage;

final class FirstSlotClickListener implements View.OnClickListener
{
	final FlipMainAdapter controller;
	private final int position;
	private final int total;
	private final int remaining;
	private final BoxPage list;
	private final FrameLayout[] layouts;

	FirstSlotClickListener(FlipMainAdapter controller, int index, int total, int remaining,
			FrameLayout[] layouts, BoxPage group)
	{
		this.controller = controller;
		this.position = index;
		this.total = total;
		this.remaining = remaining;
		this.layouts = layouts;
		this.list = group;
	}

	@Override
	public final void onClick(View v)
	{
		// In edit mode a tap only reloads home at this position.
		if (this.controller.editMode)
		{
			this.controller.activity.loadHome(position, false);
			return;
		}
		// For the last position with one remaining, e.g. total 5, position 4, remaining 1, the
		// search screen opens and layout 0 stops responding.
		if (position == total - 1 && remaining - 1 == 0)
		{
			FlipMainAdapter.openSearch(this.controller, position);
			this.layouts[0].setOnClickListener(null);
			return;
		}
		// Otherwise box 0 of the group opens.
		FlipMainAdapter.openBoxDetail(this.controller, this.list, 0);
	}
}

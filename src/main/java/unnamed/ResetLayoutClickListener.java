/*
 * Clicking applies 20-pixel margins to ten frame layouts through one shared params object and
 * calls loadHome for the stored position with false, without touching any buttons.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

final class ResetLayoutClickListener implements View.OnClickListener
{
	final FlipMainAdapter controller;
	private final int position;
	private final FrameLayout.LayoutParams params;
	private final FrameLayout[] layouts;

	ResetLayoutClickListener(FlipMainAdapter controller, FrameLayout.LayoutParams params,
			FrameLayout[] layouts, int index)
	{
		this.controller = controller;
		this.params = params;
		this.layouts = layouts;
		this.position = index;
	}

	@Override
	public final void onClick(View v)
	{
		// The array needs at least ten entries. The margins change on the shared object, so every
		// layout holding it moves at once.
		this.params.setMargins(20, 20, 20, 20);
		this.layouts[0].setLayoutParams(this.params);
		this.layouts[1].setLayoutParams(this.params);
		this.layouts[2].setLayoutParams(this.params);
		this.layouts[3].setLayoutParams(this.params);
		this.layouts[4].setLayoutParams(this.params);
		this.layouts[5].setLayoutParams(this.params);
		this.layouts[6].setLayoutParams(this.params);
		this.layouts[7].setLayoutParams(this.params);
		this.layouts[8].setLayoutParams(this.params);
		this.layouts[9].setLayoutParams(this.params);
		this.controller.activity.loadHome(position, false);
	}
}

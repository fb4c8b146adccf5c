/*
 * On a long press, gives ten frame layouts 20-pixel margins through one shared params object,
 * shows ten buttons and calls loadHome for the stored position with true.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

final class LongPressShowButtonsListener implements View.OnLongClickListener
{
	final FlipMainAdapter controller;
	private final int position;
	/**
	 * One LayoutParams instance is shared by all ten layouts, so changing its margins changes
	 * every layout that holds it.
	 */
	private final FrameLayout.LayoutParams params;
	private final FrameLayout[] layouts;
	private final Button[] buttons;

	LongPressShowButtonsListener(FlipMainAdapter controller, FrameLayout.LayoutParams params,
			FrameLayout[] layouts, Button[] buttons, int index)
	{
		this.controller = controller;
		this.params = params;
		this.layouts = layouts;
		this.buttons = buttons;
		this.position = index;
	}

	@Override
	public final boolean onLongClick(View v)
	{
		// Both arrays must hold at least ten entries, or an ArrayIndexOutOfBoundsException is
		// thrown partway, after some layouts have already changed.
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
		this.buttons[0].setVisibility(View.VISIBLE);
		this.buttons[1].setVisibility(View.VISIBLE);
		this.buttons[2].setVisibility(View.VISIBLE);
		this.buttons[3].setVisibility(View.VISIBLE);
		this.buttons[4].setVisibility(View.VISIBLE);
		this.buttons[5].setVisibility(View.VISIBLE);
		this.buttons[6].setVisibility(View.VISIBLE);
		this.buttons[7].setVisibility(View.VISIBLE);
		this.buttons[8].setVisibility(View.VISIBLE);
		this.buttons[9].setVisibility(View.VISIBLE);
		this.controller.activity.loadHome(position, true);
		// Returning true consumes the long press, so the view's normal click is not also
		// delivered.
		return true;
	}
}

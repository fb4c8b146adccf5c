/*
 * Outside edit mode, a click starts FlipviewDetailActivity for a result, with a fixed box name and
 * empty id, type, thumb and exist extras. In edit mode it gives six layouts 20-pixel margins and
 * calls loadHome with false.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import mobile.sohaphim.FlipviewDetailActivity;
import mobile.sohaphim.R;

final class ViewDetailClickListener implements View.OnClickListener
{
	final FlipMainAdapter controller;
	private final int position;
	private final FrameLayout.LayoutParams params;
	private final FrameLayout[] layouts;

	ViewDetailClickListener(FlipMainAdapter controller, FrameLayout.LayoutParams params,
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
		if (!this.controller.editMode)
		{
			Intent intent = new Intent(this.controller.activity, FlipviewDetailActivity.class);
			intent.putExtra("boxName", "PHIM N\u1ed4I B\u1eacT");
			intent.putExtra("boxID", "");
			intent.putExtra("boxType", "");
			intent.putExtra("boxThumb", "");
			intent.putExtra("boxExist", "");
			// The result comes back to the activity tagged with REQUEST_FILM_DETAIL.
			this.controller.activity.startActivityForResult(intent, this.controller.activity.REQUEST_FILM_DETAIL);
			// Called right after starting the activity so the slide animation applies to that
			// transition.
			this.controller.activity.overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
			return;
		}
		// Only layouts 0 to 5 change here, so the array needs at least six entries.
		this.params.setMargins(20, 20, 20, 20);
		this.layouts[0].setLayoutParams(this.params);
		this.layouts[1].setLayoutParams(this.params);
		this.layouts[2].setLayoutParams(this.params);
		this.layouts[3].setLayoutParams(this.params);
		this.layouts[4].setLayoutParams(this.params);
		this.layouts[5].setLayoutParams(this.params);
		this.controller.activity.loadHome(position, false);
	}
}

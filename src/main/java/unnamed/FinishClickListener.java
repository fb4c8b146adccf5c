/*
 * Click handler that finishes the activity held by its FavouriteAdapterXlarge owner, closing that
 * screen.
 */
package unnamed;

import android.view.View;

final class FinishClickListener implements android.view.View.OnClickListener {

	FinishClickListener(FavouriteAdapterXlarge owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.finish();
	}

	final FavouriteAdapterXlarge owner;
}

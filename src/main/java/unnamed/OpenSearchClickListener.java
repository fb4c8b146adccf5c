/*
 * Click handler that starts SearchXlargeActivity for a result with request code 11 through its
 * owner's activity, passing the extra "activity" set to "two".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mobile.sohaphim.SearchXlargeActivity;

final class OpenSearchClickListener implements android.view.View.OnClickListener {

	OpenSearchClickListener(final FavouriteAdapterXlarge owner, final int index) {
		super();
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(owner.activity,
				SearchXlargeActivity.class);
		intent.putExtra("activity", "two");
		owner.activity.startActivityForResult(intent, 11);
		// index is used only in this console line; the started intent does not carry it.
		System.out.println((new StringBuilder(">>>>showSearch")).append(index)
				.toString());
	}

	final FavouriteAdapterXlarge owner;
	private final int index;
}

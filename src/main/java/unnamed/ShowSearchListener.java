/*
 * Opens the search screen from a favourites row, passing the string two under the key activity;
 * position is only printed to standard output.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mobile.sohaphim.FavouriteActivity;
import mobile.sohaphim.SearchActivity;

final class ShowSearchListener implements View.OnClickListener {
	final FavouriteAdapter adapter;
	private final int position;

	ShowSearchListener(final FavouriteAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final android.view.View view) {
		final Intent intent = new Intent(adapter.activity,
				SearchActivity.class);
		intent.putExtra("activity", "two");
		FavouriteActivity activity = adapter.activity;
		// The outcome comes back to the favourites activity's result handling under request code
		// 11.
		activity.startActivityForResult(intent, 11);
		System.out.println(">>>>showSearch" + position);
	}
}

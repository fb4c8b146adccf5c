/*
 * Click handler for FilmDetailAdapterXlarge that opens SearchXlargeActivity from the adapter's
 * FlipviewDetailActivity. Each tap builds a new intent. Unlike SearchButtonClickListenerXlarge it
 * stays attached, so repeated taps can start the screen more than once.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mobile.sohaphim.FlipviewDetailActivity;
import mobile.sohaphim.SearchXlargeActivity;

/**
 * Opens the search screen from a flip page.
 */
final class SearchClickListenerXlarge implements View.OnClickListener {
	final FilmDetailAdapterXlarge adapter;
	private final int position;

	SearchClickListenerXlarge(final FilmDetailAdapterXlarge adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity, SearchXlargeActivity.class);
		intent.putExtra("activity", "two");
		FlipviewDetailActivity activity = this.adapter.activity;
		// Started for a result with request code 11. The intent carries activity="two", and
		// position is only logged.
		activity.startActivityForResult(intent, 11);
		System.out.println(">>>>showSearch" + this.position);
	}
}

/*
 * Turns a tap on a search suggestion into a DetailActivity launch carrying the film's id and an
 * empty box name, started for a result with request code 13 so the answer returns to the search
 * screen.
 */
package mobile.sohaphim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vcc.mobile.sohaphim.object.FilmSearchItem;

final class SuggestionItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchActivity activity;

	SuggestionItemClickListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// The adapter must hold FilmSearchItem objects at every position; any other type throws
		// ClassCastException here.
		FilmSearchItem filmsearchitem = (FilmSearchItem)adapterview.getAdapter().getItem(i);
		Intent intent = new Intent(activity, DetailActivity.class);
		intent.putExtra("boxName", "");
		intent.putExtra("filmId", filmsearchitem.getId());
		activity.startActivityForResult(intent, 13);
	}
}

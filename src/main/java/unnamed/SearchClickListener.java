/*
 * Opens SearchActivity for a result with request code 11, tagging the intent with the extra
 * "activity" set to "two"; the row position is only printed to the console.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mobile.sohaphim.SearchActivity;

final class SearchClickListener implements View.OnClickListener {

    final FilmDetailAdapter adapter;
    private final int position;

    SearchClickListener(FilmDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent showSearch = new Intent(adapter.activity, SearchActivity.class);
        showSearch.putExtra("activity", "two");
        // The result arrives in the hosting activity's onActivityResult under request code 11.
        adapter.activity.startActivityForResult(showSearch, 11);
        System.out.println(">>>>showSearch" + position);
    }
}

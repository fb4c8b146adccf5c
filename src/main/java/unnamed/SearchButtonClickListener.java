/*
 * Opens the search screen for the tapped page, sending its position and the "one" activity tag,
 * and waits for a result under the activity's REQUEST_SEARCH code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import mobile.sohaphim.SearchActivity;

final class SearchButtonClickListener implements View.OnClickListener {
	
	final FlipViewAdapter adapter;
	
	private final int position;
    private final Button searchbutton;

    SearchButtonClickListener(FlipViewAdapter flipviewadapter, int i, Button button)
    {
        adapter = flipviewadapter;
        position = i;
        searchbutton = button;
    }

	@Override
	public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, SearchActivity.class);
        intent.putExtra("PutPosition", position);
        intent.putExtra("activity", "one");
        adapter.activity.startActivityForResult(intent, adapter.activity.REQUEST_SEARCH);
        // The button stays inert after one tap until getView binds the page again.
        searchbutton.setOnClickListener(null);
    }
}

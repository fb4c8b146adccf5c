/*
 * Opens the search screen from the first page's new-user panel. It sends the page position, the
 * same "one" activity tag as plain search and the extra dangnhap set to true, and waits under
 * REQUEST_SEARCH.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import mobile.sohaphim.SearchActivity;

final class LoginSearchClickListener implements View.OnClickListener {
	
	final FlipViewAdapter adapter;
	
	private final int position;
    private final LinearLayout laynewuser;

    LoginSearchClickListener(FlipViewAdapter flipviewadapter, int i, LinearLayout linearlayout)
    {
        adapter = flipviewadapter;
        position = i;
        laynewuser = linearlayout;
    }

	@Override
	public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, SearchActivity.class);
        intent.putExtra("PutPosition", position);
        intent.putExtra("activity", "one");
        intent.putExtra("dangnhap", true);
        adapter.activity.startActivityForResult(intent, adapter.activity.REQUEST_SEARCH);
        // Removing the listener makes later taps do nothing until getView attaches a new one.
        laynewuser.setOnClickListener(null);
    }
}

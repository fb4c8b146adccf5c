/*
 * Opens the search screen for REQUEST_SEARCH from the page header, flagged with dangnhap true and
 * carrying the page position. It then detaches itself, so further header taps do nothing until
 * getView attaches a new listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import mobile.sohaphim.SearchXlargeActivity;

final class UserClickListener implements View.OnClickListener {
    final FlipMainAdapter adapter;
    private final int position;
    private final LinearLayout llmainuser;

    UserClickListener(FlipMainAdapter flipmainadapter, int i, LinearLayout linearlayout) {
        adapter = flipmainadapter;
        // Page position, passed through as the PutPosition extra.
        position = i;
        llmainuser = linearlayout;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, SearchXlargeActivity.class);
        intent.putExtra("PutPosition", position);
        intent.putExtra("activity", "one");
        intent.putExtra("dangnhap", true);
        adapter.activity.startActivityForResult(intent, adapter.activity.REQUEST_SEARCH);
        llmainuser.setOnClickListener(null);
    }
}

/*
 * When clicked, starts SearchActivity for a result with the activity extra set to two, then prints
 * the row position it was created with to standard output.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mobile.sohaphim.SearchActivity;

final class ShowSearchClickListener implements View.OnClickListener
{
    ShowSearchClickListener(HistoryAdapter owner, int index)
    {
        adapter = owner;
        position = index;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, SearchActivity.class);
        intent.putExtra("activity", "two");
        adapter.activity.startActivityForResult(intent, 11);
        System.out.println((new StringBuilder(">>>>showSearch")).append(position).toString());
    }

    final HistoryAdapter adapter;
    private final int position;
}

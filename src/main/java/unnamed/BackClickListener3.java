package unnamed;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener
{
    BackClickListener3(HistoryAdapter owner)
    {
        adapter = owner;
    }

    @Override
    public final void onClick(View view)
    {
        // Back closes the whole history activity, not only this row.
        adapter.activity.finish();
    }

    final HistoryAdapter adapter;
}

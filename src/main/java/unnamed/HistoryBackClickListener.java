/*
 * Back-button handler for a HistoryAdapter; it keeps only the adapter and reaches its activity
 * when tapped.
 */
package unnamed;

import android.view.View;

final class HistoryBackClickListener implements View.OnClickListener
{
    HistoryBackClickListener(HistoryAdapter owner)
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

/*
 * Keeps DetailActivity.currentEpisode equal to the selected position of an adapter view. When
 * nothing is selected it falls back to 0, the same value as the first item.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.AdapterView;

final class ItemSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    final DetailActivity activity;

    ItemSelectionListener(DetailActivity detailactivity) {
        activity = detailactivity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        activity.currentEpisode = i;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
        activity.currentEpisode = 0;
    }
}

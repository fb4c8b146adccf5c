/*
 * Click handler that closes the adapter's hosting activity after setting an OK result, with a
 * "flipviewback" extra that tells the caller the user returned from this screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final FilmDetailAdapter adapter;

    BackClickListener(FilmDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.activity.setResult(Activity.RESULT_OK,
                new Intent().putExtra("flipviewback", "flipview back"));
        adapter.activity.finish();
    }
}

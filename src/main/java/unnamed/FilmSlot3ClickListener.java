/*
 * Tap handler for the slot showing item 2 of a FavouriteAdapter page. It keeps the adapter, a
 * position and the FilmPage from construction. It reads editMode from the adapter only when a tap
 * arrives, so it follows the current mode however long ago it was made.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.FilmPage;

final class FilmSlot3ClickListener implements View.OnClickListener
{
    FilmSlot3ClickListener(FavouriteAdapter owner, int position, FilmPage episodes)
    {
        controller = owner;
        index = position;
        movie = episodes;
    }

    @Override
    public final void onClick(View view)
    {
        // In edit mode a tap leaves edit mode; otherwise openDetail opens the film at index 2
        // of the stored page.
        if(controller.editMode)
        {
            controller.activity.loadFavourites(index, false);
            return;
        } else
        {
            FavouriteAdapter.openDetail(controller, movie, 2);
            return;
        }
    }

    final FavouriteAdapter controller;
    private final int index;
    private final FilmPage movie;
}

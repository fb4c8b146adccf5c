/*
 * Tap handler tied to item 3 of one FilmPage in a FavouriteAdapter. The adapter reference, the
 * position passed to loadFavourites and the page are fixed at construction, while editMode is read
 * fresh from the adapter on each tap.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.FilmPage;

final class FilmSlot4ClickListener implements View.OnClickListener
{
    FilmSlot4ClickListener(FavouriteAdapter owner, int position, FilmPage episodes)
    {
        controller = owner;
        index = position;
        movie = episodes;
    }

    @Override
    public final void onClick(View view)
    {
        // Same rule as the other mode listeners: in edit mode a tap leaves edit mode,
        // otherwise openDetail opens the film at index 3 of this page.
        if(controller.editMode)
        {
            controller.activity.loadFavourites(index, false);
            return;
        } else
        {
            FavouriteAdapter.openDetail(controller, movie, 3);
            return;
        }
    }

    final FavouriteAdapter controller;
    private final int index;
    private final FilmPage movie;
}

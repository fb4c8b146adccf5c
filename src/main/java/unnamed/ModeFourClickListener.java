package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.EpisodeList;

final class ModeFourClickListener implements View.OnClickListener
{
    ModeFourClickListener(FavouriteAdapter owner, int position, EpisodeList episodes)
    {
        controller = owner;
        index = position;
        movie = episodes;
    }

    @Override
    public final void onClick(View view)
    {
        // In edit mode a tap only unchecks this row; otherwise access$100 gets the stored episode
        // list with the value 4.
        if(controller.editMode)
        {
            controller.activity.setItemChecked(index, false);
            return;
        } else
        {
            FavouriteAdapter.access$100(controller, movie, 4);
            return;
        }
    }

    final FavouriteAdapter controller;
    private final int index;
    private final EpisodeList movie;
}

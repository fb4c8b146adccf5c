package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.EpisodeList;

final class ModeThreeClickListener implements View.OnClickListener
{
    ModeThreeClickListener(FavouriteAdapter owner, int position, EpisodeList episodes)
    {
        controller = owner;
        index = position;
        movie = episodes;
    }

    @Override
    public final void onClick(View view)
    {
        // Same rule as the other mode listeners: in edit mode the row at index is unchecked,
        // otherwise access$100 gets this episode list and 3.
        if(controller.editMode)
        {
            controller.activity.setItemChecked(index, false);
            return;
        } else
        {
            FavouriteAdapter.access$100(controller, movie, 3);
            return;
        }
    }

    final FavouriteAdapter controller;
    private final int index;
    private final EpisodeList movie;
}

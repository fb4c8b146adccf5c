package mobile.sohaphim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PictureItemClickListener implements AdapterView.OnItemClickListener {

	final DetailActivity activity;

	PictureItemClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		Intent localIntent = new Intent(activity,
				ViewPictureActivity.class);
		localIntent.putExtra("position", paramInt);
		localIntent.putExtra("title", this.activity.film.getTitle());
		this.activity.startActivity(localIntent);
	}
}

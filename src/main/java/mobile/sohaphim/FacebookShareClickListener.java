/*
 * Handles the share button on DetailActivity: it first closes the share dialog. If the shared
 * Facebook session is valid, it opens a feed dialog filled with the film's description, picture
 * and name. Otherwise it starts authorization with the activity's permission list.
 */
package mobile.sohaphim;

import android.os.Bundle;
import android.view.View;

import com.facebook.android.share.Utility;

final class FacebookShareClickListener implements android.view.View.OnClickListener {

	FacebookShareClickListener(DetailActivity activity, String description,
			String picture, String name) {
		this.activity = activity;
		this.description = description;
		this.picture = picture;
		this.name = name;
	}

	public final void onClick(View view) {
		activity.hideShareDialog();
		if (Utility.session.isSessionValid()) {
			Bundle bundle = new Bundle();
			bundle.putString("caption", "movieapp.example");
			bundle.putString("description", description);
			bundle.putString("picture", picture);
			bundle.putString("name", name);
			bundle.putString("link", "http://movieapp.example/");
			Utility.session.dialog(activity, "feed", bundle, new ShareWallCallback(activity));
		} else {
			// No feed dialog is opened on this path; ShareCallback receives the result of the
			// authorization.
			Utility.session.authorize(activity, activity.facebookPermissions, new ShareCallback(activity, (byte) 0));
		}
	}

	private final String description;
	final DetailActivity activity;
	private final String name;
	private final String picture;
}

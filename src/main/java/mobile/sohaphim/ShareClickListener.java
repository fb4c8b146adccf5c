/*
 * On click, closes the share dialog and checks the shared session. If the session is valid, it
 * opens a feed dialog prefilled with the film's description, picture and name plus a fixed caption
 * and link, and reports through FacebookShareListener. Otherwise it starts authorization with the
 * activity's permissions and FacebookAuthListener, and no post is made on that click.
 */
package mobile.sohaphim;

import android.os.Bundle;
import android.view.View;

import com.facebook.android.share.Utility;

final class ShareClickListener implements android.view.View.OnClickListener {

    ShareClickListener(DetailXlargeActivity activity, String description,
                       String picture, String name) {
        this.activity = activity;
        this.description = description;
        this.picture = picture;
        this.name = name;
    }

    public final void onClick(View view) {
        activity.hideShareDialog();
        // Mirrors isSessionValid as read at click time, so a session that expired earlier takes
        // the authorization path.
        boolean isCanPresent = false;
        if (Utility.session.isSessionValid())
            isCanPresent = true;
        if (isCanPresent) {
            Bundle bundle = new Bundle();
            bundle.putString("caption", "movieapp.example");
            bundle.putString("description", description);
            bundle.putString("picture", picture);
            bundle.putString("name", name);
            bundle.putString("link", "http://movieapp.example/");
            Utility.session.dialog(activity, "feed", bundle,
                    new FacebookShareListener(
                            activity));
        } else {
            // The description, picture and name are not passed on here, so this path carries no
            // share content.
            Utility.session.authorize(activity,
                    activity.facebookPermissions,
                    new FacebookAuthListener(activity, (byte) 0));
        }

    }

    private final String description;
    final DetailXlargeActivity activity;
    private final String name;
    private final String picture;
}

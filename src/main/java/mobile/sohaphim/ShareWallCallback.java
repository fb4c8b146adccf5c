/*
 * Reports the outcome of a Facebook wall-share dialog with short toasts on DetailActivity's
 * application context. A completed dialog counts as a share only when its result bundle has a
 * post_id. Cancellation and errors get their own messages.
 */
package mobile.sohaphim;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.share.BaseDialogListener;

import unnamed.FacebookShareError;

// SHARE WALL
public final class ShareWallCallback extends BaseDialogListener {

	final DetailActivity detailActivity;

	public ShareWallCallback(DetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public final void onCancel() {
		Toast.makeText(detailActivity.getApplicationContext(),
				"Share wall cancelled", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onComplete(Bundle bundle) {
		String postId = bundle.getString("post_id");
		// The dialog can complete without posting, so a missing post_id is reported as no wall
		// post.
		if (postId != null) {
			Toast.makeText(detailActivity.getApplicationContext(),
					"Share successfull", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(detailActivity.getApplicationContext(),
					"No wall post made", Toast.LENGTH_SHORT).show();

		}

	}

	@Override
	public final void onError(FacebookShareError error) {
		Toast.makeText(detailActivity.getApplicationContext(),
				"Facebook Error: " + error.getMessage(),
				Toast.LENGTH_SHORT).show();

	}

}

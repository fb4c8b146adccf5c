// Stand-in for the sign-in and wall-post service's dialog listener, which no package registry serves.
package unnamed;

import android.os.Bundle;

public interface ShareListener {
	void onCancel();

	void onError(ShareException error);

	void onError(ShareDialogException error);

	void onSuccess(Bundle values);
}

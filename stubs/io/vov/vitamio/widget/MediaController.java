// Stand-in for the video-player library's MediaController (io.vov.vitamio.widget), which no package
// registry serves. It is Android's MediaController; show() and the player hook-up are Android's.
package io.vov.vitamio.widget;

import android.content.Context;

public class MediaController extends android.widget.MediaController {

	public MediaController(Context context) {
		super(context);
	}

	/** Android's controller has no title line, so the name is not shown. */
	public void setFileName(String name) {
	}
}

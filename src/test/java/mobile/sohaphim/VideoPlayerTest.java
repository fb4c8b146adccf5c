/*
 * Robolectric checks of VideoPlayerActivity. Each case starts from a player opened in open() with
 * a film URL and name. It is driven by firing the shadow VideoView's prepared listener, clicking
 * controller buttons, calling seek bar callbacks and sending back-key events. It then reads the
 * activity's fields, such as pd, mVideoView, mLayout and mLayoutCenter, and the controller views.
 */
package mobile.sohaphim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** The player screen over the player stand-in, opened the way the detail screens open it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

	private VideoPlayerActivity player;
	private ShadowVideoView video;

	/**
	 * Launches a fresh player before every case. video is the Robolectric shadow of surface_view,
	 * through which cases fire onPrepared and read the path or URI that was set on the view.
	 */
	@Before
	public void open() {
		player = Host.launch(VideoPlayerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
						.putExtra("URLPLAY", "http://media.movies.example/video/103/10301.mp4")
						.putExtra("FILM_NAME", "Chú Mèo Phiêu Lưu"));
		video = shadowOf((VideoView) player.findViewById(R.id.surface_view));
	}

	@Test
	public void extrasWithoutAUrlOpenAsNoBundleDoes() {
		// This intent has only FILM_NAME and no URLPLAY; the player then sets the path "error" on
		// the view instead of a URI.
		VideoPlayerActivity bare = Host.launch(VideoPlayerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("FILM_NAME", "Chú Mèo Phiêu Lưu"));
		assertEquals("error", shadowOf((VideoView) bare.findViewById(R.id.surface_view)).getVideoPath());
	}

	/**
	 * performClick runs the view's OnClickListener as a tap would.
	 */
	private void press(int id) {
		player.findViewById(id).performClick();
	}

	@Test
	public void playsTheUrlOncePreparedAndPlayPauseTogglesIt() {
		assertEquals("http://media.movies.example/video/103/10301.mp4", video.getVideoURIString());
		assertEquals("Bạn đang xem Chú Mèo Phiêu Lưu", ((TextView) player.findViewById(R.id.mediacontroller_title)).getText());
		// pd stays up from launch until the media is prepared. Calling onPrepared by hand below
		// both dismisses it and starts playback.
		assertTrue(player.pd.isShowing());
		video.getOnPreparedListener().onPrepared(null);
		assertFalse(player.pd.isShowing());
		assertTrue(player.mVideoView.isPlaying());

		// Two presses show that play_pause toggles in both directions: playing, paused, then
		// playing again.
		press(R.id.mediacontroller_play_pause);
		assertFalse(player.mVideoView.isPlaying());
		press(R.id.mediacontroller_play_pause);
		assertTrue(player.mVideoView.isPlaying());
	}

	@Test
	public void preparedFilmShowsItsTimeAndTheBarSeeksOverIt() {
		// 2460000 ms is 2460 s, which the total-time label must show as 41:00.
		video.setDuration(2460000);
		video.getOnPreparedListener().onPrepared(null);
		Host.settle();
		assertEquals("41:00", ((TextView) player.findViewById(R.id.mediacontroller_time_total)).getText().toString());
		// While playing, the play_pause button shows the pause drawable.
		assertEquals(R.drawable.mediacontroller_pause,
				shadowOf(((ImageButton) player.findViewById(R.id.mediacontroller_play_pause)).getDrawable()).getCreatedFromResId());

		SeekBar bar = (SeekBar) player.findViewById(R.id.mediacontroller_seekbar);
		SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
		// The drag runs the whole touch sequence, start, change and stop. Progress 500 must land
		// at 1230000 ms, half of 2460000.
		drag.onStartTrackingTouch(bar);
		bar.setProgress(500);
		drag.onProgressChanged(bar, 500, true);
		drag.onStopTrackingTouch(bar);
		assertEquals(1230000, player.mVideoView.getCurrentPosition());
	}

	@Test
	public void zoomMovesThroughTheLayoutsAndTheLabelHides() {
		// Four presses walk through the scale modes, and the fourth wraps back to the first. Each
		// press sets mLayout and the label text together.
		String[] labels = { "100%", "FIT SCREEN", "STRETCH", "100%" };
		int[] layouts = { io.vov.vitamio.widget.VideoView.VIDEO_LAYOUT_ORIGIN, io.vov.vitamio.widget.VideoView.VIDEO_LAYOUT_SCALE,
				io.vov.vitamio.widget.VideoView.VIDEO_LAYOUT_STRETCH, io.vov.vitamio.widget.VideoView.VIDEO_LAYOUT_ORIGIN };
		TextView label = (TextView) player.findViewById(R.id.mediacontroller_text_display);
		for (int i = 0; i < labels.length; i++) {
			press(R.id.mediacontroller_screen_size);
			assertEquals(layouts[i], player.mLayout);
			assertEquals(labels[i], label.getText().toString());
		}
		// The center label is still up right after the last press. Advancing the main looper's
		// clock by 600 ms runs the delayed hide, so that delay is no more than 600 ms.
		assertEquals(View.VISIBLE, player.mLayoutCenter.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(View.GONE, player.mLayoutCenter.getVisibility());
	}

	@Test
	public void backLeavesWithTheResultUnlessTheScreenIsLocked() {
		// The first press locks the screen, and back is then swallowed. The second press unlocks
		// it, after which back finishes the player with RESULT_CANCELED.
		press(R.id.mediacontroller_lock);
		back();
		assertFalse(player.isFinishing());

		press(R.id.mediacontroller_lock);
		back();
		assertTrue(player.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(player).getResultCode());
	}

	/**
	 * Sends a full back press, down then up, and lets the screen settle before the caller checks
	 * isFinishing.
	 */
	private void back() {
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Host.settle();
	}
}

/*
 * Plays a video full-screen through the Vitamio VideoView. The path or URL comes from intent
 * extras or the intent's data URI. onCreate binds the views, attaches the click, seek, prepared,
 * error and subtitle listeners, and shows a progress dialog before playback. onVolumeSlide and
 * onBrightnessSlide apply a relative offset to the music volume or window brightness captured at
 * gesture start and draw a bar for it; a finger lift not taken by the gesture detector resets
 * those baselines. Handler subclasses built with this activity time the hiding of the controls and
 * overlays. setProgress keeps the seek bar on a 0–1000 scale and caches mDuration for the seek
 * methods.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import io.vov.utils.StringUtils;
import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.OutlineTextView;
import io.vov.vitamio.widget.VideoView;

public class VideoPlayerActivity extends Activity implements
		View.OnClickListener, MediaPlayer.OnCompletionListener {

	/**
	 * Center overlay that shows LOCK/UNLOCK or the layout name. It is made visible by
	 * initalLockButton and initialZoomButton, and endTextCenterDisplay schedules
	 * mTextCenterHandler to act on it.
	 */
	View mLayoutCenter;
	private TextView mTextCenter;
	View llControlVideoTop;
	View llControlVideoBottom;
	private View btnChangeSize;
	private ImageButton mLockButton;
	private TextView mTextTitle;

	/**
	 * Maximum STREAM_MUSIC volume, read in onCreate. onVolumeSlide scales its offset by this value
	 * and divides the bar width by it.
	 */
	private int mMaxVolume;

	/**
	 * -1 (and -1f below) means no baseline has been captured yet for the current gesture;
	 * endGesture restores this value after each gesture.
	 */
	private int mVolume = -1;
	private float mBrightness = -1f;

	/**
	 * FADE_OUT is sent to both mHideControl and mHandler, and SHOW_PROGRESS only to mHandler;
	 * sDefaultTimeout is in milliseconds.
	 */
	private static final int FADE_OUT = 1;
	private static final int SHOW_PROGRESS = 2;
	private static final int sDefaultTimeout = 3000;

	private AudioManager mAudioManager;
	VideoView mVideoView;
	View mVolumeBrightnessLayout;
	private ImageView mOperationBg;
	private ImageView mOperationPercent;
	private MediaController mMediaController;
	private GestureDetector mGestureDetector;

	ProgressDialog pd;

	/**
	 * True while the top and bottom control bars are visible; showControlVideo flips it on each
	 * call.
	 */
	boolean bShowControl;
	AudioManager mAM;
	/**
	 * These animations are reloaded by initialAnimation before each show or hide of the controls.
	 */
	Animation animFlipInBottom, animFlipInTop, animFlipOutBottom,
			animFlipOutTop;
	private String mPath;
	private String mTitle;
	private Context mContext;

	/**
	 * While true, setProgress returns 0 and leaves the seek bar and time labels untouched.
	 */
	boolean mDragging;
	boolean mShowing;
	/**
	 * Last duration in milliseconds seen by setProgress. It stays 0 until then, so seekForward and
	 * seekBackward compute position 0 before the first progress update.
	 */
	long mDuration;
	/**
	 * Current VideoView layout, cycled by the screen-size button; starting at STRETCH means the
	 * first click moves to ORIGIN.
	 */
	int mLayout = VideoView.VIDEO_LAYOUT_STRETCH;
	private boolean mLockstate = false;
	boolean mShowSound = false;
	/**
	 * When false, seekForward and seekBackward only update the time labels and skip the seekTo
	 * call.
	 */
	boolean mInstantSeeking = true;
	TextView mCurrentTime;
	TextView tvSub;

	/**
	 * Playback position in milliseconds saved in onPause; onResume only logs it.
	 */
	private long _duration = 0;

	private ImageButton mBrightButton;
	private ImageButton mZoomButton;
	private ImageButton mVolumeButton;
	OutlineTextView mInfoView;
	ProgressBar mProgress;

	String pathSub = "/storage/sdcard0/Movies/Tai.Chi.Hero.2012.srt";

	private Handler handler = new ProgressDismissHandler(this);
	private PlayerHiddenListener mHiddenListener;
	private PlayerShownListener mShownListener;

	/**
	 * This and the following click and seek listeners receive this activity and are attached to
	 * the controller buttons in initialNewPlayer.
	 */
	private View.OnClickListener mPauseListener = new PlayPauseClickListener(this);

	private Handler mHideControl = new ControlHideHandler(this);

	private Handler mShowControl = new ControlShowHandler(this);

	private Handler mDismissHandler = new VolumeLayoutHideHandler(this);

	private Handler mTextCenterHandler = new CenterLayoutHideHandler(this);

	private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBarChangeListener(this);

	/**
	 * Receives SHOW_PROGRESS and delayed FADE_OUT messages from show; hide removes pending
	 * SHOW_PROGRESS messages.
	 */
	Handler mHandler = new ControlMessageHandler(this);
	private TextView mEndTime;
	private TextView mFileName;
	private ImageButton mPauseButton;
	private ImageButton mNextButton;
	private ImageButton mPrevButton;

	private View.OnClickListener mNextListener = new SeekBarNextClickListener(this);

	private View.OnClickListener mPrevListener = new SeekBarPrevClickListener(this);
	private View.OnClickListener mVolumeListener = new VolumeClickListener(this);

	private View.OnClickListener mBrightListener = new BrightnessClickListener(this);

	/**
	 * Disable the pause button if the stream cannot be paused.
	 */
	private void disableUnsupportedButtons() {
		try {
			// Only the pause button is checked; the other controller buttons stay enabled whatever
			// the stream supports.
			if (mPauseButton != null && !mVideoView.canPause()) {
				mPauseButton.setEnabled(false);
			}
		} catch (IncompatibleClassChangeError ex) {
			// An older interface without canPause()
		}
	}

	/**
	 * Toggles playback, then refreshes the icon so the button reflects the new state rather than
	 * the old one.
	 */
	final void doPauseResume() {
		if (mVideoView.isPlaying()) {
			mVideoView.pause();
		} else {
			mVideoView.start();
		}
		updatePausePlay();
	}

	/**
	 * Runs on a finger lift the gesture detector did not consume. Resetting both baselines makes
	 * the next slide re-read the live volume and brightness. The 500 ms dismiss replaces the 2000
	 * ms one queued by endGestureView, because removeMessages(0) keeps only one pending.
	 */
	private void endGesture() {
		mVolume = -1;
		mBrightness = -1f;
		mDismissHandler.removeMessages(0);
		mDismissHandler.sendEmptyMessageDelayed(0, 500);
	}

	/**
	 * Hides the volume/brightness overlay after 2 seconds
	 */
	private void endGestureView() {
		mDismissHandler.removeMessages(0);
		mDismissHandler.sendEmptyMessageDelayed(0, 2000);
	}

	/**
	 * Clearing earlier messages first means repeated lock or zoom taps only ever leave one pending
	 * hide, 500 ms after the last tap.
	 */
	private void endTextCenterDisplay() {
		mTextCenterHandler.removeMessages(0);
		mTextCenterHandler.sendEmptyMessageDelayed(0, 500);
	}

	/**
	 * f is the total brightness offset since the gesture began, not a step. mBrightness keeps the
	 * baseline captured on the first call, so each call recomputes from it. For example, with a
	 * baseline of 0.6 and f = -0.3, the window is set to 0.3 and the bar fills 30% of
	 * operation_full.
	 */
	final void onBrightnessSlide(float f) {
		mShowSound = false;
		if (mBrightness < 0) {
			mBrightness = getWindow().getAttributes().screenBrightness;
			// A negative window screenBrightness means the window follows the system setting. That
			// case and 0 start from full brightness 1.0, and tiny positive values start from 0.01.
			if (mBrightness <= 0.00f) {
				mBrightness = 1.0f;
			} else if (mBrightness < 0.01f) {
				mBrightness = 0.01f;
			}
			mOperationBg.setImageResource(R.drawable.video_brightness_bg);
			mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
		}
		WindowManager.LayoutParams lpa = getWindow().getAttributes();
		lpa.screenBrightness = mBrightness + f;
		// Clamped to [0.01, 1.0] so the window is never set fully dark.
		if (lpa.screenBrightness > 1.0f) {
			lpa.screenBrightness = 1.0f;
		} else if (lpa.screenBrightness < 0.01f) {
			lpa.screenBrightness = 0.01f;
		}
		getWindow().setAttributes(lpa);

		ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
		// The bar width is the full track width scaled by the resulting brightness fraction.
		float f2 = findViewById(R.id.operation_full).getLayoutParams().width;
		lp.width = (int) (f2 * lpa.screenBrightness);
		mOperationPercent.setLayoutParams(lp);
		endGestureView();
	}

	/**
	 * As with brightness, f is the offset since the gesture began, applied to the volume captured
	 * on the first call. With mMaxVolume 15 and baseline 5, f = 0.4 gives (int) 6.0 + 5 = 11,
	 * while f = -0.5 gives -7 + 5 = -2, which is clamped to 0.
	 */
	final void onVolumeSlide(float f) {
		mShowSound = true;
		if (mVolume == -1) {
			mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (mVolume < 0) {
				mVolume = 0;
			}
			mOperationBg.setImageResource(R.drawable.video_volumn_bg);
			mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
		}

		int index = (int) (f * mMaxVolume) + mVolume;
		if (index > mMaxVolume) {
			index = mMaxVolume;
		} else if (index < 0) {
			index = 0;
		}

		// Flag 0 sets the volume without asking the system to show its own volume UI; the overlay
		// below is the only feedback.
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

		ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
		// Multiplying before dividing keeps integer precision. A full width of 200 at index 11 of
		// 15 gives 2200 / 15 = 146.
		lp.width = findViewById(R.id.operation_full).getLayoutParams().width
				* index / mMaxVolume;
		mOperationPercent.setLayoutParams(lp);
		endGestureView();
	}

	/**
	 * Set the current position
	 */
	final void seekForward(SeekBar sb) {
		// Progress is on the 0–1000 scale set in initialNewPlayer, so adding 20 moves 2% ahead of
		// the bar. With mDuration 600000 ms and progress 500, the result is 600000 * 520 / 1000 =
		// 312000 ms.
		long newposition = (20 * mDuration + mDuration * sb.getProgress()) / 1000;
		String time = StringUtils.generateTime(newposition);
		if (mInstantSeeking)
			mVideoView.seekTo(newposition);
		if (mInfoView != null)
			mInfoView.setText(time);
		if (mCurrentTime != null)
			mCurrentTime.setText(time);
	}

	final void seekBackward(SeekBar sb) {
		// Mirror of seekForward: 2% of the duration behind the bar position.
		long newposition = (-20 * mDuration + mDuration * sb.getProgress()) / 1000;
		String time = StringUtils.generateTime(newposition);
		if (mInstantSeeking)
			mVideoView.seekTo(newposition);
		if (mInfoView != null)
			mInfoView.setText(time);
		if (mCurrentTime != null)
			mCurrentTime.setText(time);

	}

	/**
	 * Returns the current position in milliseconds, or 0 when there is no view or the user is
	 * dragging.
	 */
	final long setProgress() {
		long position;
		if (mVideoView == null || mDragging) {
			position = 0;
		} else {
			position = mVideoView.getCurrentPosition();
			long duration = mVideoView.getDuration();
			if (mProgress != null) {
				// The bar is updated only when the duration is known and positive, which avoids
				// dividing by zero. Position 90000 of 600000 gives 150 on the 0–1000 scale.
				if (duration > 0) {
					long pos = 1000L * position / duration;
					mProgress.setProgress((int) pos);
				}
				int percent = mVideoView.getBufferPercentage();
				// The buffer percentage of 0–100 is multiplied by 10 to match the bar's 0–1000
				// maximum.
				mProgress.setSecondaryProgress(percent * 10);
			}

			// Cached for the seek arithmetic in seekForward and seekBackward.
			mDuration = duration;

			if (mEndTime != null)
				mEndTime.setText(StringUtils.generateTime(mDuration));
			if (mCurrentTime != null)
				mCurrentTime.setText(StringUtils.generateTime(position));
		}
		return position;
	}

	/**
	 * Show control video
	 */
	final void showControlVideo() {
		// Animations are reloaded before each toggle so the in or out animation starts fresh.
		initialAnimation();

		if (bShowControl) {
			bShowControl = false;
			llControlVideoTop.setVisibility(View.GONE);
			llControlVideoTop.setAnimation(animFlipOutBottom);

			llControlVideoBottom.setVisibility(View.GONE);
			llControlVideoBottom.setAnimation(animFlipOutTop);

			// The hide timer restarts in both branches, so mHideControl always receives a FADE_OUT
			// 3000 ms after the last toggle.
			mHideControl.removeMessages(FADE_OUT);
			mHideControl.sendMessageDelayed(mHideControl.obtainMessage(FADE_OUT), sDefaultTimeout);
		} else {
			bShowControl = true;

			llControlVideoTop.setVisibility(View.VISIBLE);
			llControlVideoTop.setAnimation(animFlipInBottom);

			llControlVideoBottom.setVisibility(View.VISIBLE);
			llControlVideoBottom.setAnimation(animFlipInTop);

			mHideControl.removeMessages(FADE_OUT);
			mHideControl.sendMessageDelayed(mHideControl.obtainMessage(FADE_OUT), sDefaultTimeout);
		}
	}

	/**
	 * Used after lock and size clicks: it shows the Vitamio controller and restarts the same 3000
	 * ms hide timer as showControlVideo.
	 */
	final void showTimeOut() {
		initialAnimation();
		mMediaController.show();

		mHideControl.removeMessages(FADE_OUT);
		mHideControl.sendMessageDelayed(mHideControl.obtainMessage(FADE_OUT), sDefaultTimeout);
	}

	/**
	 * update play pause button
	 */
	final void updatePausePlay() {
		if (mPauseButton == null)
			return;

		if (mVideoView.isPlaying())
			mPauseButton.setImageResource(R.drawable.mediacontroller_pause);
		else
			mPauseButton.setImageResource(R.drawable.mediacontroller_play);
	}

	/**
	 * Does nothing unless mShowing is set. Removing SHOW_PROGRESS stops further progress refreshes
	 * from mHandler.
	 */
	public void hide() {
		if (mShowing) {
			try {
				mHandler.removeMessages(SHOW_PROGRESS);
			} catch (IllegalArgumentException ex) {
				Log.d("MediaController already removed", "");
			}
			mShowing = false;
			if (this.mHiddenListener != null) {
				PlayerHiddenListener hiddenListener = this.mHiddenListener;
			}
		}
	}

	/**
	 * Views are looked up again on each call. The overlay is shown at once and hidden by the
	 * delayed message from endTextCenterDisplay.
	 */
	public void initalLockButton(boolean bLock) {
		mLockButton = (ImageButton) findViewById(R.id.mediacontroller_lock);
		mTextCenter = (TextView) findViewById(R.id.mediacontroller_text_display);
		mLayoutCenter.setVisibility(View.VISIBLE);
		if (bLock) {
			mLockButton.setImageResource(R.drawable.mediacontroller_lock);
			mTextCenter.setText("LOCK");
		} else {
			mLockButton.setImageResource(R.drawable.mediacontroller_unlock);
			mTextCenter.setText("UNLOCK");
		}
		endTextCenterDisplay();
	}

	public void initialAnimation() {
		animFlipInBottom = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_bottom);
		animFlipInTop = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
		animFlipOutBottom = AnimationUtils.loadAnimation(this,
				R.anim.slide_out_bottom);
		animFlipOutTop = AnimationUtils.loadAnimation(this,
				R.anim.slide_out_top);
	}

	public void initialNewPlayer() {

		
		// Each controller button is null-checked, so a layout without some of them still works.
		mPauseButton = (ImageButton) findViewById(R.id.mediacontroller_play_pause);
		mNextButton = (ImageButton) findViewById(R.id.mediacontroller_next);
		mPrevButton = (ImageButton) findViewById(R.id.mediacontroller_previous);
		mVolumeButton = (ImageButton) findViewById(R.id.mediacontroller_volumn);
		mBrightButton = (ImageButton) findViewById(R.id.mediacontroller_bright);

		if (mPauseButton != null) {
			mPauseButton.requestFocus();
			mPauseButton.setOnClickListener(mPauseListener);
		}

		if (mNextButton != null) {
			mNextButton.requestFocus();
			mNextButton.setOnClickListener(mNextListener);
		}

		if (mPrevButton != null) {
			mPrevButton.requestFocus();
			mPrevButton.setOnClickListener(mPrevListener);
		}

		if (mVolumeButton != null) {
			mVolumeButton.requestFocus();
			mVolumeButton.setOnClickListener(mVolumeListener);
		}

		if (mBrightButton != null) {
			mBrightButton.requestFocus();
			mBrightButton.setOnClickListener(mBrightListener);
		}

		mProgress = (ProgressBar) findViewById(R.id.mediacontroller_seekbar);
		if (mProgress != null) {
			if (mProgress instanceof SeekBar) {
				SeekBar seeker = (SeekBar) mProgress;
				seeker.setOnSeekBarChangeListener(mSeekListener);
				seeker.setThumbOffset(1);
			}
			// The 1000 maximum is the scale that setProgress and the seek arithmetic assume.
			mProgress.setMax(1000);
		}

		mEndTime = (TextView) findViewById(R.id.mediacontroller_time_total);
		mCurrentTime = (TextView) findViewById(R.id.mediacontroller_time_current);
		mFileName = (TextView) findViewById(R.id.mediacontroller_file_name);
		if (mFileName != null)
			mFileName.setText(mTitle);
		// Called last so the play/pause icon matches the player once the button has been found.
		updatePausePlay();

	}

	/**
	 * Maps a VideoView layout constant to an icon and label. An unknown value leaves the icon and
	 * text unchanged but still shows and schedules the overlay.
	 */
	public void initialZoomButton(int state) {
		mZoomButton = (ImageButton) findViewById(R.id.mediacontroller_screen_size);
		mTextCenter = (TextView) findViewById(R.id.mediacontroller_text_display);
		mLayoutCenter.setVisibility(View.VISIBLE);
		switch (state) {
		case VideoView.VIDEO_LAYOUT_ZOOM:
			mZoomButton
					.setImageResource(R.drawable.mediacontroller_sreen_size_crop);
			mTextCenter.setText("CROP");
			break;
		case VideoView.VIDEO_LAYOUT_ORIGIN:
			mZoomButton
					.setImageResource(R.drawable.mediacontroller_sreen_size_100);
			mTextCenter.setText("100%");
			break;
		case VideoView.VIDEO_LAYOUT_SCALE:
			mZoomButton
					.setImageResource(R.drawable.mediacontroller_screen_fit);
			mTextCenter.setText("FIT SCREEN");
			break;
		case VideoView.VIDEO_LAYOUT_STRETCH:
			mZoomButton.setImageResource(R.drawable.mediacontroller_screen_size);
			mTextCenter.setText("STRETCH");
			break;
		default:
			break;
		}
		endTextCenterDisplay();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mediacontroller_lock:
			// Toggles the lock. While locked, onKeyDown swallows the Back key.
			mLockstate = !mLockstate ? true : false;
			initalLockButton(mLockstate);
			showTimeOut();
			break;
		case R.id.mediacontroller_screen_size:
			// STRETCH wraps to ORIGIN and any other value advances by one, so the cycle follows
			// the numeric order of the VideoView layout constants.
			if (mLayout == VideoView.VIDEO_LAYOUT_STRETCH)
				mLayout = VideoView.VIDEO_LAYOUT_ORIGIN;
			else
				mLayout++;
			if (mVideoView != null) {
				initialZoomButton(mLayout);
				mVideoView.setVideoLayout(mLayout, 0);
			}
			showTimeOut();
			break;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Any configuration change forces the SCALE layout. mLayout is left as it was, so the next
		// size click advances from the previous layout.
		if (mVideoView != null)
			mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE, 0);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow()
				.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// When the Vitamio libraries are not ready, onCreate stops before any view is bound and
		// mVideoView stays null. onPause, onResume and onDestroy check for that.
		if (!LibsChecker.checkVitamioLibs(this))
			return;

		setContentView(R.layout.videoview);

		mContext = this.getBaseContext();
		mAM = (AudioManager) mContext.getSystemService(AUDIO_SERVICE);

		mVideoView = (VideoView) findViewById(R.id.surface_view);
		mVolumeBrightnessLayout = findViewById(R.id.operation_volume_brightness);
		mOperationBg = (ImageView) findViewById(R.id.operation_bg);
		mOperationPercent = (ImageView) findViewById(R.id.operation_percent);

		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mMaxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		mLayoutCenter = findViewById(R.id.mediacontroller_layout_center);
		mTextCenter = (TextView) findViewById(R.id.mediacontroller_text_display);
		llControlVideoTop = findViewById(R.id.lltopConfig);
		llControlVideoBottom = findViewById(R.id.mediacontroller_controls);
		btnChangeSize = findViewById(R.id.mediacontroller_screen_size);
		mLockButton = (ImageButton) findViewById(R.id.mediacontroller_lock);
		mTextTitle = (TextView) findViewById(R.id.mediacontroller_title);

		// The URLPLAY extra wins, and FILM_NAME gives the title. Without URLPLAY, the path and
		// last segment of the data URI are used. No extras at all, or a NullPointerException such
		// as from a missing data URI, leaves the path "error".
		try {
			Intent intent = getIntent();
			Uri data = intent.getData();
			if (getIntent().getExtras() != null) {
				Log.e("No bundle", "no bundle");
				mPath = getIntent().getExtras().getString("URLPLAY");
				mTitle = getIntent().getExtras().getString("FILM_NAME");

				if (mPath == null) {
					mPath = data.getPath();
					mTitle = data.getLastPathSegment();
				}
			} else {
				mPath = "error";
			}
		} catch (NullPointerException e) {
			// No usable intent data: treated as no bundle
			mPath = "error";
		}

		Log.i("PATH_ERRO>>>", mPath);

		btnChangeSize.requestFocus();
		btnChangeSize.setOnClickListener(this);

		mLockButton.requestFocus();
		mLockButton.setOnClickListener(this);
		initalLockButton(mLockstate);

		initialAnimation();
		initialNewPlayer();

		// The progress dialog is indeterminate and can be cancelled by the user.
		pd = ProgressDialog.show(this, "", "Đang tải...", true, true);
		// Only paths starting with "http:" go through setVideoURI. Everything else, including
		// "error" and "https:" URLs, is passed to setVideoPath.
		if (mPath.startsWith("http:")) {
			mVideoView.setVideoURI(Uri.parse(mPath));
		} else
			mVideoView.setVideoPath(mPath);
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnPreparedListener(new VideoPreparedListener(this));
		mVideoView.setOnErrorListener(new VideoErrorListener(this));

		mMediaController = new MediaController(this);
		mMediaController.setFileName("Bạn đang xem phim " + mTitle);
		mTextTitle.setText("Bạn đang xem " + mTitle);
		mVideoView.setMediaController(mMediaController);
		mVideoView.requestFocus();
		// This detector gets the first chance at every touch in onTouchEvent.
		mGestureDetector = new GestureDetector(this, new PlayerGestureListener(
				this, (byte) 0));

		mVideoView
				.setOnSubtitleUpdateListener(new SubtitleListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mVideoView != null)
			mVideoView.stopPlayback();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed only while locked; every other key takes the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && mLockstate)
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses playback and records the position so it can be logged on resume.
		if (mVideoView != null) {
			mVideoView.pause();
			_duration = mVideoView.getCurrentPosition();
			Log.e("onPause", _duration + "");
		}
		Log.e("onPause", "onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mVideoView != null) {
			mVideoView.resume();
			Log.e("onResume", _duration + "");
		}
		Log.e("onResume", "onResume");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches the detector does not consume fall through to the ACTION_UP check.
		// ACTION_MASK strips the pointer index so multi-touch lifts match too.
		boolean result = mGestureDetector.onTouchEvent(event);

		if (result) {
			return true;
		} else {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_UP:
				endGesture();
				break;
			}

			return super.onTouchEvent(event);
		}
	}

	public void setOnHiddenListener(PlayerHiddenListener mHiddenListener) {
		this.mHiddenListener = mHiddenListener;
	}

	public void setOnShownListener(PlayerShownListener mShownListener) {
		this.mShownListener = mShownListener;
	}

	/**
	 * A timeout of 0 keeps the controls shown. Any other value queues FADE_OUT on mHandler after
	 * that many milliseconds, replacing an earlier one. SHOW_PROGRESS is sent immediately on every
	 * call, even when already showing.
	 */
	public void show(int timeout) {
		if (!mShowing) {
			if (mPauseButton != null)
				mPauseButton.requestFocus();
			disableUnsupportedButtons();
			mShowing = true;
			if (this.mShownListener != null) {
				PlayerShownListener shownListener = this.mShownListener;
			}
		}
		updatePausePlay();

		mHandler.sendEmptyMessage(SHOW_PROGRESS);

		if (timeout != 0) {
			mHandler.removeMessages(FADE_OUT);
			mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT),
					timeout);
		}

	}
}

/*
 * A VideoView whose size is set by the caller rather than measured: setVideoSize stores a width
 * and height, and onMeasure reports exactly those and ignores the parent's specs.
 */
package vcc.mobile.sohaphim.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoViewCustom extends VideoView{
    private int width = 0;
    private int height = 0;
    public VideoViewCustom(Context context) {
        super(context);
    }

    public VideoViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public final void setVideoSize(int width, int height) {
        this.height = height;
        this.width = width;
    }

    @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until setVideoSize is called both values are 0, so the view measures 0 by 0; a new size
        // applies at the next measure pass.
        setMeasuredDimension(width, height);
    }
}

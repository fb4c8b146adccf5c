package com.facebook.android.share;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Share button of the tablet detail layout.
 */
public class ConnectFBMainXlarge extends ConnectFBMain {

	public ConnectFBMainXlarge(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

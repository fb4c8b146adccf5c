// Stand-in for the flip-page view library (com.aphidmobile.flip), which no package registry serves.
// A plain AdapterView: it shows the adapter's page at the selection as its only child, filling the view.
// Pages change through setSelection, and a drag past the touch slop turns one page (up or left: the
// next, down or right: the previous) through the same path; there is no animation and no GL surface.
package com.aphidmobile.flip;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.AdapterView;

public class FlipViewController extends AdapterView<Adapter> {

	public static interface ViewFlipListener {
		void onViewFlipped(View view, int position);
	}

	private Adapter adapter;
	private int selection;
	private View page;
	private ViewFlipListener flipListener;
	private float downX, downY;
	private boolean dragging;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			showPage();
		}

		@Override
		public void onInvalidated() {
			showPage();
		}
	};

	public FlipViewController(Context context) {
		super(context);
	}

	public FlipViewController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter newAdapter) {
		if (adapter != null)
			adapter.unregisterDataSetObserver(observer);
		adapter = newAdapter;
		selection = 0;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
		showPage();
	}

	@Override
	public View getSelectedView() {
		return page;
	}

	@Override
	public int getSelectedItemPosition() {
		return page == null ? INVALID_POSITION : selection;
	}

	/** Shows page position (kept within the adapter's pages) and tells the flip listener. */
	@Override
	public void setSelection(int position) {
		selection = position;
		showPage();
		if (flipListener != null && page != null)
			flipListener.onViewFlipped(page, selection);
	}

	/** Redraws the shown page if it holds view (nothing is cached, so no page is made again). */
	public void refreshPage(View view) {
		while (view != page) {
			ViewParent parent = view.getParent();
			if (!(parent instanceof View))
				return;
			view = (View) parent;
		}
		page.invalidate();
	}

	public void setOnViewFlipListener(ViewFlipListener listener) {
		flipListener = listener;
	}

	public void onPause() {
	}

	/** Draws the shown page again, so that its views get their listeners anew. */
	public void onResume() {
		showPage();
	}

	/** A drag past the touch slop is taken from the page's views (no tap reaches them). */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return dragged(event);
	}

	/** A drag turns one page when it ends: up or left to the next, down or right to the previous. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (dragged(event) && event.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX, dy = event.getY() - downY;
			int next = selection + (Math.abs(dy) > Math.abs(dx) ? (dy < 0 ? 1 : -1) : (dx < 0 ? 1 : -1));
			if (adapter != null && next >= 0 && next < adapter.getCount())
				setSelection(next);
		}
		return true;
	}

	/** Follows a touch: true once it has moved past the touch slop from where it went down. */
	private boolean dragged(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			dragging = false;
		} else
			dragging |= Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext())
					.getScaledTouchSlop();
		return dragging;
	}

	private void showPage() {
		int count = adapter == null ? 0 : adapter.getCount();
		if (selection >= count)
			selection = count - 1;
		if (selection < 0)
			selection = 0;
		removeAllViewsInLayout();
		page = count == 0 ? null : adapter.getView(selection, null, this);
		if (page != null)
			addViewInLayout(page, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT), true);
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		if (page != null)
			page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (page != null)
			page.layout(0, 0, right - left, bottom - top);
	}
}

/*
 * Shows a plain String array in a spinner, using the row_spinner layout for both the closed view
 * and the drop-down rows. Both methods pick the string by position from the array, reuse the
 * recycled view or inflate a new one, and write the string into spinnerTarget.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import mobile.sohaphim.R;

public final class SpinnerStringAdapter extends ArrayAdapter {
	int itemLayout;
	Activity activity;

	/**
	 * This static inflater is shared by all instances and replaced by each constructor call.
	 */
	private static LayoutInflater inflater = null;
	private String[] items;

	public SpinnerStringAdapter(final Activity activity, final String[] items) {
		super(activity, R.layout.row_spinner, items);
		this.activity = activity;
		this.itemLayout = R.layout.row_spinner;
		this.items = items;
		inflater = (LayoutInflater) activity.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getDropDownView(final int position, final View view, final ViewGroup parent) {
		// position indexes the array directly, so it must lie within 0 to items.length - 1.
		String filmData = this.items[position];
		View v = view;
		if(v == null) {
			v = inflater.inflate(R.layout.row_spinner, null);
		}

		TextView vi = (TextView) v.findViewById(R.id.spinnerTarget);
		vi.setText(filmData);
		return v;
	}

	/**
	 * The closed spinner uses the same layout and text as a drop-down row.
	 */
	@Override
	public final View getView(final int position, final View view, final ViewGroup parent) {
		String filmData = this.items[position];
		View v = view;
		if(v == null) {
			v = inflater.inflate(R.layout.row_spinner, null);
		}

		TextView vi = (TextView) v.findViewById(R.id.spinnerTarget);
		vi.setText(filmData);
		return v;
	}
}

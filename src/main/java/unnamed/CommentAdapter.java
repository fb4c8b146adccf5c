/*
 * Binds Comment objects to chat-style list rows. Each row shows the author's name taken from the
 * email, a relative age in Vietnamese, and the text. Rows alternate between a left and a right
 * bubble by position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.Comment;

public final class CommentAdapter extends ArrayAdapter {

	/**
	 * Static, so each new adapter replaces the inflater shared by all instances.
	 */
	private static LayoutInflater inflater = null;
	Activity activity;
	int layoutId;
	private ArrayList comments;

	public CommentAdapter(Activity theActivity, ArrayList result) {
		super(theActivity, R.layout.itemcomment, result);
		activity = theActivity;
		layoutId = R.layout.itemcomment;
		comments = result;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		Comment comment = (Comment) comments.get(position);
		if (convertView == null) {
			// A null parent means the inflated root's layout params are not applied.
			view = (inflater.inflate(R.layout.itemcomment, null));
		}

		TextView[] tvlist = new TextView[3];
		tvlist[0] = (TextView) view.findViewById(R.id.item_tvcomment1);
		tvlist[1] = (TextView) view.findViewById(R.id.item_tvcomment2);
		tvlist[2] = (TextView) view.findViewById(R.id.item_tvcomment3);

		// Shows the part before '@'; an email with no '@' is shown whole.
		tvlist[0].setText(comment.getEmail().split("@")[0]);

		// Relative age of the comment: seconds, minutes, hours or days ago
		long time = Long.parseLong(comment.getTime());
		Calendar now = Calendar.getInstance(TimeZone.getDefault());
		String timeStr;

		long timeNow = now.getTimeInMillis();
		// A timestamp in the future, for example from clock skew, is shown as "0 hours ago"
		// instead of a negative age.
		if (timeNow < time) {
			timeStr = "0 giờ trước";
		} else {
			long timeSub = timeNow - time;
			long day = 86400000;
			long hour = 3600000;
			long minute = 60000;
			long second = 1000;
			// Falls through from days to hours, minutes and seconds only while each unit is zero.
			// For a 90-minute difference (5,400,000 ms), days are 0, so the row reads "1 giờ
			// trước".
			timeSub = timeSub / day;
			long timeHour = 0;
			long timeMinute = 0;
			long timeSecond = 0;
			timeStr = timeSub + " ngày trước";
			if (timeSub == 0) {
				timeHour = (timeNow - time) / hour;
				timeStr = timeHour + " giờ trước";
				if (timeHour == 0) {
					timeMinute = (timeNow - time) / minute;
					timeStr = timeMinute + " phút trước";
					if (timeMinute == 0) {
						timeSecond = (timeNow - time) / second;
						timeStr = timeSecond + " giây trước";
					}
				}
			}
		}
		tvlist[1].setText(timeStr);
		tvlist[2].setText(comment.getContent());

		ImageView[] ivlist = new ImageView[2];
		ivlist[0] = (ImageView) view.findViewById(R.id.item_imgavatar_left);
		ivlist[1] = (ImageView) view.findViewById(R.id.item_imgavatar_right);

		LinearLayout llwraptext = (LinearLayout) view
				.findViewById(R.id.llwraptext);

		LinearLayout llitemgravity = (LinearLayout) view
				.findViewById(R.id.llitemgravity);

		// Even positions get the left bubble and odd positions the right, giving an alternating
		// conversation look.
		if (position % 2 == 0) {
			llwraptext.setBackgroundResource(R.drawable.bubble_comment);
			llitemgravity.setGravity(Gravity.LEFT);
		} else {
			llwraptext.setBackgroundResource(R.drawable.bubble_comment_right);
			llitemgravity.setGravity(Gravity.RIGHT);
		}
		// Both avatar slots are hidden on every row.
		ivlist[0].setVisibility(View.GONE);
		ivlist[1].setVisibility(View.GONE);

		return view;
	}
}

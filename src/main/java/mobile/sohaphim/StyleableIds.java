/*
 * Holds attribute-id arrays for custom views, each paired with the index of its attribute within
 * that array. Every array has one entry, so every index is 0. The two font arrays share the same
 * attribute id.
 */
package mobile.sohaphim;

public final class StyleableIds {
	public static final int FlipViewController[] = {
		0x7f010000
	};
	public static final int FlipViewController_orientation = 0;
	public static final int SohaTextView[] = {
		0x7f010001
	};
	public static final int SohaTextView_customFont = 0;
	public static final int com_github_browep_customfonts_view_FontableButton[] = {
		0x7f010002
	};
	public static final int com_github_browep_customfonts_view_FontableButton_font = 0;
	public static final int com_github_browep_customfonts_view_FontableTextView[] = {
		0x7f010002
	};
	public static final int com_github_browep_customfonts_view_FontableTextView_font = 0;
}

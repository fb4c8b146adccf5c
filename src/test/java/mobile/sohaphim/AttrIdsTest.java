/*
 * Checks that the StyleableIds arrays used for the custom views' attributes start with the
 * attribute ids that R assigns, so styled attributes read through those arrays resolve to the
 * right attribute.
 */
package mobile.sohaphim;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttrIdsTest {

	@Test
	public void attrIdsMatchStyleableIds() {
		assertEquals(StyleableIds.FlipViewController[0], R.attr.orientation);
		assertEquals(StyleableIds.SohaTextView[0], R.attr.customFont);
		assertEquals(StyleableIds.com_github_browep_customfonts_view_FontableButton[0], R.attr.font);
		assertEquals(StyleableIds.com_github_browep_customfonts_view_FontableTextView[0], R.attr.font);
		// The name lookup confirms that R.attr.orientation resolves to the entry "orientation" in
		// the loaded resources.
		assertEquals("orientation", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(R.attr.orientation));
	}
}

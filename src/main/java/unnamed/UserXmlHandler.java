/*
 * SAX callbacks collect character data into text, which every start tag clears. The text is copied
 * into values when one of the six child tags closes, and the user end tag turns values into a
 * UserInfo. values is null outside a user element, so children found elsewhere are ignored.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the coin feed, {@code <users><user><id/><email/><username/><exp/><coin/><avatar/></user>...</users>},
 * into a UserList. A user is added when its closing tag is read, so after a parse error the list
 * holds the users completed before it.
 */
public final class UserXmlHandler extends DefaultHandler {

	/**
	 * A tag's position in this list is both its slot in values and its constructor argument
	 * position in UserInfo.
	 */
	private static final List TAGS = Arrays.asList(new String[] { "id", "email", "username", "exp", "coin", "avatar" });
	private final UserList users = new UserList();
	private final StringBuilder text = new StringBuilder();
	private String[] values;

	public final UserList getUsers() {
		return this.users;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		this.text.setLength(0);
		// A user whose child tag is absent keeps that slot's initial value rather than null.
		if (qName.equals("user"))
			this.values = new String[] { "", "", "", "", "", "" };
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		this.text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("user")) {
			// Tags are matched by qName, so a prefixed name such as a:user would not match.
			this.users.users.add(new UserInfo(this.values[0], this.values[1], this.values[2], this.values[3], this.values[4], this.values[5]));
			this.values = null;
		} else if (this.values != null && TAGS.contains(qName)) {
			// characters may arrive in several chunks, and text joins them. A repeated child tag
			// overwrites the earlier value.
			this.values[TAGS.indexOf(qName)] = this.text.toString();
		}
	}
}

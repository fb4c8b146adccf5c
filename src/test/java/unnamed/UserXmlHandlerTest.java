package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class UserXmlHandlerTest {

	private static final String USER = "<user><id>42</id><email>an@example.com</email><username>an</username>"
			+ "<exp>120</exp><coin>1500.00</coin><avatar>http://img.movies.example/an.png</avatar></user>";

	// As FeedParseTask, FeedLoadTask and CoinFeedTask read the feed
	private static UserXmlHandler parse(String xml) throws Exception {
		XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
		UserXmlHandler handler = new UserXmlHandler();
		reader.setContentHandler(handler);
		reader.parse(new InputSource(new StringReader(xml)));
		return handler;
	}

	@Test
	public void readsTheUsersOfTheCoinFeed() throws Exception {
		UserList users = parse("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<users>\n  " + USER
				+ "\n  <user><id>43</id><email>binh@example.com</email><username>binh</username><exp>0</exp><coin>0.00</coin><avatar></avatar></user>\n</users>").getUsers();
		assertEquals(2, users.getCount());
		UserInfo first = users.getFirstUser();
		assertEquals("an@example.com", first.getEmail());
		assertEquals("an", first.getUsername());
		assertEquals("120", first.getExp());
		assertEquals("1500.00", first.getScoin());
		assertEquals("http://img.movies.example/an.png", first.getAvatarUrl());
		assertEquals(0, parse("<users></users>").getUsers().getCount());
	}

	@Test
	public void keepsTheUsersReadBeforeAParseError() throws Exception {
		XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
		UserXmlHandler handler = new UserXmlHandler();
		reader.setContentHandler(handler);
		try {
			reader.parse(new InputSource(new StringReader("<users>" + USER + "<user><id>43</i></user></users>")));
			fail();
		} catch (SAXException e) {
			assertEquals(1, handler.getUsers().getCount());
			assertEquals("1500.00", handler.getUsers().getFirstUser().getScoin());
		}
	}
}

/*
 * Loads a user XML feed for the tablet search screen. onPreExecute copies coinInfoUrl from
 * activity, and doInBackground builds a SAX reader and parses the feed with UserXmlHandler into a
 * UserList. onPostExecute then stores that list in owner.userData and calls owner.updateUserInfo.
 * The URL is read on the UI thread, so a later change to coinInfoUrl does not affect a running
 * task.
 */
package mobile.sohaphim;

import android.os.AsyncTask;

import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import unnamed.UserList;
import unnamed.UserXmlHandler;

final class XmlFeedTask extends AsyncTask {
   private SearchXlargeActivity owner;
   private String url;
   private XMLReader reader;
   private UserXmlHandler handler;
   final SearchXlargeActivity activity;

   private XmlFeedTask(SearchXlargeActivity activity, SearchXlargeActivity owner) {
      super();
      this.activity = activity;
      this.handler = null;
      this.reader = null;
      this.owner = owner;
   }

   XmlFeedTask(SearchXlargeActivity activity, SearchXlargeActivity owner, byte marker) {
      this(activity, owner);
   }

   private UserList parseFeed() {
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         SAXParser parser = factory.newSAXParser();
         // If the parser cannot be created, reader stays null; loadFeed then fails on it inside
         // its generic catch and returns null.
         this.reader = parser.getXMLReader();
         // the feed comes from the network, so external entities are not resolved
         this.reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         // An exception from either feature call is swallowed, and loading goes ahead.
         this.reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (Exception e) {
      }

      return this.loadFeed();
   }

   private UserList loadFeed() {
      UserList users = null;

      try {
         URL feedUrl = new URL(this.url);
         InputSource source = new InputSource(feedUrl.openStream());
         this.handler = new UserXmlHandler();
         this.reader.setContentHandler(this.handler);
         this.reader.parse(source);
         // handler is created before parse, so the SAX catch below can still read it.
         users = this.handler.getUsers();
      } catch (SAXException e) {
         // keep whatever was parsed before the error
         users = this.handler.getUsers();
      } catch (Exception e) {
      }

      // null after any non-SAX failure, such as a malformed URL or a network error.
      return users;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      return this.parseFeed();
   }

   @Override
   protected final void onPostExecute(Object result) {
      UserList users = (UserList)result;
      // A null list still overwrites any earlier userData before updateUserInfo runs.
      this.owner.userData = users;
      this.owner.updateUserInfo();
   }

   @Override
   protected final void onPreExecute() {
      this.url = this.activity.coinInfoUrl;
   }
}

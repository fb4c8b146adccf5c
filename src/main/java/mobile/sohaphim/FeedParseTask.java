/*
 * Downloads an XML user feed from the owner's coinUrl on a worker thread, parses it with SAX into
 * a UserList, then stores the list on the owner. On the UI thread it saves the first user's Scoin
 * value in shared preferences. The URL is copied in onPreExecute on the UI thread, so the worker
 * reads a value fixed before it starts. A null list means the feed could not be loaded; an empty
 * list leaves the saved coin value untouched.
 */
package mobile.sohaphim;

import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import unnamed.UserList;
import unnamed.UserXmlHandler;

final class FeedParseTask extends AsyncTask {

    private FeedParseTask(DetailActivity owner, DetailActivity activity) {
        feedHandler = null;
        xmlReader = null;
        this.owner = owner;
        this.activity = activity;
    }

    // The byte parameter only distinguishes this constructor from the private one.
    FeedParseTask(DetailActivity owner, DetailActivity activity, byte unused) {
        this(owner, activity);
    }

    /**
     * Builds the reader and switches off external entities before parsing. If creating the parser
     * throws, the error is swallowed and xmlReader stays null. parseFeed then fails on
     * setContentHandler and returns null. If only a setFeature call throws, the reader already
     * exists and parsing still goes ahead.
     */
    private UserList loadFeed() {
        try {
            SAXParserFactory saxMan = SAXParserFactory.newInstance();
            SAXParser saxParser = saxMan.newSAXParser();
            xmlReader = saxParser.getXMLReader();
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception e) {
        }

        return parseFeed();
    }

    private UserList parseFeed() {
        UserList localUserList = null;
        try {

            URL feedSource = new URL(url);
            InputSource inSource = new InputSource(feedSource.openStream());
            this.feedHandler = new UserXmlHandler();
            this.xmlReader.setContentHandler(this.feedHandler);
            this.xmlReader.parse(inSource);
            localUserList = this.feedHandler.getUsers();

        } catch (SAXException e) {
            localUserList = this.feedHandler.getUsers();
        } catch (Exception e) {
        }
        // Null when any other exception occurred, such as the stream failing to open.
        return localUserList;

    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadFeed();
    }

    @Override
    protected final void onPostExecute(Object result) {
        UserList items = (UserList) result;
        // Overwrites the owner's list even with null, so an earlier list is dropped when loading
        // fails.
        owner.sessionStore = items;
        Log.e("Adapter>>>", "Call update");
        if (owner.sessionStore != null) {
            Log.e("Adapter>>>", "rssFeed khac NULL");
            if (owner.sessionStore.getCount() != 0) {
                owner.prefsEditor = owner.prefs.edit();
                // Saves the first user's Scoin text with ".00" removed. For example, "1500.00"
                // becomes "1500", while "12.50" is kept as it is.
                owner.prefsEditor.putString("PREF_COIN", owner.sessionStore.getFirstUser().getScoin().replace(".00", ""));
                owner.prefsEditor.commit();
            } else {
                Log.e("Adapter>>>", "No Feed Items found");

            }
        } else {
            Log.e("Adapter>>>", "No Internet Connection");
        }
    }

    @Override
    protected final void onPreExecute() {
        this.url = owner.coinUrl;
    }

    final DetailActivity owner;
    private DetailActivity activity;
    private UserXmlHandler feedHandler;
    private XMLReader xmlReader;
    private String url;

}

/*
 * Loads a user list from an XML feed and saves the first user's coin value to preferences.
 * onPreExecute copies owner.coinUrl on the UI thread. doInBackground then builds a SAX reader with
 * external entities turned off and parses that URL through UserXmlHandler. onPostExecute stores
 * the list in owner.dataStore and writes PREF_COIN through owner.prefs. A null list means the
 * fetch or parse failed; then, as with an empty list, the preference is left as it was.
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

final class CoinFeedTask extends AsyncTask {
    private String url;
    final DetailXlargeActivity owner;
    private XMLReader xmlReader = null;

    private CoinFeedTask(DetailXlargeActivity mainactivity, DetailXlargeActivity detailxlargeactivity) {
        owner = mainactivity;
        detailXlargeActivity = detailxlargeactivity;
    }

    /**
     * The byte parameter is ignored; it only gives this package-visible constructor a signature
     * distinct from the private one.
     */
    CoinFeedTask(DetailXlargeActivity mainactivity, DetailXlargeActivity detailxlargeactivity, byte byte0) {
        this(mainactivity, detailxlargeactivity);
    }

    private UserList fetchFeed() {
        try
        {
            SAXParserFactory saxparserfactory = SAXParserFactory.newInstance();
            SAXParser saxparser = saxparserfactory.newSAXParser();
            xmlReader = saxparser.getXMLReader();
            // The feed must not pull in external entities
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (Exception exception)
        {
        }
        // If reader setup threw, xmlReader can still be null; parseFeed then hits a
        // NullPointerException in its general catch and returns null.
        return parseFeed();
    }

    private UserList parseFeed() {
        UserList userList = null;
        try
        {
            URL url1 = new URL(url);
            InputSource inputsource = new InputSource(url1.openStream());
            xmlHandler = new UserXmlHandler();
            xmlReader.setContentHandler(xmlHandler);
            xmlReader.parse(inputsource);
            userList = xmlHandler.getUsers();
        }
        catch (SAXException _ex)
        {
            // A SAX error partway through still returns what the handler holds at that point, so a
            // partly parsed feed can yield a non-null list.
            userList = xmlHandler.getUsers();
        }
        catch (Exception _ex)
        {
        }
        return userList;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return fetchFeed();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        UserList userlist = (UserList)obj;
        owner.dataStore = userlist;
        Log.e("Adapter>>>", "Call update");
        if (owner.dataStore == null)
        {
            Log.e("Adapter>>>", "No Internet Connection");
        } else
        {
            Log.e("Adapter>>>", "rssFeed khac NULL");
            if (owner.dataStore.getCount() == 0)
            {
                Log.e("Adapter>>>", "No Feed Items found");
            } else
            {
                owner.prefsEditor = owner.prefs.edit();
                // For example a coin value of "150.00" is stored as "150", while "12.50" is stored
                // unchanged.
                owner.prefsEditor.putString("PREF_COIN", owner.dataStore.getFirstUser().getScoin().replace(".00", ""));
                owner.prefsEditor.commit();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        // Read on the UI thread before the background work starts, so coinUrl must be set before
        // execute is called.
        url = owner.coinUrl;
    }

    private UserXmlHandler xmlHandler = null;
    private DetailXlargeActivity detailXlargeActivity;
}

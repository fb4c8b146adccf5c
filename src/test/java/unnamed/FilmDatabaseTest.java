/*
 * Runs FilmDatabase on the Robolectric application, with a fresh helper for each case that is
 * closed afterwards. Films are built from 15 generated strings, so every stored column can be
 * matched to its source. The cases cover home boxes (insert, lookup by id and type, delete),
 * favourites (order, removal by film id, clearing) and the history table.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vcc.mobile.sohaphim.object.BoxItem;
import vcc.mobile.sohaphim.object.Film;

@RunWith(RobolectricTestRunner.class)
public class FilmDatabaseTest {

	private FilmDatabase db;

	@Before
	public void open() {
		db = new FilmDatabase(RuntimeEnvironment.getApplication());
	}

	@After
	public void close() {
		db.close();
	}

	// The 15 values in constructor order, each naming its film and position
	private static String[] values(String id) {
		// Each value is id-position; for example, values("20") gives "20-2" to "20-15" in slots 1
		// to 14.
		String[] v = new String[15];
		for (int i = 0; i < 15; i++)
			v[i] = id + "-" + (i + 1);
		// Slot 0 holds the bare id, so removeFavorite("10") matches film("10").
		v[0] = id;
		return v;
	}

	private static Film film(String id) {
		String[] v = values(id);
		return new Film(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14]);
	}

	// Columns 1..15 of each row, as FavouriteActivity and MainActivity read them
	private static void assertFilmRows(Cursor cursor, String... ids) {
		// Rows must match in both count and order. The cursor is closed here, so each call needs a
		// fresh query.
		assertEquals(ids.length, cursor.getCount());
		for (String id : ids) {
			assertTrue(cursor.moveToNext());
			String[] v = values(id);
			for (int col = 1; col <= 15; col++)
				assertEquals(v[col - 1], cursor.getString(col));
		}
		cursor.close();
	}

	@Test
	public void homeBoxIsSavedOnceFoundByIdAndTypeAndGoneWhenDeleted() {
		BoxItem box = new BoxItem("7", "2", "Hành động", "http://img.movies.example/7.png", "1");
		assertFalse(db.hasHomeBox(box));
		db.insertBox(box);
		// the adapters close the helper in getView; their add buttons write through it later
		db.close();
		// The same box is inserted a second time after close, yet getAllBoxes below still counts
		// one row.
		db.insertBox(box);
		assertTrue(db.hasHomeBox(box));
		// The same id with type 3 is not found, because hasHomeBox matches on id and type
		// together.
		assertFalse(db.hasHomeBox(new BoxItem("7", "3", "Hành động", "", "1")));

		Cursor cursor = db.getAllBoxes();
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		// Columns 1 to 5 hold the BoxItem's constructor values in order.
		assertEquals("7", cursor.getString(1));
		assertEquals("2", cursor.getString(2));
		assertEquals("Hành động", cursor.getString(3));
		assertEquals("http://img.movies.example/7.png", cursor.getString(4));
		assertEquals("1", cursor.getString(5));
		cursor.close();

		// deleteBox takes the same id and type pair that hasHomeBox matches on.
		db.deleteBox("7", "2");
		assertFalse(db.hasHomeBox(box));
		assertEquals(0, db.getAllBoxes().getCount());
	}

	@Test
	public void favouritesAreListedInInsertOrderRemovedByFilmIdAndCleared() {
		// Ids are inserted out of numeric order to show that queryFavorites keeps insertion order.
		db.insertFavorite(film("20"));
		db.insertFavorite(film("10"));
		db.insertFavorite(film("30"));
		assertFilmRows(db.queryFavorites(), "20", "10", "30");
		assertTrue(db.isFavorite(film("10")));

		db.removeFavorite("10");
		assertFalse(db.isFavorite(film("10")));
		assertFilmRows(db.queryFavorites(), "20", "30");

		db.clearFavorites();
		assertFilmRows(db.queryFavorites());
		assertFalse(db.isFavorite(film("20")));
	}

	@Test
	public void historyKeepsEveryPlayInOrderApartFromFavourites() {
		db.addToHistory(film("5"));
		db.addToHistory(film("3"));
		// History is read with raw SQL ordered by _id. Plays 5 then 3 come back in that order, and
		// adding to history does not mark a film as a favourite.
		assertFilmRows(db.getReadableDatabase().rawQuery("SELECT * FROM history ORDER BY _id", null), "5", "3");
		assertFalse(db.isFavorite(film("5")));
	}
}

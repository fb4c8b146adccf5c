/*
 * Wraps a SQLite file named films.db that holds three tables with the same film columns and one
 * table of home boxes. All film rows are written by one private insert, which binds fifteen Film
 * getters in FILM_COLUMNS order. Rows are read through query, which hands raw cursors to callers.
 * isFavorite and hasHomeBox open and close their own cursor, but the cursors from getAllFilms,
 * queryFavorites and getAllBoxes must be closed by whoever receives them.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import vcc.mobile.sohaphim.object.BoxItem;
import vcc.mobile.sohaphim.object.Film;

/**
 * Local store of the cached home films, the favourites, the watch history and the home boxes.
 * Rows are read back in the order they were written. Adapters close the helper in getView while
 * their listeners still write through it, so every method opens the database when it runs.
 */
public final class FilmDatabase extends SQLiteOpenHelper {

	// _id, then the 15 Film fields in constructor order
	private static final String FILM_COLUMNS = "filmId, filmHD, filmTitle, filmTitleEn, filmActor, filmDirector, filmImdb, filmDesc, filmSapo, filmCropThumb, filmThumb, filmYear, filmSub, film_hd_free, collections";

	/**
	 * Schema version 1. onCreate builds every table the first time the file is opened.
	 */
	public FilmDatabase(Context context) {
		super(context, "films.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// replace puts a type after every name except the last, and the last gets the TEXT
		// appended here. For example, "filmId, filmHD" becomes "filmId TEXT, filmHD TEXT)".
		String columns = " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + FILM_COLUMNS.replace(",", " TEXT,") + " TEXT)";
		db.execSQL("CREATE TABLE films" + columns);
		db.execSQL("CREATE TABLE favourites" + columns);
		db.execSQL("CREATE TABLE history" + columns);
		db.execSQL("CREATE TABLE boxes (_id INTEGER PRIMARY KEY AUTOINCREMENT, boxID TEXT, boxType TEXT, boxName TEXT, boxThumb TEXT, boxExist TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private void insert(String table, Film film) {
		// The fifteen placeholders are bound in order to the getters below, so the getter order
		// must follow FILM_COLUMNS.
		getWritableDatabase().execSQL("INSERT INTO " + table + " (" + FILM_COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { film.getId(), film.getHd(), film.getTitle(), film.getTitleEn(), film.getActor(), film.getDirector(), film.getImdb(), film.getDesc(),
						film.getSapo(), film.getCropThumb(), film.getThumb(), film.getYear(), film.getSub(), film.getHdFree(), film.getCollections() });
	}

	/**
	 * Returns an open Cursor, which the caller owns and must close.
	 */
	private Cursor query(String sql, String[] args) {
		return getReadableDatabase().rawQuery(sql, args);
	}

	public Cursor getAllFilms() {
		return query("SELECT * FROM films ORDER BY _id", null);
	}

	public void insertFilm(Film film) {
		insert("films", film);
	}

	public void deleteAllFilms() {
		getWritableDatabase().delete("films", null, null);
	}

	public Cursor queryFavorites() {
		return query("SELECT * FROM favourites ORDER BY _id", null);
	}

	public void insertFavorite(Film film) {
		insert("favourites", film);
	}

	public void removeFavorite(String filmId) {
		// Deletes every favourites row with this filmId, so a film inserted twice is removed by
		// one call.
		getWritableDatabase().delete("favourites", "filmId = ?", new String[] { filmId });
	}

	public void clearFavorites() {
		getWritableDatabase().delete("favourites", null, null);
	}

	public boolean isFavorite(Film film) {
		// Only whether a first row exists matters. moveToFirst returns false on an empty result.
		Cursor cursor = query("SELECT _id FROM favourites WHERE filmId = ?", new String[] { film.getId() });
		boolean found = cursor.moveToFirst();
		cursor.close();
		return found;
	}

	public void addToHistory(Film film) {
		insert("history", film);
	}

	public Cursor getAllBoxes() {
		return query("SELECT * FROM boxes ORDER BY _id", null);
	}

	// A box already on the home screen is not added again: every page of a box detail has its own
	// add button.
	public void insertBox(BoxItem box) {
		if (!hasHomeBox(box))
			getWritableDatabase().execSQL("INSERT INTO boxes (boxID, boxType, boxName, boxThumb, boxExist) VALUES (?, ?, ?, ?, ?)",
					new Object[] { box.getId(), box.getType(), box.getName(), box.getThumb(), box.getExist() });
	}

	public void deleteBox(String id, String type) {
		// A box is keyed by the pair of boxID and boxType, so the same id stored under two types
		// stays as two separate rows.
		getWritableDatabase().delete("boxes", "boxID = ? AND boxType = ?", new String[] { id, type });
	}

	public void deleteAllBoxes() {
		getWritableDatabase().delete("boxes", null, null);
	}

	public boolean hasHomeBox(BoxItem box) {
		Cursor cursor = query("SELECT _id FROM boxes WHERE boxID = ? AND boxType = ?", new String[] { box.getId(), box.getType() });
		boolean found = cursor.moveToFirst();
		cursor.close();
		return found;
	}
}

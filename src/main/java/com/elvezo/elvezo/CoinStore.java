/*
 * Holds the coin database connection and the in-memory region and coin lists built from it.
 * initialize must run first: it decodes an error bitmap, opens the database through the helper and
 * fills the region list, and any failure goes to Crashlytics with DBready left false. select and
 * advancedSelectByID rebuild the coin list from a joined query, while countSelection counts
 * matches without loading rows. updateCoinList runs SQL commands and stores the new database
 * version in default shared preferences, which getCurrentDBVersion reads back with a floor of 300.
 */
package com.elvezo.elvezo;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CoinStore {
    private static final String TAG = com.elvezo.elvezo.CoinStore.class.getSimpleName(); // Log and Exception tag
    /**
     * Filled by loadRegions, where index 0 is always the worldwide entry with id 0 and the
     * database rows follow.
     */
    public List<Region> _regions = null;
    /**
     * Rebuilt from scratch by every select call; advancedSelectByID guarantees at least one entry.
     */
    public List<Coin> _coinList = null;
    Context _context = null;
    ReadDBHelper _DbHelper = null;
    /**
     * Stays null until initialize succeeds; the query and update methods dereference it, so
     * callers should check DBready first.
     */
    SQLiteDatabase _database = null;
    Bitmap _DBErrorBitmap = null;


    /**
     * Lists are created here so callers can read or clear them even before initialize or after it
     * fails.
     */
    CoinStore(){
        _regions = new ArrayList<>();
        _coinList = new ArrayList<>();
    }

    public void releaseDBResource(){
        // Nulled before the helper closes so DBready turns false; a second call skips the close
        // because the helper is already null.
        _database = null;
        if (_DbHelper != null){
            _DbHelper.close();
            _DbHelper = null;
        }
    }

    public boolean DBready(){
        return (_database!=null);
    }

    public void initialize(Context context) {
        this._context = context;
        // Decoded before the try block, so the bitmap exists even when opening the database
        // throws.
        _DBErrorBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.dberror);

        try {
            _DbHelper = new ReadDBHelper(context.getApplicationContext());
            _DbHelper.initializeDataBase();
            // The helper's own setup runs before the connection is requested, and loadRegions
            // needs this field set.
            _database = _DbHelper.getWritableDatabase();
            // can init region list from here
            loadRegions();
        } catch(Exception exception) {
            // If the helper or connection step throws, _database stays null; region errors never
            // reach here because loadRegions catches its own.
            FirebaseCrashlytics.getInstance().log("E/" + TAG + ": " + "Database initialization failed.");
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    public void clear(){
        _coinList.clear();
    }

    private void setAutoUpdatedDBVersion(int latest_version){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(_context);
        SharedPreferences.Editor editor = pref.edit();
        // Remove and put go through one editor, and apply writes them asynchronously.
        editor.remove(Constants.kLAST_AUTO_UPDATE_DBVersion_KEY);
        editor.putInt(Constants.kLAST_AUTO_UPDATE_DBVersion_KEY, latest_version);
        editor.apply();
    }

    /**
     * Example: a stored 250 returns 300, a missing key returns 300, and a stored 312 returns 312.
     */
    public int getCurrentDBVersion(){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(_context);
        // if the value is missing, return the default baseline DB version
        int default_db_version = 300;
        int db_version;
        try{
            // getInt throws ClassCastException when the stored value has another type.
            db_version = pref.getInt(Constants.kLAST_AUTO_UPDATE_DBVersion_KEY, default_db_version);
        } catch (ClassCastException e){
            // This is good in case the value is corrupted, so the user won't crash more than once
            // will be recreated by the same function: setAutoUpdatedDBVersion
            SharedPreferences.Editor editor = pref.edit();
            editor.remove(Constants.kLAST_AUTO_UPDATE_DBVersion_KEY);
            editor.apply();
            db_version = default_db_version;
        }
        return (db_version >= default_db_version)?db_version:default_db_version;
    }

    // selectionArgs is appended after WHERE; an empty string selects all coins
    public void select(String selectionArgs){
        // Cleared first, so a query with no rows leaves the list empty.
        _coinList.clear();
        // only grab the localization language column
        String query = "SELECT coin.id, coin.method, coin.popular, coin.nickname, coin_name.default_name, coin_name." +
                _context.getResources().getString(R.string.coin_name_localization) +
                ", metal, fineness, weight, diameter, facevalue, currency_name, startmint, endmint, obverse, reverse, " +
                "external_link.numista_link, external_link.chngc_link " +
                "FROM coin INNER JOIN coin_name on coin.id=coin_name.id " +
                "INNER JOIN external_link on coin.id=external_link.id";
        // The WHERE keyword has no trailing space, so selectionArgs must start with one; "
        // coin.external_id = 7" yields "... WHERE coin.external_id = 7 ORDER BY facevalue;".
        if (!selectionArgs.isEmpty()) query += " WHERE" + selectionArgs;
        query += " ORDER BY facevalue;";

        // Column indices follow the SELECT list: 0 id through 3 nickname, 4 default name, 5
        // localized name, 6 metal through 15 reverse, 16 and 17 the two link columns.
        Cursor cursor = _database.rawQuery(query,null);

        // moveToFirst returns false on an empty result, so the loop body never runs.
        if (cursor.moveToFirst()) {
            do {
                // Rows with a null id are reported to Crashlytics and dropped without building a
                // coin.
                if (!cursor.isNull(0)){
                    int id = cursor.getInt(0);
                    String nickname = null;
                    if (!cursor.isNull(3)) nickname = cursor.getString(3);
                    String name;
                    // The localized name wins and the default name is the fallback; when both are
                    // null the row is reported and skipped.
                    if (!cursor.isNull(5)){
                        name = cursor.getString(5);
                    } else if (!cursor.isNull(4)){
                        name = cursor.getString(4);
                    } else {
                        FirebaseCrashlytics.getInstance().log(String.format(Locale.US,"E/" + TAG + ": " + "Query result is null for coin name, DB v%d", getCurrentDBVersion()));
                        ElveZoException nullPointerException = new ElveZoException(
                                ElveZoException.ExceptionType.DATABASE, String.format(Locale.US,"Query result is null for coin name (id = %d)", id));
                        FirebaseCrashlytics.getInstance().recordException(nullPointerException);
                        // continue in a do-while jumps to the moveToNext condition, so the cursor
                        // still advances to the next row.
                        continue;
                    }
                    // -1 marks a missing fineness value for the Coin.
                    float min_fineness = -1;
                    if (!cursor.isNull(7)) min_fineness = cursor.getFloat(7);
                    String txt_link;
                    // The first link column is preferred and the second is the fallback, each
                    // prefixed with its site's base address; a row with neither is reported and
                    // skipped.
                    if (!cursor.isNull(16)) {
                        txt_link = "https://en.numista.com" + cursor.getString(16);
                    } else if (!cursor.isNull(17)){
                        txt_link = "http://www.chngc.net" + cursor.getString(17);
                    } else {
                        FirebaseCrashlytics.getInstance().log(String.format(Locale.US,"E/" + TAG + ": " + "Query result is null for coin link, DB v%d", getCurrentDBVersion()));
                        ElveZoException nullPointerException = new ElveZoException(
                                ElveZoException.ExceptionType.DATABASE, String.format(Locale.US,"Query result is null for coin link (id = %d)", id));
                        FirebaseCrashlytics.getInstance().recordException(nullPointerException);
                        continue;
                    }

                    // Arguments follow the column indices in order, and popular is true only when
                    // column 2 equals exactly 1.
                    Coin coin = new Coin(id,
                            cursor.getInt(1),
                            (cursor.getInt(2)==1),
                            nickname,
                            txt_link,
                            name,
                            cursor.getInt(6),
                            min_fineness,
                            cursor.getFloat(8),
                            cursor.getFloat(9),
                            cursor.getFloat(10),
                            cursor.getString(11),
                            cursor.getInt(12),
                            cursor.getInt(13),
                            cursor.getString(14),
                            cursor.getString(15));
                    _coinList.add(coin);
                } else {
                    FirebaseCrashlytics.getInstance().log(String.format(Locale.US,"E/" + TAG + ": "
                            + "Query result is null for coin id, DB v%d", getCurrentDBVersion()));
                    ElveZoException nullPointerException = new ElveZoException(
                            ElveZoException.ExceptionType.DATABASE, "Query result is null for coin id");
                    FirebaseCrashlytics.getInstance().recordException(nullPointerException);
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed only after every row has been read, since the Coin values are
        // copied out inside the loop.
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }

    public void advancedSelectByID(int id) {
        // Filters on external_id rather than id; Locale.ENGLISH keeps the digits ASCII in the SQL
        // text.
        String selectionArgs = String.format(Locale.ENGLISH," coin.external_id = %d",id);
        select(selectionArgs);
        // When nothing matches, a placeholder coin is added, so the list is never empty after this
        // call.
        if (_coinList.size() == 0){
            Coin placeholderCoin = new Coin();
            _coinList.add(placeholderCoin);
        }
    }

    public int countSelection(String selectionArgs){
        // Joins only coin and coin_name, so the filter may reference only those tables, and rows
        // that select drops for a missing name or link are still counted.
        String query = "SELECT COUNT(*) FROM coin INNER JOIN coin_name on coin.id=coin_name.id";
        if (!selectionArgs.isEmpty()) query += " WHERE" + selectionArgs;
        query += ";";
        Cursor cursor = _database.rawQuery(query,null);
        int count = 0;
        // An empty result leaves the count at 0.
        if (cursor.moveToFirst()) count = cursor.getInt(0);
        if (!cursor.isClosed()) cursor.close();
        return count;
    }

    private void loadRegions(){
        _regions.clear();
        // The worldwide entry goes in first with id 0, so it stays present even when the query
        // fails.
        _regions.add(new Region(0,_context.getResources().getString(R.string.worldwide)));
        // select the localized name into the same column
        String query = String.format("SELECT id,%s FROM region;", _context.getResources().getString(R.string.region_name_localization));
        try {
            Cursor cursor = _database.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {
                    _regions.add(new Region(cursor.getInt(0),cursor.getString(1)));
                } while (cursor.moveToNext());
            } else {
                // An empty region table is reported, and the list keeps only the worldwide entry.
                FirebaseCrashlytics.getInstance().log(String.format(Locale.US,"E/" + TAG + ": "
                + "Region list is empty, DB v%d", getCurrentDBVersion()));
                ElveZoException nullPointerException = new ElveZoException(
                        ElveZoException.ExceptionType.DATABASE, "Region load error.");
                FirebaseCrashlytics.getInstance().recordException(nullPointerException);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception exception){
            // Caught here so a region failure never aborts initialize after the connection is
            // open.
            FirebaseCrashlytics.getInstance().log(String.format(Locale.US,"E/" + TAG + ": "
                    + "Error during region process, DB v%d", getCurrentDBVersion()));
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    public void updateCoinList(int latestVersion, ArrayList<String> command_array){
        // An empty command list is a no-op that leaves the stored version unchanged.
        if (command_array.size() <= 0) return;
        try {
            for (String cmd : command_array) {
                _database.execSQL(cmd);
            }
            // Runs only after every command has executed without throwing, so a failure keeps the
            // previous version.
            setAutoUpdatedDBVersion(latestVersion);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // getCurrentDBVersion still returns the old version here because the new one was not
            // saved.
            FirebaseCrashlytics.getInstance().log(String.format(Locale.US,"E/" + TAG + ": "
                    + "Error during DB update, DB v%d -> v%d", getCurrentDBVersion(), latestVersion));
        }
    }
}

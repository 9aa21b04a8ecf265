/*
 * Process-wide store that opens a SQLite database through ReadDBHelper, loads the region list at
 * startup, and fills a shared coin list from queries. getInstance creates and initializes the
 * single instance, and initialize must succeed before select or countSelection can touch the
 * database. select rebuilds _coinList from a join of coin, name and link tables, and it reports
 * and skips rows with a missing id or name. updateCoinList runs SQL statements and records the new
 * version in default shared preferences, where getCurrentDBVersion reads it back. Failures are
 * sent as error reports through APIRequest instead of being thrown.
 */
package com.elvezo.elvezo.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.network.APIRequest;
import com.elvezo.elvezo.network.LogService.ErrorReport;
import com.elvezo.elvezo.persistence.ReadDBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CoinStore {
    private static final String TAG = "CoinStore";
    /**
     * volatile lets the unsynchronized first check in getInstance see the reference that was
     * written inside the lock.
     */
    private static volatile CoinStore kSHARED_INSTANCE = null;

    public List<Region> _regions = null;
    public List<Coin> _coinList = null;

    Context _context = null;
    ReadDBHelper _DbHelper = null;
    SQLiteDatabase _database = null;
    Bitmap _DBErrorBitmap = null;

    private CoinStore(@NonNull Context context) {
        _regions = new ArrayList<>();
        _coinList = new ArrayList<>();
        _context = context;
    }

    /**
     * Double-checked creation: only the first caller's Context is kept, and later calls return the
     * same instance whatever context they pass.
     */
    public static CoinStore getInstance(@NonNull Context context) {
        if (kSHARED_INSTANCE == null) {
            synchronized (CoinStore.class){
                if (kSHARED_INSTANCE == null) {
                    kSHARED_INSTANCE = new CoinStore(context);
                    kSHARED_INSTANCE.initialize();
                }
            }
        }
        return kSHARED_INSTANCE;
    }
    /**
     * After this call DBready() is false, and select and countSelection throw NullPointerException
     * until initialize runs again. updateCoinList reports the failure instead of throwing.
     */
    public void releaseDBResource() {
        _database = null;
        if (_DbHelper != null) {
            _DbHelper.close();
            _DbHelper = null;
        }
    }
    public boolean DBready() { return _database != null; }
    /**
     * The helper prepares the database before a handle is opened, and regions load only once
     * _database is set. If a step throws, the error is reported and _database can stay null, which
     * DBready() exposes.
     */
    public void initialize() {
        _DBErrorBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.dberror);
        try {
            _DbHelper = new ReadDBHelper(_context);
            _DbHelper.initializeDataBase();
            _database = _DbHelper.getWritableDatabase();
            loadRegions();
        } catch (Exception ex) {
            // FixMe: what to do if the db init is failed?
            ErrorReport errorReport = new ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    "Database",
                    "Database initialization failed.",
                    ex);
            APIRequest.getInstance(_context).sendErrorLogSimple(errorReport);
        }
    }

    public void clear() {
        _coinList.clear();
    }

    /**
     * Editor removals are applied before puts at commit, so the put still wins. It also replaces a
     * value that was stored under the key with another type. apply writes asynchronously.
     */
    private void setAutoUpdatedDBVersion(int version) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(_context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(Constants.kLAST_AUTO_UPDATE_DBVersion_KEY);
        editor.putInt(Constants.kLAST_AUTO_UPDATE_DBVersion_KEY, version);
        editor.apply();
    }
    /**
     * Falls back to 900 when the key is missing, or when it holds a non-int value, which is then
     * deleted. Lower stored values are raised to 900, so 850 reads as 900 and 1203 stays 1203.
     */
    public int getCurrentDBVersion() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(_context);
        int version = 900;
        try {
            version = sharedPref.getInt(Constants.kLAST_AUTO_UPDATE_DBVersion_KEY, 900);
        } catch (ClassCastException ex) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.remove(Constants.kLAST_AUTO_UPDATE_DBVersion_KEY);
            editor.apply();
            version = 900;
        }
        if (version < 900)
            version = 900;
        return version;
    }

    /**
     * queryCondition is appended verbatim right after WHERE with no space, so it must start with
     * one. An empty string selects all joined rows.
     */
    public void select(String queryCondition, boolean isAdvancedSearch) {
        _coinList.clear();
        // The reads below rely on these column positions: 5 is the localized name column picked by
        // a string resource, 14 and 15 are the image URLs, 16 is the free flag, and 17 to 19 are
        // the links. The inner join drops coins that have no name row. The left join keeps coins
        // that have no link row, giving nulls.
        String query = "SELECT coin.id, method, popular, nickname, coin_name.default_name, coin_name." + _context.getResources().getString(R.string.coin_name_localization) + ", metal, fineness, weight, diameter, facevalue, currency_name, startmint, endmint, obverse, reverse, free_usage, external_link.numista_link, external_link.chngc_link, external_link.other_link "
                + "FROM coin "
                + "INNER JOIN coin_name "
                + "on coin.id=coin_name.id "
                + "LEFT JOIN external_link "
                + "on coin.id=external_link.id";
        if (!queryCondition.isEmpty())
            query += " WHERE" + queryCondition;

        // Advanced search orders by face value only. Otherwise coins with free_usage set come
        // first.
        if (isAdvancedSearch) {
            query += " ORDER BY facevalue;";
        } else {
            query += " ORDER BY free_usage DESC, facevalue;";
        }
        Cursor cursor = _database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Coin coin;
                int id, method, mint_start, mint_end, metal;
                float weight, diameter, fineness, facevalue;
                String name, currentMint, nickname, externalURL;
                boolean isFree, isPopular;

                // Inside do-while, continue jumps to the moveToNext() condition, so a bad row is
                // reported and skipped and the loop goes on.
                if (cursor.isNull(0)) {
                    String errorMessage = String.format(Locale.US, "Query result is null for coin id, DB v%d", getCurrentDBVersion());
                    ErrorReport errorReport = new ErrorReport(
                            ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                            "CoinStore.1",
                            errorMessage);
                    APIRequest.getInstance(_context).sendErrorLogSimple(errorReport);
                    continue;
                } else
                    id = cursor.getInt(0);

                isFree = cursor.getInt(16) == 1;

                isPopular = cursor.getInt(2) == 1;
                method = cursor.getInt(1);
                nickname = cursor.isNull(3) ? null : cursor.getString(3);
                // The localized name comes first and the default name is the fallback. A row with
                // neither is reported and skipped.
                if (cursor.isNull(5)) {
                    if (cursor.isNull(4)) {
                        String errorMessage = String.format(Locale.US, "Query result is null for coin name, DB v%d", getCurrentDBVersion());
                        ErrorReport errorReport = new ErrorReport(
                                ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                                "CoinStore.2",
                                errorMessage);
                        APIRequest.getInstance(_context).sendErrorLogSimple(errorReport);
                        continue;
                    } else
                        name = cursor.getString(4);
                } else
                    name = cursor.getString(5);
                metal = cursor.getInt(6);
                fineness = cursor.isNull(7) ? Coin.kUNKNOWN_FINENESS : cursor.getFloat(7);
                weight = cursor.getFloat(8);
                diameter = cursor.getFloat(9);
                facevalue = cursor.getFloat(10);
                currentMint = cursor.getString(11);
                mint_start = cursor.getInt(12);
                mint_end = cursor.getInt(13);

                // The first link column gets one site prefix, then the second column gets another,
                // and the third column is used as given. When all three are null the coin has no
                // link.
                if (!cursor.isNull(17)) {
                    externalURL = "https://en.numista.com" + cursor.getString(17);
                } else if (!cursor.isNull(18)) {
                    externalURL = "http://www.chngc.net" + cursor.getString(18);
                } else externalURL = cursor.isNull(19) ? null : cursor.getString(19);

                // Columns 14 and 15 must not be null, since Coin calls isEmpty on the URL strings.
                // An empty string means no image for that face.
                coin = new Coin(id, method, isPopular, isFree, nickname, externalURL, name, metal,
                        fineness, weight, diameter, facevalue, currentMint,
                        mint_start, mint_end,
                        cursor.getString(14), cursor.getString(15));
                _coinList.add(coin);
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed())
            cursor.close();
    }
    /**
     * Matches on external_id, not on the row id. Locale.ENGLISH keeps ASCII digits, so 42 gives "
     * coin.external_id = 42". With no match a single placeholder Coin is added, so the list is not
     * empty afterwards.
     */
    public void advancedSelectByID(int ID) {
        String query = String.format(Locale.ENGLISH, " coin.external_id = %d", ID);
        select(query, true);
        if (_coinList.size() == 0) {
            Coin coin = new Coin();
            _coinList.add(coin);
        }
    }

    /**
     * Counts over the coin and name join only, without external_link. A condition that names link
     * columns therefore fails here even though select accepts it.
     */
    public int countSelection(String queryCondition) {
        int result = 0;
        String query = "SELECT COUNT(*) "
                + "FROM coin "
                + "INNER JOIN coin_name "
                + "on coin.id=coin_name.id";
        if (!queryCondition.isEmpty())
            query += " WHERE" + queryCondition;
        query += ";";

        Cursor cursor = _database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0);
        }
        if (!cursor.isClosed())
            cursor.close();

        return result;
    }

    /**
     * Region id 0 is a worldwide entry added before the database rows, so the list still holds
     * that entry when the table is empty or the query throws. Both of those cases are reported.
     */
    private void loadRegions() {
        _regions.clear();
        _regions.add(new Region(0, _context.getResources().getString(R.string.worldwide)));

        String query = String.format("SELECT id,%s FROM region;", _context.getResources().getString(R.string.region_name_localization));
        try {
            Cursor cursor = _database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    _regions.add(new Region(cursor.getInt(0), cursor.getString(1)));
                } while (cursor.moveToNext());
            } else {
                String errorMessage = String.format(Locale.US, "Region list is empty, DB v%d", getCurrentDBVersion());
                ErrorReport errorReport = new ErrorReport(
                        ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                        "CoinStore.3",
                        errorMessage);
                APIRequest.getInstance(_context).sendErrorLogSimple(errorReport);
            }
            if (!cursor.isClosed())
                cursor.close();
        } catch (Exception ex) {
            String errorMessage = String.format(Locale.US, "Error during region process, DB v%d", getCurrentDBVersion());
            ErrorReport errorReport = new ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    "CoinStore.4",
                    errorMessage,
                    ex);
            APIRequest.getInstance(_context).sendErrorLogSimple(errorReport);
        }
    }

    /**
     * An empty list does nothing. Statements run one by one, and if one throws, those already run
     * stay applied and the stored version is left unchanged. The report then shows the old version
     * and the attempted one.
     */
    public void updateCoinList( int newVersion, @NonNull ArrayList<String> statements ) {
        if (statements.size() <= 0 )
            return;
        try {
            for (String sql : statements) {
                _database.execSQL(sql);
            }
            setAutoUpdatedDBVersion(newVersion);
        }
        catch (Exception exception) {
            String errorMessage = String.format(Locale.US,
                    "Error during DB update, DB v%d -> v%d",
                    getCurrentDBVersion(),
                    newVersion);
            ErrorReport errorReport = new ErrorReport(
                    ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    "CoinStore.5",
                    errorMessage,
                    exception);
            APIRequest.getInstance(_context).sendErrorLogSimple(errorReport);
        }
    }
}

/*
 * Installs a prebuilt catalog SQLite database from the app's assets into its database directory.
 * The SQLiteOpenHelper callbacks only record whether the database was just created or needs an
 * upgrade to DATABASE_VERSION. initializeDataBase must be called next: it opens the database to
 * trigger those callbacks and then does the file work. On creation the asset overwrites the new
 * file. On upgrade the current file is first copied to an old_ backup and test-opened, and then
 * the asset replaces the original. copyFile does the byte copying and closes both streams.
 */
package com.elvezo.elvezo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class ReadDBHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 300;
    private String _databaseDir;
    private static String DATABASE_NAME = "catalog.db";
    /**
     * Static, so each new instance overwrites them; both come from the directory the platform uses
     * for this database name.
     */
    private static String _databasePath;
    private static String _databasePath_old;
    private final Context _context;
    private static final String TAG = "Database";

    enum DatabaseOperation {
        NONE,
        CREATE,
        UPGRADE
    }
    /**
     * Stays NONE when the existing file is already at DATABASE_VERSION, and then
     * initializeDataBase does nothing.
     */
    DatabaseOperation _dbOperation = DatabaseOperation.NONE;

    public ReadDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this._context = context;
        _databaseDir = context.getDatabasePath(DATABASE_NAME).getParent();
        _databasePath = _databaseDir + "/" + DATABASE_NAME;
        _databasePath_old = _databaseDir + "/old_" + DATABASE_NAME;
    }

    public void initializeDataBase() throws IOException {
        // Opened only so the helper runs onCreate or onUpgrade, which set _dbOperation for the
        // switch below.
        SQLiteDatabase writeDB = this.getWritableDatabase();
        switch (_dbOperation) {
            case UPGRADE:
                // A failed or unreadable backup is logged and recorded but does not stop the
                // upgrade; the asset copy goes ahead either way.
                try {
                    this.backupDataBase();
                    //checkDataBase
                    SQLiteDatabase.openDatabase(_databasePath_old, null, SQLiteDatabase.OPEN_READWRITE).close();

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(
                            String.format(Locale.ENGLISH, "E/" + TAG + ": backup database failed v%d.", DATABASE_VERSION)
                    );
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                this.copyDataBase();
                // Opening the fresh copy read-write makes a missing or unreadable file throw here.
                SQLiteDatabase.openDatabase(_databasePath, null, SQLiteDatabase.OPEN_READWRITE).close();
                break;
            case CREATE:
                this.copyDataBase();
                break;
        }
    }

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        try {
            // Stops when read returns 0 or -1; each chunk is at most 1024 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            // The nested finally blocks close the input even if flushing or closing the output
            // throws.
            try {
                if (out != null) {
                    try {
                        out.flush();
                    } finally {
                        out.close();
                    }
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }
    }

    private void copyDataBase() throws IOException {
        // Releases the helper's open connection before the file under it is overwritten.
        close();

        FirebaseCrashlytics.getInstance().log(
                String.format(Locale.ENGLISH, "E/" + TAG + ": copy database v%d.", DATABASE_VERSION)
        );
        InputStream myInput = this._context.getAssets().open(DATABASE_NAME);
        OutputStream myOutput = new FileOutputStream(_databasePath);
        copyFile(myInput, myOutput);

        // Reopens the file through the helper, so its version is checked against DATABASE_VERSION,
        // then closes it again.
        SQLiteDatabase writeDB = this.getWritableDatabase();
        writeDB.close();
    }

    private void backupDataBase() throws IOException {
        InputStream myInput = new FileInputStream(_databasePath);
        OutputStream myOutput = new FileOutputStream(_databasePath_old);
        copyFile(myInput, myOutput);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this._dbOperation = DatabaseOperation.CREATE;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        _dbOperation = DatabaseOperation.UPGRADE;
    }
}

package com.elvezo.elvezo.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elvezo.elvezo.network.APIRequest;
import com.elvezo.elvezo.network.LogService;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Ships a prebuilt catalog.db from assets. onCreate and onUpgrade only record what happened, and
 * initializeDataBase does the copying afterwards.
 */
public class ReadDBHelper extends SQLiteOpenHelper {
    private static String DATABASE_NAME = "catalog.db";
    /**
     * Raising this makes the next open call onUpgrade, and the device file is then replaced from
     * assets after a backup.
     */
    public final static int DATABASE_VERSION = 900;
    private static final String TAG = "Database";

    private static String _databasePath;
    private static String _databasePath_old;
    private String _databaseDir;
    private final Context _context;

    enum DatabaseOperation {NONE, CREATE, UPGRADE}
    ;

    DatabaseOperation _dbOperation = DatabaseOperation.NONE;

    /**
     * Constructor Takes and keeps a reference of the passed context in order to access
     * to the application assets and resources.
     *
     * @param context application's context.
     */
    public ReadDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        _context = context;
        // The files read and written below must be the same file SQLiteOpenHelper opens as
        // DATABASE_NAME for this package.
        _databaseDir = context.getDatabasePath(DATABASE_NAME).getParent();
        _databasePath = _databaseDir + "/" + DATABASE_NAME;
        _databasePath_old = _databaseDir + "/old_" + DATABASE_NAME;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void initializeDataBase() throws IOException{
        // make sure database is created
        getWritableDatabase();
        // getWritableDatabase() above must run first, because it is what calls onCreate or
        // onUpgrade and sets _dbOperation.
        switch (_dbOperation)
        {
            case CREATE:
                copyDataBase();
                break;
            case UPGRADE:
            {
                // make sure backup is done before database is removed
                try {
                    // A failed backup is only logged and not rethrown. The copy below still
                    // replaces the database.
                    backupDataBase();

                    // Opening the backup checks that it is a readable database. A failure here
                    // goes to the same catch.
                    SQLiteDatabase.openDatabase(_databasePath_old, null, SQLiteDatabase.OPEN_READWRITE).close();
                }
                catch(Exception ex)
                {
                    // LOG error
                    APIRequest.getInstance(_context).sendErrorLogSimple(
                            new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                                "ReadDBHelper.1",
                                String.format(Locale.ENGLISH, "Backup database failed v%d.", DATABASE_VERSION),
                                ex));
                }

                // Runs whether or not the backup succeeded.
                copyDataBase();
                SQLiteDatabase.openDatabase(_databasePath, null, SQLiteDatabase.OPEN_READWRITE).close();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Always closes both streams, even when reading or writing fails. out is flushed before it is
     * closed. Callers must not reuse either stream.
     */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        try {
            // read() returns -1 at end of stream. It returns 0 only for an empty buffer, which
            // this 1024-byte buffer never is.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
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

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     * */
    private void copyDataBase() throws IOException{
        // Closes the helper's open connection before its file is overwritten.
        close();

        APIRequest.getInstance(_context).sendEvent(
                new LogService.EventLog(LogService.EventLog.EVENT_NAME.DATABASE.toString(),
                        String.format(Locale.ENGLISH,"Database: copy database v%d.", DATABASE_VERSION)));

        // Open your local db as the input stream
        InputStream inputStream = _context.getAssets().open(DATABASE_NAME);

        // Open the empty db as the output stream
        OutputStream outputStream = new FileOutputStream(_databasePath);

        // Transfer bytes from the inputFile to the outputFile
        copyFile(inputStream, outputStream);

        // Reopens the copied file through the helper so its version is checked against
        // DATABASE_VERSION, then closes it.
        getWritableDatabase().close();// leave database closed
    }

    /**
     * Copies the database file to a backup file with the "old_" prefix in the same folder
     * */
    private void backupDataBase() throws IOException {
        // Open your local db as the input stream
        InputStream inputStream = new FileInputStream(_databasePath);

        // Open the backup file as the output stream
        OutputStream outputStream = new FileOutputStream(_databasePath_old);

        // Transfer bytes from the inputFile to the outputFile
        copyFile(inputStream, outputStream);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only records a flag. The copy waits until initializeDataBase, after the open that
        // triggered this call.
        _dbOperation = DatabaseOperation.CREATE;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Same as onCreate: only the flag is set here.
        _dbOperation = DatabaseOperation.UPGRADE;
    }
}

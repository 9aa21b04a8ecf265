/*
 * Maps the coin catalogue's Room entities to and from SQLite, covering four tables: coin,
 * keyword_search, region and external_link. Writes go through one insertion adapter per table.
 * Each adapter is built once in the constructor and reused by a batch insert method that wraps the
 * whole list in one transaction. Reads with fixed SQL (by coin id, by external-link id) run
 * through CoroutinesRoom.execute and map the single first row or return null. Filter-driven reads
 * are delegated to bodies on CoinDao itself, while the *Dynamic methods run a caller-built
 * SupportSQLiteQuery and map every row, filling absent columns with defaults.
 */
package com.elvezo.elvezo.data.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvezo.elvezo.data.core.Region;
import com.elvezo.elvezo.model.catalog.CatalogFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class, so new code added here
 * will not surface those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoinDao_Impl implements CoinDao {
  // Database every adapter, transaction and query in this class runs against; supplied once by the
  // constructor and never replaced.
  private final RoomDatabase __db;

  // Reused for every coin batch; it holds the INSERT OR IGNORE text and the column-to-parameter
  // binding for CoinEntity.
  private final EntityInsertionAdapter<CoinEntity> __insertionAdapterOfCoinEntity;

  // Writes rows of keyword_search, whose rowid column lets SQLite choose the key when the entity
  // carries 0 (see its SQL below).
  private final EntityInsertionAdapter<KeywordSearchEntity> __insertionAdapterOfKeywordSearchEntity;

  // Writes region rows, which carry one name column per language; every column is bound as a
  // non-null string.
  private final EntityInsertionAdapter<RegionEntity> __insertionAdapterOfRegionEntity;

  // Writes external_link rows keyed by id, with three optional link columns that may each be NULL.
  private final EntityInsertionAdapter<ExternalLinkEntity> __insertionAdapterOfExternalLinkEntity;

  // Builds all four insertion adapters against the same database up front, so the insert methods
  // only bind values and execute; no SQL text is assembled per call.
  public CoinDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions in bind must match the column order in createQuery exactly; adding or
    // moving a column means changing both in step, or values land in the wrong column.
    this.__insertionAdapterOfCoinEntity = new EntityInsertionAdapter<CoinEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE means a row that breaks a constraint on coin (for example a duplicate key) is
        // skipped silently and the rest of the batch still goes in, so re-inserting an existing
        // coin leaves the stored row unchanged.
        return "INSERT OR IGNORE INTO `coin` (`id`,`region_id`,`method`,`cost`,`popular`,`favorite`,`nickname`,`face_value_name`,`metal`,`fineness`,`weight`,`diameter`,`facevalue`,`currency_name`,`startmint`,`endmint`,`obverse`,`reverse`,`default_name`,`search_term`,`english_name`,`chinese_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the 22 placeholders in order: integer fields with bindLong, floating fields with
      // bindDouble, and nullable strings or the nullable fineness as SQL NULL when absent.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CoinEntity entity) {
        // Slot 1 is the coin's id. With OR IGNORE, an id that clashes with an existing key drops
        // this row.
        statement.bindLong(1, entity.getID());
        statement.bindLong(2, entity.getRegionID());
        statement.bindLong(3, entity.getMethod());
        statement.bindLong(4, entity.getCost());
        // The popular and favorite flags are stored as integers; the readers below return them
        // with getInt, so a value such as 1 round-trips unchanged.
        statement.bindLong(5, entity.isPopular());
        statement.bindLong(6, entity.isFavorite());
        // Nickname is optional: a null getter result becomes SQL NULL instead of reaching
        // bindString.
        if (entity.getNickname() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNickname());
        }
        // Face value name is bound without a null check, unlike the optional strings around it, so
        // every CoinEntity written here is expected to carry one.
        statement.bindString(8, entity.getFaceValueName());
        statement.bindLong(9, entity.getMetal());
        // Fineness is a boxed Float that may be null. When present it widens to double for
        // bindDouble; for example 0.925f is stored as the double nearest that float.
        if (entity.getFineness() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getFineness());
        }
        // Weight, diameter and face value are primitive floats, so they always carry a number and
        // need no null branch.
        statement.bindDouble(11, entity.getWeight());
        statement.bindDouble(12, entity.getDiameter());
        statement.bindDouble(13, entity.getFaceValue());
        if (entity.getCurrencyName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCurrencyName());
        }
        // Start and end mint are plain integers bound as longs; the readers return them with
        // getInt.
        statement.bindLong(15, entity.getStartMint());
        statement.bindLong(16, entity.getEndMint());
        if (entity.getImgObverse() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getImgObverse());
        }
        if (entity.getImgReverse() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getImgReverse());
        }
        // Default name, like face value name, is bound directly and so must not be null.
        statement.bindString(19, entity.getDefaultName());
        if (entity.getSearchTerm() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSearchTerm());
        }
        if (entity.getEnglishName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getEnglishName());
        }
        if (entity.getChineseName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getChineseName());
        }
      }
    };
    // Adapter for keyword_search; its entity getters use snake_case names matching the columns
    // they fill.
    this.__insertionAdapterOfKeywordSearchEntity = new EntityInsertionAdapter<KeywordSearchEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, and inserting NULL into rowid makes SQLite
        // assign the next free rowid. A new entity left at 0 therefore gets a fresh key, while a
        // nonzero rowid is kept and may be ignored if it already exists.
        return "INSERT OR IGNORE INTO `keyword_search` (`rowid`,`search_term`,`nickname`,`face_value_name`,`default_name`,`english_name`,`chinese_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KeywordSearchEntity entity) {
        // The raw rowid is bound here and the SQL above decides whether it survives: 0 becomes
        // NULL, and for example 57 is stored as 57.
        statement.bindLong(1, entity.getRowid());
        if (entity.getSearch_term() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSearch_term());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNickname());
        }
        // Face value name and default name are bound without null checks, so both must be present
        // on every keyword row.
        statement.bindString(4, entity.getFace_value_name());
        statement.bindString(5, entity.getDefault_name());
        if (entity.getEnglish_name() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEnglish_name());
        }
        if (entity.getChinese_name() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getChinese_name());
        }
      }
    };
    // Adapter for region; each row is one id plus six localized names.
    this.__insertionAdapterOfRegionEntity = new EntityInsertionAdapter<RegionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seven placeholders matching id and the six language columns, in the same order the bind
        // method fills them.
        return "INSERT OR IGNORE INTO `region` (`id`,`english_name`,`french_name`,`chinese_name`,`spanish_name`,`german_name`,`italian_name`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RegionEntity entity) {
        statement.bindLong(1, entity.getID());
        // None of the six names has a null branch, so every RegionEntity passed in must carry all
        // six strings.
        statement.bindString(2, entity.getEnglishName());
        statement.bindString(3, entity.getFrenchName());
        statement.bindString(4, entity.getChineseName());
        statement.bindString(5, entity.getSpanishName());
        statement.bindString(6, entity.getGermanName());
        statement.bindString(7, entity.getItalianName());
      }
    };
    // Adapter for external_link rows, keyed by the same kind of integer id the coin rows use.
    this.__insertionAdapterOfExternalLinkEntity = new EntityInsertionAdapter<ExternalLinkEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Duplicate ids are ignored rather than replaced, so reinserting a link row cannot change
        // the links already stored for that id.
        return "INSERT OR IGNORE INTO `external_link` (`id`,`numista_link`,`chngc_link`,`other_link`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalLinkEntity entity) {
        statement.bindLong(1, entity.getID());
        // Each of the three link columns is optional; a missing link is written as SQL NULL and
        // read back as null by the readers below.
        if (entity.getNumistaLink() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNumistaLink());
        }
        if (entity.getChngcLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChngcLink());
        }
        if (entity.getOtherLink() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOtherLink());
        }
      }
    };
  }

  // Inserts the whole list as one atomic batch. Either every non-ignored row is committed or, if
  // any insert throws, none are.
  @Override
  public void insertAllCoinEntities(final List<CoinEntity> list) {
    // Room's check that this blocking write is not being made on a thread where a suspending
    // transaction is open; the call fails there rather than risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the loop means all rows share one commit instead of one per
    // row, and a failure partway through rolls back the earlier rows of this list.
    __db.beginTransaction();
    try {
      // The adapter loops over the list, rebinding and executing its one prepared statement per
      // entity. An empty list runs no inserts but still opens and commits an empty transaction.
      __insertionAdapterOfCoinEntity.insert(list);
      // Reached only when every insert returned normally; without this mark, endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed. If insert threw, the transaction was never
      // marked successful and everything written in this call is undone.
      __db.endTransaction();
    }
  }

  // Same single-transaction batch pattern as the coin insert, applied to keyword_search rows.
  @Override
  public void insertAllKeywordSearchEntities(final List<KeywordSearchEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKeywordSearchEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insert of regions in one transaction; regions whose rows are ignored on conflict keep
  // their stored names.
  @Override
  public void insertRegionEntities(final List<RegionEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegionEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insert of external links in one transaction, with the same all-or-nothing behaviour on
  // failure.
  @Override
  public void insertAllExternalLinkEntities(final List<ExternalLinkEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExternalLinkEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Count by filter is not implemented here; it forwards to the body declared on CoinDao through
  // its DefaultImpls holder, passing this instance as the receiver along with the continuation.
  @Override
  public Object countCoins(final CatalogFilter filter, final Continuation<? super Integer> $completion) {
    return CoinDao.DefaultImpls.countCoins(CoinDao_Impl.this, filter, $completion);
  }

  // Forwards the filtered search to CoinDao's own body, with this DAO as the receiver.
  @Override
  public Object searchCoins(final CatalogFilter filter,
      final Continuation<? super List<CoinEntity>> $completion) {
    return CoinDao.DefaultImpls.searchCoins(CoinDao_Impl.this, filter, $completion);
  }

  // Looks up one coin by primary id on Room's coroutine query path and returns the mapped entity,
  // or null when no row has that id.
  @Override
  public Object getCoinById(final int id, final Continuation<? super CoinEntity> $completion) {
    final String _sql = "SELECT * FROM coin WHERE id = ?";
    // acquire takes a statement object from Room's shared pool sized for one argument; it must be
    // released after use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal is handed to the query so that cancelling the calling coroutine can
    // abort a running cursor read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false for the transaction flag runs a plain read. CoroutinesRoom.execute runs the
    // Callable off the caller's thread and resumes the continuation with its result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CoinEntity>() {
      @Override
      @Nullable
      public CoinEntity call() throws Exception {
        // The query runs here; the false flag asks for no cursor copy, so the cursor is read
        // directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails with an exception if any expected column is missing, so a
          // schema that drops or renames a coin column breaks this lookup instead of quietly
          // returning defaults.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRegionID = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
          final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "popular");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfFaceValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "face_value_name");
          final int _cursorIndexOfMetal = CursorUtil.getColumnIndexOrThrow(_cursor, "metal");
          final int _cursorIndexOfFineness = CursorUtil.getColumnIndexOrThrow(_cursor, "fineness");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "diameter");
          final int _cursorIndexOfFaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "facevalue");
          final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_name");
          final int _cursorIndexOfStartMint = CursorUtil.getColumnIndexOrThrow(_cursor, "startmint");
          final int _cursorIndexOfEndMint = CursorUtil.getColumnIndexOrThrow(_cursor, "endmint");
          final int _cursorIndexOfImgObverse = CursorUtil.getColumnIndexOrThrow(_cursor, "obverse");
          final int _cursorIndexOfImgReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "default_name");
          final int _cursorIndexOfSearchTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "search_term");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
          final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese_name");
          // Only the first row is mapped. Since the query filters on id, at most one row is
          // expected, and any extra rows would be ignored.
          final CoinEntity _result;
          // moveToFirst returns false on an empty result, which sends control to the null branch
          // below.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRegionID;
            _tmpRegionID = _cursor.getInt(_cursorIndexOfRegionID);
            final int _tmpMethod;
            _tmpMethod = _cursor.getInt(_cursorIndexOfMethod);
            final int _tmpCost;
            _tmpCost = _cursor.getInt(_cursorIndexOfCost);
            final int _tmpPopular;
            _tmpPopular = _cursor.getInt(_cursorIndexOfPopular);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final String _tmpNickname;
            // isNull is checked first so an SQL NULL stays a Java null; getString on NULL would
            // not tell the two apart reliably across column types.
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpFaceValueName;
            // Face value name is read without an isNull check, matching the insert side where it
            // is always bound.
            _tmpFaceValueName = _cursor.getString(_cursorIndexOfFaceValueName);
            final int _tmpMetal;
            _tmpMetal = _cursor.getInt(_cursorIndexOfMetal);
            // Fineness is read into a boxed Float so an SQL NULL can be kept as null instead of
            // turning into 0.0f.
            final Float _tmpFineness;
            if (_cursor.isNull(_cursorIndexOfFineness)) {
              _tmpFineness = null;
            } else {
              _tmpFineness = _cursor.getFloat(_cursorIndexOfFineness);
            }
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final float _tmpDiameter;
            _tmpDiameter = _cursor.getFloat(_cursorIndexOfDiameter);
            final float _tmpFaceValue;
            _tmpFaceValue = _cursor.getFloat(_cursorIndexOfFaceValue);
            final String _tmpCurrencyName;
            if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
              _tmpCurrencyName = null;
            } else {
              _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
            }
            final int _tmpStartMint;
            _tmpStartMint = _cursor.getInt(_cursorIndexOfStartMint);
            final int _tmpEndMint;
            _tmpEndMint = _cursor.getInt(_cursorIndexOfEndMint);
            final String _tmpImgObverse;
            if (_cursor.isNull(_cursorIndexOfImgObverse)) {
              _tmpImgObverse = null;
            } else {
              _tmpImgObverse = _cursor.getString(_cursorIndexOfImgObverse);
            }
            final String _tmpImgReverse;
            if (_cursor.isNull(_cursorIndexOfImgReverse)) {
              _tmpImgReverse = null;
            } else {
              _tmpImgReverse = _cursor.getString(_cursorIndexOfImgReverse);
            }
            final String _tmpDefaultName;
            _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
            final String _tmpSearchTerm;
            if (_cursor.isNull(_cursorIndexOfSearchTerm)) {
              _tmpSearchTerm = null;
            } else {
              _tmpSearchTerm = _cursor.getString(_cursorIndexOfSearchTerm);
            }
            final String _tmpEnglishName;
            if (_cursor.isNull(_cursorIndexOfEnglishName)) {
              _tmpEnglishName = null;
            } else {
              _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            }
            final String _tmpChineseName;
            if (_cursor.isNull(_cursorIndexOfChineseName)) {
              _tmpChineseName = null;
            } else {
              _tmpChineseName = _cursor.getString(_cursorIndexOfChineseName);
            }
            // Constructor arguments follow the same 22-field order as the insert binding, so a
            // column added to the table must be added in both places.
            _result = new CoinEntity(_tmpId,_tmpRegionID,_tmpMethod,_tmpCost,_tmpPopular,_tmpFavorite,_tmpNickname,_tmpFaceValueName,_tmpMetal,_tmpFineness,_tmpWeight,_tmpDiameter,_tmpFaceValue,_tmpCurrencyName,_tmpStartMint,_tmpEndMint,_tmpImgObverse,_tmpImgReverse,_tmpDefaultName,_tmpSearchTerm,_tmpEnglishName,_tmpChineseName);
          } else {
            // No matching row gives a null result; callers receive null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released on every path, including
          // exceptions, so the pool entry is returned for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Region listing for a country code is delegated to CoinDao's own body; the mapping of rows to
  // Region is done by allRegionsDynamic below.
  @Override
  public Object allRegions(final String countryCode,
      final Continuation<? super List<Region>> $completion) {
    return CoinDao.DefaultImpls.allRegions(CoinDao_Impl.this, countryCode, $completion);
  }

  // Forwards a prepared clause and its bindings to CoinDao's body for the raw coin search.
  @Override
  public Object searchCoinsImpl(final String clause, final Object[] bindings,
      final Continuation<? super List<CoinEntity>> $completion) {
    return CoinDao.DefaultImpls.searchCoinsImpl(CoinDao_Impl.this, clause, bindings, $completion);
  }

  // Forwards the filtered coin-plus-link search to CoinDao's body, with this DAO as the receiver.
  @Override
  public Object searchCoinsWithExternalLink(final CatalogFilter filter,
      final Continuation<? super List<CoinWithExternalLink>> $completion) {
    return CoinDao.DefaultImpls.searchCoinsWithExternalLink(CoinDao_Impl.this, filter, $completion);
  }

  // Forwards a clause and bindings to CoinDao's body for the coin-plus-link search.
  @Override
  public Object searchCoinsWithExternalLinkImpl(final String clause, final Object[] bindings,
      final Continuation<? super List<CoinWithExternalLink>> $completion) {
    return CoinDao.DefaultImpls.searchCoinsWithExternalLinkImpl(CoinDao_Impl.this, clause, bindings, $completion);
  }

  // Fetches one external_link row by id. The lookup follows the same single-row path as
  // getCoinById: the first row is mapped, and an empty result gives null.
  @Override
  public Object queryExternalLinkItemById(final int orignalId, final Continuation<? super ExternalLinkEntity> $completion) {
    // Fixed SQL with one id parameter, bound at index 1; the parameter name is used as it stands.
    final String _sql = "SELECT * FROM external_link WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orignalId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a non-transactional read through CoroutinesRoom, so the caller suspends rather than
    // blocks.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ExternalLinkEntity>() {
      @Override
      @Nullable
      public ExternalLinkEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumistaLink = CursorUtil.getColumnIndexOrThrow(_cursor, "numista_link");
          final int _cursorIndexOfChngcLink = CursorUtil.getColumnIndexOrThrow(_cursor, "chngc_link");
          final int _cursorIndexOfOtherLink = CursorUtil.getColumnIndexOrThrow(_cursor, "other_link");
          final ExternalLinkEntity _result;
          // An empty cursor means no link row for this id, and the method resolves to null.
          if (_cursor.moveToFirst()) {
            final int _tmpID;
            _tmpID = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNumistaLink;
            if (_cursor.isNull(_cursorIndexOfNumistaLink)) {
              _tmpNumistaLink = null;
            } else {
              _tmpNumistaLink = _cursor.getString(_cursorIndexOfNumistaLink);
            }
            final String _tmpChngcLink;
            if (_cursor.isNull(_cursorIndexOfChngcLink)) {
              _tmpChngcLink = null;
            } else {
              _tmpChngcLink = _cursor.getString(_cursorIndexOfChngcLink);
            }
            final String _tmpOtherLink;
            if (_cursor.isNull(_cursorIndexOfOtherLink)) {
              _tmpOtherLink = null;
            } else {
              _tmpOtherLink = _cursor.getString(_cursorIndexOfOtherLink);
            }
            // All three links may be null individually; only the id is always present.
            _result = new ExternalLinkEntity(_tmpID,_tmpNumistaLink,_tmpChngcLink,_tmpOtherLink);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both cursor and pooled statement are freed whatever happens while mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps any caller-built region query to Region objects. The SQL is expected to expose columns
  // named id and name.
  @Override
  public Object allRegionsDynamic(final SupportSQLiteQuery query,
      final Continuation<? super List<Region>> $completion) {
    // Cancellation works as for the fixed queries; only the SQL source differs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Region>>() {
      @Override
      @NonNull
      public List<Region> call() throws Exception {
        // The query object is owned by the caller, so this method only closes the cursor and does
        // not release a pooled statement.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // getColumnIndex returns -1 instead of throwing when a column is absent. A query that
          // omits a column therefore still maps, and the missing field takes a default.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          // Presized to the row count so the list does not grow while the loop appends.
          final List<Region> _result = new ArrayList<Region>(_cursor.getCount());
          // Walks every row. Zero rows leave the list empty, not null.
          while(_cursor.moveToNext()) {
            final int _tmpId;
            // Missing id column gives 0. For example, a query selecting only name yields Region(0,
            // name) for each row.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // One Region per row, in cursor order, so any ORDER BY in the caller's SQL is
            // preserved.
            final Region _item = new Region(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here because the SupportSQLiteQuery came from the caller.
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Runs a caller-built coin query and maps each row with the shared converter below, tolerating
  // any subset of coin columns.
  @Override
  public Object searchCoinsDynamic(final SupportSQLiteQuery query,
      final Continuation<? super List<CoinEntity>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoinEntity>>() {
      @Override
      @NonNull
      public List<CoinEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // Capacity equals the cursor's row count; an empty result returns an empty list.
          final List<CoinEntity> _result = new ArrayList<CoinEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoinEntity _item;
            // The converter reads whatever row the cursor is on and does not move it, so this loop
            // alone controls iteration.
            _item = __entityCursorConverter_comElvezoElvezoDataRoomCoinEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only the cursor; the query object stays with the caller.
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Runs a caller-built count query and returns the integer in the first column of the first row.
  @Override
  public Object searchCoinsCountDynamic(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // No column names are looked up here; the value is read by position, so the count must be
        // the first selected column.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Integer _result;
          // An aggregate such as SELECT COUNT(*) always yields one row; the empty branch covers
          // queries that yield none.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is read as an int. For example, a query counting 42 matching coins gives
            // 42.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // A result with no rows counts as 0 rather than null, which matches the non-null
            // Integer return.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Maps each row of a caller-built query into a CoinEntity together with its three external
  // links, all taken from the same row.
  @Override
  public Object searchCoinsWithExternalLinkDynamic(final SupportSQLiteQuery query,
      final Continuation<? super List<CoinWithExternalLink>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoinWithExternalLink>>() {
      @Override
      @NonNull
      public List<CoinWithExternalLink> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // Link columns are looked up by name first; each that the query does not return is
          // simply treated as null.
          final int _cursorIndexOfNumistaLink = CursorUtil.getColumnIndex(_cursor, "numista_link");
          final int _cursorIndexOfChngcLink = CursorUtil.getColumnIndex(_cursor, "chngc_link");
          final int _cursorIndexOfOtherLink = CursorUtil.getColumnIndex(_cursor, "other_link");
          // Coin columns are resolved by name the same way, so the SQL must expose the coin fields
          // under their table column names, such as region_id or facevalue.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfRegionID = CursorUtil.getColumnIndex(_cursor, "region_id");
          final int _cursorIndexOfMethod = CursorUtil.getColumnIndex(_cursor, "method");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndex(_cursor, "cost");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndex(_cursor, "popular");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndex(_cursor, "favorite");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndex(_cursor, "nickname");
          final int _cursorIndexOfFaceValueName = CursorUtil.getColumnIndex(_cursor, "face_value_name");
          final int _cursorIndexOfMetal = CursorUtil.getColumnIndex(_cursor, "metal");
          final int _cursorIndexOfFineness = CursorUtil.getColumnIndex(_cursor, "fineness");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
          final int _cursorIndexOfDiameter = CursorUtil.getColumnIndex(_cursor, "diameter");
          final int _cursorIndexOfFaceValue = CursorUtil.getColumnIndex(_cursor, "facevalue");
          final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndex(_cursor, "currency_name");
          final int _cursorIndexOfStartMint = CursorUtil.getColumnIndex(_cursor, "startmint");
          final int _cursorIndexOfEndMint = CursorUtil.getColumnIndex(_cursor, "endmint");
          final int _cursorIndexOfImgObverse = CursorUtil.getColumnIndex(_cursor, "obverse");
          final int _cursorIndexOfImgReverse = CursorUtil.getColumnIndex(_cursor, "reverse");
          final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndex(_cursor, "default_name");
          final int _cursorIndexOfSearchTerm = CursorUtil.getColumnIndex(_cursor, "search_term");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndex(_cursor, "english_name");
          final int _cursorIndexOfChineseName = CursorUtil.getColumnIndex(_cursor, "chinese_name");
          // One CoinWithExternalLink per cursor row, presized to the row count.
          final List<CoinWithExternalLink> _result = new ArrayList<CoinWithExternalLink>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoinWithExternalLink _item;
            final String _tmpNumistaLink;
            // A link is null either when its column is absent from the query or when the row holds
            // SQL NULL in it.
            if (_cursorIndexOfNumistaLink == -1 || _cursor.isNull(_cursorIndexOfNumistaLink)) {
              _tmpNumistaLink = null;
            } else {
              _tmpNumistaLink = _cursor.getString(_cursorIndexOfNumistaLink);
            }
            final String _tmpChngcLink;
            if (_cursorIndexOfChngcLink == -1 || _cursor.isNull(_cursorIndexOfChngcLink)) {
              _tmpChngcLink = null;
            } else {
              _tmpChngcLink = _cursor.getString(_cursorIndexOfChngcLink);
            }
            final String _tmpOtherLink;
            if (_cursorIndexOfOtherLink == -1 || _cursor.isNull(_cursorIndexOfOtherLink)) {
              _tmpOtherLink = null;
            } else {
              _tmpOtherLink = _cursor.getString(_cursorIndexOfOtherLink);
            }
            // The coin part is rebuilt inline with the same defaults as the shared converter: 0
            // for ints, 0.0f for floats, null for strings.
            final CoinEntity _tmpCoinEntity;
            final int _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpRegionID;
            if (_cursorIndexOfRegionID == -1) {
              _tmpRegionID = 0;
            } else {
              _tmpRegionID = _cursor.getInt(_cursorIndexOfRegionID);
            }
            final int _tmpMethod;
            if (_cursorIndexOfMethod == -1) {
              _tmpMethod = 0;
            } else {
              _tmpMethod = _cursor.getInt(_cursorIndexOfMethod);
            }
            final int _tmpCost;
            if (_cursorIndexOfCost == -1) {
              _tmpCost = 0;
            } else {
              _tmpCost = _cursor.getInt(_cursorIndexOfCost);
            }
            final int _tmpPopular;
            if (_cursorIndexOfPopular == -1) {
              _tmpPopular = 0;
            } else {
              _tmpPopular = _cursor.getInt(_cursorIndexOfPopular);
            }
            final int _tmpFavorite;
            if (_cursorIndexOfFavorite == -1) {
              _tmpFavorite = 0;
            } else {
              _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            }
            final String _tmpNickname;
            if (_cursorIndexOfNickname == -1 || _cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpFaceValueName;
            // When face value name is absent the field becomes null, although it is treated as
            // required on insert; a query feeding this mapping should select that column.
            if (_cursorIndexOfFaceValueName == -1) {
              _tmpFaceValueName = null;
            } else {
              _tmpFaceValueName = _cursor.getString(_cursorIndexOfFaceValueName);
            }
            final int _tmpMetal;
            if (_cursorIndexOfMetal == -1) {
              _tmpMetal = 0;
            } else {
              _tmpMetal = _cursor.getInt(_cursorIndexOfMetal);
            }
            final Float _tmpFineness;
            if (_cursorIndexOfFineness == -1 || _cursor.isNull(_cursorIndexOfFineness)) {
              _tmpFineness = null;
            } else {
              _tmpFineness = _cursor.getFloat(_cursorIndexOfFineness);
            }
            final float _tmpWeight;
            if (_cursorIndexOfWeight == -1) {
              _tmpWeight = 0.0f;
            } else {
              _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            }
            final float _tmpDiameter;
            if (_cursorIndexOfDiameter == -1) {
              _tmpDiameter = 0.0f;
            } else {
              _tmpDiameter = _cursor.getFloat(_cursorIndexOfDiameter);
            }
            final float _tmpFaceValue;
            if (_cursorIndexOfFaceValue == -1) {
              _tmpFaceValue = 0.0f;
            } else {
              _tmpFaceValue = _cursor.getFloat(_cursorIndexOfFaceValue);
            }
            final String _tmpCurrencyName;
            if (_cursorIndexOfCurrencyName == -1 || _cursor.isNull(_cursorIndexOfCurrencyName)) {
              _tmpCurrencyName = null;
            } else {
              _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
            }
            final int _tmpStartMint;
            if (_cursorIndexOfStartMint == -1) {
              _tmpStartMint = 0;
            } else {
              _tmpStartMint = _cursor.getInt(_cursorIndexOfStartMint);
            }
            final int _tmpEndMint;
            if (_cursorIndexOfEndMint == -1) {
              _tmpEndMint = 0;
            } else {
              _tmpEndMint = _cursor.getInt(_cursorIndexOfEndMint);
            }
            final String _tmpImgObverse;
            if (_cursorIndexOfImgObverse == -1 || _cursor.isNull(_cursorIndexOfImgObverse)) {
              _tmpImgObverse = null;
            } else {
              _tmpImgObverse = _cursor.getString(_cursorIndexOfImgObverse);
            }
            final String _tmpImgReverse;
            if (_cursorIndexOfImgReverse == -1 || _cursor.isNull(_cursorIndexOfImgReverse)) {
              _tmpImgReverse = null;
            } else {
              _tmpImgReverse = _cursor.getString(_cursorIndexOfImgReverse);
            }
            final String _tmpDefaultName;
            // Default name follows the same rule: present columns are read as is, and an absent
            // one becomes null.
            if (_cursorIndexOfDefaultName == -1) {
              _tmpDefaultName = null;
            } else {
              _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
            }
            final String _tmpSearchTerm;
            if (_cursorIndexOfSearchTerm == -1 || _cursor.isNull(_cursorIndexOfSearchTerm)) {
              _tmpSearchTerm = null;
            } else {
              _tmpSearchTerm = _cursor.getString(_cursorIndexOfSearchTerm);
            }
            final String _tmpEnglishName;
            if (_cursorIndexOfEnglishName == -1 || _cursor.isNull(_cursorIndexOfEnglishName)) {
              _tmpEnglishName = null;
            } else {
              _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            }
            final String _tmpChineseName;
            if (_cursorIndexOfChineseName == -1 || _cursor.isNull(_cursorIndexOfChineseName)) {
              _tmpChineseName = null;
            } else {
              _tmpChineseName = _cursor.getString(_cursorIndexOfChineseName);
            }
            _tmpCoinEntity = new CoinEntity(_tmpId,_tmpRegionID,_tmpMethod,_tmpCost,_tmpPopular,_tmpFavorite,_tmpNickname,_tmpFaceValueName,_tmpMetal,_tmpFineness,_tmpWeight,_tmpDiameter,_tmpFaceValue,_tmpCurrencyName,_tmpStartMint,_tmpEndMint,_tmpImgObverse,_tmpImgReverse,_tmpDefaultName,_tmpSearchTerm,_tmpEnglishName,_tmpChineseName);
            // The coin and its three links are combined into the result item; a row with no link
            // data still produces an item, just with null links.
            _item = new CoinWithExternalLink(_tmpCoinEntity,_tmpNumistaLink,_tmpChngcLink,_tmpOtherLink);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Converts the cursor's current row into a CoinEntity without moving the cursor. Each column
  // absent from the query falls back to 0, 0.0f or null.
  private CoinEntity __entityCursorConverter_comElvezoElvezoDataRoomCoinEntity(
      @NonNull final Cursor cursor) {
    // Indexes are resolved on every call, once per row in searchCoinsDynamic, so the lookups are
    // repeated for each row of the result.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfRegionID = CursorUtil.getColumnIndex(cursor, "region_id");
    final int _cursorIndexOfMethod = CursorUtil.getColumnIndex(cursor, "method");
    final int _cursorIndexOfCost = CursorUtil.getColumnIndex(cursor, "cost");
    final int _cursorIndexOfPopular = CursorUtil.getColumnIndex(cursor, "popular");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndex(cursor, "favorite");
    final int _cursorIndexOfNickname = CursorUtil.getColumnIndex(cursor, "nickname");
    final int _cursorIndexOfFaceValueName = CursorUtil.getColumnIndex(cursor, "face_value_name");
    final int _cursorIndexOfMetal = CursorUtil.getColumnIndex(cursor, "metal");
    final int _cursorIndexOfFineness = CursorUtil.getColumnIndex(cursor, "fineness");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
    final int _cursorIndexOfDiameter = CursorUtil.getColumnIndex(cursor, "diameter");
    final int _cursorIndexOfFaceValue = CursorUtil.getColumnIndex(cursor, "facevalue");
    final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndex(cursor, "currency_name");
    final int _cursorIndexOfStartMint = CursorUtil.getColumnIndex(cursor, "startmint");
    final int _cursorIndexOfEndMint = CursorUtil.getColumnIndex(cursor, "endmint");
    final int _cursorIndexOfImgObverse = CursorUtil.getColumnIndex(cursor, "obverse");
    final int _cursorIndexOfImgReverse = CursorUtil.getColumnIndex(cursor, "reverse");
    final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndex(cursor, "default_name");
    final int _cursorIndexOfSearchTerm = CursorUtil.getColumnIndex(cursor, "search_term");
    final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndex(cursor, "english_name");
    final int _cursorIndexOfChineseName = CursorUtil.getColumnIndex(cursor, "chinese_name");
    // Built exactly once per call from the values resolved below.
    final CoinEntity _entity;
    final int _tmpId;
    // A -1 index means the query did not select that column; for example, a query returning only
    // id and metal produces an entity with those two fields set and every other int at 0.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpRegionID;
    if (_cursorIndexOfRegionID == -1) {
      _tmpRegionID = 0;
    } else {
      _tmpRegionID = cursor.getInt(_cursorIndexOfRegionID);
    }
    final int _tmpMethod;
    if (_cursorIndexOfMethod == -1) {
      _tmpMethod = 0;
    } else {
      _tmpMethod = cursor.getInt(_cursorIndexOfMethod);
    }
    final int _tmpCost;
    if (_cursorIndexOfCost == -1) {
      _tmpCost = 0;
    } else {
      _tmpCost = cursor.getInt(_cursorIndexOfCost);
    }
    final int _tmpPopular;
    if (_cursorIndexOfPopular == -1) {
      _tmpPopular = 0;
    } else {
      _tmpPopular = cursor.getInt(_cursorIndexOfPopular);
    }
    final int _tmpFavorite;
    if (_cursorIndexOfFavorite == -1) {
      _tmpFavorite = 0;
    } else {
      _tmpFavorite = cursor.getInt(_cursorIndexOfFavorite);
    }
    final String _tmpNickname;
    // Optional strings need both checks: the column must exist, and its value must not be NULL.
    if (_cursorIndexOfNickname == -1 || cursor.isNull(_cursorIndexOfNickname)) {
      _tmpNickname = null;
    } else {
      _tmpNickname = cursor.getString(_cursorIndexOfNickname);
    }
    final String _tmpFaceValueName;
    // Face value name is read with only the existence check; a stored NULL here would come through
    // as whatever getString returns for NULL.
    if (_cursorIndexOfFaceValueName == -1) {
      _tmpFaceValueName = null;
    } else {
      _tmpFaceValueName = cursor.getString(_cursorIndexOfFaceValueName);
    }
    final int _tmpMetal;
    if (_cursorIndexOfMetal == -1) {
      _tmpMetal = 0;
    } else {
      _tmpMetal = cursor.getInt(_cursorIndexOfMetal);
    }
    final Float _tmpFineness;
    // Fineness stays a boxed Float, so an absent column and a NULL value both produce null, never
    // 0.0f.
    if (_cursorIndexOfFineness == -1 || cursor.isNull(_cursorIndexOfFineness)) {
      _tmpFineness = null;
    } else {
      _tmpFineness = cursor.getFloat(_cursorIndexOfFineness);
    }
    final float _tmpWeight;
    if (_cursorIndexOfWeight == -1) {
      _tmpWeight = 0.0f;
    } else {
      _tmpWeight = cursor.getFloat(_cursorIndexOfWeight);
    }
    final float _tmpDiameter;
    if (_cursorIndexOfDiameter == -1) {
      _tmpDiameter = 0.0f;
    } else {
      _tmpDiameter = cursor.getFloat(_cursorIndexOfDiameter);
    }
    final float _tmpFaceValue;
    if (_cursorIndexOfFaceValue == -1) {
      _tmpFaceValue = 0.0f;
    } else {
      _tmpFaceValue = cursor.getFloat(_cursorIndexOfFaceValue);
    }
    final String _tmpCurrencyName;
    if (_cursorIndexOfCurrencyName == -1 || cursor.isNull(_cursorIndexOfCurrencyName)) {
      _tmpCurrencyName = null;
    } else {
      _tmpCurrencyName = cursor.getString(_cursorIndexOfCurrencyName);
    }
    final int _tmpStartMint;
    if (_cursorIndexOfStartMint == -1) {
      _tmpStartMint = 0;
    } else {
      _tmpStartMint = cursor.getInt(_cursorIndexOfStartMint);
    }
    final int _tmpEndMint;
    if (_cursorIndexOfEndMint == -1) {
      _tmpEndMint = 0;
    } else {
      _tmpEndMint = cursor.getInt(_cursorIndexOfEndMint);
    }
    final String _tmpImgObverse;
    if (_cursorIndexOfImgObverse == -1 || cursor.isNull(_cursorIndexOfImgObverse)) {
      _tmpImgObverse = null;
    } else {
      _tmpImgObverse = cursor.getString(_cursorIndexOfImgObverse);
    }
    final String _tmpImgReverse;
    if (_cursorIndexOfImgReverse == -1 || cursor.isNull(_cursorIndexOfImgReverse)) {
      _tmpImgReverse = null;
    } else {
      _tmpImgReverse = cursor.getString(_cursorIndexOfImgReverse);
    }
    final String _tmpDefaultName;
    if (_cursorIndexOfDefaultName == -1) {
      _tmpDefaultName = null;
    } else {
      _tmpDefaultName = cursor.getString(_cursorIndexOfDefaultName);
    }
    final String _tmpSearchTerm;
    if (_cursorIndexOfSearchTerm == -1 || cursor.isNull(_cursorIndexOfSearchTerm)) {
      _tmpSearchTerm = null;
    } else {
      _tmpSearchTerm = cursor.getString(_cursorIndexOfSearchTerm);
    }
    final String _tmpEnglishName;
    if (_cursorIndexOfEnglishName == -1 || cursor.isNull(_cursorIndexOfEnglishName)) {
      _tmpEnglishName = null;
    } else {
      _tmpEnglishName = cursor.getString(_cursorIndexOfEnglishName);
    }
    final String _tmpChineseName;
    if (_cursorIndexOfChineseName == -1 || cursor.isNull(_cursorIndexOfChineseName)) {
      _tmpChineseName = null;
    } else {
      _tmpChineseName = cursor.getString(_cursorIndexOfChineseName);
    }
    // Field order matches the other CoinEntity constructions in this class and the binding order
    // of the coin adapter.
    _entity = new CoinEntity(_tmpId,_tmpRegionID,_tmpMethod,_tmpCost,_tmpPopular,_tmpFavorite,_tmpNickname,_tmpFaceValueName,_tmpMetal,_tmpFineness,_tmpWeight,_tmpDiameter,_tmpFaceValue,_tmpCurrencyName,_tmpStartMint,_tmpEndMint,_tmpImgObverse,_tmpImgReverse,_tmpDefaultName,_tmpSearchTerm,_tmpEnglishName,_tmpChineseName);
    return _entity;
  }

  // Room asks this method for the type converters this DAO needs; the empty list means none are
  // required, since every mapped field is a primitive, boxed Float or String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

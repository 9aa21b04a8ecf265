/*
 * Builds the SQLite side of the coin catalog for Room. createOpenHelper hands Room a delegate that
 * creates the coin, region and external_link tables, plus an FTS4 keyword_search index over coin
 * and the triggers that keep that index in step; on open it checks that the stored schema matches
 * the expected one. createInvalidationTracker tells Room which tables change observers watch, and
 * clearAllTables empties all four tables inside one transaction. coinDao lazily builds one DAO
 * bound to this database, and getRequiredTypeConverters reports the converters that DAO needs.
 */
package com.elvezo.elvezo.data.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CatalogDatabase_Impl extends CatalogDatabase {
  // Cached DAO, written once under the lock in coinDao. It is volatile so that the unlocked read
  // there sees an instance fully published by another thread.
  private volatile CoinDao _coinDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // RoomOpenHelper drives the lifecycle. It calls createAllTables and onCreate for a fresh file,
    // onPreMigrate, migrations and onPostMigrate when the stored version differs from 1600,
    // onValidateSchema after migrating, and onOpen last. The first hash string passed at the end
    // is the same one written into room_master_table below, so it must change together with that
    // INSERT.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1600) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Each coin row points at a region through region_id. The NOT NULL and type choices here
        // must agree with the notNull flags and affinities in onValidateSchema, or every later
        // open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `coin` (`id` INTEGER NOT NULL, `region_id` INTEGER NOT NULL, `method` INTEGER NOT NULL, `cost` INTEGER NOT NULL, `popular` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `nickname` TEXT, `face_value_name` TEXT NOT NULL, `metal` INTEGER NOT NULL, `fineness` REAL, `weight` REAL NOT NULL, `diameter` REAL NOT NULL, `facevalue` REAL NOT NULL, `currency_name` TEXT, `startmint` INTEGER NOT NULL, `endmint` INTEGER NOT NULL, `obverse` TEXT, `reverse` TEXT, `default_name` TEXT NOT NULL, `search_term` TEXT, `english_name` TEXT, `chinese_name` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`region_id`) REFERENCES `region`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indices over metal, region, mint years, popularity and cost, singly and in combination.
        // Each one must also appear in _indicesCoin with the same name, columns and column order,
        // because validation compares the whole set.
        db.execSQL("CREATE INDEX IF NOT EXISTS `metal_index` ON `coin` (`metal`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `region_index` ON `coin` (`region_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `year_index` ON `coin` (`startmint`, `endmint`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `metal_year_index` ON `coin` (`startmint`, `endmint`, `metal`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `region_year_index` ON `coin` (`startmint`, `endmint`, `region_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `metal_region_index` ON `coin` (`metal`, `region_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `metal_year_region_index` ON `coin` (`startmint`, `endmint`, `region_id`, `metal`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `popular_metal_index` ON `coin` (`popular`, `metal`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `popular_region_index` ON `coin` (`popular`, `region_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `popular_year_index` ON `coin` (`popular`, `startmint`, `endmint`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `popular_metal_year_index` ON `coin` (`popular`, `startmint`, `endmint`, `metal`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `popular_region_year_index` ON `coin` (`popular`, `startmint`, `endmint`, `region_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `popular_metal_region_index` ON `coin` (`popular`, `metal`, `region_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `popular_metal_year_region_index` ON `coin` (`popular`, `startmint`, `endmint`, `region_id`, `metal`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `cost_index` ON `coin` (`cost`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `region` (`id` INTEGER NOT NULL, `english_name` TEXT NOT NULL, `french_name` TEXT NOT NULL, `chinese_name` TEXT NOT NULL, `spanish_name` TEXT NOT NULL, `german_name` TEXT NOT NULL, `italian_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // External-content FTS4 table. It stores only the search index and reads its text from
        // coin, matching its docid to coin's rowid. It holds no entries of its own unless the
        // triggers below copy each coin change into it.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `keyword_search` USING FTS4(`search_term` TEXT, `nickname` TEXT, `face_value_name` TEXT NOT NULL, `default_name` TEXT NOT NULL, `english_name` TEXT, `chinese_name` TEXT, content=`coin`)");
        // Before a coin row is updated or deleted, its old entry is removed from the index by the
        // old rowid. This has to run BEFORE the change, while the old column values still exist
        // for FTS to remove.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_BEFORE_UPDATE BEFORE UPDATE ON `coin` BEGIN DELETE FROM `keyword_search` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_BEFORE_DELETE BEFORE DELETE ON `coin` BEGIN DELETE FROM `keyword_search` WHERE `docid`=OLD.`rowid`; END");
        // After an update or insert, the new values are indexed under the new rowid. Together with
        // the BEFORE triggers, an update becomes a delete followed by a re-insert in
        // keyword_search.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_AFTER_UPDATE AFTER UPDATE ON `coin` BEGIN INSERT INTO `keyword_search`(`docid`, `search_term`, `nickname`, `face_value_name`, `default_name`, `english_name`, `chinese_name`) VALUES (NEW.`rowid`, NEW.`search_term`, NEW.`nickname`, NEW.`face_value_name`, NEW.`default_name`, NEW.`english_name`, NEW.`chinese_name`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_AFTER_INSERT AFTER INSERT ON `coin` BEGIN INSERT INTO `keyword_search`(`docid`, `search_term`, `nickname`, `face_value_name`, `default_name`, `english_name`, `chinese_name`) VALUES (NEW.`rowid`, NEW.`search_term`, NEW.`nickname`, NEW.`face_value_name`, NEW.`default_name`, NEW.`english_name`, NEW.`chinese_name`); END");
        db.execSQL("CREATE TABLE IF NOT EXISTS `external_link` (`id` INTEGER NOT NULL, `numista_link` TEXT, `chngc_link` TEXT, `other_link` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row with id 42. INSERT OR REPLACE overwrites that row,
        // so running creation again does not add a second hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '753baa6a77c42ac25f183db634021af9')");
      }

      // Used when the schema is rebuilt destructively. It drops every entity table and then lets
      // each registered callback react; the triggers on coin go away with the coin table itself.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `coin`");
        db.execSQL("DROP TABLE IF EXISTS `region`");
        db.execSQL("DROP TABLE IF EXISTS `keyword_search`");
        db.execSQL("DROP TABLE IF EXISTS `external_link`");
        // Copied to a local so that the null check and the loop see the same list. The list is
        // null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a brand-new file, after createAllTables has built the schema. It only
      // forwards to the callbacks, so it does nothing when none are registered.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Stored first, so that the invalidation tracker and the callbacks below work against this
        // open connection.
        mDatabase = db;
        // SQLite leaves foreign-key enforcement off for each new connection, so it is turned on at
        // every open. Without it, region_id could name a region that does not exist.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Initialises change tracking on this connection for the tables listed in
        // createInvalidationTracker. It runs before user callbacks get the database.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes the FTS sync triggers before migrations run, so a migration that rewrites or drops
      // coin does not fire them against keyword_search. onPostMigrate puts them back afterwards.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Recreates the same four triggers as createAllTables. The statements must stay identical to
      // those, because IF NOT EXISTS silently keeps any trigger with the same name that survived.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_BEFORE_UPDATE BEFORE UPDATE ON `coin` BEGIN DELETE FROM `keyword_search` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_BEFORE_DELETE BEFORE DELETE ON `coin` BEGIN DELETE FROM `keyword_search` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_AFTER_UPDATE AFTER UPDATE ON `coin` BEGIN INSERT INTO `keyword_search`(`docid`, `search_term`, `nickname`, `face_value_name`, `default_name`, `english_name`, `chinese_name`) VALUES (NEW.`rowid`, NEW.`search_term`, NEW.`nickname`, NEW.`face_value_name`, NEW.`default_name`, NEW.`english_name`, NEW.`chinese_name`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_AFTER_INSERT AFTER INSERT ON `coin` BEGIN INSERT INTO `keyword_search`(`docid`, `search_term`, `nickname`, `face_value_name`, `default_name`, `english_name`, `chinese_name`) VALUES (NEW.`rowid`, NEW.`search_term`, NEW.`nickname`, NEW.`face_value_name`, NEW.`default_name`, NEW.`english_name`, NEW.`chinese_name`); END");
      }

      // Rebuilds the expected shape of each table and compares it with what is read from the file.
      // Tables are checked in the order coin, region, keyword_search, external_link, and the
      // method returns a failure holding both descriptions at the first mismatch.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // The capacity of 22 matches the number of coin columns. Each Column gives the name, type
        // affinity, notNull flag, primary-key position (1 for id, 0 for the others) and no default
        // value.
        final HashMap<String, TableInfo.Column> _columnsCoin = new HashMap<String, TableInfo.Column>(22);
        _columnsCoin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("method", new TableInfo.Column("method", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("popular", new TableInfo.Column("popular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("face_value_name", new TableInfo.Column("face_value_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("metal", new TableInfo.Column("metal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("fineness", new TableInfo.Column("fineness", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("diameter", new TableInfo.Column("diameter", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("facevalue", new TableInfo.Column("facevalue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("currency_name", new TableInfo.Column("currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("startmint", new TableInfo.Column("startmint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("endmint", new TableInfo.Column("endmint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("obverse", new TableInfo.Column("obverse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("reverse", new TableInfo.Column("reverse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("default_name", new TableInfo.Column("default_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("search_term", new TableInfo.Column("search_term", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("english_name", new TableInfo.Column("english_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("chinese_name", new TableInfo.Column("chinese_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoin = new HashSet<TableInfo.ForeignKey>(1);
        // region_id references region.id with no action on update or delete, mirroring the clause
        // in the CREATE TABLE statement.
        _foreignKeysCoin.add(new TableInfo.ForeignKey("region", "NO ACTION", "NO ACTION", Arrays.asList("region_id"), Arrays.asList("id")));
        // All 15 indices are non-unique and list their columns in ascending order. A missing,
        // renamed or reordered index makes the equals check below fail.
        final HashSet<TableInfo.Index> _indicesCoin = new HashSet<TableInfo.Index>(15);
        _indicesCoin.add(new TableInfo.Index("metal_index", false, Arrays.asList("metal"), Arrays.asList("ASC")));
        _indicesCoin.add(new TableInfo.Index("region_index", false, Arrays.asList("region_id"), Arrays.asList("ASC")));
        _indicesCoin.add(new TableInfo.Index("year_index", false, Arrays.asList("startmint", "endmint"), Arrays.asList("ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("metal_year_index", false, Arrays.asList("startmint", "endmint", "metal"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("region_year_index", false, Arrays.asList("startmint", "endmint", "region_id"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("metal_region_index", false, Arrays.asList("metal", "region_id"), Arrays.asList("ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("metal_year_region_index", false, Arrays.asList("startmint", "endmint", "region_id", "metal"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("popular_metal_index", false, Arrays.asList("popular", "metal"), Arrays.asList("ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("popular_region_index", false, Arrays.asList("popular", "region_id"), Arrays.asList("ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("popular_year_index", false, Arrays.asList("popular", "startmint", "endmint"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("popular_metal_year_index", false, Arrays.asList("popular", "startmint", "endmint", "metal"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("popular_region_year_index", false, Arrays.asList("popular", "startmint", "endmint", "region_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("popular_metal_region_index", false, Arrays.asList("popular", "metal", "region_id"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("popular_metal_year_region_index", false, Arrays.asList("popular", "startmint", "endmint", "region_id", "metal"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        _indicesCoin.add(new TableInfo.Index("cost_index", false, Arrays.asList("cost"), Arrays.asList("ASC")));
        final TableInfo _infoCoin = new TableInfo("coin", _columnsCoin, _foreignKeysCoin, _indicesCoin);
        final TableInfo _existingCoin = TableInfo.read(db, "coin");
        // Example: if a file lacked cost_index, the existing index set would hold 14 entries
        // against the expected 15. Validation would then fail, with both listings in the message.
        if (!_infoCoin.equals(_existingCoin)) {
          return new RoomOpenHelper.ValidationResult(false, "coin(com.elvezo.elvezo.data.room.CoinEntity).\n"
                  + " Expected:\n" + _infoCoin + "\n"
                  + " Found:\n" + _existingCoin);
        }
        // region has an integer id key and six required text name columns, with no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(7);
        _columnsRegion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("english_name", new TableInfo.Column("english_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("french_name", new TableInfo.Column("french_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("chinese_name", new TableInfo.Column("chinese_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("spanish_name", new TableInfo.Column("spanish_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("german_name", new TableInfo.Column("german_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("italian_name", new TableInfo.Column("italian_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegion = new TableInfo("region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(db, "region");
        if (!_infoRegion.equals(_existingRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "region(com.elvezo.elvezo.data.room.RegionEntity).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        // The FTS table is checked by its column names together with the create statement given
        // below, rather than by per-column types and notNull flags.
        final HashSet<String> _columnsKeywordSearch = new HashSet<String>(7);
        _columnsKeywordSearch.add("search_term");
        _columnsKeywordSearch.add("nickname");
        _columnsKeywordSearch.add("face_value_name");
        _columnsKeywordSearch.add("default_name");
        _columnsKeywordSearch.add("english_name");
        _columnsKeywordSearch.add("chinese_name");
        final FtsTableInfo _infoKeywordSearch = new FtsTableInfo("keyword_search", _columnsKeywordSearch, "CREATE VIRTUAL TABLE IF NOT EXISTS `keyword_search` USING FTS4(`search_term` TEXT, `nickname` TEXT, `face_value_name` TEXT NOT NULL, `default_name` TEXT NOT NULL, `english_name` TEXT, `chinese_name` TEXT, content=`coin`)");
        final FtsTableInfo _existingKeywordSearch = FtsTableInfo.read(db, "keyword_search");
        if (!_infoKeywordSearch.equals(_existingKeywordSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "keyword_search(com.elvezo.elvezo.data.room.KeywordSearchEntity).\n"
                  + " Expected:\n" + _infoKeywordSearch + "\n"
                  + " Found:\n" + _existingKeywordSearch);
        }
        // external_link has an integer id key and three nullable text columns, with no foreign
        // keys or indices.
        final HashMap<String, TableInfo.Column> _columnsExternalLink = new HashMap<String, TableInfo.Column>(4);
        _columnsExternalLink.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLink.put("numista_link", new TableInfo.Column("numista_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLink.put("chngc_link", new TableInfo.Column("chngc_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLink.put("other_link", new TableInfo.Column("other_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExternalLink = new TableInfo("external_link", _columnsExternalLink, _foreignKeysExternalLink, _indicesExternalLink);
        final TableInfo _existingExternalLink = TableInfo.read(db, "external_link");
        if (!_infoExternalLink.equals(_existingExternalLink)) {
          return new RoomOpenHelper.ValidationResult(false, "external_link(com.elvezo.elvezo.data.room.ExternalLinkEntity).\n"
                  + " Expected:\n" + _infoExternalLink + "\n"
                  + " Found:\n" + _existingExternalLink);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "753baa6a77c42ac25f183db634021af9", "4b2643607df329f25ba76d1d564af50d");
    // The file name comes from the configuration, and the factory held by the configuration
    // decides how the file is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // keyword_search is mapped to coin because its content lives in coin and is filled by triggers
    // on coin. Observers of the search table are therefore tied to changes in coin. No views are
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    _shadowTablesMap.put("keyword_search", "coin");
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "coin","region","keyword_search","external_link");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The method empties every table in one transaction and then
    // checkpoints and compacts the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks until commit, so deleting coin and region in this order inside
      // the transaction cannot fail on the region_id reference.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `coin`");
      _db.execSQL("DELETE FROM `region`");
      _db.execSQL("DELETE FROM `keyword_search`");
      _db.execSQL("DELETE FROM `external_link`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the deletes are rolled back if any of them threw before
      // setTransactionSuccessful.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before VACUUM. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Reports, for each DAO, the type converter classes it requires, so that Room can check each one
  // has been supplied.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CoinDao.class, CoinDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new empty set because no auto-migration specs are declared.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns a new empty list because there are no auto-migrations to run.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The fast path returns the cached DAO without taking the lock, and the
  // second null check under the lock stops two threads from each building their own instance.
  @Override
  public CoinDao coinDao() {
    if (_coinDao != null) {
      return _coinDao;
    } else {
      synchronized(this) {
        if(_coinDao == null) {
          _coinDao = new CoinDao_Impl(this);
        }
        return _coinDao;
      }
    }
  }
}

/*
 * Implements AppDatabase on top of Room's open helper. It creates eight text-keyed tables plus
 * Room's bookkeeping table, drops them on destructive migration, and checks on every open that the
 * on-disk columns match what the code expects. It also hands out one lazily built DAO per table.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite helper factory. The
 * delegate's onOpen stores the opened database in mDatabase and starts invalidation tracking over
 * the same eight tables listed in createInvalidationTracker, while clearAllTables empties those
 * tables in one transaction and the DAO getters use this instance as their shared lock.
 */
package de.brisatro.apps;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Every table has a single TEXT primary key declared NOT NULL, and every other column is nullable
 * TEXT. The CREATE statements in createAllTables and the column maps in onValidateSchema describe
 * the same layout, so both must be edited together whenever a table changes, or validation fails
 * on open.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances stay null until their getter first runs. They are volatile so that a
     * thread reading a non-null reference outside the lock sees a fully constructed object.
     */
    private volatile EventObjectDao _eventObjectDao;
    private volatile GuideObjectDao _guideObjectDao;
    private volatile InfoSheetObjectDao _infoSheetObjectDao;
    private volatile ProductObjectDao _productObjectDao;
    private volatile ProductRangeObjectDao _productRangeObjectDao;
    private volatile SavedProductRangeObjectDao _savedProductRangeObjectDao;
    private volatile SutterAppObjectDao _sutterAppObjectDao;
    private volatile VideoObjectDao _videoObjectDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate is built with schema version 2. The two strings passed after it are the
        // identity hash and legacy hash that RoomOpenHelper compares with the row in
        // room_master_table when opening, so the first must stay equal to the value written in
        // createAllTables, or opening the database fails.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS makes each statement harmless on a database that already has the
                // table. Each table's key is its first column, declared NOT NULL, which
                // onValidateSchema later expects at primary key position 1.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `VideoObject` (`mID` TEXT NOT NULL, `video_name` TEXT, `video_beschreibung` TEXT, `video_bild` TEXT, `video_url` TEXT, `youtube_link` TEXT, PRIMARY KEY(`mID`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ProductObject` (`productID` TEXT NOT NULL, `product_category` TEXT, `product_group` TEXT, `product_group_sort` TEXT, `product_image` TEXT, `product_infos` TEXT, `product_name` TEXT, `product_pdf` TEXT, `product_sort` TEXT, `product_special` TEXT, `youtube_link` TEXT, `product_url` TEXT, `product_range` TEXT, PRIMARY KEY(`productID`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ProductRangeObject` (`prID` TEXT NOT NULL, `REF` TEXT, `sort` TEXT, `bildunterschrift` TEXT, `bild` TEXT, `range_id` TEXT, PRIMARY KEY(`prID`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SavedProductRangeObject` (`refID` TEXT NOT NULL, `sort` TEXT, `bildunterschrift` TEXT, `bild` TEXT, `range_id` TEXT, PRIMARY KEY(`refID`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `EventObject` (`event_id` TEXT NOT NULL, `event` TEXT, `link` TEXT, `date` TEXT, `bookable` TEXT, PRIMARY KEY(`event_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SutterAppObject` (`productID` TEXT NOT NULL, `anwendung` TEXT, `selection` TEXT, `zitat` TEXT, `selection_image` TEXT, `categorie` TEXT, `video` TEXT, `products` TEXT, `galerie` TEXT, `report` TEXT, `guideline` TEXT, `catalogue` TEXT, PRIMARY KEY(`productID`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `GuideObject` (`sortid` TEXT NOT NULL, `file` TEXT, `cat` TEXT, `selection` TEXT, PRIMARY KEY(`sortid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `InfoSheetObject` (`sortid` TEXT NOT NULL, `selection` TEXT, `cat` TEXT, `file` TEXT, `file_info` TEXT, PRIMARY KEY(`sortid`))");
                // room_master_table holds a single row under a fixed id, so INSERT OR REPLACE
                // overwrites that row instead of adding another when createAllTables runs again.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '438a4e70f05b521662e4194d5fe4df11')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops the same eight tables createAllTables makes, but leaves room_master_table
                // in place. When RoomOpenHelper falls back to a destructive migration it calls
                // this and then createAllTables, which rewrites the stored hash.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `VideoObject`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ProductObject`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ProductRangeObject`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SavedProductRangeObject`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `EventObject`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SutterAppObject`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `GuideObject`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `InfoSheetObject`");
                // Callbacks are notified only after every table is gone, so an
                // onDestructiveMigration handler sees the emptied schema. A null list means no
                // callbacks were registered, and the loop is skipped.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs once for a brand-new database after its tables exist, letting each
                // registered callback act on it in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set and the invalidation tracker initialised before any callback
                // runs, so a callback's onOpen that queries through this database already has a
                // live connection and change tracking.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Called before migration steps. It drops Room's full-text-search sync triggers;
                // none of the eight CREATE statements here declares a full-text table.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each table is checked the same way: build the expected TableInfo from a column
                // map, read the real one with TableInfo.read, and compare them. The HashMap's
                // initial capacity equals the column count, 6 here for VideoObject. Checks run in
                // creation order and stop at the first mismatch, so a report names only one table
                // even when several differ.
                HashMap hashMap = new HashMap(6);
                // Column arguments are name, SQL type, NOT NULL flag, primary key position and
                // default value. mID is the only column with true and position 1; every other
                // column uses false and 0, matching its plain TEXT declaration.
                hashMap.put("mID", new TableInfo.Column("mID", "TEXT", true, 1, null, 1));
                hashMap.put("video_name", new TableInfo.Column("video_name", "TEXT", false, 0, null, 1));
                hashMap.put("video_beschreibung", new TableInfo.Column("video_beschreibung", "TEXT", false, 0, null, 1));
                hashMap.put("video_bild", new TableInfo.Column("video_bild", "TEXT", false, 0, null, 1));
                hashMap.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
                hashMap.put("youtube_link", new TableInfo.Column("youtube_link", "TEXT", false, 0, null, 1));
                // The two empty sets are the expected foreign keys and indices. The CREATE
                // statement declares neither, so any index or foreign key found on disk makes the
                // comparison fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("VideoObject", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "VideoObject");
                // On a mismatch, the message carries both the expected and the found layouts.
                // RoomOpenHelper turns a false result into an exception, so the database does not
                // open with a drifted schema.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "VideoObject(de.brisatro.apps.VideoObject).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // ProductObject has 13 columns, hence the capacity of 13, and productID is its
                // single key column.
                HashMap hashMap2 = new HashMap(13);
                hashMap2.put("productID", new TableInfo.Column("productID", "TEXT", true, 1, null, 1));
                hashMap2.put("product_category", new TableInfo.Column("product_category", "TEXT", false, 0, null, 1));
                hashMap2.put("product_group", new TableInfo.Column("product_group", "TEXT", false, 0, null, 1));
                hashMap2.put("product_group_sort", new TableInfo.Column("product_group_sort", "TEXT", false, 0, null, 1));
                hashMap2.put("product_image", new TableInfo.Column("product_image", "TEXT", false, 0, null, 1));
                hashMap2.put("product_infos", new TableInfo.Column("product_infos", "TEXT", false, 0, null, 1));
                hashMap2.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, 1));
                hashMap2.put("product_pdf", new TableInfo.Column("product_pdf", "TEXT", false, 0, null, 1));
                hashMap2.put("product_sort", new TableInfo.Column("product_sort", "TEXT", false, 0, null, 1));
                hashMap2.put("product_special", new TableInfo.Column("product_special", "TEXT", false, 0, null, 1));
                hashMap2.put("youtube_link", new TableInfo.Column("youtube_link", "TEXT", false, 0, null, 1));
                hashMap2.put("product_url", new TableInfo.Column("product_url", "TEXT", false, 0, null, 1));
                hashMap2.put("product_range", new TableInfo.Column("product_range", "TEXT", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("ProductObject", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "ProductObject");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProductObject(de.brisatro.apps.ProductObject).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // ProductRangeObject has six columns keyed on prID. Column names are written
                // exactly as in the CREATE statement, REF included, because the expected map is
                // keyed by name.
                HashMap hashMap3 = new HashMap(6);
                hashMap3.put("prID", new TableInfo.Column("prID", "TEXT", true, 1, null, 1));
                hashMap3.put("REF", new TableInfo.Column("REF", "TEXT", false, 0, null, 1));
                hashMap3.put("sort", new TableInfo.Column("sort", "TEXT", false, 0, null, 1));
                hashMap3.put("bildunterschrift", new TableInfo.Column("bildunterschrift", "TEXT", false, 0, null, 1));
                hashMap3.put("bild", new TableInfo.Column("bild", "TEXT", false, 0, null, 1));
                hashMap3.put("range_id", new TableInfo.Column("range_id", "TEXT", false, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("ProductRangeObject", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "ProductRangeObject");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProductRangeObject(de.brisatro.apps.ProductRangeObject).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // SavedProductRangeObject repeats ProductRangeObject's columns without REF and
                // keys on refID instead of prID, so the two tables cannot share one column map.
                HashMap hashMap4 = new HashMap(5);
                hashMap4.put("refID", new TableInfo.Column("refID", "TEXT", true, 1, null, 1));
                hashMap4.put("sort", new TableInfo.Column("sort", "TEXT", false, 0, null, 1));
                hashMap4.put("bildunterschrift", new TableInfo.Column("bildunterschrift", "TEXT", false, 0, null, 1));
                hashMap4.put("bild", new TableInfo.Column("bild", "TEXT", false, 0, null, 1));
                hashMap4.put("range_id", new TableInfo.Column("range_id", "TEXT", false, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("SavedProductRangeObject", hashMap4, hashSet7, hashSet8);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "SavedProductRangeObject");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "SavedProductRangeObject(de.brisatro.apps.SavedProductRangeObject).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // EventObject has five columns. date and bookable are plain TEXT here, so whatever
                // the DAO writes is stored and compared as text.
                HashMap hashMap5 = new HashMap(5);
                hashMap5.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, 1));
                hashMap5.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
                hashMap5.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                hashMap5.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap5.put("bookable", new TableInfo.Column("bookable", "TEXT", false, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("EventObject", hashMap5, hashSet9, hashSet10);
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "EventObject");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "EventObject(de.brisatro.apps.EventObject).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                // SutterAppObject uses the same key name, productID, as ProductObject but is a
                // separate table with its own 12 columns, and the capacity matches that count.
                HashMap hashMap6 = new HashMap(12);
                hashMap6.put("productID", new TableInfo.Column("productID", "TEXT", true, 1, null, 1));
                hashMap6.put("anwendung", new TableInfo.Column("anwendung", "TEXT", false, 0, null, 1));
                hashMap6.put("selection", new TableInfo.Column("selection", "TEXT", false, 0, null, 1));
                hashMap6.put("zitat", new TableInfo.Column("zitat", "TEXT", false, 0, null, 1));
                hashMap6.put("selection_image", new TableInfo.Column("selection_image", "TEXT", false, 0, null, 1));
                hashMap6.put("categorie", new TableInfo.Column("categorie", "TEXT", false, 0, null, 1));
                hashMap6.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
                hashMap6.put("products", new TableInfo.Column("products", "TEXT", false, 0, null, 1));
                hashMap6.put("galerie", new TableInfo.Column("galerie", "TEXT", false, 0, null, 1));
                hashMap6.put("report", new TableInfo.Column("report", "TEXT", false, 0, null, 1));
                hashMap6.put("guideline", new TableInfo.Column("guideline", "TEXT", false, 0, null, 1));
                hashMap6.put("catalogue", new TableInfo.Column("catalogue", "TEXT", false, 0, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo tableInfo6 = new TableInfo("SutterAppObject", hashMap6, hashSet11, hashSet12);
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "SutterAppObject");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "SutterAppObject(de.brisatro.apps.SutterAppObject).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                // GuideObject and InfoSheetObject both key on sortid, and only InfoSheetObject
                // adds file_info. HashMap equality ignores insertion order, which is why file and
                // selection can be listed in different orders in the two maps without affecting
                // the check.
                HashMap hashMap7 = new HashMap(4);
                hashMap7.put("sortid", new TableInfo.Column("sortid", "TEXT", true, 1, null, 1));
                hashMap7.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, 1));
                hashMap7.put("cat", new TableInfo.Column("cat", "TEXT", false, 0, null, 1));
                hashMap7.put("selection", new TableInfo.Column("selection", "TEXT", false, 0, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo tableInfo7 = new TableInfo("GuideObject", hashMap7, hashSet13, hashSet14);
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "GuideObject");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "GuideObject(de.brisatro.apps.GuideObject).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                HashMap hashMap8 = new HashMap(5);
                hashMap8.put("sortid", new TableInfo.Column("sortid", "TEXT", true, 1, null, 1));
                hashMap8.put("selection", new TableInfo.Column("selection", "TEXT", false, 0, null, 1));
                hashMap8.put("cat", new TableInfo.Column("cat", "TEXT", false, 0, null, 1));
                hashMap8.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, 1));
                hashMap8.put("file_info", new TableInfo.Column("file_info", "TEXT", false, 0, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo tableInfo8 = new TableInfo("InfoSheetObject", hashMap8, hashSet15, hashSet16);
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "InfoSheetObject");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "InfoSheetObject(de.brisatro.apps.InfoSheetObject).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                // Reached only when all eight tables matched their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "438a4e70f05b521662e4194d5fe4df11", "0b5cdfd2de68e5e5d8ed588e23dc3a5e");
        // The open helper is configured with the context and database name from the configuration
        // and with roomOpenHelper as its callback, so create, upgrade and open events all pass
        // through the delegate above. The factory from the configuration decides which SQLite
        // helper is actually built.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name).callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views to resolve. Only changes
        // to the eight listed names are tracked, so these must match the tables created above.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "VideoObject", "ProductObject", "ProductRangeObject", "SavedProductRangeObject", "EventObject", "SutterAppObject", "GuideObject", "InfoSheetObject");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Refuses to run on the main thread, because deleting from every table and vacuuming can
        // block for a long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        // The deletes run inside one transaction. If any statement throws,
        // setTransactionSuccessful is skipped and endTransaction rolls all tables back, so no
        // table is left half-cleared.
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `VideoObject`");
            writableDatabase.execSQL("DELETE FROM `ProductObject`");
            writableDatabase.execSQL("DELETE FROM `ProductRangeObject`");
            writableDatabase.execSQL("DELETE FROM `SavedProductRangeObject`");
            writableDatabase.execSQL("DELETE FROM `EventObject`");
            writableDatabase.execSQL("DELETE FROM `SutterAppObject`");
            writableDatabase.execSQL("DELETE FROM `GuideObject`");
            writableDatabase.execSQL("DELETE FROM `InfoSheetObject`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs whether or not the deletes succeeded. A full WAL checkpoint
            // moves logged changes into the main file, and its cursor is closed at once because
            // only the side effect matters. VACUUM then compacts the file, but is skipped while a
            // transaction is still open, for example when clearAllTables is called inside an outer
            // transaction, since SQLite rejects VACUUM there.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation. The unlocked read returns the cached DAO cheaply once it is
     * set. The second check under the lock stops two threads that both saw null from building two
     * instances, so every call returns the same VideoObjectDao_Impl bound to this database.
     */
    @Override // de.brisatro.apps.AppDatabase
    public VideoObjectDao videoObjectDao() {
        VideoObjectDao videoObjectDao;
        if (this._videoObjectDao != null) {
            return this._videoObjectDao;
        }
        synchronized (this) {
            if (this._videoObjectDao == null) {
                this._videoObjectDao = new VideoObjectDao_Impl(this);
            }
            // The value to return is read while still holding the lock, so it is the instance this
            // thread saw or created there.
            videoObjectDao = this._videoObjectDao;
        }
        return videoObjectDao;
    }

    /**
     * Same locked lazy creation as videoObjectDao; the first caller builds the
     * ProductObjectDao_Impl and later callers share it.
     */
    @Override // de.brisatro.apps.AppDatabase
    public ProductObjectDao productObjectDao() {
        ProductObjectDao productObjectDao;
        if (this._productObjectDao != null) {
            return this._productObjectDao;
        }
        synchronized (this) {
            if (this._productObjectDao == null) {
                this._productObjectDao = new ProductObjectDao_Impl(this);
            }
            productObjectDao = this._productObjectDao;
        }
        return productObjectDao;
    }

    /**
     * Same pattern for ProductRangeObject; it shares this instance's monitor with the other
     * getters, so first calls to different getters briefly wait on each other.
     */
    @Override // de.brisatro.apps.AppDatabase
    public ProductRangeObjectDao productRangeObjectDao() {
        ProductRangeObjectDao productRangeObjectDao;
        if (this._productRangeObjectDao != null) {
            return this._productRangeObjectDao;
        }
        synchronized (this) {
            if (this._productRangeObjectDao == null) {
                this._productRangeObjectDao = new ProductRangeObjectDao_Impl(this);
            }
            productRangeObjectDao = this._productRangeObjectDao;
        }
        return productRangeObjectDao;
    }

    /**
     * Same pattern for SavedProductRangeObject, whose DAO is kept separate from
     * ProductRangeObject's because the two tables differ in key and columns.
     */
    @Override // de.brisatro.apps.AppDatabase
    public SavedProductRangeObjectDao savedProductRangeObjectDao() {
        SavedProductRangeObjectDao savedProductRangeObjectDao;
        if (this._savedProductRangeObjectDao != null) {
            return this._savedProductRangeObjectDao;
        }
        synchronized (this) {
            if (this._savedProductRangeObjectDao == null) {
                this._savedProductRangeObjectDao = new SavedProductRangeObjectDao_Impl(this);
            }
            savedProductRangeObjectDao = this._savedProductRangeObjectDao;
        }
        return savedProductRangeObjectDao;
    }

    /**
     * Same pattern; the SutterAppObjectDao_Impl is built only on first use and cached in a
     * volatile field for later callers.
     */
    @Override // de.brisatro.apps.AppDatabase
    public SutterAppObjectDao sutterAppObjectDao() {
        SutterAppObjectDao sutterAppObjectDao;
        if (this._sutterAppObjectDao != null) {
            return this._sutterAppObjectDao;
        }
        synchronized (this) {
            if (this._sutterAppObjectDao == null) {
                this._sutterAppObjectDao = new SutterAppObjectDao_Impl(this);
            }
            sutterAppObjectDao = this._sutterAppObjectDao;
        }
        return sutterAppObjectDao;
    }

    /**
     * Same pattern for EventObject; a null check outside the lock keeps repeated calls lock-free
     * after the first.
     */
    @Override // de.brisatro.apps.AppDatabase
    public EventObjectDao eventObjectDao() {
        EventObjectDao eventObjectDao;
        if (this._eventObjectDao != null) {
            return this._eventObjectDao;
        }
        synchronized (this) {
            if (this._eventObjectDao == null) {
                this._eventObjectDao = new EventObjectDao_Impl(this);
            }
            eventObjectDao = this._eventObjectDao;
        }
        return eventObjectDao;
    }

    /**
     * Same pattern for GuideObject; the cached instance lives as long as this database object.
     */
    @Override // de.brisatro.apps.AppDatabase
    public GuideObjectDao guideObjectDao() {
        GuideObjectDao guideObjectDao;
        if (this._guideObjectDao != null) {
            return this._guideObjectDao;
        }
        synchronized (this) {
            if (this._guideObjectDao == null) {
                this._guideObjectDao = new GuideObjectDao_Impl(this);
            }
            guideObjectDao = this._guideObjectDao;
        }
        return guideObjectDao;
    }

    /**
     * Same pattern for InfoSheetObject, the last of the eight tables listed in
     * createInvalidationTracker.
     */
    @Override // de.brisatro.apps.AppDatabase
    public InfoSheetObjectDao infoSheetObjectDao() {
        InfoSheetObjectDao infoSheetObjectDao;
        if (this._infoSheetObjectDao != null) {
            return this._infoSheetObjectDao;
        }
        synchronized (this) {
            if (this._infoSheetObjectDao == null) {
                this._infoSheetObjectDao = new InfoSheetObjectDao_Impl(this);
            }
            infoSheetObjectDao = this._infoSheetObjectDao;
        }
        return infoSheetObjectDao;
    }
}

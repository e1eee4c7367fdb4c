/*
 * Builds and opens the SQLite file behind CloudDatabase. createOpenHelper gives Room an open
 * callback that creates the ten tables and the identity row on a fresh file, drops them for a
 * destructive migration and wires the invalidation tracker when the file opens.
 * createInvalidationTracker lists the same ten table names, and clearAllTables empties them in one
 * transaction. Each DAO getter builds its implementation on first call and then returns that same
 * object, so all callers share one DAO per database instance.
 */
package com.cloud.fastpe;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Hand-written in the shape of Room's generated implementation (the build has no annotation
 * processor): the ten tables, the invalidation tracker over them and one DAO instance each.
 */
public final class CloudDatabase_Impl extends CloudDatabase {
    /** Stored in room_master_table; change it only together with the version. */
    private static final String IDENTITY_HASH = "3d9f1c0b7e2a45c8a6b1f04e9c27d5a1";

    /**
     * Each DAO field is volatile so the unlocked read in its getter sees a fully built object; it
     * is null until the getter's first call and is never reset.
     */
    private volatile RecordSource _circleDao;
    private volatile AppSettingsDao _appSettingsDao;
    private volatile ReportDataSource2 _galleryDao;
    private volatile PagedReportSource _menuDao;
    private volatile ProductDao2 _operatorDao;
    private volatile ReportDataSource _paymentRequestUserDao;
    private volatile PaymentUserDao _paymentUserDao;
    private volatile ReportDao _productDao;
    private volatile ProductDao _regionDao;
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) carries the schema version; RoomOpenHelper compares it with the file's
        // version and with IDENTITY_HASH, and a version rise without a migration takes the
        // destructive path set in CloudDatabase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Tables are created only when the file is new, so an existing file keeps its old
                // columns until the version in Delegate(1) rises; the destructive fallback then
                // drops and rebuilds every table, user_table included. user_table alone uses
                // AUTOINCREMENT, so SQLite assigns its id and does not hand out a deleted row's id
                // again, while every other table keys on a plain INTEGER NOT NULL id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        " `userid` TEXT, `username` TEXT, `password` TEXT, `mpin` TEXT," +
                        " `name` TEXT, `usertype` TEXT, `balance` TEXT, `dmrbalance` TEXT," +
                        " `notification` TEXT)");
                // One wide settings row keyed by id: every size, style and corner-radius column
                // and sliderheight is INTEGER NOT NULL, so each must be written as a number, while
                // colours, icon URLs, names and links are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cloudappsetting_table` (`id` INTEGER NOT NULL," +
                        " `appname` TEXT, `themesname` TEXT, `applink` TEXT, `logourl` TEXT," +
                        " `backgroundimageurl` TEXT, `backgroundcolor` TEXT," +
                        " `dashboardpagebackgroundimageurl` TEXT," +
                        " `dashboardpagebackgroundcolor` TEXT," +
                        " `otherpagebackgroundimageurl` TEXT, `otherpagebackgroundcolor` TEXT," +
                        " `titlebarbackgroundcolor` TEXT, `titlebartextcolor` TEXT," +
                        " `titlebartextsize` INTEGER NOT NULL," +
                        " `titlebartextstyle` INTEGER NOT NULL, `footerbackgroundcolor` TEXT," +
                        " `footertextcolor` TEXT, `footertextsize` INTEGER NOT NULL," +
                        " `footertextstyle` INTEGER NOT NULL, `statusbarbackgroundcolor` TEXT," +
                        " `submitbuttonbackgroundcolor` TEXT, `submitbuttontextcolor` TEXT," +
                        " `submitbuttontextsize` INTEGER NOT NULL," +
                        " `submitbuttontextstyle` INTEGER NOT NULL," +
                        " `submitbuttoncornerradius` INTEGER NOT NULL," +
                        " `cancelbuttonbackgroundcolor` TEXT, `cancelbuttontextcolor` TEXT," +
                        " `cancelbuttontextsize` INTEGER NOT NULL," +
                        " `cancelbuttontextstyle` INTEGER NOT NULL," +
                        " `cancelbuttoncornerradius` INTEGER NOT NULL," +
                        " `otherbuttonbackgroundcolor` TEXT, `otherbuttontextcolor` TEXT," +
                        " `otherbuttontextsize` INTEGER NOT NULL," +
                        " `otherbuttontextstyle` INTEGER NOT NULL," +
                        " `otherbuttoncornerradius` INTEGER NOT NULL," +
                        " `userinfobackgroundcolor` TEXT, `userinfoheadertextcolor` TEXT," +
                        " `userinfoheadertextsize` INTEGER NOT NULL," +
                        " `userinfoheadertextstyle` INTEGER NOT NULL," +
                        " `userinfobodytextcolor` TEXT," +
                        " `userinfobodytextsize` INTEGER NOT NULL," +
                        " `userinfobodytextstyle` INTEGER NOT NULL," +
                        " `notificationbackgroundcolor` TEXT, `notificationtextcolor` TEXT," +
                        " `notificationtextsize` INTEGER NOT NULL," +
                        " `notificationtextstyle` INTEGER NOT NULL, `menubackgroundcolor` TEXT," +
                        " `menutextcolor` TEXT, `menutextsize` INTEGER NOT NULL," +
                        " `menutextstyle` INTEGER NOT NULL, `textboxnormalcolor` TEXT," +
                        " `textboxactivecolor` TEXT, `checkboxnormalcolor` TEXT," +
                        " `checkboxactivecolor` TEXT, `progressbarcolor` TEXT," +
                        " `textboxtextcolor` TEXT, `textboxtextsize` INTEGER NOT NULL," +
                        " `textboxtextstyle` INTEGER NOT NULL," +
                        " `textboxcornerraidus` INTEGER NOT NULL, `labeltextcolor` TEXT," +
                        " `labeltextsize` INTEGER NOT NULL, `labeltextstyle` INTEGER NOT NULL," +
                        " `checkboxtextcolor` TEXT, `checkboxtextsize` INTEGER NOT NULL," +
                        " `checkboxtextstyle` INTEGER NOT NULL, `headertextcolor` TEXT," +
                        " `headertextsize` INTEGER NOT NULL," +
                        " `headertextstyle` INTEGER NOT NULL, `bodytextcolor` TEXT," +
                        " `bodytextsize` INTEGER NOT NULL, `bodytextstyle` INTEGER NOT NULL," +
                        " `linktextcolor` TEXT, `linktextsize` INTEGER NOT NULL," +
                        " `linktextstyle` INTEGER NOT NULL, `successbackgroundcolor` TEXT," +
                        " `successtextcolor` TEXT, `failurebackgroundcolor` TEXT," +
                        " `failuretextcolor` TEXT, `suspensebackgroundcolor` TEXT," +
                        " `suspensetextcolor` TEXT, `refundbackgroundcolor` TEXT," +
                        " `refundtextcolor` TEXT, `pendingbackgroundcolor` TEXT," +
                        " `pendingtextcolor` TEXT, `creditbackgroundcolor` TEXT," +
                        " `credittextcolor` TEXT, `debitbackgroundcolor` TEXT," +
                        " `debittextcolor` TEXT, `normalbalancebackgroundcolor` TEXT," +
                        " `normalbalancetextcolor` TEXT, `dmrbalancebackgroundcolor` TEXT," +
                        " `dmrbalancetextcolor` TEXT, `reportbackgroundcolor` TEXT," +
                        " `reportactionbackgroundcolor` TEXT, `sliderheight` INTEGER NOT NULL," +
                        " `notificationtopic` TEXT, `notificationiconurl` TEXT," +
                        " `whatsappnumber` TEXT, `whatsappiconurl` TEXT, `contacticonurl` TEXT," +
                        " `refreshiconurl` TEXT, `upiiconurl` TEXT, `phonebookiconurl` TEXT," +
                        " `dthcustomerinfoiconurl` TEXT, `planiconurl` TEXT," +
                        " `billiconurl` TEXT, `filtericonurl` TEXT, `calendariconurl` TEXT," +
                        " `usersearchiconurl` TEXT, `homeiconurl` TEXT," +
                        " `complianticonurl` TEXT, `expandiconurl` TEXT, `shareiconurl` TEXT," +
                        " `addiconurl` TEXT, `editiconurl` TEXT, `deleteiconurl` TEXT," +
                        " `closeiconurl` TEXT, `canceliconurl` TEXT, `navigationiconurl` TEXT," +
                        " `collapseiconurl` TEXT, PRIMARY KEY(`id`))");
                // circle_table holds only id and name, the two columns CircleListCallable looks up
                // by name; since id is the primary key, writing an id that already exists
                // conflicts with the stored row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `circle_table` (`id` INTEGER NOT NULL," +
                        " `name` TEXT, PRIMARY KEY(`id`))");
                // The tables from here on share one shape: an INTEGER NOT NULL primary key id plus
                // nullable TEXT columns, with operator_table's rctype the only other NOT NULL
                // number.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `imagegallerylist_table` (`id` INTEGER NOT NULL," +
                        " `name` TEXT, `description` TEXT, `imageurl` TEXT, `action` TEXT," +
                        " `target` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `menulist_table` (`id` INTEGER NOT NULL," +
                        " `name` TEXT, `title` TEXT, `imageurl` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `operator_table` (`id` INTEGER NOT NULL," +
                        " `name` TEXT, `operatortype` TEXT, `rechargetype` TEXT," +
                        " `rctype` INTEGER NOT NULL, `imageurl` TEXT, `inputsetup` TEXT," +
                        " PRIMARY KEY(`id`))");
                // paymentrequestuserlist_table and paymentuserlist_table have identical columns
                // but stay separate tables, each with its own DAO and tracker entry.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentrequestuserlist_table` (`id` INTEGER NOT NULL," +
                        " `name` TEXT, `userid` TEXT, `username` TEXT, `usertype` TEXT," +
                        " PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentuserlist_table` (`id` INTEGER NOT NULL," +
                        " `name` TEXT, `userid` TEXT, `username` TEXT, `usertype` TEXT," +
                        " PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`id` INTEGER NOT NULL," +
                        " `name` TEXT, `category` TEXT, `price` TEXT, `imageurl` TEXT," +
                        " PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `region_table` (`id` INTEGER NOT NULL," +
                        " `name` TEXT, `code` TEXT, `zones` TEXT, PRIMARY KEY(`id`))");
                // The master table is created after the data tables, then createInsertQuery writes
                // IDENTITY_HASH into it; RoomOpenHelper reads that row back on every later open to
                // check the file matches this schema.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Called for the destructive fallback, before createAllTables rebuilds the schema;
                // room_master_table is not dropped here, and the insert in createAllTables
                // replaces its hash row.
                _db.execSQL("DROP TABLE IF EXISTS `user_table`");
                _db.execSQL("DROP TABLE IF EXISTS `cloudappsetting_table`");
                _db.execSQL("DROP TABLE IF EXISTS `circle_table`");
                _db.execSQL("DROP TABLE IF EXISTS `imagegallerylist_table`");
                _db.execSQL("DROP TABLE IF EXISTS `menulist_table`");
                _db.execSQL("DROP TABLE IF EXISTS `operator_table`");
                _db.execSQL("DROP TABLE IF EXISTS `paymentrequestuserlist_table`");
                _db.execSQL("DROP TABLE IF EXISTS `paymentuserlist_table`");
                _db.execSQL("DROP TABLE IF EXISTS `product_table`");
                _db.execSQL("DROP TABLE IF EXISTS `region_table`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks holds the callbacks added on the builder and can be null when none
                // were added, hence the guard; this runs only when the file was just created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first so RoomDatabase holds the open handle, then the tracker
                // sets up its state on this same connection, and only after that do the builder
                // callbacks run, seeing a fully wired database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears any FTS sync triggers before a migration runs; onPostMigrate has nothing
                // to restore because no FTS table is created here.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Always returns valid with no message, whatever the tables contain; the hash
                // comparison in RoomOpenHelper is what ties a file to this schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH);
        // configuration.name is the file name given to the builder, cloud_database, and the
        // callback above runs create, open and migrate on it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder configuration; the helper it returns opens the file
        // lazily, on the first getWritableDatabase or getReadableDatabase call.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The names must match the tables created above; the tracker only knows the tables listed
        // here, so a new table has to be added here as well as in createAllTables and the drop and
        // clear lists.
        return new InvalidationTracker(this,
                "user_table", "cloudappsetting_table", "circle_table", "imagegallerylist_table",
                "menulist_table", "operator_table", "paymentrequestuserlist_table",
                "paymentuserlist_table", "product_table", "region_table");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the deletes, checkpoint and VACUUM below do their
        // disk work synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All ten deletes share one transaction, and setTransactionSuccessful is reached only
            // after the last one, so a failure partway rolls every table back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_table`");
            _db.execSQL("DELETE FROM `cloudappsetting_table`");
            _db.execSQL("DELETE FROM `circle_table`");
            _db.execSQL("DELETE FROM `imagegallerylist_table`");
            _db.execSQL("DELETE FROM `menulist_table`");
            _db.execSQL("DELETE FROM `operator_table`");
            _db.execSQL("DELETE FROM `paymentrequestuserlist_table`");
            _db.execSQL("DELETE FROM `paymentuserlist_table`");
            _db.execSQL("DELETE FROM `product_table`");
            _db.execSQL("DELETE FROM `region_table`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally either way, committing or rolling back; the
            // checkpoint then moves the write-ahead log into the main file, when that mode is in
            // use, so VACUUM can shrink it.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside an open transaction, so it is skipped while a caller's outer
            // transaction is still active on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public RecordSource getCircleDao() {
        if (_circleDao != null) {
            return _circleDao;
        }
        synchronized (this) {
            if (_circleDao == null) {
                _circleDao = new CircleDaoImpl(this);
            }
            return _circleDao;
        }
    }

    @Override
    public AppSettingsDao getAppSettingsDao() {
        if (_appSettingsDao != null) {
            return _appSettingsDao;
        }
        synchronized (this) {
            if (_appSettingsDao == null) {
                _appSettingsDao = new AppSettingsDao_Impl(this);
            }
            return _appSettingsDao;
        }
    }

    @Override
    public ReportDataSource2 getImageGalleryDao() {
        if (_galleryDao != null) {
            return _galleryDao;
        }
        synchronized (this) {
            if (_galleryDao == null) {
                _galleryDao = new ImageGalleryDao_Impl(this);
            }
            return _galleryDao;
        }
    }

    @Override
    public PagedReportSource getMenuDao() {
        if (_menuDao != null) {
            return _menuDao;
        }
        synchronized (this) {
            if (_menuDao == null) {
                _menuDao = new MenuDaoImpl(this);
            }
            return _menuDao;
        }
    }

    @Override
    public ProductDao2 getOperatorDao() {
        if (_operatorDao != null) {
            return _operatorDao;
        }
        synchronized (this) {
            if (_operatorDao == null) {
                _operatorDao = new OperatorDao_Impl(this);
            }
            return _operatorDao;
        }
    }

    @Override
    public ReportDataSource getPaymentRequestUserDao() {
        if (_paymentRequestUserDao != null) {
            return _paymentRequestUserDao;
        }
        synchronized (this) {
            if (_paymentRequestUserDao == null) {
                _paymentRequestUserDao = new PaymentRequestUserDaoImpl(this);
            }
            return _paymentRequestUserDao;
        }
    }

    @Override
    public PaymentUserDao getPaymentUserDao() {
        if (_paymentUserDao != null) {
            return _paymentUserDao;
        }
        synchronized (this) {
            if (_paymentUserDao == null) {
                _paymentUserDao = new PaymentUserDaoImpl(this);
            }
            return _paymentUserDao;
        }
    }

    @Override
    public ReportDao getProductDao() {
        if (_productDao != null) {
            return _productDao;
        }
        synchronized (this) {
            if (_productDao == null) {
                _productDao = new ProductDaoImpl(this);
            }
            return _productDao;
        }
    }

    @Override
    public ProductDao getRegionDao() {
        if (_regionDao != null) {
            return _regionDao;
        }
        synchronized (this) {
            if (_regionDao == null) {
                _regionDao = new RegionDaoImpl(this);
            }
            return _regionDao;
        }
    }

    @Override
    public UserDao getUserDao() {
        if (_userDao != null) {
            return _userDao;
        }
        synchronized (this) {
            if (_userDao == null) {
                _userDao = new UserDaoImpl(this);
            }
            return _userDao;
        }
    }
}

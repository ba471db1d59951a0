/*
 * Concrete Room database for schema version 2 with four tables: module, submodule, page and
 * page_item. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates
 * those tables and records the schema identity hash; the hash string appears twice and both copies
 * must stay equal. Opening the database stores the handle and starts the invalidation tracker,
 * which watches the same four tables that clearAllTables empties. Each DAO getter builds its
 * implementation lazily, once per database instance, using double-checked locking on this.
 */
package com.jalvevex.wegapapplication.data.local.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jalvevex.wegapapplication.data.local.db.dao.ModuleDao;
import com.jalvevex.wegapapplication.data.local.db.dao.ModuleDaoImpl;
import com.jalvevex.wegapapplication.data.local.db.dao.PageDao;
import com.jalvevex.wegapapplication.data.local.db.dao.PageDaoImpl;
import com.jalvevex.wegapapplication.data.local.db.dao.PageItemDaoImpl;
import com.jalvevex.wegapapplication.data.local.db.dao.SubmoduleDao;
import com.jalvevex.wegapapplication.data.local.db.dao.SubmoduleDaoImpl;
import com.jalvevex.wegapapplication.data.local.db.dao.TopicDao;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a DAO assigned inside the synchronized block is seen fully built by threads
     * that read it on the unlocked fast path.
     */
    private volatile ModuleDao _moduleDao;

    private volatile SubmoduleDao _subModuleDao;

    private volatile PageDao _pageItemDao;

    private volatile TopicDao _pageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version that RoomOpenHelper compares with the stored one to decide
        // whether migrations must run.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `module`");
                _db.execSQL("DROP TABLE IF EXISTS `submodule`");
                _db.execSQL("DROP TABLE IF EXISTS `page`");
                _db.execSQL("DROP TABLE IF EXISTS `page_item`");
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // `order` is backticked because ORDER is an SQL keyword. These column names must
                // match the maps checked in validateMigration exactly. submodule spells startPage/endPage in
                // camelCase, while module uses start_page/end_page.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `module` (`id` INTEGER, `name` TEXT, `color` TEXT, `img` TEXT, `start_page` INTEGER, `end_page` INTEGER, `order` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `submodule` (`id` INTEGER, `module_id` INTEGER, `name` TEXT, `startPage` INTEGER, `endPage` INTEGER, `order` INTEGER, `color` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `page` (`page_index` INTEGER, `id` INTEGER, `is_bookmark` INTEGER, `sub_module_id` INTEGER, `sub_module_name` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `page_item` (`item_id` INTEGER, `type` TEXT, `content` TEXT, `page_index` INTEGER, `order` INTEGER, `link` TEXT, `tag` TEXT, `moduleColor` INTEGER, `style` TEXT, `list` INTEGER, PRIMARY KEY(`item_id`))");
                // room_master_table holds the identity hash, which RoomOpenHelper compares on open
                // with the hash passed to its constructor to detect a schema that changed without
                // a version bump.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed key keeps a single row, so recreating the tables
                // overwrites the hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9a58ffc2087a1ab32dd01fb1ae49c53e\")");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the open connection on the database object and then sets up change
                // tracking on it. This runs on every open, not only the first.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The map capacity equals the column count. The false argument marks every column
                // nullable, matching the CREATE statements, which declare no NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsModule = new HashMap<String, TableInfo.Column>(7);
                // The last argument is 1 only for the column declared PRIMARY KEY in the create
                // statement, and 0 for all others.
                _columnsModule.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsModule.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsModule.put("color", new TableInfo.Column("color", "TEXT", false, 0));
                _columnsModule.put("img", new TableInfo.Column("img", "TEXT", false, 0));
                _columnsModule.put("start_page", new TableInfo.Column("start_page", "INTEGER", false, 0));
                _columnsModule.put("end_page", new TableInfo.Column("end_page", "INTEGER", false, 0));
                _columnsModule.put("order", new TableInfo.Column("order", "INTEGER", false, 0));
                // Empty set: none of the four tables declares a foreign key, so the comparison
                // passes only if the existing table has none either.
                final HashSet<TableInfo.ForeignKey> _foreignKeysModule = new HashSet<TableInfo.ForeignKey>(0);
                final TableInfo _expectedModule = new TableInfo("module", _columnsModule, _foreignKeysModule);
                final TableInfo _existingModule = TableInfo.read(_db, "module");
                // TableInfo equality compares the table name, columns and foreign keys, and
                // printing both in the message shows which column differs.
                if (!_expectedModule.equals(_existingModule)) {
                    throw new IllegalStateException("Migration didn't properly handle module(com.jalvevex.wegapapplication.data.model.db.Module).\n"
                             + " Expected:\n" + _expectedModule + "\n"
                             + " Found:\n" + _existingModule);
                }
                // These keys must stay in step with the submodule CREATE statement. Renaming a
                // column in only one place makes this check throw.
                final HashMap<String, TableInfo.Column> _columnsSubmodule = new HashMap<String, TableInfo.Column>(7);
                _columnsSubmodule.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsSubmodule.put("module_id", new TableInfo.Column("module_id", "INTEGER", false, 0));
                _columnsSubmodule.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsSubmodule.put("startPage", new TableInfo.Column("startPage", "INTEGER", false, 0));
                _columnsSubmodule.put("endPage", new TableInfo.Column("endPage", "INTEGER", false, 0));
                _columnsSubmodule.put("order", new TableInfo.Column("order", "INTEGER", false, 0));
                _columnsSubmodule.put("color", new TableInfo.Column("color", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubmodule = new HashSet<TableInfo.ForeignKey>(0);
                final TableInfo _expectedSubmodule = new TableInfo("submodule", _columnsSubmodule, _foreignKeysSubmodule);
                final TableInfo _existingSubmodule = TableInfo.read(_db, "submodule");
                if (!_expectedSubmodule.equals(_existingSubmodule)) {
                    throw new IllegalStateException("Migration didn't properly handle submodule(com.jalvevex.wegapapplication.data.model.db.SubModule).\n"
                             + " Expected:\n" + _expectedSubmodule + "\n"
                             + " Found:\n" + _existingSubmodule);
                }
                final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(5);
                _columnsPage.put("page_index", new TableInfo.Column("page_index", "INTEGER", false, 0));
                // In page the primary key is id, not page_index, so nothing stops two rows from
                // sharing a page index.
                _columnsPage.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsPage.put("is_bookmark", new TableInfo.Column("is_bookmark", "INTEGER", false, 0));
                _columnsPage.put("sub_module_id", new TableInfo.Column("sub_module_id", "INTEGER", false, 0));
                _columnsPage.put("sub_module_name", new TableInfo.Column("sub_module_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(0);
                final TableInfo _expectedPage = new TableInfo("page", _columnsPage, _foreignKeysPage);
                final TableInfo _existingPage = TableInfo.read(_db, "page");
                if (!_expectedPage.equals(_existingPage)) {
                    throw new IllegalStateException("Migration didn't properly handle page(com.jalvevex.wegapapplication.data.model.db.PageModel).\n"
                             + " Expected:\n" + _expectedPage + "\n"
                             + " Found:\n" + _existingPage);
                }
                final HashMap<String, TableInfo.Column> _columnsPageItem = new HashMap<String, TableInfo.Column>(10);
                // page_item is keyed by item_id. page_index links each item to its page but
                // carries no constraint.
                _columnsPageItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 1));
                _columnsPageItem.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsPageItem.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                _columnsPageItem.put("page_index", new TableInfo.Column("page_index", "INTEGER", false, 0));
                _columnsPageItem.put("order", new TableInfo.Column("order", "INTEGER", false, 0));
                _columnsPageItem.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                _columnsPageItem.put("tag", new TableInfo.Column("tag", "TEXT", false, 0));
                _columnsPageItem.put("moduleColor", new TableInfo.Column("moduleColor", "INTEGER", false, 0));
                _columnsPageItem.put("style", new TableInfo.Column("style", "TEXT", false, 0));
                _columnsPageItem.put("list", new TableInfo.Column("list", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPageItem = new HashSet<TableInfo.ForeignKey>(0);
                final TableInfo _expectedPageItem = new TableInfo("page_item", _columnsPageItem, _foreignKeysPageItem);
                final TableInfo _existingPageItem = TableInfo.read(_db, "page_item");
                if (!_expectedPageItem.equals(_existingPageItem)) {
                    throw new IllegalStateException("Migration didn't properly handle page_item(com.jalvevex.wegapapplication.data.model.db.PageItem).\n"
                             + " Expected:\n" + _expectedPageItem + "\n"
                             + " Found:\n" + _existingPageItem);
                }
            }
        }, "9a58ffc2087a1ab32dd01fb1ae49c53e");
        // Builds the SQLite configuration from the caller's context and database name, with the
        // RoomOpenHelper as callback so that its create, upgrade and open hooks run.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        // The configured factory creates the actual SQLite helper, and Room gets its database
        // through it.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists the tables whose writes notify observers. A query reading a table missing from
        // this list would not refresh when that table changes.
        return new InvalidationTracker(this, "module","submodule","page","page_item");
    }

    @Override
    public void clearAllTables() {
        // Opening a writable connection creates or migrates the database first if needed.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // Empties the rows but keeps the tables, so the schema and room_master_table are
        // untouched.
        for (String _table : new String[]{"module", "submodule", "page", "page_item"}) {
            _db.execSQL("DELETE FROM `" + _table + "`");
        }
    }

    @Override
    public ModuleDao getModuleDao() {
        // Takes the fast path without locking once the DAO exists. The second null check inside
        // the lock stops two threads that both saw null from building two instances.
        if (_moduleDao != null) {
            return _moduleDao;
        } else {
            synchronized(this) {
                if(_moduleDao == null) {
                    _moduleDao = new ModuleDaoImpl(this);
                }
                return _moduleDao;
            }
        }
    }

    @Override
    public SubmoduleDao getSubModuleDao() {
        // Same lazy, once-only creation as getModuleDao.
        if (_subModuleDao != null) {
            return _subModuleDao;
        } else {
            synchronized(this) {
                if(_subModuleDao == null) {
                    _subModuleDao = new SubmoduleDaoImpl(this);
                }
                return _subModuleDao;
            }
        }
    }

    @Override
    public PageDao getPageItemDao() {
        if (_pageItemDao != null) {
            return _pageItemDao;
        } else {
            synchronized(this) {
                if(_pageItemDao == null) {
                    // This getter returns PageDaoImpl, while getPageDao below returns
                    // PageItemDaoImpl typed as TopicDao.
                    _pageItemDao = new PageDaoImpl(this);
                }
                return _pageItemDao;
            }
        }
    }

    @Override
    public TopicDao getPageDao() {
        if (_pageDao != null) {
            return _pageDao;
        } else {
            synchronized(this) {
                if(_pageDao == null) {
                    _pageDao = new PageItemDaoImpl(this);
                }
                return _pageDao;
            }
        }
    }
}

package com.jalvevex.wegapapplication.data.local.db;

import android.arch.b.b.d_2;
import android.arch.b.b.h;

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
     * volatile lets the unlocked fast path in each getter see a fully built DAO written by another
     * thread.
     */
    private volatile ModuleDao _moduleDao;

    private volatile SubmoduleDao _subModuleDao;

    private volatile PageDao _pageItemDao;

    private volatile TopicDao _pageDao;

    @Override
    protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
        final h _openHelper = new h(configuration, new h.a_2() {
            @Override
            public void a(android.arch.b.a.b_2 _db) {
                // Drops the four app tables and leaves room_master_table in place.
                _db.c("DROP TABLE IF EXISTS `module`");
                _db.c("DROP TABLE IF EXISTS `submodule`");
                _db.c("DROP TABLE IF EXISTS `page`");
                _db.c("DROP TABLE IF EXISTS `page_item`");
            }

            @Override
            public void b(android.arch.b.a.b_2 _db) {
                // `order` is backticked because ORDER is an SQL keyword. These column names must
                // match the maps checked in d exactly. submodule spells startPage/endPage in
                // camelCase, while module uses start_page/end_page.
                _db.c("CREATE TABLE IF NOT EXISTS `module` (`id` INTEGER, `name` TEXT, `color` TEXT, `img` TEXT, `start_page` INTEGER, `end_page` INTEGER, `order` INTEGER, PRIMARY KEY(`id`))");
                _db.c("CREATE TABLE IF NOT EXISTS `submodule` (`id` INTEGER, `module_id` INTEGER, `name` TEXT, `startPage` INTEGER, `endPage` INTEGER, `order` INTEGER, `color` TEXT, PRIMARY KEY(`id`))");
                _db.c("CREATE TABLE IF NOT EXISTS `page` (`page_index` INTEGER, `id` INTEGER, `is_bookmark` INTEGER, `sub_module_id` INTEGER, `sub_module_name` TEXT, PRIMARY KEY(`id`))");
                _db.c("CREATE TABLE IF NOT EXISTS `page_item` (`item_id` INTEGER, `type` TEXT, `content` TEXT, `page_index` INTEGER, `order` INTEGER, `link` TEXT, `tag` TEXT, `moduleColor` INTEGER, `style` TEXT, `list` INTEGER, PRIMARY KEY(`item_id`))");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the string passed as the last argument of the helper
                // constructor; change both together.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9a58ffc2087a1ab32dd01fb1ae49c53e\")");
            }

            @Override
            public void c(android.arch.b.a.b_2 _db) {
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.a(_db);
            }

            // Rebuilds each table's expected shape and compares it with what the open database
            // reports. Any difference throws IllegalStateException listing both.
            @Override
            protected void d(android.arch.b.a.b_2 _db) {
                // Each map's capacity equals its table's column count: 7, 7, 5 and 10.
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsModule = new HashMap<String, android.arch.b.b.b.a_2.a_3>(7);
                // The third argument is 1 only for the column declared PRIMARY KEY in the create
                // statement, and 0 for all others.
                _columnsModule.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", 1));
                _columnsModule.put("name", new android.arch.b.b.b.a_2.a_3("name", "TEXT", 0));
                _columnsModule.put("color", new android.arch.b.b.b.a_2.a_3("color", "TEXT", 0));
                _columnsModule.put("img", new android.arch.b.b.b.a_2.a_3("img", "TEXT", 0));
                _columnsModule.put("start_page", new android.arch.b.b.b.a_2.a_3("start_page", "INTEGER", 0));
                _columnsModule.put("end_page", new android.arch.b.b.b.a_2.a_3("end_page", "INTEGER", 0));
                _columnsModule.put("order", new android.arch.b.b.b.a_2.a_3("order", "INTEGER", 0));
                // Empty because none of the create statements declares a foreign key.
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysModule = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final android.arch.b.b.b.a_2 _expectedModule = new android.arch.b.b.b.a_2("module", _columnsModule, _foreignKeysModule);
                final android.arch.b.b.b.a_2 _existingModule = android.arch.b.b.b.a_2.a(_db, "module");
                if (!_expectedModule.equals(_existingModule)) {
                    throw new IllegalStateException("Migration didn't properly handle module(com.jalvevex.wegapapplication.data.model.db.Module).\n"
                             + " Expected:\n" + _expectedModule + "\n"
                             + " Found:\n" + _existingModule);
                }
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsSubmodule = new HashMap<String, android.arch.b.b.b.a_2.a_3>(7);
                _columnsSubmodule.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", 1));
                _columnsSubmodule.put("module_id", new android.arch.b.b.b.a_2.a_3("module_id", "INTEGER", 0));
                _columnsSubmodule.put("name", new android.arch.b.b.b.a_2.a_3("name", "TEXT", 0));
                _columnsSubmodule.put("startPage", new android.arch.b.b.b.a_2.a_3("startPage", "INTEGER", 0));
                _columnsSubmodule.put("endPage", new android.arch.b.b.b.a_2.a_3("endPage", "INTEGER", 0));
                _columnsSubmodule.put("order", new android.arch.b.b.b.a_2.a_3("order", "INTEGER", 0));
                _columnsSubmodule.put("color", new android.arch.b.b.b.a_2.a_3("color", "TEXT", 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysSubmodule = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final android.arch.b.b.b.a_2 _expectedSubmodule = new android.arch.b.b.b.a_2("submodule", _columnsSubmodule, _foreignKeysSubmodule);
                final android.arch.b.b.b.a_2 _existingSubmodule = android.arch.b.b.b.a_2.a(_db, "submodule");
                if (!_expectedSubmodule.equals(_existingSubmodule)) {
                    throw new IllegalStateException("Migration didn't properly handle submodule(com.jalvevex.wegapapplication.data.model.db.SubModule).\n"
                             + " Expected:\n" + _expectedSubmodule + "\n"
                             + " Found:\n" + _existingSubmodule);
                }
                // In page, id is the key, and page_index is an ordinary column.
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsPage = new HashMap<String, android.arch.b.b.b.a_2.a_3>(5);
                _columnsPage.put("page_index", new android.arch.b.b.b.a_2.a_3("page_index", "INTEGER", 0));
                _columnsPage.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", 1));
                _columnsPage.put("is_bookmark", new android.arch.b.b.b.a_2.a_3("is_bookmark", "INTEGER", 0));
                _columnsPage.put("sub_module_id", new android.arch.b.b.b.a_2.a_3("sub_module_id", "INTEGER", 0));
                _columnsPage.put("sub_module_name", new android.arch.b.b.b.a_2.a_3("sub_module_name", "TEXT", 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysPage = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final android.arch.b.b.b.a_2 _expectedPage = new android.arch.b.b.b.a_2("page", _columnsPage, _foreignKeysPage);
                final android.arch.b.b.b.a_2 _existingPage = android.arch.b.b.b.a_2.a(_db, "page");
                if (!_expectedPage.equals(_existingPage)) {
                    throw new IllegalStateException("Migration didn't properly handle page(com.jalvevex.wegapapplication.data.model.db.PageModel).\n"
                             + " Expected:\n" + _expectedPage + "\n"
                             + " Found:\n" + _existingPage);
                }
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsPageItem = new HashMap<String, android.arch.b.b.b.a_2.a_3>(10);
                _columnsPageItem.put("item_id", new android.arch.b.b.b.a_2.a_3("item_id", "INTEGER", 1));
                _columnsPageItem.put("type", new android.arch.b.b.b.a_2.a_3("type", "TEXT", 0));
                _columnsPageItem.put("content", new android.arch.b.b.b.a_2.a_3("content", "TEXT", 0));
                _columnsPageItem.put("page_index", new android.arch.b.b.b.a_2.a_3("page_index", "INTEGER", 0));
                _columnsPageItem.put("order", new android.arch.b.b.b.a_2.a_3("order", "INTEGER", 0));
                _columnsPageItem.put("link", new android.arch.b.b.b.a_2.a_3("link", "TEXT", 0));
                _columnsPageItem.put("tag", new android.arch.b.b.b.a_2.a_3("tag", "TEXT", 0));
                _columnsPageItem.put("moduleColor", new android.arch.b.b.b.a_2.a_3("moduleColor", "INTEGER", 0));
                _columnsPageItem.put("style", new android.arch.b.b.b.a_2.a_3("style", "TEXT", 0));
                _columnsPageItem.put("list", new android.arch.b.b.b.a_2.a_3("list", "INTEGER", 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysPageItem = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final android.arch.b.b.b.a_2 _expectedPageItem = new android.arch.b.b.b.a_2("page_item", _columnsPageItem, _foreignKeysPageItem);
                final android.arch.b.b.b.a_2 _existingPageItem = android.arch.b.b.b.a_2.a(_db, "page_item");
                if (!_expectedPageItem.equals(_existingPageItem)) {
                    throw new IllegalStateException("Migration didn't properly handle page_item(com.jalvevex.wegapapplication.data.model.db.PageItem).\n"
                             + " Expected:\n" + _expectedPageItem + "\n"
                             + " Found:\n" + _existingPageItem);
                }
            }
        }, "9a58ffc2087a1ab32dd01fb1ae49c53e");
        final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
                .a(configuration.c)
                .a(2)
                .a(_openHelper)
                .a();
        final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Names the same four tables that are created and dropped above; keep the lists in step.
     */
    @Override
    protected d_2 b() {
        return new d_2(this, "module","submodule","page","page_item");
    }

    /**
     * The first check reads the volatile field without locking. The second check under the lock
     * ensures only one instance is built even if two threads both miss the first.
     */
    @Override
    public ModuleDao getModuleDao() {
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

    /**
     * Same double-checked pattern as getModuleDao.
     */
    @Override
    public SubmoduleDao getSubModuleDao() {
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

    /**
     * Builds a PageDaoImpl, while getPageDao below builds a PageItemDaoImpl.
     */
    @Override
    public PageDao getPageItemDao() {
        if (_pageItemDao != null) {
            return _pageItemDao;
        } else {
            synchronized(this) {
                if(_pageItemDao == null) {
                    _pageItemDao = new PageDaoImpl(this);
                }
                return _pageItemDao;
            }
        }
    }

    /**
     * Same double-checked pattern; the TopicDao field holds a PageItemDaoImpl.
     */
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

/*
 * Implements PageDao with SQL on a `page` table that has five columns, using the shared database
 * passed to the constructor. Insert, update and delete-all each run in their own transaction on
 * that database. Reads bind their arguments into a RoomSQLiteQuery, turn cursor rows into Page
 * objects, and close the cursor and release the query in finally. Column names differ from the
 * Page accessors: page_index maps to getPage/setPage, is_bookmark maps to isFlagged/setFlagged,
 * and sub_module_name maps to getTitle/setTitle. Bookmarks are written as 1 or 0, and the bookmark
 * queries match `is_bookmark = 1`.
 */
package com.jalvevex.wegapapplication.data.local.db.dao;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jalvevex.wegapapplication.data.remote.model.Page;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PageDaoImpl implements PageDao {
  /**
   * The one database that every query and transaction in this class runs on.
   */
  private final android.arch.persistence.room.RoomDatabase __db;

  /**
   * Insertion adapter using INSERT OR REPLACE, so a page whose unique key already exists replaces
   * the stored row and does not fail.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfPage;

  /**
   * Update adapter that writes all five columns of the row chosen by id. With OR REPLACE, SQLite
   * deletes any other row whose unique key would clash with the new values.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __updateAdapterOfPage;

  /**
   * Statement with no WHERE clause that deletes all pages. It is acquired and released on each
   * deleteAll call.
   */
  private final SharedSQLiteStatement __deleteAdapter;

  public PageDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPage = new android.arch.persistence.room.EntityInsertionAdapter<Page>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order page_index, id, is_bookmark, sub_module_id, sub_module_name must
        // match bind indexes 1 to 5.
        return "INSERT OR REPLACE INTO `page`(`page_index`,`id`,`is_bookmark`,`sub_module_id`,`sub_module_name`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Page value) {
        // Boxed values are null-checked because bindLong takes a primitive, and unboxing a null
        // would throw.
        if (value.getPage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPage());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        final int _tmp;
        // is_bookmark is always bound, as 1 for true and 0 for false, and never as NULL.
        // getBookmarks and countBookmarks rely on this when they compare with 1.
        _tmp = value.isFlagged() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getSubModuleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSubModuleId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          // A null title is bound through bindNull, so bindString only receives non-null strings.
          stmt.bindString(5, value.getTitle());
        }
      }
    };
    this.__updateAdapterOfPage = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Page>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders are the five new column values followed by the id that selects the
        // row to change.
        return "UPDATE OR REPLACE `page` SET `page_index` = ?,`id` = ?,`is_bookmark` = ?,`sub_module_id` = ?,`sub_module_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Page value) {
        if (value.getPage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPage());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        final int _tmp;
        _tmp = value.isFlagged() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getSubModuleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSubModuleId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        // id again for the WHERE clause
        if (value.getId() == null) {
          // A null id binds NULL here. In SQL, `id = NULL` matches no row, so the update then
          // changes nothing.
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Delete from page";
      }
    };
  }

  /**
   * Inserts or replaces all pages in one transaction, so either every page is stored or none are.
   * An empty list commits with no change.
   */
  @Override
  public void insertPages(List<Page> pages) {
    // __db.setTransactionSuccessful() is reached only if every page is inserted without throwing. __db.endTransaction() runs in
    // finally either way.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPage.insert(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the whole page table in one transaction, including bookmark flags.
   */
  @Override
  public void deleteAll() {
    // The statement is taken before the try and handed back in finally, after __db.endTransaction(), so it is
    // returned whether or not the delete throws.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAdapter.release(_stmt);
    }
  }

  /**
   * Updates the row whose id equals page.getId(), inside a transaction. If no row matches, nothing
   * changes and no error is raised.
   */
  @Override
  public void updatePage(Page page) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed. That count is discarded here, so the caller
      // cannot tell whether a row matched.
      __updateAdapterOfPage.handle(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the page whose page_index equals pageIndex, or null when none matches. If several rows
   * share that index, only the first returned by the cursor is used.
   */
  @Override
  public Page getPage(int pageIndex) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from page where page_index = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once per query, so a missing column throws before
      // any row is read.
      final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("is_bookmark");
      final int _cursorIndexOfSubModuleId = _cursor.getColumnIndexOrThrow("sub_module_id");
      final int _cursorIndexOfSubModuleName = _cursor.getColumnIndexOrThrow("sub_module_name");
      final Page _result;
      if (_cursor.moveToFirst()) {
        _result = new Page();
        final Integer _tmpPageIndex;
        if (_cursor.isNull(_cursorIndexOfPageIndex)) {
          _tmpPageIndex = null;
        } else {
          _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        }
        _result.setPage(_tmpPageIndex);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final boolean _tmpIsBookmark;
        // Any non-zero stored value reads as true, and 0 reads as false.
        _tmpIsBookmark = _cursor.getInt(_cursorIndexOfIsBookmark) != 0;
        _result.setFlagged(_tmpIsBookmark);
        final Integer _tmpSubModuleId;
        if (_cursor.isNull(_cursorIndexOfSubModuleId)) {
          _tmpSubModuleId = null;
        } else {
          _tmpSubModuleId = _cursor.getInt(_cursorIndexOfSubModuleId);
        }
        _result.setSubModuleId(_tmpSubModuleId);
        final String _tmpSubModuleName;
        // sub_module_name is read with getString without an isNull check and becomes the Page
        // title.
        _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        _result.setTitle(_tmpSubModuleName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * BETWEEN includes both ends. For example, start=3 and end=5 return pages with index 3, 4 and 5.
   * If start is greater than end, no row matches and the list is empty, not null.
   */
  @Override
  public List<Page> getPagesBetween(int start, int end) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from page where page_index BETWEEN ? AND ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    // Argument 2 is end and argument 1 is start. Swapping them would turn most ranges into empty
    // results.
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("is_bookmark");
      final int _cursorIndexOfSubModuleId = _cursor.getColumnIndexOrThrow("sub_module_id");
      final int _cursorIndexOfSubModuleName = _cursor.getColumnIndexOrThrow("sub_module_name");
      // The list is presized to the number of matching rows before they are read.
      final List<Page> _result = new ArrayList<Page>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Page _item;
        _item = new Page();
        final Integer _tmpPageIndex;
        if (_cursor.isNull(_cursorIndexOfPageIndex)) {
          _tmpPageIndex = null;
        } else {
          _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        }
        _item.setPage(_tmpPageIndex);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final boolean _tmpIsBookmark;
        _tmpIsBookmark = _cursor.getInt(_cursorIndexOfIsBookmark) != 0;
        _item.setFlagged(_tmpIsBookmark);
        final Integer _tmpSubModuleId;
        if (_cursor.isNull(_cursorIndexOfSubModuleId)) {
          _tmpSubModuleId = null;
        } else {
          _tmpSubModuleId = _cursor.getInt(_cursorIndexOfSubModuleId);
        }
        _item.setSubModuleId(_tmpSubModuleId);
        final String _tmpSubModuleName;
        _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        _item.setTitle(_tmpSubModuleName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Page> getBookmarks() {
    // Matches only rows stored as exactly 1, which is what both adapters write for a flagged page.
    // The result is a new list, empty when nothing is bookmarked.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from page where is_bookmark = 1", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("is_bookmark");
      final int _cursorIndexOfSubModuleId = _cursor.getColumnIndexOrThrow("sub_module_id");
      final int _cursorIndexOfSubModuleName = _cursor.getColumnIndexOrThrow("sub_module_name");
      final List<Page> _result = new ArrayList<Page>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Page _item;
        _item = new Page();
        final Integer _tmpPageIndex;
        if (_cursor.isNull(_cursorIndexOfPageIndex)) {
          _tmpPageIndex = null;
        } else {
          _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        }
        _item.setPage(_tmpPageIndex);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final boolean _tmpIsBookmark;
        _tmpIsBookmark = _cursor.getInt(_cursorIndexOfIsBookmark) != 0;
        _item.setFlagged(_tmpIsBookmark);
        final Integer _tmpSubModuleId;
        if (_cursor.isNull(_cursorIndexOfSubModuleId)) {
          _tmpSubModuleId = null;
        } else {
          _tmpSubModuleId = _cursor.getInt(_cursorIndexOfSubModuleId);
        }
        _item.setSubModuleId(_tmpSubModuleId);
        final String _tmpSubModuleName;
        _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        _item.setTitle(_tmpSubModuleName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with the same inclusive range as getPagesBetween. For example, 3..5 with indexes
   * 3, 4 and 5 present gives 3.
   */
  @Override
  public int countPagesBetween(int start, int end) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count (*) from page where page_index between ? and ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // A COUNT query yields one row, so the 0 branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column the COUNT query returns.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts pages stored with is_bookmark = 1, the same rows getBookmarks returns. It gives 0 when
   * none are flagged.
   */
  @Override
  public int countBookmarks() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count (*) from page where is_bookmark = 1", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

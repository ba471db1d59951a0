/*
 * Stores SubModule rows in the submodule table and reads them back through Room. It uses the same
 * pattern as the page_item DAO: an insert adapter and a shared delete statement built in the
 * constructor. insertAll and deleteAll each run in their own transaction. All three reads block
 * the caller: getByModuleId returns every match as a list, while getById and getByPage read only
 * the first row of their result and return null when there is none.
 */
package com.jalvevex.wegapapplication.data.local.db.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jalvevex.wegapapplication.data.remote.model.SubModule;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO implementation for the submodule table.
 */
public class SubmoduleDaoImpl implements SubmoduleDao {
  /**
   * The database that the adapter, the delete statement and every query run against.
   */
  private final RoomDatabase database;

  /**
   * Writes SubModule objects through bind() below. With INSERT OR REPLACE, a row that clashes with
   * an existing key overwrites the stored row.
   */
  private final EntityInsertionAdapter<SubModule> insertionAdapter;

  /**
   * Reusable delete-all statement that deleteAll takes out with acquire() and hands back with
   * release().
   */
  private final SharedSQLiteStatement deleteStatement;

  public SubmoduleDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SubModule>(database) {
      @Override
      public String createQuery() {
        // Seven placeholders matched by position in bind(). Changing a column means changing this
        // list, the bind indexes and all three readers.
        return "INSERT OR REPLACE INTO `submodule`(`id`,`module_id`,`name`,`startPage`,`endPage`,`order`,`color`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, SubModule value) {
        // A null getter takes the bindNull form. On the read side, id, startPage,
        // endPage and order come back as null rather than 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The module_id column is filled from getPosition() with no null branch, and the readers
        // put it back through setPosition.
        stmt.bindLong(2, value.getPosition());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getStartPage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStartPage());
        }
        if (value.getEndPage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndPage());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrder());
        }
        if (value.getColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColor());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so running this clears every submodule row.
        return "Delete from submodule";
      }
    };
  }

  /**
   * Returns every submodule whose module_id equals the argument, or an empty list when none
   * matches.
   */
  @Override
  public List<SubModule> getByModuleId(int moduleId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from submodule where module_id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, moduleId);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfModuleId = _cursor.getColumnIndexOrThrow("module_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartPage = _cursor.getColumnIndexOrThrow("startPage");
      final int _cursorIndexOfEndPage = _cursor.getColumnIndexOrThrow("endPage");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      // getCount() only pre-sizes the list; each row the cursor visits adds one SubModule.
      final List<SubModule> _result = new ArrayList<SubModule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubModule _item;
        _item = new SubModule();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // module_id maps back to position, the reverse of the bind on the insert side.
        _item.setPosition(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmpStartPage;
        if (_cursor.isNull(_cursorIndexOfStartPage)) {
          _tmpStartPage = null;
        } else {
          _tmpStartPage = _cursor.getInt(_cursorIndexOfStartPage);
        }
        _item.setStartPage(_tmpStartPage);
        final Integer _tmpEndPage;
        if (_cursor.isNull(_cursorIndexOfEndPage)) {
          _tmpEndPage = null;
        } else {
          _tmpEndPage = _cursor.getInt(_cursorIndexOfEndPage);
        }
        _item.setEndPage(_tmpEndPage);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        // color is read with getString and has no isNull check.
        _item.setColor(_cursor.getString(_cursorIndexOfColor));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Clears the submodule table in one transaction.
   */
  @Override
  public void deleteAll() {
    // The statement from deleteStatement.acquire() is returned through deleteStatement.release on every path,
    // including when the delete throws.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // setTransactionSuccessful() runs only when the delete does not throw. endTransaction() always follows it in finally.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  /**
   * Inserts the list in one transaction, running each element through bind() above. Elements whose
   * key matches a stored row replace that row.
   */
  @Override
  public void insertAll(List<SubModule> subModules) {
    database.beginTransaction();
    try {
      // All rows are written between beginTransaction() and endTransaction(). A failing row skips setTransactionSuccessful() for the entire list.
      insertionAdapter.insert(subModules);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Looks up one submodule by its id column and returns null when no row has that id.
   */
  @Override
  public SubModule getById(int submoduleId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from submodule where id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, submoduleId);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfModuleId = _cursor.getColumnIndexOrThrow("module_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartPage = _cursor.getColumnIndexOrThrow("startPage");
      final int _cursorIndexOfEndPage = _cursor.getColumnIndexOrThrow("endPage");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final SubModule _result;
      // Only the first row is read. With no match the cursor has no first row, so null is
      // returned.
      if(_cursor.moveToFirst()) {
        _result = new SubModule();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.setPosition(_cursor.getInt(_cursorIndexOfModuleId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmpStartPage;
        if (_cursor.isNull(_cursorIndexOfStartPage)) {
          _tmpStartPage = null;
        } else {
          _tmpStartPage = _cursor.getInt(_cursorIndexOfStartPage);
        }
        _result.setStartPage(_tmpStartPage);
        final Integer _tmpEndPage;
        if (_cursor.isNull(_cursorIndexOfEndPage)) {
          _tmpEndPage = null;
        } else {
          _tmpEndPage = _cursor.getInt(_cursorIndexOfEndPage);
        }
        _result.setEndPage(_tmpEndPage);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        _result.setColor(_cursor.getString(_cursorIndexOfColor));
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
   * Finds the submodule whose inclusive range from startPage to endPage contains pageIndex. For
   * example, startPage 3 and endPage 7 match pageIndex 3 through 7. The same value is bound to
   * both placeholders. A row with a NULL startPage or endPage never matches, because comparisons
   * with NULL are not true.
   */
  @Override
  public SubModule getByPage(int pageIndex) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from submodule where startPage <=? and endPage >= ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageIndex);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfModuleId = _cursor.getColumnIndexOrThrow("module_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartPage = _cursor.getColumnIndexOrThrow("startPage");
      final int _cursorIndexOfEndPage = _cursor.getColumnIndexOrThrow("endPage");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final SubModule _result;
      // If several ranges contain the page, only the first row returned is used, and the query has
      // no ORDER BY to fix which one that is.
      if(_cursor.moveToFirst()) {
        _result = new SubModule();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.setPosition(_cursor.getInt(_cursorIndexOfModuleId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmpStartPage;
        if (_cursor.isNull(_cursorIndexOfStartPage)) {
          _tmpStartPage = null;
        } else {
          _tmpStartPage = _cursor.getInt(_cursorIndexOfStartPage);
        }
        _result.setStartPage(_tmpStartPage);
        final Integer _tmpEndPage;
        if (_cursor.isNull(_cursorIndexOfEndPage)) {
          _tmpEndPage = null;
        } else {
          _tmpEndPage = _cursor.getInt(_cursorIndexOfEndPage);
        }
        _result.setEndPage(_tmpEndPage);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        _result.setColor(_cursor.getString(_cursorIndexOfColor));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Implements ModuleDao with SQL on a `module` table that has seven columns, using the Room
 * database passed to the constructor. Inserts and delete-all run inside a transaction on that
 * database, through an insertion adapter or a shared delete statement. Reads acquire a
 * RoomSQLiteQuery, bind any argument, turn cursor rows into Module objects, and then close the
 * cursor and release the query in finally. Integer columns are checked with isNull before getInt,
 * because getInt returns a primitive and cannot give back null.
 */
package com.jalvevex.wegapapplication.data.local.db.dao;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jalvevex.wegapapplication.data.remote.model.Module;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ModuleDaoImpl implements ModuleDao {
  /**
   * The one database that every query and transaction in this class runs on. The caller supplies
   * it, and nothing here opens or closes it.
   */
  private final android.arch.persistence.room.RoomDatabase __db;

  /**
   * Binds a Module's seven getters to the insert placeholders. INSERT OR REPLACE means that a row
   * clashing with an existing unique key replaces that row and does not fail.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfModule;

  /**
   * Statement that deletes every module row. deleteAll acquires it on each call and releases it
   * after the transaction ends.
   */
  private final SharedSQLiteStatement __deleteAdapter;

  public ModuleDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule = new android.arch.persistence.room.EntityInsertionAdapter<Module>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match bind indexes 1 to 7 below. If one is reordered without
        // the other, values are written into the wrong columns.
        return "INSERT OR REPLACE INTO `module`(`id`,`name`,`color`,`img`,`start_page`,`end_page`,`order`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Module value) {
        // Each boxed getter is tested before binding because bindLong takes a primitive long.
        // Unboxing a null Integer would throw NullPointerException, so a null is stored as SQL
        // NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Text fields also go through bindNull when they are null, so bindString is only called
        // with a real string.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        if (value.getStartPage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStartPage());
        }
        if (value.getEndPage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEndPage());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrder());
        }
      }
    };
    // This SQL has no WHERE clause, so running it removes every row in the table.
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Delete from module";
      }
    };
  }

  /**
   * Inserts or replaces every module in the list as one transaction. If any row throws, none of
   * the list is kept. An empty list commits with no rows changed.
   */
  @Override
  public void insertModules(List<Module> module) {
    // __db.setTransactionSuccessful() is reached only if the whole list is inserted without throwing. __db.endTransaction() runs in
    // finally either way, so a failure partway through skips setTransactionSuccessful().
    __db.beginTransaction();
    try {
      // Runs the insert query once for each element of the list, filling placeholders through
      // bind() above.
      __insertionAdapterOfModule.insert(module);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the whole module table in one transaction. On an empty table it commits with nothing
   * deleted.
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
   * Returns the module whose id equals moduleId, or null when no row matches.
   */
  @Override
  public Module getModule(int moduleId) {
    // The 1 is the number of ? placeholders. The query object is handed back with release() in
    // finally, so that step must stay after every exit path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from module where id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, moduleId);
    // The cursor opened here has to be closed in finally even if mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, so the order of columns under "*" does not
      // matter. A missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfStartPage = _cursor.getColumnIndexOrThrow("start_page");
      final int _cursorIndexOfEndPage = _cursor.getColumnIndexOrThrow("end_page");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final Module _result;
      // moveToFirst is false on an empty result, which leads to the null return. Only the first
      // row is read, so any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Module();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        // Text columns are read without an isNull check, so whatever the cursor returns for NULL
        // is passed straight to the setter.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _result.setImg(_tmpImg);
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when an
      // exception leaves the try block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every module row as a new list in the order the query yields them. The SQL has no
   * ORDER BY, so the order is not fixed. An empty table gives an empty list, not null.
   */
  @Override
  public List<Module> getAllModules() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from module", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfStartPage = _cursor.getColumnIndexOrThrow("start_page");
      final int _cursorIndexOfEndPage = _cursor.getColumnIndexOrThrow("end_page");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      // The list is presized to the row count. For example, 5 rows give capacity 5, so adding
      // items never grows the array.
      final List<Module> _result = new ArrayList<Module>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while(_cursor.moveToNext()) {
        final Module _item;
        _item = new Module();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

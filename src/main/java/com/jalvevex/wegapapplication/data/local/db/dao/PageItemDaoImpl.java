/*
 * Stores Item rows in the page_item table through Room and reads them back, either once as a list
 * or as Flowables that re-run their query when the table changes. The constructor builds an
 * insert-or-replace adapter and a shared delete-all statement on the one RoomDatabase it is given,
 * and insertTopics and clearTopics wrap them in transactions. Each read binds its arguments into a
 * RoomSQLiteQuery, walks the cursor and rebuilds Item objects column by column. The embedded
 * DisplayMeta is recreated only when at least one of its three columns holds a value.
 */
package com.jalvevex.wegapapplication.data.local.db.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Flowable;

import com.jalvevex.wegapapplication.data.remote.model.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO implementation for the page_item table.
 */
public class PageItemDaoImpl implements TopicDao {
  /**
   * Shared by the insert adapter, the delete statement and every query, so all reads and
   * transactions run against this one database.
   */
  private final RoomDatabase database;

  /**
   * Writes whole Item objects through bind() below. With INSERT OR REPLACE, a row that clashes
   * with an existing key replaces the stored row instead of failing.
   */
  private final EntityInsertionAdapter<Item> insertionAdapter;

  /**
   * Reusable delete-all statement that clearTopics takes out with acquire() and hands back with
   * release().
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * Only sets up the adapter and the statement around the given database; no SQL is run here.
   */
  public PageItemDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Item>(database) {
      @Override
      public String createQuery() {
        // Ten placeholders, matched by position to bind() below. Adding or reordering a column
        // means changing this list, the bind indexes and the three readers together.
        return "INSERT OR REPLACE INTO `page_item`(`item_id`,`type`,`content`,`page_index`,`order`,`link`,`tag`,`moduleColor`,`style`,`list`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Item value) {
        // Bind positions are 1-based and follow the column list above. A null getter takes the
        // bindNull form instead of a value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        // Position goes into page_index with no null branch, unlike the fields around it, and the
        // readers read it back without an isNull check.
        stmt.bindLong(4, value.getPosition());
        if (value.getOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrder());
        }
        if (value.getLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLink());
        }
        if (value.getTag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTag());
        }

        // Embedded display fields occupy columns 8 to 10
        final Item.DisplayMeta valueDisplayMeta = value.getDisplayMeta();
        if (valueDisplayMeta != null) {
          final Integer temp;
          // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
          // null, so all three states survive the round trip.
          temp = valueDisplayMeta.getModuleColor() == null ? null : valueDisplayMeta.getModuleColor() ? 1 : 0;
          if (temp == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, temp);
          }
          if (valueDisplayMeta.getStyle() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, valueDisplayMeta.getStyle());
          }
          // List has no null branch, so a present DisplayMeta always writes a value into column
          // 10.
          stmt.bindLong(10, valueDisplayMeta.getList());
        } else {
          // The readers treat these three NULL columns as meaning no DisplayMeta at all.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so running this empties the whole table.
        return "Delete from page_item";
      }
    };
  }

  /**
   * Emits the items whose type equals the first argument exactly and whose content contains the
   * second as a substring. RxRoom runs the callable again each time page_item is invalidated.
   */
  @Override
  public Flowable<List<Item>> observeTopics(String type, String content) {
    // The pattern is built in SQL by wrapping the bound value in '%', so content "ab" gives
    // content LIKE '%ab%'. A % or _ inside the argument still acts as a wildcard.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from page_item where type = ? and  content like '%' || ? || '%'", 2);
    int _argIndex = 1;
    // When NULL is bound, type = ? is never true, so a null type yields an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // Since '%' || NULL || '%' evaluates to NULL, a null content also matches no row.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    // The callable keeps the bound statement and reuses it on every re-query, so the statement is
    // released in finalize rather than after each run.
    return RxRoom.createFlowable(this.database, new String[]{"page_item"}, new Callable() {
      // Releases the query when this callable is garbage collected
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Runs the bound query once and maps each row to an Item. The cursor is closed in finally,
      // but the statement stays bound for the next emission.
      public List<Item> queryItemsByContent() throws Exception {
        final Cursor _cursor = PageItemDaoImpl.this.database.query(_statement);
        try {
          // Column indexes are looked up by name on each run. getColumnIndexOrThrow throws if a
          // column is absent from the result.
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
          final int _cursorIndexOfDisplayMetaHighlighted = _cursor.getColumnIndexOrThrow("moduleColor");
          final int _cursorIndexOfDisplayMetaStyle = _cursor.getColumnIndexOrThrow("style");
          final int _cursorIndexOfDisplayMetaList = _cursor.getColumnIndexOrThrow("list");
          // getCount() only pre-sizes the list; the loop below decides which rows are added.
          final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Item.DisplayMeta _tmpDisplayMeta;
            // DisplayMeta is rebuilt only when moduleColor, style or list is non-null. When all
            // three are NULL it stays null, which mirrors the three bindNull calls on the write
            // side.
            if (! (_cursor.isNull(_cursorIndexOfDisplayMetaHighlighted) && _cursor.isNull(_cursorIndexOfDisplayMetaStyle) && _cursor.isNull(_cursorIndexOfDisplayMetaList))) {
              _tmpDisplayMeta = new Item.DisplayMeta();
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfDisplayMetaHighlighted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfDisplayMetaHighlighted);
              }
              // Any non-zero integer reads back as true, 0 as false and NULL as null, reversing
              // the 1/0 encoding used in bind().
              _tmpDisplayMeta.setModuleColor(_tmp == null ? null : _tmp != 0);
              _tmpDisplayMeta.setStyle(_cursor.getString(_cursorIndexOfDisplayMetaStyle));
              _tmpDisplayMeta.setList(_cursor.getInt(_cursorIndexOfDisplayMetaList));
            }  else  {
              _tmpDisplayMeta = null;
            }
            final Item _item;
            _item = new Item();
            final Integer _tmpItemId;
            // Reading through isNull keeps a NULL item_id as null instead of turning it into a
            // number.
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            _item.setId(_tmpItemId);
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            // page_index is read straight into position, matching the bind on the insert side that
            // has no null branch.
            _item.setPosition(_cursor.getInt(_cursorIndexOfPageIndex));
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.setOrder(_tmpOrder);
            _item.setLink(_cursor.getString(_cursorIndexOfLink));
            _item.setTag(_cursor.getString(_cursorIndexOfTag));
            _item.setDisplayMeta(_tmpDisplayMeta);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public Object call() throws Exception {
        return queryItemsByContent();
      }
    });
  }

  /**
   * Blocking one-shot read of every item whose page_index equals the argument. It runs on the
   * calling thread and returns an empty list when no row matches.
   */
  @Override
  public List<Item> getTopicsByModule(int moduleId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from page_item where page_index = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, moduleId);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      final int _cursorIndexOfDisplayMetaHighlighted = _cursor.getColumnIndexOrThrow("moduleColor");
      final int _cursorIndexOfDisplayMetaStyle = _cursor.getColumnIndexOrThrow("style");
      final int _cursorIndexOfDisplayMetaList = _cursor.getColumnIndexOrThrow("list");
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Item.DisplayMeta _tmpDisplayMeta;
        if (! (_cursor.isNull(_cursorIndexOfDisplayMetaHighlighted) && _cursor.isNull(_cursorIndexOfDisplayMetaStyle) && _cursor.isNull(_cursorIndexOfDisplayMetaList))) {
          _tmpDisplayMeta = new Item.DisplayMeta();
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfDisplayMetaHighlighted)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfDisplayMetaHighlighted);
          }
          _tmpDisplayMeta.setModuleColor(_tmp == null ? null : _tmp != 0);
          _tmpDisplayMeta.setStyle(_cursor.getString(_cursorIndexOfDisplayMetaStyle));
          _tmpDisplayMeta.setList(_cursor.getInt(_cursorIndexOfDisplayMetaList));
        }  else  {
          _tmpDisplayMeta = null;
        }
        final Item _item;
        _item = new Item();
        final Integer _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        }
        _item.setId(_tmpItemId);
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPageIndex));
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        _item.setLink(_cursor.getString(_cursorIndexOfLink));
        _item.setTag(_cursor.getString(_cursorIndexOfTag));
        _item.setDisplayMeta(_tmpDisplayMeta);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement is released right after the single run, because nothing re-queries it.
      _statement.release();
    }
  }

  /**
   * Deletes every row of page_item in one transaction. Flowables from the observe methods are
   * registered on page_item, so they re-query after the commit.
   */
  @Override
  public void clearTopics() {
    // The statement taken from deleteStatement.acquire() is handed back through deleteStatement.release in
    // finally, including when the delete throws.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // setTransactionSuccessful() is reached only if the delete does not throw. endTransaction() runs afterwards on every path,
      // pairing with the earlier beginTransaction().
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  /**
   * Writes the whole list in one transaction, running each element through bind() above. An
   * element whose key matches a stored row replaces that row.
   */
  @Override
  public void insertTopics(List<Item> topics) {
    database.beginTransaction();
    try {
      // The whole list is written between beginTransaction() and endTransaction(). If any row throws, setTransactionSuccessful() is skipped for the
      // entire batch.
      insertionAdapter.insert(topics);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Works like observeTopics, but the substring test is on tag instead of content. For example,
   * type "a" and tag "news" select rows where type = 'a' and tag LIKE '%news%'.
   */
  @Override
  public Flowable<List<Item>> observeFilteredTopics(String type, String tag) {
    // As in observeTopics, a null type or tag makes the WHERE clause never true, so the list comes
    // back empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from page_item where type = ? and  tag like '%' || ? || '%'", 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // The statement lives as long as this callable and is re-run on every invalidation of
    // page_item.
    return RxRoom.createFlowable(this.database, new String[]{"page_item"}, new Callable() {
      // Releases the query when this callable is garbage collected
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Builds the list exactly as queryItemsByContent does. Only the filter column in the bound
      // query differs.
      public List<Item> queryItemsByTag() throws Exception {
        final Cursor _cursor = PageItemDaoImpl.this.database.query(_statement);
        try {
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
          final int _cursorIndexOfDisplayMetaHighlighted = _cursor.getColumnIndexOrThrow("moduleColor");
          final int _cursorIndexOfDisplayMetaStyle = _cursor.getColumnIndexOrThrow("style");
          final int _cursorIndexOfDisplayMetaList = _cursor.getColumnIndexOrThrow("list");
          final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Item.DisplayMeta _tmpDisplayMeta;
            if (! (_cursor.isNull(_cursorIndexOfDisplayMetaHighlighted) && _cursor.isNull(_cursorIndexOfDisplayMetaStyle) && _cursor.isNull(_cursorIndexOfDisplayMetaList))) {
              _tmpDisplayMeta = new Item.DisplayMeta();
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfDisplayMetaHighlighted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfDisplayMetaHighlighted);
              }
              _tmpDisplayMeta.setModuleColor(_tmp == null ? null : _tmp != 0);
              _tmpDisplayMeta.setStyle(_cursor.getString(_cursorIndexOfDisplayMetaStyle));
              _tmpDisplayMeta.setList(_cursor.getInt(_cursorIndexOfDisplayMetaList));
            }  else  {
              _tmpDisplayMeta = null;
            }
            final Item _item;
            _item = new Item();
            final Integer _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            _item.setId(_tmpItemId);
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setPosition(_cursor.getInt(_cursorIndexOfPageIndex));
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.setOrder(_tmpOrder);
            _item.setLink(_cursor.getString(_cursorIndexOfLink));
            _item.setTag(_cursor.getString(_cursorIndexOfTag));
            _item.setDisplayMeta(_tmpDisplayMeta);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public Object call() throws Exception {
        return queryItemsByTag();
      }
    });
  }
}

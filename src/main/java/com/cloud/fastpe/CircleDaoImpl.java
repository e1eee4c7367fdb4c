/*
 * Room-style data access for circle_table: rows are inserted one at a time, cleared in bulk, and
 * read back ordered by id either once as a list or as LiveData that re-runs its query whenever
 * circle_table changes. Each write runs inside a database transaction so a failure rolls it back.
 * The writes and the blocking read must run off the main thread.
 */
package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CircleDaoImpl implements RecordSource {
  public final RoomDatabase __db;

  public final CircleInsertAdapter __insertAdapterOfStringIntPair;

  public final DeleteCircleTableStatement __deleteCircleTableStatement;

  public CircleDaoImpl(final CloudDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStringIntPair = new CircleInsertAdapter(__db);
    new CircleDeleter(__db);
    new UpdateCircleItemAdapter(__db);
    this.__deleteCircleTableStatement = new DeleteCircleTableStatement(__db);
  }

  @Override
  public final void setListener(final CircleItem circle) {
    // Room throws here when called on the main thread unless the database was built to allow
    // main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertAdapterOfStringIntPair.insert(circle);
      // Without marking success, endTransaction in the finally block would roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void refresh() {
    __db.assertNotMainThread();
    // The statement is acquired before the transaction and released in finally, so it returns to
    // the shared pool even if the delete or commit throws.
    final SupportSQLiteStatement _stmt = __deleteCircleTableStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteCircleTableStatement.release(_stmt);
    }
  }

  @Override
  public final LiveData getDataSource() {
    final String _sql = "SELECT * FROM circle_table ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable performs the read on each invalidation of circle_table; the query text matches
    // the one in getItems.
    return __db.getInvalidationTracker().createLiveData(new String[]{"circle_table"}, new CircleListCallable(this, _statement));
  }

  @Override
  public final ArrayList getItems() {
    final String _sql = "SELECT * FROM circle_table ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the row count so the list does not regrow while filling; an empty table gives an
      // empty list, not null.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CircleItem _item;
        final String _tmpName;
        // A NULL name stays null rather than becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new CircleItem(_tmpName,_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after closing the cursor returns the query object to Room's pool for reuse.
      _statement.release();
    }
  }
}

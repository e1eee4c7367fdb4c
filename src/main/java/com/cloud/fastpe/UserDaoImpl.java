/*
 * Room-style data access for user_table, which holds the stored user profile. Writes insert one
 * profile or clear the table inside a transaction. Reads fetch a single profile synchronously, or
 * the whole table ordered by id as LiveData refreshed whenever user_table changes. The write
 * methods and getSelection must run off the main thread, and each acquired statement or query is
 * released in a finally block.
 */
package com.cloud.fastpe;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl implements UserDao {
  public final RoomDatabase __db;

  public final UserInsertAdapter __insertAdapterOfUserProfile;

  public final DeleteUserTableStatement __deleteUserTableStatement;

  public UserDaoImpl(final CloudDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserProfile = new UserInsertAdapter(__db);
    new UserDeleter(__db);
    new UserUpdateQuery(__db);
    this.__deleteUserTableStatement = new DeleteUserTableStatement(__db);
  }

  @Override
  public final void setSelection(final UserProfile userProfile) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The insert adapter decides how a conflicting row is handled; this method only wraps it in
      // a transaction that commits when the insert returns without throwing.
      __insertAdapterOfUserProfile.insert(userProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void refresh() {
    __db.assertNotMainThread();
    // Acquired before the transaction so that release in finally returns it to the pool even if
    // the delete or commit fails.
    final SupportSQLiteStatement _stmt = __deleteUserTableStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteUserTableStatement.release(_stmt);
    }
  }

  @Override
  public final UserProfile getSelection() {
    // LIMIT 1 without ORDER BY returns a single row, and SQLite leaves unspecified which one when
    // several profiles are stored.
    final String _sql = "SELECT * FROM user_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "mpin");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsertype = CursorUtil.getColumnIndexOrThrow(_cursor, "usertype");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfDmrbalance = CursorUtil.getColumnIndexOrThrow(_cursor, "dmrbalance");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final UserProfile _result;
      // An empty table yields null, so callers must handle a missing profile.
      if (_cursor.moveToFirst()) {
        final String _tmpUserid;
        // Each text column maps SQL NULL to a Java null, so any of these fields, the balances and
        // notification included, can come back null.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpMpin;
        if (_cursor.isNull(_cursorIndexOfMpin)) {
          _tmpMpin = null;
        } else {
          _tmpMpin = _cursor.getString(_cursorIndexOfMpin);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUsertype;
        if (_cursor.isNull(_cursorIndexOfUsertype)) {
          _tmpUsertype = null;
        } else {
          _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
        }
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        final String _tmpDmrbalance;
        if (_cursor.isNull(_cursorIndexOfDmrbalance)) {
          _tmpDmrbalance = null;
        } else {
          _tmpDmrbalance = _cursor.getString(_cursorIndexOfDmrbalance);
        }
        final String _tmpNotification;
        if (_cursor.isNull(_cursorIndexOfNotification)) {
          _tmpNotification = null;
        } else {
          _tmpNotification = _cursor.getString(_cursorIndexOfNotification);
        }
        // Balances are kept as the strings stored in the row, with no numeric parsing.
        _result = new UserProfile(_tmpUserid,_tmpUsername,_tmpPassword,_tmpMpin,_tmpName,_tmpUsertype,_tmpBalance,_tmpDmrbalance,_tmpNotification);
        // id is not a constructor argument, so it is assigned on the built profile afterwards.
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final LiveData getDataSource() {
    final String _sql = "SELECT * FROM user_table ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs UserProfileListCallable with this query each time user_table is
    // invalidated, including after setSelection and refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_table"}, new UserProfileListCallable(this, _statement));
  }
}

/*
 * Runs the prepared Room query against the DAO's database and maps every row to a
 * PaymentRequestUser, returning a raw ArrayList. The statement is kept for the object's lifetime,
 * so call() can run more than once, and it is released in finalize.
 */
package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Maps each row of the user query to a PaymentRequestUser; an empty result gives an empty list.
 */
public final class PaymentRequestUserListCallable implements Callable {
    public final PaymentRequestUserDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public PaymentRequestUserListCallable(PaymentRequestUserDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // statement.y() runs only on finalization, never at the end of call().
        this.statement.release();
    }

    @Override
    public final Object call() {
        // false asks Room not to copy the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userid");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usertype");
            // Sized to the row count up front, so 12 rows give a capacity of 12.
            ArrayList users = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once.
            while (cursor.moveToNext()) {
                // isNull checks turn SQL NULL into Java null for the text columns, while id is
                // read directly.
                users.add(new PaymentRequestUser(cursor.getInt(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex), cursor.isNull(userTypeIndex) ? null : cursor.getString(userTypeIndex)));
            }
            return users;
        } finally {
            // The cursor is closed even if mapping a row throws.
            cursor.close();
        }
    }
}

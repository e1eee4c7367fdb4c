/*
 * Reads every row of a Room query into a list of PaymentUserList, mapping id, name, userid,
 * username and usertype. The query runs against the database of the DAO given at construction,
 * once for each call. The query object is kept for the life of this callable and released only in
 * finalize.
 */
package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PaymentUserListCallable implements Callable
{
    public final PaymentUserDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public PaymentUserListCallable(PaymentUserDaoImpl dao, RoomSQLiteQuery statement)
    {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize()
    {
        // Releasing here rather than in call leaves the same query ready to run again on each
        // later call.
        statement.release();
    }

    @Override
    public final Object call()
    {
        // A column missing from the result throws before any row is read, and the finally block
        // still closes the cursor.
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try
        {
            final int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userid");
            final int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            final int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usertype");
            // Presized to the row count; no rows gives an empty list.
            final ArrayList<PaymentUserList> list = new ArrayList<PaymentUserList>(cursor.getCount());
            while (cursor.moveToNext())
            {
                // Null text columns map to null, and id is read as an int.
                list.add(new PaymentUserList(cursor.getInt(columnIndex),
                                            cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                            cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex),
                                            cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex),
                                            cursor.isNull(userTypeIndex) ? null : cursor.getString(userTypeIndex)));
            }
            return list;
        }
        finally
        {
            // Only the cursor is closed per call; the query stays held for the next run.
            cursor.close();
        }
    }
}

/*
 * Runs the query it was given against the circle DAO's database and turns each cursor row into a
 * CircleItem, for callers that take a Callable. The query belongs to this object: call() never
 * releases it, so the same query can be run again, and it is released only when the callable is
 * collected.
 */
package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads every row as a CircleItem. An empty result gives an empty list, and name may be null.
 */
public final class CircleListCallable implements Callable {
    public final CircleDaoImpl repository;
    public final RoomSQLiteQuery query;

    public CircleListCallable(CircleDaoImpl repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // release() hands the query back to Room's shared pool, so nothing may run it after this
        // point.
        this.query.release();
    }

    @Override
    public final Object call() {
        // false means the cursor is not copied into memory first, and null means there is no
        // cancellation signal.
        Cursor queryResult = DBUtil.query(this.repository.__db, this.query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(queryResult, "name");
            ArrayList arrayList = new ArrayList(queryResult.getCount());
            while (queryResult.moveToNext()) {
                int i2 = queryResult.getInt(columnIndex);
                String string = queryResult.isNull(columnIndex2) ? null : queryResult.getString(columnIndex2);
                // CircleItem takes the name first and the id second, the reverse of the column
                // order above.
                CircleItem circleItem = new CircleItem(string, i2);
                arrayList.add(circleItem);
            }
            return arrayList;
        } finally {
            // Closed in finally so a failed read does not leave the cursor open.
            queryResult.close();
        }
    }
}

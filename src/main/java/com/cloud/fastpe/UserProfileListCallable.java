/*
 * Runs one Room query on repository.__db and returns the rows as a list of UserProfile. The query
 * object is kept for the callable's whole life and released only from finalize, so call can run it
 * again. call looks up every column index once, then walks the cursor from before the first row to
 * the end, building one profile per row.
 */
package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Maps every row of the given query to a UserProfile. An empty result gives an empty list, never
 * null.
 */
public final class UserProfileListCallable implements Callable {
    /**
     * Supplies __db, the database the query runs against.
     */
    public final UserDaoImpl repository;
    public final RoomSQLiteQuery query;

    public UserProfileListCallable(UserDaoImpl repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    /**
     * Runs only when the object is garbage-collected, so query.y() is not tied to call()
     * returning, and call() may run more than once before it.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        // Runs on the calling thread with no cancellation signal.
        Cursor queryResult = DBUtil.query(this.repository.__db, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the query lacks the column, before
            // any row is read; doing them once keeps the loop to plain index reads.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(queryResult, "userid");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(queryResult, "username");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(queryResult, "password");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(queryResult, "mpin");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(queryResult, "name");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(queryResult, "usertype");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(queryResult, "balance");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(queryResult, "dmrbalance");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(queryResult, "notification");
            // The list is sized from the row count, so adding the rows never grows it.
            ArrayList arrayList = new ArrayList(queryResult.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one; an
            // empty cursor skips the loop.
            while (queryResult.moveToNext()) {
                // A NULL text column becomes null instead of throwing. balance and dmrbalance are
                // kept as strings.
                String string = queryResult.isNull(columnIndex2) ? null : queryResult.getString(columnIndex2);
                String string2 = queryResult.isNull(columnIndex3) ? null : queryResult.getString(columnIndex3);
                String string3 = queryResult.isNull(columnIndex4) ? null : queryResult.getString(columnIndex4);
                String string4 = queryResult.isNull(columnIndex5) ? null : queryResult.getString(columnIndex5);
                String string5 = queryResult.isNull(columnIndex6) ? null : queryResult.getString(columnIndex6);
                String string6 = queryResult.isNull(columnIndex7) ? null : queryResult.getString(columnIndex7);
                String string7 = queryResult.isNull(columnIndex8) ? null : queryResult.getString(columnIndex8);
                String string8 = queryResult.isNull(columnIndex9) ? null : queryResult.getString(columnIndex9);
                String string9 = queryResult.isNull(columnIndex10) ? null : queryResult.getString(columnIndex10);
                // Argument order is userid, username, password, mpin, name, usertype, balance,
                // dmrbalance, notification; swapping two would silently store strings under the
                // wrong fields.
                UserProfile userProfile = new UserProfile(string, string2, string3, string4, string5, string6, string7, string8, string9);
                // id is not a constructor argument, so it is set after construction.
                userProfile.id = queryResult.getInt(columnIndex);
                arrayList.add(userProfile);
            }
            // Returned as Object because the class implements the raw Callable.
            return arrayList;
        } finally {
            // Closed in finally so the cursor is released even if mapping a row throws.
            queryResult.close();
        }
    }
}

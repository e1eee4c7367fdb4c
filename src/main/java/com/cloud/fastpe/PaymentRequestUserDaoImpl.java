/*
 * Room data access for paymentrequestuserlist_table behind the ReportDataSource interface.
 * getAdapter returns LiveData that re-runs the id-ordered select whenever the table changes, and
 * getItems runs that select once and maps each row to a PaymentRequestUser. setCallback inserts
 * one user and reload runs the deletion statement, each write in its own transaction on the shared
 * RoomDatabase. The blocking calls assert that they run off the main thread.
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

public final class PaymentRequestUserDaoImpl implements ReportDataSource {

    public final RoomDatabase database;
    public final PaymentRequestUserListInsertAdapter insertionAdapter;
    public final DeletePaymentRequestUserListStatement deletionAdapter;

    public PaymentRequestUserDaoImpl(CloudDatabase database) {
        this.database = database;
        this.insertionAdapter = new PaymentRequestUserListInsertAdapter(database);
        new PaymentRequestDeleteQuery(database);
        new PaymentRequestUserUpdater(database);
        this.deletionAdapter = new DeletePaymentRequestUserListStatement(database);
    }

    @Override
    public final LiveData getAdapter() {
        // The query has zero bind arguments; the callable gets it so it can be run whenever the
        // invalidation tracker reports a change to the named table.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM paymentrequestuserlist_table ORDER BY id", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"paymentrequestuserlist_table"}, new PaymentRequestUserListCallable(this, acquire));
    }

    @Override
    public final void reload() {
        database.assertNotMainThread();
        // The statement is borrowed from the shared adapter and must be released after the
        // transaction ends, even if the delete throws.
        SupportSQLiteStatement statement = deletionAdapter.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deletionAdapter.release(statement);
        }
    }

    @Override
    public final void setCallback(PaymentRequestUser paymentRequestUser) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(paymentRequestUser);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList getItems() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM paymentrequestuserlist_table ORDER BY id", 0);
        database.assertNotMainThread();
        // false means the cursor is not copied into memory first, and null means the query cannot
        // be cancelled.
        Cursor query = DBUtil.query(database, acquire, false, null);
        ArrayList items;
        try {
            // Each column index is looked up once by name; a missing column throws rather than
            // reading the wrong field.
            int id_column_index = CursorUtil.getColumnIndexOrThrow(query, "id");
            int name_column_index = CursorUtil.getColumnIndexOrThrow(query, "name");
            int userid_column_index = CursorUtil.getColumnIndexOrThrow(query, "userid");
            int username_column_index = CursorUtil.getColumnIndexOrThrow(query, "username");
            int usertype_column_index = CursorUtil.getColumnIndexOrThrow(query, "usertype");
            // Presized to the row count, so an empty table yields an empty list, never null.
            items = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(id_column_index);
                String name = query.isNull(name_column_index) ? null : query.getString(name_column_index);
                String userid = query.isNull(userid_column_index) ? null : query.getString(userid_column_index);
                String username = query.isNull(username_column_index) ? null : query.getString(username_column_index);
                String usertype = query.isNull(usertype_column_index) ? null : query.getString(usertype_column_index);
                PaymentRequestUser user = new PaymentRequestUser(
                        id,
                        name,
                        userid,
                        username,
                        usertype);
                items.add(user);
            }
        } finally {
            // The cursor is closed and the pooled query released even when reading a row throws.
            query.close();
            acquire.release();
        }
        return items;
    }
}

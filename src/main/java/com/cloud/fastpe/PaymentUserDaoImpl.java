/*
 * Room-style data access for the stored list of payment users in paymentuserlist_table. The insert
 * and the delete-all run inside a database transaction and assert that they are off the main
 * thread. The plain read maps each cursor row into a PaymentUserList ordered by id. The LiveData
 * read hands its query to PaymentUserListCallable and is re-run by the invalidation tracker
 * whenever that table changes.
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

public final class PaymentUserDaoImpl implements PaymentUserDao {
    public final RoomDatabase database;
    public final PaymentUserListInsertStatement insertAdapter;
    public final DeletePaymentUserListQuery deleteAdapter;

    public PaymentUserDaoImpl(CloudDatabase cloudDatabase) {

        this.database = cloudDatabase;

        this.insertAdapter =

                new PaymentUserListInsertStatement(cloudDatabase);

        new PaymentUserListDeleter(cloudDatabase);

        new PaymentUserListUpdater(cloudDatabase);

        this.deleteAdapter =

                new DeletePaymentUserListQuery(cloudDatabase);
    }

    @Override
    public final void insertPaymentUser(PaymentUserList user) {

        // If the insert throws, endTransaction runs without the success mark, so the insert is
        // rolled back.
        this.database.assertNotMainThread();

        this.database.beginTransaction();

        try {

            this.insertAdapter.insert(user);

            this.database.setTransactionSuccessful();

        } finally {

            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getAllPaymentUsers() {

        // Acquired with zero bind arguments because the SQL has no placeholders; it is released in
        // the finally block below.
        RoomSQLiteQuery statement =

                RoomSQLiteQuery.acquire(

                        "SELECT * FROM paymentuserlist_table ORDER BY id",
                        0);

        this.database.assertNotMainThread();

        Cursor cursor = DBUtil
                .query(this.database, statement, false, null);

        try {

            // Column indexes are resolved by name once, before the loop; a missing column throws
            // rather than letting the wrong column be read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userid");
            int usernameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int userTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "usertype");

            // Presized to the row count, with one entry added per row.
            ArrayList items = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {

                int id = cursor.getInt(idColumn);

                // Text columns keep SQL NULL as Java null, while id is read directly with getInt.
                String name =
                        cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);

                String userId =
                        cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);

                String username =
                        cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);

                String userType =
                        cursor.isNull(userTypeColumn) ? null : cursor.getString(userTypeColumn);

                items.add(

                        new PaymentUserList(
                                id,
                                name,
                                userId,
                                username,
                                userType));
            }

            return items;

        } finally {

            // The cursor is closed and the query released even if mapping a row throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final LiveData getAllPaymentUsersLiveData() {

        RoomSQLiteQuery statement =

                RoomSQLiteQuery.acquire(

                        "SELECT * FROM paymentuserlist_table ORDER BY id",
                        0);

        // The table-name array tells the invalidation tracker which table's changes should re-run
        // the callable.
        return this.database.getInvalidationTracker().createLiveData(

                new String[]{"paymentuserlist_table"},

                new PaymentUserListCallable(this, statement));
    }

    @Override
    public final void deleteAllPaymentUsers() {

        this.database.assertNotMainThread();

        SupportSQLiteStatement statement =

                this.deleteAdapter.acquire();

        this.database.beginTransaction();

        try {

            statement.executeUpdateDelete();

            this.database.setTransactionSuccessful();

        } finally {

            this.database.endTransaction();

            // The delete statement is handed back to its adapter after the transaction ends,
            // whether or not the delete succeeded.
            this.deleteAdapter.release(statement);
        }
    }
}

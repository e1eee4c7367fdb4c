package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Hand-written DAO for paymentuserlist_table. Insert and delete-all run between c() and n(), with
 * k() in finally.
 */
public final class PaymentUserDaoImpl implements PaymentUserDao {
    public final z0.q_2 database;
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

        // b() is called before each database operation in this class.
        this.database.b();

        this.database.c();

        try {

            this.insertAdapter.f(user);

            this.database.n();

        } finally {

            // k() runs in finally, so it executes even when the insert or n() throws.
            this.database.k();
        }
    }

    @Override
    public final ArrayList getAllPaymentUsers() {

        z0.s_2 statement =

                z0.s_2.s(

                        "SELECT * FROM paymentuserlist_table ORDER BY id",
                        0);

        this.database.b();

        Cursor cursor = i5.u0_2
                .s(this.database, statement);

        try {

            // Column indexes are looked up once by name, before the row loop.
            int idColumn = o3.a_2.k(cursor, "id");
            int nameColumn = o3.a_2.k(cursor, "name");
            int userIdColumn = o3.a_2.k(cursor, "userid");
            int usernameColumn = o3.a_2.k(cursor, "username");
            int userTypeColumn = o3.a_2.k(cursor, "usertype");

            // The list is presized to the cursor's row count. An empty table yields an empty list.
            ArrayList items = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {

                // id is read without a null check. The text columns below map SQL NULL to Java
                // null.
                int id = cursor.getInt(idColumn);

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

            // Rows come back in ascending id order, as the query specifies.
            return items;

        } finally {

            // The cursor is closed and statement.y() is called in finally, even if reading a row
            // throws.
            cursor.close();
            statement.y();
        }
    }

    @Override
    public final z0.u_2 getAllPaymentUsersLiveData() {

        z0.s_2 statement =

                z0.s_2.s(

                        "SELECT * FROM paymentuserlist_table ORDER BY id",
                        0);

        // The statement is not run here. It is handed to PaymentUserListCallable along with the
        // table name.
        return this.database.e.b(

                new String[]{"paymentuserlist_table"},

                new PaymentUserListCallable(this, statement));
    }

    @Override
    public final void deleteAllPaymentUsers() {

        this.database.b();

        d1.f_2 statement =

                this.deleteAdapter.a();

        this.database.c();

        try {

            statement.f();

            this.database.n();

        } finally {

            this.database.k();

            // The statement from deleteAdapter.a() goes back to deleteAdapter.d() after k(), on
            // both success and failure.
            this.deleteAdapter.d(statement);
        }
    }
}

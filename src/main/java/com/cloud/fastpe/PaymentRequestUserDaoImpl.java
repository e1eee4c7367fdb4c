package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Data access for paymentrequestuserlist_table.
 */
public final class PaymentRequestUserDaoImpl implements ReportDataSource {

    public final z0.q_2 database;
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
    public final z0.u_2 getAdapter() {
        // Both reads use the same ORDER BY id, so callers see the same row order.
        z0.s_2 acquire = z0.s_2.s("SELECT * FROM paymentrequestuserlist_table ORDER BY id", 0);
        return database.e.b(new String[]{"paymentrequestuserlist_table"}, new UserListQueryCallable(this, acquire));
    }

    @Override
    public final void reload() {
        database.b();
        // The statement is acquired before the transaction and handed back in finally, even if
        // execution throws.
        d1.f_2 statement = deletionAdapter.a();
        database.c();
        try {
            // n() is reached only when f() succeeds; k() always runs.
            statement.f();
            database.n();
        } finally {
            database.k();
            deletionAdapter.d(statement);
        }
    }

    @Override
    public final void setCallback(PaymentRequestUser paymentRequestUser) {
        database.b();
        // Same pattern: n() only after a successful insert, and k() always.
        database.c();
        try {
            insertionAdapter.f(paymentRequestUser);
            database.n();
        } finally {
            database.k();
        }
    }

    @Override
    public final ArrayList getItems() {
        z0.s_2 acquire = z0.s_2.s("SELECT * FROM paymentrequestuserlist_table ORDER BY id", 0);
        database.b();
        Cursor query = i5.u0_2.s(database, acquire);
        ArrayList items;
        try {
            // Column indexes are looked up by name once, so the table's column order does not
            // matter.
            int id_column_index = o3.a_2.k(query, "id");
            int name_column_index = o3.a_2.k(query, "name");
            int userid_column_index = o3.a_2.k(query, "userid");
            int username_column_index = o3.a_2.k(query, "username");
            int usertype_column_index = o3.a_2.k(query, "usertype");
            // Presized to the cursor's row count.
            items = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(id_column_index);
                // Text columns that are NULL become null; id is read as a plain int.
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
            // The cursor is closed and acquire released even if reading a row throws.
            query.close();
            acquire.y();
        }
        return items;
    }
}

package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps each row of the user query to a PaymentRequestUser; an empty result gives an empty list.
 */
public final class UserListQueryCallable implements Callable {
    public final PaymentRequestUserDaoImpl dao;
    public final z0.s_2 statement;

    public UserListQueryCallable(PaymentRequestUserDaoImpl dao, z0.s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // statement.y() runs only on finalization, never at the end of call().
        this.statement.y();
    }

    @Override
    public final Object call() {
        Cursor cursor = i5.u0_2.s(this.dao.database, this.statement);
        try {
            // Column indexes are looked up by name once, before the loop.
            int idIndex = o3.a_2.k(cursor, "id");
            int nameIndex = o3.a_2.k(cursor, "name");
            int userIdIndex = o3.a_2.k(cursor, "userid");
            int usernameIndex = o3.a_2.k(cursor, "username");
            int userTypeIndex = o3.a_2.k(cursor, "usertype");
            ArrayList users = new ArrayList(cursor.getCount());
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

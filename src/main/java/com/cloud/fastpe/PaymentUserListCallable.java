package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads payment users through the given statement. The statement outlives each call.
 */
public final class PaymentUserListCallable implements Callable
{
    public final PaymentUserDaoImpl dao;
    public final z0.s_2 statement;

    public PaymentUserListCallable(PaymentUserDaoImpl dao, z0.s_2 statement)
    {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize()
    {
        // statement.y() runs only here, not after call(), so call() can run repeatedly on the same
        // statement. When this runs depends on garbage collection.
        statement.y();
    }

    @Override
    public final Object call()
    {
        // A new cursor is opened on every call and closed in finally, even if mapping throws.
        final Cursor cursor = i5.u0_2.s(dao.database, statement);
        try
        {
            final int columnIndex = o3.a_2.k(cursor, "id");
            final int nameIndex = o3.a_2.k(cursor, "name");
            final int userIdIndex = o3.a_2.k(cursor, "userid");
            final int userNameIndex = o3.a_2.k(cursor, "username");
            final int userTypeIndex = o3.a_2.k(cursor, "usertype");
            final ArrayList<PaymentUserList> list = new ArrayList<PaymentUserList>(cursor.getCount());
            while (cursor.moveToNext())
            {
                // Text columns that are SQL NULL stay null. The id is read as an int.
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
            cursor.close();
        }
    }
}

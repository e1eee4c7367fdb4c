package com.cloud.fastpe;

import persistence.InsertStatement;
import sqlite.BindableStatement;

public final class PaymentUserListInsertStatement extends InsertStatement {
    @Override
    public final String createQuery() {
        // OR ABORT: on a constraint conflict such as a duplicate id, the insert fails instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `paymentuserlist_table` (`id`,`name`,`userid`,`username`,`usertype`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(BindableStatement statement, Object entity) {
        // Indexes are 1-based and follow the column list. id is always bound, while each string
        // column binds SQL NULL when its getter returns null.
        statement.bindLong(1, ((PaymentUserList)entity).getId());
        if(((PaymentUserList)entity).getName() == null) {
            statement.bindNull(2);
        }
        else {
            // bindString takes the value first and the index second, the reverse of bindLong and
            // bindNull.
            statement.bindString(((PaymentUserList)entity).getName(), 2);
        }

        if(((PaymentUserList)entity).getUserid() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(((PaymentUserList)entity).getUserid(), 3);
        }

        if(((PaymentUserList)entity).getUsername() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(((PaymentUserList)entity).getUsername(), 4);
        }

        if(((PaymentUserList)entity).getUsertype() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(((PaymentUserList)entity).getUsertype(), 5);
        }
    }

    public PaymentUserListInsertStatement(CloudDatabase database) {
        super(database);
    }
}

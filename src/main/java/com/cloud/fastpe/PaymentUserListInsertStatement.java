/*
 * Room insertion adapter that writes a PaymentUserList's id, name, userid, username and usertype
 * into paymentuserlist_table, binding any absent string as SQL NULL.
 */
package com.cloud.fastpe;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentUserListInsertStatement extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes inserting an id that already exists fail the statement instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `paymentuserlist_table` (`id`,`name`,`userid`,`username`,`usertype`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The raw adapter type passes the entity as an Object, so each access casts it; any other
        // type throws ClassCastException.
        statement.bindLong(1, ((PaymentUserList)entity).getId());
        // bindString does not accept null, so each nullable field is checked first and bound with
        // bindNull when missing.
        if(((PaymentUserList)entity).getName() == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, ((PaymentUserList)entity).getName());
        }

        if(((PaymentUserList)entity).getUserid() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, ((PaymentUserList)entity).getUserid());
        }

        if(((PaymentUserList)entity).getUsername() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, ((PaymentUserList)entity).getUsername());
        }

        if(((PaymentUserList)entity).getUsertype() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, ((PaymentUserList)entity).getUsertype());
        }
    }

    public PaymentUserListInsertStatement(CloudDatabase database) {
        super(database);
    }
}

/*
 * Room insertion adapter that writes PaymentRequestUser rows into paymentrequestuserlist_table,
 * pairing the INSERT statement with a bind step that fills its five placeholders from each entity.
 */
package com.cloud.fastpe;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentRequestUserListInsertAdapter extends EntityInsertionAdapter {

    public PaymentRequestUserListInsertAdapter(CloudDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a row that breaks a table constraint fails with an exception and only
        // that statement is rolled back.
        return "INSERT OR ABORT INTO `paymentrequestuserlist_table` (`id`,`name`,`userid`,`username`,`usertype`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        PaymentRequestUser item = (PaymentRequestUser) object;
        // Placeholders are 1-based and follow the column list: 1 id, 2 name, 3 userid, 4 username,
        // 5 usertype.
        statement.bindLong(1, item.id);
        // Null strings go through bindNull, because bindString does not accept null.
        if (item.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.name);
        }
        if (item.userId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, item.userId);
        }
        if (item.userName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, item.userName);
        }
        if (item.userType == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, item.userType);
        }
    }
}

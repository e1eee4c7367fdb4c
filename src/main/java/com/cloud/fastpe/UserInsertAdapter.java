/*
 * Room insert adapter that writes a whole UserProfile into user_table in one statement. The ten
 * placeholders are bound in the order the columns are listed, id first, and every string field may
 * be null. A constraint conflict such as a duplicate key aborts the insert rather than replacing
 * the row.
 */
package com.cloud.fastpe;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInsertAdapter extends EntityInsertionAdapter {
    public UserInsertAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0; with an integer primary key, SQLite then
        // picks the next free rowid, so new profiles can carry id 0.
        return "INSERT OR ABORT INTO `user_table` (`id`,`userid`,`username`,`password`,`mpin`,`name`,`usertype`,`balance`,`dmrbalance`,`notification`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        // For example, id 0 becomes NULL through nullif, while id 7 is stored as 7.
        statement.bindLong(1, (long) userProfile.id);
        String userId = userProfile.userId;
        // Each string column binds NULL for a null field, since bindString rejects null; indexes 2
        // to 10 follow the column list exactly.
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        String username = userProfile.username;
        if (username == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, username);
        }
        String password = userProfile.password;
        if (password == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, password);
        }
        String mpin = userProfile.mpin;
        if (mpin == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, mpin);
        }
        String name = userProfile.name;
        if (name == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, name);
        }
        String userType = userProfile.userType;
        if (userType == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, userType);
        }
        String balance = userProfile.balance;
        if (balance == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, balance);
        }
        String dmrBalance = userProfile.dmrBalance;
        if (dmrBalance == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, dmrBalance);
        }
        String notification = userProfile.notification;
        if (notification == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, notification);
        }
    }
}

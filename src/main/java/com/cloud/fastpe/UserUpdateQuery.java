/*
 * Room update adapter that rewrites every column of a user_table row from a UserProfile, finding
 * the row by id.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserUpdateQuery extends EntityDeletionOrUpdateAdapter<UserProfile> {
    public UserUpdateQuery(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `user_table` SET `id` = ?,`userid` = ?,`username` = ?,`password` = ?,`mpin` = ?,`name` = ?,`usertype` = ?,`balance` = ?,`dmrbalance` = ?,`notification` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UserProfile entity) {
        // Eleven values fill the eleven placeholders in query order; id appears first for SET and
        // last for WHERE, so the key doesn't change.
        SimpleSQLiteQuery.bind(statement, new Object[]{entity.id, entity.userId, entity.username, entity.password, entity.mpin, entity.name, entity.userType, entity.balance, entity.dmrBalance, entity.notification, entity.id});
    }
}

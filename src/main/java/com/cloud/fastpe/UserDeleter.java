/*
 * Room delete adapter for user_table: each UserProfile is removed by its id field, the only value
 * bound, so other fields need not match.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDeleter extends EntityDeletionOrUpdateAdapter<UserProfile> {
    public UserDeleter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `user_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UserProfile entity) {
        statement.bindLong(1, entity.id);
    }
}

/*
 * Room adapter that deletes one AppSettings row from cloudappsetting_table, matching on its id
 * column.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CloudSettingDeleteStatement extends EntityDeletionOrUpdateAdapter<AppSettings> {

    public CloudSettingDeleteStatement(CloudDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `cloudappsetting_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, AppSettings entity) {
        // Index 1 is the query's single placeholder, because SQLite bind indexes start at 1.
        statement.bindLong(1, entity.id);
    }
}

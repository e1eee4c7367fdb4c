/*
 * Room update adapter that writes a CircleItem's name into circle_table, matching the row by its
 * id.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateCircleItemAdapter extends EntityDeletionOrUpdateAdapter<CircleItem> {
    public UpdateCircleItemAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `circle_table` SET `id` = ?,`name` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CircleItem entity) {
        // Values bind in placeholder order: number sets id, text sets name, and number again fills
        // the WHERE clause, so the id itself doesn't change.
        SimpleSQLiteQuery.bind(statement, new Object[]{entity.number, entity.text, entity.number});
    }
}

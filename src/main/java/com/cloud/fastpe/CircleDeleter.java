/*
 * Room delete adapter for circle_table: it removes the row whose id equals the entity's number
 * field, with one bound parameter per entity.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CircleDeleter extends EntityDeletionOrUpdateAdapter<CircleItem> {

    public CircleDeleter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `circle_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CircleItem entity) {
        // Index 1 matches the single placeholder in the WHERE clause.
        statement.bindLong(1, entity.number);
    }
}

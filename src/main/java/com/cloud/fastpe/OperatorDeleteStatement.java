/*
 * Room delete adapter that removes the operator_table row whose id equals the entity's id.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorDeleteStatement extends EntityDeletionOrUpdateAdapter<OperatorEntity> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `operator_table` WHERE `id` = ?";
    }

    public OperatorDeleteStatement(CloudDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, OperatorEntity entity) {
        // Only the primary key is bound, at placeholder 1, so the entity's other fields do not
        // affect which row is deleted.
        statement.bindLong(1, entity.id);
    }
}

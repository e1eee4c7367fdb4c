/*
 * Room update adapter that rewrites every column of the operator_table row matching the entity's
 * id; UPDATE OR ABORT stops the statement on a constraint conflict.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorUpdater extends EntityDeletionOrUpdateAdapter<OperatorEntity> {
    public OperatorUpdater(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `operator_table` SET `id` = ?,`name` = ?,`operatortype` = ?,`rechargetype` = ?,`rctype` = ?,`imageurl` = ?,`inputsetup` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, OperatorEntity entity) {
        // The id fills both the first SET slot and the final WHERE slot, so the row keeps its key;
        // bind maps the array items to placeholders 1 to 8 in order.
        SimpleSQLiteQuery.bind(statement, new Object[]{entity.id, entity.name, entity.operatorType, entity.rechargeType, entity.rcType, entity.imageUrl, entity.inputSetup, entity.id});
    }
}

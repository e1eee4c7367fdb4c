/*
 * Room update adapter for PaymentRequestUser rows: createQuery supplies an UPDATE keyed on id, and
 * bind fills its six placeholders.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentRequestUserUpdater extends EntityDeletionOrUpdateAdapter<PaymentRequestUser> {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `paymentrequestuserlist_table` SET `id` = ?,`name` = ?,`userid` = ?,`username` = ?,`usertype` = ? WHERE `id` = ?";
    }
    public PaymentRequestUserUpdater(CloudDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PaymentRequestUser entity) {
        // entity.id is bound twice, first for SET id and last for WHERE id, matching placeholder
        // order.
        SimpleSQLiteQuery.bind(statement, new Object[]{entity.id, entity.name, entity.userId, entity.userName, entity.userType, entity.id});
    }
}

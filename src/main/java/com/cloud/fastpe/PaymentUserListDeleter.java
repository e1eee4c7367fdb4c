/*
 * Room delete adapter for paymentuserlist_table that removes one row per entity, matching only on
 * the id returned by getId; other fields are ignored.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentUserListDeleter extends EntityDeletionOrUpdateAdapter<PaymentUserList> {
    public PaymentUserListDeleter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `paymentuserlist_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PaymentUserList entity) {
        // Bound as a long to the lone placeholder.
        statement.bindLong(1, entity.getId());
    }
}

/*
 * Room deletion adapter that removes one payment-request user row, matched by its id.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentRequestDeleteQuery extends EntityDeletionOrUpdateAdapter<PaymentRequestUser> {
    public PaymentRequestDeleteQuery(CloudDatabase __db) {
        super(__db);
    }
    
    @Override
    public String createQuery() {
        return "DELETE FROM `paymentrequestuserlist_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PaymentRequestUser entity) {
        // Index 1 binds the only "?" in the query, so the row whose id equals entity.id is
        // deleted.
        statement.bindLong(1, entity.id);
    }
}

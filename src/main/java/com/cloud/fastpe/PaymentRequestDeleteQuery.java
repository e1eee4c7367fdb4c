package com.cloud.fastpe;

/**
 * Deletes one payment request user by id.
 */
public final class PaymentRequestDeleteQuery extends z0.d_2<PaymentRequestUser> {
    public PaymentRequestDeleteQuery(CloudDatabase __db) {
        super(__db);
    }
    
    @Override
    public String c() {
        // The placeholder binds the entity's id, so only that row is removed.
        return "DELETE FROM `paymentrequestuserlist_table` WHERE `id` = ?";
    }
}

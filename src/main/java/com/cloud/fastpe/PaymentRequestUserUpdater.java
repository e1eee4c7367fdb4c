package com.cloud.fastpe;

public final class PaymentRequestUserUpdater extends z0.d_2<PaymentRequestUser> {
    @Override
    public final String c() {
        // Binds six values: id, name, userid, username, usertype, then the id to match in WHERE.
        // OR ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `paymentrequestuserlist_table` SET `id` = ?,`name` = ?,`userid` = ?,`username` = ?,`usertype` = ? WHERE `id` = ?";
    }
    public PaymentRequestUserUpdater(CloudDatabase database) {
        super(database);
    }
}

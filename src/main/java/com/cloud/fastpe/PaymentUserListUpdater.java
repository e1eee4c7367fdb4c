package com.cloud.fastpe;

public final class PaymentUserListUpdater extends z0.d_2<PaymentUserList> {
    public PaymentUserListUpdater(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `paymentuserlist_table` SET `id` = ?,`name` = ?,`userid` = ?,`username` = ?,`usertype` = ? WHERE `id` = ?";
    }
}

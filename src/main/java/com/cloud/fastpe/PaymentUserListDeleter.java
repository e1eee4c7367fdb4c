package com.cloud.fastpe;

public final class PaymentUserListDeleter extends z0.d_2<PaymentUserList> {
    public PaymentUserListDeleter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM `paymentuserlist_table` WHERE `id` = ?";
    }
}

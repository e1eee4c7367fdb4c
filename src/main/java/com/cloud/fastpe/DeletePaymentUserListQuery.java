package com.cloud.fastpe;

public final class DeletePaymentUserListQuery extends z0.w_2 {
    public DeletePaymentUserListQuery(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        // There is no WHERE clause, so every row of the table is removed.
        return "DELETE FROM paymentuserlist_table";
    }
}

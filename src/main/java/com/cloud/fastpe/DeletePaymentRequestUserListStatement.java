package com.cloud.fastpe;

public final class DeletePaymentRequestUserListStatement extends z0.w_2 {
    public DeletePaymentRequestUserListStatement(CloudDatabase __db) {
        super(__db);
    }

    @Override
    public final String c() {
        // With no WHERE clause, every row in paymentrequestuserlist_table is removed.
        final String _query = "DELETE FROM paymentrequestuserlist_table";
        return _query;
    }
}

/*
 * Room shared statement that empties paymentrequestuserlist_table; the query has no WHERE clause,
 * so running it removes every row.
 */
package com.cloud.fastpe;

import androidx.room.SharedSQLiteStatement;

public final class DeletePaymentRequestUserListStatement extends SharedSQLiteStatement {
    public DeletePaymentRequestUserListStatement(CloudDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM paymentrequestuserlist_table";
        return _query;
    }
}

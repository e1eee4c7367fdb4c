/*
 * Shared Room statement that removes every row from paymentuserlist_table; Room reuses the
 * compiled statement across calls.
 */
package com.cloud.fastpe;

import androidx.room.SharedSQLiteStatement;

public final class DeletePaymentUserListQuery extends SharedSQLiteStatement {
    public DeletePaymentUserListQuery(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM paymentuserlist_table";
    }
}

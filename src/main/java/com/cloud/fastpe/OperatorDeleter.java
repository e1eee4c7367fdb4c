/*
 * Shared Room statement that empties operator_table entirely; it takes no parameters, so nothing
 * is bound before execution.
 */
package com.cloud.fastpe;

import androidx.room.SharedSQLiteStatement;

public final class OperatorDeleter extends SharedSQLiteStatement {
    public OperatorDeleter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM operator_table";
    }
}

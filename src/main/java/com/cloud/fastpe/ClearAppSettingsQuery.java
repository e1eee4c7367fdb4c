/*
 * Room shared statement that deletes every row of cloudappsetting_table, so Room can reuse the
 * compiled statement across calls.
 */
package com.cloud.fastpe;

import androidx.room.SharedSQLiteStatement;

public final class ClearAppSettingsQuery extends SharedSQLiteStatement {

    public ClearAppSettingsQuery(CloudDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM cloudappsetting_table";
    }
}

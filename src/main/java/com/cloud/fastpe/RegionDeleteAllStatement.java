/*
 * Room shared statement that deletes every row of region_table. It binds no arguments, so one
 * compiled statement can be reused.
 */
package com.cloud.fastpe;

import androidx.room.SharedSQLiteStatement;

public final class RegionDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM region_table";
    }

    public RegionDeleteAllStatement(CloudDatabase database) {
        super(database);
    }
}

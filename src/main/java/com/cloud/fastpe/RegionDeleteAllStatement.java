package com.cloud.fastpe;

import persistence.DatabaseStatement;

public final class RegionDeleteAllStatement extends DatabaseStatement {
    @Override
    public final String createQuery() {
        // No WHERE clause and no parameters, so every row of region_table is removed.
        return "DELETE FROM region_table";
    }

    public RegionDeleteAllStatement(CloudDatabase database) {
        super(database);
    }
}

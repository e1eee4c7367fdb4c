/*
 * Room deletion adapter that removes a region_table row by its id; only the entity's id is bound,
 * so no other field affects which row is deleted.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RegionDeleteAdapter extends EntityDeletionOrUpdateAdapter<RegionEntity> {
    public RegionDeleteAdapter(CloudDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `region_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, RegionEntity entity) {
        statement.bindLong(1, entity.id);
    }
}

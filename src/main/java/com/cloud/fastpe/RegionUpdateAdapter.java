/*
 * Room update adapter that overwrites the name, code and zones of the region_table row whose id
 * matches the entity.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RegionUpdateAdapter extends EntityDeletionOrUpdateAdapter<RegionEntity> {
    public RegionUpdateAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `region_table` SET `id` = ?,`name` = ?,`code` = ?,`zones` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, RegionEntity entity) {
        // The id is passed twice, first as the SET value and then for the WHERE clause, so the
        // five values line up with the five placeholders. The id therefore never changes.
        // SimpleSQLiteQuery.bind picks the bind call from each value's runtime type.
        SimpleSQLiteQuery.bind(statement, new Object[]{entity.id, entity.name, entity.code, entity.zones, entity.id});
    }
}

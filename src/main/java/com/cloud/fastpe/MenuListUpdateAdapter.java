/*
 * Room update adapter for menulist_table that binds a MenuItem2's fields to the UPDATE statement.
 * The id is bound twice, once in the SET list and once in the WHERE clause, so for example id 5
 * rewrites the row whose id is 5 and leaves its id unchanged.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MenuListUpdateAdapter extends EntityDeletionOrUpdateAdapter<MenuItem2> {

    public MenuListUpdateAdapter(CloudDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `menulist_table` SET `id` = ?,`name` = ?,`title` = ?,`imageurl` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, MenuItem2 entity) {
        SimpleSQLiteQuery.bind(statement, new Object[]{entity.id, entity.name, entity.title, entity.imageUrl, entity.id});
    }
}

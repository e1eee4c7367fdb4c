/*
 * Room adapter that deletes a MenuItem2 row from menulist_table, matched by its id.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MenuDeleteAdapter extends EntityDeletionOrUpdateAdapter<MenuItem2> {
    public MenuDeleteAdapter(CloudDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `menulist_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, MenuItem2 entity) {
        // The entity id fills the single placeholder; the other fields play no part in the delete.
        statement.bindLong(1, entity.id);
    }
}

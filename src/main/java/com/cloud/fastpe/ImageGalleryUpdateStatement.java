/*
 * Room update adapter that writes every column of a GalleryItem into the row whose id matches the
 * item's id.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageGalleryUpdateStatement extends EntityDeletionOrUpdateAdapter<GalleryItem> {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement, for example changing id to a
        // value another row already uses.
        return "UPDATE OR ABORT `imagegallerylist_table` SET `id` = ?,`name` = ?,`description` = ?,`imageurl` = ?,`action` = ?,`target` = ? WHERE `id` = ?";
    }

    public ImageGalleryUpdateStatement(CloudDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GalleryItem entity) {
        // The id is bound twice: first for SET id = ?, then for the WHERE placeholder in position
        // seven.
        SimpleSQLiteQuery.bind(statement, new Object[]{entity.id, entity.name, entity.description, entity.imageUrl, entity.action, entity.target, entity.id});
    }
}

/*
 * Room deletion adapter that removes one imagegallerylist_table row chosen by the entity's id.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageGalleryDeleteAdapter extends EntityDeletionOrUpdateAdapter<GalleryItem> {
    public ImageGalleryDeleteAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `imagegallerylist_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GalleryItem entity) {
        // Only id fills the single placeholder, so the entity's other fields have no effect on
        // which row is deleted.
        statement.bindLong(1, entity.id);
    }
}

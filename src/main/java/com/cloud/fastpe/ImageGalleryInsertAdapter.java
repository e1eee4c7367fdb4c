/*
 * Room insertion adapter that writes one GalleryItem row into imagegallerylist_table, binding each
 * field to its placeholder in column order.
 */
package com.cloud.fastpe;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageGalleryInsertAdapter extends EntityInsertionAdapter {
    public ImageGalleryInsertAdapter(CloudDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a row that breaks a constraint, such as a repeated id, fail the insert
        // instead of replacing the row already there.
        return "INSERT OR ABORT INTO `imagegallerylist_table` (`id`,`name`,`description`,`imageurl`,`action`,`target`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The adapter is raw-typed, so a value that is not a GalleryItem throws ClassCastException
        // here.
        GalleryItem entity = (GalleryItem) value;
        statement.bindLong(1, entity.id);
        // Each nullable string is bound as SQL NULL when absent; indices 2 to 6 follow the query's
        // order of name, description, imageurl, action and target.
        if (entity.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.name);
        }
        if (entity.description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.description);
        }
        if (entity.imageUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.imageUrl);
        }
        if (entity.action == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.action);
        }
        if (entity.target == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.target);
        }
    }
}

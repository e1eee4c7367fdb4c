/*
 * Shared Room statement that deletes every row of imagegallerylist_table; callers acquire and
 * release it around execution.
 */
package com.cloud.fastpe;

import androidx.room.SharedSQLiteStatement;

public final class ImageGalleryDeleter extends SharedSQLiteStatement {
    public ImageGalleryDeleter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM imagegallerylist_table";
    }
}

package com.cloud.fastpe;

import persistence.EntityStatement;

public final class ImageGalleryUpdateStatement extends EntityStatement<GalleryItem> {
    @Override
    public final String createQuery() {
        // Seven parameters are bound: the six new column values, then the id used in WHERE. OR
        // ABORT fails the update on a constraint conflict.
        return "UPDATE OR ABORT `imagegallerylist_table` SET `id` = ?,`name` = ?,`description` = ?,`imageurl` = ?,`action` = ?,`target` = ? WHERE `id` = ?";
    }

    public ImageGalleryUpdateStatement(CloudDatabase database) {
        super(database);
    }
}

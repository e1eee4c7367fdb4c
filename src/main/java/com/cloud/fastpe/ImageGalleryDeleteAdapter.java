package com.cloud.fastpe;

public final class ImageGalleryDeleteAdapter extends z0.d_2<GalleryItem> {
    public ImageGalleryDeleteAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        // The single placeholder is the id, so only id identifies the row to delete.
        return "DELETE FROM `imagegallerylist_table` WHERE `id` = ?";
    }
}

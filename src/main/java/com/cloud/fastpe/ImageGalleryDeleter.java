package com.cloud.fastpe;

public final class ImageGalleryDeleter extends z0.w_2 {
    public ImageGalleryDeleter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM imagegallerylist_table";
    }
}

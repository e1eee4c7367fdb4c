package com.cloud.fastpe;

public final class ImageGalleryInsertAdapter extends z0.e_2 {
    public ImageGalleryInsertAdapter(CloudDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // OR ABORT makes a duplicate id fail the insert instead of replacing the existing row.
        return "INSERT OR ABORT INTO `imagegallerylist_table` (`id`,`name`,`description`,`imageurl`,`action`,`target`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void e(d1.f_2 statement, Object value) {
        GalleryItem entity = (GalleryItem) value;
        statement.q(1, entity.id);
        if (entity.name == null) {
            statement.i(2);
        } else {
            statement.w(entity.name, 2);
        }
        if (entity.description == null) {
            statement.i(3);
        } else {
            statement.w(entity.description, 3);
        }
        if (entity.imageUrl == null) {
            statement.i(4);
        } else {
            statement.w(entity.imageUrl, 4);
        }
        if (entity.action == null) {
            statement.i(5);
        } else {
            statement.w(entity.action, 5);
        }
        if (entity.target == null) {
            statement.i(6);
        } else {
            statement.w(entity.target, 6);
        }
    }
}

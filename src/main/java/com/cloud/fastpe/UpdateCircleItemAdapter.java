package com.cloud.fastpe;

public final class UpdateCircleItemAdapter extends z0.d_2<CircleItem> {
    public UpdateCircleItemAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        // There are three placeholders: the new id, the name, then the current id in WHERE.
        return "UPDATE OR ABORT `circle_table` SET `id` = ?,`name` = ? WHERE `id` = ?";
    }
}

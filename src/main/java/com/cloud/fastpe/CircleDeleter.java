package com.cloud.fastpe;

public final class CircleDeleter extends z0.d_2<StringIntPair> {

    public CircleDeleter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM `circle_table` WHERE `id` = ?";
    }
}

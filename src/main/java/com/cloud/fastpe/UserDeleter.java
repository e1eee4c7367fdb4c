package com.cloud.fastpe;

public final class UserDeleter extends z0.d_2<UserProfile> {
    public UserDeleter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM `user_table` WHERE `id` = ?";
    }
}

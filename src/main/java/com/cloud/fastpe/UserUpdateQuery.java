package com.cloud.fastpe;

public final class UserUpdateQuery extends z0.d_2<UserProfile> {
    public UserUpdateQuery(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        // There are eleven placeholders: ten SET values in column order, then the id to match in
        // WHERE.
        return "UPDATE OR ABORT `user_table` SET `id` = ?,`userid` = ?,`username` = ?,`password` = ?,`mpin` = ?,`name` = ?,`usertype` = ?,`balance` = ?,`dmrbalance` = ?,`notification` = ? WHERE `id` = ?";
    }
}

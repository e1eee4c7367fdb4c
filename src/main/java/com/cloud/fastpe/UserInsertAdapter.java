package com.cloud.fastpe;

public final class UserInsertAdapter extends z0.e_2 {
    public UserInsertAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        return "INSERT OR ABORT INTO `user_table` (`id`,`userid`,`username`,`password`,`mpin`,`name`,`usertype`,`balance`,`dmrbalance`,`notification`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(d1.f_2 statement, Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        statement.q(1, (long) userProfile.id);
        String userId = userProfile.userId;
        if (userId == null) {
            statement.i(2);
        } else {
            statement.w(userId, 2);
        }
        String username = userProfile.username;
        if (username == null) {
            statement.i(3);
        } else {
            statement.w(username, 3);
        }
        String password = userProfile.password;
        if (password == null) {
            statement.i(4);
        } else {
            statement.w(password, 4);
        }
        String mpin = userProfile.mpin;
        if (mpin == null) {
            statement.i(5);
        } else {
            statement.w(mpin, 5);
        }
        String name = userProfile.name;
        if (name == null) {
            statement.i(6);
        } else {
            statement.w(name, 6);
        }
        String userType = userProfile.userType;
        if (userType == null) {
            statement.i(7);
        } else {
            statement.w(userType, 7);
        }
        String balance = userProfile.balance;
        if (balance == null) {
            statement.i(8);
        } else {
            statement.w(balance, 8);
        }
        String dmrBalance = userProfile.dmrBalance;
        if (dmrBalance == null) {
            statement.i(9);
        } else {
            statement.w(dmrBalance, 9);
        }
        String notification = userProfile.notification;
        if (notification == null) {
            statement.i(10);
        } else {
            statement.w(notification, 10);
        }
    }
}

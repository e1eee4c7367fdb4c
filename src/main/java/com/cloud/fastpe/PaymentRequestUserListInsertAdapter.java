package com.cloud.fastpe;

public final class PaymentRequestUserListInsertAdapter extends z0.e_2 {

    public PaymentRequestUserListInsertAdapter(CloudDatabase database) {
        super(database);
    }

    @Override
    public String c() {
        // OR ABORT: a constraint conflict aborts this insert instead of replacing the row.
        return "INSERT OR ABORT INTO `paymentrequestuserlist_table` (`id`,`name`,`userid`,`username`,`usertype`) VALUES (?,?,?,?,?)";
    }

    /**
     * Placeholder indexes 1 to 5 follow the column order in the SQL; null fields use a separate
     * call.
     */
    @Override
    public void e(d1.f_2 statement, Object object) {
        PaymentRequestUser item = (PaymentRequestUser) object;
        statement.q(1, item.id);
        if (item.name == null) {
            statement.i(2);
        } else {
            statement.w(item.name, 2);
        }
        if (item.userId == null) {
            statement.i(3);
        } else {
            statement.w(item.userId, 3);
        }
        if (item.userName == null) {
            statement.i(4);
        } else {
            statement.w(item.userName, 4);
        }
        if (item.userType == null) {
            statement.i(5);
        } else {
            statement.w(item.userType, 5);
        }
    }
}

package com.cloud.fastpe;

public final class MenuInsertAdapter extends z0.e_2 {
    public MenuInsertAdapter(CloudDatabase __db) {
        super(__db);
    }

    @Override
    public final String c() {
        // A constraint conflict aborts the insert instead of replacing the existing row.
        return "INSERT OR ABORT INTO `menulist_table` (`id`,`name`,`title`,`imageurl`) VALUES (?,?,?,?)";
    }

    @Override
    public final void e(d1.f_2 statement, Object o) {
        MenuItem2 entity = (MenuItem2) o;
        // Indexes 1–4 match the column list in c(). Null text fields go through i(index) instead
        // of w(value, index).
        statement.q(1, entity.id);
        String value = entity.name;
        if (value == null) {
            statement.i(2);
        } else {
            statement.w(value, 2);
        }
        value = entity.title;
        if (value == null) {
            statement.i(3);
        } else {
            statement.w(value, 3);
        }
        value = entity.imageUrl;
        if (value == null) {
            statement.i(4);
        } else {
            statement.w(value, 4);
        }
    }
}

package com.cloud.fastpe;

public final class ProductInsertAdapter extends z0.e_2 {
    public ProductInsertAdapter(CloudDatabase __db) {
        super(__db);
    }

    @Override
    public final String c() {
        // With OR ABORT, a constraint conflict such as a duplicate key makes the insert fail
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `product_table` (`id`,`name`,`category`,`price`,`imageurl`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void e(d1.f_2 statement, Object o) {
        ProductItem entity = (ProductItem) o;
        // Indexes 1–5 follow the column order in c(). A null text field goes through i(index)
        // instead of w(value, index).
        statement.q(1, entity.id);
        String value = entity.name;
        if (value == null) {
            statement.i(2);
        } else {
            statement.w(value, 2);
        }
        value = entity.category;
        if (value == null) {
            statement.i(3);
        } else {
            statement.w(value, 3);
        }
        value = entity.price;
        if (value == null) {
            statement.i(4);
        } else {
            statement.w(value, 4);
        }
        value = entity.imageUrl;
        if (value == null) {
            statement.i(5);
        } else {
            statement.w(value, 5);
        }
    }
}

/*
 * Room adapter that inserts a ProductItem into product_table, binding id, name, category, price
 * and image URL to the five placeholders in column order.
 */
package com.cloud.fastpe;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductInsertAdapter extends EntityInsertionAdapter {
    public ProductInsertAdapter(CloudDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes an id that already exists fail the insert rather than replace the row.
        return "INSERT OR ABORT INTO `product_table` (`id`,`name`,`category`,`price`,`imageurl`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The raw base type passes Object, so an argument that is not a ProductItem fails this
        // cast.
        ProductItem entity = (ProductItem) o;
        statement.bindLong(1, entity.id);
        String value = entity.name;
        // Null strings go through bindNull, so the column stores SQL NULL.
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }
        value = entity.category;
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }
        // Price is held as a String and bound as text.
        value = entity.price;
        if (value == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value);
        }
        value = entity.imageUrl;
        if (value == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value);
        }
    }
}

/*
 * Room update adapter for product_table that binds a ProductItem's id, name, category, price and
 * image url to the UPDATE statement. The id fills both the SET list and the WHERE clause, so the
 * row with that id is rewritten in place, and UPDATE OR ABORT stops the statement on a constraint
 * conflict.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProductItem> {

    public ProductUpdateAdapter(CloudDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `product_table` SET `id` = ?,`name` = ?,`category` = ?,`price` = ?,`imageurl` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ProductItem entity) {
        SimpleSQLiteQuery.bind(statement, new Object[]{entity.id, entity.name, entity.category, entity.price, entity.imageUrl, entity.id});
    }
}

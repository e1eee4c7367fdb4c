/*
 * Room adapter that deletes a ProductItem row from product_table, matched by its id.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductDeleteAdapter extends EntityDeletionOrUpdateAdapter<ProductItem> {
    public ProductDeleteAdapter(CloudDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `product_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ProductItem entity) {
        // The entity id fills the single placeholder; the other fields play no part in the delete.
        statement.bindLong(1, entity.id);
    }
}

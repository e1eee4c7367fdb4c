package com.cloud.fastpe;

public final class ProductDeleteAdapter extends z0.d_2<ProductItem> {
    public ProductDeleteAdapter(CloudDatabase __db) {
        super(__db);
    }

    @Override
    public final String c() {
        // Removes rows whose id matches; no match deletes nothing.
        return "DELETE FROM `product_table` WHERE `id` = ?";
    }
}

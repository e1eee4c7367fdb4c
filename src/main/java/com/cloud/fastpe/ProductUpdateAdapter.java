package com.cloud.fastpe;

public final class ProductUpdateAdapter extends z0.d_2<ProductItem> {

    public ProductUpdateAdapter(CloudDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // OR ABORT stops this statement on a constraint violation. The id is bound twice: once as
        // the new value and once as the match key.
        return "UPDATE OR ABORT `product_table` SET `id` = ?,`name` = ?,`category` = ?,`price` = ?,`imageurl` = ? WHERE `id` = ?";
    }
}

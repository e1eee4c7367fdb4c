/*
 * Plain data holder for one product row with public, mutable fields; price stays the String
 * received and is never parsed here.
 */
package com.cloud.fastpe;

/**
 * One row of product_table; price is kept as the server's string.
 */
public final class ProductItem {
    public int id;
    public String name;
    public String category;
    public String price;
    public String imageUrl;

    public ProductItem(int id, String name, String category, String price, String imageUrl) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.price = price;
        this.imageUrl = imageUrl;
    }
}

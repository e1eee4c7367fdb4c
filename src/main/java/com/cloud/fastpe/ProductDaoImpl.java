package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Every write runs between a begin call and a closing call. The closing call sits in finally, so
 * it runs even when the statement throws.
 */
public final class ProductDaoImpl implements ReportDao {
    public final z0.q_2 db;
    public final ProductInsertAdapter insertAdapter;
    public final ProductDeleteStatement clearAdapter;

    @Override
    public final void deleteAll() {
        db.b();
        // The statement is obtained before the transaction starts and handed back in finally after
        // it ends, so it is returned on failure too.
        d1.f_2 statement = clearAdapter.a();
        db.c();
        try {
            statement.f();
            db.n();
        } finally {
            db.k();
            clearAdapter.d(statement);
        }
    }

    @Override
    public final void insert(ProductItem product) {
        db.b();
        db.c();
        try {
            insertAdapter.f(product);
            db.n();
        } finally {
            db.k();
        }
    }

    @Override
    public final z0.u_2 getQueryHelper() {
        // Ordered by id, unlike getAll, which orders by category.
        z0.s_2 roomQuery = z0.s_2.s("SELECT * FROM product_table ORDER BY id", 0);
        return db.e.b(new String[]{"product_table"}, new ProductListCallable(this, roomQuery));
    }

    public ProductDaoImpl(CloudDatabase cloudDatabase) {
        this.db = cloudDatabase;
        this.insertAdapter = new ProductInsertAdapter(cloudDatabase);
        new ProductDeleteAdapter(cloudDatabase);
        new ProductUpdateAdapter(cloudDatabase);
        this.clearAdapter = new ProductDeleteStatement(cloudDatabase);
    }

    @Override
    public final ArrayList findByKey(String category) {
        z0.s_2 roomQuery = z0.s_2.s("SELECT * FROM product_table WHERE category = ?", 1);
        if (category == null) {
            roomQuery.i(1);
        } else {
            roomQuery.w(category, 1);
        }
        db.b();
        Cursor query = i5.u0_2.s(db, roomQuery);
        try {
            int columnIndexOrThrow = o3.a_2.k(query, "id");
            int columnIndexOrThrow2 = o3.a_2.k(query, "name");
            int columnIndexOrThrow3 = o3.a_2.k(query, "category");
            int columnIndexOrThrow4 = o3.a_2.k(query, "price");
            int columnIndexOrThrow5 = o3.a_2.k(query, "imageurl");
            // The list is presized to the row count. The cursor is closed in finally even if a
            // column lookup throws.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndexOrThrow);
                String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String productCategory = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String price = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String imageUrl = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                arrayList.add(new ProductItem(id, name, productCategory, price, imageUrl));
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.y();
        }
    }

    @Override
    public final ProductItem findById(String productName) {
        z0.s_2 roomQuery = z0.s_2.s("SELECT * FROM product_table WHERE name = ?", 1);
        if (productName == null) {
            roomQuery.i(1);
        } else {
            roomQuery.w(productName, 1);
        }
        db.b();
        Cursor cursor = i5.u0_2.s(db, roomQuery);
        try {
            int idIndex = o3.a_2.k(cursor, "id");
            int nameIndex = o3.a_2.k(cursor, "name");
            int categoryIndex = o3.a_2.k(cursor, "category");
            int priceIndex = o3.a_2.k(cursor, "price");
            int imageUrlIndex = o3.a_2.k(cursor, "imageurl");
            ProductItem productItem = null;
            String imageUrl = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                if (!cursor.isNull(imageUrlIndex)) {
                    imageUrl = cursor.getString(imageUrlIndex);
                }
                productItem = new ProductItem(id, name, category, price, imageUrl);
            }
            return productItem;
        } finally {
            cursor.close();
            roomQuery.y();
        }
    }

    @Override
    public final ArrayList getAll() {
        z0.s_2 roomQuery = z0.s_2.s("SELECT * FROM product_table ORDER BY category", 0);
        db.b();
        Cursor query = i5.u0_2.s(db, roomQuery);
        try {
            int columnIndexOrThrow = o3.a_2.k(query, "id");
            int columnIndexOrThrow2 = o3.a_2.k(query, "name");
            int columnIndexOrThrow3 = o3.a_2.k(query, "category");
            int columnIndexOrThrow4 = o3.a_2.k(query, "price");
            int columnIndexOrThrow5 = o3.a_2.k(query, "imageurl");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndexOrThrow);
                String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String category = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String price = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String imageUrl = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                arrayList.add(new ProductItem(id, name, category, price, imageUrl));
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.y();
        }
    }
}

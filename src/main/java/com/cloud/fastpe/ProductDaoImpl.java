/*
 * Room data access for product_table: insert, clear, lookup by category or by name, a full list
 * ordered by category, and a LiveData view ordered by id. Writes run in a transaction that commits
 * only when setTransactionSuccessful is reached, so an exception rolls back. Each blocking read
 * acquires a pooled RoomSQLiteQuery, binds its argument, opens a cursor and maps each row to a
 * ProductItem, then closes the cursor and releases the query in finally. Blocking calls go through
 * assertNotMainThread and fail on the main thread unless the database allows main-thread queries.
 */
package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductDaoImpl implements ReportDao {
    public final RoomDatabase db;
    public final ProductInsertAdapter insertAdapter;
    public final ProductDeleteStatement clearAdapter;

    @Override
    public final void deleteAll() {
        db.assertNotMainThread();
        SupportSQLiteStatement statement = clearAdapter.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearAdapter.release(statement);
        }
    }

    @Override
    public final void insert(ProductItem product) {
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            insertAdapter.insert(product);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final LiveData getQueryHelper() {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM product_table ORDER BY id", 0);
        // The LiveData is recomputed by ProductListCallable whenever the invalidation tracker
        // reports a change to product_table.
        return db.getInvalidationTracker().createLiveData(new String[]{"product_table"}, new ProductListCallable(this, roomQuery));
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
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM product_table WHERE category = ?", 1);
        // A null category is bound as SQL NULL. Because "category = NULL" matches no row in SQL, a
        // null argument returns an empty list rather than the uncategorised products.
        if (category == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, category);
        }
        db.assertNotMainThread();
        Cursor query = DBUtil.query(db, roomQuery, false, null);
        try {
            // Column positions are looked up by name once before the loop, and a missing column
            // throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "category");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "imageurl");
            // An empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndexOrThrow);
                // Each nullable text column is checked before getString, so SQL NULL maps to a
                // Java null.
                String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String productCategory = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String price = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String imageUrl = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                arrayList.add(new ProductItem(id, name, productCategory, price, imageUrl));
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public final ProductItem findById(String productName) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM product_table WHERE name = ?", 1);
        // As with category, a null name binds NULL, matches nothing and makes the method return
        // null.
        if (productName == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, productName);
        }
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, roomQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
            ProductItem productItem = null;
            String imageUrl = null;
            // Only the first matching row is read. If several products share a name, which one
            // comes back is not fixed by the query; if none match, productItem stays null.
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
            roomQuery.release();
        }
    }

    @Override
    public final ArrayList getAll() {
        // Rows are ordered only by category, so the order of products within one category is left
        // to SQLite.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM product_table ORDER BY category", 0);
        db.assertNotMainThread();
        Cursor query = DBUtil.query(db, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "category");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "imageurl");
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
            // Cleanup runs on both success and failure, so the cursor is closed and the pooled
            // query is returned in every case.
            query.close();
            roomQuery.release();
        }
    }
}

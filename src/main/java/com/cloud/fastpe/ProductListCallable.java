/*
 * Runs a prepared Room query on the product DAO's database and turns each cursor row into a
 * ProductItem, returning them as a list. Column positions are looked up once by name before the
 * rows are read, and the finally block closes the cursor whether reading succeeds or throws. The
 * prepared query is released back to Room only when this callable is finalized.
 */
package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ProductListCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final ProductDaoImpl database;
    public ProductListCallable(ProductDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final void finalize(){
        query.release();
    }

    @Override
    public final Object call() {
        // false keeps the live cursor instead of copying it into memory, and no cancellation
        // signal is given.
        Cursor listQueryResult = DBUtil.query(database.db, query, false, null);
        try {
            // getColumnIndexOrThrow throws if a column is missing, so the query must select id,
            // name, category, price and imageurl; each index variable holds the column named in
            // its own call.
            int applicationIdColumnIndex = CursorUtil.getColumnIndexOrThrow(listQueryResult, "id");
            int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(listQueryResult, "name");
            int activityClassColumnIndex = CursorUtil.getColumnIndexOrThrow(listQueryResult, "category");
            int packageNameColumnIndex = CursorUtil.getColumnIndexOrThrow(listQueryResult, "price");
            int iconResourceNameColumnIndex = CursorUtil.getColumnIndexOrThrow(listQueryResult, "imageurl");

            // Sized to the row count so the list does not need to grow while rows are added.
            List<ProductItem> result = new ArrayList<>(listQueryResult.getCount());

            while (listQueryResult.moveToNext()) {
                String tmpName;
                String tmpCategory;
                String tmpPrice;
                String tmpImageUrl;

                int _elementId = listQueryResult.getInt(applicationIdColumnIndex);
                // Each text column maps SQL NULL to a Java null, while id is read with getInt
                // without a null check.
                if (listQueryResult.isNull(nameColumnIndex)) {
                    tmpName = null;
                } else {
                    tmpName = listQueryResult.getString(nameColumnIndex);
                }
                if (listQueryResult.isNull(activityClassColumnIndex)) {
                    tmpCategory = null;
                } else {
                    tmpCategory = listQueryResult.getString(activityClassColumnIndex);
                }
                if (listQueryResult.isNull(packageNameColumnIndex)) {
                    tmpPrice = null;
                } else {
                    tmpPrice = listQueryResult.getString(packageNameColumnIndex);
                }
                if (listQueryResult.isNull(iconResourceNameColumnIndex)) {
                    tmpImageUrl = null;
                } else {
                    tmpImageUrl = listQueryResult.getString(iconResourceNameColumnIndex);
                }
                result.add(new ProductItem(_elementId, tmpName, tmpCategory, tmpPrice, tmpImageUrl));
            }
            return result;
        } finally {
            listQueryResult.close();
        }
    }
}

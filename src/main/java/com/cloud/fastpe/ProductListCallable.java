package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the query result to a ProductItem. The finally block closes the cursor even
 * when mapping throws.
 */
public final class ProductListCallable implements Callable {
    public final z0.s_2 query;
    public final ProductDaoImpl database;
    public ProductListCallable(ProductDaoImpl database, z0.s_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final void finalize(){
        query.y();
    }

    @Override
    public final Object call() {
        Cursor listQueryResult = i5.u0_2.s(database.db, query);
        try {
            // Indexes are looked up once, by column name, before the loop. The variable names do
            // not match their columns: activityClassColumnIndex holds category,
            // packageNameColumnIndex holds price, iconResourceNameColumnIndex holds imageurl.
            int applicationIdColumnIndex = o3.a_2.k(listQueryResult, "id");
            int nameColumnIndex = o3.a_2.k(listQueryResult, "name");
            int activityClassColumnIndex = o3.a_2.k(listQueryResult, "category");
            int packageNameColumnIndex = o3.a_2.k(listQueryResult, "price");
            int iconResourceNameColumnIndex = o3.a_2.k(listQueryResult, "imageurl");

            // The list is presized to the row count.
            List<ProductItem> result = new ArrayList<>(listQueryResult.getCount());

            while (listQueryResult.moveToNext()) {
                String tmpName;
                String tmpCategory;
                String tmpPrice;
                String tmpImageUrl;

                int _elementId = listQueryResult.getInt(applicationIdColumnIndex);
                // Each text column is checked for SQL NULL and mapped to Java null explicitly.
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
            // A query with no rows returns an empty list, never null.
            return result;
        } finally {
            listQueryResult.close();
        }
    }
}

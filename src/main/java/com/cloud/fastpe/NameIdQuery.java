package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row as a CircleItem. An empty result gives an empty list, and name may be null.
 */
public final class NameIdQuery implements Callable {
    public final CircleDaoImpl repository;
    public final z0.s_2 query;

    public NameIdQuery(CircleDaoImpl repository, z0.s_2 query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.y();
    }

    @Override
    public final Object call() {
        Cursor queryResult = i5.u0_2.s(this.repository.database, this.query);
        try {
            int columnIndex = o3.a_2.k(queryResult, "id");
            int columnIndex2 = o3.a_2.k(queryResult, "name");
            ArrayList arrayList = new ArrayList(queryResult.getCount());
            while (queryResult.moveToNext()) {
                int i2 = queryResult.getInt(columnIndex);
                String string = queryResult.isNull(columnIndex2) ? null : queryResult.getString(columnIndex2);
                // CircleItem takes the name first and the id second, the reverse of the column
                // order above.
                CircleItem circleItem = new CircleItem(string, i2);
                arrayList.add(circleItem);
            }
            return arrayList;
        } finally {
            queryResult.close();
        }
    }
}

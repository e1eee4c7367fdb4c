package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row to a MenuItem2 from id, name, title and imageurl. The finally block closes the
 * cursor even if a row fails.
 */
public final class ImageGalleryQueryCallable implements Callable {
    public final z0.s_2 query;
    public final MenuDaoImpl owner;
    public ImageGalleryQueryCallable(MenuDaoImpl owner, z0.s_2 query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final void finalize(){
        query.y();
    }

    @Override
    public final Object call() {
        Cursor listQueryResult = i5.u0_2.s(owner.db, query);
        try {
            // Indexes are looked up once by name. activityClassColumnIndex holds "title" and
            // packageNameColumnIndex holds "imageurl".
            int applicationIdColumnIndex = o3.a_2.k(listQueryResult, "id");
            int nameColumnIndex = o3.a_2.k(listQueryResult, "name");
            int activityClassColumnIndex = o3.a_2.k(listQueryResult, "title");
            int packageNameColumnIndex = o3.a_2.k(listQueryResult, "imageurl");

            // The list is presized to the row count.
            List<MenuItem2> result = new ArrayList<>(listQueryResult.getCount());

            while (listQueryResult.moveToNext()) {
                String tmpName;
                String tmpTitle;
                String tmpImageUrl;

                int _elementId = listQueryResult.getInt(applicationIdColumnIndex);
                // SQL NULL in a text column becomes Java null.
                if (listQueryResult.isNull(nameColumnIndex)) {
                    tmpName = null;
                } else {
                    tmpName = listQueryResult.getString(nameColumnIndex);
                }
                if (listQueryResult.isNull(activityClassColumnIndex)) {
                    tmpTitle = null;
                } else {
                    tmpTitle = listQueryResult.getString(activityClassColumnIndex);
                }
                if (listQueryResult.isNull(packageNameColumnIndex)) {
                    tmpImageUrl = null;
                } else {
                    tmpImageUrl = listQueryResult.getString(packageNameColumnIndex);
                }
                result.add(new MenuItem2(_elementId, tmpName, tmpTitle, tmpImageUrl));
            }
            // No rows gives an empty list, never null.
            return result;
        } finally {
            listQueryResult.close();
        }
    }
}

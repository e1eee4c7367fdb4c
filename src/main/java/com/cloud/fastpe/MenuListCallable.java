/*
 * Reads menu tiles for the menu DAO. call runs the prepared Room query on the owner's database,
 * maps each row to a MenuItem2 and closes the cursor. The query stays owned by this callable and
 * is released only in finalize, so call can run more than once while the callable is alive.
 */
package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Maps each row to a MenuItem2 from id, name, title and imageurl. The finally block closes the
 * cursor even if a row fails.
 */
public final class MenuListCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final MenuDaoImpl owner;
    public MenuListCallable(MenuDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final void finalize(){
        // release hands the query's bindings back to Room's pool, and it happens at garbage
        // collection rather than after call.
        query.release();
    }

    @Override
    public final Object call() {
        // With the copy flag false the live database cursor is read directly, and the null leaves
        // the query without a cancellation signal.
        Cursor listQueryResult = DBUtil.query(owner.db, query, false, null);
        try {
            // Indexes are looked up once by name. activityClassColumnIndex holds "title" and
            // packageNameColumnIndex holds "imageurl".
            int applicationIdColumnIndex = CursorUtil.getColumnIndexOrThrow(listQueryResult, "id");
            int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(listQueryResult, "name");
            int activityClassColumnIndex = CursorUtil.getColumnIndexOrThrow(listQueryResult, "title");
            // A missing column throws here, before any row is read.
            int packageNameColumnIndex = CursorUtil.getColumnIndexOrThrow(listQueryResult, "imageurl");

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
                // Example: the row (3, "Recharge", NULL, "u") becomes MenuItem2(3, "Recharge",
                // null, "u"), with className also "Recharge".
                result.add(new MenuItem2(_elementId, tmpName, tmpTitle, tmpImageUrl));
            }
            // No rows gives an empty list, never null.
            return result;
        } finally {
            listQueryResult.close();
        }
    }
}

/*
 * Maps the live region query to a list of RegionEntity objects each time Room reruns it. The same
 * query object is reused for every call and is released only when this callable is finalized. So
 * one RoomSQLiteQuery serves the LiveData for its whole life.
 */
package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RegionListCallable implements Callable {

    public final RegionDaoImpl regionDao;
    public final RoomSQLiteQuery statement;

    public RegionListCallable(RegionDaoImpl regionDaoImpl, RoomSQLiteQuery statement) {
        regionDao = regionDaoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final Object call() {
        // There is no main-thread check here, because Room invokes this from its own query
        // executor when the observed table changes.
        Cursor query = DBUtil.query(regionDao.database, statement, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(query, "code");
            int zonesIndex = CursorUtil.getColumnIndexOrThrow(query, "zones");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(
                        new RegionEntity(query.getInt(idIndex), query.isNull(nameIndex) ? null : query.getString(nameIndex),
                                query.isNull(codeIndex) ? null : query.getString(codeIndex),
                                query.isNull(zonesIndex) ? null : query.getString(zonesIndex)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed; the query stays acquired for the next rerun.
            query.close();
        }
    }
}

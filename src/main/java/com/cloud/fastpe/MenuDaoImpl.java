/*
 * Room data access for menulist_table: an observable LiveData of all rows ordered by id, a
 * blocking list read in the same order, a blocking insert and a blocking clear. Each write runs
 * inside a transaction that commits only if setTransactionSuccessful is reached, so a throwing
 * statement rolls back. The blocking calls go through assertNotMainThread, which fails on the main
 * thread unless the database allows main-thread queries.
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

public final class MenuDaoImpl implements PagedReportSource {
    public final RoomDatabase db;
    public final MenuInsertAdapter insertAdapter;
    public final MenuListDeleteStatement clearAdapter;

    @Override
    public final LiveData getDataSource() {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM menulist_table ORDER BY id", 0);
        // The LiveData reruns MenuListCallable whenever the invalidation tracker reports a change
        // to menulist_table.
        return db.getInvalidationTracker().createLiveData(new String[]{"menulist_table"}, new MenuListCallable(this, roomQuery));
    }

    @Override
    public final void reload() {
        db.assertNotMainThread();
        // The shared clear statement is borrowed here and handed back in finally, so it can be
        // reused even if execution throws.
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
    public final void setCallback(MenuItem2 item) {
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            insertAdapter.insert(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public MenuDaoImpl(CloudDatabase cloudDatabase) {
        this.db = cloudDatabase;
        this.insertAdapter = new MenuInsertAdapter(cloudDatabase);
        new MenuDeleteAdapter(cloudDatabase);
        new MenuListUpdateAdapter(cloudDatabase);
        this.clearAdapter = new MenuListDeleteStatement(cloudDatabase);
    }

    @Override
    public final ArrayList getItems() {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM menulist_table ORDER BY id", 0);
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, roomQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
            // The list is sized to the row count; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String imageUrl = null;
                // Nullable text columns are checked first, so SQL NULL becomes a Java null rather
                // than going through getString.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                if (!cursor.isNull(imageUrlIndex)) {
                    imageUrl = cursor.getString(imageUrlIndex);
                }
                arrayList.add(new MenuItem2(id, name, title, imageUrl));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when a column lookup
            // throws.
            cursor.close();
            roomQuery.release();
        }
    }
}

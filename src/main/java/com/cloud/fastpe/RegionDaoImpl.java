/*
 * Room data access for region_table: a bulk delete, a live observable list, a one-shot list, a
 * lookup by name and a single insert. Every blocking method asserts it is off the main thread.
 * Writes run inside a transaction that is marked successful only after the statement completes.
 * The reads share one cursor-to-RegionEntity mapping, which RegionListCallable repeats for the
 * live query.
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

public final class RegionDaoImpl implements ProductDao {

    /**
     * Reached by RegionListCallable through this instance, so the live query runs against the same
     * database.
     */
    public final RoomDatabase database;
    public final RegionInsertStatement __insertionAdapterOfRegionEntity;
    public final RegionDeleteAllStatement deleteAdapter;

    @Override
    public final void deleteAll() {
        // Room throws here on the main thread unless main-thread queries are allowed, so callers
        // must use a background thread.
        database.assertNotMainThread();
        SupportSQLiteStatement acquire = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this mark, endTransaction rolls back, so an exception from the delete leaves
            // the table unchanged.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release returns the shared statement for reuse; it sits in finally so a failed
            // delete still frees it.
            deleteAdapter.release(acquire);
        }
    }

    @Override
    public final LiveData observeAll() {
        // Room reruns the callable on a background executor whenever region_table changes while
        // the LiveData is observed, and pushes each new list to observers.
        return database.getInvalidationTracker().createLiveData(new String[]{"region_table"}, new RegionListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM region_table ORDER BY id", 0)));
    }

    @Override
    public final ArrayList getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM region_table ORDER BY id", 0);
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int zonesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zones");
            // The list is presized from the cursor count, and nullable text columns are checked
            // with isNull so SQL NULL maps explicitly to a null field.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(
                        new RegionEntity(cursor.getInt(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex),
                                cursor.isNull(zonesIndex) ? null : cursor.getString(zonesIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final RegionEntity findByName(String str) {
        RegionEntity regionEntity;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM region_table WHERE name = ?", 1);
        // A null name binds NULL, and name = NULL never matches in SQL, so the method then returns
        // null.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int zonesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zones");
            // Only the first matching row is used when several regions share a name; no match
            // gives null.
            if (cursor.moveToFirst()) {
                regionEntity = new RegionEntity(cursor.getInt(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                        cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex),
                        cursor.isNull(zonesIndex) ? null : cursor.getString(zonesIndex));
            } else {
                regionEntity = null;
            }
            return regionEntity;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void insert(RegionEntity regionEntity) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The adapter's insert runs inside this transaction, so it is committed only if it
            // returns normally.
            __insertionAdapterOfRegionEntity.insert(regionEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public RegionDaoImpl(CloudDatabase cloudDatabase) {
        database = cloudDatabase;
        __insertionAdapterOfRegionEntity = new RegionInsertStatement(cloudDatabase);
        new RegionDeleteAdapter(cloudDatabase);
        new RegionUpdateAdapter(cloudDatabase);
        deleteAdapter = new RegionDeleteAllStatement(cloudDatabase);
    }
}

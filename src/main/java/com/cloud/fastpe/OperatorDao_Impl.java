/*
 * Room data access for operator_table, whose rows map to OperatorEntity. It offers a LiveData of
 * all rows by id, blocking lists of all rows sorted by operatortype or filtered to one
 * operatortype, a lookup by name, a one-item insert and a delete-all. Blocking reads and the
 * writes check they are off the main thread. Each write runs in its own transaction, and each
 * blocking read closes its cursor and releases its query in finally.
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

public final class OperatorDao_Impl implements ProductDao2
{
    public final RoomDatabase database;
    public final OperatorInsertAdapter insertionAdapter;
    /**
     * Delete-all statement reused by deleteAll through acquire and release.
     */
    public final OperatorDeleter clearStatement;

    /**
     * The insert and delete-all statements are built once here and reused by every later call.
     */
    public OperatorDao_Impl(CloudDatabase cloudDatabase)
    {
        this.database = cloudDatabase;
        insertionAdapter = new OperatorInsertAdapter(cloudDatabase);
        new OperatorDeleteStatement(cloudDatabase);
        new OperatorUpdater(cloudDatabase);
        clearStatement = new OperatorDeleter(cloudDatabase);
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final void deleteAll()
    {
        database.assertNotMainThread();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // returns to the pool even if the delete throws.
        final SupportSQLiteStatement deleteStatement = clearStatement.acquire();
        database.beginTransaction();
        try
        {
            deleteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        }
        finally
        {
            database.endTransaction();
            clearStatement.release(deleteStatement);
        }
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final ArrayList findZones(final String s)
    {
        // Returns every row whose operatortype equals s.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM operator_table WHERE operatortype = ?", 1);
        // A null s binds SQL NULL; since "operatortype = NULL" is never true in SQLite, the result
        // is then an empty list.
        if (s == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, s);
        }
        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try
        {
            // Column positions are resolved once by name; a missing column throws before any row
            // is read.
            final int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int operatorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatortype");
            final int rechargeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rechargetype");
            final int rcTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rctype");
            final int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
            final int inputSetupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputsetup");
            // Presized to the row count, so no match gives an empty list, not null.
            final ArrayList<OperatorEntity> list = new ArrayList<OperatorEntity>(cursor.getCount());
            while (cursor.moveToNext())
            {
                // rctype is stored as an integer and read as a boolean: 0 gives false, and any
                // other value, such as 1, gives true.
                list.add(new OperatorEntity(cursor.getInt(columnIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(operatorTypeIndex) ? null : cursor.getString(operatorTypeIndex), cursor.isNull(rechargeTypeIndex) ? null : cursor.getString(rechargeTypeIndex), cursor.getInt(rcTypeIndex) != 0, cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.isNull(inputSetupIndex) ? null : cursor.getString(inputSetupIndex)));
            }
            return list;
        }
        finally
        {
            cursor.close();
            statement.release();
        }
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final LiveData createQuery()
    {
        // OperatorListCallable runs this query again each time operator_table is invalidated, so
        // the query is not released here.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM operator_table ORDER BY id", 0);
        return database.getInvalidationTracker().createLiveData(new String[] { "operator_table" }, new OperatorListCallable(this, statement));
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final void insert(final OperatorEntity item)
    {
        database.assertNotMainThread();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
        // back.
        database.beginTransaction();
        try
        {
            insertionAdapter.insert(item);
            database.setTransactionSuccessful();
        }
        finally
        {
            database.endTransaction();
        }
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final ArrayList getAll()
    {
        // Sorted by operatortype, not id as in the LiveData; rows with the same type come back in
        // no set order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM operator_table ORDER BY operatortype", 0);
        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try
        {
            final int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int operatorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatortype");
            final int rechargeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rechargetype");
            final int rcTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rctype");
            final int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
            final int inputSetupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputsetup");
            final ArrayList<OperatorEntity> list = new ArrayList<OperatorEntity>(cursor.getCount());
            while (cursor.moveToNext())
            {
                list.add(new OperatorEntity(cursor.getInt(columnIndex),
                                          cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                          cursor.isNull(operatorTypeIndex) ? null : cursor.getString(operatorTypeIndex),
                                          cursor.isNull(rechargeTypeIndex) ? null : cursor.getString(rechargeTypeIndex),
                                          cursor.getInt(rcTypeIndex) != 0,
                                          cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex),
                                          cursor.isNull(inputSetupIndex) ? null : cursor.getString(inputSetupIndex)));
            }
            return list;
        }
        finally
        {
            cursor.close();
            statement.release();
        }
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final OperatorEntity findByName(final String s)
    {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM operator_table WHERE name = ?", 1);
        // Binding NULL matches no row, so a null name returns null.
        if (s == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, s);
        }
        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try
        {
            final int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int operatorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatortype");
            final int rechargeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rechargetype");
            final int rcTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rctype");
            final int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
            final int inputSetupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputsetup");
            OperatorEntity operatorItem = null;
            // Only the first row is read: if several rows share the name, which one is returned
            // depends on SQLite's row order, and with no match the result stays null.
            if (cursor.moveToFirst()) {
                operatorItem = new OperatorEntity(cursor.getInt(columnIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(operatorTypeIndex) ? null : cursor.getString(operatorTypeIndex), cursor.isNull(rechargeTypeIndex) ? null : cursor.getString(rechargeTypeIndex), cursor.getInt(rcTypeIndex) != 0, cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.isNull(inputSetupIndex) ? null : cursor.getString(inputSetupIndex));
            }
            return operatorItem;
        }
        finally
        {
            // The cursor is closed and the query released whether or not a row was found.
            cursor.close();
            statement.release();
        }
    }
}

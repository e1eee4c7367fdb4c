/*
 * Room data access for imagegallerylist_table. Reads come either as a LiveData that re-queries
 * whenever the table changes, or as a one-off list built on the calling thread. Writes insert one
 * GalleryItem or delete all rows, each inside its own transaction. The database and the insert and
 * delete statements are set once in the constructor and reused by every call.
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

public final class ImageGalleryDao_Impl implements ReportDataSource2
{
    public final RoomDatabase database;
    public final ImageGalleryInsertAdapter insertionAdapter;
    /**
     * Delete-all statement shared by refresh, which borrows it with acquire and hands it back with
     * release.
     */
    public final ImageGalleryDeleter clearStatement;

    @Override  // com.cloud.fastpe.ReportDataSource2
    public final LiveData loadStatement()
    {
        // The query is acquired here but run later through ImageGalleryListCallable each time the
        // table is invalidated, so this method does not release it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM imagegallerylist_table ORDER BY id", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"imagegallerylist_table"}, new ImageGalleryListCallable(this, statement));
    }

    @Override  // com.cloud.fastpe.ReportDataSource2
    public final void setCallback(GalleryItem adapter)
    {
        // Inserts the given item; writes refuse to run on the main thread.
        database.assertNotMainThread();
        // setTransactionSuccessful is reached only if insert returns normally; if it throws,
        // endTransaction in finally rolls the insert back.
        database.beginTransaction();
        try
        {
            insertionAdapter.insert(adapter);
            database.setTransactionSuccessful();
        }
        finally
        {
            database.endTransaction();
        }
    }

    @Override  // com.cloud.fastpe.ReportDataSource2
    public final void refresh()
    {
        database.assertNotMainThread();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it returns to the pool even when the delete throws.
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

    public ImageGalleryDao_Impl(CloudDatabase cloudDatabase)
    {
        database = cloudDatabase;
        insertionAdapter = new ImageGalleryInsertAdapter(cloudDatabase);
        new ImageGalleryDeleteAdapter(cloudDatabase);
        new ImageGalleryUpdateStatement(cloudDatabase);
        clearStatement = new ImageGalleryDeleter(cloudDatabase);
    }

    @Override  // com.cloud.fastpe.ReportDataSource2
    public final ArrayList getItems()
    {
        // Rows come in id order, and the caller blocks until the cursor has been read in full.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM imagegallerylist_table ORDER BY id", 0);
        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try
        {
            // Column positions are looked up once by name; a missing column throws
            // IllegalArgumentException before any row is read.
            final int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
            final int actionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action");
            final int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "target");
            // Presized to the row count; an empty table gives an empty list, not null.
            final ArrayList<GalleryItem> list = new ArrayList<GalleryItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns map to null rather than to an empty string; id is read as
                // an int.
                list.add(new GalleryItem(cursor.getInt(columnIndex),
                                         cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                         cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex),
                                         cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex),
                                         cursor.isNull(actionIndex) ? null : cursor.getString(actionIndex),
                                         cursor.isNull(targetIndex) ? null : cursor.getString(targetIndex)));
            }
            return list;
        }
        finally
        {
            // The cursor is closed and the query released even when mapping a row throws.
            cursor.close();
            statement.release();
        }
    }
}

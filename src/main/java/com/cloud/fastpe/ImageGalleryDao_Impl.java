package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * DAO for imagegallerylist_table. Both reads return rows as GalleryItem objects in id order.
 */
public final class ImageGalleryDao_Impl implements ReportDataSource2
{
    public final z0.q_2 database;
    public final ImageGalleryInsertAdapter insertionAdapter;
    public final ImageGalleryDeleter clearStatement;

    @Override  // com.cloud.fastpe.ReportDataSource2
    public final z0.u_2 loadStatement()
    {
        // The table name is passed with the callable. Unlike getItems, this method never calls
        // statement.y().
        final z0.s_2 statement = z0.s_2.s("SELECT * FROM imagegallerylist_table ORDER BY id", 0);
        return database.e.b(new String[]{"imagegallerylist_table"}, new CursorListCallable(this, statement));
    }

    @Override  // com.cloud.fastpe.ReportDataSource2
    public final void setCallback(GalleryItem adapter)
    {
        database.b();
        database.c();
        try
        {
            // The insert and n() sit inside the try, so k() in finally follows c() even when the
            // insert throws.
            insertionAdapter.f(adapter);
            database.n();
        }
        finally
        {
            database.k();
        }
    }

    @Override  // com.cloud.fastpe.ReportDataSource2
    public final void refresh()
    {
        database.b();
        // The statement is taken before the try and handed back to clearStatement in finally,
        // after k(). It is returned even when f() throws.
        final d1.f_2 deleteStatement = clearStatement.a();
        database.c();
        try
        {
            deleteStatement.f();
            database.n();
        }
        finally
        {
            database.k();
            clearStatement.d(deleteStatement);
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
        final z0.s_2 statement = z0.s_2.s("SELECT * FROM imagegallerylist_table ORDER BY id", 0);
        database.b();
        final Cursor cursor = i5.u0_2.s(database, statement);
        try
        {
            final int columnIndex = o3.a_2.k(cursor, "id");
            final int nameIndex = o3.a_2.k(cursor, "name");
            final int descriptionIndex = o3.a_2.k(cursor, "description");
            final int imageUrlIndex = o3.a_2.k(cursor, "imageurl");
            final int actionIndex = o3.a_2.k(cursor, "action");
            final int targetIndex = o3.a_2.k(cursor, "target");
            // Sized from the row count. An empty table gives an empty list, never null.
            final ArrayList<GalleryItem> list = new ArrayList<GalleryItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each text column is checked with isNull, so SQL NULL reaches GalleryItem as
                // null. The id is read as an int.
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
            // The cursor is closed before statement.y(), on every path including exceptions.
            cursor.close();
            statement.y();
        }
    }
}

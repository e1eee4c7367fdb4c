/*
 * Runs a Room query against the owning DAO's database and maps the resulting cursor into a list of
 * GalleryItem objects. The caller supplies both the DAO and the query, and the DAO's database
 * field is read again on every call(). Column indexes are looked up by name once per call, and
 * every row is then read through them. Each call() opens and closes its own cursor, while all
 * calls share the same query object.
 */
package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Turns every row of a gallery query into a GalleryItem, keeping cursor order.
 */
public final class ImageGalleryListCallable implements Callable<List<GalleryItem>> {
    public final RoomSQLiteQuery query;
    public final ImageGalleryDao_Impl owner;

    public ImageGalleryListCallable(ImageGalleryDao_Impl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    /**
     * This runs only when the callable is garbage-collected, not after each call().
     */
    @Override
    public final void finalize() {
        // Nothing else releases the query, so it must not be released while a call() might still
        // be running.
        this.query.release();
    }

    @Override
    public final List<GalleryItem> call() {
        String string;
        String string2;
        String string3;
        String string4;
        String string5;
        // The cursor is closed in the finally block, even when a column lookup or row read throws.
        Cursor s = DBUtil.query(this.owner.database, this.query, false, null);
        try {
            // All six indexes are resolved before the loop, so a missing column fails the whole
            // call with an exception before any row is read, and rows are then read by index.
            int k = CursorUtil.getColumnIndexOrThrow(s, "id");
            int k2 = CursorUtil.getColumnIndexOrThrow(s, "name");
            int k3 = CursorUtil.getColumnIndexOrThrow(s, "description");
            int k4 = CursorUtil.getColumnIndexOrThrow(s, "imageurl");
            int k5 = CursorUtil.getColumnIndexOrThrow(s, "action");
            int k6 = CursorUtil.getColumnIndexOrThrow(s, "target");
            // The capacity comes from the row count, and each row adds exactly one item.
            ArrayList arrayList = new ArrayList(s.getCount());
            // The cursor starts before its first row, so an empty result skips the loop and an
            // empty list is returned.
            while (s.moveToNext()) {
                int i = s.getInt(k);
                // A SQL NULL text column is kept as null.
                if (s.isNull(k2)) {
                    string = null;
                } else {
                    string = s.getString(k2);
                }
                if (s.isNull(k3)) {
                    string2 = null;
                } else {
                    string2 = s.getString(k3);
                }
                if (s.isNull(k4)) {
                    string3 = null;
                } else {
                    string3 = s.getString(k4);
                }
                if (s.isNull(k5)) {
                    string4 = null;
                } else {
                    string4 = s.getString(k5);
                }
                if (s.isNull(k6)) {
                    string5 = null;
                } else {
                    string5 = s.getString(k6);
                }
                // Constructor order is id, name, description, imageurl, action, target.
                arrayList.add(new GalleryItem(i, string, string2, string3, string4, string5));
            }
            // Every call builds a new list, so a caller can change it without affecting the
            // results of later calls.
            return arrayList;
        } finally {
            s.close();
        }
    }
}

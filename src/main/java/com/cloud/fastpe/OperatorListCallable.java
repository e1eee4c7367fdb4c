/*
 * Runs a prepared Room query against the owner DAO's database and maps each cursor row to an
 * OperatorEntity, returning them in cursor order. Column indexes are looked up by name once,
 * before the loop, so a missing column fails at the start and not partway through the rows. The
 * query object is kept for the callable's lifetime and released from finalize, so the same
 * callable can run its query more than once.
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
 * Turns every row of an operator query into an OperatorItem, keeping cursor order.
 */
public final class OperatorListCallable implements Callable<List<OperatorEntity>> {
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database that the query runs on.
     */
    public final OperatorDao_Impl owner;

    public OperatorListCallable(OperatorDao_Impl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    /**
     * This runs only when the callable is garbage-collected, not after each call().
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final List<OperatorEntity> call() {
        String string;
        String string2;
        String string3;
        String string4;
        boolean z;
        String string5;
        // The cursor is closed in the finally block, even when a column lookup or row read throws.
        Cursor s = DBUtil.query(this.owner.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws when a column is absent, so a schema mismatch surfaces
            // here before any row is read.
            int k = CursorUtil.getColumnIndexOrThrow(s, "id");
            int k2 = CursorUtil.getColumnIndexOrThrow(s, "name");
            int k3 = CursorUtil.getColumnIndexOrThrow(s, "operatortype");
            int k4 = CursorUtil.getColumnIndexOrThrow(s, "rechargetype");
            int k5 = CursorUtil.getColumnIndexOrThrow(s, "rctype");
            int k6 = CursorUtil.getColumnIndexOrThrow(s, "imageurl");
            int k7 = CursorUtil.getColumnIndexOrThrow(s, "inputsetup");
            // Sized to the row count so the list does not grow while rows are added. An empty
            // result returns an empty list, not null.
            ArrayList arrayList = new ArrayList(s.getCount());
            while (s.moveToNext()) {
                // id and rctype are read with no null check, unlike the text columns.
                int i = s.getInt(k);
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
                // rctype is stored as an integer. Any non-zero value becomes true, e.g. 2 gives
                // true and 0 gives false.
                if (s.getInt(k5) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (s.isNull(k6)) {
                    string4 = null;
                } else {
                    string4 = s.getString(k6);
                }
                // A SQL NULL text column is kept as null.
                if (s.isNull(k7)) {
                    string5 = null;
                } else {
                    string5 = s.getString(k7);
                }
                // Constructor order is id, name, operatortype, rechargetype, rctype flag,
                // imageurl, inputsetup.
                arrayList.add(new OperatorEntity(i, string, string2, string3, z, string4, string5));
            }
            return arrayList;
        } finally {
            s.close();
        }
    }
}

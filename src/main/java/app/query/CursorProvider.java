/*
 * Declares a single-method contract that produces an Android SQLiteCursor from four untyped
 * arguments.
 */
package app.query;

import android.database.sqlite.SQLiteCursor;

public interface CursorProvider<P1, P2, P3, P4, R> {
    SQLiteCursor provideCursor(Object p1, Object p2, Object p3, Object p4);
}

/*
 * Room access for cloudappsetting_table, built around one list of 120 column names. getItems reads
 * every row once. getAdapter returns LiveData that re-reads through ListCallable whenever the
 * table is invalidated. clear runs the shared ClearAppSettingsQuery statement, and setCallback
 * inserts one row through AppSettingsInsertAdapter. Both read paths use readAll, which finds each
 * column of COLUMNS by name and turns each row into AppSettings. The direct calls check that they
 * are not on the main thread, and the two writes run in a transaction, so a failure rolls the
 * change back.
 */
package com.cloud.fastpe;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for cloudappsetting_table, the settings row. Writes and direct reads must run off the main
 * thread, as in the other DAO implementations.
 */
public final class AppSettingsDao_Impl implements AppSettingsDao {
    /** The columns in table order; textboxcornerraidus is spelt as the table has it. */
    public static final String[] COLUMNS = {
            "id", "appname", "themesname", "applink", "logourl", "backgroundimageurl",
            "backgroundcolor", "dashboardpagebackgroundimageurl", "dashboardpagebackgroundcolor",
            "otherpagebackgroundimageurl", "otherpagebackgroundcolor", "titlebarbackgroundcolor",
            "titlebartextcolor", "titlebartextsize", "titlebartextstyle", "footerbackgroundcolor",
            "footertextcolor", "footertextsize", "footertextstyle", "statusbarbackgroundcolor",
            "submitbuttonbackgroundcolor", "submitbuttontextcolor", "submitbuttontextsize",
            "submitbuttontextstyle", "submitbuttoncornerradius", "cancelbuttonbackgroundcolor",
            "cancelbuttontextcolor", "cancelbuttontextsize", "cancelbuttontextstyle",
            "cancelbuttoncornerradius", "otherbuttonbackgroundcolor", "otherbuttontextcolor",
            "otherbuttontextsize", "otherbuttontextstyle", "otherbuttoncornerradius",
            "userinfobackgroundcolor", "userinfoheadertextcolor", "userinfoheadertextsize",
            "userinfoheadertextstyle", "userinfobodytextcolor", "userinfobodytextsize",
            "userinfobodytextstyle", "notificationbackgroundcolor", "notificationtextcolor",
            "notificationtextsize", "notificationtextstyle", "menubackgroundcolor", "menutextcolor",
            "menutextsize", "menutextstyle", "textboxnormalcolor", "textboxactivecolor",
            "checkboxnormalcolor", "checkboxactivecolor", "progressbarcolor", "textboxtextcolor",
            "textboxtextsize", "textboxtextstyle", "textboxcornerraidus", "labeltextcolor",
            "labeltextsize", "labeltextstyle", "checkboxtextcolor", "checkboxtextsize",
            "checkboxtextstyle", "headertextcolor", "headertextsize", "headertextstyle",
            "bodytextcolor", "bodytextsize", "bodytextstyle", "linktextcolor", "linktextsize",
            "linktextstyle", "successbackgroundcolor", "successtextcolor", "failurebackgroundcolor",
            "failuretextcolor", "suspensebackgroundcolor", "suspensetextcolor",
            "refundbackgroundcolor", "refundtextcolor", "pendingbackgroundcolor",
            "pendingtextcolor", "creditbackgroundcolor", "credittextcolor", "debitbackgroundcolor",
            "debittextcolor", "normalbalancebackgroundcolor", "normalbalancetextcolor",
            "dmrbalancebackgroundcolor", "dmrbalancetextcolor", "reportbackgroundcolor",
            "reportactionbackgroundcolor", "sliderheight", "notificationtopic",
            "notificationiconurl", "whatsappnumber", "whatsappiconurl", "contacticonurl",
            "refreshiconurl", "upiiconurl", "phonebookiconurl", "dthcustomerinfoiconurl",
            "planiconurl", "billiconurl", "filtericonurl", "calendariconurl", "usersearchiconurl",
            "homeiconurl", "complianticonurl", "expandiconurl", "shareiconurl", "addiconurl",
            "editiconurl", "deleteiconurl", "closeiconurl", "canceliconurl", "navigationiconurl",
            "collapseiconurl"};

    /**
     * The Room database every query here runs against; ListCallable reaches it through its owner
     * as well.
     */
    public final RoomDatabase database;
    /**
     * Owns the compiled INSERT; setCallback hands it each row to bind and run.
     */
    public final AppSettingsInsertAdapter insertionAdapter;
    /**
     * A shared statement that clear acquires and must release after every use.
     */
    public final ClearAppSettingsQuery clearStatement;

    public AppSettingsDao_Impl(CloudDatabase cloudDatabase) {
        database = cloudDatabase;
        insertionAdapter = new AppSettingsInsertAdapter(cloudDatabase);
        new CloudSettingDeleteStatement(cloudDatabase);
        new AppSettingUpdateQuery(cloudDatabase);
        clearStatement = new ClearAppSettingsQuery(cloudDatabase);
    }

    @Override
    public final ArrayList getItems() {
        // ORDER BY id puts the lowest id first, so callers that take element 0 get that row. The
        // query has no arguments, so the pooled query is acquired with a count of 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM cloudappsetting_table ORDER BY id", 0);
        // Room's check throws here when the call comes from the main thread, so this method must
        // run on a worker.
        database.assertNotMainThread();
        // The cursor is opened directly, without copying it into memory first and without a
        // cancellation signal.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            return readAll(cursor);
        } finally {
            // Runs after readAll returns or throws, so the cursor is always closed and the pooled
            // query goes back to Room's pool.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final LiveData getAdapter() {
        // This query is not released here, because the callable below reuses it on every re-run of
        // the LiveData.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM cloudappsetting_table ORDER BY id", 0);
        // Room re-runs ListCallable whenever cloudappsetting_table is invalidated by a write
        // through this database, so observers get the new list without asking. The false means the
        // query does not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"cloudappsetting_table"}, false, new ListCallable(this, statement));
    }

    @Override
    public final void clear() {
        // Checked before the statement is acquired, so a call from the main thread fails without
        // taking the shared statement.
        database.assertNotMainThread();
        final SupportSQLiteStatement deleteStatement = clearStatement.acquire();
        // The delete runs inside a transaction; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        try {
            deleteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, even on failure, so the next clear call can
            // reuse the compiled statement.
            clearStatement.release(deleteStatement);
        }
    }

    @Override
    public final void setCallback(final AppSettings settings) {
        // Same main-thread check as the other direct calls, made before the transaction opens.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The INSERT uses OR ABORT, so a row whose id is already in the table throws here. The
            // success flag is then never set, and endTransaction undoes the write.
            insertionAdapter.insert(settings);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Maps every row to AppSettings, each column found by name.
     */
    public static ArrayList<AppSettings> readAll(Cursor cursor) {
        // Column positions are found once per cursor, not once per row. index[k] holds the cursor
        // position of COLUMNS[k], so the cursor's column order does not matter.
        final int[] index = new int[COLUMNS.length];
        for (int i = 0; i < COLUMNS.length; i++) {
            // This lookup throws when a column is missing, so a table without one of the 120 names
            // fails before any row is read.
            index[i] = CursorUtil.getColumnIndexOrThrow(cursor, COLUMNS[i]);
        }
        // The list is sized to the row count, which saves growing it while rows are read.
        final ArrayList<AppSettings> list = new ArrayList<AppSettings>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The arguments follow COLUMNS position by position. Sizes, styles, corner radii,
            // sliderheight and id are read with getInt, and everything else goes through text. For
            // example, index[13] is titlebartextsize and is read as an int, while index[12],
            // titlebartextcolor, is read as text. Reordering COLUMNS without reordering these
            // arguments would put values into the wrong fields.
            list.add(new AppSettings(
                    cursor.getInt(index[0]), text(cursor, index[1]), text(cursor, index[2]),
                    text(cursor, index[3]), text(cursor, index[4]), text(cursor, index[5]),
                    text(cursor, index[6]), text(cursor, index[7]), text(cursor, index[8]),
                    text(cursor, index[9]), text(cursor, index[10]), text(cursor, index[11]),
                    text(cursor, index[12]), cursor.getInt(index[13]), cursor.getInt(index[14]),
                    text(cursor, index[15]), text(cursor, index[16]), cursor.getInt(index[17]),
                    cursor.getInt(index[18]), text(cursor, index[19]), text(cursor, index[20]),
                    text(cursor, index[21]), cursor.getInt(index[22]), cursor.getInt(index[23]),
                    cursor.getInt(index[24]), text(cursor, index[25]), text(cursor, index[26]),
                    cursor.getInt(index[27]), cursor.getInt(index[28]), cursor.getInt(index[29]),
                    text(cursor, index[30]), text(cursor, index[31]), cursor.getInt(index[32]),
                    cursor.getInt(index[33]), cursor.getInt(index[34]), text(cursor, index[35]),
                    text(cursor, index[36]), cursor.getInt(index[37]), cursor.getInt(index[38]),
                    text(cursor, index[39]), cursor.getInt(index[40]), cursor.getInt(index[41]),
                    text(cursor, index[42]), text(cursor, index[43]), cursor.getInt(index[44]),
                    cursor.getInt(index[45]), text(cursor, index[46]), text(cursor, index[47]),
                    cursor.getInt(index[48]), cursor.getInt(index[49]), text(cursor, index[50]),
                    text(cursor, index[51]), text(cursor, index[52]), text(cursor, index[53]),
                    text(cursor, index[54]), text(cursor, index[55]), cursor.getInt(index[56]),
                    cursor.getInt(index[57]), cursor.getInt(index[58]), text(cursor, index[59]),
                    cursor.getInt(index[60]), cursor.getInt(index[61]), text(cursor, index[62]),
                    cursor.getInt(index[63]), cursor.getInt(index[64]), text(cursor, index[65]),
                    cursor.getInt(index[66]), cursor.getInt(index[67]), text(cursor, index[68]),
                    cursor.getInt(index[69]), cursor.getInt(index[70]), text(cursor, index[71]),
                    cursor.getInt(index[72]), cursor.getInt(index[73]), text(cursor, index[74]),
                    text(cursor, index[75]), text(cursor, index[76]), text(cursor, index[77]),
                    text(cursor, index[78]), text(cursor, index[79]), text(cursor, index[80]),
                    text(cursor, index[81]), text(cursor, index[82]), text(cursor, index[83]),
                    text(cursor, index[84]), text(cursor, index[85]), text(cursor, index[86]),
                    text(cursor, index[87]), text(cursor, index[88]), text(cursor, index[89]),
                    text(cursor, index[90]), text(cursor, index[91]), text(cursor, index[92]),
                    text(cursor, index[93]), cursor.getInt(index[94]), text(cursor, index[95]),
                    text(cursor, index[96]), text(cursor, index[97]), text(cursor, index[98]),
                    text(cursor, index[99]), text(cursor, index[100]), text(cursor, index[101]),
                    text(cursor, index[102]), text(cursor, index[103]), text(cursor, index[104]),
                    text(cursor, index[105]), text(cursor, index[106]), text(cursor, index[107]),
                    text(cursor, index[108]), text(cursor, index[109]), text(cursor, index[110]),
                    text(cursor, index[111]), text(cursor, index[112]), text(cursor, index[113]),
                    text(cursor, index[114]), text(cursor, index[115]), text(cursor, index[116]),
                    text(cursor, index[117]), text(cursor, index[118]), text(cursor, index[119])));
        }
        // An empty table gives an empty list, never null.
        return list;
    }

    private static String text(Cursor cursor, int index) {
        // An SQL NULL is returned as Java null without calling getString, so a text column left
        // NULL by the insert comes back as null.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * The LiveData query; like the other Callables it releases its query only when collected.
     */
    public static final class ListCallable implements Callable<List<AppSettings>> {
        /**
         * Gives the callable access to the database through its owner.
         */
        public final AppSettingsDao_Impl owner;
        /**
         * Kept for the LiveData's whole life and reused on each run, so it cannot be released
         * after one call.
         */
        public final RoomSQLiteQuery query;

        public ListCallable(AppSettingsDao_Impl owner, RoomSQLiteQuery query) {
            this.owner = owner;
            this.query = query;
        }

        @Override
        public final void finalize() {
            // The pooled query is handed back only when the garbage collector finalizes this
            // callable.
            query.release();
        }

        @Override
        public final List<AppSettings> call() {
            // Each run opens a new cursor on the same query and maps every row again.
            final Cursor cursor = DBUtil.query(owner.database, query, false, null);
            try {
                return readAll(cursor);
            } finally {
                // Only the cursor is closed here; the query stays open for the next invalidation.
                cursor.close();
            }
        }
    }
}

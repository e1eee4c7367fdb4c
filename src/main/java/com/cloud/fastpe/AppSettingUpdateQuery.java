/*
 * Room update adapter that writes one AppSettings object back to its row in
 * `cloudappsetting_table`. createQuery supplies a single UPDATE with one placeholder per column
 * plus a final placeholder for the WHERE id. bind fills those placeholders from the array that
 * AppSettingsInsertAdapter.values builds. Room's EntityDeletionOrUpdateAdapter calls createQuery
 * to prepare the statement, then calls bind once per entity before running the update. The SET
 * column order and the order of that array must stay identical, because placeholders are matched
 * only by position.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppSettingUpdateQuery extends EntityDeletionOrUpdateAdapter<AppSettings> {

    /**
     * The database is passed to Room's adapter, which prepares and reuses the compiled statement
     * for each update call.
     */
    public AppSettingUpdateQuery(CloudDatabase database){
        super(database);
    }
    @Override
    public final String createQuery() {
        // OR ABORT means a constraint violation rolls back only this statement and raises an
        // error, leaving earlier statements in the same transaction intact. Any column added,
        // removed or reordered here must be changed in the same position in
        // AppSettingsInsertAdapter.values, or values shift into the wrong columns.
        return "UPDATE OR ABORT `cloudappsetting_table` "+
                "SET `id` = ?,`appname` = ?,`themesname` = ?,`applink` = ?,`logourl` = ?," +
                "`backgroundimageurl` = ?,`backgroundcolor` = ?,`dashboardpagebackgroundimageurl` = ?," +
                "`dashboardpagebackgroundcolor` = ?,`otherpagebackgroundimageurl` = ?,`otherpagebackgroundcolor` = ?," +
                "`titlebarbackgroundcolor` = ?,`titlebartextcolor` = ?,`titlebartextsize` = ?,`titlebartextstyle` = ?," +
                "`footerbackgroundcolor` = ?,`footertextcolor` = ?,`footertextsize` = ?,`footertextstyle` = ?," +
                "`statusbarbackgroundcolor` = ?,`submitbuttonbackgroundcolor` = ?,`submitbuttontextcolor` = ?," +
                "`submitbuttontextsize` = ?,`submitbuttontextstyle` = ?,`submitbuttoncornerradius` = ?," +
                "`cancelbuttonbackgroundcolor` = ?,`cancelbuttontextcolor` = ?,`cancelbuttontextsize` = ?," +
                "`cancelbuttontextstyle` = ?,`cancelbuttoncornerradius` = ?," +
                "`otherbuttonbackgroundcolor` = ?,`otherbuttontextcolor` = ?,`otherbuttontextsize` = ?,`otherbuttontextstyle` = ?,`otherbuttoncornerradius` = ?," +
                "`userinfobackgroundcolor` = ?,`userinfoheadertextcolor` = ?,`userinfoheadertextsize` = ?," +
                "`userinfoheadertextstyle` = ?,`userinfobodytextcolor` = ?,`userinfobodytextsize` = ?," +
                "`userinfobodytextstyle` = ?,`notificationbackgroundcolor` = ?," +
                "`notificationtextcolor` = ?,`notificationtextsize` = ?,`notificationtextstyle` = ?,`menubackgroundcolor` = ?," +
                "`menutextcolor` = ?,`menutextsize` = ?,`menutextstyle` = ?,`textboxnormalcolor` = ?," +
                "`textboxactivecolor` = ?,`checkboxnormalcolor` = ?,`checkboxactivecolor` = ?,`progressbarcolor` = ?," +
                "`textboxtextcolor` = ?,`textboxtextsize` = ?,`textboxtextstyle` = ?,`textboxcornerraidus` = ?,`labeltextcolor` = ?," +
                "`labeltextsize` = ?,`labeltextstyle` = ?," +
                "`checkboxtextcolor` = ?,`checkboxtextsize` = ?,`checkboxtextstyle` = ?," +
                "`headertextcolor` = ?,`headertextsize` = ?,`headertextstyle` = ?," +
                "`bodytextcolor` = ?,`bodytextsize` = ?,`bodytextstyle` = ?,`linktextcolor` = ?,`linktextsize` = ?," +
                "`linktextstyle` = ?,`successbackgroundcolor` = ?,`successtextcolor` = ?,`failurebackgroundcolor` = ?," +
                "`failuretextcolor` = ?,`suspensebackgroundcolor` = ?,`suspensetextcolor` = ?,`refundbackgroundcolor` = ?,`refundtextcolor` = ?," +
                "`pendingbackgroundcolor` = ?,`pendingtextcolor` = ?," +
                "`creditbackgroundcolor` = ?,`credittextcolor` = ?,`debitbackgroundcolor` = ?,`debittextcolor` = ?," +
                "`normalbalancebackgroundcolor` = ?,`normalbalancetextcolor` = ?,`dmrbalancebackgroundcolor` = ?," +
                "`dmrbalancetextcolor` = ?,`reportbackgroundcolor` = ?,`reportactionbackgroundcolor` = ?,`sliderheight` = ?," +
                "`notificationtopic` = ?,`notificationiconurl` = ?,`whatsappnumber` = ?,`whatsappiconurl` = ?," +
                "`contacticonurl` = ?,`refreshiconurl` = ?,`upiiconurl` = ?,`phonebookiconurl` = ?,`dthcustomerinfoiconurl` = ?,`planiconurl` = ?," +
                "`billiconurl` = ?,`filtericonurl` = ?,`calendariconurl` = ?,`usersearchiconurl` = ?,`homeiconurl` = ?,`complianticonurl` = ?," +
                "`expandiconurl` = ?,`shareiconurl` = ?,`addiconurl` = ?," +
                "`editiconurl` = ?,`deleteiconurl` = ?,`closeiconurl` = ?,`canceliconurl` = ?,`navigationiconurl` = ?," +
                "`collapseiconurl` = ?" +
                " WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, AppSettings entity) {
        // The 120 SET values in column order, then the id of the WHERE clause.
        final Object[] values = AppSettingsInsertAdapter.values(entity);
        // SimpleSQLiteQuery.bind binds element i at index i + 1, choosing the call by the
        // element's type: null binds NULL, integer types bind as long, floating types as double,
        // String as text, byte[] as a blob, and Boolean as 1 or 0. Any other type throws
        // IllegalArgumentException.
        SimpleSQLiteQuery.bind(statement, values);
        // SQLite parameters are 1-based, so n SET values fill indices 1 to n and the id goes to n
        // + 1. That index is the single placeholder after WHERE, so only the row whose id equals
        // entity.id is changed.
        statement.bindLong(values.length + 1, entity.id);
    }
}

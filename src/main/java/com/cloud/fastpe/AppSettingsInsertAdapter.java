/*
 * Turns one AppSettings object into one new row of cloudappsetting_table. Room's
 * EntityInsertionAdapter takes the SQL from createQuery and calls bind with each entity before it
 * runs the insert. bind passes the ordered array from values to SimpleSQLiteQuery.bind, so the
 * array's order alone ties each field to its column. AppSettingsDao_Impl.setCallback runs the
 * insert inside a transaction, and its readAll reads the columns back in the same order.
 */
package com.cloud.fastpe;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts the settings row into cloudappsetting_table: id and the 119 settings in column order.
 */
public final class AppSettingsInsertAdapter extends EntityInsertionAdapter<AppSettings> {
    /**
     * Passes the database to Room's base class, which compiles the statement against it.
     */
    public AppSettingsInsertAdapter(CloudDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes an insert whose id is already in the table fail with a constraint error
        // instead of replacing the row; the statement's change is undone and the caller's
        // transaction then rolls back. The column list matches COLUMNS in AppSettingsDao_Impl
        // entry for entry, spelling of textboxcornerraidus included. The placeholders are filled
        // purely by position, the first with element 0 of values, so each ? depends on the array's
        // order.
        return "INSERT OR ABORT INTO `cloudappsetting_table` (`id`,`appname`,`themesname`," +
                "`applink`,`logourl`,`backgroundimageurl`,`backgroundcolor`," +
                "`dashboardpagebackgroundimageurl`,`dashboardpagebackgroundcolor`," +
                "`otherpagebackgroundimageurl`,`otherpagebackgroundcolor`," +
                "`titlebarbackgroundcolor`,`titlebartextcolor`,`titlebartextsize`," +
                "`titlebartextstyle`,`footerbackgroundcolor`,`footertextcolor`," +
                "`footertextsize`,`footertextstyle`,`statusbarbackgroundcolor`," +
                "`submitbuttonbackgroundcolor`,`submitbuttontextcolor`,`submitbuttontextsize`," +
                "`submitbuttontextstyle`,`submitbuttoncornerradius`," +
                "`cancelbuttonbackgroundcolor`,`cancelbuttontextcolor`,`cancelbuttontextsize`," +
                "`cancelbuttontextstyle`,`cancelbuttoncornerradius`," +
                "`otherbuttonbackgroundcolor`,`otherbuttontextcolor`,`otherbuttontextsize`," +
                "`otherbuttontextstyle`,`otherbuttoncornerradius`,`userinfobackgroundcolor`," +
                "`userinfoheadertextcolor`,`userinfoheadertextsize`,`userinfoheadertextstyle`," +
                "`userinfobodytextcolor`,`userinfobodytextsize`,`userinfobodytextstyle`," +
                "`notificationbackgroundcolor`,`notificationtextcolor`,`notificationtextsize`," +
                "`notificationtextstyle`,`menubackgroundcolor`,`menutextcolor`,`menutextsize`," +
                "`menutextstyle`,`textboxnormalcolor`,`textboxactivecolor`," +
                "`checkboxnormalcolor`,`checkboxactivecolor`,`progressbarcolor`," +
                "`textboxtextcolor`,`textboxtextsize`,`textboxtextstyle`,`textboxcornerraidus`," +
                "`labeltextcolor`,`labeltextsize`,`labeltextstyle`,`checkboxtextcolor`," +
                "`checkboxtextsize`,`checkboxtextstyle`,`headertextcolor`,`headertextsize`," +
                "`headertextstyle`,`bodytextcolor`,`bodytextsize`,`bodytextstyle`," +
                "`linktextcolor`,`linktextsize`,`linktextstyle`,`successbackgroundcolor`," +
                "`successtextcolor`,`failurebackgroundcolor`,`failuretextcolor`," +
                "`suspensebackgroundcolor`,`suspensetextcolor`,`refundbackgroundcolor`," +
                "`refundtextcolor`,`pendingbackgroundcolor`,`pendingtextcolor`," +
                "`creditbackgroundcolor`,`credittextcolor`,`debitbackgroundcolor`," +
                "`debittextcolor`,`normalbalancebackgroundcolor`,`normalbalancetextcolor`," +
                "`dmrbalancebackgroundcolor`,`dmrbalancetextcolor`,`reportbackgroundcolor`," +
                "`reportactionbackgroundcolor`,`sliderheight`,`notificationtopic`," +
                "`notificationiconurl`,`whatsappnumber`,`whatsappiconurl`,`contacticonurl`," +
                "`refreshiconurl`,`upiiconurl`,`phonebookiconurl`,`dthcustomerinfoiconurl`," +
                "`planiconurl`,`billiconurl`,`filtericonurl`,`calendariconurl`," +
                "`usersearchiconurl`,`homeiconurl`,`complianticonurl`,`expandiconurl`," +
                "`shareiconurl`,`addiconurl`,`editiconurl`,`deleteiconurl`,`closeiconurl`," +
                "`canceliconurl`,`navigationiconurl`,`collapseiconurl`) VALUES (?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, AppSettings settings) {
        // SimpleSQLiteQuery.bind walks the array and binds element i to placeholder i + 1,
        // choosing by runtime type: null binds NULL, an Integer binds as a long and a String binds
        // as text. A field whose type that method does not handle makes it throw before anything
        // is written.
        SimpleSQLiteQuery.bind(statement, values(settings));
    }

    /**
     * The row's 120 values in column order (the order of the INSERT above and of the UPDATE in
     * AppSettingUpdateQuery). A null text binds NULL.
     */
    public static Object[] values(AppSettings settings) {
        // Int fields are boxed to Integer as the array is built, so an id of 1 binds as the long
        // 1. Position k here must be column k of both the INSERT and COLUMNS. For example, index
        // 13 is titleBarTextSize: it fills the fourteenth placeholder, goes into titlebartextsize,
        // and readAll reads it back with getInt at index[13]. Index 58 is textBoxCornerRadius,
        // written to textboxcornerraidus. Adding, removing or moving one field means changing the
        // column list, the placeholders, COLUMNS and readAll's constructor call in the same way,
        // or every later value shifts into the wrong column.
        return new Object[]{
                settings.id, settings.appName, settings.themesName, settings.appLink,
                settings.logoUrl, settings.backgroundImageUrl, settings.backgroundColor,
                settings.dashboardPageBackgroundImageUrl, settings.dashboardPageBackgroundColor,
                settings.otherPageBackgroundImageUrl, settings.otherPageBackgroundColor,
                settings.titleBarBackgroundColor, settings.titleBarTextColor,
                settings.titleBarTextSize, settings.titleBarTextStyle,
                settings.footerBackgroundColor, settings.footerTextColor, settings.footerTextSize,
                settings.footerTextStyle, settings.statusBarBackgroundColor,
                settings.submitButtonBackgroundColor, settings.submitButtonTextColor,
                settings.submitButtonTextSize, settings.submitButtonTextStyle,
                settings.submitButtonCornerRadius, settings.cancelButtonBackgroundColor,
                settings.cancelButtonTextColor, settings.cancelButtonTextSize,
                settings.cancelButtonTextStyle, settings.cancelButtonCornerRadius,
                settings.otherButtonBackgroundColor, settings.otherButtonTextColor,
                settings.otherButtonTextSize, settings.otherButtonTextStyle,
                settings.otherButtonCornerRadius, settings.userInfoBackgroundColor,
                settings.userInfoHeaderTextColor, settings.userInfoHeaderTextSize,
                settings.userInfoHeaderTextStyle, settings.userInfoBodyTextColor,
                settings.userInfoBodyTextSize, settings.userInfoBodyTextStyle,
                settings.notificationBackgroundColor, settings.notificationTextColor,
                settings.notificationTextSize, settings.notificationTextStyle,
                settings.menuBackgroundColor, settings.menuTextColor, settings.menuTextSize,
                settings.menuTextStyle, settings.textBoxNormalColor, settings.textBoxActiveColor,
                settings.checkBoxNormalColor, settings.checkBoxActiveColor,
                settings.progressBarColor, settings.textBoxTextColor, settings.textBoxTextSize,
                settings.textBoxTextStyle, settings.textBoxCornerRadius, settings.labelTextColor,
                settings.labelTextSize, settings.labelTextStyle, settings.checkBoxTextColor,
                settings.checkBoxTextSize, settings.checkBoxTextStyle, settings.headerTextColor,
                settings.headerTextSize, settings.headerTextStyle, settings.bodyTextColor,
                settings.bodyTextSize, settings.bodyTextStyle, settings.linkTextColor,
                settings.linkTextSize, settings.linkTextStyle, settings.successBackgroundColor,
                settings.successTextColor, settings.failureBackgroundColor,
                settings.failureTextColor, settings.suspenseBackgroundColor,
                settings.suspenseTextColor, settings.refundBackgroundColor,
                settings.refundTextColor, settings.pendingBackgroundColor,
                settings.pendingTextColor, settings.creditBackgroundColor, settings.creditTextColor,
                settings.debitBackgroundColor, settings.debitTextColor,
                settings.normalBalanceBackgroundColor, settings.normalBalanceTextColor,
                settings.dmrBalanceBackgroundColor, settings.dmrBalanceTextColor,
                settings.reportBackgroundColor, settings.reportActionBackgroundColor,
                settings.sliderHeight, settings.notificationTopic, settings.notificationIconUrl,
                settings.whatsAppNumber, settings.whatsAppIconUrl, settings.contactIconUrl,
                settings.refreshIconUrl, settings.upiIconUrl, settings.phoneBookIconUrl,
                settings.dthCustomerInfoIconUrl, settings.planIconUrl, settings.billIconUrl,
                settings.filterIconUrl, settings.calendarIconUrl, settings.userSearchIconUrl,
                settings.homeIconUrl, settings.compliantIconUrl, settings.expandIconUrl,
                settings.shareIconUrl, settings.addIconUrl, settings.editIconUrl,
                settings.deleteIconUrl, settings.closeIconUrl, settings.cancelIconUrl,
                settings.navigationIconUrl, settings.collapseIconUrl};
    }
}

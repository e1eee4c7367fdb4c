/*
 * Holds app-wide appearance values as public mutable fields, each starting at "" or 0, so nothing
 * read before a setter runs is null from initialisation. Colours, URLs, the topic and the WhatsApp
 * number are strings stored exactly as given; sizes, styles, corner radii and the slider height
 * are ints. Every field has a static setter and getter that take the target instance as their
 * first argument and touch only that one field, with no parsing, bounds check or side effect.
 * Fields are grouped by screen element, and most groups repeat one shape: colours first, then text
 * size, text style and sometimes corner radius.
 */
package com.cloud.fastpe;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The settings of the server's reply, in the order of the settings row, with their static setters and
 * getters: SplashActivity (SplashSettingsCallback) and DashboardActivity (DashboardDataListener) both
 * receive them.
 */
public abstract class SettingsScreen extends AppCompatActivity {
    /**
     * Starts empty; readers cannot tell an unset name from a blank one.
     */
    public String appName = "";
    /**
     * Only stored and returned here; nothing in this class interprets the value.
     */
    public String themesName = "";
    /**
     * Kept as given; no URL check happens here.
     */
    public String appLink = "";
    /**
     * Logo and background image URLs are plain strings; empty is what a reader sees before any
     * setter runs.
     */
    public String logoUrl = "";
    public String backgroundImageUrl = "";
    /**
     * Colour fields hold text as received; a malformed value is only noticed by whatever code
     * turns it into a colour.
     */
    public String backgroundColor = "";
    /**
     * Dashboard pair, separate from the general background pair above.
     */
    public String dashboardPageBackgroundImageUrl = "";
    public String dashboardPageBackgroundColor = "";
    /**
     * Pair for pages other than the dashboard.
     */
    public String otherPageBackgroundImageUrl = "";
    public String otherPageBackgroundColor = "";
    /**
     * Title bar group: background and text colour strings, then size and style ints; the footer
     * repeats the same four fields.
     */
    public String titleBarBackgroundColor = "";
    public String titleBarTextColor = "";
    /**
     * Size and style default to 0 and are not bounded here, so negative values are stored too.
     */
    public int titleBarTextSize = 0;
    public int titleBarTextStyle = 0;
    /**
     * Footer group, the same shape as the title bar.
     */
    public String footerBackgroundColor = "";
    public String footerTextColor = "";
    public int footerTextSize = 0;
    public int footerTextStyle = 0;
    /**
     * A single colour with no matching text fields.
     */
    public String statusBarBackgroundColor = "";
    /**
     * Submit button group adds a corner radius int as its fifth field; the cancel and other
     * buttons repeat all five.
     */
    public String submitButtonBackgroundColor = "";
    public String submitButtonTextColor = "";
    public int submitButtonTextSize = 0;
    public int submitButtonTextStyle = 0;
    /**
     * Corner radius 0 is the default until setSubmitButtonCornerRadius runs.
     */
    public int submitButtonCornerRadius = 0;
    /**
     * Cancel button group, the same five fields as submit.
     */
    public String cancelButtonBackgroundColor = "";
    public String cancelButtonTextColor = "";
    public int cancelButtonTextSize = 0;
    public int cancelButtonTextStyle = 0;
    public int cancelButtonCornerRadius = 0;
    /**
     * Other button group, the same five fields again.
     */
    public String otherButtonBackgroundColor = "";
    public String otherButtonTextColor = "";
    public int otherButtonTextSize = 0;
    public int otherButtonTextStyle = 0;
    public int otherButtonCornerRadius = 0;
    /**
     * One background, then header and body each with colour, size and style.
     */
    public String userInfoBackgroundColor = "";
    public String userInfoHeaderTextColor = "";
    public int userInfoHeaderTextSize = 0;
    public int userInfoHeaderTextStyle = 0;
    public String userInfoBodyTextColor = "";
    public int userInfoBodyTextSize = 0;
    public int userInfoBodyTextStyle = 0;
    /**
     * Notification group: background, text colour, size and style.
     */
    public String notificationBackgroundColor = "";
    public String notificationTextColor = "";
    public int notificationTextSize = 0;
    public int notificationTextStyle = 0;
    /**
     * Menu group, the same four-field shape.
     */
    public String menuBackgroundColor = "";
    public String menuTextColor = "";
    public int menuTextSize = 0;
    public int menuTextStyle = 0;
    /**
     * Normal and active colour pair; the check box pair below has the same shape.
     */
    public String textBoxNormalColor = "";
    public String textBoxActiveColor = "";
    public String checkBoxNormalColor = "";
    public String checkBoxActiveColor = "";
    /**
     * Single colour string, with no size or style fields.
     */
    public String progressBarColor = "";
    /**
     * Text box text triple, with a corner radius at the end like the buttons.
     */
    public String textBoxTextColor = "";
    public int textBoxTextSize = 0;
    public int textBoxTextStyle = 0;
    public int textBoxCornerRadius = 0;
    /**
     * Label triple; check box text, header, body and link below use the same colour, size and
     * style shape.
     */
    public String labelTextColor = "";
    public int labelTextSize = 0;
    public int labelTextStyle = 0;
    public String checkBoxTextColor = "";
    public int checkBoxTextSize = 0;
    public int checkBoxTextStyle = 0;
    public String headerTextColor = "";
    public int headerTextSize = 0;
    public int headerTextStyle = 0;
    public String bodyTextColor = "";
    public int bodyTextSize = 0;
    public int bodyTextStyle = 0;
    public String linkTextColor = "";
    public int linkTextSize = 0;
    public int linkTextStyle = 0;
    /**
     * Status colour pairs: each state has a background and a text colour, and setting one leaves
     * the other at "".
     */
    public String successBackgroundColor = "";
    public String successTextColor = "";
    public String failureBackgroundColor = "";
    public String failureTextColor = "";
    public String suspenseBackgroundColor = "";
    public String suspenseTextColor = "";
    public String refundBackgroundColor = "";
    public String refundTextColor = "";
    public String pendingBackgroundColor = "";
    public String pendingTextColor = "";
    /**
     * Credit and debit pairs, the same background-and-text shape.
     */
    public String creditBackgroundColor = "";
    public String creditTextColor = "";
    public String debitBackgroundColor = "";
    public String debitTextColor = "";
    /**
     * Normal and DMR balance pairs.
     */
    public String normalBalanceBackgroundColor = "";
    public String normalBalanceTextColor = "";
    public String dmrBalanceBackgroundColor = "";
    public String dmrBalanceTextColor = "";
    /**
     * Two report colours with no text fields.
     */
    public String reportBackgroundColor = "";
    public String reportActionBackgroundColor = "";
    /**
     * The only dimension outside the text groups; it defaults to 0.
     */
    public int sliderHeight = 0;
    /**
     * Stored as received; nothing here checks its format.
     */
    public String notificationTopic = "";
    public String notificationIconUrl = "";
    /**
     * Held as a String, so a leading plus or leading zeros survive unchanged.
     */
    public String whatsAppNumber = "";
    /**
     * Icon URLs from here to collapseIconUrl are independent strings, each empty until set.
     */
    public String whatsAppIconUrl = "";
    public String contactIconUrl = "";
    public String refreshIconUrl = "";
    public String upiIconUrl = "";
    public String phoneBookIconUrl = "";
    public String dthCustomerInfoIconUrl = "";
    public String planIconUrl = "";
    public String billIconUrl = "";
    public String filterIconUrl = "";
    public String calendarIconUrl = "";
    public String userSearchIconUrl = "";
    public String homeIconUrl = "";
    /**
     * Name kept as it stands; it is an icon URL like its neighbours.
     */
    public String compliantIconUrl = "";
    public String expandIconUrl = "";
    /**
     * Read for every row's share icon in the sales order report.
     */
    public String shareIconUrl = "";
    public String addIconUrl = "";
    public String editIconUrl = "";
    public String deleteIconUrl = "";
    public String closeIconUrl = "";
    public String cancelIconUrl = "";
    public String navigationIconUrl = "";
    public String collapseIconUrl = "";

    // Static setters and getters of the settings.

    public static void setAppName(SettingsScreen a, String v) { a.appName = v; }
    /**
     * Returns the field's current value, which is "" if no setter has run.
     */
    public static String getAppName(SettingsScreen a) { return a.appName; }
    /**
     * Static with an explicit instance, so any subclass instance can be filled the same way.
     */
    public static void setThemesName(SettingsScreen a, String v) { a.themesName = v; }
    public static String getThemesName(SettingsScreen a) { return a.themesName; }
    /**
     * Stores the link as given; an empty value is stored too.
     */
    public static void setAppLink(SettingsScreen a, String v) { a.appLink = v; }
    public static String getAppLink(SettingsScreen a) { return a.appLink; }
    public static void setLogoUrl(SettingsScreen a, String v) { a.logoUrl = v; }
    public static String getLogoUrl(SettingsScreen a) { return a.logoUrl; }
    public static void setBackgroundImageUrl(SettingsScreen a, String v) { a.backgroundImageUrl = v; }
    public static String getBackgroundImageUrl(SettingsScreen a) { return a.backgroundImageUrl; }
    public static void setBackgroundColor(SettingsScreen a, String v) { a.backgroundColor = v; }
    public static String getBackgroundColor(SettingsScreen a) { return a.backgroundColor; }
    public static void setDashboardPageBackgroundImageUrl(SettingsScreen a, String v) { a.dashboardPageBackgroundImageUrl = v; }
    public static String getDashboardPageBackgroundImageUrl(SettingsScreen a) { return a.dashboardPageBackgroundImageUrl; }
    public static void setDashboardPageBackgroundColor(SettingsScreen a, String v) { a.dashboardPageBackgroundColor = v; }
    public static String getDashboardPageBackgroundColor(SettingsScreen a) { return a.dashboardPageBackgroundColor; }
    public static void setOtherPageBackgroundImageUrl(SettingsScreen a, String v) { a.otherPageBackgroundImageUrl = v; }
    public static String getOtherPageBackgroundImageUrl(SettingsScreen a) { return a.otherPageBackgroundImageUrl; }
    public static void setOtherPageBackgroundColor(SettingsScreen a, String v) { a.otherPageBackgroundColor = v; }
    public static String getOtherPageBackgroundColor(SettingsScreen a) { return a.otherPageBackgroundColor; }
    /**
     * Colour setters accept any string; for example "red" and "#FF0000" are both stored untouched.
     */
    public static void setTitleBarBackgroundColor(SettingsScreen a, String v) { a.titleBarBackgroundColor = v; }
    public static String getTitleBarBackgroundColor(SettingsScreen a) { return a.titleBarBackgroundColor; }
    public static void setTitleBarTextColor(SettingsScreen a, String v) { a.titleBarTextColor = v; }
    public static String getTitleBarTextColor(SettingsScreen a) { return a.titleBarTextColor; }
    /**
     * Int setters store the value as is; setTitleBarTextSize(a, -4) leaves -4 in the field.
     */
    public static void setTitleBarTextSize(SettingsScreen a, int v) { a.titleBarTextSize = v; }
    public static int getTitleBarTextSize(SettingsScreen a) { return a.titleBarTextSize; }
    /**
     * Style is a plain int; this class gives no meaning to any particular value.
     */
    public static void setTitleBarTextStyle(SettingsScreen a, int v) { a.titleBarTextStyle = v; }
    public static int getTitleBarTextStyle(SettingsScreen a) { return a.titleBarTextStyle; }
    public static void setFooterBackgroundColor(SettingsScreen a, String v) { a.footerBackgroundColor = v; }
    public static String getFooterBackgroundColor(SettingsScreen a) { return a.footerBackgroundColor; }
    public static void setFooterTextColor(SettingsScreen a, String v) { a.footerTextColor = v; }
    public static String getFooterTextColor(SettingsScreen a) { return a.footerTextColor; }
    public static void setFooterTextSize(SettingsScreen a, int v) { a.footerTextSize = v; }
    public static int getFooterTextSize(SettingsScreen a) { return a.footerTextSize; }
    public static void setFooterTextStyle(SettingsScreen a, int v) { a.footerTextStyle = v; }
    public static int getFooterTextStyle(SettingsScreen a) { return a.footerTextStyle; }
    public static void setStatusBarBackgroundColor(SettingsScreen a, String v) { a.statusBarBackgroundColor = v; }
    public static String getStatusBarBackgroundColor(SettingsScreen a) { return a.statusBarBackgroundColor; }
    /**
     * Submit button accessors, one field each, mirror the cancel and other button sets below.
     */
    public static void setSubmitButtonBackgroundColor(SettingsScreen a, String v) { a.submitButtonBackgroundColor = v; }
    public static String getSubmitButtonBackgroundColor(SettingsScreen a) { return a.submitButtonBackgroundColor; }
    public static void setSubmitButtonTextColor(SettingsScreen a, String v) { a.submitButtonTextColor = v; }
    public static String getSubmitButtonTextColor(SettingsScreen a) { return a.submitButtonTextColor; }
    public static void setSubmitButtonTextSize(SettingsScreen a, int v) { a.submitButtonTextSize = v; }
    public static int getSubmitButtonTextSize(SettingsScreen a) { return a.submitButtonTextSize; }
    public static void setSubmitButtonTextStyle(SettingsScreen a, int v) { a.submitButtonTextStyle = v; }
    public static int getSubmitButtonTextStyle(SettingsScreen a) { return a.submitButtonTextStyle; }
    /**
     * Radius is stored unchanged; 0 stays the value until this is called.
     */
    public static void setSubmitButtonCornerRadius(SettingsScreen a, int v) { a.submitButtonCornerRadius = v; }
    public static int getSubmitButtonCornerRadius(SettingsScreen a) { return a.submitButtonCornerRadius; }
    public static void setCancelButtonBackgroundColor(SettingsScreen a, String v) { a.cancelButtonBackgroundColor = v; }
    public static String getCancelButtonBackgroundColor(SettingsScreen a) { return a.cancelButtonBackgroundColor; }
    public static void setCancelButtonTextColor(SettingsScreen a, String v) { a.cancelButtonTextColor = v; }
    public static String getCancelButtonTextColor(SettingsScreen a) { return a.cancelButtonTextColor; }
    public static void setCancelButtonTextSize(SettingsScreen a, int v) { a.cancelButtonTextSize = v; }
    public static int getCancelButtonTextSize(SettingsScreen a) { return a.cancelButtonTextSize; }
    public static void setCancelButtonTextStyle(SettingsScreen a, int v) { a.cancelButtonTextStyle = v; }
    public static int getCancelButtonTextStyle(SettingsScreen a) { return a.cancelButtonTextStyle; }
    /**
     * Same behaviour as the submit radius pair, on the cancel field.
     */
    public static void setCancelButtonCornerRadius(SettingsScreen a, int v) { a.cancelButtonCornerRadius = v; }
    public static int getCancelButtonCornerRadius(SettingsScreen a) { return a.cancelButtonCornerRadius; }
    public static void setOtherButtonBackgroundColor(SettingsScreen a, String v) { a.otherButtonBackgroundColor = v; }
    public static String getOtherButtonBackgroundColor(SettingsScreen a) { return a.otherButtonBackgroundColor; }
    public static void setOtherButtonTextColor(SettingsScreen a, String v) { a.otherButtonTextColor = v; }
    public static String getOtherButtonTextColor(SettingsScreen a) { return a.otherButtonTextColor; }
    public static void setOtherButtonTextSize(SettingsScreen a, int v) { a.otherButtonTextSize = v; }
    public static int getOtherButtonTextSize(SettingsScreen a) { return a.otherButtonTextSize; }
    public static void setOtherButtonTextStyle(SettingsScreen a, int v) { a.otherButtonTextStyle = v; }
    public static int getOtherButtonTextStyle(SettingsScreen a) { return a.otherButtonTextStyle; }
    public static void setOtherButtonCornerRadius(SettingsScreen a, int v) { a.otherButtonCornerRadius = v; }
    public static int getOtherButtonCornerRadius(SettingsScreen a) { return a.otherButtonCornerRadius; }
    /**
     * Each user info field is set independently, so a partial update leaves the rest at their old
     * values.
     */
    public static void setUserInfoBackgroundColor(SettingsScreen a, String v) { a.userInfoBackgroundColor = v; }
    public static String getUserInfoBackgroundColor(SettingsScreen a) { return a.userInfoBackgroundColor; }
    public static void setUserInfoHeaderTextColor(SettingsScreen a, String v) { a.userInfoHeaderTextColor = v; }
    public static String getUserInfoHeaderTextColor(SettingsScreen a) { return a.userInfoHeaderTextColor; }
    public static void setUserInfoHeaderTextSize(SettingsScreen a, int v) { a.userInfoHeaderTextSize = v; }
    public static int getUserInfoHeaderTextSize(SettingsScreen a) { return a.userInfoHeaderTextSize; }
    public static void setUserInfoHeaderTextStyle(SettingsScreen a, int v) { a.userInfoHeaderTextStyle = v; }
    public static int getUserInfoHeaderTextStyle(SettingsScreen a) { return a.userInfoHeaderTextStyle; }
    public static void setUserInfoBodyTextColor(SettingsScreen a, String v) { a.userInfoBodyTextColor = v; }
    public static String getUserInfoBodyTextColor(SettingsScreen a) { return a.userInfoBodyTextColor; }
    public static void setUserInfoBodyTextSize(SettingsScreen a, int v) { a.userInfoBodyTextSize = v; }
    public static int getUserInfoBodyTextSize(SettingsScreen a) { return a.userInfoBodyTextSize; }
    public static void setUserInfoBodyTextStyle(SettingsScreen a, int v) { a.userInfoBodyTextStyle = v; }
    public static int getUserInfoBodyTextStyle(SettingsScreen a) { return a.userInfoBodyTextStyle; }
    /**
     * Notification accessors touch only the notification group fields.
     */
    public static void setNotificationBackgroundColor(SettingsScreen a, String v) { a.notificationBackgroundColor = v; }
    public static String getNotificationBackgroundColor(SettingsScreen a) { return a.notificationBackgroundColor; }
    public static void setNotificationTextColor(SettingsScreen a, String v) { a.notificationTextColor = v; }
    public static String getNotificationTextColor(SettingsScreen a) { return a.notificationTextColor; }
    public static void setNotificationTextSize(SettingsScreen a, int v) { a.notificationTextSize = v; }
    public static int getNotificationTextSize(SettingsScreen a) { return a.notificationTextSize; }
    public static void setNotificationTextStyle(SettingsScreen a, int v) { a.notificationTextStyle = v; }
    public static int getNotificationTextStyle(SettingsScreen a) { return a.notificationTextStyle; }
    public static void setMenuBackgroundColor(SettingsScreen a, String v) { a.menuBackgroundColor = v; }
    public static String getMenuBackgroundColor(SettingsScreen a) { return a.menuBackgroundColor; }
    public static void setMenuTextColor(SettingsScreen a, String v) { a.menuTextColor = v; }
    public static String getMenuTextColor(SettingsScreen a) { return a.menuTextColor; }
    public static void setMenuTextSize(SettingsScreen a, int v) { a.menuTextSize = v; }
    public static int getMenuTextSize(SettingsScreen a) { return a.menuTextSize; }
    public static void setMenuTextStyle(SettingsScreen a, int v) { a.menuTextStyle = v; }
    public static int getMenuTextStyle(SettingsScreen a) { return a.menuTextStyle; }
    /**
     * The normal and active colours are separate fields, so setting one never changes the other.
     */
    public static void setTextBoxNormalColor(SettingsScreen a, String v) { a.textBoxNormalColor = v; }
    public static String getTextBoxNormalColor(SettingsScreen a) { return a.textBoxNormalColor; }
    public static void setTextBoxActiveColor(SettingsScreen a, String v) { a.textBoxActiveColor = v; }
    public static String getTextBoxActiveColor(SettingsScreen a) { return a.textBoxActiveColor; }
    public static void setCheckBoxNormalColor(SettingsScreen a, String v) { a.checkBoxNormalColor = v; }
    public static String getCheckBoxNormalColor(SettingsScreen a) { return a.checkBoxNormalColor; }
    public static void setCheckBoxActiveColor(SettingsScreen a, String v) { a.checkBoxActiveColor = v; }
    public static String getCheckBoxActiveColor(SettingsScreen a) { return a.checkBoxActiveColor; }
    public static void setProgressBarColor(SettingsScreen a, String v) { a.progressBarColor = v; }
    public static String getProgressBarColor(SettingsScreen a) { return a.progressBarColor; }
    public static void setTextBoxTextColor(SettingsScreen a, String v) { a.textBoxTextColor = v; }
    public static String getTextBoxTextColor(SettingsScreen a) { return a.textBoxTextColor; }
    public static void setTextBoxTextSize(SettingsScreen a, int v) { a.textBoxTextSize = v; }
    public static int getTextBoxTextSize(SettingsScreen a) { return a.textBoxTextSize; }
    public static void setTextBoxTextStyle(SettingsScreen a, int v) { a.textBoxTextStyle = v; }
    public static int getTextBoxTextStyle(SettingsScreen a) { return a.textBoxTextStyle; }
    /**
     * Text box radius is separate from the button radii.
     */
    public static void setTextBoxCornerRadius(SettingsScreen a, int v) { a.textBoxCornerRadius = v; }
    public static int getTextBoxCornerRadius(SettingsScreen a) { return a.textBoxCornerRadius; }
    public static void setLabelTextColor(SettingsScreen a, String v) { a.labelTextColor = v; }
    public static String getLabelTextColor(SettingsScreen a) { return a.labelTextColor; }
    public static void setLabelTextSize(SettingsScreen a, int v) { a.labelTextSize = v; }
    public static int getLabelTextSize(SettingsScreen a) { return a.labelTextSize; }
    public static void setLabelTextStyle(SettingsScreen a, int v) { a.labelTextStyle = v; }
    public static int getLabelTextStyle(SettingsScreen a) { return a.labelTextStyle; }
    public static void setCheckBoxTextColor(SettingsScreen a, String v) { a.checkBoxTextColor = v; }
    public static String getCheckBoxTextColor(SettingsScreen a) { return a.checkBoxTextColor; }
    public static void setCheckBoxTextSize(SettingsScreen a, int v) { a.checkBoxTextSize = v; }
    public static int getCheckBoxTextSize(SettingsScreen a) { return a.checkBoxTextSize; }
    public static void setCheckBoxTextStyle(SettingsScreen a, int v) { a.checkBoxTextStyle = v; }
    public static int getCheckBoxTextStyle(SettingsScreen a) { return a.checkBoxTextStyle; }
    /**
     * Header, body and link accessors follow the same one-field pattern as the label set.
     */
    public static void setHeaderTextColor(SettingsScreen a, String v) { a.headerTextColor = v; }
    public static String getHeaderTextColor(SettingsScreen a) { return a.headerTextColor; }
    public static void setHeaderTextSize(SettingsScreen a, int v) { a.headerTextSize = v; }
    public static int getHeaderTextSize(SettingsScreen a) { return a.headerTextSize; }
    public static void setHeaderTextStyle(SettingsScreen a, int v) { a.headerTextStyle = v; }
    public static int getHeaderTextStyle(SettingsScreen a) { return a.headerTextStyle; }
    public static void setBodyTextColor(SettingsScreen a, String v) { a.bodyTextColor = v; }
    public static String getBodyTextColor(SettingsScreen a) { return a.bodyTextColor; }
    public static void setBodyTextSize(SettingsScreen a, int v) { a.bodyTextSize = v; }
    public static int getBodyTextSize(SettingsScreen a) { return a.bodyTextSize; }
    public static void setBodyTextStyle(SettingsScreen a, int v) { a.bodyTextStyle = v; }
    public static int getBodyTextStyle(SettingsScreen a) { return a.bodyTextStyle; }
    public static void setLinkTextColor(SettingsScreen a, String v) { a.linkTextColor = v; }
    public static String getLinkTextColor(SettingsScreen a) { return a.linkTextColor; }
    public static void setLinkTextSize(SettingsScreen a, int v) { a.linkTextSize = v; }
    public static int getLinkTextSize(SettingsScreen a) { return a.linkTextSize; }
    public static void setLinkTextStyle(SettingsScreen a, int v) { a.linkTextStyle = v; }
    public static int getLinkTextStyle(SettingsScreen a) { return a.linkTextStyle; }
    /**
     * Background and text setters for each state are independent; setting only the background
     * leaves the text colour at "".
     */
    public static void setSuccessBackgroundColor(SettingsScreen a, String v) { a.successBackgroundColor = v; }
    public static String getSuccessBackgroundColor(SettingsScreen a) { return a.successBackgroundColor; }
    public static void setSuccessTextColor(SettingsScreen a, String v) { a.successTextColor = v; }
    public static String getSuccessTextColor(SettingsScreen a) { return a.successTextColor; }
    public static void setFailureBackgroundColor(SettingsScreen a, String v) { a.failureBackgroundColor = v; }
    public static String getFailureBackgroundColor(SettingsScreen a) { return a.failureBackgroundColor; }
    public static void setFailureTextColor(SettingsScreen a, String v) { a.failureTextColor = v; }
    public static String getFailureTextColor(SettingsScreen a) { return a.failureTextColor; }
    public static void setSuspenseBackgroundColor(SettingsScreen a, String v) { a.suspenseBackgroundColor = v; }
    public static String getSuspenseBackgroundColor(SettingsScreen a) { return a.suspenseBackgroundColor; }
    public static void setSuspenseTextColor(SettingsScreen a, String v) { a.suspenseTextColor = v; }
    public static String getSuspenseTextColor(SettingsScreen a) { return a.suspenseTextColor; }
    /**
     * Refund pair accessors, the same pattern as the other states.
     */
    public static void setRefundBackgroundColor(SettingsScreen a, String v) { a.refundBackgroundColor = v; }
    public static String getRefundBackgroundColor(SettingsScreen a) { return a.refundBackgroundColor; }
    public static void setRefundTextColor(SettingsScreen a, String v) { a.refundTextColor = v; }
    public static String getRefundTextColor(SettingsScreen a) { return a.refundTextColor; }
    public static void setPendingBackgroundColor(SettingsScreen a, String v) { a.pendingBackgroundColor = v; }
    public static String getPendingBackgroundColor(SettingsScreen a) { return a.pendingBackgroundColor; }
    public static void setPendingTextColor(SettingsScreen a, String v) { a.pendingTextColor = v; }
    public static String getPendingTextColor(SettingsScreen a) { return a.pendingTextColor; }
    public static void setCreditBackgroundColor(SettingsScreen a, String v) { a.creditBackgroundColor = v; }
    public static String getCreditBackgroundColor(SettingsScreen a) { return a.creditBackgroundColor; }
    public static void setCreditTextColor(SettingsScreen a, String v) { a.creditTextColor = v; }
    public static String getCreditTextColor(SettingsScreen a) { return a.creditTextColor; }
    public static void setDebitBackgroundColor(SettingsScreen a, String v) { a.debitBackgroundColor = v; }
    public static String getDebitBackgroundColor(SettingsScreen a) { return a.debitBackgroundColor; }
    public static void setDebitTextColor(SettingsScreen a, String v) { a.debitTextColor = v; }
    public static String getDebitTextColor(SettingsScreen a) { return a.debitTextColor; }
    /**
     * Balance colour accessors, one field each.
     */
    public static void setNormalBalanceBackgroundColor(SettingsScreen a, String v) { a.normalBalanceBackgroundColor = v; }
    public static String getNormalBalanceBackgroundColor(SettingsScreen a) { return a.normalBalanceBackgroundColor; }
    public static void setNormalBalanceTextColor(SettingsScreen a, String v) { a.normalBalanceTextColor = v; }
    public static String getNormalBalanceTextColor(SettingsScreen a) { return a.normalBalanceTextColor; }
    public static void setDmrBalanceBackgroundColor(SettingsScreen a, String v) { a.dmrBalanceBackgroundColor = v; }
    public static String getDmrBalanceBackgroundColor(SettingsScreen a) { return a.dmrBalanceBackgroundColor; }
    public static void setDmrBalanceTextColor(SettingsScreen a, String v) { a.dmrBalanceTextColor = v; }
    public static String getDmrBalanceTextColor(SettingsScreen a) { return a.dmrBalanceTextColor; }
    /**
     * Report colours are two separate fields with separate accessors.
     */
    public static void setReportBackgroundColor(SettingsScreen a, String v) { a.reportBackgroundColor = v; }
    public static String getReportBackgroundColor(SettingsScreen a) { return a.reportBackgroundColor; }
    public static void setReportActionBackgroundColor(SettingsScreen a, String v) { a.reportActionBackgroundColor = v; }
    public static String getReportActionBackgroundColor(SettingsScreen a) { return a.reportActionBackgroundColor; }
    /**
     * Stores any int, including 0 and negatives.
     */
    public static void setSliderHeight(SettingsScreen a, int v) { a.sliderHeight = v; }
    public static int getSliderHeight(SettingsScreen a) { return a.sliderHeight; }
    /**
     * Topic stored exactly as passed, including surrounding spaces.
     */
    public static void setNotificationTopic(SettingsScreen a, String v) { a.notificationTopic = v; }
    public static String getNotificationTopic(SettingsScreen a) { return a.notificationTopic; }
    public static void setNotificationIconUrl(SettingsScreen a, String v) { a.notificationIconUrl = v; }
    public static String getNotificationIconUrl(SettingsScreen a) { return a.notificationIconUrl; }
    /**
     * The number is stored as text, so no numeric conversion can drop a leading zero.
     */
    public static void setWhatsAppNumber(SettingsScreen a, String v) { a.whatsAppNumber = v; }
    public static String getWhatsAppNumber(SettingsScreen a) { return a.whatsAppNumber; }
    /**
     * Icon URL setters store the string only; nothing is loaded here.
     */
    public static void setWhatsAppIconUrl(SettingsScreen a, String v) { a.whatsAppIconUrl = v; }
    public static String getWhatsAppIconUrl(SettingsScreen a) { return a.whatsAppIconUrl; }
    public static void setContactIconUrl(SettingsScreen a, String v) { a.contactIconUrl = v; }
    public static String getContactIconUrl(SettingsScreen a) { return a.contactIconUrl; }
    public static void setRefreshIconUrl(SettingsScreen a, String v) { a.refreshIconUrl = v; }
    public static String getRefreshIconUrl(SettingsScreen a) { return a.refreshIconUrl; }
    public static void setUpiIconUrl(SettingsScreen a, String v) { a.upiIconUrl = v; }
    public static String getUpiIconUrl(SettingsScreen a) { return a.upiIconUrl; }
    public static void setPhoneBookIconUrl(SettingsScreen a, String v) { a.phoneBookIconUrl = v; }
    public static String getPhoneBookIconUrl(SettingsScreen a) { return a.phoneBookIconUrl; }
    public static void setDthCustomerInfoIconUrl(SettingsScreen a, String v) { a.dthCustomerInfoIconUrl = v; }
    public static String getDthCustomerInfoIconUrl(SettingsScreen a) { return a.dthCustomerInfoIconUrl; }
    public static void setPlanIconUrl(SettingsScreen a, String v) { a.planIconUrl = v; }
    public static String getPlanIconUrl(SettingsScreen a) { return a.planIconUrl; }
    public static void setBillIconUrl(SettingsScreen a, String v) { a.billIconUrl = v; }
    public static String getBillIconUrl(SettingsScreen a) { return a.billIconUrl; }
    public static void setFilterIconUrl(SettingsScreen a, String v) { a.filterIconUrl = v; }
    public static String getFilterIconUrl(SettingsScreen a) { return a.filterIconUrl; }
    public static void setCalendarIconUrl(SettingsScreen a, String v) { a.calendarIconUrl = v; }
    public static String getCalendarIconUrl(SettingsScreen a) { return a.calendarIconUrl; }
    public static void setUserSearchIconUrl(SettingsScreen a, String v) { a.userSearchIconUrl = v; }
    public static String getUserSearchIconUrl(SettingsScreen a) { return a.userSearchIconUrl; }
    public static void setHomeIconUrl(SettingsScreen a, String v) { a.homeIconUrl = v; }
    public static String getHomeIconUrl(SettingsScreen a) { return a.homeIconUrl; }
    public static void setCompliantIconUrl(SettingsScreen a, String v) { a.compliantIconUrl = v; }
    public static String getCompliantIconUrl(SettingsScreen a) { return a.compliantIconUrl; }
    public static void setExpandIconUrl(SettingsScreen a, String v) { a.expandIconUrl = v; }
    public static String getExpandIconUrl(SettingsScreen a) { return a.expandIconUrl; }
    /**
     * The value set here is what the sales order rows later load as their share icon.
     */
    public static void setShareIconUrl(SettingsScreen a, String v) { a.shareIconUrl = v; }
    public static String getShareIconUrl(SettingsScreen a) { return a.shareIconUrl; }
    public static void setAddIconUrl(SettingsScreen a, String v) { a.addIconUrl = v; }
    public static String getAddIconUrl(SettingsScreen a) { return a.addIconUrl; }
    public static void setEditIconUrl(SettingsScreen a, String v) { a.editIconUrl = v; }
    public static String getEditIconUrl(SettingsScreen a) { return a.editIconUrl; }
    public static void setDeleteIconUrl(SettingsScreen a, String v) { a.deleteIconUrl = v; }
    public static String getDeleteIconUrl(SettingsScreen a) { return a.deleteIconUrl; }
    public static void setCloseIconUrl(SettingsScreen a, String v) { a.closeIconUrl = v; }
    public static String getCloseIconUrl(SettingsScreen a) { return a.closeIconUrl; }
    public static void setCancelIconUrl(SettingsScreen a, String v) { a.cancelIconUrl = v; }
    public static String getCancelIconUrl(SettingsScreen a) { return a.cancelIconUrl; }
    public static void setNavigationIconUrl(SettingsScreen a, String v) { a.navigationIconUrl = v; }
    public static String getNavigationIconUrl(SettingsScreen a) { return a.navigationIconUrl; }
    /**
     * Last accessor pair; each setter here changes exactly one field.
     */
    public static void setCollapseIconUrl(SettingsScreen a, String v) { a.collapseIconUrl = v; }
    public static String getCollapseIconUrl(SettingsScreen a) { return a.collapseIconUrl; }
}

/*
 * Holds the app's styling and branding values in one object: colour strings, text sizes and
 * styles, corner radii, image and icon URLs, and a few other settings. It does no work of its own.
 * The constructor copies each argument into the field of the same name, and every field stays
 * public and writable afterwards. In this document AddBalanceRequestActivity gets one from
 * WalletFrame.settings and passes it to each styling helper, dialog and row holder, so one
 * instance styles a whole screen.
 */
package com.cloud.fastpe;

/**
 * The one row of cloudappsetting_table (id 1): the app's look as the server sends it. Fields are in
 * column order; the constructor takes them in the same order.
 */
public final class AppSettings {
    /**
     * A plain int with no check; whatever value is passed in is kept.
     */
    public int id;
    public String appName;
    public String themesName;
    public String appLink;
    public String logoUrl;
    /**
     * Each page kind has both an image URL string and a colour string. Both can be set at once,
     * and nothing here decides which one is used.
     */
    public String backgroundImageUrl;
    public String backgroundColor;
    public String dashboardPageBackgroundImageUrl;
    public String dashboardPageBackgroundColor;
    public String otherPageBackgroundImageUrl;
    public String otherPageBackgroundColor;
    /**
     * The title-bar group shows the pattern most groups follow: colour strings, then a text size
     * and a text style as ints. The ints are stored as given, with no conversion or bounds, so a
     * size of 0 or a negative style is kept.
     */
    public String titleBarBackgroundColor;
    public String titleBarTextColor;
    public int titleBarTextSize;
    public int titleBarTextStyle;
    public String footerBackgroundColor;
    public String footerTextColor;
    public int footerTextSize;
    public int footerTextStyle;
    public String statusBarBackgroundColor;
    /**
     * Buttons add a fifth value, an int corner radius. Submit, cancel and other buttons each carry
     * the same five fields in the same order, so their constructor parameters line up group by
     * group.
     */
    public String submitButtonBackgroundColor;
    public String submitButtonTextColor;
    public int submitButtonTextSize;
    public int submitButtonTextStyle;
    public int submitButtonCornerRadius;
    public String cancelButtonBackgroundColor;
    public String cancelButtonTextColor;
    public int cancelButtonTextSize;
    public int cancelButtonTextStyle;
    public int cancelButtonCornerRadius;
    public String otherButtonBackgroundColor;
    public String otherButtonTextColor;
    public int otherButtonTextSize;
    public int otherButtonTextStyle;
    public int otherButtonCornerRadius;
    /**
     * One shared background colour comes first, then separate header and body text, each with its
     * own colour, size and style.
     */
    public String userInfoBackgroundColor;
    public String userInfoHeaderTextColor;
    public int userInfoHeaderTextSize;
    public int userInfoHeaderTextStyle;
    public String userInfoBodyTextColor;
    public int userInfoBodyTextSize;
    public int userInfoBodyTextStyle;
    public String notificationBackgroundColor;
    public String notificationTextColor;
    public int notificationTextSize;
    public int notificationTextStyle;
    public String menuBackgroundColor;
    public String menuTextColor;
    public int menuTextSize;
    public int menuTextStyle;
    /**
     * Text boxes and check boxes have normal and active colour strings here. Their text colour,
     * size and style come further down, beside the label values.
     */
    public String textBoxNormalColor;
    public String textBoxActiveColor;
    public String checkBoxNormalColor;
    public String checkBoxActiveColor;
    public String progressBarColor;
    public String textBoxTextColor;
    public int textBoxTextSize;
    public int textBoxTextStyle;
    public int textBoxCornerRadius;
    public String labelTextColor;
    public int labelTextSize;
    public int labelTextStyle;
    public String checkBoxTextColor;
    public int checkBoxTextSize;
    public int checkBoxTextStyle;
    public String headerTextColor;
    public int headerTextSize;
    public int headerTextStyle;
    public String bodyTextColor;
    public int bodyTextSize;
    public int bodyTextStyle;
    public String linkTextColor;
    public int linkTextSize;
    public int linkTextStyle;
    /**
     * Background and text strings come in pairs from here on, one pair per name. Each pair is two
     * adjacent String parameters, so swapping the two inside a pair still compiles.
     */
    public String successBackgroundColor;
    public String successTextColor;
    public String failureBackgroundColor;
    public String failureTextColor;
    public String suspenseBackgroundColor;
    public String suspenseTextColor;
    public String refundBackgroundColor;
    public String refundTextColor;
    public String pendingBackgroundColor;
    public String pendingTextColor;
    public String creditBackgroundColor;
    public String creditTextColor;
    public String debitBackgroundColor;
    public String debitTextColor;
    public String normalBalanceBackgroundColor;
    public String normalBalanceTextColor;
    public String dmrBalanceBackgroundColor;
    public String dmrBalanceTextColor;
    public String reportBackgroundColor;
    public String reportActionBackgroundColor;
    /**
     * The only int between the report colours and the notification strings. Its position in the
     * constructor must match this place in the field order.
     */
    public int sliderHeight;
    public String notificationTopic;
    public String notificationIconUrl;
    /**
     * Held as a String, so characters such as a leading plus sign or zeros are kept exactly as
     * passed.
     */
    public String whatsAppNumber;
    public String whatsAppIconUrl;
    /**
     * The icon fields from here to the end are URL strings only. Nothing in this class fetches or
     * checks them, so an empty or null value is stored unchanged.
     */
    public String contactIconUrl;
    public String refreshIconUrl;
    public String upiIconUrl;
    public String phoneBookIconUrl;
    public String dthCustomerInfoIconUrl;
    public String planIconUrl;
    public String billIconUrl;
    public String filterIconUrl;
    public String calendarIconUrl;
    public String userSearchIconUrl;
    public String homeIconUrl;
    public String compliantIconUrl;
    public String expandIconUrl;
    public String shareIconUrl;
    public String addIconUrl;
    public String editIconUrl;
    public String deleteIconUrl;
    public String closeIconUrl;
    public String cancelIconUrl;
    public String navigationIconUrl;
    public String collapseIconUrl;

    /**
     * Takes every field as a positional argument in field order, with no overloads and no
     * defaults, so a caller must supply all values at once. Many neighbouring parameters share a
     * type; titleBarBackgroundColor and titleBarTextColor are both String. The compiler therefore
     * cannot catch two of them swapped, and the values would simply land in the wrong fields.
     */
    public AppSettings(
            int id, String appName, String themesName, String appLink, String logoUrl,
            String backgroundImageUrl, String backgroundColor,
            String dashboardPageBackgroundImageUrl, String dashboardPageBackgroundColor,
            String otherPageBackgroundImageUrl, String otherPageBackgroundColor,
            String titleBarBackgroundColor, String titleBarTextColor, int titleBarTextSize,
            int titleBarTextStyle, String footerBackgroundColor, String footerTextColor,
            int footerTextSize, int footerTextStyle, String statusBarBackgroundColor,
            String submitButtonBackgroundColor, String submitButtonTextColor,
            int submitButtonTextSize, int submitButtonTextStyle, int submitButtonCornerRadius,
            String cancelButtonBackgroundColor, String cancelButtonTextColor,
            int cancelButtonTextSize, int cancelButtonTextStyle, int cancelButtonCornerRadius,
            String otherButtonBackgroundColor, String otherButtonTextColor, int otherButtonTextSize,
            int otherButtonTextStyle, int otherButtonCornerRadius, String userInfoBackgroundColor,
            String userInfoHeaderTextColor, int userInfoHeaderTextSize, int userInfoHeaderTextStyle,
            String userInfoBodyTextColor, int userInfoBodyTextSize, int userInfoBodyTextStyle,
            String notificationBackgroundColor, String notificationTextColor,
            int notificationTextSize, int notificationTextStyle, String menuBackgroundColor,
            String menuTextColor, int menuTextSize, int menuTextStyle, String textBoxNormalColor,
            String textBoxActiveColor, String checkBoxNormalColor, String checkBoxActiveColor,
            String progressBarColor, String textBoxTextColor, int textBoxTextSize,
            int textBoxTextStyle, int textBoxCornerRadius, String labelTextColor, int labelTextSize,
            int labelTextStyle, String checkBoxTextColor, int checkBoxTextSize,
            int checkBoxTextStyle, String headerTextColor, int headerTextSize, int headerTextStyle,
            String bodyTextColor, int bodyTextSize, int bodyTextStyle, String linkTextColor,
            int linkTextSize, int linkTextStyle, String successBackgroundColor,
            String successTextColor, String failureBackgroundColor, String failureTextColor,
            String suspenseBackgroundColor, String suspenseTextColor, String refundBackgroundColor,
            String refundTextColor, String pendingBackgroundColor, String pendingTextColor,
            String creditBackgroundColor, String creditTextColor, String debitBackgroundColor,
            String debitTextColor, String normalBalanceBackgroundColor,
            String normalBalanceTextColor, String dmrBalanceBackgroundColor,
            String dmrBalanceTextColor, String reportBackgroundColor,
            String reportActionBackgroundColor, int sliderHeight, String notificationTopic,
            String notificationIconUrl, String whatsAppNumber, String whatsAppIconUrl,
            String contactIconUrl, String refreshIconUrl, String upiIconUrl, String phoneBookIconUrl,
            String dthCustomerInfoIconUrl, String planIconUrl, String billIconUrl,
            String filterIconUrl, String calendarIconUrl, String userSearchIconUrl,
            String homeIconUrl, String compliantIconUrl, String expandIconUrl, String shareIconUrl,
            String addIconUrl, String editIconUrl, String deleteIconUrl, String closeIconUrl,
            String cancelIconUrl, String navigationIconUrl, String collapseIconUrl) {
        // Each parameter shadows the field of the same name, so the this. prefix is required.
        // Without it, id = id would assign the parameter to itself and leave the field at 0, and a
        // String field would stay null.
        this.id = id;
        this.appName = appName;
        this.themesName = themesName;
        this.appLink = appLink;
        this.logoUrl = logoUrl;
        this.backgroundImageUrl = backgroundImageUrl;
        this.backgroundColor = backgroundColor;
        this.dashboardPageBackgroundImageUrl = dashboardPageBackgroundImageUrl;
        this.dashboardPageBackgroundColor = dashboardPageBackgroundColor;
        this.otherPageBackgroundImageUrl = otherPageBackgroundImageUrl;
        this.otherPageBackgroundColor = otherPageBackgroundColor;
        this.titleBarBackgroundColor = titleBarBackgroundColor;
        this.titleBarTextColor = titleBarTextColor;
        this.titleBarTextSize = titleBarTextSize;
        this.titleBarTextStyle = titleBarTextStyle;
        this.footerBackgroundColor = footerBackgroundColor;
        this.footerTextColor = footerTextColor;
        this.footerTextSize = footerTextSize;
        this.footerTextStyle = footerTextStyle;
        this.statusBarBackgroundColor = statusBarBackgroundColor;
        this.submitButtonBackgroundColor = submitButtonBackgroundColor;
        this.submitButtonTextColor = submitButtonTextColor;
        this.submitButtonTextSize = submitButtonTextSize;
        this.submitButtonTextStyle = submitButtonTextStyle;
        this.submitButtonCornerRadius = submitButtonCornerRadius;
        this.cancelButtonBackgroundColor = cancelButtonBackgroundColor;
        this.cancelButtonTextColor = cancelButtonTextColor;
        this.cancelButtonTextSize = cancelButtonTextSize;
        this.cancelButtonTextStyle = cancelButtonTextStyle;
        this.cancelButtonCornerRadius = cancelButtonCornerRadius;
        this.otherButtonBackgroundColor = otherButtonBackgroundColor;
        this.otherButtonTextColor = otherButtonTextColor;
        this.otherButtonTextSize = otherButtonTextSize;
        this.otherButtonTextStyle = otherButtonTextStyle;
        this.otherButtonCornerRadius = otherButtonCornerRadius;
        this.userInfoBackgroundColor = userInfoBackgroundColor;
        this.userInfoHeaderTextColor = userInfoHeaderTextColor;
        this.userInfoHeaderTextSize = userInfoHeaderTextSize;
        this.userInfoHeaderTextStyle = userInfoHeaderTextStyle;
        this.userInfoBodyTextColor = userInfoBodyTextColor;
        this.userInfoBodyTextSize = userInfoBodyTextSize;
        this.userInfoBodyTextStyle = userInfoBodyTextStyle;
        this.notificationBackgroundColor = notificationBackgroundColor;
        this.notificationTextColor = notificationTextColor;
        this.notificationTextSize = notificationTextSize;
        this.notificationTextStyle = notificationTextStyle;
        this.menuBackgroundColor = menuBackgroundColor;
        this.menuTextColor = menuTextColor;
        this.menuTextSize = menuTextSize;
        this.menuTextStyle = menuTextStyle;
        this.textBoxNormalColor = textBoxNormalColor;
        this.textBoxActiveColor = textBoxActiveColor;
        this.checkBoxNormalColor = checkBoxNormalColor;
        this.checkBoxActiveColor = checkBoxActiveColor;
        this.progressBarColor = progressBarColor;
        this.textBoxTextColor = textBoxTextColor;
        this.textBoxTextSize = textBoxTextSize;
        this.textBoxTextStyle = textBoxTextStyle;
        this.textBoxCornerRadius = textBoxCornerRadius;
        this.labelTextColor = labelTextColor;
        this.labelTextSize = labelTextSize;
        this.labelTextStyle = labelTextStyle;
        this.checkBoxTextColor = checkBoxTextColor;
        this.checkBoxTextSize = checkBoxTextSize;
        this.checkBoxTextStyle = checkBoxTextStyle;
        this.headerTextColor = headerTextColor;
        this.headerTextSize = headerTextSize;
        this.headerTextStyle = headerTextStyle;
        this.bodyTextColor = bodyTextColor;
        this.bodyTextSize = bodyTextSize;
        this.bodyTextStyle = bodyTextStyle;
        this.linkTextColor = linkTextColor;
        this.linkTextSize = linkTextSize;
        this.linkTextStyle = linkTextStyle;
        this.successBackgroundColor = successBackgroundColor;
        this.successTextColor = successTextColor;
        this.failureBackgroundColor = failureBackgroundColor;
        this.failureTextColor = failureTextColor;
        this.suspenseBackgroundColor = suspenseBackgroundColor;
        this.suspenseTextColor = suspenseTextColor;
        this.refundBackgroundColor = refundBackgroundColor;
        this.refundTextColor = refundTextColor;
        this.pendingBackgroundColor = pendingBackgroundColor;
        this.pendingTextColor = pendingTextColor;
        this.creditBackgroundColor = creditBackgroundColor;
        this.creditTextColor = creditTextColor;
        this.debitBackgroundColor = debitBackgroundColor;
        this.debitTextColor = debitTextColor;
        this.normalBalanceBackgroundColor = normalBalanceBackgroundColor;
        this.normalBalanceTextColor = normalBalanceTextColor;
        this.dmrBalanceBackgroundColor = dmrBalanceBackgroundColor;
        this.dmrBalanceTextColor = dmrBalanceTextColor;
        this.reportBackgroundColor = reportBackgroundColor;
        this.reportActionBackgroundColor = reportActionBackgroundColor;
        // Copied like the others; as an int it cannot be null, unlike the String fields around it.
        this.sliderHeight = sliderHeight;
        this.notificationTopic = notificationTopic;
        this.notificationIconUrl = notificationIconUrl;
        this.whatsAppNumber = whatsAppNumber;
        this.whatsAppIconUrl = whatsAppIconUrl;
        this.contactIconUrl = contactIconUrl;
        this.refreshIconUrl = refreshIconUrl;
        this.upiIconUrl = upiIconUrl;
        this.phoneBookIconUrl = phoneBookIconUrl;
        this.dthCustomerInfoIconUrl = dthCustomerInfoIconUrl;
        this.planIconUrl = planIconUrl;
        this.billIconUrl = billIconUrl;
        this.filterIconUrl = filterIconUrl;
        this.calendarIconUrl = calendarIconUrl;
        this.userSearchIconUrl = userSearchIconUrl;
        this.homeIconUrl = homeIconUrl;
        this.compliantIconUrl = compliantIconUrl;
        this.expandIconUrl = expandIconUrl;
        this.shareIconUrl = shareIconUrl;
        this.addIconUrl = addIconUrl;
        this.editIconUrl = editIconUrl;
        this.deleteIconUrl = deleteIconUrl;
        this.closeIconUrl = closeIconUrl;
        this.cancelIconUrl = cancelIconUrl;
        this.navigationIconUrl = navigationIconUrl;
        // Adding a setting needs three matching edits: the field, a parameter at the same position
        // in the list above, and an assignment here. Every caller then has to pass the extra
        // argument in that position.
        this.collapseIconUrl = collapseIconUrl;
    }
}

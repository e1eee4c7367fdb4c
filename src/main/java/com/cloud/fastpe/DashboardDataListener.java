/*
 * Handles the string body of the dashboard data request. It parses the body as JSON and, when both
 * status fields read SUCCESS, it updates the stored user profile, the shared balances, the
 * dashboard views and several locally stored lookup tables, then tells the activity the data is
 * loaded. All activity state, the views and the view models are reached through static accessors
 * on DashboardActivity, and the balances also go into the application object that other screens
 * can read. In REFRESH mode it also copies the theme and icon settings into the activity, saves
 * them as one AppSettings row, preloads their images with Glide and restarts the activity. Errors
 * either show a toast or are swallowed, and the progress bar is hidden at the end whether parsing
 * succeeded or not.
 */
package com.cloud.fastpe;

import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.Glide;

/**
 * Volley calls onResponse once per response with the raw body. Each instance carries the context
 * of one request: the activity it updates, the login id it records and the mode that decides
 * whether theme settings are reapplied.
 */
public final class DashboardDataListener implements Response.Listener<String> {
    /**
     * Target of every update. Its views, view models, timer and theme fields are reached through
     * DashboardActivity's static accessors, and its context field is used for toasts and Glide.
     */
    public final DashboardActivity activity;
    /**
     * Stored into the UserProfile as it was given. The response carries UserID and UserName but no
     * login id, so this value is the only source for that column.
     */
    public final String loginId;
    /**
     * Only the exact string "REFRESH" enables the theme block in onResponse. Any other value, null
     * excepted, skips that block and leaves the activity running without a restart.
     */
    public final String mode;
    /**
     * Set to View.GONE as the last step of onResponse, on the success path and on both error
     * paths.
     */
    public final ProgressBar progressBar;


    /**
     * Only stores the four references. No request is sent and no view is touched until Volley
     * delivers a response.
     */
    public DashboardDataListener(DashboardActivity dashboardActivity, String loginId, String mode, ProgressBar progressBar) {
        this.activity = dashboardActivity;
        this.loginId = loginId;
        this.mode = mode;
        this.progressBar = progressBar;
    }

    /**
     * Work runs in a fixed order: parse and check status, store the balances and the profile,
     * update the views, optionally apply themes and restart, replace each lookup table, cancel the
     * timer, signal the activity. A failure at any step after the status checks leaves the earlier
     * steps in effect, and the outer catch shows "Login Error". Later steps are skipped in that
     * case. Volley delivers on the main thread by default, and the setText and setVisibility calls
     * here depend on that.
     */
    @Override
    public final void onResponse(String response) {
        try {
            // A body that is not a JSON object makes this constructor throw JSONException, so the
            // outer catch shows "Login Error".
            JSONObject json = new JSONObject(response);
            // getString throws when a key is absent, so a response missing any of these three keys
            // goes straight to the outer catch.
            String status = json.getString("Status");
            String statusDescription = json.getString("StatusDescription");
            // The value is discarded, but the call still requires the key to be present, for the
            // reason given for these status reads.
            json.getString("StatusType");
            // A non-SUCCESS status shows "Login Failed". A SUCCESS status with any other
            // StatusDescription falls through with no update and no toast; only the progress bar
            // is hidden.
            if (status.equals("SUCCESS")) {
                if (statusDescription.equals("SUCCESS")) {
                    // All these fields are read as strings. The two balances are parsed to numbers
                    // only when they are formatted for display.
                    String name = json.getString("Name");
                    String userId = json.getString("UserID");
                    String userName = json.getString("UserName");
                    String mPin = json.getString("MPin");
                    String userType = json.getString("UserType");
                    String balance = json.getString("Balance");
                    String dmrBalance = json.getString("DMRBalance");
                    // The cast throws ClassCastException if the application object is not
                    // MyCloudValues, and that exception also ends in the outer catch.
                    MyCloudValues myCloudValues = (MyCloudValues) this.activity.getApplication();
                    // The raw balance strings are stored here, before the views are formatted. A
                    // balance that later fails to parse still leaves these shared values updated.
                    myCloudValues.balance = balance;
                    myCloudValues.dmrBalance = dmrBalance;
                    String notification = json.getString("Notification");
                    // Only loginId comes from this listener's constructor. Every other field is
                    // copied from the response.
                    UserProfile userProfile = new UserProfile(userId, userName, this.loginId, mPin, name, userType, balance, dmrBalance, notification);
                    try {
                        // A failed delete is ignored so that the insert below still runs. In that
                        // case the table may keep older profile rows next to the new one.
                        DashboardActivity.getUserViewModel(this.activity).deleteAll();
                    } catch (Exception unused) {
                    }
                    DashboardActivity.getUserViewModel(this.activity).insert(userProfile);
                    // Shows name and user id as "name (id)". For example, Name "A" and UserID "7"
                    // give "A (7)".
                    DashboardActivity.getUserInfoView(this.activity).setText(name + " (" + userId + ")");
                    // parseDouble throws NumberFormatException on a non-numeric balance, which
                    // leads to the outer catch. The profile and shared balances are already saved
                    // by then. Example: "1500" parses to 1500.0, "%.2f" turns it into "1500.00",
                    // and the view shows "₹1500.00". String.format uses the default locale, so
                    // some locales print a comma as the decimal mark.
                    DashboardActivity.getBalanceView(this.activity).setText("₹" + String.format("%.2f", new Object[]{Double.valueOf(Double.parseDouble(balance))}));
                    // Formatted the same way as the main balance. A bad value here fails after the
                    // main balance view is already updated.
                    DashboardActivity.getDmrBalanceView(this.activity).setText("₹" + String.format("%.2f", new Object[]{Double.valueOf(Double.parseDouble(dmrBalance))}));
                    DashboardActivity.getNotificationView(this.activity).setText(notification);
                    // A TextView scrolls its marquee only while it is selected. This enables
                    // scrolling when the view is set up for marquee text.
                    DashboardActivity.getNotificationView(this.activity).setSelected(true);
                    // Store the new theme settings, then restart the activity to apply them
                    if (this.mode.equals("REFRESH")) {
                        // Any absent or mistyped key inside this block throws, and the inner catch
                        // swallows it. Setters called before the failure stay applied, later ones
                        // are not, nothing is saved and no restart happens. Processing still
                        // continues with the lists below.
                        try {
                            // Each setter copies one response key into an activity field. The
                            // matching getter is read back when the AppSettings row is built
                            // below, so a new setting needs a setter here and an argument there.
                            DashboardActivity.setAppName(this.activity, json.getString("AppName"));
                            DashboardActivity.setThemesName(this.activity, json.getString("ThemesName"));
                            DashboardActivity.setAppLink(this.activity, json.getString("AppLink"));
                            DashboardActivity.setLogoUrl(this.activity, json.getString("LogoURL"));
                            DashboardActivity.setBackgroundImageUrl(this.activity, json.getString("BackgroundImageURL"));
                            DashboardActivity.setBackgroundColor(this.activity, json.getString("BackgroundColor"));
                            DashboardActivity.setDashboardPageBackgroundImageUrl(this.activity, json.getString("DashboardPageBackgroundImageURL"));
                            DashboardActivity.setDashboardPageBackgroundColor(this.activity, json.getString("DashboardPageBackgroundColor"));
                            DashboardActivity.setOtherPageBackgroundImageUrl(this.activity, json.getString("OtherPageBackgroundImageURL"));
                            DashboardActivity.setOtherPageBackgroundColor(this.activity, json.getString("OtherPageBackgroundColor"));
                            DashboardActivity.setTitleBarBackgroundColor(this.activity, json.getString("TitleBarBackgroundColor"));
                            DashboardActivity.setTitleBarTextColor(this.activity, json.getString("TitleBarTextColor"));
                            // Sizes, styles, corner radii and the slider height are read with
                            // getInt. The remaining settings are read as strings.
                            DashboardActivity.setTitleBarTextSize(this.activity, json.getInt("TitleBarTextSize"));
                            DashboardActivity.setTitleBarTextStyle(this.activity, json.getInt("TitleBarTextStyle"));
                            DashboardActivity.setFooterBackgroundColor(this.activity, json.getString("FooterBackgroundColor"));
                            DashboardActivity.setFooterTextColor(this.activity, json.getString("FooterTextColor"));
                            DashboardActivity.setFooterTextSize(this.activity, json.getInt("FooterTextSize"));
                            DashboardActivity.setFooterTextStyle(this.activity, json.getInt("FooterTextStyle"));
                            DashboardActivity.setStatusBarBackgroundColor(this.activity, json.getString("StatusBarBackgroundColor"));
                            DashboardActivity.setSubmitButtonBackgroundColor(this.activity, json.getString("SubmitButtonBackgroundColor"));
                            DashboardActivity.setSubmitButtonTextColor(this.activity, json.getString("SubmitButtonTextColor"));
                            DashboardActivity.setSubmitButtonTextSize(this.activity, json.getInt("SubmitButtonTextSize"));
                            DashboardActivity.setSubmitButtonTextStyle(this.activity, json.getInt("SubmitButtonTextStyle"));
                            DashboardActivity.setSubmitButtonCornerRadius(this.activity, json.getInt("SubmitButtonCornerRadius"));
                            DashboardActivity.setCancelButtonBackgroundColor(this.activity, json.getString("CancelButtonBackgroundColor"));
                            DashboardActivity.setCancelButtonTextColor(this.activity, json.getString("CancelButtonTextColor"));
                            DashboardActivity.setCancelButtonTextSize(this.activity, json.getInt("CancelButtonTextSize"));
                            DashboardActivity.setCancelButtonTextStyle(this.activity, json.getInt("CancelButtonTextStyle"));
                            DashboardActivity.setCancelButtonCornerRadius(this.activity, json.getInt("CancelButtonCornerRadius"));
                            DashboardActivity.setOtherButtonBackgroundColor(this.activity, json.getString("OtherButtonBackgroundColor"));
                            DashboardActivity.setOtherButtonTextColor(this.activity, json.getString("OtherButtonTextColor"));
                            DashboardActivity.setOtherButtonTextSize(this.activity, json.getInt("OtherButtonTextSize"));
                            DashboardActivity.setOtherButtonTextStyle(this.activity, json.getInt("OtherButtonTextStyle"));
                            DashboardActivity.setOtherButtonCornerRadius(this.activity, json.getInt("OtherButtonCornerRadius"));
                            DashboardActivity.setUserInfoBackgroundColor(this.activity, json.getString("UserInfoBackgroundColor"));
                            DashboardActivity.setUserInfoHeaderTextColor(this.activity, json.getString("UserInfoHeaderTextColor"));
                            DashboardActivity.setUserInfoHeaderTextSize(this.activity, json.getInt("UserInfoHeaderTextSize"));
                            DashboardActivity.setUserInfoHeaderTextStyle(this.activity, json.getInt("UserInfoHeaderTextStyle"));
                            DashboardActivity.setUserInfoBodyTextColor(this.activity, json.getString("UserInfoBodyTextColor"));
                            DashboardActivity.setUserInfoBodyTextSize(this.activity, json.getInt("UserInfoBodyTextSize"));
                            DashboardActivity.setUserInfoBodyTextStyle(this.activity, json.getInt("UserInfoBodyTextStyle"));
                            DashboardActivity.setNotificationBackgroundColor(this.activity, json.getString("NotificationBackgroundColor"));
                            DashboardActivity.setNotificationTextColor(this.activity, json.getString("NotificationTextColor"));
                            DashboardActivity.setNotificationTextSize(this.activity, json.getInt("NotificationTextSize"));
                            DashboardActivity.setNotificationTextStyle(this.activity, json.getInt("NotificationTextStyle"));
                            DashboardActivity.setMenuBackgroundColor(this.activity, json.getString("MenuBackgroundColor"));
                            DashboardActivity.setMenuTextColor(this.activity, json.getString("MenuTextColor"));
                            DashboardActivity.setMenuTextSize(this.activity, json.getInt("MenuTextSize"));
                            DashboardActivity.setMenuTextStyle(this.activity, json.getInt("MenuTextStyle"));
                            DashboardActivity.setTextBoxNormalColor(this.activity, json.getString("TextBoxNormalColor"));
                            DashboardActivity.setTextBoxActiveColor(this.activity, json.getString("TextBoxActiveColor"));
                            DashboardActivity.setCheckBoxNormalColor(this.activity, json.getString("CheckBoxNormalColor"));
                            DashboardActivity.setCheckBoxActiveColor(this.activity, json.getString("CheckBoxActiveColor"));
                            DashboardActivity.setProgressBarColor(this.activity, json.getString("ProgressBarColor"));
                            DashboardActivity.setTextBoxTextColor(this.activity, json.getString("TextBoxTextColor"));
                            DashboardActivity.setTextBoxTextSize(this.activity, json.getInt("TextBoxTextSize"));
                            DashboardActivity.setTextBoxTextStyle(this.activity, json.getInt("TextBoxTextStyle"));
                            DashboardActivity.setTextBoxCornerRadius(this.activity, json.getInt("TextBoxCornerRadius"));
                            DashboardActivity.setLabelTextColor(this.activity, json.getString("LabelTextColor"));
                            DashboardActivity.setLabelTextSize(this.activity, json.getInt("LabelTextSize"));
                            DashboardActivity.setLabelTextStyle(this.activity, json.getInt("LabelTextStyle"));
                            DashboardActivity.setCheckBoxTextColor(this.activity, json.getString("CheckBoxTextColor"));
                            DashboardActivity.setCheckBoxTextSize(this.activity, json.getInt("CheckBoxTextSize"));
                            DashboardActivity.setCheckBoxTextStyle(this.activity, json.getInt("CheckBoxTextStyle"));
                            DashboardActivity.setHeaderTextColor(this.activity, json.getString("HeaderTextColor"));
                            DashboardActivity.setHeaderTextSize(this.activity, json.getInt("HeaderTextSize"));
                            DashboardActivity.setHeaderTextStyle(this.activity, json.getInt("HeaderTextStyle"));
                            DashboardActivity.setBodyTextColor(this.activity, json.getString("BodyTextColor"));
                            DashboardActivity.setBodyTextSize(this.activity, json.getInt("BodyTextSize"));
                            DashboardActivity.setBodyTextStyle(this.activity, json.getInt("BodyTextStyle"));
                            DashboardActivity.setLinkTextColor(this.activity, json.getString("LinkTextColor"));
                            DashboardActivity.setLinkTextSize(this.activity, json.getInt("LinkTextSize"));
                            DashboardActivity.setLinkTextStyle(this.activity, json.getInt("LinkTextStyle"));
                            DashboardActivity.setSuccessBackgroundColor(this.activity, json.getString("SuccessBackgroundColor"));
                            DashboardActivity.setSuccessTextColor(this.activity, json.getString("SuccessTextColor"));
                            DashboardActivity.setFailureBackgroundColor(this.activity, json.getString("FailureBackgroundColor"));
                            DashboardActivity.setFailureTextColor(this.activity, json.getString("FailureTextColor"));
                            DashboardActivity.setSuspenseBackgroundColor(this.activity, json.getString("SuspenseBackgroundColor"));
                            DashboardActivity.setSuspenseTextColor(this.activity, json.getString("SuspenseTextColor"));
                            DashboardActivity.setRefundBackgroundColor(this.activity, json.getString("RefundBackgroundColor"));
                            DashboardActivity.setRefundTextColor(this.activity, json.getString("RefundTextColor"));
                            DashboardActivity.setPendingBackgroundColor(this.activity, json.getString("PendingBackgroundColor"));
                            DashboardActivity.setPendingTextColor(this.activity, json.getString("PendingTextColor"));
                            DashboardActivity.setCreditBackgroundColor(this.activity, json.getString("CreditBackgroundColor"));
                            DashboardActivity.setCreditTextColor(this.activity, json.getString("CreditTextColor"));
                            DashboardActivity.setDebitBackgroundColor(this.activity, json.getString("DebitBackgroundColor"));
                            DashboardActivity.setDebitTextColor(this.activity, json.getString("DebitTextColor"));
                            DashboardActivity.setNormalBalanceBackgroundColor(this.activity, json.getString("NormalBalanceBackgroundColor"));
                            DashboardActivity.setNormalBalanceTextColor(this.activity, json.getString("NormalBalanceTextColor"));
                            DashboardActivity.setDmrBalanceBackgroundColor(this.activity, json.getString("DMRBalanceBackgroundColor"));
                            DashboardActivity.setDmrBalanceTextColor(this.activity, json.getString("DMRBalanceTextColor"));
                            DashboardActivity.setReportBackgroundColor(this.activity, json.getString("ReportBackgroundColor"));
                            DashboardActivity.setReportActionBackgroundColor(this.activity, json.getString("ReportActionBackgroundColor"));
                            DashboardActivity.setSliderHeight(this.activity, json.getInt("SliderHeight"));
                            // The settings from here to the end of the setters are the
                            // notification topic, contact number and icon URLs. Every URL setter
                            // below has a matching Glide preload once the row is saved.
                            DashboardActivity.setNotificationTopic(this.activity, json.getString("NotificationTopic"));
                            DashboardActivity.setNotificationIconUrl(this.activity, json.getString("NotificationIconURL"));
                            DashboardActivity.setWhatsAppNumber(this.activity, json.getString("WhatsAppNumber"));
                            DashboardActivity.setWhatsAppIconUrl(this.activity, json.getString("WhatsAppIconURL"));
                            DashboardActivity.setContactIconUrl(this.activity, json.getString("ContactIconURL"));
                            DashboardActivity.setRefreshIconUrl(this.activity, json.getString("RefreshIconURL"));
                            DashboardActivity.setUpiIconUrl(this.activity, json.getString("UPIIconURL"));
                            DashboardActivity.setPhoneBookIconUrl(this.activity, json.getString("PhoneBookIconURL"));
                            DashboardActivity.setDthCustomerInfoIconUrl(this.activity, json.getString("DTHCustomerInfoIconURL"));
                            DashboardActivity.setPlanIconUrl(this.activity, json.getString("PlanIconURL"));
                            DashboardActivity.setBillIconUrl(this.activity, json.getString("BillIconURL"));
                            DashboardActivity.setFilterIconUrl(this.activity, json.getString("FilterIconURL"));
                            DashboardActivity.setCalendarIconUrl(this.activity, json.getString("CalendarIconURL"));
                            DashboardActivity.setUserSearchIconUrl(this.activity, json.getString("UserSearchIconURL"));
                            DashboardActivity.setHomeIconUrl(this.activity, json.getString("HomeIconURL"));
                            DashboardActivity.setCompliantIconUrl(this.activity, json.getString("CompliantIconURL"));
                            DashboardActivity.setExpandIconUrl(this.activity, json.getString("ExpandIconURL"));
                            DashboardActivity.setShareIconUrl(this.activity, json.getString("ShareIconURL"));
                            DashboardActivity.setAddIconUrl(this.activity, json.getString("AddIconURL"));
                            DashboardActivity.setEditIconUrl(this.activity, json.getString("EditIconURL"));
                            DashboardActivity.setDeleteIconUrl(this.activity, json.getString("DeleteIconURL"));
                            DashboardActivity.setCloseIconUrl(this.activity, json.getString("CloseIconURL"));
                            DashboardActivity.setCancelIconUrl(this.activity, json.getString("CancelIconURL"));
                            DashboardActivity.setNavigationIconUrl(this.activity, json.getString("NavigationIconURL"));
                            DashboardActivity.setCollapseIconUrl(this.activity, json.getString("CollapseIconURL"));
                            // Builds the single settings row with id 1. Its values are read back
                            // through the getters just set, so the row holds what the activity now
                            // holds. Arguments are positional and must match the AppSettings
                            // constructor order one for one. Adding or moving a setting means
                            // changing the setter list, this call and the constructor together.
                            AppSettings appSettings = new AppSettings(1, DashboardActivity.getAppName(this.activity), DashboardActivity.getThemesName(this.activity), DashboardActivity.getAppLink(this.activity), DashboardActivity.getLogoUrl(this.activity), DashboardActivity.getBackgroundImageUrl(this.activity), DashboardActivity.getBackgroundColor(this.activity), DashboardActivity.getDashboardPageBackgroundImageUrl(this.activity), DashboardActivity.getDashboardPageBackgroundColor(this.activity), DashboardActivity.getOtherPageBackgroundImageUrl(this.activity), DashboardActivity.getOtherPageBackgroundColor(this.activity), DashboardActivity.getTitleBarBackgroundColor(this.activity), DashboardActivity.getTitleBarTextColor(this.activity), DashboardActivity.getTitleBarTextSize(this.activity), DashboardActivity.getTitleBarTextStyle(this.activity), DashboardActivity.getFooterBackgroundColor(this.activity), DashboardActivity.getFooterTextColor(this.activity), DashboardActivity.getFooterTextSize(this.activity), DashboardActivity.getFooterTextStyle(this.activity), DashboardActivity.getStatusBarBackgroundColor(this.activity), DashboardActivity.getSubmitButtonBackgroundColor(this.activity), DashboardActivity.getSubmitButtonTextColor(this.activity), DashboardActivity.getSubmitButtonTextSize(this.activity), DashboardActivity.getSubmitButtonTextStyle(this.activity), DashboardActivity.getSubmitButtonCornerRadius(this.activity), DashboardActivity.getCancelButtonBackgroundColor(this.activity), DashboardActivity.getCancelButtonTextColor(this.activity), DashboardActivity.getCancelButtonTextSize(this.activity), DashboardActivity.getCancelButtonTextStyle(this.activity), DashboardActivity.getCancelButtonCornerRadius(this.activity), DashboardActivity.getOtherButtonBackgroundColor(this.activity), DashboardActivity.getOtherButtonTextColor(this.activity), DashboardActivity.getOtherButtonTextSize(this.activity), DashboardActivity.getOtherButtonTextStyle(this.activity), DashboardActivity.getOtherButtonCornerRadius(this.activity), DashboardActivity.getUserInfoBackgroundColor(this.activity), DashboardActivity.getUserInfoHeaderTextColor(this.activity), DashboardActivity.getUserInfoHeaderTextSize(this.activity), DashboardActivity.getUserInfoHeaderTextStyle(this.activity), DashboardActivity.getUserInfoBodyTextColor(this.activity), DashboardActivity.getUserInfoBodyTextSize(this.activity), DashboardActivity.getUserInfoBodyTextStyle(this.activity), DashboardActivity.getNotificationBackgroundColor(this.activity), DashboardActivity.getNotificationTextColor(this.activity), DashboardActivity.getNotificationTextSize(this.activity), DashboardActivity.getNotificationTextStyle(this.activity), DashboardActivity.getMenuBackgroundColor(this.activity), DashboardActivity.getMenuTextColor(this.activity), DashboardActivity.getMenuTextSize(this.activity), DashboardActivity.getMenuTextStyle(this.activity), DashboardActivity.getTextBoxNormalColor(this.activity), DashboardActivity.getTextBoxActiveColor(this.activity), DashboardActivity.getCheckBoxNormalColor(this.activity), DashboardActivity.getCheckBoxActiveColor(this.activity), DashboardActivity.getProgressBarColor(this.activity), DashboardActivity.getTextBoxTextColor(this.activity), DashboardActivity.getTextBoxTextSize(this.activity), DashboardActivity.getTextBoxTextStyle(this.activity), DashboardActivity.getTextBoxCornerRadius(this.activity), DashboardActivity.getLabelTextColor(this.activity), DashboardActivity.getLabelTextSize(this.activity), DashboardActivity.getLabelTextStyle(this.activity), DashboardActivity.getCheckBoxTextColor(this.activity), DashboardActivity.getCheckBoxTextSize(this.activity), DashboardActivity.getCheckBoxTextStyle(this.activity), DashboardActivity.getHeaderTextColor(this.activity), DashboardActivity.getHeaderTextSize(this.activity), DashboardActivity.getHeaderTextStyle(this.activity), DashboardActivity.getBodyTextColor(this.activity), DashboardActivity.getBodyTextSize(this.activity), DashboardActivity.getBodyTextStyle(this.activity), DashboardActivity.getLinkTextColor(this.activity), DashboardActivity.getLinkTextSize(this.activity), DashboardActivity.getLinkTextStyle(this.activity), DashboardActivity.getSuccessBackgroundColor(this.activity), DashboardActivity.getSuccessTextColor(this.activity), DashboardActivity.getFailureBackgroundColor(this.activity), DashboardActivity.getFailureTextColor(this.activity), DashboardActivity.getSuspenseBackgroundColor(this.activity), DashboardActivity.getSuspenseTextColor(this.activity), DashboardActivity.getRefundBackgroundColor(this.activity), DashboardActivity.getRefundTextColor(this.activity), DashboardActivity.getPendingBackgroundColor(this.activity), DashboardActivity.getPendingTextColor(this.activity), DashboardActivity.getCreditBackgroundColor(this.activity), DashboardActivity.getCreditTextColor(this.activity), DashboardActivity.getDebitBackgroundColor(this.activity), DashboardActivity.getDebitTextColor(this.activity), DashboardActivity.getNormalBalanceBackgroundColor(this.activity), DashboardActivity.getNormalBalanceTextColor(this.activity), DashboardActivity.getDmrBalanceBackgroundColor(this.activity), DashboardActivity.getDmrBalanceTextColor(this.activity), DashboardActivity.getReportBackgroundColor(this.activity), DashboardActivity.getReportActionBackgroundColor(this.activity), DashboardActivity.getSliderHeight(this.activity), DashboardActivity.getNotificationTopic(this.activity), DashboardActivity.getNotificationIconUrl(this.activity), DashboardActivity.getWhatsAppNumber(this.activity), DashboardActivity.getWhatsAppIconUrl(this.activity), DashboardActivity.getContactIconUrl(this.activity), DashboardActivity.getRefreshIconUrl(this.activity), DashboardActivity.getUpiIconUrl(this.activity), DashboardActivity.getPhoneBookIconUrl(this.activity), DashboardActivity.getDthCustomerInfoIconUrl(this.activity), DashboardActivity.getPlanIconUrl(this.activity), DashboardActivity.getBillIconUrl(this.activity), DashboardActivity.getFilterIconUrl(this.activity), DashboardActivity.getCalendarIconUrl(this.activity), DashboardActivity.getUserSearchIconUrl(this.activity), DashboardActivity.getHomeIconUrl(this.activity), DashboardActivity.getCompliantIconUrl(this.activity), DashboardActivity.getExpandIconUrl(this.activity), DashboardActivity.getShareIconUrl(this.activity), DashboardActivity.getAddIconUrl(this.activity), DashboardActivity.getEditIconUrl(this.activity), DashboardActivity.getDeleteIconUrl(this.activity), DashboardActivity.getCloseIconUrl(this.activity), DashboardActivity.getCancelIconUrl(this.activity), DashboardActivity.getNavigationIconUrl(this.activity), DashboardActivity.getCollapseIconUrl(this.activity));
                            try {
                                // The old settings rows are cleared before the new row is
                                // inserted. A failure here is swallowed so that the insert still
                                // runs.
                                CloudRepository repository = DashboardActivity.getSettingsViewModel(this.activity).repository;
                                new CloudRepository.ClearTableTask(repository.dao).execute(new Void[0]);
                            } catch (Exception unused2) {
                            }
                            // The repository is looked up again because the earlier local only
                            // exists inside the try block above.
                            CloudRepository repository = DashboardActivity.getSettingsViewModel(this.activity).repository;
                            // The insert is issued after the clear so that the table ends up
                            // holding this row.
                            new CloudRepository.InsertTask(repository.dao).execute(new AppSettings[]{appSettings});
                            // Each preload starts fetching one image into Glide's cache without
                            // showing it, so the restarted activity can draw these images from the
                            // cache. Covered are the logo, the three background images and every
                            // icon URL set above.
                            Glide.with(this.activity.context).load(DashboardActivity.getLogoUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getBackgroundImageUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getDashboardPageBackgroundImageUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getOtherPageBackgroundImageUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getNotificationIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getWhatsAppIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getContactIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getRefreshIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getUpiIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getPhoneBookIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getDthCustomerInfoIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getPlanIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getBillIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getFilterIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getCalendarIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getUserSearchIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getHomeIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getCompliantIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getExpandIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getShareIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getAddIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getEditIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getDeleteIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getCloseIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getCancelIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getNavigationIconUrl(this.activity)).preload();
                            Glide.with(this.activity.context).load(DashboardActivity.getCollapseIconUrl(this.activity)).preload();
                            // finish followed by startActivity with the same intent recreates the
                            // dashboard, so it reads the new theme fields. Passing 0, 0 to
                            // overridePendingTransition turns off the close and open animations,
                            // so the restart is not visible as a transition. This method does not
                            // return here: the list processing below still runs after finish.
                            this.activity.finish();
                            this.activity.overridePendingTransition(0, 0);
                            DashboardActivity dashboardActivity = this.activity;
                            dashboardActivity.startActivity(dashboardActivity.getIntent());
                            this.activity.overridePendingTransition(0, 0);
                        } catch (Exception unused3) {
                        }
                    }
                    // Each list below follows the same rule. The table is cleared only when the
                    // response list has entries, and an empty list keeps the rows already stored.
                    // A missing list key throws, so the outer catch skips every later list, the
                    // timer cancel and onDashboardDataLoaded.
                    JSONArray operators = json.getJSONArray("OperatorsList");
                    if (operators.length() > 0) {
                        // This delete is not guarded, unlike the profile delete. If it throws, the
                        // outer catch runs and no operator is inserted.
                        DashboardActivity.getOperatorViewModel(this.activity).deleteAll();
                    }
                    for (int i = 0; i < operators.length(); i++) {
                        JSONObject operator = operators.getJSONObject(i);
                        // A missing or mistyped field in any operator throws after the table was
                        // cleared. The operators inserted before it stay, and later operators and
                        // lists are skipped.
                        int id = operator.getInt("ID");
                        String operatorName = operator.getString("Name");
                        String operatorType = operator.getString("OperatorType");
                        String rechargeType = operator.getString("RechargeType");
                        boolean rcType = operator.getBoolean("RCType");
                        String imageUrl = operator.getString("ImageURL");
                        String inputSetup = operator.getString("InputSetup");
                        OperatorEntity operatorEntity = new OperatorEntity(id, operatorName, operatorType, rechargeType, rcType, imageUrl, inputSetup);
                        DashboardActivity.getOperatorViewModel(this.activity).insert(operatorEntity);
                        // Operator images are preloaded into Glide's cache as each row is
                        // inserted, one request per operator.
                        Glide.with(this.activity.context).load(imageUrl).preload();
                    }
                    JSONArray circles = json.getJSONArray("CirclesList");
                    if (circles.length() > 0) {
                        DashboardActivity.getCircleViewModel(this.activity).deleteAll();
                    }
                    for (int i3 = 0; i3 < circles.length(); i3++) {
                        JSONObject circle = circles.getJSONObject(i3);
                        // The CircleItem constructor takes the name first and the numeric ID
                        // second, the reverse of the order the other entities here use.
                        CircleItem stringIntPair = new CircleItem(circle.getString("Name"), circle.getInt("ID"));
                        DashboardActivity.getCircleViewModel(this.activity).insert(stringIntPair);
                    }
                    JSONArray paymentUsers = json.getJSONArray("PaymentUserList");
                    if (paymentUsers.length() > 0) {
                        DashboardActivity.getPaymentUserViewModel(this.activity).deleteAll();
                    }
                    for (int i4 = 0; i4 < paymentUsers.length(); i4++) {
                        JSONObject paymentUser = paymentUsers.getJSONObject(i4);
                        // Payment users and payment request users below share the same five
                        // fields, but they go to separate view models and so to separate tables.
                        PaymentUserList paymentUserList = new PaymentUserList(paymentUser.getInt("ID"), paymentUser.getString("Name"), paymentUser.getString("UserID"), paymentUser.getString("UserName"), paymentUser.getString("UserType"));
                        DashboardActivity.getPaymentUserViewModel(this.activity).insert(paymentUserList);
                    }
                    JSONArray paymentRequestUsers = json.getJSONArray("PaymentRequestUserList");
                    if (paymentRequestUsers.length() > 0) {
                        DashboardActivity.getPaymentRequestUserViewModel(this.activity).deleteAll();
                    }
                    for (int i5 = 0; i5 < paymentRequestUsers.length(); i5++) {
                        JSONObject requestUser = paymentRequestUsers.getJSONObject(i5);
                        PaymentRequestUser paymentRequestUser = new PaymentRequestUser(requestUser.getInt("ID"), requestUser.getString("Name"), requestUser.getString("UserID"), requestUser.getString("UserName"), requestUser.getString("UserType"));
                        DashboardActivity.getPaymentRequestUserViewModel(this.activity).insert(paymentRequestUser);
                    }
                    JSONArray galleryItems = json.getJSONArray("ImageGalleryList");
                    if (galleryItems.length() > 0) {
                        DashboardActivity.getGalleryViewModel(this.activity).deleteAll();
                    }
                    // This while loop walks the gallery array by index in the same way as the for
                    // loops around it. The counter must still be incremented at the bottom.
                    int i6 = 0;
                    while (i6 < galleryItems.length()) {
                        JSONObject galleryJson = galleryItems.getJSONObject(i6);
                        String galleryImageUrl = galleryJson.getString("ImageURL");
                        // Action and Target are stored as plain strings, without any check here.
                        GalleryItem galleryItem = new GalleryItem(galleryJson.getInt("ID"), galleryJson.getString("Name"), galleryJson.getString("Description"), galleryImageUrl, galleryJson.getString("Action"), galleryJson.getString("Target"));
                        DashboardActivity.getGalleryViewModel(this.activity).insert(galleryItem);
                        // Each gallery image is preloaded into Glide's cache as its row is
                        // inserted.
                        Glide.with(this.activity.context).load(galleryImageUrl).preload();
                        i6++;
                    }
                    JSONArray menuItems = json.getJSONArray("MenuList");
                    if (menuItems.length() > 0) {
                        DashboardActivity.getMenuViewModel(this.activity).deleteAll();
                    }
                    int i7 = 0;
                    while (i7 < menuItems.length()) {
                        JSONObject menuJson = menuItems.getJSONObject(i7);
                        String menuImageUrl = menuJson.getString("ImageURL");
                        // Each menu row keeps ID, Name, Title and the image URL, and that image is
                        // preloaded into Glide's cache on the next lines.
                        MenuItem2 menuItem2 = new MenuItem2(menuJson.getInt("ID"), menuJson.getString("Name"), menuJson.getString("Title"), menuImageUrl);
                        DashboardActivity.getMenuViewModel(this.activity).insert(menuItem2);
                        Glide.with(this.activity.context).load(menuImageUrl).preload();
                        i7++;
                    }
                    JSONArray regions = json.getJSONArray("RegionsList");
                    if (regions.length() > 0) {
                        DashboardActivity.getRegionViewModel(this.activity).deleteAll();
                    }
                    for (int i8 = 0; i8 < regions.length(); i8++) {
                        JSONObject region = regions.getJSONObject(i8);
                        // Zones is stored as the raw string from the response and is not parsed
                        // here.
                        DashboardActivity.getRegionViewModel(this.activity).insert(new RegionEntity(region.getInt("ID"), region.getString("Name"), region.getString("Code"), region.getString("Zones")));
                    }
                    JSONArray products = json.getJSONArray("ProductsList");
                    if (products.length() > 0) {
                        DashboardActivity.getProductViewModel(this.activity).deleteAll();
                    }
                    for (int i9 = 0; i9 < products.length(); i9++) {
                        JSONObject product = products.getJSONObject(i9);
                        // Price is kept as a string, exactly as received, and is not converted to
                        // a number.
                        DashboardActivity.getProductViewModel(this.activity).insert(new ProductItem(product.getInt("ID"), product.getString("Name"), product.getString("Category"), product.getString("Price"), product.getString("ImageURL")));
                    }
                    try {
                        // Any exception from cancelling, such as a null timer, is ignored so that
                        // onDashboardDataLoaded still runs.
                        this.activity.timer.cancel();
                    } catch (Exception unused4) {
                    }
                    // Reached only on the full success path, after all the list writes have been
                    // issued. None of the error paths call it.
                    this.activity.onDashboardDataLoaded();
                }
            } else {
                // Toast length 0 is Toast.LENGTH_SHORT. Only a Status other than SUCCESS reaches
                // here; a parse or field error goes to the catch below instead.
                Toast.makeText(this.activity.context, "Login Failed", 0).show();
            }
        } catch (Exception unused5) {
            // Covers malformed JSON, missing or mistyped keys, non-numeric balances, the
            // application cast and unguarded view model failures. Work done before the exception
            // is kept. Toast length 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.activity.context, "Login Error", 1).show();
        }
        // Runs after both the try and the catch, so the spinner is hidden on success, on "Login
        // Failed", on "Login Error" and on the silent non-SUCCESS description case. Visibility 8
        // is View.GONE.
        this.progressBar.setVisibility(8);
    }
}

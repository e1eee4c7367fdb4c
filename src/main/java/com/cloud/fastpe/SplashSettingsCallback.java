/*
 * Handles the string body of a Volley settings request for a SplashActivity. onResponse parses it
 * as JSON, passes AppLink to the activity, then branches on Status. For SUCCESS with a SUCCESS
 * description, it copies each field into the activity through static setters, reads the values
 * back into one AppSettings record, starts the repository's ClearTableTask and InsertTask,
 * preloads image URLs with Glide and starts MainActivity. VERSION_UPDATE shows a dialog that opens
 * the app link, and any other status shows its description in a toast. Parse failures end in one
 * fixed error toast.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Has no state besides the target activity, so each onResponse call depends only on the response
 * text passed in and on what the activity exposes through its fields and static accessors.
 */
public final class SplashSettingsCallback implements Response.Listener<String> {
    /**
     * Fixed at construction and never reassigned; it receives every parsed value and supplies the
     * context used for toasts, the dialog, Glide and the intents.
     */
    public final SplashActivity activity;

    public SplashSettingsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Volley calls this with the raw response text. The method returns nothing: its results are
     * the activity's updated values, the started database tasks, a screen change or a message on
     * screen.
     */
    @Override
    public final void onResponse(String response) {
        // This outer try wraps the whole body, so any Exception raised while onResponse runs ends
        // in the fixed toast at the bottom instead of reaching Volley.
        try {
            // The JSONObject constructor throws JSONException when the text is not a JSON object
            // (for example an HTML error page or an empty body), which sends control straight to
            // the outer catch.
            JSONObject jSONObject = new JSONObject(response);
            // getString throws when a key is absent, so Status and StatusDescription are required
            // on every branch. A non-string value such as a number is returned as its string form
            // rather than rejected.
            String string = jSONObject.getString("Status");
            String string2 = jSONObject.getString("StatusDescription");
            // A local alias of the field, used only for the AppLink call on the next line.
            SplashActivity splashActivity = activity;

            // Read before the status check, so every response must carry AppLink: without it even
            // a VERSION_UPDATE or an error-status response ends in the generic error toast instead
            // of its own message.
            SplashActivity.setAppLink(splashActivity, jSONObject.getString("AppLink"));

            // equals is case-sensitive, so a Status of "Success" does not match here or in the
            // VERSION_UPDATE test and falls to the final else, where its description is toasted.
            if (string.equals("SUCCESS")) {
                // When Status is SUCCESS but StatusDescription is anything else, no branch below
                // runs: nothing is stored, no toast appears and the screen stays as it is.
                if (string2.equals("SUCCESS")) {
                    // This inner try fences off everything about settings. A missing key, a
                    // non-numeric int field, or a failing repository or Glide call stops the
                    // remaining steps, but the exception is swallowed and MainActivity is still
                    // started after the catch.
                    try {
                        // Copy every app setting from the response into the activity
                        SplashActivity activity = this.activity;
                        // Each value goes through a setter first, and the record below is built by
                        // reading the values back through the matching getters. The stored record
                        // therefore equals what the activity holds. Because any getString or
                        // getInt here may throw, a missing key part-way leaves the earlier setters
                        // applied, the later ones untouched and no record stored.
                        SplashActivity.setAppName(activity, jSONObject.getString("AppName"));
                        SplashActivity.setThemesName(activity, jSONObject.getString("ThemesName"));
                        // AppLink is set again from the same key, so it repeats the value already
                        // passed at the top of onResponse.
                        SplashActivity.setAppLink(activity, jSONObject.getString("AppLink"));
                        SplashActivity.setLogoUrl(activity, jSONObject.getString("LogoURL"));
                        SplashActivity.setBackgroundImageUrl(activity, jSONObject.getString("BackgroundImageURL"));
                        SplashActivity.setBackgroundColor(activity, jSONObject.getString("BackgroundColor"));
                        SplashActivity.setDashboardPageBackgroundImageUrl(activity, jSONObject.getString("DashboardPageBackgroundImageURL"));
                        SplashActivity.setDashboardPageBackgroundColor(activity, jSONObject.getString("DashboardPageBackgroundColor"));
                        SplashActivity.setOtherPageBackgroundImageUrl(activity, jSONObject.getString("OtherPageBackgroundImageURL"));
                        SplashActivity.setOtherPageBackgroundColor(activity, jSONObject.getString("OtherPageBackgroundColor"));
                        SplashActivity.setTitleBarBackgroundColor(activity, jSONObject.getString("TitleBarBackgroundColor"));
                        SplashActivity.setTitleBarTextColor(activity, jSONObject.getString("TitleBarTextColor"));
                        // getInt accepts a JSON number or a numeric string. A value of 18.7
                        // becomes 18, while a non-numeric string throws JSONException and ends the
                        // settings block at this key.
                        SplashActivity.setTitleBarTextSize(activity, jSONObject.getInt("TitleBarTextSize"));
                        SplashActivity.setTitleBarTextStyle(activity, jSONObject.getInt("TitleBarTextStyle"));
                        SplashActivity.setFooterBackgroundColor(activity, jSONObject.getString("FooterBackgroundColor"));
                        SplashActivity.setFooterTextColor(activity, jSONObject.getString("FooterTextColor"));
                        SplashActivity.setFooterTextSize(activity, jSONObject.getInt("FooterTextSize"));
                        SplashActivity.setFooterTextStyle(activity, jSONObject.getInt("FooterTextStyle"));
                        SplashActivity.setStatusBarBackgroundColor(activity, jSONObject.getString("StatusBarBackgroundColor"));
                        SplashActivity.setSubmitButtonBackgroundColor(activity, jSONObject.getString("SubmitButtonBackgroundColor"));
                        SplashActivity.setSubmitButtonTextColor(activity, jSONObject.getString("SubmitButtonTextColor"));
                        SplashActivity.setSubmitButtonTextSize(activity, jSONObject.getInt("SubmitButtonTextSize"));
                        SplashActivity.setSubmitButtonTextStyle(activity, jSONObject.getInt("SubmitButtonTextStyle"));
                        SplashActivity.setSubmitButtonCornerRadius(activity, jSONObject.getInt("SubmitButtonCornerRadius"));
                        SplashActivity.setCancelButtonBackgroundColor(activity, jSONObject.getString("CancelButtonBackgroundColor"));
                        SplashActivity.setCancelButtonTextColor(activity, jSONObject.getString("CancelButtonTextColor"));
                        SplashActivity.setCancelButtonTextSize(activity, jSONObject.getInt("CancelButtonTextSize"));
                        SplashActivity.setCancelButtonTextStyle(activity, jSONObject.getInt("CancelButtonTextStyle"));
                        SplashActivity.setCancelButtonCornerRadius(activity, jSONObject.getInt("CancelButtonCornerRadius"));
                        SplashActivity.setOtherButtonBackgroundColor(activity, jSONObject.getString("OtherButtonBackgroundColor"));
                        SplashActivity.setOtherButtonTextColor(activity, jSONObject.getString("OtherButtonTextColor"));
                        SplashActivity.setOtherButtonTextSize(activity, jSONObject.getInt("OtherButtonTextSize"));
                        SplashActivity.setOtherButtonTextStyle(activity, jSONObject.getInt("OtherButtonTextStyle"));
                        SplashActivity.setOtherButtonCornerRadius(activity, jSONObject.getInt("OtherButtonCornerRadius"));
                        SplashActivity.setUserInfoBackgroundColor(activity, jSONObject.getString("UserInfoBackgroundColor"));
                        SplashActivity.setUserInfoHeaderTextColor(activity, jSONObject.getString("UserInfoHeaderTextColor"));
                        SplashActivity.setUserInfoHeaderTextSize(activity, jSONObject.getInt("UserInfoHeaderTextSize"));
                        SplashActivity.setUserInfoHeaderTextStyle(activity, jSONObject.getInt("UserInfoHeaderTextStyle"));
                        SplashActivity.setUserInfoBodyTextColor(activity, jSONObject.getString("UserInfoBodyTextColor"));
                        SplashActivity.setUserInfoBodyTextSize(activity, jSONObject.getInt("UserInfoBodyTextSize"));
                        SplashActivity.setUserInfoBodyTextStyle(activity, jSONObject.getInt("UserInfoBodyTextStyle"));
                        SplashActivity.setNotificationBackgroundColor(activity, jSONObject.getString("NotificationBackgroundColor"));
                        SplashActivity.setNotificationTextColor(activity, jSONObject.getString("NotificationTextColor"));
                        SplashActivity.setNotificationTextSize(activity, jSONObject.getInt("NotificationTextSize"));
                        SplashActivity.setNotificationTextStyle(activity, jSONObject.getInt("NotificationTextStyle"));
                        SplashActivity.setMenuBackgroundColor(activity, jSONObject.getString("MenuBackgroundColor"));
                        SplashActivity.setMenuTextColor(activity, jSONObject.getString("MenuTextColor"));
                        SplashActivity.setMenuTextSize(activity, jSONObject.getInt("MenuTextSize"));
                        SplashActivity.setMenuTextStyle(activity, jSONObject.getInt("MenuTextStyle"));
                        // Colors are kept as the raw strings from the response; nothing in this
                        // method parses or checks their format.
                        SplashActivity.setTextBoxNormalColor(activity, jSONObject.getString("TextBoxNormalColor"));
                        SplashActivity.setTextBoxActiveColor(activity, jSONObject.getString("TextBoxActiveColor"));
                        SplashActivity.setCheckBoxNormalColor(activity, jSONObject.getString("CheckBoxNormalColor"));
                        SplashActivity.setCheckBoxActiveColor(activity, jSONObject.getString("CheckBoxActiveColor"));
                        SplashActivity.setProgressBarColor(activity, jSONObject.getString("ProgressBarColor"));
                        SplashActivity.setTextBoxTextColor(activity, jSONObject.getString("TextBoxTextColor"));
                        SplashActivity.setTextBoxTextSize(activity, jSONObject.getInt("TextBoxTextSize"));
                        SplashActivity.setTextBoxTextStyle(activity, jSONObject.getInt("TextBoxTextStyle"));
                        SplashActivity.setTextBoxCornerRadius(activity, jSONObject.getInt("TextBoxCornerRadius"));
                        SplashActivity.setLabelTextColor(activity, jSONObject.getString("LabelTextColor"));
                        SplashActivity.setLabelTextSize(activity, jSONObject.getInt("LabelTextSize"));
                        SplashActivity.setLabelTextStyle(activity, jSONObject.getInt("LabelTextStyle"));
                        SplashActivity.setCheckBoxTextColor(activity, jSONObject.getString("CheckBoxTextColor"));
                        SplashActivity.setCheckBoxTextSize(activity, jSONObject.getInt("CheckBoxTextSize"));
                        SplashActivity.setCheckBoxTextStyle(activity, jSONObject.getInt("CheckBoxTextStyle"));
                        SplashActivity.setHeaderTextColor(activity, jSONObject.getString("HeaderTextColor"));
                        SplashActivity.setHeaderTextSize(activity, jSONObject.getInt("HeaderTextSize"));
                        SplashActivity.setHeaderTextStyle(activity, jSONObject.getInt("HeaderTextStyle"));
                        SplashActivity.setBodyTextColor(activity, jSONObject.getString("BodyTextColor"));
                        SplashActivity.setBodyTextSize(activity, jSONObject.getInt("BodyTextSize"));
                        SplashActivity.setBodyTextStyle(activity, jSONObject.getInt("BodyTextStyle"));
                        SplashActivity.setLinkTextColor(activity, jSONObject.getString("LinkTextColor"));
                        SplashActivity.setLinkTextSize(activity, jSONObject.getInt("LinkTextSize"));
                        SplashActivity.setLinkTextStyle(activity, jSONObject.getInt("LinkTextStyle"));
                        SplashActivity.setSuccessBackgroundColor(activity, jSONObject.getString("SuccessBackgroundColor"));
                        SplashActivity.setSuccessTextColor(activity, jSONObject.getString("SuccessTextColor"));
                        SplashActivity.setFailureBackgroundColor(activity, jSONObject.getString("FailureBackgroundColor"));
                        SplashActivity.setFailureTextColor(activity, jSONObject.getString("FailureTextColor"));
                        SplashActivity.setSuspenseBackgroundColor(activity, jSONObject.getString("SuspenseBackgroundColor"));
                        SplashActivity.setSuspenseTextColor(activity, jSONObject.getString("SuspenseTextColor"));
                        SplashActivity.setRefundBackgroundColor(activity, jSONObject.getString("RefundBackgroundColor"));
                        SplashActivity.setRefundTextColor(activity, jSONObject.getString("RefundTextColor"));
                        SplashActivity.setPendingBackgroundColor(activity, jSONObject.getString("PendingBackgroundColor"));
                        SplashActivity.setPendingTextColor(activity, jSONObject.getString("PendingTextColor"));
                        SplashActivity.setCreditBackgroundColor(activity, jSONObject.getString("CreditBackgroundColor"));
                        SplashActivity.setCreditTextColor(activity, jSONObject.getString("CreditTextColor"));
                        SplashActivity.setDebitBackgroundColor(activity, jSONObject.getString("DebitBackgroundColor"));
                        SplashActivity.setDebitTextColor(activity, jSONObject.getString("DebitTextColor"));
                        SplashActivity.setNormalBalanceBackgroundColor(activity, jSONObject.getString("NormalBalanceBackgroundColor"));
                        SplashActivity.setNormalBalanceTextColor(activity, jSONObject.getString("NormalBalanceTextColor"));
                        SplashActivity.setDmrBalanceBackgroundColor(activity, jSONObject.getString("DMRBalanceBackgroundColor"));
                        SplashActivity.setDmrBalanceTextColor(activity, jSONObject.getString("DMRBalanceTextColor"));
                        SplashActivity.setReportBackgroundColor(activity, jSONObject.getString("ReportBackgroundColor"));
                        SplashActivity.setReportActionBackgroundColor(activity, jSONObject.getString("ReportActionBackgroundColor"));
                        // SliderHeight is the one int read outside the size, style and
                        // corner-radius groups, and it follows the same getInt rules.
                        SplashActivity.setSliderHeight(activity, jSONObject.getInt("SliderHeight"));
                        SplashActivity.setNotificationTopic(activity, jSONObject.getString("NotificationTopic"));
                        SplashActivity.setNotificationIconUrl(activity, jSONObject.getString("NotificationIconURL"));
                        // WhatsAppNumber is read with getString, so a number sent as a JSON number
                        // is still accepted and kept as text.
                        SplashActivity.setWhatsAppNumber(activity, jSONObject.getString("WhatsAppNumber"));
                        SplashActivity.setWhatsAppIconUrl(activity, jSONObject.getString("WhatsAppIconURL"));
                        SplashActivity.setContactIconUrl(activity, jSONObject.getString("ContactIconURL"));
                        SplashActivity.setRefreshIconUrl(activity, jSONObject.getString("RefreshIconURL"));
                        SplashActivity.setUpiIconUrl(activity, jSONObject.getString("UPIIconURL"));
                        SplashActivity.setPhoneBookIconUrl(activity, jSONObject.getString("PhoneBookIconURL"));
                        SplashActivity.setDthCustomerInfoIconUrl(activity, jSONObject.getString("DTHCustomerInfoIconURL"));
                        SplashActivity.setPlanIconUrl(activity, jSONObject.getString("PlanIconURL"));
                        SplashActivity.setBillIconUrl(activity, jSONObject.getString("BillIconURL"));
                        SplashActivity.setFilterIconUrl(activity, jSONObject.getString("FilterIconURL"));
                        SplashActivity.setCalendarIconUrl(activity, jSONObject.getString("CalendarIconURL"));
                        SplashActivity.setUserSearchIconUrl(activity, jSONObject.getString("UserSearchIconURL"));
                        SplashActivity.setHomeIconUrl(activity, jSONObject.getString("HomeIconURL"));
                        SplashActivity.setCompliantIconUrl(activity, jSONObject.getString("CompliantIconURL"));
                        SplashActivity.setExpandIconUrl(activity, jSONObject.getString("ExpandIconURL"));
                        SplashActivity.setShareIconUrl(activity, jSONObject.getString("ShareIconURL"));
                        SplashActivity.setAddIconUrl(activity, jSONObject.getString("AddIconURL"));
                        SplashActivity.setEditIconUrl(activity, jSONObject.getString("EditIconURL"));
                        SplashActivity.setDeleteIconUrl(activity, jSONObject.getString("DeleteIconURL"));
                        SplashActivity.setCloseIconUrl(activity, jSONObject.getString("CloseIconURL"));
                        SplashActivity.setCancelIconUrl(activity, jSONObject.getString("CancelIconURL"));
                        SplashActivity.setNavigationIconUrl(activity, jSONObject.getString("NavigationIconURL"));
                        // CollapseIconURL is the last key read. Reaching the constructor below
                        // means every key above was present and every int field converted.
                        SplashActivity.setCollapseIconUrl(activity, jSONObject.getString("CollapseIconURL"));

                        // The arguments are positional and follow the same order as the setters
                        // above, with the constant 1 first. Adding or moving a setting means
                        // changing its setter, its getter here and the AppSettings parameter list
                        // together. Two same-typed arguments that are swapped would still compile
                        // and would store each value under the other's name.
                        AppSettings record = new AppSettings(
                                1,
                                SplashActivity.getAppName(activity),
                                SplashActivity.getThemesName(activity),
                                SplashActivity.getAppLink(activity),
                                SplashActivity.getLogoUrl(activity),
                                SplashActivity.getBackgroundImageUrl(activity),
                                SplashActivity.getBackgroundColor(activity),
                                SplashActivity.getDashboardPageBackgroundImageUrl(activity),
                                SplashActivity.getDashboardPageBackgroundColor(activity),
                                SplashActivity.getOtherPageBackgroundImageUrl(activity),
                                SplashActivity.getOtherPageBackgroundColor(activity),
                                SplashActivity.getTitleBarBackgroundColor(activity),
                                SplashActivity.getTitleBarTextColor(activity),
                                SplashActivity.getTitleBarTextSize(activity),
                                SplashActivity.getTitleBarTextStyle(activity),
                                SplashActivity.getFooterBackgroundColor(activity),
                                SplashActivity.getFooterTextColor(activity),
                                SplashActivity.getFooterTextSize(activity),
                                SplashActivity.getFooterTextStyle(activity),
                                SplashActivity.getStatusBarBackgroundColor(activity),
                                SplashActivity.getSubmitButtonBackgroundColor(activity),
                                SplashActivity.getSubmitButtonTextColor(activity),
                                SplashActivity.getSubmitButtonTextSize(activity),
                                SplashActivity.getSubmitButtonTextStyle(activity),
                                SplashActivity.getSubmitButtonCornerRadius(activity),
                                SplashActivity.getCancelButtonBackgroundColor(activity),
                                SplashActivity.getCancelButtonTextColor(activity),
                                SplashActivity.getCancelButtonTextSize(activity),
                                SplashActivity.getCancelButtonTextStyle(activity),
                                SplashActivity.getCancelButtonCornerRadius(activity),
                                SplashActivity.getOtherButtonBackgroundColor(activity),
                                SplashActivity.getOtherButtonTextColor(activity),
                                SplashActivity.getOtherButtonTextSize(activity),
                                SplashActivity.getOtherButtonTextStyle(activity),
                                SplashActivity.getOtherButtonCornerRadius(activity),
                                SplashActivity.getUserInfoBackgroundColor(activity),
                                SplashActivity.getUserInfoHeaderTextColor(activity),
                                SplashActivity.getUserInfoHeaderTextSize(activity),
                                SplashActivity.getUserInfoHeaderTextStyle(activity),
                                SplashActivity.getUserInfoBodyTextColor(activity),
                                SplashActivity.getUserInfoBodyTextSize(activity),
                                SplashActivity.getUserInfoBodyTextStyle(activity),
                                SplashActivity.getNotificationBackgroundColor(activity),
                                SplashActivity.getNotificationTextColor(activity),
                                SplashActivity.getNotificationTextSize(activity),
                                SplashActivity.getNotificationTextStyle(activity),
                                SplashActivity.getMenuBackgroundColor(activity),
                                SplashActivity.getMenuTextColor(activity),
                                SplashActivity.getMenuTextSize(activity),
                                SplashActivity.getMenuTextStyle(activity),
                                SplashActivity.getTextBoxNormalColor(activity),
                                SplashActivity.getTextBoxActiveColor(activity),
                                SplashActivity.getCheckBoxNormalColor(activity),
                                SplashActivity.getCheckBoxActiveColor(activity),
                                SplashActivity.getProgressBarColor(activity),
                                SplashActivity.getTextBoxTextColor(activity),
                                SplashActivity.getTextBoxTextSize(activity),
                                SplashActivity.getTextBoxTextStyle(activity),
                                SplashActivity.getTextBoxCornerRadius(activity),
                                SplashActivity.getLabelTextColor(activity),
                                SplashActivity.getLabelTextSize(activity),
                                SplashActivity.getLabelTextStyle(activity),
                                SplashActivity.getCheckBoxTextColor(activity),
                                SplashActivity.getCheckBoxTextSize(activity),
                                SplashActivity.getCheckBoxTextStyle(activity),
                                SplashActivity.getHeaderTextColor(activity),
                                SplashActivity.getHeaderTextSize(activity),
                                SplashActivity.getHeaderTextStyle(activity),
                                SplashActivity.getBodyTextColor(activity),
                                SplashActivity.getBodyTextSize(activity),
                                SplashActivity.getBodyTextStyle(activity),
                                SplashActivity.getLinkTextColor(activity),
                                SplashActivity.getLinkTextSize(activity),
                                SplashActivity.getLinkTextStyle(activity),
                                SplashActivity.getSuccessBackgroundColor(activity),
                                SplashActivity.getSuccessTextColor(activity),
                                SplashActivity.getFailureBackgroundColor(activity),
                                SplashActivity.getFailureTextColor(activity),
                                SplashActivity.getSuspenseBackgroundColor(activity),
                                SplashActivity.getSuspenseTextColor(activity),
                                SplashActivity.getRefundBackgroundColor(activity),
                                SplashActivity.getRefundTextColor(activity),
                                SplashActivity.getPendingBackgroundColor(activity),
                                SplashActivity.getPendingTextColor(activity),
                                SplashActivity.getCreditBackgroundColor(activity),
                                SplashActivity.getCreditTextColor(activity),
                                SplashActivity.getDebitBackgroundColor(activity),
                                SplashActivity.getDebitTextColor(activity),
                                SplashActivity.getNormalBalanceBackgroundColor(activity),
                                SplashActivity.getNormalBalanceTextColor(activity),
                                SplashActivity.getDmrBalanceBackgroundColor(activity),
                                SplashActivity.getDmrBalanceTextColor(activity),
                                SplashActivity.getReportBackgroundColor(activity),
                                SplashActivity.getReportActionBackgroundColor(activity),
                                SplashActivity.getSliderHeight(activity),
                                SplashActivity.getNotificationTopic(activity),
                                SplashActivity.getNotificationIconUrl(activity),
                                SplashActivity.getWhatsAppNumber(activity),
                                SplashActivity.getWhatsAppIconUrl(activity),
                                SplashActivity.getContactIconUrl(activity),
                                SplashActivity.getRefreshIconUrl(activity),
                                SplashActivity.getUpiIconUrl(activity),
                                SplashActivity.getPhoneBookIconUrl(activity),
                                SplashActivity.getDthCustomerInfoIconUrl(activity),
                                SplashActivity.getPlanIconUrl(activity),
                                SplashActivity.getBillIconUrl(activity),
                                SplashActivity.getFilterIconUrl(activity),
                                SplashActivity.getCalendarIconUrl(activity),
                                SplashActivity.getUserSearchIconUrl(activity),
                                SplashActivity.getHomeIconUrl(activity),
                                SplashActivity.getCompliantIconUrl(activity),
                                SplashActivity.getExpandIconUrl(activity),
                                SplashActivity.getShareIconUrl(activity),
                                SplashActivity.getAddIconUrl(activity),
                                SplashActivity.getEditIconUrl(activity),
                                SplashActivity.getDeleteIconUrl(activity),
                                SplashActivity.getCloseIconUrl(activity),
                                SplashActivity.getCancelIconUrl(activity),
                                SplashActivity.getNavigationIconUrl(activity),
                                SplashActivity.getCollapseIconUrl(activity)
                        );

                        // Replace the stored settings with the new record
                        try {
                            // The clear step has its own try, so a failure here is ignored and the
                            // insert below is still attempted. That includes a null view model or
                            // repository, or an error from the task itself.
                            CloudRepository cloudRepository = SplashActivity.getViewModel(activity).repository;
                            // getClass() is called only for its side effect: it throws
                            // NullPointerException when repository is null, before a task is built
                            // on its dao.
                            cloudRepository.getClass();
                            // The task is built on the repository's dao and started with no
                            // arguments, before InsertTask is started for the new record.
                            new CloudRepository.ClearTableTask(cloudRepository.dao).execute();
                        } catch (Exception ignored) {
                        }

                        // The repository is fetched again because the earlier local is scoped to
                        // the inner try. A null here is not ignored separately: it ends the
                        // settings block through the surrounding catch and skips all the preloads.
                        CloudRepository cloudRepository = SplashActivity.getViewModel(activity).repository;
                        cloudRepository.getClass();
                        // The single AppSettings record is the task's only argument.
                        new CloudRepository.InsertTask(cloudRepository.dao).execute(record);

                        // Preload the configured images
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getLogoUrl(activity)).preload();
                        // This line and its neighbours each start a Glide load of one URL with no
                        // target view, so later loads of the same URL can be served from Glide's
                        // cache. The calls return without waiting for the downloads to finish.
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getBackgroundImageUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getDashboardPageBackgroundImageUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getOtherPageBackgroundImageUrl(activity)).preload();
                        // Only image URLs are preloaded: the logo, the three page background
                        // images and all 23 icon URLs set above. Colors, sizes, styles and text
                        // values need no fetching.
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getNotificationIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getWhatsAppIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getContactIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getRefreshIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getUpiIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getPhoneBookIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getDthCustomerInfoIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getPlanIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getBillIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getFilterIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getCalendarIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getUserSearchIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getHomeIconUrl(activity)).preload();
                        // If any Glide call throws, the preloads after it are skipped, but the
                        // catch below still lets MainActivity start.
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getCompliantIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getExpandIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getShareIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getAddIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getEditIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getDeleteIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getCloseIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getCancelIconUrl(activity)).preload();
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getNavigationIconUrl(activity)).preload();
                        // CollapseIconURL is the last of the 27 preloads, matching the last key
                        // read.
                        com.bumptech.glide.Glide.with(activity.context).load(SplashActivity.getCollapseIconUrl(activity)).preload();

                    } catch (Exception ignored) {
                    }

                    // Runs after the inner try whether or not the settings were stored. A response
                    // whose Status and StatusDescription are both SUCCESS therefore moves on to
                    // MainActivity even when a setting key was missing or the insert failed.
                    activity.startActivity(new Intent(activity.context, MainActivity.class));
                }
            } else if (string.equals("VERSION_UPDATE")) {
                // On the VERSION_UPDATE path no setting key is read, so Status, StatusDescription
                // and AppLink are the only keys this branch needs.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                builder.setTitle("New Update");
                // StatusDescription becomes the dialog body, so the server chooses the update
                // message.
                builder.setMessage(string2);
                // With cancelable set to false, neither the back key nor a touch outside dismisses
                // the dialog, and the only button offered is OK.
                builder.setCancelable(false);
                // The listener is an anonymous class holding the outer callback, so it reads the
                // activity when the button is clicked.
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // Runs later on the click, after onResponse has returned, so an exception
                        // thrown here is outside onResponse's try. It reads activity.appLink at
                        // click time and parses it into a Uri for an ACTION_VIEW intent.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.appLink));
                        activity.startActivity(intent);
                    }
                });
                // create() builds the dialog and show() displays it on the activity's context;
                // nothing else in this branch runs afterwards.
                builder.create().show();
            } else {
                // Any Status other than SUCCESS or VERSION_UPDATE shows StatusDescription as a
                // long toast and leaves the screen unchanged. An empty description gives an empty
                // toast.
                Toast.makeText(activity.context, string2, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Reached for failures outside the settings block: text that does not parse, a missing
            // Status, StatusDescription or AppLink, or an error while building or showing the
            // update dialog. The exception's own message is discarded and one fixed text is shown.
            Toast.makeText(activity.context, "App Load Settings Error", Toast.LENGTH_LONG).show();
        }
    }
}

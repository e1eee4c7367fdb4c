package com.cloud.fastpe;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Launcher screen. Asks the server for the app settings (SplashSettingsCallback stores them as the
 * settings row and opens MainActivity) and checks for an in-app update (SplashUpdateCallback).
 * On the first run there is no settings row yet, so the screen shows the manifest theme.
 */
public class SplashActivity extends AppCompatActivity {
    public final SplashActivity context = this;
    public AppUpdateManager appUpdateManager;
    public ReportViewModel2 viewModel;
    /** AppLink: read directly by the VERSION_UPDATE dialog, written through setAppLink. */
    public String appLink = "";

    // The settings of the server's reply, in the order of the settings row (SplashSettingsCallback).
    private String appName = "";
    private String themesName = "";
    private String logoUrl = "";
    private String backgroundImageUrl = "";
    private String backgroundColor = "";
    private String dashboardPageBackgroundImageUrl = "";
    private String dashboardPageBackgroundColor = "";
    private String otherPageBackgroundImageUrl = "";
    private String otherPageBackgroundColor = "";
    private String titleBarBackgroundColor = "";
    private String titleBarTextColor = "";
    private int titleBarTextSize = 0;
    private int titleBarTextStyle = 0;
    private String footerBackgroundColor = "";
    private String footerTextColor = "";
    private int footerTextSize = 0;
    private int footerTextStyle = 0;
    private String statusBarBackgroundColor = "";
    private String submitButtonBackgroundColor = "";
    private String submitButtonTextColor = "";
    private int submitButtonTextSize = 0;
    private int submitButtonTextStyle = 0;
    private int submitButtonCornerRadius = 0;
    private String cancelButtonBackgroundColor = "";
    private String cancelButtonTextColor = "";
    private int cancelButtonTextSize = 0;
    private int cancelButtonTextStyle = 0;
    private int cancelButtonCornerRadius = 0;
    private String otherButtonBackgroundColor = "";
    private String otherButtonTextColor = "";
    private int otherButtonTextSize = 0;
    private int otherButtonTextStyle = 0;
    private int otherButtonCornerRadius = 0;
    private String userInfoBackgroundColor = "";
    private String userInfoHeaderTextColor = "";
    private int userInfoHeaderTextSize = 0;
    private int userInfoHeaderTextStyle = 0;
    private String userInfoBodyTextColor = "";
    private int userInfoBodyTextSize = 0;
    private int userInfoBodyTextStyle = 0;
    private String notificationBackgroundColor = "";
    private String notificationTextColor = "";
    private int notificationTextSize = 0;
    private int notificationTextStyle = 0;
    private String menuBackgroundColor = "";
    private String menuTextColor = "";
    private int menuTextSize = 0;
    private int menuTextStyle = 0;
    private String textBoxNormalColor = "";
    private String textBoxActiveColor = "";
    private String checkBoxNormalColor = "";
    private String checkBoxActiveColor = "";
    private String progressBarColor = "";
    private String textBoxTextColor = "";
    private int textBoxTextSize = 0;
    private int textBoxTextStyle = 0;
    private int textBoxCornerRadius = 0;
    private String labelTextColor = "";
    private int labelTextSize = 0;
    private int labelTextStyle = 0;
    private String checkBoxTextColor = "";
    private int checkBoxTextSize = 0;
    private int checkBoxTextStyle = 0;
    private String headerTextColor = "";
    private int headerTextSize = 0;
    private int headerTextStyle = 0;
    private String bodyTextColor = "";
    private int bodyTextSize = 0;
    private int bodyTextStyle = 0;
    private String linkTextColor = "";
    private int linkTextSize = 0;
    private int linkTextStyle = 0;
    private String successBackgroundColor = "";
    private String successTextColor = "";
    private String failureBackgroundColor = "";
    private String failureTextColor = "";
    private String suspenseBackgroundColor = "";
    private String suspenseTextColor = "";
    private String refundBackgroundColor = "";
    private String refundTextColor = "";
    private String pendingBackgroundColor = "";
    private String pendingTextColor = "";
    private String creditBackgroundColor = "";
    private String creditTextColor = "";
    private String debitBackgroundColor = "";
    private String debitTextColor = "";
    private String normalBalanceBackgroundColor = "";
    private String normalBalanceTextColor = "";
    private String dmrBalanceBackgroundColor = "";
    private String dmrBalanceTextColor = "";
    private String reportBackgroundColor = "";
    private String reportActionBackgroundColor = "";
    private int sliderHeight = 0;
    private String notificationTopic = "";
    private String notificationIconUrl = "";
    private String whatsAppNumber = "";
    private String whatsAppIconUrl = "";
    private String contactIconUrl = "";
    private String refreshIconUrl = "";
    private String upiIconUrl = "";
    private String phoneBookIconUrl = "";
    private String dthCustomerInfoIconUrl = "";
    private String planIconUrl = "";
    private String billIconUrl = "";
    private String filterIconUrl = "";
    private String calendarIconUrl = "";
    private String userSearchIconUrl = "";
    private String homeIconUrl = "";
    private String compliantIconUrl = "";
    private String expandIconUrl = "";
    private String shareIconUrl = "";
    private String addIconUrl = "";
    private String editIconUrl = "";
    private String deleteIconUrl = "";
    private String closeIconUrl = "";
    private String cancelIconUrl = "";
    private String navigationIconUrl = "";
    private String collapseIconUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The row stored by an earlier start, if any, gives the theme and colours.
        try {
            AppSettings settings = new ViewModelProvider(this).get(ReportViewModel2.class).loadTransactions().get(0);
            setTheme(getResources().getIdentifier("@style/Theme." + settings.themesName, null, getPackageName()));
            logoUrl = settings.logoUrl;
            backgroundColor = settings.backgroundColor;
            backgroundImageUrl = settings.backgroundImageUrl;
            progressBarColor = settings.progressBarColor;
            footerBackgroundColor = settings.footerBackgroundColor;
            footerTextColor = settings.footerTextColor;
            footerTextSize = settings.footerTextSize;
            footerTextStyle = settings.footerTextStyle;
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        viewModel = new ViewModelProvider(this).get(ReportViewModel2.class);
        RelativeLayout page = (RelativeLayout) findViewById(R.id.SplashActivityPage);
        ViewStyler.styleLayout(page, backgroundColor, backgroundImageUrl, context);
        if (!logoUrl.isEmpty()) {
            Glide.with(context).load(logoUrl).into((ImageView) findViewById(R.id.imageView_Splash_Logo));
        }
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar_Splash);
        if (!progressBarColor.isEmpty()) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressBarColor), PorterDuff.Mode.SRC_IN);
        }
        TextView footerText = (TextView) findViewById(R.id.textView_Splash_FooterText);
        footerText.setText(getResources().getString(R.string.footer_name) + " v1.0");
        ViewStyler.styleTextView(footerText, footerBackgroundColor, footerTextColor, footerTextSize, footerTextStyle);
        try {
            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
            checkAppUpdate();
        } catch (Exception exception) {
            Toast.makeText(context, "Check Update Exception Error 001", Toast.LENGTH_LONG).show();
        }
        AppSettingsRequest request = new AppSettingsRequest(
                getResources().getString(R.string.domain_name) + "Android/AppSettings",
                new SplashSettingsCallback(this),
                new ToastErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(context).add(request);
    }

    public final void checkAppUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SplashUpdateCallback(0, this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the in-app update flow that SplashUpdateCallback starts
        if (requestCode == 124) {
            String message = "Update success! Result Code: ";
            if (resultCode == RESULT_CANCELED) {
                message = "Update canceled by user! Result Code: ";
            } else if (resultCode != RESULT_OK) {
                message = "Update Failed! Result Code: ";
            }
            Toast.makeText(getApplicationContext(), message + resultCode, Toast.LENGTH_LONG).show();
            if (resultCode != RESULT_OK && resultCode != RESULT_CANCELED) {
                checkAppUpdate();
            }
        }
    }

    public static ReportViewModel2 getViewModel(SplashActivity a) {
        return a.viewModel;
    }

    // Static setters and getters of the settings (called by SplashSettingsCallback).

    public static void setAppName(SplashActivity a, String v) { a.appName = v; }
    public static String getAppName(SplashActivity a) { return a.appName; }
    public static void setThemesName(SplashActivity a, String v) { a.themesName = v; }
    public static String getThemesName(SplashActivity a) { return a.themesName; }
    public static void setAppLink(SplashActivity a, String v) { a.appLink = v; }
    public static String getAppLink(SplashActivity a) { return a.appLink; }
    public static void setLogoUrl(SplashActivity a, String v) { a.logoUrl = v; }
    public static String getLogoUrl(SplashActivity a) { return a.logoUrl; }
    public static void setBackgroundImageUrl(SplashActivity a, String v) { a.backgroundImageUrl = v; }
    public static String getBackgroundImageUrl(SplashActivity a) { return a.backgroundImageUrl; }
    public static void setBackgroundColor(SplashActivity a, String v) { a.backgroundColor = v; }
    public static String getBackgroundColor(SplashActivity a) { return a.backgroundColor; }
    public static void setDashboardPageBackgroundImageUrl(SplashActivity a, String v) { a.dashboardPageBackgroundImageUrl = v; }
    public static String getDashboardPageBackgroundImageUrl(SplashActivity a) { return a.dashboardPageBackgroundImageUrl; }
    public static void setDashboardPageBackgroundColor(SplashActivity a, String v) { a.dashboardPageBackgroundColor = v; }
    public static String getDashboardPageBackgroundColor(SplashActivity a) { return a.dashboardPageBackgroundColor; }
    public static void setOtherPageBackgroundImageUrl(SplashActivity a, String v) { a.otherPageBackgroundImageUrl = v; }
    public static String getOtherPageBackgroundImageUrl(SplashActivity a) { return a.otherPageBackgroundImageUrl; }
    public static void setOtherPageBackgroundColor(SplashActivity a, String v) { a.otherPageBackgroundColor = v; }
    public static String getOtherPageBackgroundColor(SplashActivity a) { return a.otherPageBackgroundColor; }
    public static void setTitleBarBackgroundColor(SplashActivity a, String v) { a.titleBarBackgroundColor = v; }
    public static String getTitleBarBackgroundColor(SplashActivity a) { return a.titleBarBackgroundColor; }
    public static void setTitleBarTextColor(SplashActivity a, String v) { a.titleBarTextColor = v; }
    public static String getTitleBarTextColor(SplashActivity a) { return a.titleBarTextColor; }
    public static void setTitleBarTextSize(SplashActivity a, int v) { a.titleBarTextSize = v; }
    public static int getTitleBarTextSize(SplashActivity a) { return a.titleBarTextSize; }
    public static void setTitleBarTextStyle(SplashActivity a, int v) { a.titleBarTextStyle = v; }
    public static int getTitleBarTextStyle(SplashActivity a) { return a.titleBarTextStyle; }
    public static void setFooterBackgroundColor(SplashActivity a, String v) { a.footerBackgroundColor = v; }
    public static String getFooterBackgroundColor(SplashActivity a) { return a.footerBackgroundColor; }
    public static void setFooterTextColor(SplashActivity a, String v) { a.footerTextColor = v; }
    public static String getFooterTextColor(SplashActivity a) { return a.footerTextColor; }
    public static void setFooterTextSize(SplashActivity a, int v) { a.footerTextSize = v; }
    public static int getFooterTextSize(SplashActivity a) { return a.footerTextSize; }
    public static void setFooterTextStyle(SplashActivity a, int v) { a.footerTextStyle = v; }
    public static int getFooterTextStyle(SplashActivity a) { return a.footerTextStyle; }
    public static void setStatusBarBackgroundColor(SplashActivity a, String v) { a.statusBarBackgroundColor = v; }
    public static String getStatusBarBackgroundColor(SplashActivity a) { return a.statusBarBackgroundColor; }
    public static void setSubmitButtonBackgroundColor(SplashActivity a, String v) { a.submitButtonBackgroundColor = v; }
    public static String getSubmitButtonBackgroundColor(SplashActivity a) { return a.submitButtonBackgroundColor; }
    public static void setSubmitButtonTextColor(SplashActivity a, String v) { a.submitButtonTextColor = v; }
    public static String getSubmitButtonTextColor(SplashActivity a) { return a.submitButtonTextColor; }
    public static void setSubmitButtonTextSize(SplashActivity a, int v) { a.submitButtonTextSize = v; }
    public static int getSubmitButtonTextSize(SplashActivity a) { return a.submitButtonTextSize; }
    public static void setSubmitButtonTextStyle(SplashActivity a, int v) { a.submitButtonTextStyle = v; }
    public static int getSubmitButtonTextStyle(SplashActivity a) { return a.submitButtonTextStyle; }
    public static void setSubmitButtonCornerRadius(SplashActivity a, int v) { a.submitButtonCornerRadius = v; }
    public static int getSubmitButtonCornerRadius(SplashActivity a) { return a.submitButtonCornerRadius; }
    public static void setCancelButtonBackgroundColor(SplashActivity a, String v) { a.cancelButtonBackgroundColor = v; }
    public static String getCancelButtonBackgroundColor(SplashActivity a) { return a.cancelButtonBackgroundColor; }
    public static void setCancelButtonTextColor(SplashActivity a, String v) { a.cancelButtonTextColor = v; }
    public static String getCancelButtonTextColor(SplashActivity a) { return a.cancelButtonTextColor; }
    public static void setCancelButtonTextSize(SplashActivity a, int v) { a.cancelButtonTextSize = v; }
    public static int getCancelButtonTextSize(SplashActivity a) { return a.cancelButtonTextSize; }
    public static void setCancelButtonTextStyle(SplashActivity a, int v) { a.cancelButtonTextStyle = v; }
    public static int getCancelButtonTextStyle(SplashActivity a) { return a.cancelButtonTextStyle; }
    public static void setCancelButtonCornerRadius(SplashActivity a, int v) { a.cancelButtonCornerRadius = v; }
    public static int getCancelButtonCornerRadius(SplashActivity a) { return a.cancelButtonCornerRadius; }
    public static void setOtherButtonBackgroundColor(SplashActivity a, String v) { a.otherButtonBackgroundColor = v; }
    public static String getOtherButtonBackgroundColor(SplashActivity a) { return a.otherButtonBackgroundColor; }
    public static void setOtherButtonTextColor(SplashActivity a, String v) { a.otherButtonTextColor = v; }
    public static String getOtherButtonTextColor(SplashActivity a) { return a.otherButtonTextColor; }
    public static void setOtherButtonTextSize(SplashActivity a, int v) { a.otherButtonTextSize = v; }
    public static int getOtherButtonTextSize(SplashActivity a) { return a.otherButtonTextSize; }
    public static void setOtherButtonTextStyle(SplashActivity a, int v) { a.otherButtonTextStyle = v; }
    public static int getOtherButtonTextStyle(SplashActivity a) { return a.otherButtonTextStyle; }
    public static void setOtherButtonCornerRadius(SplashActivity a, int v) { a.otherButtonCornerRadius = v; }
    public static int getOtherButtonCornerRadius(SplashActivity a) { return a.otherButtonCornerRadius; }
    public static void setUserInfoBackgroundColor(SplashActivity a, String v) { a.userInfoBackgroundColor = v; }
    public static String getUserInfoBackgroundColor(SplashActivity a) { return a.userInfoBackgroundColor; }
    public static void setUserInfoHeaderTextColor(SplashActivity a, String v) { a.userInfoHeaderTextColor = v; }
    public static String getUserInfoHeaderTextColor(SplashActivity a) { return a.userInfoHeaderTextColor; }
    public static void setUserInfoHeaderTextSize(SplashActivity a, int v) { a.userInfoHeaderTextSize = v; }
    public static int getUserInfoHeaderTextSize(SplashActivity a) { return a.userInfoHeaderTextSize; }
    public static void setUserInfoHeaderTextStyle(SplashActivity a, int v) { a.userInfoHeaderTextStyle = v; }
    public static int getUserInfoHeaderTextStyle(SplashActivity a) { return a.userInfoHeaderTextStyle; }
    public static void setUserInfoBodyTextColor(SplashActivity a, String v) { a.userInfoBodyTextColor = v; }
    public static String getUserInfoBodyTextColor(SplashActivity a) { return a.userInfoBodyTextColor; }
    public static void setUserInfoBodyTextSize(SplashActivity a, int v) { a.userInfoBodyTextSize = v; }
    public static int getUserInfoBodyTextSize(SplashActivity a) { return a.userInfoBodyTextSize; }
    public static void setUserInfoBodyTextStyle(SplashActivity a, int v) { a.userInfoBodyTextStyle = v; }
    public static int getUserInfoBodyTextStyle(SplashActivity a) { return a.userInfoBodyTextStyle; }
    public static void setNotificationBackgroundColor(SplashActivity a, String v) { a.notificationBackgroundColor = v; }
    public static String getNotificationBackgroundColor(SplashActivity a) { return a.notificationBackgroundColor; }
    public static void setNotificationTextColor(SplashActivity a, String v) { a.notificationTextColor = v; }
    public static String getNotificationTextColor(SplashActivity a) { return a.notificationTextColor; }
    public static void setNotificationTextSize(SplashActivity a, int v) { a.notificationTextSize = v; }
    public static int getNotificationTextSize(SplashActivity a) { return a.notificationTextSize; }
    public static void setNotificationTextStyle(SplashActivity a, int v) { a.notificationTextStyle = v; }
    public static int getNotificationTextStyle(SplashActivity a) { return a.notificationTextStyle; }
    public static void setMenuBackgroundColor(SplashActivity a, String v) { a.menuBackgroundColor = v; }
    public static String getMenuBackgroundColor(SplashActivity a) { return a.menuBackgroundColor; }
    public static void setMenuTextColor(SplashActivity a, String v) { a.menuTextColor = v; }
    public static String getMenuTextColor(SplashActivity a) { return a.menuTextColor; }
    public static void setMenuTextSize(SplashActivity a, int v) { a.menuTextSize = v; }
    public static int getMenuTextSize(SplashActivity a) { return a.menuTextSize; }
    public static void setMenuTextStyle(SplashActivity a, int v) { a.menuTextStyle = v; }
    public static int getMenuTextStyle(SplashActivity a) { return a.menuTextStyle; }
    public static void setTextBoxNormalColor(SplashActivity a, String v) { a.textBoxNormalColor = v; }
    public static String getTextBoxNormalColor(SplashActivity a) { return a.textBoxNormalColor; }
    public static void setTextBoxActiveColor(SplashActivity a, String v) { a.textBoxActiveColor = v; }
    public static String getTextBoxActiveColor(SplashActivity a) { return a.textBoxActiveColor; }
    public static void setCheckBoxNormalColor(SplashActivity a, String v) { a.checkBoxNormalColor = v; }
    public static String getCheckBoxNormalColor(SplashActivity a) { return a.checkBoxNormalColor; }
    public static void setCheckBoxActiveColor(SplashActivity a, String v) { a.checkBoxActiveColor = v; }
    public static String getCheckBoxActiveColor(SplashActivity a) { return a.checkBoxActiveColor; }
    public static void setProgressBarColor(SplashActivity a, String v) { a.progressBarColor = v; }
    public static String getProgressBarColor(SplashActivity a) { return a.progressBarColor; }
    public static void setTextBoxTextColor(SplashActivity a, String v) { a.textBoxTextColor = v; }
    public static String getTextBoxTextColor(SplashActivity a) { return a.textBoxTextColor; }
    public static void setTextBoxTextSize(SplashActivity a, int v) { a.textBoxTextSize = v; }
    public static int getTextBoxTextSize(SplashActivity a) { return a.textBoxTextSize; }
    public static void setTextBoxTextStyle(SplashActivity a, int v) { a.textBoxTextStyle = v; }
    public static int getTextBoxTextStyle(SplashActivity a) { return a.textBoxTextStyle; }
    public static void setTextBoxCornerRadius(SplashActivity a, int v) { a.textBoxCornerRadius = v; }
    public static int getTextBoxCornerRadius(SplashActivity a) { return a.textBoxCornerRadius; }
    public static void setLabelTextColor(SplashActivity a, String v) { a.labelTextColor = v; }
    public static String getLabelTextColor(SplashActivity a) { return a.labelTextColor; }
    public static void setLabelTextSize(SplashActivity a, int v) { a.labelTextSize = v; }
    public static int getLabelTextSize(SplashActivity a) { return a.labelTextSize; }
    public static void setLabelTextStyle(SplashActivity a, int v) { a.labelTextStyle = v; }
    public static int getLabelTextStyle(SplashActivity a) { return a.labelTextStyle; }
    public static void setCheckBoxTextColor(SplashActivity a, String v) { a.checkBoxTextColor = v; }
    public static String getCheckBoxTextColor(SplashActivity a) { return a.checkBoxTextColor; }
    public static void setCheckBoxTextSize(SplashActivity a, int v) { a.checkBoxTextSize = v; }
    public static int getCheckBoxTextSize(SplashActivity a) { return a.checkBoxTextSize; }
    public static void setCheckBoxTextStyle(SplashActivity a, int v) { a.checkBoxTextStyle = v; }
    public static int getCheckBoxTextStyle(SplashActivity a) { return a.checkBoxTextStyle; }
    public static void setHeaderTextColor(SplashActivity a, String v) { a.headerTextColor = v; }
    public static String getHeaderTextColor(SplashActivity a) { return a.headerTextColor; }
    public static void setHeaderTextSize(SplashActivity a, int v) { a.headerTextSize = v; }
    public static int getHeaderTextSize(SplashActivity a) { return a.headerTextSize; }
    public static void setHeaderTextStyle(SplashActivity a, int v) { a.headerTextStyle = v; }
    public static int getHeaderTextStyle(SplashActivity a) { return a.headerTextStyle; }
    public static void setBodyTextColor(SplashActivity a, String v) { a.bodyTextColor = v; }
    public static String getBodyTextColor(SplashActivity a) { return a.bodyTextColor; }
    public static void setBodyTextSize(SplashActivity a, int v) { a.bodyTextSize = v; }
    public static int getBodyTextSize(SplashActivity a) { return a.bodyTextSize; }
    public static void setBodyTextStyle(SplashActivity a, int v) { a.bodyTextStyle = v; }
    public static int getBodyTextStyle(SplashActivity a) { return a.bodyTextStyle; }
    public static void setLinkTextColor(SplashActivity a, String v) { a.linkTextColor = v; }
    public static String getLinkTextColor(SplashActivity a) { return a.linkTextColor; }
    public static void setLinkTextSize(SplashActivity a, int v) { a.linkTextSize = v; }
    public static int getLinkTextSize(SplashActivity a) { return a.linkTextSize; }
    public static void setLinkTextStyle(SplashActivity a, int v) { a.linkTextStyle = v; }
    public static int getLinkTextStyle(SplashActivity a) { return a.linkTextStyle; }
    public static void setSuccessBackgroundColor(SplashActivity a, String v) { a.successBackgroundColor = v; }
    public static String getSuccessBackgroundColor(SplashActivity a) { return a.successBackgroundColor; }
    public static void setSuccessTextColor(SplashActivity a, String v) { a.successTextColor = v; }
    public static String getSuccessTextColor(SplashActivity a) { return a.successTextColor; }
    public static void setFailureBackgroundColor(SplashActivity a, String v) { a.failureBackgroundColor = v; }
    public static String getFailureBackgroundColor(SplashActivity a) { return a.failureBackgroundColor; }
    public static void setFailureTextColor(SplashActivity a, String v) { a.failureTextColor = v; }
    public static String getFailureTextColor(SplashActivity a) { return a.failureTextColor; }
    public static void setSuspenseBackgroundColor(SplashActivity a, String v) { a.suspenseBackgroundColor = v; }
    public static String getSuspenseBackgroundColor(SplashActivity a) { return a.suspenseBackgroundColor; }
    public static void setSuspenseTextColor(SplashActivity a, String v) { a.suspenseTextColor = v; }
    public static String getSuspenseTextColor(SplashActivity a) { return a.suspenseTextColor; }
    public static void setRefundBackgroundColor(SplashActivity a, String v) { a.refundBackgroundColor = v; }
    public static String getRefundBackgroundColor(SplashActivity a) { return a.refundBackgroundColor; }
    public static void setRefundTextColor(SplashActivity a, String v) { a.refundTextColor = v; }
    public static String getRefundTextColor(SplashActivity a) { return a.refundTextColor; }
    public static void setPendingBackgroundColor(SplashActivity a, String v) { a.pendingBackgroundColor = v; }
    public static String getPendingBackgroundColor(SplashActivity a) { return a.pendingBackgroundColor; }
    public static void setPendingTextColor(SplashActivity a, String v) { a.pendingTextColor = v; }
    public static String getPendingTextColor(SplashActivity a) { return a.pendingTextColor; }
    public static void setCreditBackgroundColor(SplashActivity a, String v) { a.creditBackgroundColor = v; }
    public static String getCreditBackgroundColor(SplashActivity a) { return a.creditBackgroundColor; }
    public static void setCreditTextColor(SplashActivity a, String v) { a.creditTextColor = v; }
    public static String getCreditTextColor(SplashActivity a) { return a.creditTextColor; }
    public static void setDebitBackgroundColor(SplashActivity a, String v) { a.debitBackgroundColor = v; }
    public static String getDebitBackgroundColor(SplashActivity a) { return a.debitBackgroundColor; }
    public static void setDebitTextColor(SplashActivity a, String v) { a.debitTextColor = v; }
    public static String getDebitTextColor(SplashActivity a) { return a.debitTextColor; }
    public static void setNormalBalanceBackgroundColor(SplashActivity a, String v) { a.normalBalanceBackgroundColor = v; }
    public static String getNormalBalanceBackgroundColor(SplashActivity a) { return a.normalBalanceBackgroundColor; }
    public static void setNormalBalanceTextColor(SplashActivity a, String v) { a.normalBalanceTextColor = v; }
    public static String getNormalBalanceTextColor(SplashActivity a) { return a.normalBalanceTextColor; }
    public static void setDmrBalanceBackgroundColor(SplashActivity a, String v) { a.dmrBalanceBackgroundColor = v; }
    public static String getDmrBalanceBackgroundColor(SplashActivity a) { return a.dmrBalanceBackgroundColor; }
    public static void setDmrBalanceTextColor(SplashActivity a, String v) { a.dmrBalanceTextColor = v; }
    public static String getDmrBalanceTextColor(SplashActivity a) { return a.dmrBalanceTextColor; }
    public static void setReportBackgroundColor(SplashActivity a, String v) { a.reportBackgroundColor = v; }
    public static String getReportBackgroundColor(SplashActivity a) { return a.reportBackgroundColor; }
    public static void setReportActionBackgroundColor(SplashActivity a, String v) { a.reportActionBackgroundColor = v; }
    public static String getReportActionBackgroundColor(SplashActivity a) { return a.reportActionBackgroundColor; }
    public static void setSliderHeight(SplashActivity a, int v) { a.sliderHeight = v; }
    public static int getSliderHeight(SplashActivity a) { return a.sliderHeight; }
    public static void setNotificationTopic(SplashActivity a, String v) { a.notificationTopic = v; }
    public static String getNotificationTopic(SplashActivity a) { return a.notificationTopic; }
    public static void setNotificationIconUrl(SplashActivity a, String v) { a.notificationIconUrl = v; }
    public static String getNotificationIconUrl(SplashActivity a) { return a.notificationIconUrl; }
    public static void setWhatsAppNumber(SplashActivity a, String v) { a.whatsAppNumber = v; }
    public static String getWhatsAppNumber(SplashActivity a) { return a.whatsAppNumber; }
    public static void setWhatsAppIconUrl(SplashActivity a, String v) { a.whatsAppIconUrl = v; }
    public static String getWhatsAppIconUrl(SplashActivity a) { return a.whatsAppIconUrl; }
    public static void setContactIconUrl(SplashActivity a, String v) { a.contactIconUrl = v; }
    public static String getContactIconUrl(SplashActivity a) { return a.contactIconUrl; }
    public static void setRefreshIconUrl(SplashActivity a, String v) { a.refreshIconUrl = v; }
    public static String getRefreshIconUrl(SplashActivity a) { return a.refreshIconUrl; }
    public static void setUpiIconUrl(SplashActivity a, String v) { a.upiIconUrl = v; }
    public static String getUpiIconUrl(SplashActivity a) { return a.upiIconUrl; }
    public static void setPhoneBookIconUrl(SplashActivity a, String v) { a.phoneBookIconUrl = v; }
    public static String getPhoneBookIconUrl(SplashActivity a) { return a.phoneBookIconUrl; }
    public static void setDthCustomerInfoIconUrl(SplashActivity a, String v) { a.dthCustomerInfoIconUrl = v; }
    public static String getDthCustomerInfoIconUrl(SplashActivity a) { return a.dthCustomerInfoIconUrl; }
    public static void setPlanIconUrl(SplashActivity a, String v) { a.planIconUrl = v; }
    public static String getPlanIconUrl(SplashActivity a) { return a.planIconUrl; }
    public static void setBillIconUrl(SplashActivity a, String v) { a.billIconUrl = v; }
    public static String getBillIconUrl(SplashActivity a) { return a.billIconUrl; }
    public static void setFilterIconUrl(SplashActivity a, String v) { a.filterIconUrl = v; }
    public static String getFilterIconUrl(SplashActivity a) { return a.filterIconUrl; }
    public static void setCalendarIconUrl(SplashActivity a, String v) { a.calendarIconUrl = v; }
    public static String getCalendarIconUrl(SplashActivity a) { return a.calendarIconUrl; }
    public static void setUserSearchIconUrl(SplashActivity a, String v) { a.userSearchIconUrl = v; }
    public static String getUserSearchIconUrl(SplashActivity a) { return a.userSearchIconUrl; }
    public static void setHomeIconUrl(SplashActivity a, String v) { a.homeIconUrl = v; }
    public static String getHomeIconUrl(SplashActivity a) { return a.homeIconUrl; }
    public static void setCompliantIconUrl(SplashActivity a, String v) { a.compliantIconUrl = v; }
    public static String getCompliantIconUrl(SplashActivity a) { return a.compliantIconUrl; }
    public static void setExpandIconUrl(SplashActivity a, String v) { a.expandIconUrl = v; }
    public static String getExpandIconUrl(SplashActivity a) { return a.expandIconUrl; }
    public static void setShareIconUrl(SplashActivity a, String v) { a.shareIconUrl = v; }
    public static String getShareIconUrl(SplashActivity a) { return a.shareIconUrl; }
    public static void setAddIconUrl(SplashActivity a, String v) { a.addIconUrl = v; }
    public static String getAddIconUrl(SplashActivity a) { return a.addIconUrl; }
    public static void setEditIconUrl(SplashActivity a, String v) { a.editIconUrl = v; }
    public static String getEditIconUrl(SplashActivity a) { return a.editIconUrl; }
    public static void setDeleteIconUrl(SplashActivity a, String v) { a.deleteIconUrl = v; }
    public static String getDeleteIconUrl(SplashActivity a) { return a.deleteIconUrl; }
    public static void setCloseIconUrl(SplashActivity a, String v) { a.closeIconUrl = v; }
    public static String getCloseIconUrl(SplashActivity a) { return a.closeIconUrl; }
    public static void setCancelIconUrl(SplashActivity a, String v) { a.cancelIconUrl = v; }
    public static String getCancelIconUrl(SplashActivity a) { return a.cancelIconUrl; }
    public static void setNavigationIconUrl(SplashActivity a, String v) { a.navigationIconUrl = v; }
    public static String getNavigationIconUrl(SplashActivity a) { return a.navigationIconUrl; }
    public static void setCollapseIconUrl(SplashActivity a, String v) { a.collapseIconUrl = v; }
    public static String getCollapseIconUrl(SplashActivity a) { return a.collapseIconUrl; }
}

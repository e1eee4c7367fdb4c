/*
 * Robolectric tests that drive the dashboard and the account screens against a StandInServer and
 * check what they show, store and start. Dashboard tests go through AppTestSupport's fresh start,
 * splash and sign-in. They open each dashboard through open(), which records its controller so
 * tearDown can destroy it before the database singleton is reset. Account-screen tests sign in
 * through ReportsTestSupport and build the screen with a "title" extra. Every read or change of
 * the server's state holds the lock on server.state(), and the Account that account() returns is
 * the server's own object, so assigning its fields changes what the server answers.
 */
package com.cloud.fastpe;

import static com.cloud.fastpe.AppTestSupport.USERNAME;
import static com.cloud.fastpe.AppTestSupport.idleUntil;
import static com.cloud.fastpe.AppTestSupport.nextStarted;
import static com.cloud.fastpe.ReportsTestSupport.awaitLoaded;
import static com.cloud.fastpe.ReportsTestSupport.column;
import static com.cloud.fastpe.ReportsTestSupport.dialogText;
import static com.cloud.fastpe.ReportsTestSupport.latestDialog;
import static com.cloud.fastpe.ReportsTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.State;

/** The dashboard and the account screens (issue 5): home screen, tiles, slider, refresh; profile, user settings, change password / PIN, fallback page. */
@RunWith(RobolectricTestRunner.class)
public class DashboardAndAccountTest {
    /**
     * Used to build ReportViewModel and AppSettingsViewModel directly, to read the saved login and
     * the stored settings outside any screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only dashboards opened through open() are listed here; the screens built by screen() and the
     * OtherActivity built in the tile test are not destroyed by tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set by whichever start helper a test calls; account() and the assertions that read server
     * settings need it set first, or they throw a NullPointerException.
     */
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        // Screens are destroyed before the database reset, so no dashboard is still running when
        // the database it reads is closed.
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy(); // cancels the slider's timer
        }
        // Without this the next test, on its new Application, would see this test's saved login,
        // settings and cached lists.
        CloudDatabaseReset.reset();
    }

    /** A fresh start through the splash and the password login; the dashboard as the login opens it. */
    private DashboardActivity signedInDashboard() throws Exception {
        // The order matters: the splash runs against the fresh server, and signIn returns the
        // Intent the login screen would start, which open() then uses.
        server = AppTestSupport.freshStart();
        AppTestSupport.runSplash();
        return open(AppTestSupport.signIn(server));
    }

    private DashboardActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so the dashboard has
        // already started loading when this returns.
        ActivityController<DashboardActivity> c = Robolectric.buildActivity(DashboardActivity.class, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private State.Account account() {
        // Takes the same lock the other state changes take; the result is the live account, not a
        // copy.
        synchronized (server.state()) {
            return server.state().findByUsername(USERNAME);
        }
    }

    private static String text(DashboardActivity a, int id) {
        // Throws a ClassCastException if the id is not a TextView, and a NullPointerException if
        // the view is not in the layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int dot(ImageView dot) {
        // Compares dots by the drawable resource they were inflated from, because two drawables
        // are not compared by identity.
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    private static void clickTile(DashboardActivity a, String title) {
        // The title's position in the title column is used as the row index, so titles are assumed
        // unique; the first match wins.
        List<String> titles = column(a.menuList, R.id.textView_DashboardMenu_Title);
        row(a.menuList, titles.indexOf(title)).performClick();
    }

    @Test
    public void dashboardShowsTheSignedInUserTilesAndAnAutoSlider() throws Exception {
        DashboardActivity a = signedInDashboard();
        awaitLoaded(a.progressBar);
        assertEquals("Ravi Kumar (R1001)", text(a, R.id.textView_Dashboard_UserInfo));
        // Both balances are checked in one string; each is shown with the rupee sign and two
        // decimals.
        assertEquals("₹5000.00 ₹2000.00", text(a, R.id.textView_Dashboard_Balance) + " " + text(a, R.id.textView_Dashboard_DMRBalance));
        assertEquals("Welcome to FastPe", text(a, R.id.textView_Dashboard_Notification));
        assertTrue(a.notificationView.isSelected()); // the marquee scrolls
        assertEquals("FastPe", a.getTitle().toString());
        // The balance strip takes its background from the server's NormalBalanceBackgroundColor,
        // parsed the same way here.
        assertEquals(Color.parseColor(server.state().settingsRow().get("NormalBalanceBackgroundColor").getAsString()),
                ((ColorDrawable) a.balanceView.getBackground()).getColor());
        List<String> titles = column(a.menuList, R.id.textView_DashboardMenu_Title);
        // 27 tiles; the first and last titles are joined so one assertion checks both ends of the
        // list.
        assertEquals(27, titles.size());
        assertEquals("Mobile Exit", titles.get(0) + " " + titles.get(26));

        // two gallery pages, the first dot active; the timer moves the slider on and the dots follow
        assertEquals(2, a.sliderPager.getAdapter().getCount());
        // active_dot marks the shown page and non_active_dot every other page.
        int active = R.drawable.active_dot;
        int inactive = R.drawable.non_active_dot;
        assertEquals(Arrays.asList(active, inactive), Arrays.asList(dot(a.dotImages[0]), dot(a.dotImages[1])));
        // The dashboard's own timer moves the slider; idleUntil runs the loopers until the pager
        // reaches page 1.
        idleUntil("the slider's second page", () -> a.sliderPager.getCurrentItem() == 1);
        assertEquals(Arrays.asList(inactive, active), Arrays.asList(dot(a.dotImages[0]), dot(a.dotImages[1])));
        // With only two pages the next move wraps back to page 0, and the first dot turns active
        // again.
        idleUntil("the slider back on the first page", () -> a.sliderPager.getCurrentItem() == 0);
        assertEquals(active, dot(a.dotImages[0]));
    }

    @Test
    public void dashboardSyncsWithTheServerAndShowsBalancesOtherScreensLeave() throws Exception {
        // The start steps are written out here, not taken from signedInDashboard, because the
        // server must change between the sign-in and opening the dashboard.
        server = AppTestSupport.freshStart();
        AppTestSupport.runSplash();
        Intent intent = AppTestSupport.signIn(server);
        // since the sign-in the balance, the notice and a tile changed on the server
        synchronized (server.state()) {
            account().balance = new java.math.BigDecimal("4321.50");
            account().notification = "Cashback on DTH today";
            // Renames the first menu entry, so a rebuilt tile list can be told apart from the one
            // the sign-in delivered.
            server.state().list("menus").get(0).getAsJsonObject().addProperty("Title", "Mobile Recharge");
        }
        DashboardActivity a = open(intent);
        awaitLoaded(a.progressBar);
        // The tiles are first drawn from the data the sign-in left and are rebuilt only after the
        // sync answers, so the test waits for the new first title.
        idleUntil("the rebuilt tiles", () -> column(a.menuList, R.id.textView_DashboardMenu_Title).get(0).equals("Mobile Recharge"));
        assertEquals("₹4321.50", text(a, R.id.textView_Dashboard_Balance));
        assertEquals("Cashback on DTH today", text(a, R.id.textView_Dashboard_Notification));
        // The Application is the MyCloudValues object that carries the balances between screens;
        // the sync wrote the new balance there as a plain two-decimal string.
        MyCloudValues values = (MyCloudValues) a.getApplication();
        assertEquals("4321.50 2000.00", values.balance + " " + values.dmrBalance);
        // the saved login keeps the password it was saved with
        UserProfile saved = new ReportViewModel(app).getSaved();
        assertEquals("pass123 4321.50 Cashback on DTH today", saved.password + " " + saved.balance + " " + saved.notification);

        // another screen (a recharge) left new balances: shown when the dashboard is back in front
        values.balance = "4200.5";
        values.dmrBalance = "1999";
        // Pausing and resuming the first dashboard's controller makes it read MyCloudValues again;
        // no new sync is needed for this.
        controllers.get(0).pause().resume();
        assertEquals("₹4200.50 ₹1999.00", text(a, R.id.textView_Dashboard_Balance) + " " + text(a, R.id.textView_Dashboard_DMRBalance));

        // a device the server no longer knows: the sync is refused and nothing changes
        synchronized (server.state()) {
            // With no verified devices the server refuses this device's sync.
            account().verifiedDevices.clear();
        }
        DashboardActivity again = open(intent);
        awaitLoaded(again.progressBar);
        // The refused sync only shows a toast; the saved login is not deleted or changed.
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
        assertEquals("pass123", new ReportViewModel(app).getSaved().password);
    }

    @Test
    public void refreshStoresTheServersThemeAndRestartsTheDashboard() throws Exception {
        DashboardActivity a = signedInDashboard();
        awaitLoaded(a.progressBar);
        synchronized (server.state()) {
            JsonObject row = server.state().settingsRow();
            row.addProperty("AppName", "FastPe Plus");
            row.addProperty("NotificationBackgroundColor", "#FFF3E0");
        }
        // The refresh menu item fetches the settings row again, stores it, and restarts the
        // dashboard.
        shadowOf(a).clickMenuItem(R.id.refresh);
        // nextStarted returns the Intent the dashboard started, here a new DashboardActivity while
        // this one finishes.
        Intent restart = nextStarted(a);
        assertTrue(a.isFinishing());
        assertEquals(DashboardActivity.class.getName(), restart.getComponent().getClassName());
        // The old dashboard keeps its progress bar until the settings are stored, so waiting on it
        // makes the stored row readable.
        awaitLoaded(a.progressBar);
        AppSettings stored = new AppSettingsViewModel(app).loadSettings().get(0);
        // The theme name is not changed by the test, so "Default" comes from the server's
        // unchanged row.
        assertEquals("FastPe Plus #FFF3E0 Default", stored.appName + " " + stored.notificationBackgroundColor + " " + stored.themesName);

        // Only a dashboard created after the refresh reads the new title and notice colour from
        // the stored settings.
        DashboardActivity restarted = open(restart);
        assertEquals("FastPe Plus", restarted.getTitle().toString());
        assertEquals(Color.parseColor("#FFF3E0"), ((ColorDrawable) restarted.notificationView.getBackground()).getColor());
    }

    @Test
    public void tilesOpenTheirScreensTheFallbackPageOrExit() throws Exception {
        server = AppTestSupport.freshStart();
        // The extra menu entry is added before the splash, so the sign-in delivers it with the
        // other tiles; its Name matches no screen in the app.
        synchronized (server.state()) {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("ID", 99);
            unknown.addProperty("Name", "LoyaltyActivity");
            unknown.addProperty("Title", "Loyalty");
            unknown.addProperty("ImageURL", StandInServer.IMAGE_URL + "icon.png");
            server.state().list("menus").add(unknown);
        }
        AppTestSupport.runSplash();
        DashboardActivity a = open(AppTestSupport.signIn(server));
        awaitLoaded(a.progressBar);

        clickTile(a, "My Profile");
        Intent profile = nextStarted(a);
        // Each tile passes its own title to the screen it opens as the "title" extra.
        assertEquals(ProfileActivity.class.getName() + " My Profile", profile.getComponent().getClassName() + " " + profile.getStringExtra("title"));

        // a tile whose screen the app does not have opens the fallback page
        clickTile(a, "Loyalty");
        Intent fallback = nextStarted(a);
        assertEquals(OtherActivity.class.getName(), fallback.getComponent().getClassName());
        // The fallback page is built from the Intent the tile started, as a device would start it.
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, fallback).setup().get();
        TextView footer = other.findViewById(R.id.textView_Other_FooterText);
        // The footer text, background and text colour come from the stored settings row that the
        // splash saved.
        assertEquals("FastPe v1.0", footer.getText().toString());
        JsonObject row = server.state().settingsRow();
        assertEquals(Color.parseColor(row.get("FooterBackgroundColor").getAsString()), ((ColorDrawable) footer.getBackground()).getColor());
        assertEquals(Color.parseColor(row.get("FooterTextColor").getAsString()), footer.getCurrentTextColor());
        // The up button only finishes the fallback page; no screen is started.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());

        clickTile(a, "Exit");
        // Exit starts MainActivity and finishes the dashboard.
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void whatsAppAndContactFromTheDashboardMenu() throws Exception {
        DashboardActivity a = signedInDashboard();
        shadowOf(a).clickMenuItem(R.id.whatsapp);
        // The contact number comes from the server's WhatsAppNumber setting, and the text
        // parameter is left empty.
        assertEquals("https://api.whatsapp.com/send?phone=" + server.state().settingsRow().get("WhatsAppNumber").getAsString() + "&text=",
                nextStarted(a).getDataString());
        shadowOf(a).clickMenuItem(R.id.contact);
        assertEquals(ContactActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- account screens

    private <T extends android.app.Activity> T screen(Class<T> type, String title) throws Exception {
        // Signs in without the splash and the login screen, then builds the screen directly with
        // the title the dashboard tile would pass.
        server = ReportsTestSupport.signIn(USERNAME);
        return Robolectric.buildActivity(type, new Intent().putExtra("title", title)).setup().get();
    }

    @Test
    public void profileShowsTheUsersDetailsAndSavesTheChanges() throws Exception {
        ProfileActivity a = screen(ProfileActivity.class, "My Profile");
        awaitLoaded(a.progressBar);
        // The fields are filled from the server's profile once the progress bar hides.
        assertEquals("R1001 9876543210 Ravi Kumar ravi.kumar@example.com Ravi Mobile Store 12 Market Road 411001",
                a.userIdField.getText() + " " + a.userNameField.getText() + " " + a.nameField.getText() + " " + a.emailField.getText()
                        + " " + a.businessNameField.getText() + " " + a.addressField.getText() + " " + a.pinCodeField.getText());
        // The state drop-down shows the saved state, while the GST type shows its placeholder
        // because the account has none yet.
        assertEquals("Maharashtra Select GST Type", a.stateView.getText() + " " + a.gstTypeView.getText());
        assertEquals(6, a.stateView.getAdapter().getCount()); // "Select State" and the five states
        // Index 0 is the "Select GST Type" placeholder, so the first real type is at 1.
        assertEquals("Regular", a.gstTypeView.getAdapter().getItem(1));

        a.nameField.setText("Ravi K. Sharma");
        a.gstField.setText("27ABCDE1234F1Z5");
        // The false argument sets the text without filtering the drop-down, so no suggestion list
        // opens.
        a.gstTypeView.setText("Regular", false);
        a.stateView.setText("Gujarat", false);
        a.pinCodeField.setText("380001");
        a.submitButton.performClick();
        awaitLoaded(a.progressBar);
        AlertDialog dialog = latestDialog();
        assertEquals("SUCCESS Profile updated", dialogText(dialog, R.id.textView_Response_Title) + " " + dialogText(dialog, R.id.textView_Response_Message));
        // The server stored every changed field: name, GST number and type, state and pincode.
        State.Account saved = account();
        assertEquals("Ravi K. Sharma 27ABCDE1234F1Z5 Regular Gujarat 380001", saved.name + " " + saved.gstNumber + " " + saved.gstType + " " + saved.state + " " + saved.pincode);
        // The success dialog's OK finishes the profile screen.
        dialog.findViewById(R.id.materialButton_Response_Ok).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void profileChecksTheFormAndShowsTheServersRefusal() throws Exception {
        ProfileActivity a = screen(ProfileActivity.class, "My Profile");
        awaitLoaded(a.progressBar);
        a.nameField.setText("");
        a.emailField.setText("ravi@");
        a.addressField.setText("");
        a.submitButton.performClick();
        // All three empty or invalid fields get their own error at once; the errors are joined to
        // check them in one assertion.
        assertEquals("Name Required|EMailID Not Valid|Address Required",
                a.nameField.getError() + "|" + a.emailField.getError() + "|" + a.addressField.getError());
        assertEquals(android.view.View.VISIBLE, a.submitButton.getVisibility()); // nothing was sent

        a.nameField.setText("Ravi Kumar");
        a.emailField.setText("ravi@example.com");
        a.addressField.setText("12 Market Road");
        a.stateView.setText("Select State", false); // the placeholder passes the screen's check; the server refuses it
        a.submitButton.performClick();
        awaitLoaded(a.progressBar);
        // The server's refusal appears as a toast, and the stored state stays Maharashtra.
        assertEquals("Select a state", ShadowToast.getTextOfLatestToast());
        assertEquals("Maharashtra", account().state);
    }

    @Test
    public void userSettingsListOneRowPerOperator() throws Exception {
        UserSettingsActivity a = screen(UserSettingsActivity.class, "User Settings");
        awaitLoaded(a.progressBar);
        assertEquals("User Settings", a.getTitle().toString());
        // Reads the operator-name column of the recycler view, one row per operator.
        List<String> operators = column(a.recyclerView, R.id.textView_UserSettingsLayout_OperatorNameV);
        assertEquals(9, operators.size());
        // The first row joins the operator name, daily limit, discount type and discount.
        assertEquals("Airtel 5000.0 PERCENT 2.5", operators.get(0) + " " + column(a.recyclerView, R.id.textView_UserSettingsLayout_DailyLimitV).get(0)
                + " " + column(a.recyclerView, R.id.textView_UserSettingsLayout_DiscountTypeV).get(0) + " " + column(a.recyclerView, R.id.textView_UserSettingsLayout_DiscountV).get(0));
        // recharge allowed (Airtel) and not allowed (Tata Play, BSNL without a row)
        assertEquals(Arrays.asList(R.drawable.check_box, R.drawable.uncheck_box, R.drawable.uncheck_box),
                Arrays.asList(rechargeIcon(a, 0), rechargeIcon(a, 4), rechargeIcon(a, 3)));
    }

    /**
     * Returns the drawable resource of the recharge icon in the given row, either check_box or
     * uncheck_box.
     */
    private static int rechargeIcon(UserSettingsActivity a, int position) {
        ImageView icon = row(a.recyclerView, position).findViewById(R.id.imageView_UserSettingsLayout_Recharge);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void changePasswordStoresTheNewPasswordAndAsksForANewLogin() throws Exception {
        ChangePasswordActivity a = screen(ChangePasswordActivity.class, "Change Password");
        a.oldPasswordInput.setText("pass123");
        a.newPasswordInput.setText("newpass9");
        // The new and confirm passwords differ, so the screen reports this itself and sends
        // nothing; no progress bar is awaited.
        a.confirmPasswordInput.setText("newpass8");
        a.passwordSubmitButton.performClick();
        assertEquals("Passwords do not match", a.confirmPasswordInput.getError().toString());

        // a wrong old password: the server refuses, the error dialog's OK leaves the fields
        a.oldPasswordInput.setText("wrong");
        a.confirmPasswordInput.setText("newpass9");
        a.passwordSubmitButton.performClick();
        // Now the passwords match but the old password is wrong, so the request reaches the server
        // and the screen waits for its answer.
        awaitLoaded(a.passwordProgressBar);
        AlertDialog refused = latestDialog();
        assertEquals("FAILURE Old password is wrong", dialogText(refused, R.id.textView_Response_Title) + " " + dialogText(refused, R.id.textView_Response_Message));
        refused.findViewById(R.id.materialButton_Response_Ok).performClick();
        // A refusal leaves the typed fields as they were, and the server keeps the old password.
        assertEquals("wrong", a.oldPasswordInput.getText().toString());
        assertEquals("pass123", account().password);
        shadowOf(a).getNextStartedActivity(); // the error dialog's OK also opens the login screen, as the code has it

        a.oldPasswordInput.setText("pass123");
        // Only the old password is corrected; the new and confirm fields still hold "newpass9".
        a.passwordSubmitButton.performClick();
        awaitLoaded(a.passwordProgressBar);
        AlertDialog done = latestDialog();
        assertEquals("SUCCESS", dialogText(done, R.id.textView_Response_Title));
        assertEquals("newpass9", account().password);
        assertNull(new ReportViewModel(app).getSaved()); // the saved login is deleted
        done.findViewById(R.id.materialButton_Response_Ok).performClick();
        // All three fields are cleared, so their joined text is empty.
        assertEquals("", a.oldPasswordInput.getText().toString() + a.newPasswordInput.getText() + a.confirmPasswordInput.getText());
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void changePinStoresTheNewPin() throws Exception {
        ChangePasswordActivity a = screen(ChangePasswordActivity.class, "Change Password");
        a.oldPinInput.setText("1234");
        // Three digits fail the screen's four-digit check before anything is sent.
        a.newPinInput.setText("567");
        a.pinSubmitButton.performClick();
        assertEquals("4 digit PIN Required", a.newPinInput.getError().toString());

        // The old PIN "1234" set above is still in its field; only the new PIN and its
        // confirmation are filled.
        a.newPinInput.setText("5678");
        a.confirmPinInput.setText("5678");
        a.pinSubmitButton.performClick();
        awaitLoaded(a.pinProgressBar);
        AlertDialog done = latestDialog();
        assertEquals("SUCCESS PIN changed. Please login again.", dialogText(done, R.id.textView_Response_Title) + " " + dialogText(done, R.id.textView_Response_Message));
        assertEquals("5678", account().mpin);
        // Changing the PIN also deletes the saved login, so the next start needs a new sign-in.
        assertNull(new ReportViewModel(app).getSaved());
        done.findViewById(R.id.materialButton_Response_Ok).performClick();
        // OK closes the dialog, clears the PIN fields and starts the login screen.
        assertFalse(done.isShowing());
        assertEquals("", a.oldPinInput.getText().toString() + a.newPinInput.getText() + a.confirmPinInput.getText());
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}

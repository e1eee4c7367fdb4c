/*
 * Robolectric tests for start-up and sign-in: the splash screen and its stored settings, update
 * prompts, the PIN screen and password login with OTP, registration, forgotten password, the
 * contact page and push notifications. setUp gets a freshly reset StandInServer from
 * AppTestSupport. Most tests then run the splash so a settings row exists before MainActivity or
 * LoginActivity is built. Screens are chained by building the next activity from the intent the
 * previous one started. Server-side effects such as OTPs, verified devices and new accounts are
 * checked through server.state().
 */
package com.cloud.fastpe;

import static com.cloud.fastpe.AppTestSupport.DEVICE;
import static com.cloud.fastpe.AppTestSupport.PASSWORD;
import static com.cloud.fastpe.AppTestSupport.PIN;
import static com.cloud.fastpe.AppTestSupport.USERNAME;
import static com.cloud.fastpe.AppTestSupport.click;
import static com.cloud.fastpe.AppTestSupport.idleUntil;
import static com.cloud.fastpe.AppTestSupport.nextStarted;
import static com.cloud.fastpe.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

import standin.StandInServer;
import standin.State;

/** Start and sign-in (issue 4): splash, update check, PIN and password login, register, forgot password, push. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Every test starts from the server state and local data that freshStart gives.
        server = AppTestSupport.freshStart();
    }

    @Test
    public void splashStoresTheSettingsAndOpensTheThemedPinScreen() throws Exception {
        // After the splash stores the settings it starts MainActivity, the PIN screen.
        assertEquals(MainActivity.class.getName(), AppTestSupport.runSplash().getComponent().getClassName());
        AppSettings row = new AppSettingsViewModel(RuntimeEnvironment.getApplication()).loadSettings().get(0);
        // The stored row carries id 1 and the server's theme name and corner radius. The icon URL
        // is only checked for its ending.
        assertEquals("1 Default 8 CollapseIconURL", row.id + " " + row.themesName + " " + row.textBoxCornerRadius + " "
                + (row.collapseIconUrl.endsWith("icon.png") ? "CollapseIconURL" : row.collapseIconUrl));

        // Denying the permission first makes MainActivity request it on create.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView footer = main.findViewById(R.id.textView_Main_FooterText);
        assertEquals("FastPe v1.0", footer.getText().toString());
        assertEquals(Color.parseColor("#FFFFFF"), footer.getCurrentTextColor());
        // The footer's text and colours come from the stored settings row.
        assertEquals(Color.parseColor("#0D47A1"), ((ColorDrawable) footer.getBackground()).getColor());
        // The contacts permission is asked for; nothing saved yet, so the password login opens.
        assertEquals("[android.permission.READ_CONTACTS]", java.util.Arrays.toString(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // The grant is delivered by calling the activity's callback directly with request code 100
        // and PERMISSION_GRANTED.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Contacts Permission Granted", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(main).getNextStartedActivity();
        // Intents without a component are skipped until the one for LoginActivity is found.
        while (started.getComponent() == null) { // the permission dialog's intent
            started = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withNoStoredSettingsRowTheSignInScreensOpenInTheManifestTheme() throws Exception {
        // A settings reply the splash cannot copy (a key missing): nothing is stored, the PIN screen opens.
        server.state().settingsRow().remove("CollapseIconURL");
        // The splash is run and the MainActivity built from the intent it started, so no settings
        // row is stored first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get())).setup().get();
        // The empty result shows that a reply missing a key leaves the table empty.
        assertTrue(new AppSettingsViewModel(RuntimeEnvironment.getApplication()).loadSettings().isEmpty());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(main)).setup().get();
        // Registration, forgot password and the contact page all still open without a stored row.
        RegisterActivity register = registerAsha(login);
        nextStarted(register);
        assertTrue(dialogText(latestDialog(null)).startsWith("SUCCESS Registration successful"));
        click(main, R.id.textView_Main_ForgotPassword);
        Robolectric.buildActivity(ForgotPasswordActivity.class, nextStarted(main)).setup();
        shadowOf(main).clickMenuItem(R.id.contact);
        Robolectric.buildActivity(ContactActivity.class, nextStarted(main)).setup();
    }

    @Test
    public void aGradientSubmitButtonWithBorderAndShadowPartsDraws() throws Exception {
        // The button colour value lists two colours followed by entries prefixed B and S, which
        // the test name calls the border and shadow parts.
        server.state().settingsRow().addProperty("SubmitButtonBackgroundColor", "#1565C0,#0D47A1,B#FFFFFF,S#000000");
        AppTestSupport.runSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.graphics.drawable.Drawable background = main.submitButton.getBackground();
        background.setBounds(0, 0, 200, 60);
        // Drawing onto a 200 by 60 bitmap must complete, and the background must be the gradient
        // drawable type.
        background.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 60, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals(ViewStyler.GradientButtonDrawable.class, background.getClass());
    }

    @Test
    public void splashOfAnOldVersionAsksForTheUpdate() throws Exception {
        // A newer current version on the server makes the splash show the update dialog instead of
        // continuing.
        server.state().setCurrentVersion("2.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = latestDialog("New Update");
        assertEquals("A new version is available", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = nextStarted(splash);
        // The positive button opens the settings row's AppLink with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW + " " + server.state().settingsRow().get("AppLink").getAsString(),
                store.getAction() + " " + store.getData());
    }

    @Test
    public void inAppUpdateCheckShowsTheToastAndStartsTheFlow() throws Exception {
        AppTestSupport.runSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // FakeAppUpdateManager from Play Core testing replaces the activity's manager, so no store
        // is contacted. An update with version code 7 is offered.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(main);
        updates.setUpdateAvailable(7);
        main.appUpdateManager = updates;
        main.checkAppUpdate();
        // The check completes asynchronously, so the test waits for the toast that names the
        // offered version code.
        idleUntil("the update toast", () -> "Update Available 7".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(updates.isImmediateFlowVisible());
        // A cancelled result delivered with code 124 shows a toast that includes the result code,
        // and RESULT_CANCELED is 0.
        main.onActivityResult(124, Activity.RESULT_CANCELED, null);
        assertEquals("Update canceled by user! Result Code: 0", ShadowToast.getTextOfLatestToast());

        // SplashActivity has its own update check, tested the same way with version code 8.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FakeAppUpdateManager splashUpdates = new FakeAppUpdateManager(splash);
        splashUpdates.setUpdateAvailable(8);
        splash.appUpdateManager = splashUpdates;
        splash.checkAppUpdate();
        idleUntil("the splash update toast", () -> "Update Available 8".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(splashUpdates.isImmediateFlowVisible());
    }

    @Test
    public void passwordLoginOfANewDeviceGoesThroughTheOtp() throws Exception {
        AppTestSupport.runSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A five-digit username is rejected on the screen with an error and no request.
        type(login, R.id.textInputEditText_Login_Username, "98765");
        click(login, R.id.materialButton_Login_Submit);
        assertEquals("Username Required", login.usernameInput.getError().toString());

        type(login, R.id.textInputEditText_Login_Username, USERNAME);
        type(login, R.id.textInputEditText_Login_Password, "wrong");
        click(login, R.id.materialButton_Login_Submit);
        // A wrong password gets the server's failure as a toast.
        idleUntil("the failure toast", () -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.textInputEditText_Login_Password, PASSWORD);
        click(login, R.id.materialButton_Login_Submit);
        // Correct credentials on a device not yet verified open the OTP dialog, and the server
        // records the OTP under the username and device key.
        AlertDialog otpDialog = latestDialog(null);
        String key = StandInServer.otpKey(USERNAME, DEVICE);
        String firstOtp = server.lastOtp(key);
        // Submitting an empty OTP sets an error on the field.
        login.otpSubmitButton.performClick();
        assertEquals("OTP Required", login.otpInput.getError().toString());
        // Resend: the server makes a new OTP and a new dialog opens.
        login.otpResendView.performClick();
        idleUntil("a second OTP dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != otpDialog);
        // The first dialog is dismissed and the server's OTP has changed.
        assertTrue(!otpDialog.isShowing() && !server.lastOtp(key).equals(firstOtp));

        login.otpNumberInput.setText(server.lastOtp(key));
        login.otpSubmitButton.performClick();
        // The correct OTP opens the dashboard.
        assertEquals(DashboardActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        UserProfile saved = new ReportViewModel(RuntimeEnvironment.getApplication()).getSaved();
        // The saved profile holds the user id, username, password and MPIN returned by the login.
        assertEquals("R1001 9876543210 pass123 1234", saved.userId + " " + saved.username + " " + saved.password + " " + saved.mpin);
        // The menu table is read on another thread because Room refuses queries on the main thread
        // by default. Login must have stored 27 menu items.
        assertEquals(27, (int) Executors.newSingleThreadExecutor()
                .submit(() -> CloudDatabase.getInstance(RuntimeEnvironment.getApplication()).getMenuDao().getItems().size()).get());
        State.Account account = server.state().findByUsername(USERNAME);
        // The device passed the OTP; no FCM token without Google's servers, so it was sent as "".
        assertTrue(account.isVerifiedDevice(DEVICE));
        // The FCM token map holds an entry for this device.
        assertEquals("", account.fcmTokens.get(DEVICE));
    }

    @Test
    public void pinLoginOpensTheDashboardOrSendsAnUnknownDeviceBack() throws Exception {
        AppTestSupport.runSplash();
        // AppTestSupport.signIn stores a saved login, so MainActivity accepts a PIN.
        AppTestSupport.signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.textInputEditText_Main_PinNumber, "9999");
        // Typing a full wrong PIN is checked at once, with no button press.
        assertEquals("Invalid Pin", ShadowToast.getTextOfLatestToast());
        type(main, R.id.textInputEditText_Main_PinNumber, PIN);
        assertEquals(DashboardActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        MyCloudValues app = (MyCloudValues) main.getApplication();
        // The application object holds the balances from the PIN login, shown to two decimals.
        assertEquals("5000.00 2000.00", app.balance + " " + app.dmrBalance);

        server.state().setCurrentVersion("2.0");
        // Clearing the field first lets the same PIN be typed again and re-trigger the check.
        type(main, R.id.textInputEditText_Main_PinNumber, "");
        type(main, R.id.textInputEditText_Main_PinNumber, PIN);
        // With a newer server version, the PIN login shows the update dialog, and its button opens
        // the AppLink.
        latestDialog("New Update").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(server.state().settingsRow().get("AppLink").getAsString(), nextStarted(main).getDataString());

        server.state().setCurrentVersion("1.0");
        // Version restored, but the device is no longer verified: the PIN login goes back to the
        // password screen and deletes the saved profile.
        server.state().findByUsername(USERNAME).verifiedDevices.clear();
        type(main, R.id.textInputEditText_Main_PinNumber, "");
        type(main, R.id.textInputEditText_Main_PinNumber, PIN);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertNull(new ReportViewModel(RuntimeEnvironment.getApplication()).getSaved());
    }

    @Test
    public void whatsAppAndTheContactPageFromTheMenu() throws Exception {
        AppTestSupport.runSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The WhatsApp menu item opens a chat link built from the support number.
        shadowOf(main).clickMenuItem(R.id.whatsapp);
        assertEquals("https://api.whatsapp.com/send?phone=919876500000&text=", nextStarted(main).getDataString());
        shadowOf(main).clickMenuItem(R.id.contact);
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, nextStarted(main)).setup().get();
        RecyclerView list = contact.findViewById(R.id.recyclerView_Contact);
        // Contact cards load asynchronously, so the test waits until the adapter is set and rows
        // are attached.
        idleUntil("the contact cards", () -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Customer Care", ((TextView) list.getChildAt(0).findViewById(R.id.textView_ContactReportLayout_Title)).getText().toString());
    }

    /** Opens Register from the login screen and submits a new retailer, Asha Rao. */
    private static RegisterActivity registerAsha(LoginActivity login) throws InterruptedException {
        // The register link on the login screen starts RegisterActivity, which is built from that
        // intent.
        click(login, R.id.textView_Login_Register);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, nextStarted(login)).setup().get();
        type(register, R.id.textInputEditText_Register_Name, "Asha Rao");
        type(register, R.id.textInputEditText_Register_MobileNumber, "9123456780");
        type(register, R.id.textInputEditText_Register_EMailID, "asha@example.com");
        type(register, R.id.textInputEditText_Register_Address, "7 Hill Road");
        // The submit request goes to the server; callers check the dialog and the next screen.
        click(register, R.id.materialButton_Register_Submit);
        return register;
    }

    @Test
    public void registerFromTheLoginScreen() throws Exception {
        AppTestSupport.runSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = registerAsha(login);
        // Successful registration returns to the login screen and creates a Retailer account with
        // the mobile number as username.
        assertEquals(LoginActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        assertTrue(dialogText(latestDialog(null)).startsWith("SUCCESS Registration successful"));
        assertEquals("Asha Rao Retailer", server.state().findByUsername("9123456780").name + " "
                + server.state().findByUsername("9123456780").userType);

        // The same mobile again: the error dialog.
        type(register, R.id.textInputEditText_Register_Name, "Asha Rao");
        // The registration form is filled again with the mobile number just registered.
        type(register, R.id.textInputEditText_Register_MobileNumber, "9123456780");
        type(register, R.id.textInputEditText_Register_EMailID, "asha@example.com");
        click(register, R.id.materialButton_Register_Submit);
        // The response dialog text is polled until it starts with FAILURE, because the reply
        // arrives over HTTP.
        idleUntil("the error dialog", () -> dialogText(ShadowAlertDialog.getLatestAlertDialog()).startsWith("FAILURE"));
        assertEquals("FAILURE Mobile number already registered", dialogText(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void forgotPasswordFromThePinScreen() throws Exception {
        AppTestSupport.runSplash();
        AppTestSupport.signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.textView_Main_ForgotPassword);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, nextStarted(main)).setup().get();
        // Five digits is rejected on the screen, as on the login screen.
        type(forgot, R.id.textInputEditText_ForgotPassword_Username, "98765");
        click(forgot, R.id.materialButton_ForgotPassword_Submit);
        assertEquals("Username Required", forgot.usernameInput.getError().toString());

        type(forgot, R.id.textInputEditText_ForgotPassword_Username, "9000000000");
        // An unregistered number gets the server's failure as a toast.
        click(forgot, R.id.materialButton_ForgotPassword_Submit);
        idleUntil("the failure toast", () -> "Username not registered".equals(ShadowToast.getTextOfLatestToast()));

        type(forgot, R.id.textInputEditText_ForgotPassword_Username, USERNAME);
        click(forgot, R.id.materialButton_ForgotPassword_Submit);
        // A registered username returns to the PIN screen, and the login details are shown in a
        // toast.
        assertEquals(MainActivity.class.getName(), nextStarted(forgot).getComponent().getClassName());
        assertEquals("Your login details: password pass123, PIN 1234", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensThePinScreen() {
        // The service is called directly with a data-only message carrying a title and a text.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Offer").addData("text", "Cashback on DTH today").build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The message is posted under notification id 999 on the channel named "Notification",
        // with the message title and text.
        Notification notification = shadowOf(manager).getNotification(999);
        assertEquals("Notification Offer Cashback on DTH today", notification.getChannelId() + " "
                + shadowOf(notification).getContentTitle() + " " + shadowOf(notification).getContentText());
        // Tapping the notification opens MainActivity, the PIN screen.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    /** Waits for the latest AlertDialog to show (with this title, when given). */
    private static AlertDialog latestDialog(String title) throws InterruptedException {
        // Waits until the latest AlertDialog is showing. When a title is given, it must also match
        // that title, compared with contentEquals because the dialog title is a CharSequence.
        idleUntil("a dialog " + title, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && (title == null || title.contentEquals(shadowOf(d).getTitle()));
        });
        // The dialog is read again after the wait, so the one that satisfied the condition is
        // returned.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Title and message of a response dialog (layout responsedialog). */
    private static String dialogText(AlertDialog dialog) {
        // Returns "" for no dialog or a dialog without the response layout. Polling conditions
        // then just stay false until the response dialog appears.
        if (dialog == null || dialog.findViewById(R.id.textView_Response_Title) == null) {
            return "";
        }
        // Joins title and message with one space, e.g. "FAILURE Mobile number already registered".
        return ((TextView) dialog.findViewById(R.id.textView_Response_Title)).getText() + " "
                + ((TextView) dialog.findViewById(R.id.textView_Response_Message)).getText();
    }
}

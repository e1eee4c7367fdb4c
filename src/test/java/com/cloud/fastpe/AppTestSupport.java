/*
 * Helpers that the Robolectric tests call in order. freshStart resets the StandInServer, the Room
 * tables, the device id and the contacts permission, and runSplash and signIn then drive
 * SplashActivity and LoginActivity against that server. idleUntil and nextStarted bridge the
 * server's threads and the single main looper, where the app handles responses, by idling the
 * looper repeatedly until a condition holds.
 */
package com.cloud.fastpe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Shared test steps: a fresh start (stand-in server seed, empty local tables, this device's id),
 * waiting for the server's answer on the main looper, and the two steps every later screen needs
 * first, run through the real screens: the splash (stores the settings row) and the sign-in
 * (stores the saved login and the lists).
 */
public final class AppTestSupport {
    /** The device id (Settings.Secure.ANDROID_ID) of the test device. */
    public static final String DEVICE = "test-device-1";
    /** The seeded retailer (stubs/seed.json). */
    public static final String USERNAME = "9876543210", PASSWORD = "pass123", PIN = "1234";

    private AppTestSupport() {
    }

    /** Starts the stand-in server (once per JVM), reloads its seed, empties the local tables, sets the device id. */
    public static StandInServer freshStart() throws Exception {
        // startOnce keeps one server for the whole JVM, so reset is what gives each test the
        // seeded data again.
        StandInServer server = StandInServer.startOnce();
        server.reset();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The database is one instance per process; Room refuses to clear it on the main thread.
        Executors.newSingleThreadExecutor().submit(() -> CloudDatabase.getInstance(app).clearAllTables()).get();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // The user allowed the contacts permission that the PIN screen asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        return server;
    }

    /** Idles the main looper until the condition holds (answers of the stand-in server arrive there); fails after 15 s. */
    public static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            // Each pass runs whatever the server's answers have posted to the main looper and then
            // tests the condition. The condition is checked before the deadline assertion, so one
            // that becomes true on the last pass still passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            // The short sleep gives the server's threads time to answer before the next idle.
            Thread.sleep(20);
        }
    }

    /** Idles until the activity has started another one, and returns (consumes) that Intent. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // peek leaves the Intent queued, so the wait does not consume it; getNextStartedActivity
        // then removes it, and a later call waits for a further start.
        idleUntil("an activity started by " + activity.getClass().getSimpleName(),
                () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the splash until it has stored the settings row and started MainActivity. */
    public static Intent runSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = nextStarted(splash);
        // The started Intent alone does not prove the row is stored, so the table is polled
        // separately through a fresh view model.
        AppSettingsViewModel settings = new AppSettingsViewModel(splash.getApplication());
        idleUntil("the settings row", () -> {
            try {
                // Any exception from loadSettings fails the test at once as an AssertionError
                // instead of being retried.
                return !settings.loadSettings().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return main;
    }

    /**
     * Signs the seeded retailer in on LoginActivity (the server is told this device passed its OTP),
     * which stores the saved login and the lists; returns the Intent of the opened DashboardActivity.
     */
    public static Intent signIn(StandInServer server) throws Exception {
        // Locked on the state object because the server's threads read and change it while the
        // test runs.
        synchronized (server.state()) {
            server.state().findByUsername(USERNAME).verifiedDevices.add(DEVICE);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.textInputEditText_Login_Username, USERNAME);
        type(login, R.id.textInputEditText_Login_Password, PASSWORD);
        login.findViewById(R.id.materialButton_Login_Submit).performClick();
        return nextStarted(login);
    }

    /**
     * Any view with text, an EditText included, can be set through the TextView cast.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }
}

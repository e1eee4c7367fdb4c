package com.cloud.fastpe;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

/** A request that fails with no message (the server answers 500: a Volley ServerError) is toasted, not a crash, on each screen. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorTest {
    @Test
    public void aFailedBannerRequestIsToastedOnEachForm() throws Exception {
        // signedIn seeds the local store as if the user had already logged in. The failing route
        // is then registered on top of that server.
        StandInServer server = RechargeTestSupport.signedIn();
        server.route("FormSettings", p -> {
            throw new IllegalStateException("the banner is down");
        });
        try {
            for (Class<? extends Activity> screen : Arrays.asList(MobileRechargeActivity.class, DTHRechargeActivity.class, DTHRefreshActivity.class,
                    PostpaidRechargeActivity.class, ElectricityRechargeActivity.class, BroadbandRechargeActivity.class, MoneyTransferActivity.class,
                    SalesOrderActivity.class)) {
                // Reset for each screen, so the wait below can only be met by this screen's toast
                // and not by the one left from the previous screen.
                ShadowToast.reset();
                // tile builds the same Intent the dashboard tile would send. setup drives the
                // activity through its lifecycle, so its start-up requests go out.
                Robolectric.buildActivity(screen, RechargeTestSupport.tile(server, screen)).setup();
                AppTestSupport.idleUntil("the error toast of " + screen.getSimpleName(), () -> ShadowToast.getLatestToast() != null);
                // The screen's name is the assertion message, so a failure names the form that
                // showed no toast or the wrong text.
                assertEquals(screen.getSimpleName(), "com.android.volley.ServerError", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // The next startOnce() brings up a server with every route as registered.
            StandInServer.stopRunning();
        }
    }

    @Test
    public void aFailedSettingsOrSignInRequestIsToasted() throws Exception {
        // freshStart leaves the local store empty, so the splash must fetch the settings itself
        // and reaches the failing route.
        AppTestSupport.freshStart().route("AppSettings", p -> {
            throw new IllegalStateException("the settings are down");
        });
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            AppTestSupport.idleUntil("the splash's error toast", () -> ShadowToast.getLatestToast() != null);
            assertEquals("com.android.volley.ServerError", ShadowToast.getTextOfLatestToast());
            StandInServer.stopRunning();
            RechargeTestSupport.signedIn().route("Login", p -> {
                throw new IllegalStateException("the sign-in is down");
            });
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Reset after the login screen is built, so any toast from its start-up cannot satisfy
            // the wait for the sign-in's toast.
            ShadowToast.reset();
            AppTestSupport.type(login, R.id.textInputEditText_Login_Username, AppTestSupport.USERNAME);
            AppTestSupport.type(login, R.id.textInputEditText_Login_Password, AppTestSupport.PASSWORD);
            AppTestSupport.click(login, R.id.materialButton_Login_Submit);
            AppTestSupport.idleUntil("the sign-in's error toast", () -> ShadowToast.getLatestToast() != null);
            assertEquals("com.android.volley.ServerError", ShadowToast.getTextOfLatestToast());
        } finally {
            StandInServer.stopRunning();
        }
    }
}

/*
 * Drives the app's launch path once under Robolectric and prints what each screen shows: its
 * title, then a depth-first listing of its visible inputs, buttons, texts, images and progress
 * bars. The splash activity is built and resumed, and the Intent it starts is handed to
 * MainActivity. Any activity MainActivity then starts is reported as the PIN screen.
 */
package com.cloud.fastpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start as a host would do it (README "Start"): launches SplashActivity under Robolectric
 * against the stand-in server and prints what each screen shows, splash, then the PIN screen.
 * Not a test (its name keeps it out of `mvn test`); run it with
 * {@code mvn -B -ntp test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() throws Exception {
        // Must run before the splash is built, so the launch sees the state
        // AppTestSupport.freshStart leaves.
        AppTestSupport.freshStart();
        System.out.println("== launching " + SplashActivity.class.getSimpleName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // The Intent the splash started. Its component names the next screen, and the whole Intent
        // is given to MainActivity so its extras arrive as well.
        Intent next = AppTestSupport.nextStarted(splash);
        System.out.println("== the splash got the settings and opens " + next.getComponent().getShortClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        show(main);
        // peek leaves the Intent queued and gives null when MainActivity started nothing; in that
        // case the PIN line is skipped.
        Intent login = shadowOf(main).peekNextStartedActivity();
        if (login != null) {
            System.out.println("== no saved login yet: the PIN screen opens " + login.getComponent().getShortClassName());
        }
    }

    /**
     * The walk starts at the content frame, so only the activity's own layout is listed, not the
     * window decor.
     */
    private static void show(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] title: " + activity.getTitle());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), activity);
    }

    /**
     * An invisible view returns before the recursion, so a hidden container hides its whole
     * subtree. Button is tested before TextView because a Button is a TextView. TextInputLayout is
     * a ViewGroup, so its children are still walked after its hint is printed.
     */
    private static void print(View view, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print an empty name instead of going through the resource lookup.
        String id = view.getId() == View.NO_ID ? "" : activity.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextInputLayout) {
            System.out.println("  input     " + id + ": " + ((TextInputLayout) view).getHint());
        } else if (view instanceof Button) {
            System.out.println("  button    " + id + ": " + ((Button) view).getText());
        } else if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).length() > 0) {
            System.out.println("  text      " + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("  image     " + id);
        } else if (view instanceof android.widget.ProgressBar) {
            System.out.println("  progress  " + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), activity);
            }
        }
    }
}

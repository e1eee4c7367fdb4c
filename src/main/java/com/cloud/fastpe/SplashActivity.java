/*
 * Runs once at launch: it applies the stored settings row to the theme and the splash views,
 * starts an in-app update check, and sends the settings request whose callback carries the flow
 * on. The theme and colour fields are filled before super.onCreate and setContentView, because a
 * theme must be set before the layout is inflated. The update check and the settings request run
 * independently, so a failed update check does not stop the request. onActivityResult closes the
 * loop by running checkAppUpdate again after a failed update.
 */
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
public class SplashActivity extends SettingsScreen {
    /**
     * Alias of this, passed wherever a Context is needed, such as Glide and the Volley queue.
     */
    public final SplashActivity context = this;
    public AppUpdateManager appUpdateManager;
    public AppSettingsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The row stored by an earlier start, if any, gives the theme and colours.
        try {
            // loadSettings().get(0) throws on an empty result, and the empty catch below swallows
            // it, so any throw in this block skips every assignment after it and the fields keep
            // their inherited values.
            AppSettings settings = new ViewModelProvider(this).get(AppSettingsViewModel.class).loadSettings().get(0);
            // Builds the style name from themesName, e.g. "Blue" looks up @style/Theme.Blue; it
            // runs before super.onCreate so the inflated layout uses it.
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
        // ViewModelProvider gives back the same instance as the lookup above for this activity;
        // getViewModel hands it to other classes.
        viewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        RelativeLayout page = (RelativeLayout) findViewById(R.id.SplashActivityPage);
        ViewStyler.styleLayout(page, backgroundColor, backgroundImageUrl, context);
        // The logo is loaded only when a URL is set; otherwise the layout's own image stays.
        if (!logoUrl.isEmpty()) {
            Glide.with(context).load(logoUrl).into((ImageView) findViewById(R.id.imageView_Splash_Logo));
        }
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar_Splash);
        if (!progressBarColor.isEmpty()) {
            // SRC_IN replaces the spinner's colour with the parsed one; parseColor takes forms
            // such as #RRGGBB.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressBarColor), PorterDuff.Mode.SRC_IN);
        }
        TextView footerText = (TextView) findViewById(R.id.textView_Splash_FooterText);
        // The version suffix is fixed text appended to the footer string resource.
        footerText.setText(getResources().getString(R.string.footer_name) + " v1.0");
        ViewStyler.styleTextView(footerText, footerBackgroundColor, footerTextColor, footerTextSize, footerTextStyle);
        try {
            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
            // The check is asynchronous; a throw while creating the manager or starting the check
            // only shows the toast, and onCreate goes on to the settings request.
            checkAppUpdate();
        } catch (Exception exception) {
            Toast.makeText(context, "Check Update Exception Error 001", Toast.LENGTH_LONG).show();
        }
        AppSettingsRequest request = new AppSettingsRequest(
                getResources().getString(R.string.domain_name) + "Android/AppSettings",
                new SplashSettingsCallback(this),
                new ToastErrorListener(this));
        // 30000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(context).add(request);
    }

    public final void checkAppUpdate() {
        // Only a successful lookup reaches SplashUpdateCallback; no failure listener is attached
        // here.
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
            // Only a real failure asks again, e.g. resultCode 1 shows the failed message and
            // reruns the check, while RESULT_CANCELED (0) only shows the toast and RESULT_OK (-1)
            // shows the success text.
            if (resultCode != RESULT_OK && resultCode != RESULT_CANCELED) {
                checkAppUpdate();
            }
        }
    }

    /**
     * Returns null if called before onCreate has assigned viewModel.
     */
    public static AppSettingsViewModel getViewModel(SplashActivity a) {
        return a.viewModel;
    }
}

/*
 * Shows a screen whose theme, colours, icon and footer come from the first stored AppSettings
 * entry, and closes when the up button is pressed. onCreate copies the settings into public fields
 * before calling super.onCreate, then styles the action bar, status bar, layout and footer, using
 * ViewStyler for the last two. If reading the settings throws, the fields keep their empty-string
 * and zero defaults and the rest of onCreate runs with those values.
 */
package com.cloud.fastpe;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class OtherActivity extends AppCompatActivity {
    /**
     * This self-reference is passed wherever a Context or activity is needed inside onCreate.
     */
    public final OtherActivity activity = this;
    public ViewStyler  helper;
    public String pageTitle = "";
    public String pageSubtitle = "";
    public String actionBarColor = "";
    public String titleColor = "";
    public String footerText = "";
    public String footerTextColor = "";
    public String statusBarColor = "";
    public String iconUrl = "";
    public int footerTextSize = 0;
    public int footerPaddingTop = 0;

    public TextView footerTextView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Any exception from loading or reading the settings is swallowed, so startup continues
        // with whatever fields were already assigned.
        try {
            AppSettings process = new ViewModelProvider(OtherActivity.this).get(AppSettingsViewModel.class).loadSettings().get(0);

            // setTheme runs before super.onCreate and setContentView so that the style resolved
            // from "Theme." plus themesName applies to the inflated views.
            setTheme(getResources().getIdentifier("@style/Theme." + process.themesName, null, getPackageName()));
            // pageTitle receives the background image URL and pageSubtitle the background colour.
            // styleLayout later takes them in the order colour, then image.
            pageTitle = process.otherPageBackgroundImageUrl;
            pageSubtitle = process.otherPageBackgroundColor;
            actionBarColor = process.titleBarBackgroundColor;
            titleColor = process.titleBarTextColor;
            // footerText holds the footer background colour and footerPaddingTop holds the footer
            // text style value. Both are passed to styleTextView in that role.
            footerText = process.footerBackgroundColor;
            footerTextColor = process.footerTextColor;
            footerTextSize = process.footerTextSize;
            footerPaddingTop = process.footerTextStyle;
            statusBarColor = process.statusBarBackgroundColor;
            iconUrl = process.homeIconUrl;
        } catch (Exception ex) {
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_other);

        ActionBar actionBar = getSupportActionBar();
        // Enables the up arrow, whose click reaches onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Converts 32 dp to pixels for the current display, for example 64 px at density 2.0.
        // Glide then scales the icon to that square before ActionBarIconTarget receives it.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(iconUrl).override(height, height);
        requestBuilder.into(new ActionBarIconTarget(actionBar));

        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));
        // Window.setStatusBarColor exists only from API 21, so older devices skip this block and
        // keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }
        // The font tag wraps no text, so the title shows as empty while still carrying the
        // configured colour.
        setTitle(Html.fromHtml("<font color=\"" + titleColor + "\"></font>"));

        helper = new ViewStyler();

        RelativeLayout otherScreen = findViewById(R.id.OtherScreen);
        helper.styleLayout(otherScreen, pageSubtitle, pageTitle,activity);

        footerTextView = findViewById(R.id.textView_Other_FooterText);
        // The footer shows the footer_name string resource followed by a fixed " v1.0" suffix.
        footerTextView.setText(getResources().getString(R.string.footer_name) + " v1.0");
        helper.styleTextView(footerTextView, footerText, footerTextColor, footerTextSize, footerPaddingTop);
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here: it finishes the activity and returns true to mark
        // the event consumed. Every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    finish();
                } catch (Exception ignored) {
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

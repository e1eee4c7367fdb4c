/*
 * Screen that shows the signed-in user's per-operator settings. onCreate first reads the first
 * saved AppSettings row to pick the theme and colours, then styles the action bar, status bar and
 * progress spinner. It then posts the saved username, password and Android ID to the
 * GetUserSettingDetails endpoint through Volley. SettingsAdapter and its view holder turn a list
 * of UserSettingItem into rows, styling the labels and values with colours and sizes captured in
 * this activity's fields.
 */
package com.cloud.fastpe;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ViewGroup;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class UserSettingsActivity extends AppCompatActivity {
    /**
     * Reference to this activity, used where code inside the nested adapter needs the outer
     * instance, such as for Glide.
     */
    public final UserSettingsActivity self = this;
    public ReportViewModel viewModel;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * These style fields start empty or zero and are filled only if the settings row loads.
     * Color.parseColor later needs them to hold a valid colour string such as "#RRGGBB".
     */
    public String fontFamily = "";
    public String headerTextColor = "";
    public String actionBarColor = "";
    public String titleColor = "";
    public String statusBarColor = "";
    public String progressColor = "";
    public String labelTextColor = "";
    public String valueTextColor = "";
    public String logoUrl = "";
    public int labelTextSize = 0;
    public int labelTextStyle = 0;
    public int valueTextSize = 0;
    public int valueTextStyle = 0;
    public ViewStyler styleHelper;
    public String settingsUrl = "";
    public String androidId;
    public String password;
    public String username;
    public static final int DEFAULT_FLAG = 0;
    @Override
    public final void onCreate(Bundle bundle) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // layout uses it.
        try{
            AppSettingsViewModel themeViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
            // Only the first row is read; an empty list throws, and the catch below keeps the
            // default field values.
            AppSettings appSettings = (AppSettings) themeViewModel.loadSettings().get(0);
            // The style name is built as Theme.<themesName> and looked up at run time by name in
            // this package.
            int theme_res_id = getResources().getIdentifier("@style/Theme." + appSettings.themesName,null,getPackageName());
            setTheme(theme_res_id);
            // fontFamily and headerTextColor receive the other-page background image URL and
            // colour. They are used only when passed to styleLayout for the main screen.
            fontFamily = appSettings.otherPageBackgroundImageUrl;
            headerTextColor = appSettings.otherPageBackgroundColor;
            actionBarColor = appSettings.titleBarBackgroundColor;
            titleColor = appSettings.titleBarTextColor;
            statusBarColor = appSettings.statusBarBackgroundColor;
            progressColor = appSettings.progressBarColor;
            labelTextColor = appSettings.labelTextColor;
            labelTextSize = appSettings.labelTextSize;
            labelTextStyle = appSettings.labelTextStyle;
            valueTextColor = appSettings.bodyTextColor;
            valueTextSize = appSettings.bodyTextSize;
            valueTextStyle = appSettings.bodyTextStyle;
            logoUrl = appSettings.logoUrl;
        }catch (Exception e){}
        super.onCreate(bundle);
        setContentView(R.layout.activity_usersettings);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // 32 dp is converted to pixels for the logo size; at a density of 2.0 this gives 64 px.
        int dimens = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,32,getResources().getDisplayMetrics());
        // Glide loads the logo in the background and delivers it to an ImageLoadTarget built
        // around the action bar.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(self).load(logoUrl).override(dimens,dimens);
        ImageLoadTarget target = new ImageLoadTarget(actionBar);
        requestBuilder.into(target);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));
        // setStatusBarColor exists from API 21 on. The translucent flag must be cleared and the
        // draw-system-bar-backgrounds flag added for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }
        String titleText = "USER SETTINGS";
        // The catch keeps the default title only when getExtras() throws, which happens when the
        // intent has no extras.
        try{
            titleText = getIntent().getExtras().getString("title");
        }catch (Exception e){}
        // The title is wrapped in a font tag so Html.fromHtml returns spanned text in the title
        // colour.
        setTitle(Html.fromHtml("<font color=\"" + titleColor + "\">" + titleText + "</font>"));
        styleHelper = new ViewStyler();

        RelativeLayout mainscreen = findViewById(R.id.UserSettingsScreen);
        styleHelper.styleLayout(mainscreen,headerTextColor,fontFamily,self);

        final Resources res = getResources();
        // The domain_name resource is joined to the path with nothing added in between.
        settingsUrl = res.getString(R.string.domain_name) + "Android/GetUserSettingDetails";
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        androidId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
        recyclerView = findViewById(R.id.recyclerView_UserSettings);
        try{
            // Without a saved profile, the catch leaves username and password null, and the
            // request below is still sent with them.
            UserProfile user = viewModel.getSaved();
            username = user.username;
            password = user.password;
        }catch (Exception e){}

        progressBar = findViewById(R.id.progressBar_UserSettings);
        // SRC_IN tints the spinner's indeterminate drawable fully with the progress colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressColor), PorterDuff.Mode.SRC_IN);

        setProgressVisible(true);
        CredentialsRequest request = new CredentialsRequest(settingsUrl, new UserSettingsResponseListener(this), new UserSettingsErrorListener(this), username, password, androidId);
        // The first attempt times out after 30000 ms. With Volley's default of one retry and a
        // backoff multiplier of 1, the retry waits 30000 + 30000 = 60000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // A new request queue is created each time this screen is created.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled on the action bar; tapping it closes this screen,
        // and other items go to the default handling.
        switch(item.getItemId()) {
            case android.R.id.home:
                try {
                    finish();
                }catch (Exception e){}
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * GONE hides the spinner and also frees its layout space, unlike INVISIBLE.
     */
    public final void setProgressVisible(boolean flag) {
        if(flag)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }

    /**
     * This is an inner class, so it reads the outer activity's style fields and styleHelper.
     * styleHelper must therefore be set in onCreate before any view holder is created. The adapter
     * is untyped, so onBindViewHolder casts each holder to SettingsViewHolder.
     */
    public final class SettingsAdapter extends RecyclerView.Adapter {
        public List<UserSettingItem> items;
        public Context context;
        /**
         * The list is kept by reference, not copied, and must not be null because getItemCount
         * calls size on it.
         */
        public SettingsAdapter(UserSettingsActivity activity, List<UserSettingItem> items) {
            this.context = activity;
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
            SettingsViewHolder holder1 = (SettingsViewHolder) holder;
            holder1.operatorNameText.setText(items.get(listPosition).getOperatorName());
            // Doubles are shown through String.valueOf, so a limit of 500 is displayed as "500.0".
            holder1.dailyLimitText.setText(String.valueOf(items.get(listPosition).getDailyLimit()));
            holder1.discountTypeText.setText(items.get(listPosition).getDiscountType());
            holder1.discountText.setText(String.valueOf(items.get(listPosition).getDiscount()));
            // Glide is tied to this activity, so image loads stop when the activity is destroyed.
            com.bumptech.glide.Glide.with(self).load(items.get(listPosition).getOperatorImageURL()).into(holder1.operatorImage);
            if(items.get(listPosition).isRecharge())
                holder1.rechargeIcon.setImageResource(R.drawable.check_box);
            else
                holder1.rechargeIcon.setImageResource(R.drawable.uncheck_box);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View listItem = LayoutInflater.from(context).inflate(R.layout.usersettingslayout, recyclerView, false);
            return new SettingsViewHolder(listItem);
        }

        public final class SettingsViewHolder extends RecyclerView.ViewHolder {
            public TextView operatorNameText;
            public TextView dailyLimitText;
            public TextView discountTypeText;
            public TextView discountText;
            public ImageView operatorImage;
            public ImageView rechargeIcon;

            /**
             * Styling is applied once when the holder is created rather than on every bind;
             * recycled holders keep their styling, and only their content changes.
             */
            public SettingsViewHolder(View view) {
                super(view);
                operatorImage = view.findViewById(R.id.imageView_UserSettingsLayout_Operator);
                rechargeIcon = view.findViewById(R.id.imageView_UserSettingsLayout_Recharge);
                // The four label views are styled with the label settings but not kept; only the
                // value views below are stored for binding.
                TextView usernamelabeltext = view.findViewById(R.id.textView_UserSettingsLayout_OperatorName);
                styleHelper.styleTextView(usernamelabeltext,"",labelTextColor,labelTextSize,labelTextStyle);
                TextView passwordlabeltext = view.findViewById(R.id.textView_UserSettingsLayout_DailyLimit);
                styleHelper.styleTextView(passwordlabeltext,"",labelTextColor,labelTextSize,labelTextStyle);
                TextView androidlabeltext = view.findViewById(R.id.textView_UserSettingsLayout_DiscountType);
                styleHelper.styleTextView(androidlabeltext,"",labelTextColor,labelTextSize,labelTextStyle);
                TextView userslabeltext = view.findViewById(R.id.textView_UserSettingsLayout_Discount);
                styleHelper.styleTextView(userslabeltext,"",labelTextColor,labelTextSize,labelTextStyle);

                // The value views use the body text settings and are kept as fields for
                // onBindViewHolder to fill.
                operatorNameText = view.findViewById(R.id.textView_UserSettingsLayout_OperatorNameV);
                styleHelper.styleTextView(operatorNameText,"",valueTextColor,valueTextSize,valueTextStyle);
                dailyLimitText = view.findViewById(R.id.textView_UserSettingsLayout_DailyLimitV);
                styleHelper.styleTextView(dailyLimitText,"",valueTextColor,valueTextSize,valueTextStyle);
                discountTypeText = view.findViewById(R.id.textView_UserSettingsLayout_DiscountTypeV);
                styleHelper.styleTextView(discountTypeText,"",valueTextColor,valueTextSize,valueTextStyle);
                discountText = view.findViewById(R.id.textView_UserSettingsLayout_DiscountV);
                styleHelper.styleTextView(discountText,"",valueTextColor,valueTextSize,valueTextStyle);
                MaterialCardView cardView = view.findViewById(R.id.cardView_UserSettingsLayout_ID);
            }
        }
    }
}

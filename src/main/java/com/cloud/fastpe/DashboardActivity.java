package com.cloud.fastpe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Timer;

/**
 * Home screen after a login (MainActivity's PIN login and LoginActivity's password login open it):
 * the user's name and balances, the notification line, the gallery slider with its dots and the
 * menu tiles, each opening its screen (DashboardItemClickListener). The first paint comes from the
 * local tables the login has just filled; then the login is posted again (pagename DASHBOARD) to
 * bring them up to date. The options item "refresh" does the same with requesttype REFRESH, which
 * also brings the theme settings, stores them and restarts the screen (DashboardDataListener).
 */
public class DashboardActivity extends AppCompatActivity {
    public final DashboardActivity self = this;
    public final DashboardActivity context = this;
    /** Settings row 0 as read at create; the screen is styled from it. */
    public AppSettings settings;
    public ViewStyler viewStyler;
    public TextView userInfoView, balanceView, dmrBalanceView, notificationView, footerText;
    public ViewPager sliderPager;
    public LinearLayout sliderDots;
    public RecyclerView menuList;
    public ProgressBar progressBar;
    public String dataUrl = "", username, password, androidId;
    /** Advances the slider (ViewPagerAutoSlider) every SLIDE_MILLIS. */
    public Timer timer;
    public static final long SLIDE_MILLIS = 3000;
    public int currentPage = 0, pageCount = 0, dotCount = 0;
    public ImageView[] dotImages = new ImageView[0];
    // The local tables DashboardDataListener rewrites, one view model each.
    public ReportViewModel userViewModel;
    public ReportViewModel2 settingsViewModel;
    public RecordViewModel operatorViewModel;
    public PaymentRequestViewModel circleViewModel;
    public PaymentUserViewModel paymentUserViewModel;
    public DataSyncViewModel paymentRequestUserViewModel;
    public UserViewModel galleryViewModel;
    public GalleryViewModel menuViewModel;
    public ViewModelHolder regionViewModel;
    public LocalDataViewModel productViewModel;

    // The 119 settings of a refresh, in the order of the settings row (DashboardDataListener sets
    // each from the reply, then stores them as the row through the getters).
    public String appName = "", themesName = "", appLink = "", logoUrl = "", backgroundImageUrl = "",
            backgroundColor = "", dashboardPageBackgroundImageUrl = "", dashboardPageBackgroundColor = "",
            otherPageBackgroundImageUrl = "", otherPageBackgroundColor = "", titleBarBackgroundColor = "",
            titleBarTextColor = "", footerBackgroundColor = "", footerTextColor = "",
            statusBarBackgroundColor = "", submitButtonBackgroundColor = "", submitButtonTextColor = "",
            cancelButtonBackgroundColor = "", cancelButtonTextColor = "", otherButtonBackgroundColor = "",
            otherButtonTextColor = "", userInfoBackgroundColor = "", userInfoHeaderTextColor = "",
            userInfoBodyTextColor = "", notificationBackgroundColor = "", notificationTextColor = "",
            menuBackgroundColor = "", menuTextColor = "", textBoxNormalColor = "", textBoxActiveColor = "",
            checkBoxNormalColor = "", checkBoxActiveColor = "", progressBarColor = "", textBoxTextColor = "",
            labelTextColor = "", checkBoxTextColor = "", headerTextColor = "", bodyTextColor = "",
            linkTextColor = "", successBackgroundColor = "", successTextColor = "",
            failureBackgroundColor = "", failureTextColor = "", suspenseBackgroundColor = "",
            suspenseTextColor = "", refundBackgroundColor = "", refundTextColor = "",
            pendingBackgroundColor = "", pendingTextColor = "", creditBackgroundColor = "",
            creditTextColor = "", debitBackgroundColor = "", debitTextColor = "",
            normalBalanceBackgroundColor = "", normalBalanceTextColor = "", dmrBalanceBackgroundColor = "",
            dmrBalanceTextColor = "", reportBackgroundColor = "", reportActionBackgroundColor = "",
            notificationTopic = "", notificationIconUrl = "", whatsAppNumber = "", whatsAppIconUrl = "",
            contactIconUrl = "", refreshIconUrl = "", upiIconUrl = "", phoneBookIconUrl = "",
            dthCustomerInfoIconUrl = "", planIconUrl = "", billIconUrl = "", filterIconUrl = "",
            calendarIconUrl = "", userSearchIconUrl = "", homeIconUrl = "", compliantIconUrl = "",
            expandIconUrl = "", shareIconUrl = "", addIconUrl = "", editIconUrl = "", deleteIconUrl = "",
            closeIconUrl = "", cancelIconUrl = "", navigationIconUrl = "", collapseIconUrl = "";
    public int titleBarTextSize = 0, titleBarTextStyle = 0, footerTextSize = 0, footerTextStyle = 0,
            submitButtonTextSize = 0, submitButtonTextStyle = 0, submitButtonCornerRadius = 0,
            cancelButtonTextSize = 0, cancelButtonTextStyle = 0, cancelButtonCornerRadius = 0,
            otherButtonTextSize = 0, otherButtonTextStyle = 0, otherButtonCornerRadius = 0,
            userInfoHeaderTextSize = 0, userInfoHeaderTextStyle = 0, userInfoBodyTextSize = 0,
            userInfoBodyTextStyle = 0, notificationTextSize = 0, notificationTextStyle = 0, menuTextSize = 0,
            menuTextStyle = 0, textBoxTextSize = 0, textBoxTextStyle = 0, textBoxCornerRadius = 0,
            labelTextSize = 0, labelTextStyle = 0, checkBoxTextSize = 0, checkBoxTextStyle = 0,
            headerTextSize = 0, headerTextStyle = 0, bodyTextSize = 0, bodyTextStyle = 0, linkTextSize = 0,
            linkTextStyle = 0, sliderHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            settings = new ViewModelProvider(this).get(ReportViewModel2.class).loadTransactions().get(0);
            setTheme(getResources().getIdentifier("@style/Theme." + settings.themesName, null, getPackageName()));
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ActionBar actionBar = getSupportActionBar();
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        Glide.with(self).load(settings.logoUrl).override(iconSize, iconSize).into(new ActionBarIconTarget(actionBar));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.titleBarBackgroundColor)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(settings.statusBarBackgroundColor));
        }
        setTitle(Html.fromHtml("<font color=\"" + settings.titleBarTextColor + "\">" + settings.appName + "</font>"));

        viewStyler = new ViewStyler();
        viewStyler.styleLayout((RelativeLayout) findViewById(R.id.DashboardScreen), settings.dashboardPageBackgroundColor, settings.dashboardPageBackgroundImageUrl, self);
        findViewById(R.id.linearLayout_Dashboard_UserInfo).setBackgroundColor(Color.parseColor(settings.userInfoBackgroundColor));
        userInfoView = (TextView) findViewById(R.id.textView_Dashboard_UserInfo);
        viewStyler.styleTextView(userInfoView, "", settings.userInfoHeaderTextColor, settings.userInfoHeaderTextSize, settings.userInfoHeaderTextStyle);
        for (int id : new int[]{R.id.textView_Dashboard_BalanceLabel, R.id.textView_Dashboard_DMRBalanceLabel}) {
            viewStyler.styleTextView((TextView) findViewById(id), "", settings.userInfoBodyTextColor, settings.userInfoBodyTextSize, settings.userInfoBodyTextStyle);
        }
        balanceView = (TextView) findViewById(R.id.textView_Dashboard_Balance);
        viewStyler.styleTextView(balanceView, settings.normalBalanceBackgroundColor, settings.normalBalanceTextColor, settings.userInfoBodyTextSize, settings.userInfoBodyTextStyle);
        dmrBalanceView = (TextView) findViewById(R.id.textView_Dashboard_DMRBalance);
        viewStyler.styleTextView(dmrBalanceView, settings.dmrBalanceBackgroundColor, settings.dmrBalanceTextColor, settings.userInfoBodyTextSize, settings.userInfoBodyTextStyle);
        notificationView = (TextView) findViewById(R.id.textView_Dashboard_Notification);
        viewStyler.styleTextView(notificationView, settings.notificationBackgroundColor, settings.notificationTextColor, settings.notificationTextSize, settings.notificationTextStyle);
        sliderPager = (ViewPager) findViewById(R.id.viewPager_Dashboard_Slider);
        sliderPager.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings.sliderHeight, getResources().getDisplayMetrics());
        sliderPager.addOnPageChangeListener(new DashboardPageListener(self));
        sliderDots = (LinearLayout) findViewById(R.id.linearLayout_Dashboard_SliderDots);
        menuList = (RecyclerView) findViewById(R.id.recyclerView_Dashboard_Menu);
        menuList.setLayoutManager(new GridLayoutManager(self, 3));
        progressBar = (ProgressBar) findViewById(R.id.progressBar_Dashboard);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.progressBarColor), PorterDuff.Mode.SRC_IN);
        footerText = (TextView) findViewById(R.id.textView_Dashboard_FooterText);
        footerText.setText(getResources().getString(R.string.footer_name) + " v1.0");
        viewStyler.styleTextView(footerText, settings.footerBackgroundColor, settings.footerTextColor, settings.footerTextSize, settings.footerTextStyle);

        ViewModelProvider provider = new ViewModelProvider(this);
        userViewModel = provider.get(ReportViewModel.class);
        settingsViewModel = provider.get(ReportViewModel2.class);
        operatorViewModel = provider.get(RecordViewModel.class);
        circleViewModel = provider.get(PaymentRequestViewModel.class);
        paymentUserViewModel = provider.get(PaymentUserViewModel.class);
        paymentRequestUserViewModel = provider.get(DataSyncViewModel.class);
        galleryViewModel = provider.get(UserViewModel.class);
        menuViewModel = provider.get(GalleryViewModel.class);
        regionViewModel = provider.get(ViewModelHolder.class);
        productViewModel = provider.get(LocalDataViewModel.class);

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        dataUrl = getResources().getString(R.string.domain_name) + "Android/Login";
        try {
            UserProfile profile = userViewModel.getSaved();
            username = profile.username;
            password = profile.password;
            userInfoView.setText(profile.name + " (" + profile.userId + ")");
            notificationView.setText(profile.notification);
            notificationView.setSelected(true);
        } catch (Exception ignored) {
        }
        onDashboardDataLoaded();
        requestData("DASHBOARD");
    }

    /** The balances the last login, refresh or transaction left in MyCloudValues (token = main, userId = DMR). */
    @Override
    protected void onResume() {
        super.onResume();
        MyCloudValues values = (MyCloudValues) getApplication();
        try {
            balanceView.setText("₹" + String.format("%.2f", Double.parseDouble(values.token)));
            dmrBalanceView.setText("₹" + String.format("%.2f", Double.parseDouble(values.userId)));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /** Posts the login again with the saved credentials; mode DASHBOARD brings the data, REFRESH also the theme. */
    public final void requestData(String mode) {
        progressBar.setVisibility(View.VISIBLE);
        DashboardDataRequest request = new DashboardDataRequest(dataUrl, new DashboardDataListener(self, password, mode, progressBar), error -> {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
        }, username, password, androidId, mode);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(self).add(request);
    }

    /** Builds the tiles and the slider from the local menu and gallery tables, and starts the slider's timer. */
    public void onDashboardDataLoaded() {
        try {
            ImageGalleryRepository menus = menuViewModel.repository;
            menuList.setAdapter(new DashboardHolder(self, menus.new GetAllTask(menus.dao).execute().get()));
        } catch (Exception ignored) {
        }
        try {
            PaymentUserRepository gallery = galleryViewModel.repository;
            List<GalleryItem> pages = (List<GalleryItem>) gallery.new CountTask(gallery.dao).execute().get();
            sliderPager.setAdapter(new SliderAdapter(pages));
            pageCount = pages.size();
            dotCount = pages.size();
            currentPage = 0;
            dotImages = new ImageView[dotCount];
            sliderDots.removeAllViews();
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            for (int i = 0; i < dotCount; i++) {
                dotImages[i] = new ImageView(self);
                dotImages[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), i == 0 ? R.drawable.active_dot : R.drawable.non_active_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, 0, margin, 0);
                sliderDots.addView(dotImages[i], params);
            }
            timer = new Timer();
            timer.schedule(new HandlerTimerTask(new Handler(Looper.getMainLooper()), new ViewPagerAutoSlider(self, sliderPager)), SLIDE_MILLIS, SLIDE_MILLIS);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboardmenu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        Glide.with(self).load(settings.refreshIconUrl).override(iconSize, iconSize).into(new MenuIconTarget(menu.findItem(R.id.refresh)));
        Glide.with(self).load(settings.whatsAppIconUrl).override(iconSize, iconSize).into(new WhatsAppIconTarget(menu.findItem(R.id.whatsapp)));
        Glide.with(self).load(settings.contactIconUrl).override(iconSize, iconSize).into(new ContactIconTarget(menu.findItem(R.id.contact)));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                requestData("REFRESH");
                return true;
            case R.id.whatsapp:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + settings.whatsAppNumber + "&text="));
                    startActivity(intent);
                } catch (Exception exception) {
                    Toast.makeText(context, "Whatsapp not installed on your device", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.contact:
                startActivity(new Intent(context, ContactActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** The menu tiles (layout dashboardmenulayout); a tap opens the tile's screen through DashboardItemClickListener. */
    public final class DashboardHolder extends RecyclerView.Adapter<DashboardHolder.TileViewHolder> {
        public final Context context;
        public final DashboardActivity activity;
        public final List<MenuItem2> items;

        public DashboardHolder(DashboardActivity activity, List<MenuItem2> items) {
            this.context = activity;
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TileViewHolder(LayoutInflater.from(context).inflate(R.layout.dashboardmenulayout, parent, false));
        }

        @Override
        public void onBindViewHolder(TileViewHolder holder, int position) {
            holder.titleText.setText(items.get(position).title);
            Glide.with(activity).load(items.get(position).imageUrl).into(holder.iconImage);
            holder.cardView.setOnClickListener(new DashboardItemClickListener(this, position));
        }

        public final class TileViewHolder extends RecyclerView.ViewHolder {
            public final MaterialCardView cardView;
            public final ImageView iconImage;
            public final TextView titleText;

            public TileViewHolder(View view) {
                super(view);
                cardView = (MaterialCardView) view.findViewById(R.id.cardView_DashboardMenu_ID);
                cardView.setCardBackgroundColor(Color.parseColor(settings.menuBackgroundColor));
                iconImage = (ImageView) view.findViewById(R.id.imageView_DashboardMenu_Icon);
                titleText = (TextView) view.findViewById(R.id.textView_DashboardMenu_Title);
                viewStyler.styleTextView(titleText, "", settings.menuTextColor, settings.menuTextSize, settings.menuTextStyle);
            }
        }
    }

    /** The slider's pages (layout dashboardsliderlayout), one gallery image each. */
    public final class SliderAdapter extends PagerAdapter {
        public final List<GalleryItem> pages;

        public SliderAdapter(List<GalleryItem> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = (ImageView) LayoutInflater.from(self).inflate(R.layout.dashboardsliderlayout, container, false);
            Glide.with(self).load(pages.get(position).imageUrl).into(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    // Accessors DashboardDataListener uses.
    public static ReportViewModel getUserViewModel(DashboardActivity a) { return a.userViewModel; }
    public static ReportViewModel2 getSettingsViewModel(DashboardActivity a) { return a.settingsViewModel; }
    public static RecordViewModel getOperatorViewModel(DashboardActivity a) { return a.operatorViewModel; }
    public static PaymentRequestViewModel getCircleViewModel(DashboardActivity a) { return a.circleViewModel; }
    public static PaymentUserViewModel getPaymentUserViewModel(DashboardActivity a) { return a.paymentUserViewModel; }
    public static DataSyncViewModel getPaymentRequestUserViewModel(DashboardActivity a) { return a.paymentRequestUserViewModel; }
    public static UserViewModel getGalleryViewModel(DashboardActivity a) { return a.galleryViewModel; }
    public static GalleryViewModel getMenuViewModel(DashboardActivity a) { return a.menuViewModel; }
    public static ViewModelHolder getRegionViewModel(DashboardActivity a) { return a.regionViewModel; }
    public static LocalDataViewModel getProductViewModel(DashboardActivity a) { return a.productViewModel; }
    public static TextView getUserInfoView(DashboardActivity a) { return a.userInfoView; }
    public static TextView getBalanceView(DashboardActivity a) { return a.balanceView; }
    public static TextView getDmrBalanceView(DashboardActivity a) { return a.dmrBalanceView; }
    public static TextView getNotificationView(DashboardActivity a) { return a.notificationView; }

    public static void setAppName(DashboardActivity a, String value) { a.appName = value; }
    public static String getAppName(DashboardActivity a) { return a.appName; }
    public static void setThemesName(DashboardActivity a, String value) { a.themesName = value; }
    public static String getThemesName(DashboardActivity a) { return a.themesName; }
    public static void setAppLink(DashboardActivity a, String value) { a.appLink = value; }
    public static String getAppLink(DashboardActivity a) { return a.appLink; }
    public static void setLogoUrl(DashboardActivity a, String value) { a.logoUrl = value; }
    public static String getLogoUrl(DashboardActivity a) { return a.logoUrl; }
    public static void setBackgroundImageUrl(DashboardActivity a, String value) { a.backgroundImageUrl = value; }
    public static String getBackgroundImageUrl(DashboardActivity a) { return a.backgroundImageUrl; }
    public static void setBackgroundColor(DashboardActivity a, String value) { a.backgroundColor = value; }
    public static String getBackgroundColor(DashboardActivity a) { return a.backgroundColor; }
    public static void setDashboardPageBackgroundImageUrl(DashboardActivity a, String value) { a.dashboardPageBackgroundImageUrl = value; }
    public static String getDashboardPageBackgroundImageUrl(DashboardActivity a) { return a.dashboardPageBackgroundImageUrl; }
    public static void setDashboardPageBackgroundColor(DashboardActivity a, String value) { a.dashboardPageBackgroundColor = value; }
    public static String getDashboardPageBackgroundColor(DashboardActivity a) { return a.dashboardPageBackgroundColor; }
    public static void setOtherPageBackgroundImageUrl(DashboardActivity a, String value) { a.otherPageBackgroundImageUrl = value; }
    public static String getOtherPageBackgroundImageUrl(DashboardActivity a) { return a.otherPageBackgroundImageUrl; }
    public static void setOtherPageBackgroundColor(DashboardActivity a, String value) { a.otherPageBackgroundColor = value; }
    public static String getOtherPageBackgroundColor(DashboardActivity a) { return a.otherPageBackgroundColor; }
    public static void setTitleBarBackgroundColor(DashboardActivity a, String value) { a.titleBarBackgroundColor = value; }
    public static String getTitleBarBackgroundColor(DashboardActivity a) { return a.titleBarBackgroundColor; }
    public static void setTitleBarTextColor(DashboardActivity a, String value) { a.titleBarTextColor = value; }
    public static String getTitleBarTextColor(DashboardActivity a) { return a.titleBarTextColor; }
    public static void setTitleBarTextSize(DashboardActivity a, int value) { a.titleBarTextSize = value; }
    public static int getTitleBarTextSize(DashboardActivity a) { return a.titleBarTextSize; }
    public static void setTitleBarTextStyle(DashboardActivity a, int value) { a.titleBarTextStyle = value; }
    public static int getTitleBarTextStyle(DashboardActivity a) { return a.titleBarTextStyle; }
    public static void setFooterBackgroundColor(DashboardActivity a, String value) { a.footerBackgroundColor = value; }
    public static String getFooterBackgroundColor(DashboardActivity a) { return a.footerBackgroundColor; }
    public static void setFooterTextColor(DashboardActivity a, String value) { a.footerTextColor = value; }
    public static String getFooterTextColor(DashboardActivity a) { return a.footerTextColor; }
    public static void setFooterTextSize(DashboardActivity a, int value) { a.footerTextSize = value; }
    public static int getFooterTextSize(DashboardActivity a) { return a.footerTextSize; }
    public static void setFooterTextStyle(DashboardActivity a, int value) { a.footerTextStyle = value; }
    public static int getFooterTextStyle(DashboardActivity a) { return a.footerTextStyle; }
    public static void setStatusBarBackgroundColor(DashboardActivity a, String value) { a.statusBarBackgroundColor = value; }
    public static String getStatusBarBackgroundColor(DashboardActivity a) { return a.statusBarBackgroundColor; }
    public static void setSubmitButtonBackgroundColor(DashboardActivity a, String value) { a.submitButtonBackgroundColor = value; }
    public static String getSubmitButtonBackgroundColor(DashboardActivity a) { return a.submitButtonBackgroundColor; }
    public static void setSubmitButtonTextColor(DashboardActivity a, String value) { a.submitButtonTextColor = value; }
    public static String getSubmitButtonTextColor(DashboardActivity a) { return a.submitButtonTextColor; }
    public static void setSubmitButtonTextSize(DashboardActivity a, int value) { a.submitButtonTextSize = value; }
    public static int getSubmitButtonTextSize(DashboardActivity a) { return a.submitButtonTextSize; }
    public static void setSubmitButtonTextStyle(DashboardActivity a, int value) { a.submitButtonTextStyle = value; }
    public static int getSubmitButtonTextStyle(DashboardActivity a) { return a.submitButtonTextStyle; }
    public static void setSubmitButtonCornerRadius(DashboardActivity a, int value) { a.submitButtonCornerRadius = value; }
    public static int getSubmitButtonCornerRadius(DashboardActivity a) { return a.submitButtonCornerRadius; }
    public static void setCancelButtonBackgroundColor(DashboardActivity a, String value) { a.cancelButtonBackgroundColor = value; }
    public static String getCancelButtonBackgroundColor(DashboardActivity a) { return a.cancelButtonBackgroundColor; }
    public static void setCancelButtonTextColor(DashboardActivity a, String value) { a.cancelButtonTextColor = value; }
    public static String getCancelButtonTextColor(DashboardActivity a) { return a.cancelButtonTextColor; }
    public static void setCancelButtonTextSize(DashboardActivity a, int value) { a.cancelButtonTextSize = value; }
    public static int getCancelButtonTextSize(DashboardActivity a) { return a.cancelButtonTextSize; }
    public static void setCancelButtonTextStyle(DashboardActivity a, int value) { a.cancelButtonTextStyle = value; }
    public static int getCancelButtonTextStyle(DashboardActivity a) { return a.cancelButtonTextStyle; }
    public static void setCancelButtonCornerRadius(DashboardActivity a, int value) { a.cancelButtonCornerRadius = value; }
    public static int getCancelButtonCornerRadius(DashboardActivity a) { return a.cancelButtonCornerRadius; }
    public static void setOtherButtonBackgroundColor(DashboardActivity a, String value) { a.otherButtonBackgroundColor = value; }
    public static String getOtherButtonBackgroundColor(DashboardActivity a) { return a.otherButtonBackgroundColor; }
    public static void setOtherButtonTextColor(DashboardActivity a, String value) { a.otherButtonTextColor = value; }
    public static String getOtherButtonTextColor(DashboardActivity a) { return a.otherButtonTextColor; }
    public static void setOtherButtonTextSize(DashboardActivity a, int value) { a.otherButtonTextSize = value; }
    public static int getOtherButtonTextSize(DashboardActivity a) { return a.otherButtonTextSize; }
    public static void setOtherButtonTextStyle(DashboardActivity a, int value) { a.otherButtonTextStyle = value; }
    public static int getOtherButtonTextStyle(DashboardActivity a) { return a.otherButtonTextStyle; }
    public static void setOtherButtonCornerRadius(DashboardActivity a, int value) { a.otherButtonCornerRadius = value; }
    public static int getOtherButtonCornerRadius(DashboardActivity a) { return a.otherButtonCornerRadius; }
    public static void setUserInfoBackgroundColor(DashboardActivity a, String value) { a.userInfoBackgroundColor = value; }
    public static String getUserInfoBackgroundColor(DashboardActivity a) { return a.userInfoBackgroundColor; }
    public static void setUserInfoHeaderTextColor(DashboardActivity a, String value) { a.userInfoHeaderTextColor = value; }
    public static String getUserInfoHeaderTextColor(DashboardActivity a) { return a.userInfoHeaderTextColor; }
    public static void setUserInfoHeaderTextSize(DashboardActivity a, int value) { a.userInfoHeaderTextSize = value; }
    public static int getUserInfoHeaderTextSize(DashboardActivity a) { return a.userInfoHeaderTextSize; }
    public static void setUserInfoHeaderTextStyle(DashboardActivity a, int value) { a.userInfoHeaderTextStyle = value; }
    public static int getUserInfoHeaderTextStyle(DashboardActivity a) { return a.userInfoHeaderTextStyle; }
    public static void setUserInfoBodyTextColor(DashboardActivity a, String value) { a.userInfoBodyTextColor = value; }
    public static String getUserInfoBodyTextColor(DashboardActivity a) { return a.userInfoBodyTextColor; }
    public static void setUserInfoBodyTextSize(DashboardActivity a, int value) { a.userInfoBodyTextSize = value; }
    public static int getUserInfoBodyTextSize(DashboardActivity a) { return a.userInfoBodyTextSize; }
    public static void setUserInfoBodyTextStyle(DashboardActivity a, int value) { a.userInfoBodyTextStyle = value; }
    public static int getUserInfoBodyTextStyle(DashboardActivity a) { return a.userInfoBodyTextStyle; }
    public static void setNotificationBackgroundColor(DashboardActivity a, String value) { a.notificationBackgroundColor = value; }
    public static String getNotificationBackgroundColor(DashboardActivity a) { return a.notificationBackgroundColor; }
    public static void setNotificationTextColor(DashboardActivity a, String value) { a.notificationTextColor = value; }
    public static String getNotificationTextColor(DashboardActivity a) { return a.notificationTextColor; }
    public static void setNotificationTextSize(DashboardActivity a, int value) { a.notificationTextSize = value; }
    public static int getNotificationTextSize(DashboardActivity a) { return a.notificationTextSize; }
    public static void setNotificationTextStyle(DashboardActivity a, int value) { a.notificationTextStyle = value; }
    public static int getNotificationTextStyle(DashboardActivity a) { return a.notificationTextStyle; }
    public static void setMenuBackgroundColor(DashboardActivity a, String value) { a.menuBackgroundColor = value; }
    public static String getMenuBackgroundColor(DashboardActivity a) { return a.menuBackgroundColor; }
    public static void setMenuTextColor(DashboardActivity a, String value) { a.menuTextColor = value; }
    public static String getMenuTextColor(DashboardActivity a) { return a.menuTextColor; }
    public static void setMenuTextSize(DashboardActivity a, int value) { a.menuTextSize = value; }
    public static int getMenuTextSize(DashboardActivity a) { return a.menuTextSize; }
    public static void setMenuTextStyle(DashboardActivity a, int value) { a.menuTextStyle = value; }
    public static int getMenuTextStyle(DashboardActivity a) { return a.menuTextStyle; }
    public static void setTextBoxNormalColor(DashboardActivity a, String value) { a.textBoxNormalColor = value; }
    public static String getTextBoxNormalColor(DashboardActivity a) { return a.textBoxNormalColor; }
    public static void setTextBoxActiveColor(DashboardActivity a, String value) { a.textBoxActiveColor = value; }
    public static String getTextBoxActiveColor(DashboardActivity a) { return a.textBoxActiveColor; }
    public static void setCheckBoxNormalColor(DashboardActivity a, String value) { a.checkBoxNormalColor = value; }
    public static String getCheckBoxNormalColor(DashboardActivity a) { return a.checkBoxNormalColor; }
    public static void setCheckBoxActiveColor(DashboardActivity a, String value) { a.checkBoxActiveColor = value; }
    public static String getCheckBoxActiveColor(DashboardActivity a) { return a.checkBoxActiveColor; }
    public static void setProgressBarColor(DashboardActivity a, String value) { a.progressBarColor = value; }
    public static String getProgressBarColor(DashboardActivity a) { return a.progressBarColor; }
    public static void setTextBoxTextColor(DashboardActivity a, String value) { a.textBoxTextColor = value; }
    public static String getTextBoxTextColor(DashboardActivity a) { return a.textBoxTextColor; }
    public static void setTextBoxTextSize(DashboardActivity a, int value) { a.textBoxTextSize = value; }
    public static int getTextBoxTextSize(DashboardActivity a) { return a.textBoxTextSize; }
    public static void setTextBoxTextStyle(DashboardActivity a, int value) { a.textBoxTextStyle = value; }
    public static int getTextBoxTextStyle(DashboardActivity a) { return a.textBoxTextStyle; }
    public static void setTextBoxCornerRadius(DashboardActivity a, int value) { a.textBoxCornerRadius = value; }
    public static int getTextBoxCornerRadius(DashboardActivity a) { return a.textBoxCornerRadius; }
    public static void setLabelTextColor(DashboardActivity a, String value) { a.labelTextColor = value; }
    public static String getLabelTextColor(DashboardActivity a) { return a.labelTextColor; }
    public static void setLabelTextSize(DashboardActivity a, int value) { a.labelTextSize = value; }
    public static int getLabelTextSize(DashboardActivity a) { return a.labelTextSize; }
    public static void setLabelTextStyle(DashboardActivity a, int value) { a.labelTextStyle = value; }
    public static int getLabelTextStyle(DashboardActivity a) { return a.labelTextStyle; }
    public static void setCheckBoxTextColor(DashboardActivity a, String value) { a.checkBoxTextColor = value; }
    public static String getCheckBoxTextColor(DashboardActivity a) { return a.checkBoxTextColor; }
    public static void setCheckBoxTextSize(DashboardActivity a, int value) { a.checkBoxTextSize = value; }
    public static int getCheckBoxTextSize(DashboardActivity a) { return a.checkBoxTextSize; }
    public static void setCheckBoxTextStyle(DashboardActivity a, int value) { a.checkBoxTextStyle = value; }
    public static int getCheckBoxTextStyle(DashboardActivity a) { return a.checkBoxTextStyle; }
    public static void setHeaderTextColor(DashboardActivity a, String value) { a.headerTextColor = value; }
    public static String getHeaderTextColor(DashboardActivity a) { return a.headerTextColor; }
    public static void setHeaderTextSize(DashboardActivity a, int value) { a.headerTextSize = value; }
    public static int getHeaderTextSize(DashboardActivity a) { return a.headerTextSize; }
    public static void setHeaderTextStyle(DashboardActivity a, int value) { a.headerTextStyle = value; }
    public static int getHeaderTextStyle(DashboardActivity a) { return a.headerTextStyle; }
    public static void setBodyTextColor(DashboardActivity a, String value) { a.bodyTextColor = value; }
    public static String getBodyTextColor(DashboardActivity a) { return a.bodyTextColor; }
    public static void setBodyTextSize(DashboardActivity a, int value) { a.bodyTextSize = value; }
    public static int getBodyTextSize(DashboardActivity a) { return a.bodyTextSize; }
    public static void setBodyTextStyle(DashboardActivity a, int value) { a.bodyTextStyle = value; }
    public static int getBodyTextStyle(DashboardActivity a) { return a.bodyTextStyle; }
    public static void setLinkTextColor(DashboardActivity a, String value) { a.linkTextColor = value; }
    public static String getLinkTextColor(DashboardActivity a) { return a.linkTextColor; }
    public static void setLinkTextSize(DashboardActivity a, int value) { a.linkTextSize = value; }
    public static int getLinkTextSize(DashboardActivity a) { return a.linkTextSize; }
    public static void setLinkTextStyle(DashboardActivity a, int value) { a.linkTextStyle = value; }
    public static int getLinkTextStyle(DashboardActivity a) { return a.linkTextStyle; }
    public static void setSuccessBackgroundColor(DashboardActivity a, String value) { a.successBackgroundColor = value; }
    public static String getSuccessBackgroundColor(DashboardActivity a) { return a.successBackgroundColor; }
    public static void setSuccessTextColor(DashboardActivity a, String value) { a.successTextColor = value; }
    public static String getSuccessTextColor(DashboardActivity a) { return a.successTextColor; }
    public static void setFailureBackgroundColor(DashboardActivity a, String value) { a.failureBackgroundColor = value; }
    public static String getFailureBackgroundColor(DashboardActivity a) { return a.failureBackgroundColor; }
    public static void setFailureTextColor(DashboardActivity a, String value) { a.failureTextColor = value; }
    public static String getFailureTextColor(DashboardActivity a) { return a.failureTextColor; }
    public static void setSuspenseBackgroundColor(DashboardActivity a, String value) { a.suspenseBackgroundColor = value; }
    public static String getSuspenseBackgroundColor(DashboardActivity a) { return a.suspenseBackgroundColor; }
    public static void setSuspenseTextColor(DashboardActivity a, String value) { a.suspenseTextColor = value; }
    public static String getSuspenseTextColor(DashboardActivity a) { return a.suspenseTextColor; }
    public static void setRefundBackgroundColor(DashboardActivity a, String value) { a.refundBackgroundColor = value; }
    public static String getRefundBackgroundColor(DashboardActivity a) { return a.refundBackgroundColor; }
    public static void setRefundTextColor(DashboardActivity a, String value) { a.refundTextColor = value; }
    public static String getRefundTextColor(DashboardActivity a) { return a.refundTextColor; }
    public static void setPendingBackgroundColor(DashboardActivity a, String value) { a.pendingBackgroundColor = value; }
    public static String getPendingBackgroundColor(DashboardActivity a) { return a.pendingBackgroundColor; }
    public static void setPendingTextColor(DashboardActivity a, String value) { a.pendingTextColor = value; }
    public static String getPendingTextColor(DashboardActivity a) { return a.pendingTextColor; }
    public static void setCreditBackgroundColor(DashboardActivity a, String value) { a.creditBackgroundColor = value; }
    public static String getCreditBackgroundColor(DashboardActivity a) { return a.creditBackgroundColor; }
    public static void setCreditTextColor(DashboardActivity a, String value) { a.creditTextColor = value; }
    public static String getCreditTextColor(DashboardActivity a) { return a.creditTextColor; }
    public static void setDebitBackgroundColor(DashboardActivity a, String value) { a.debitBackgroundColor = value; }
    public static String getDebitBackgroundColor(DashboardActivity a) { return a.debitBackgroundColor; }
    public static void setDebitTextColor(DashboardActivity a, String value) { a.debitTextColor = value; }
    public static String getDebitTextColor(DashboardActivity a) { return a.debitTextColor; }
    public static void setNormalBalanceBackgroundColor(DashboardActivity a, String value) { a.normalBalanceBackgroundColor = value; }
    public static String getNormalBalanceBackgroundColor(DashboardActivity a) { return a.normalBalanceBackgroundColor; }
    public static void setNormalBalanceTextColor(DashboardActivity a, String value) { a.normalBalanceTextColor = value; }
    public static String getNormalBalanceTextColor(DashboardActivity a) { return a.normalBalanceTextColor; }
    public static void setDmrBalanceBackgroundColor(DashboardActivity a, String value) { a.dmrBalanceBackgroundColor = value; }
    public static String getDmrBalanceBackgroundColor(DashboardActivity a) { return a.dmrBalanceBackgroundColor; }
    public static void setDmrBalanceTextColor(DashboardActivity a, String value) { a.dmrBalanceTextColor = value; }
    public static String getDmrBalanceTextColor(DashboardActivity a) { return a.dmrBalanceTextColor; }
    public static void setReportBackgroundColor(DashboardActivity a, String value) { a.reportBackgroundColor = value; }
    public static String getReportBackgroundColor(DashboardActivity a) { return a.reportBackgroundColor; }
    public static void setReportActionBackgroundColor(DashboardActivity a, String value) { a.reportActionBackgroundColor = value; }
    public static String getReportActionBackgroundColor(DashboardActivity a) { return a.reportActionBackgroundColor; }
    public static void setSliderHeight(DashboardActivity a, int value) { a.sliderHeight = value; }
    public static int getSliderHeight(DashboardActivity a) { return a.sliderHeight; }
    public static void setNotificationTopic(DashboardActivity a, String value) { a.notificationTopic = value; }
    public static String getNotificationTopic(DashboardActivity a) { return a.notificationTopic; }
    public static void setNotificationIconUrl(DashboardActivity a, String value) { a.notificationIconUrl = value; }
    public static String getNotificationIconUrl(DashboardActivity a) { return a.notificationIconUrl; }
    public static void setWhatsAppNumber(DashboardActivity a, String value) { a.whatsAppNumber = value; }
    public static String getWhatsAppNumber(DashboardActivity a) { return a.whatsAppNumber; }
    public static void setWhatsAppIconUrl(DashboardActivity a, String value) { a.whatsAppIconUrl = value; }
    public static String getWhatsAppIconUrl(DashboardActivity a) { return a.whatsAppIconUrl; }
    public static void setContactIconUrl(DashboardActivity a, String value) { a.contactIconUrl = value; }
    public static String getContactIconUrl(DashboardActivity a) { return a.contactIconUrl; }
    public static void setRefreshIconUrl(DashboardActivity a, String value) { a.refreshIconUrl = value; }
    public static String getRefreshIconUrl(DashboardActivity a) { return a.refreshIconUrl; }
    public static void setUpiIconUrl(DashboardActivity a, String value) { a.upiIconUrl = value; }
    public static String getUpiIconUrl(DashboardActivity a) { return a.upiIconUrl; }
    public static void setPhoneBookIconUrl(DashboardActivity a, String value) { a.phoneBookIconUrl = value; }
    public static String getPhoneBookIconUrl(DashboardActivity a) { return a.phoneBookIconUrl; }
    public static void setDthCustomerInfoIconUrl(DashboardActivity a, String value) { a.dthCustomerInfoIconUrl = value; }
    public static String getDthCustomerInfoIconUrl(DashboardActivity a) { return a.dthCustomerInfoIconUrl; }
    public static void setPlanIconUrl(DashboardActivity a, String value) { a.planIconUrl = value; }
    public static String getPlanIconUrl(DashboardActivity a) { return a.planIconUrl; }
    public static void setBillIconUrl(DashboardActivity a, String value) { a.billIconUrl = value; }
    public static String getBillIconUrl(DashboardActivity a) { return a.billIconUrl; }
    public static void setFilterIconUrl(DashboardActivity a, String value) { a.filterIconUrl = value; }
    public static String getFilterIconUrl(DashboardActivity a) { return a.filterIconUrl; }
    public static void setCalendarIconUrl(DashboardActivity a, String value) { a.calendarIconUrl = value; }
    public static String getCalendarIconUrl(DashboardActivity a) { return a.calendarIconUrl; }
    public static void setUserSearchIconUrl(DashboardActivity a, String value) { a.userSearchIconUrl = value; }
    public static String getUserSearchIconUrl(DashboardActivity a) { return a.userSearchIconUrl; }
    public static void setHomeIconUrl(DashboardActivity a, String value) { a.homeIconUrl = value; }
    public static String getHomeIconUrl(DashboardActivity a) { return a.homeIconUrl; }
    public static void setCompliantIconUrl(DashboardActivity a, String value) { a.compliantIconUrl = value; }
    public static String getCompliantIconUrl(DashboardActivity a) { return a.compliantIconUrl; }
    public static void setExpandIconUrl(DashboardActivity a, String value) { a.expandIconUrl = value; }
    public static String getExpandIconUrl(DashboardActivity a) { return a.expandIconUrl; }
    public static void setShareIconUrl(DashboardActivity a, String value) { a.shareIconUrl = value; }
    public static String getShareIconUrl(DashboardActivity a) { return a.shareIconUrl; }
    public static void setAddIconUrl(DashboardActivity a, String value) { a.addIconUrl = value; }
    public static String getAddIconUrl(DashboardActivity a) { return a.addIconUrl; }
    public static void setEditIconUrl(DashboardActivity a, String value) { a.editIconUrl = value; }
    public static String getEditIconUrl(DashboardActivity a) { return a.editIconUrl; }
    public static void setDeleteIconUrl(DashboardActivity a, String value) { a.deleteIconUrl = value; }
    public static String getDeleteIconUrl(DashboardActivity a) { return a.deleteIconUrl; }
    public static void setCloseIconUrl(DashboardActivity a, String value) { a.closeIconUrl = value; }
    public static String getCloseIconUrl(DashboardActivity a) { return a.closeIconUrl; }
    public static void setCancelIconUrl(DashboardActivity a, String value) { a.cancelIconUrl = value; }
    public static String getCancelIconUrl(DashboardActivity a) { return a.cancelIconUrl; }
    public static void setNavigationIconUrl(DashboardActivity a, String value) { a.navigationIconUrl = value; }
    public static String getNavigationIconUrl(DashboardActivity a) { return a.navigationIconUrl; }
    public static void setCollapseIconUrl(DashboardActivity a, String value) { a.collapseIconUrl = value; }
    public static String getCollapseIconUrl(DashboardActivity a) { return a.collapseIconUrl; }
}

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
public class DashboardActivity extends SettingsScreen {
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
    public AppSettingsViewModel settingsViewModel;
    public RecordViewModel operatorViewModel;
    public CircleViewModel circleViewModel;
    public PaymentUserViewModel paymentUserViewModel;
    public PaymentRequestUserViewModel paymentRequestUserViewModel;
    public ImageGalleryViewModel galleryViewModel;
    public MenuViewModel menuViewModel;
    public ViewModelHolder regionViewModel;
    public LocalDataViewModel productViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            settings = new ViewModelProvider(this).get(AppSettingsViewModel.class).loadSettings().get(0);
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
        settingsViewModel = provider.get(AppSettingsViewModel.class);
        operatorViewModel = provider.get(RecordViewModel.class);
        circleViewModel = provider.get(CircleViewModel.class);
        paymentUserViewModel = provider.get(PaymentUserViewModel.class);
        paymentRequestUserViewModel = provider.get(PaymentRequestUserViewModel.class);
        galleryViewModel = provider.get(ImageGalleryViewModel.class);
        menuViewModel = provider.get(MenuViewModel.class);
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

    /** The balances the last login, refresh or transaction left in MyCloudValues (balance = main, dmrBalance = DMR). */
    @Override
    protected void onResume() {
        super.onResume();
        MyCloudValues values = (MyCloudValues) getApplication();
        try {
            balanceView.setText("₹" + String.format("%.2f", Double.parseDouble(values.balance)));
            dmrBalanceView.setText("₹" + String.format("%.2f", Double.parseDouble(values.dmrBalance)));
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
            MenuRepository menus = menuViewModel.repository;
            menuList.setAdapter(new DashboardHolder(self, menus.new GetAllTask(menus.dao).execute().get()));
        } catch (Exception ignored) {
        }
        try {
            ImageGalleryRepository gallery = galleryViewModel.repository;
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
    public static AppSettingsViewModel getSettingsViewModel(DashboardActivity a) { return a.settingsViewModel; }
    public static RecordViewModel getOperatorViewModel(DashboardActivity a) { return a.operatorViewModel; }
    public static CircleViewModel getCircleViewModel(DashboardActivity a) { return a.circleViewModel; }
    public static PaymentUserViewModel getPaymentUserViewModel(DashboardActivity a) { return a.paymentUserViewModel; }
    public static PaymentRequestUserViewModel getPaymentRequestUserViewModel(DashboardActivity a) { return a.paymentRequestUserViewModel; }
    public static ImageGalleryViewModel getGalleryViewModel(DashboardActivity a) { return a.galleryViewModel; }
    public static MenuViewModel getMenuViewModel(DashboardActivity a) { return a.menuViewModel; }
    public static ViewModelHolder getRegionViewModel(DashboardActivity a) { return a.regionViewModel; }
    public static LocalDataViewModel getProductViewModel(DashboardActivity a) { return a.productViewModel; }
    public static TextView getUserInfoView(DashboardActivity a) { return a.userInfoView; }
    public static TextView getBalanceView(DashboardActivity a) { return a.balanceView; }
    public static TextView getDmrBalanceView(DashboardActivity a) { return a.dmrBalanceView; }
    public static TextView getNotificationView(DashboardActivity a) { return a.notificationView; }
}

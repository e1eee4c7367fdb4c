/*
 * Builds a contact screen styled from the first saved AppSettings record, then fetches contact
 * details from the server and lists them. onCreate copies the colors, sizes, styles and URLs into
 * fields before super.onCreate, so the chosen theme takes effect. It then styles the action bar,
 * status bar, title, logo, background, progress bar and footer, shows the progress bar, and queues
 * a Volley request whose response and error callbacks receive this activity. ContactAdapter
 * renders ContactReportItem rows, and its view holders reuse the styler and item font fields that
 * onCreate fills in.
 */
package com.cloud.fastpe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ContactActivity extends AppCompatActivity
{

    public static final int NO_FLAGS = 0;
    public String contactUrl = "";
    public RecyclerView contactList;
    /**
     * Self-reference that the inner classes use as the Glide context.
     */
    public final ContactActivity activity = this;
    public TextView footerText;
    public ProgressBar progressBar;
    public ViewStyler styler;
    public String logoUrl = "";
    public String backgroundUrl ="";
    public String backgroundColor = "";
    public String actionBarColor = "";
    public String titleColor = "";
    public String footerColor = "";
    public String footerFont = "";
    public String statusBarColor = "";
    public String progressColor = "";
    public String itemTitleFont ="";
    public String itemBodyFont ="";
    public String actionBarIconUrl = "";
    public int footerSize = 0;
    public int footerStyle =  0;
    public int itemTitleSize = 0;
    public int itemTitleStyle = 0;
    public int itemBodySize = 0;
    public int itemBodyStyle = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // If the settings cannot be loaded, for example when the list is empty and get(0) throws,
        // the exception is swallowed. The fields then keep their "" and 0 defaults, and the
        // isEmpty checks below skip those colors.
        try{
            AppSettingsViewModel vm = new ViewModelProvider(this).get(AppSettingsViewModel.class);
            AppSettings settings = (AppSettings) vm.loadSettings().get(0);
            String packageName = settings.themesName;
            // Resolves a style named Theme.<themesName> in this package; setTheme runs before
            // super.onCreate so the decor is built with it.
            setTheme(getResources().getIdentifier("@style/Theme."+packageName,null,getPackageName()));
            logoUrl = settings.logoUrl;
            backgroundUrl=settings.otherPageBackgroundImageUrl;
            backgroundColor=settings.otherPageBackgroundColor;
            actionBarColor = settings.titleBarBackgroundColor;
            titleColor = settings.titleBarTextColor;
            footerColor = settings.footerBackgroundColor;
            footerFont = settings.footerTextColor;
            footerSize = settings.footerTextSize;
            footerStyle = settings.footerTextStyle;
            statusBarColor = settings.statusBarBackgroundColor;
            progressColor = settings.progressBarColor;
            itemTitleFont = settings.headerTextColor;
            itemTitleSize = settings.headerTextSize;
            itemTitleStyle = settings.headerTextStyle;
            itemBodyFont = settings.bodyTextColor;
            itemBodySize = settings.bodyTextSize;
            itemBodyStyle = settings.bodyTextStyle;
            actionBarIconUrl = settings.homeIconUrl;
        }
        catch(Exception e){}

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Converts 32 dp to pixels for the icon size; at density 2.0 this gives 64 px, and the int
        // cast truncates any fraction.
        final int width  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        final int height  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        RequestBuilder<Drawable> glideRequest = (RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide
                .with(this.activity)
                .load(actionBarIconUrl)
                .override(width, height));
        // ImageLoadTarget puts the downloaded drawable on the action bar as its icon once Glide
        // finishes.
        glideRequest.into(new ImageLoadTarget(actionBar));
        // Color.parseColor throws IllegalArgumentException on a malformed string, so only
        // non-empty settings are parsed.
        if(!actionBarColor.isEmpty()){
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));
        }
        // setStatusBarColor needs API 21. It only takes effect when the translucent-status flag is
        // cleared and the window draws system bar backgrounds.
        if(Build.VERSION.SDK_INT >= 21){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if(!statusBarColor.isEmpty()){
                window.setStatusBarColor(Color.parseColor(statusBarColor));
            }
        }
        // Colors the app name with an HTML font tag, because setTitle accepts the styled text that
        // Html.fromHtml returns.
        this.setTitle(Html.fromHtml("<font color=\""+titleColor+"\">"+getResources().getString(R.string.app_name)+"</font>"));
        this.styler = new ViewStyler();
        Animation myAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_transition_animation);
        ImageView logo = (ImageView) findViewById(R.id.imageView_Contact_Logo);
        RequestBuilder<Drawable> glideRequest0 = (RequestBuilder<Drawable>) Glide.with(this.activity).load(logoUrl);
        glideRequest0.into(logo);
        logo.startAnimation(myAnimation);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.ContactActivityPage);
        // Passes the page background color and image URL from settings, along with this activity
        // as context.
        this.styler.styleLayout(layout, backgroundColor, backgroundUrl, activity);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_Contact);
        if(!progressColor.isEmpty()){
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressColor), PorterDuff.Mode.SRC_IN);
        }
        footerText = (TextView) findViewById(R.id.textView_Contact_FooterText);
        // The version text is fixed here, so the footer reads the footer_name resource followed by
        // " v1.0".
        String version="v1.0";
        String footerName = this.getResources().getString(R.string.footer_name);
        footerText.setText(footerName +" "+version);
        this.styler.styleTextView(footerText, footerColor, footerFont, footerSize, footerStyle);
        // The domain_name resource is joined directly to the path, so it must already end with
        // whatever separator the path needs.
        this.contactUrl = getResources().getString(R.string.domain_name) + "Android/GetContactDetails";

        contactList = (RecyclerView) findViewById(R.id.recyclerView_Contact);
        // The progress bar is visible from before the request is queued until a callback changes
        // it.
        setProgressVisible(true);
        SimpleRequest contactRequest = new SimpleRequest(
                this.contactUrl,
                new ContactResponseCallback(this),
                new ContactErrorListener(this)
        );
        // Sets a 30000 ms initial timeout, keeping Volley's default retry count and backoff
        // multiplier.
        DefaultRetryPolicy maxTimeout = new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        contactRequest.setRetryPolicy(maxTimeout);
        // Creates a new request queue on each onCreate and adds the request to it.
        Volley.newRequestQueue(this).add(contactRequest);

    }

    /**
     * Binds a list of ContactReportItem to rows inflated from contactreportlayout; the list is
     * held by reference, not copied.
     */
    public final class ContactAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<ContactReportItem> items;

        public ContactAdapter(ContactActivity context, List<ContactReportItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public final ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself; passing the
            // parent still applies its layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.contactreportlayout, parent, false);
            ContactViewHolder holder = new ContactViewHolder(view);

            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ContactViewHolder holder = (ContactViewHolder) viewHolder;
            holder.titleView.setText(this.items.get(position).getTitle());
            holder.bodyView.setText(this.items.get(position).getBody());
            RequestBuilder<Drawable> glideRequest0 = Glide.with(activity).load(this.items.get(position).getImageURL());
            glideRequest0.into(holder.logoView);
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        /**
         * Styling is applied once when a holder is created, not on each bind, so recycled rows
         * keep their fonts. This relies on styler already being set by onCreate.
         */
        public final class ContactViewHolder extends RecyclerView.ViewHolder {
            public ImageView logoView;
            public TextView titleView;
            public TextView bodyView;

            public ContactViewHolder(View v) {
                super(v);
                this.logoView = (ImageView) v.findViewById(R.id.imageView_ContactReportLayout_Logo);
                this.titleView = (TextView) v.findViewById(R.id.textView_ContactReportLayout_Title);
                {
                    // An empty background color is passed, so only the text color, size and style
                    // come from settings.
                    styler.styleTextView(this.titleView, "", itemTitleFont, itemTitleSize, itemTitleStyle);
                }
                this.bodyView = (TextView) v.findViewById(R.id.textView_ContactReportLayout_Body);
                {
                    styler.styleTextView(this.bodyView, "", itemBodyFont, itemBodySize, itemBodyStyle);
                }
                MaterialCardView cardview = (MaterialCardView) v.findViewById(R.id.cardView_ContactReportLayout_ID);
            }
        }
    }

    /**
     * The up arrow finishes the activity and returns true to consume the event; other items go to
     * the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        final int itemID = item.getItemId();
        if(itemID == android.R.id.home){
            try{
                this.finish();
            }
            catch(Exception e){}
            return true;
        }
        else{
            return super.onOptionsItemSelected(item);
        }
    }

    public final void setProgressVisible(boolean visible)
    {
        // GONE also removes the bar from layout, unlike INVISIBLE.
        progressBar.setVisibility(visible? View.VISIBLE:View.GONE);
    }

}

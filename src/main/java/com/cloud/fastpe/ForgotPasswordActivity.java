/*
 * Shows a themed forgot-password screen and sends a username reset request through Volley.
 * onCreate first reads the first stored AppSettings record through AppSettingsViewModel, applies
 * its theme, and copies its colours, sizes and URLs into the public fields. It then builds the
 * views and hands those fields to ViewStyler. A submit click checks the username, switches to the
 * loading state and queues a ForgotPasswordRequest whose response and error listeners receive this
 * activity. The options menu offers contact, WhatsApp and up navigation, and Glide fetches its
 * icons each time the menu is prepared.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.TypedValue;
import android.view.Menu;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.android.volley.DefaultRetryPolicy;

public class ForgotPasswordActivity extends AppCompatActivity {

    /**
     * Lets the anonymous click listener and the Glide calls pass the activity itself, because
     * inside those listeners `this` would be the listener.
     */
    public final ForgotPasswordActivity activity = this;
    public String forgotLoginUrl = "";

    public ProgressBar progressBar;
    public MaterialButton submitButton;
    public TextView footerText;
    public TextInputEditText usernameInput;

    public ViewStyler styler;

    //Colors
    public String
            logoUrl = "",
            backgroundColor = "", layoutBackgroundColor = "", layoutTintColor = "",
            statusBarColor = "",
            titleColor = "",
            footerTextColor = "", footerBackgroundColor = "",
            submitBackgroundColor = "",submitTextColor = "",
            usernameTextColor = "",usernameBoxColor = "",usernameHintColor = "",
            progressColor = "";

    /**
     * The int fields start at ZERO and the String fields start empty, so if loading settings
     * fails, styling works with these defaults.
     */
    public int footerPaddingStart = ZERO, footerPaddingTop = ZERO;
    public int submitCornerRadius = ZERO,
            submitStrokeWidth = ZERO,
            submitPadding = ZERO,
            usernameTextSize = ZERO,
            usernameTextStyle = ZERO,
            usernameBoxRadius = ZERO;

    public String
            whatsappNumber = "",
            whatsappIconUrl = "",
            contactIconUrl = "",
            actionBarIconUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        try{
            // Runs before super.onCreate, so setTheme takes effect before any view is inflated.
            // Any exception here, including an empty settings list at get(0), is swallowed and
            // leaves every field at its default.
            AppSettings requestRecord = new ViewModelProvider(this).get(AppSettingsViewModel.class).loadSettings().get(0);
            // getIdentifier returns 0 when no style with that name exists in this package.
            int currentTheme = getResources().getIdentifier("@style/Theme."+requestRecord.themesName,null,getPackageName());
            setTheme(currentTheme);

            logoUrl                 = requestRecord.logoUrl;
            // Each field holds the setting assigned here, whatever its name says. For example,
            // layoutTintColor carries backgroundImageUrl into styleLayout, and footerPaddingStart
            // below carries footerTextSize into styleTextView.
            layoutTintColor         = requestRecord.backgroundImageUrl;
            layoutBackgroundColor   = requestRecord.backgroundColor;
            backgroundColor         = requestRecord.titleBarBackgroundColor;
            titleColor              = requestRecord.titleBarTextColor;

            footerTextColor         = requestRecord.footerBackgroundColor;
            footerBackgroundColor   = requestRecord.footerTextColor;
            footerPaddingStart      = requestRecord.footerTextSize;
            footerPaddingTop        = requestRecord.footerTextStyle;

            statusBarColor          = requestRecord.statusBarBackgroundColor;

            submitBackgroundColor   = requestRecord.submitButtonBackgroundColor;
            submitTextColor         = requestRecord.submitButtonTextColor;
            submitCornerRadius      = requestRecord.submitButtonTextSize;
            submitStrokeWidth       = requestRecord.submitButtonTextStyle;
            submitPadding           = requestRecord.submitButtonCornerRadius;

            usernameHintColor       = requestRecord.textBoxNormalColor;
            usernameBoxColor        = requestRecord.textBoxActiveColor;
            progressColor           = requestRecord.progressBarColor;

            usernameTextColor       = requestRecord.textBoxTextColor;
            usernameTextSize        = requestRecord.textBoxTextSize;
            usernameTextStyle       = requestRecord.textBoxTextStyle;
            usernameBoxRadius       = requestRecord.textBoxCornerRadius;

            whatsappNumber          = requestRecord.whatsAppNumber;
            whatsappIconUrl         = requestRecord.whatsAppIconUrl;
            contactIconUrl          = requestRecord.contactIconUrl;
            actionBarIconUrl        = requestRecord.homeIconUrl;

        }catch (Exception ignored){}

        // After the settings block and setTheme, so the chosen theme is in force when the layout
        // inflates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);

        //Changing ActionBar Colors
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        int sizeInDp = 32;
        // Converts 32 dp into device pixels by multiplying by the screen density; at density 3.0
        // this gives 96 px. Glide uses it to size the icon.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,sizeInDp,getResources().getDisplayMetrics());

        RequestBuilder actionBarRequest = Glide
                .with(activity)
                .load(actionBarIconUrl)
                .override(pixel,pixel)
                ;

        // The icon arrives asynchronously, and ActionBarIconTarget sets it on the action bar when
        // it is ready.
        actionBarRequest.into(new ActionBarIconTarget(actionBar));
        // Color.parseColor throws on a string it cannot parse. The empty check keeps the theme's
        // own bar colour when no colour was configured.
        if(!backgroundColor.isEmpty()) {
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(backgroundColor)));
        }

        // setStatusBarColor exists only from API 21. The translucent flag is cleared and the
        // bar-background flag is added so that the window draws the status bar in the configured
        // colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if(!statusBarColor.isEmpty()) {
                window.setStatusBarColor(Color.parseColor(statusBarColor));
            }
        }

        // The title is coloured through an HTML font tag. An empty titleColor produces an empty
        // colour attribute.
        setTitle(Html.fromHtml("<font color=\""+titleColor+"\">FORGOT PASSWORD</font>"));
        //Changing ActionBar Colors

        styler = new ViewStyler();

        Animation fadeTransitionAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_transition_animation);
        ImageView companyLogo = findViewById(R.id.imageView_ForgotPassword_Logo);

        RequestBuilder logoRequest = Glide
                .with(activity)
                .load(logoUrl)
                ;

        logoRequest.into(companyLogo);
        companyLogo.startAnimation(fadeTransitionAnimation);

        RelativeLayout activityLayout = findViewById(R.id.ForgotPasswordActivityPage);
        // Passes the layout colour and the value held in layoutTintColor to the styler; this
        // activity is passed as the context.
        styler.styleLayout(activityLayout,layoutBackgroundColor,layoutTintColor,activity);

        // Plain concatenation, so the domain_name resource must end with any separator the path
        // needs; a value ending in "/" gives ".../Android/ForgotLogin".
        forgotLoginUrl = getResources().getString(R.string.domain_name) + "Android/ForgotLogin";

        progressBar = findViewById(R.id.progressBar_ForgotPassword);
        // SRC_IN replaces the spinner's colour with the configured one and keeps its shape.
        if(!progressColor.isEmpty()) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressColor), PorterDuff.Mode.SRC_IN);
        }

        footerText = findViewById(R.id.textView_ForgotPassword_FooterText);
        footerText.setText(getResources().getString(R.string.footer_name) + " v1.0");
        styler.styleTextView(footerText, footerTextColor, footerBackgroundColor, footerPaddingStart, footerPaddingTop);

        TextInputLayout usernameInputLayout = findViewById(R.id.textInputLayout_ForgotPassword_Username);
        styler.styleTextInputLayout(usernameInputLayout, usernameBoxColor,usernameHintColor,usernameBoxRadius);

        usernameInput = findViewById(R.id.textInputEditText_ForgotPassword_Username);
        styler.styleTextInput(usernameInput,usernameTextColor,  usernameTextSize,  usernameTextStyle);

        submitButton = findViewById(R.id.materialButton_ForgotPassword_Submit);
        styler.styleButton(submitButton, submitBackgroundColor, submitTextColor, submitCornerRadius, submitStrokeWidth, submitPadding);

        final ReportViewModel reportViewModel = new ViewModelProvider(this).get(ReportViewModel.class);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // String.valueOf turns a null getText() into "null" instead of throwing. The
                // device's ANDROID_ID is sent with the username.
                String  username = String.valueOf(usernameInput.getText()),
                         androidId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

                // Only a username of exactly 10 characters is accepted. A 9- or 11-character entry
                // gets the same error as an empty one.
                if(username.isEmpty() || username.length()!=10){
                    usernameInput.setError("Username Required");
                }else{
                    String requestUrl = forgotLoginUrl;
                    // Hides the submit button while the request is in flight, so the button cannot
                    // queue a second request. Both listeners hold the activity, so they can reach
                    // setLoading.
                    setLoading(true);

                    ForgotPasswordRequest forgotPasswordRequest =
                            new ForgotPasswordRequest(requestUrl,
                                    new ForgotPasswordResponseListener(activity),
                                    new ForgotPasswordErrorListener(activity),
                                    username,
                                    androidId
                            );

                    // 30000 ms is the timeout of the first attempt. Volley adds timeout × backoff
                    // multiplier on each retry, so with a multiplier of 1 a retry waits 60000 ms.
                    // Each click builds a new request queue.
                    int socketTimeout = 30000;
                    //Configuring Retry Policy
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    //Configuring Retry Policy

                    Volley.newRequestQueue(activity).add(forgotPasswordRequest.setRetryPolicy(retryPolicy));
                }
            }
        });

    }

    /**
     * Runs every time the menu is prepared, so both icons are fetched again through Glide and set
     * asynchronously by their targets.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        //Whatsapp Icon
        MenuItem whatsapp = menu.findItem(R.id.whatsapp);

        //ContactActivity Icon
        MenuItem contact = menu.findItem(R.id.contact);

        int sizeInDp = 32;
        // Same 32 dp size as the action-bar icon, so the menu icons match it.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,sizeInDp,getResources().getDisplayMetrics());

        RequestBuilder<Drawable> whatsappIconRequest = Glide
                .with(activity)
                .load(whatsappIconUrl)
                .override(pixel,pixel);

        // The WhatsApp item gets its icon through ForgotPasswordWhatsAppIconTarget, which receives
        // that item.
        whatsappIconRequest.into(new ForgotPasswordWhatsAppIconTarget(whatsapp));

        RequestBuilder<Drawable> contactIconRequest = Glide
                .with(activity)
                .load(contactIconUrl)
                .override(pixel,pixel);

        contactIconRequest.into(new ContactIconTarget(contact));

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates homemenu, which provides the contact and whatsapp items that
        // onPrepareOptionsMenu looks up. Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.homemenu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true to consume the selection. Any other item goes to the
        // superclass.
        switch (item.getItemId()){
            case R.id.contact :
                try{
                    startActivity(new Intent(activity,ContactActivity.class));
                }catch (Exception e){}
                return true;
            case R.id.whatsapp :
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens a WhatsApp send link for the configured number with an empty message.
                    // Any exception from startActivity shows the "not installed" toast.
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone="+whatsappNumber+"&text="));
                    startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity,"Whatsapp not installed on your device",Toast.LENGTH_SHORT).show();
                }
                return true;
            // The up arrow enabled in onCreate closes this activity and returns to the one below
            // it.
            case android.R.id.home :
                try{
                    finish();
                }catch (Exception e){}

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps exactly one of the progress bar and the submit button visible: true shows the spinner,
     * false brings the button back.
     */
    public final void setLoading(boolean b){
        if(b){
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        }else{
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static, so the field initialisers above can use it even though it is declared after them.
     */
    public static final int ZERO = 0;

}

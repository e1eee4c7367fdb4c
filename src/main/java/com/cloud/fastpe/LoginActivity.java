/*
 * Runs the mobile-number-and-password sign-in screen. onCreate first copies the first settings row
 * into fields, so the theme is set before super.onCreate and before any view is styled. It then
 * inflates the layout, styles every widget with ViewStyler, creates the nine view models and
 * starts an FCM token fetch. The submit button checks the inputs and calls the static login, which
 * builds a PasswordLoginRequest whose response handler and error listener reach back into this
 * activity's public fields. verifyOtp sends the same request again with an OTP, and setLoading
 * swaps the button for the progress bar while a request is in flight.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Full login: username (10-digit mobile) and password. An unknown device gets the OTP dialog that
 * PasswordLoginResponseHandler builds; a successful login stores the user and the eight lists
 * through the nine stores below and opens DashboardActivity.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Alias of this, used where anonymous listener classes need the activity as a Context.
     */
    public final LoginActivity context = this;
    /**
     * Empty until the FCM token task at the end of onCreate succeeds; it stays empty if that task
     * fails.
     */
    public String fcmToken = "";
    /** AppLink of the settings row, opened by the VERSIONUPDATE dialog (OpenLinkClickListener). */
    public String linkUrl = "";
    /**
     * Passed as the last argument of every login call; nothing in this class changes it.
     */
    public String loginType = "LOGIN";
    public String loginUrl = "";
    /**
     * Reset to false at the start of each login call.
     */
    public boolean loginSucceeded = false;
    public ViewStyler viewStyler;
    public ProgressBar progressBar;
    public MaterialButton submitButton;
    public TextView footerText;
    public TextView registerText;
    public TextView forgotPasswordText;
    public TextInputEditText usernameInput;
    /** The password field of the form. */
    public TextInputEditText mpinInput;

    // Where PasswordLoginResponseHandler stores the login reply (deleteAll / insert on each).
    public ReportViewModel userDao;
    public RecordViewModel operatorDao;
    public CircleViewModel circleDao;
    public PaymentUserViewModel paymentUserDao;
    public PaymentRequestUserViewModel paymentRequestUserDao;
    public ImageGalleryViewModel galleryDao;
    public MenuViewModel menuDao;
    public ViewModelHolder regionDao;
    public LocalDataViewModel productDao;

    // The OTP dialog (layout loginotp), filled in by PasswordLoginResponseHandler.
    public TextInputLayout otpNumberLayout;
    public TextInputEditText otpNumberInput;
    public TextInputEditText otpInput;
    public TextView otpResendView;
    public MaterialButton otpSubmitButton;
    public MaterialButton otpCancelButton;
    public AlertDialog otpDialog;

    // Styles of the OTP dialog, in the order ViewStyler takes them (background/colour, size, style, radius).
    public String otpTitleText = "", otpTitleFont = "";
    public int otpTitleColor = 0, otpTitleSize = 0;
    public String otpMessageFont = "";
    public int otpMessageColor = 0, otpMessageSize = 0;
    public String otpNumberLayoutHint = "", otpNumberLayoutFont = "";
    public int otpNumberLayoutColor = 0;
    public String otpNumberInputFont = "";
    public int otpNumberInputColor = 0, otpNumberInputSize = 0;
    public String otpResendFont = "";
    public int otpResendColor = 0, otpResendSize = 0;
    public String otpSubmitButtonText = "", otpSubmitButtonFont = "";
    public int otpSubmitButtonTextColor = 0, otpSubmitButtonBackgroundColor = 0, otpSubmitButtonStrokeColor = 0;
    public String otpCancelButtonText = "", otpCancelButtonFont = "";
    public int otpCancelButtonTextColor = 0, otpCancelButtonBackgroundColor = 0, otpCancelButtonStrokeColor = 0;

    // Settings of the screen (settings row 0).
    public String appName = "", logoUrl = "", backgroundColor = "", backgroundImageUrl = "",
            titleBarBackgroundColor = "", titleBarTextColor = "", statusBarBackgroundColor = "",
            footerBackgroundColor = "", footerTextColor = "", submitButtonBackgroundColor = "", submitButtonTextColor = "",
            textBoxActiveColor = "", textBoxNormalColor = "", textBoxTextColor = "", linkTextColor = "",
            progressBarColor = "", whatsAppNumber = "", whatsAppIconUrl = "", contactIconUrl = "";
    /**
     * Sizes, styles and radii default to 0 and go to ViewStyler unchanged when settings fail to
     * load.
     */
    public int footerTextSize = 0, footerTextStyle = 0, submitButtonTextSize = 0, submitButtonTextStyle = 0,
            submitButtonCornerRadius = 0, textBoxCornerRadius = 0, textBoxTextSize = 0, textBoxTextStyle = 0,
            linkTextSize = 0, linkTextStyle = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Settings are read before super.onCreate so that setTheme applies to the window about to
        // be created. Any failure here, for example an empty settings list making get(0) throw, is
        // swallowed and the field defaults stay.
        try {
            AppSettings s = new ViewModelProvider(this).get(AppSettingsViewModel.class).loadSettings().get(0);
            // The theme is looked up by resource name, "Theme." plus themesName; getIdentifier
            // returns 0 for a name it cannot find.
            setTheme(getResources().getIdentifier("@style/Theme." + s.themesName, null, getPackageName()));
            appName = s.appName;
            linkUrl = s.appLink;
            logoUrl = s.logoUrl;
            backgroundColor = s.backgroundColor;
            backgroundImageUrl = s.backgroundImageUrl;
            titleBarBackgroundColor = s.titleBarBackgroundColor;
            titleBarTextColor = s.titleBarTextColor;
            statusBarBackgroundColor = s.statusBarBackgroundColor;
            footerBackgroundColor = s.footerBackgroundColor;
            footerTextColor = s.footerTextColor;
            footerTextSize = s.footerTextSize;
            footerTextStyle = s.footerTextStyle;
            submitButtonBackgroundColor = s.submitButtonBackgroundColor;
            submitButtonTextColor = s.submitButtonTextColor;
            submitButtonTextSize = s.submitButtonTextSize;
            submitButtonTextStyle = s.submitButtonTextStyle;
            submitButtonCornerRadius = s.submitButtonCornerRadius;
            textBoxActiveColor = s.textBoxActiveColor;
            textBoxNormalColor = s.textBoxNormalColor;
            textBoxCornerRadius = s.textBoxCornerRadius;
            textBoxTextColor = s.textBoxTextColor;
            textBoxTextSize = s.textBoxTextSize;
            textBoxTextStyle = s.textBoxTextStyle;
            linkTextColor = s.linkTextColor;
            linkTextSize = s.linkTextSize;
            linkTextStyle = s.linkTextStyle;
            progressBarColor = s.progressBarColor;
            whatsAppNumber = s.whatsAppNumber;
            whatsAppIconUrl = s.whatsAppIconUrl;
            contactIconUrl = s.contactIconUrl;
            otpTitleFont = s.headerTextColor;
            otpTitleColor = s.headerTextSize;
            otpTitleSize = s.headerTextStyle;
            otpMessageFont = s.bodyTextColor;
            otpMessageColor = s.bodyTextSize;
            otpMessageSize = s.bodyTextStyle;
            otpNumberLayoutHint = s.textBoxActiveColor;
            otpNumberLayoutFont = s.textBoxNormalColor;
            otpNumberLayoutColor = s.textBoxCornerRadius;
            otpNumberInputFont = s.textBoxTextColor;
            otpNumberInputColor = s.textBoxTextSize;
            otpNumberInputSize = s.textBoxTextStyle;
            otpResendFont = s.linkTextColor;
            otpResendColor = s.linkTextSize;
            otpResendSize = s.linkTextStyle;
            otpSubmitButtonText = s.submitButtonBackgroundColor;
            otpSubmitButtonFont = s.submitButtonTextColor;
            otpSubmitButtonTextColor = s.submitButtonTextSize;
            otpSubmitButtonBackgroundColor = s.submitButtonTextStyle;
            otpSubmitButtonStrokeColor = s.submitButtonCornerRadius;
            otpCancelButtonText = s.cancelButtonBackgroundColor;
            otpCancelButtonFont = s.cancelButtonTextColor;
            otpCancelButtonTextColor = s.cancelButtonTextSize;
            otpCancelButtonBackgroundColor = s.cancelButtonTextStyle;
            otpCancelButtonStrokeColor = s.cancelButtonCornerRadius;
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below can find its views.
        setContentView(R.layout.activity_login);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.ic_launcher);
        // Guarded because Color.parseColor throws on a string it cannot parse; the same check
        // protects the status bar and progress bar colours.
        if (!titleBarBackgroundColor.isEmpty()) {
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(titleBarBackgroundColor)));
        }
        // Drawing the system bar background with translucency cleared is what lets
        // setStatusBarColor take effect, and that call exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!statusBarBackgroundColor.isEmpty()) {
                window.setStatusBarColor(Color.parseColor(statusBarBackgroundColor));
            }
        }
        // The app name is wrapped in an HTML font tag so that titleBarTextColor colours the title
        // text.
        setTitle(Html.fromHtml("<font color=\"" + titleBarTextColor + "\">" + appName + "</font>"));
        viewStyler = new ViewStyler();
        ImageView logo = (ImageView) findViewById(R.id.imageView_Login_Logo);
        // Glide ties the logo load to this activity's lifecycle.
        Glide.with(context).load(logoUrl).into(logo);
        logo.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_transition_animation));
        RelativeLayout page = (RelativeLayout) findViewById(R.id.LoginActivityPage);
        viewStyler.styleLayout(page, backgroundColor, backgroundImageUrl, context);
        // Every login and OTP request sent from this activity posts to this address.
        loginUrl = getResources().getString(R.string.domain_name) + "Android/Login";
        progressBar = (ProgressBar) findViewById(R.id.progressBar_Login);
        if (!progressBarColor.isEmpty()) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressBarColor), PorterDuff.Mode.SRC_IN);
        }
        footerText = (TextView) findViewById(R.id.textView_Login_FooterText);
        // The version suffix is fixed text and is not read from the package.
        footerText.setText(getResources().getString(R.string.footer_name) + " v1.0");
        viewStyler.styleTextView(footerText, footerBackgroundColor, footerTextColor, footerTextSize, footerTextStyle);
        viewStyler.styleTextInputLayout((TextInputLayout) findViewById(R.id.textInputLayout_Login_Username), textBoxActiveColor, textBoxNormalColor, textBoxCornerRadius);
        viewStyler.styleTextInputLayout((TextInputLayout) findViewById(R.id.textInputLayout_Login_Password), textBoxActiveColor, textBoxNormalColor, textBoxCornerRadius);
        usernameInput = (TextInputEditText) findViewById(R.id.textInputEditText_Login_Username);
        viewStyler.styleTextInput(usernameInput, textBoxTextColor, textBoxTextSize, textBoxTextStyle);
        mpinInput = (TextInputEditText) findViewById(R.id.textInputEditText_Login_Password);
        viewStyler.styleTextInput(mpinInput, textBoxTextColor, textBoxTextSize, textBoxTextStyle);
        submitButton = (MaterialButton) findViewById(R.id.materialButton_Login_Submit);
        viewStyler.styleButton(submitButton, submitButtonBackgroundColor, submitButtonTextColor, submitButtonTextSize, submitButtonTextStyle, submitButtonCornerRadius);
        registerText = (TextView) findViewById(R.id.textView_Login_Register);
        viewStyler.styleTextViewLink(registerText, linkTextColor, linkTextSize, linkTextStyle);
        forgotPasswordText = (TextView) findViewById(R.id.textView_Login_ForgotPassword);
        viewStyler.styleTextViewLink(forgotPasswordText, linkTextColor, linkTextSize, linkTextStyle);

        // Each ViewModelProvider(this) lookup returns the instance scoped to this activity. All
        // nine are created here, before any login can run, because the response handler writes the
        // reply through them.
        userDao = new ViewModelProvider(this).get(ReportViewModel.class);
        operatorDao = new ViewModelProvider(this).get(RecordViewModel.class);
        circleDao = new ViewModelProvider(this).get(CircleViewModel.class);
        paymentUserDao = new ViewModelProvider(this).get(PaymentUserViewModel.class);
        paymentRequestUserDao = new ViewModelProvider(this).get(PaymentRequestUserViewModel.class);
        galleryDao = new ViewModelProvider(this).get(ImageGalleryViewModel.class);
        menuDao = new ViewModelProvider(this).get(MenuViewModel.class);
        regionDao = new ViewModelProvider(this).get(ViewModelHolder.class);
        productDao = new ViewModelProvider(this).get(LocalDataViewModel.class);

        try {
            // fetch the FCM registration token (sent as fcmtoken by PasswordLoginRequest)
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // On failure fcmToken stays empty and only a toast reports it.
                    if (!task.isSuccessful()) {
                        Toast.makeText(context, "Fetching FCM registration token failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    fcmToken = task.getResult();
                }
            });
        } catch (Exception exception) {
            // Catches only exceptions thrown while starting the fetch; a failed task is handled in
            // onComplete instead.
            Toast.makeText(context, "Notification Error", Toast.LENGTH_LONG).show();
        }

        // The Android ID is read once and reused by every login attempt from this screen.
        final String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = usernameInput.getText().toString();
                String password = mpinInput.getText().toString();
                // The username must be exactly ten characters, and only its length is checked. The
                // password only has to be non-empty. Example: "98765" fails on the username and
                // never reaches the password check.
                if (username.length() != 10) {
                    usernameInput.setError("Username Required");
                } else if (password.isEmpty()) {
                    mpinInput.setError("Password Required");
                } else {
                    // A first attempt always sends an empty OTP.
                    login(context, username, password, androidId, "", loginType);
                }
            }
        });
        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RegisterActivity.class));
            }
        });
        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ForgotPasswordActivity.class));
            }
        });
    }

    /**
     * Posts the login. The handler is given (password, username, androidId) and hands them back as
     * (username, password, androidId) to verifyOtp and to Resend.
     */
    public static void login(LoginActivity activity, String username, String password, String androidId, String otp, String loginType) {
        // Cleared before each attempt so a previous success does not carry over.
        activity.loginSucceeded = false;
        // Hides the submit button, so a second tap cannot resend while this request is pending.
        activity.setLoading(true);
        PasswordLoginRequest request = new PasswordLoginRequest(activity, activity.loginUrl,
                new PasswordLoginResponseHandler(activity, password, username, androidId),
                new LoginErrorListener(activity),
                username, password, androidId, otp);
        // Each try may wait up to 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is built for every login instead of sharing one.
        Volley.newRequestQueue(activity).add(request);
    }

    /** Submit of the OTP dialog: closes it and posts the login again with the OTP. */
    public static void verifyOtp(LoginActivity activity, String username, String password, String androidId, String otp, AlertDialog otpDialog) {
        // The null check lets this run even when no dialog is showing.
        if (otpDialog != null) {
            otpDialog.dismiss();
        }
        // Reuses the activity's current loginType, so the OTP attempt takes the same path as the
        // first one.
        login(activity, username, password, androidId, otp, activity.loginType);
    }

    /**
     * The progress bar and the submit button are always shown opposite each other.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Alias of setLoading.
     */
    public final void showProgress(boolean loading) {
        setLoading(loading);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.homemenu, menu);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // 32 dp converted to pixels for this screen's density, e.g. 64 px at a density of 2.0, so
        // both menu icons load at the same size.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        // onPrepareOptionsMenu runs each time the menu is prepared, so both icons are loaded again
        // on each of those calls.
        Glide.with(context).load(whatsAppIconUrl).override(pixel, pixel).into(new WhatsAppIconTarget(menu.findItem(R.id.whatsapp)));
        Glide.with(context).load(contactIconUrl).override(pixel, pixel).into(new ContactIconTarget(menu.findItem(R.id.contact)));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.contact:
                try {
                    // A failure to open ContactActivity is ignored, and the item still counts as
                    // handled.
                    startActivity(new Intent(context, ContactActivity.class));
                } catch (Exception exception) {
                }
                return true;
            case R.id.whatsapp:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the WhatsApp web send link for whatsAppNumber with an empty message
                    // text.
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + whatsAppNumber + "&text="));
                    startActivity(intent);
                } catch (Exception exception) {
                    // Any exception while starting the intent gets this same message, whatever its
                    // cause.
                    Toast.makeText(context, "Whatsapp not installed on your device", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                // Every other item, including home, goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}

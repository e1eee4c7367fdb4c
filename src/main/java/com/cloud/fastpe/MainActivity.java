/*
 * Shows the PIN unlock screen for a user already saved on the device. It reads the first stored
 * AppSettings row to pick a theme, colours and sizes, and styles every view through ViewStyler. A
 * four-character PIN is compared with the mpin of the UserProfile from credentialsViewModel. On a
 * match, requestLogin sends the saved username and password plus the device's ANDROID_ID to the
 * login URL through Volley, and LoginResponseHandler and MainActivityErrorListener handle the
 * reply. If the saved profile can't be read, the user is sent to LoginActivity. Alongside this it
 * starts a Play in-app update check, fetches the FCM token, asks for contacts permission and loads
 * WhatsApp and contact menu icons from URLs.
 */
package com.cloud.fastpe;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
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

import androidx.lifecycle.ViewModelProvider;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import java.util.concurrent.Executor;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public class MainActivity extends AppCompatActivity {
    public static final int NO_STATE = 0;
    public AppUpdateManager appUpdateManager;
    /**
     * Lets the anonymous listeners below reach the activity, since inside them `this` means the
     * listener itself.
     */
    public final MainActivity thisActivity = this;
    /**
     * Theme strings default to "" so that, when the settings can't be loaded, the isEmpty checks
     * in onCreate skip the colour calls instead of passing an empty string to Color.parseColor.
     */
    public String titleText = "";
    public String appColor = "";
    public String logoUrl = "";
    public String backgroundColor = "";
    public String layoutColor = "";
    public String actionBarColor = "";
    public String titleColor = "";
    public String footerColor = "";
    public String footerTextColor = "";
    public String statusBarColor = "";
    public String submitButtonColor = "";
    public String submitTextColor = "";
    public String pinHintColor = "";
    public String pinBoxColor = "";
    public String progressColor = "";
    public String pinTextColor = "";
    public String linkColor = "";
    public String whatsappNumber = "";
    public String whatsappIconUrl = "";
    public String contactIconUrl = "";
    public String linkUrl = "";
    /**
     * Numeric style values stay 0 when no settings were loaded. They are filled from the settings'
     * size, style and corner-radius fields and passed to ViewStyler in these roles.
     */
    public int footerTextSize = 0;
    public int footerPadding = 0;
    public int submitWidth = 0;
    public int submitHeight = 0;
    public int submitCornerRadius = 0;
    public int pinTextSize = 0;
    public int pinPadding = 0;
    public int pinLayoutPadding = 0;
    public int linkTextSize = 0;
    public int linkPadding = 0;
    public ProgressBar progressBar;
    public TextView footerText;
    public TextView forgotPasswordText;
    public TextView loginAsDifferentUserText;
    public TextView acceptText;
    public TextInputEditText pinEditText;
    public MaterialButton submitButton;
    public ReportViewModel credentialsViewModel;
    public String domainLoginUrl = "";
    public CircleViewModel sessionViewModel;
    public RecordViewModel accountViewModel;
    public PaymentUserViewModel planViewModel;
    public PaymentRequestUserViewModel settingsViewModel;
    public ImageGalleryViewModel registrationViewModel;
    public MenuViewModel downloadViewModel;
    public ViewModelHolder paymentViewModel;
    public LocalDataViewModel notificationViewModel;
    /**
     * Filled later by the token task's listener; stays "" until that task succeeds.
     */
    public String fcmToken = "";
    public ViewStyler uiHelper;
    /**
     * Set to false at the start of every requestLogin call; setLoading does not read it.
     */
    public boolean isLoading = false;

    @Override
    public final void onCreate(Bundle bundle2) {
        // Settings are read before super.onCreate and setContentView so that setTheme applies to
        // the views about to be inflated. Any failure here, such as an empty settings list making
        // get(0) throw, leaves every field at its default.
        try {
            AppSettingsViewModel themeViewModel = new ViewModelProvider(MainActivity.this).get(AppSettingsViewModel.class);
            AppSettings themeEntity = themeViewModel.loadSettings().get(0);
            // Resolves "@style/Theme." plus the stored theme name to a style resource id;
            // getIdentifier returns 0 when no such style exists.
            int app_theme = getResources().getIdentifier("@style/Theme." + themeEntity.themesName, null, getPackageName());
            setTheme(app_theme);
            titleText = themeEntity.appName;
            appColor = themeEntity.titleBarBackgroundColor;
            logoUrl = themeEntity.logoUrl;
            // backgroundColor actually receives the background image URL and layoutColor the plain
            // colour; both are passed to styleLayout.
            backgroundColor = themeEntity.backgroundImageUrl;
            layoutColor = themeEntity.backgroundColor;
            actionBarColor = themeEntity.titleBarBackgroundColor;
            titleColor = themeEntity.titleBarTextColor;
            footerColor = themeEntity.footerBackgroundColor;
            footerTextColor = themeEntity.footerTextColor;
            footerTextSize = themeEntity.footerTextSize;
            // footerPadding takes the footer text style. Likewise submitWidth and submitHeight
            // take the submit button's text size and style, and pinLayoutPadding takes the text
            // box corner radius.
            footerPadding = themeEntity.footerTextStyle;
            statusBarColor = themeEntity.statusBarBackgroundColor;
            submitButtonColor = themeEntity.submitButtonBackgroundColor;
            submitTextColor = themeEntity.submitButtonTextColor;
            submitWidth = themeEntity.submitButtonTextSize;
            submitHeight = themeEntity.submitButtonTextStyle;
            submitCornerRadius = themeEntity.submitButtonCornerRadius;
            pinHintColor = themeEntity.textBoxNormalColor;
            pinBoxColor = themeEntity.textBoxActiveColor;
            progressColor = themeEntity.progressBarColor;
            pinTextColor = themeEntity.textBoxTextColor;
            pinTextSize = themeEntity.textBoxTextSize;
            pinPadding = themeEntity.textBoxTextStyle;
            pinLayoutPadding = themeEntity.textBoxCornerRadius;
            linkColor = themeEntity.linkTextColor;
            linkTextSize = themeEntity.linkTextSize;
            linkPadding = themeEntity.linkTextStyle;
            whatsappNumber = themeEntity.whatsAppNumber;
            whatsappIconUrl = themeEntity.whatsAppIconUrl;
            contactIconUrl = themeEntity.contactIconUrl;
            // AppLink: opened by the VERSIONUPDATE dialog of the PIN login (OpenUrlClickListener).
            linkUrl = themeEntity.appLink;
        } catch (Exception e) {

        }
        super.onCreate(bundle2);
        setContentView(R.layout.activity_main);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
        ab.setIcon(R.mipmap.ic_launcher);
        // With no loaded colour the action bar keeps its theme background.
        if (!actionBarColor.isEmpty()) {
            ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));
        }
        // Window.setStatusBarColor exists only from API 21. The translucent flag is cleared and
        // the system-bar flag added because the colour has no effect otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //noinspection deprecation
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!statusBarColor.isEmpty()) {
                window.setStatusBarColor(Color.parseColor(statusBarColor));
            }
        }
        // Wraps the title in a font tag so titleColor tints it. With no settings this yields an
        // empty title in a font tag with an empty colour.
        setTitle(Html.fromHtml("<font color=\"" + titleColor + "\">" + titleText + "</font>"));
        uiHelper = new ViewStyler();
        Animation fade_animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_transition_animation);
        ImageView mainImageView = (ImageView) findViewById(R.id.imageView_Main_Logo);
        // Glide loads the logo asynchronously, so the fade animation starts on the view before the
        // image has necessarily arrived.
        com.bumptech.glide.Glide.with(thisActivity).load(logoUrl).into(mainImageView);
        mainImageView.startAnimation(fade_animation);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.MainActivityPage);
        uiHelper.styleLayout(relativeLayout, layoutColor, backgroundColor, thisActivity);
        // The update check only shows a toast if it can't start; the rest of the screen is set up
        // regardless.
        try {
            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
            checkAppUpdate();
        } catch (Exception exception) {
            Toast.makeText(thisActivity, "Check Update Exception Error 001", Toast.LENGTH_LONG).show();
        }
        domainLoginUrl = getResources().getString(R.string.domain_name) + "Android/Login";
        progressBar = findViewById(R.id.progressBar_Main);
        if (!progressColor.isEmpty()) {
            // SRC_IN replaces the spinner's own colour with progressColor while keeping its shape.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressColor), PorterDuff.Mode.SRC_IN);
        }
        footerText = (TextView) findViewById(R.id.textView_Main_FooterText);
        String footerName = getResources().getString(R.string.footer_name);
        footerText.setText(footerName + " v1.0");
        uiHelper.styleTextView(footerText, footerColor, footerTextColor, footerTextSize, footerPadding);
        TextInputLayout pinTextInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout_Main_PinNumber);
        uiHelper.styleTextInputLayout(pinTextInputLayout, pinBoxColor, pinHintColor, pinLayoutPadding);
        pinEditText = (TextInputEditText) findViewById(R.id.textInputEditText_Main_PinNumber);
        uiHelper.styleTextInput(pinEditText, pinTextColor, pinTextSize, pinPadding);
        submitButton = (MaterialButton) findViewById(R.id.materialButton_Main_Submit);
        uiHelper.styleButton(submitButton, submitButtonColor, submitTextColor, submitWidth, submitHeight, submitCornerRadius);
        loginAsDifferentUserText = (TextView) findViewById(R.id.textView_Main_LoginAsDifferentUser);
        uiHelper.styleTextViewLink(loginAsDifferentUserText, linkColor, linkTextSize, linkPadding);
        forgotPasswordText = (TextView) findViewById(R.id.textView_Main_ForgotPassword);
        uiHelper.styleTextViewLink(forgotPasswordText, linkColor, linkTextSize, linkPadding);
        acceptText = (TextView) findViewById(R.id.textView_Main_Accept);
        uiHelper.styleTextViewLink(acceptText, linkColor, linkTextSize, linkPadding);
        // Without a LinkMovementMethod, links in the accept text would be shown but would not
        // respond to taps.
        acceptText.setMovementMethod(LinkMovementMethod.getInstance());
        // All view models are scoped to this activity. Of these, credentialsViewModel is the one
        // this class reads.
        credentialsViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        accountViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        sessionViewModel = new ViewModelProvider(this).get(CircleViewModel.class);
        planViewModel = new ViewModelProvider(this).get(PaymentUserViewModel.class);
        settingsViewModel = new ViewModelProvider(this).get(PaymentRequestUserViewModel.class);
        registrationViewModel = new ViewModelProvider(this).get(ImageGalleryViewModel.class);
        downloadViewModel = new ViewModelProvider(this).get(MenuViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(ViewModelHolder.class);
        notificationViewModel = new ViewModelProvider(this).get(LocalDataViewModel.class);
        try {
            // fetch the FCM registration token
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            Task<String> tokenTask = messaging.getToken();
            // The listener runs after onCreate returns, so fcmToken is still "" while the screen
            // is being built.
            tokenTask.addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        Toast.makeText(thisActivity, "Fetching FCM registration token failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Get new FCM registration token
                    fcmToken = task.getResult();
                }
            });
        } catch (Exception exception) {
            Toast.makeText(thisActivity, "Notification Error", Toast.LENGTH_LONG).show();
        }
        //find if logged in
        try {
            // getClass() dereferences the saved profile, so a null result throws and opens
            // LoginActivity; this activity stays underneath in the back stack.
            credentialsViewModel.getSaved().getClass();
        } catch (Exception e) {
            Intent intent = new Intent(thisActivity, LoginActivity.class);
            startActivity(intent);
        }

        int permissionCheck = ContextCompat.checkSelfPermission(thisActivity, Manifest.permission.READ_CONTACTS);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Request code 100 comes back in onRequestPermissionsResult, which reacts to the first
            // grant result without checking the code.
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 100);
        }

        // Read once and captured by both PIN listeners; it travels with every login request as the
        // device identifier.
        final String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                try {
                    // Shorter than four characters shows an error and goes no further. Longer
                    // input is still compared, so "12345" is checked against mpin and fails unless
                    // the stored PIN is also "12345".
                    if (pinEditText.getText().length() < 4) {
                        pinEditText.setError("Invalid Pin");
                    } else {
                        // get from db
                        UserProfile localData = credentialsViewModel.getSaved();
                        String usernameString = localData.username;
                        String passwordString = localData.password;
                        String pinDb = localData.mpin;

                        // take pin input
                        if (pinEditText.getText().toString().equals(pinDb)) {
                            requestLogin(MainActivity.this, usernameString, passwordString, androidId, domainLoginUrl);
                        } else {
                            Toast.makeText(thisActivity, "Invalid Pin", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(thisActivity, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        pinEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Submits automatically when the field reaches exactly four characters. Typing
                // "1234" fires on the fourth key; typing a fifth digit does not fire, but deleting
                // back to four characters fires again. The submit button runs the same check
                // independently.
                if (s.length() == 4) {
                    try {
                        // get from db
                        UserProfile localData = credentialsViewModel.getSaved();
                        String usernameString = localData.username;
                        String passwordString = localData.password;
                        String pinDb = localData.mpin;

                        // take pin input
                        if (pinEditText.getText().toString().equals(pinDb)) {
                            requestLogin(MainActivity.this, usernameString, passwordString, androidId, domainLoginUrl);
                        } else {
                            Toast.makeText(thisActivity, "Invalid Pin", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(thisActivity, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        loginAsDifferentUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(thisActivity, LoginActivity.class);
                startActivity(intent);
            }
        });

        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(thisActivity, ForgotPasswordActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.homemenu, menu);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem whatsAppItem = menu.findItem(R.id.whatsapp);
        MenuItem contactItem = menu.findItem(R.id.contact);
        // 32 dp converted to pixels for the current density, e.g. 32 × 2.0 = 64 px on a
        // density-2.0 screen, so both icons load at a fixed size.
        int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        int iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        // onPrepareOptionsMenu runs whenever the menu is prepared, so the icons are requested
        // again each time. The targets set them on the menu items when Glide finishes.
        com.bumptech.glide.RequestBuilder<Drawable> whatsAppRequestBuilder = com.bumptech.glide.Glide.with(this).load(whatsappIconUrl).override(iconWidth, iconHeight);
        whatsAppRequestBuilder.into(new WhatsAppIconTarget(whatsAppItem));
        com.bumptech.glide.RequestBuilder<Drawable> contactRequestBuilder = com.bumptech.glide.Glide.with(this).load(contactIconUrl).override(iconWidth, iconHeight);
        contactRequestBuilder.into(new ContactIconTarget(contactItem));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.contact:
                try {
                    // open the contact screen
                    Intent intent = new Intent(thisActivity, ContactActivity.class);
                    startActivity(intent);
                } catch (Exception exception) {

                }
                return true;
            case R.id.whatsapp:
                try {
                    // Opens a WhatsApp chat with the configured number and an empty message. If no
                    // app can handle the view intent, startActivity throws and the toast is shown.
                    String url = "https://api.whatsapp.com/send?phone=" + whatsappNumber + "&text=";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception exception) {
                    Toast.makeText(thisActivity, "Whatsapp not installed on your device", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * Static so that the PIN listeners and other callers can start a login for a given activity.
     * The response handler gets the password string and the error listener gets the activity.
     */
    public static void requestLogin(final MainActivity mainActivity, final String usernameString, final String passwordString, final String androidId, String domainLoginUrl) {
        mainActivity.isLoading = false;
        // Hides the submit button behind the spinner while the request is in flight.
        mainActivity.setLoading(true);
        LoginRequest mRequest = new LoginRequest(
                mainActivity,
                domainLoginUrl,
                new LoginResponseHandler(mainActivity, passwordString),
                new MainActivityErrorListener(mainActivity),
                usernameString, passwordString, androidId);
        // 3000 ms initial timeout with Volley's default retry count and backoff multiplier. With
        // defaults of one retry and ×1 backoff, the retry waits 3000 + 3000 = 6000 ms.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // A new request queue is created on every call rather than shared.
        RequestQueue mQueue = Volley.newRequestQueue(mainActivity.thisActivity);
        mRequest.setRetryPolicy(retryPolicy);
        mQueue.add(mRequest);
    }

    /**
     * Toggles between spinner and submit button, so exactly one of the two is visible after each
     * call.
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
     * Called from onCreate and again from onActivityResult after a failed update. Only a success
     * listener is attached, so a failed info query produces no callback.
     */
    public final void checkAppUpdate() {

        try {
            // query update availability; the result is handled on the main thread
            Task<AppUpdateInfo> task = appUpdateManager.getAppUpdateInfo();
            // MainCallbackTask receives the AppUpdateInfo together with this activity;
            // TaskExecutors.MAIN_THREAD makes that callback run on the UI thread.
            MainCallbackTask callback = new MainCallbackTask(0, this);
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, callback);
        } catch (Exception exception) {
            Toast.makeText(thisActivity, "Check Update Exception Error 002", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // result of the in-app update flow
            case 124:
                // RESULT_OK keeps the success text, RESULT_CANCELED gives the cancel text, and any
                // other code gives the failure text. The code is appended, e.g. "Update Failed!
                // Result Code: 1".
                String updateSuccessMessage = "Update success! Result Code: ";
                if (resultCode == RESULT_CANCELED) {
                    updateSuccessMessage = "Update canceled by user! Result Code: ";
                } else if (resultCode != RESULT_OK) {
                    updateSuccessMessage = "Update Failed! Result Code: ";
                }
                Toast.makeText(
                        getApplicationContext(),
                        updateSuccessMessage + resultCode,
                        Toast.LENGTH_LONG)
                        .show();
                // Only a result that is neither OK nor cancelled re-runs the update check, so a
                // user who cancels is not asked again here.
                if (resultCode != RESULT_OK && resultCode != RESULT_CANCELED) {
                    checkAppUpdate();
                }
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check if the user has granted contacts permission
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Contacts Permission Granted", Toast.LENGTH_SHORT).show();
        } else {
            // Permission denied
            Snackbar.make(footerText, "Contacts Permission Denied", Snackbar.LENGTH_LONG).show();
        }
    }

}

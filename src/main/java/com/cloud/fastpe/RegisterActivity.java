/*
 * Runs the sign-up screen. onCreate loads the first settings row, applies its theme and colours to
 * the bars, inputs and button, and wires Submit. Submit checks name, mobile and e-mail in turn.
 * When all pass, it posts name, mobile, e-mail, the chosen user type and the device ANDROID_ID
 * through RegisterRequest, whose response and error listeners receive this activity. setLoading
 * swaps the progress bar and the button while a request runs. showResponseDialog is static and
 * builds a non-cancelable result dialog, reading its styling from the activity passed in.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Registration of a new user (opened from LoginActivity): name, mobile number, e-mail, address and
 * user type go to Android/Register; the result is shown in the response dialog.
 */
public class RegisterActivity extends AppCompatActivity {
    public final RegisterActivity self = this;
    /**
     * AppLink of the settings row, opened by the VERSIONUPDATE dialog
     * (RegisterUpdateLinkClickListener).
     */
    public String linkUrl = "";
    public String registerUrl = "";
    public ViewStyler viewStyler;
    public ProgressBar progressBar;
    public MaterialButton submitButton;
    public TextView footerText;
    public TextInputEditText nameInput;
    public TextInputEditText mobileInput;
    public TextInputEditText emailInput;
    public TextInputEditText addressInput;
    public AutoCompleteTextView userTypeInput;

    // Settings of the screen (settings row 0).
    public String logoUrl = "", backgroundColor = "", backgroundImageUrl = "", titleBarBackgroundColor = "",
            titleBarTextColor = "", statusBarBackgroundColor = "", footerBackgroundColor = "", footerTextColor = "",
            submitButtonBackgroundColor = "", submitButtonTextColor = "", textBoxActiveColor = "",
            textBoxNormalColor = "", textBoxTextColor = "", bodyTextColor = "", progressBarColor = "";
    /**
     * Ints default to 0 and strings to "", so a failed settings load leaves known values, and the
     * empty-string checks below then skip those colours.
     */
    public int titleBarTextSize = 0, titleBarTextStyle = 0, footerTextSize = 0, footerTextStyle = 0,
            submitButtonTextSize = 0, submitButtonTextStyle = 0, submitButtonCornerRadius = 0,
            textBoxCornerRadius = 0, textBoxTextSize = 0, textBoxTextStyle = 0, bodyTextSize = 0, bodyTextStyle = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Settings are read and the theme is set before super.onCreate, because a theme set after
        // the activity's views exist is not applied to them.
        try {
            // get(0) throws when no settings row is stored. The catch then leaves every style
            // field at its default, and setTheme is never reached, so the manifest theme stays.
            AppSettings s = new ViewModelProvider(this).get(AppSettingsViewModel.class).loadSettings().get(0);
            // The theme is looked up by name: themesName "Blue" would resolve the style Theme.Blue
            // in this package.
            setTheme(getResources().getIdentifier("@style/Theme." + s.themesName, null, getPackageName()));
            linkUrl = s.appLink;
            logoUrl = s.logoUrl;
            backgroundColor = s.backgroundColor;
            backgroundImageUrl = s.backgroundImageUrl;
            titleBarBackgroundColor = s.titleBarBackgroundColor;
            titleBarTextColor = s.titleBarTextColor;
            titleBarTextSize = s.titleBarTextSize;
            titleBarTextStyle = s.titleBarTextStyle;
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
            bodyTextColor = s.bodyTextColor;
            bodyTextSize = s.bodyTextSize;
            bodyTextStyle = s.bodyTextStyle;
            progressBarColor = s.progressBarColor;
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Empty colour strings are skipped here because Color.parseColor would throw on them and
        // end onCreate.
        if (!titleBarBackgroundColor.isEmpty()) {
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(titleBarBackgroundColor)));
        }
        // setStatusBarColor needs API 21. The translucent flag is cleared and the system-bar flag
        // added so the colour is actually drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!statusBarBackgroundColor.isEmpty()) {
                window.setStatusBarColor(Color.parseColor(statusBarBackgroundColor));
            }
        }
        setTitle(Html.fromHtml("<font color=\"" + titleBarTextColor + "\">REGISTER</font>"));
        viewStyler = new ViewStyler();
        ImageView logo = (ImageView) findViewById(R.id.imageView_Register_Logo);
        Glide.with(self).load(logoUrl).into(logo);
        logo.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_transition_animation));
        RelativeLayout page = (RelativeLayout) findViewById(R.id.RegisterActivityPage);
        viewStyler.styleLayout(page, backgroundColor, backgroundImageUrl, self);
        registerUrl = getResources().getString(R.string.domain_name) + "Android/Register";
        progressBar = (ProgressBar) findViewById(R.id.progressBar_Register);
        if (!progressBarColor.isEmpty()) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressBarColor), PorterDuff.Mode.SRC_IN);
        }
        footerText = (TextView) findViewById(R.id.textView_Register_FooterText);
        footerText.setText(getResources().getString(R.string.footer_name) + " v1.0");
        viewStyler.styleTextView(footerText, footerBackgroundColor, footerTextColor, footerTextSize, footerTextStyle);
        // All five input layouts, the user-type one included, get the same box colours and corner
        // radius.
        int[] layouts = {R.id.textInputLayout_Register_Name, R.id.textInputLayout_Register_MobileNumber,
                R.id.textInputLayout_Register_EMailID, R.id.textInputLayout_Register_Address, R.id.textInputLayout_Register_UserType};
        for (int id : layouts) {
            viewStyler.styleTextInputLayout((TextInputLayout) findViewById(id), textBoxActiveColor, textBoxNormalColor, textBoxCornerRadius);
        }
        nameInput = (TextInputEditText) findViewById(R.id.textInputEditText_Register_Name);
        mobileInput = (TextInputEditText) findViewById(R.id.textInputEditText_Register_MobileNumber);
        emailInput = (TextInputEditText) findViewById(R.id.textInputEditText_Register_EMailID);
        addressInput = (TextInputEditText) findViewById(R.id.textInputEditText_Register_Address);
        // Only the four text inputs use styleTextInput; the user-type field is an
        // AutoCompleteTextView and is styled separately below.
        for (TextInputEditText input : new TextInputEditText[]{nameInput, mobileInput, emailInput, addressInput}) {
            viewStyler.styleTextInput(input, textBoxTextColor, textBoxTextSize, textBoxTextStyle);
        }
        userTypeInput = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_Register_UserType);
        String[] userTypes = getResources().getStringArray(R.array.start_register_user_types);
        userTypeInput.setAdapter(new ArrayAdapter<>(self, android.R.layout.simple_list_item_1, userTypes));
        // The first user type is preselected; passing false stops setText from filtering the list
        // and opening the dropdown.
        userTypeInput.setText(userTypes[0], false);
        viewStyler.styleAutoCompleteText(userTypeInput, textBoxTextColor, textBoxTextSize, textBoxTextStyle);
        submitButton = (MaterialButton) findViewById(R.id.materialButton_Register_Submit);
        viewStyler.styleButton(submitButton, submitButtonBackgroundColor, submitButtonTextColor, submitButtonTextSize, submitButtonTextStyle, submitButtonCornerRadius);

        // Read once here and captured by the click listener, which sends it with every request.
        final String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameInput.getText().toString();
                String mobile = mobileInput.getText().toString();
                String email = emailInput.getText().toString();
                // Checks run in order and stop at the first failure, so only one field shows an
                // error per tap: an empty name together with a 9-digit mobile flags only the name.
                if (name.isEmpty()) {
                    nameInput.setError("Name Required");
                } else if (mobile.length() != 10) {
                    mobileInput.setError("Mobile Number Required");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailInput.setError("Valid EMail ID Required");
                } else {
                    // Hiding the button before the request is queued keeps a second tap from
                    // sending a duplicate while this one is pending.
                    setLoading(true);
                    RegisterRequest request = new RegisterRequest(registerUrl,
                            new RegisterResponseListener(self), new RegisterErrorListener(self),
                            mobile, name, email, userTypeInput.getText().toString(), androidId);
                    // Each attempt has a 30000 ms timeout, with Volley's default retry count and
                    // backoff multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    Volley.newRequestQueue(self).add(request);
                }
            }
        });
    }

    /** Result dialog (layout responsedialog): red title bar for an error; OK clears the form after a success. */
    public static void showResponseDialog(RegisterActivity activity, String title, String message, boolean isError) {
        // activity.self is the same object as activity; because the method is static, every style
        // value is read from the activity passed in.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
        View view = LayoutInflater.from(activity.self).inflate(R.layout.responsedialog, null);
        RelativeLayout titleBar = (RelativeLayout) view.findViewById(R.id.relativeLayout_Response_Title);
        // An error always takes colorRed. Otherwise the settings colour applies only when it is
        // set, and the layout's own colour stays when it is not.
        if (isError) {
            titleBar.setBackgroundColor(activity.getResources().getColor(R.color.colorRed));
        } else if (!activity.titleBarBackgroundColor.isEmpty()) {
            titleBar.setBackgroundColor(Color.parseColor(activity.titleBarBackgroundColor));
        }
        TextView titleText = (TextView) view.findViewById(R.id.textView_Response_Title);
        activity.viewStyler.styleTextView(titleText, "", activity.titleBarTextColor, activity.titleBarTextSize, activity.titleBarTextStyle);
        titleText.setText(title);
        TextView messageText = (TextView) view.findViewById(R.id.textView_Response_Message);
        activity.viewStyler.styleTextView(messageText, "", activity.bodyTextColor, activity.bodyTextSize, activity.bodyTextStyle);
        messageText.setText(message);
        MaterialButton okButton = (MaterialButton) view.findViewById(R.id.materialButton_Response_Ok);
        activity.viewStyler.styleButton(okButton, activity.submitButtonBackgroundColor, activity.submitButtonTextColor, activity.submitButtonTextSize, activity.submitButtonTextStyle, activity.submitButtonCornerRadius);
        builder.setView(view);
        // Not cancelable, so the back key or a tap outside does not close the dialog.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        okButton.setOnClickListener(new RegisterDialogListener(activity, isError, dialog));
    }

    /**
     * Exactly one of the progress bar and the submit button is visible at a time; the submit
     * handler turns loading on.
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

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; finish() closes this screen and
        // returns to the one below it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

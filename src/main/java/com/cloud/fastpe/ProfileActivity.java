/*
 * Shows the user's profile and lets the user edit it. onCreate reads app settings into string and
 * int fields and applies the theme, then colors the action bar, status bar, progress bar, buttons
 * and inputs from those fields through ViewStyler. It then hides the buttons with setLoading and
 * sends an AuthRequest to GetUserDetails. The submit button validates the form and sends a
 * ProfileUpdateRequest to UpdateUserDetails. The response and error listeners all receive this
 * activity, and showResponseDialog reads the same style fields, which onCreate fills before either
 * request is sent.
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Objects;
import android.graphics.drawable.Drawable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;

public class ProfileActivity extends AppCompatActivity
{
    /**
     * Reference to this activity. It is the Context for Glide, Toasts and the dropdown adapters,
     * and the static showResponseDialog uses it for the dialog builder and the inflater.
     */
    public final ProfileActivity self = this;
    /**
     * Each is filled from an AppSettings field in onCreate, as the assignments there show; for
     * example, title takes the other-page background image URL and subtitle the other-page
     * background color. Each stays an empty string if loading the settings throws.
     */
    public String title = "", subtitle = "", primaryColor = "", titleColor = "", statusBarColor = "", submitColor = "", submitTextColor = "", cancelColor = "", cancelTextColor = "", inputHint = "", inputLabel = "", progressColor = "", inputTextColor = "", okButtonText = "", avatarUrl = "";
    /**
     * Sizes, styles and corner radii from AppSettings, passed to ViewStyler and to the response
     * dialog. For example, submitBackgroundColor carries the submit button text size and
     * submitRippleColor its corner radius. Each stays 0 if loading the settings throws.
     */
    public int responseTitleColor = 0, responseMessageColor = 0, submitBackgroundColor = 0, submitBorderColor = 0, submitRippleColor = 0, cancelBackgroundColor = 0, cancelBorderColor = 0, cancelRippleColor = 0, inputTextSize = 0, inputTextStyle = 0, inputHintColor = 0, okButtonColor = 0, okButtonTextColor = 0;
    /**
     * Option lists for the GST type and state dropdowns. onResume wraps these same list objects in
     * adapters, and nothing in this class adds to them.
     */
    public ArrayList<String> gstTypeList = new ArrayList<>();
    public ArrayList<String> stateList = new ArrayList<>();
    public ReportViewModel viewModel;
    public String getUserDetailsUrl = "", updateUserDetailsUrl = "";
    public TextInputEditText userIdField, userNameField, nameField, emailField, businessNameField, aadhaarField, panField, gstField, addressField, pinCodeField;
    public AutoCompleteTextView gstTypeView, stateView;
    /**
     * Sent with both requests. loginId and sessionKey come from the saved UserProfile's username
     * and password, and they remain null if reading the profile throws.
     */
    public String loginId, sessionKey, deviceId;
    public MaterialButton submitButton, cancelButton;
    public ProgressBar progressBar;
    public ViewStyler uiHelper;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        try
        {
            // Settings are read before super.onCreate so that setTheme takes effect. Any failure
            // is swallowed, for instance an empty settings list making get(0) throw, and every
            // style field then keeps its default.
            AppSettingsViewModel viewModel2 = new ViewModelProvider(this).get(AppSettingsViewModel.class);
            AppSettings appSettings = viewModel2.loadSettings().get(0);
            // Looks up a style named Theme.<themesName> in this package; getIdentifier returns 0
            // when no such style exists.
            int appThemeId = getResources().getIdentifier("@style/Theme." + appSettings.themesName, null, getPackageName());
            setTheme(appThemeId);
            title = appSettings.otherPageBackgroundImageUrl;
            subtitle = appSettings.otherPageBackgroundColor;
            primaryColor = appSettings.titleBarBackgroundColor;
            titleColor = appSettings.titleBarTextColor;
            responseTitleColor = appSettings.titleBarTextSize;
            responseMessageColor = appSettings.titleBarTextStyle;
            statusBarColor = appSettings.statusBarBackgroundColor;
            submitColor = appSettings.submitButtonBackgroundColor;
            submitTextColor = appSettings.submitButtonTextColor;
            submitBackgroundColor = appSettings.submitButtonTextSize;
            submitBorderColor = appSettings.submitButtonTextStyle;
            submitRippleColor = appSettings.submitButtonCornerRadius;
            cancelColor = appSettings.cancelButtonBackgroundColor;
            cancelTextColor = appSettings.cancelButtonTextColor;
            cancelBackgroundColor = appSettings.cancelButtonTextSize;
            cancelBorderColor = appSettings.cancelButtonTextStyle;
            cancelRippleColor = appSettings.cancelButtonCornerRadius;
            inputHint = appSettings.textBoxNormalColor;
            inputLabel = appSettings.textBoxActiveColor;
            progressColor = appSettings.progressBarColor;
            inputTextColor = appSettings.textBoxTextColor;
            inputTextSize = appSettings.textBoxTextSize;
            inputTextStyle = appSettings.textBoxTextStyle;
            inputHintColor = appSettings.textBoxCornerRadius;
            okButtonText = appSettings.bodyTextColor;
            okButtonColor = appSettings.bodyTextSize;
            okButtonTextColor = appSettings.bodyTextStyle;
            avatarUrl = appSettings.homeIconUrl;
        }catch (Exception ignored){}

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this relies on the
        // chosen theme providing one. Home-as-up makes the arrow raise android.R.id.home, which
        // onOptionsItemSelected handles.
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // Converts 32 dp to pixels for the current density. At density 2.0 this gives 64 px; at
        // 1.33 it gives 42.56, which the int cast truncates to 42.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());

        // DrawableTarget sets the scaled avatar as the action bar icon when the load completes,
        // which happens asynchronously after onCreate returns.
        com.bumptech.glide.RequestBuilder<Drawable> avatarRequest = com.bumptech.glide.Glide.with(self).load(avatarUrl).override(width, height);
        avatarRequest.into(new DrawableTarget(supportActionBar));

        // Color.parseColor throws IllegalArgumentException for text that is not a color. This call
        // and the later parseColor calls therefore depend on the settings block having filled
        // primaryColor, statusBarColor and progressColor.
        supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(primaryColor)));

        // setStatusBarColor exists from API 21. The window must draw system bar backgrounds and
        // must not be translucent for the color to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }

        // This fallback is kept when the intent has no title. With no extras requireNonNull
        // throws and the catch swallows it.
        String actionBarTitle = "My Profile";

        try
        {
            actionBarTitle = Objects.requireNonNull(getIntent().getExtras()).getString("title", actionBarTitle);
        }catch (Exception ignored){}

        // Html.fromHtml turns the font tag into a color span, so the title shows in titleColor.
        setTitle(Html.fromHtml("<font color=\"" + titleColor + "\">" + actionBarTitle + "</font>"));

        uiHelper = new ViewStyler();

        // Styles the root layout with subtitle (the page background color) and title (the page
        // background image URL).
        uiHelper.styleLayout(findViewById(R.id.ProfileScreen), subtitle, title, self);

        getUserDetailsUrl = getResources().getString(R.string.domain_name) + "Android/GetUserDetails";
        updateUserDetailsUrl = getResources().getString(R.string.domain_name) + "Android/UpdateUserDetails";

        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);

        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        try
        {
            UserProfile profile = viewModel.getSaved();

            loginId = profile.username;
            sessionKey = profile.password;
        }catch (Exception ignored){}

        progressBar = findViewById(R.id.progressBar_Profile);
        // SRC_IN keeps the spinner's shape and replaces its pixels with progressColor.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressColor), PorterDuff.Mode.SRC_IN);

        submitButton = findViewById(R.id.materialButton_Profile_Submit);
        // The arguments after the button are background color, text color, text size, text style
        // and corner radius, following the onCreate assignments.
        uiHelper.styleButton(submitButton, submitColor, submitTextColor, submitBackgroundColor, submitBorderColor, submitRippleColor);

        cancelButton = findViewById(R.id.materialButton_Profile_Cancel);
        uiHelper.styleButton(cancelButton, cancelColor, cancelTextColor, cancelBackgroundColor, cancelBorderColor, cancelRippleColor);

        // Each layout gets inputLabel (active color), inputHint (normal color) and inputHintColor,
        // which holds the corner radius.
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_UserID), inputLabel, inputHint, inputHintColor);
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_UserName), inputLabel, inputHint, inputHintColor);
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_Name), inputLabel, inputHint, inputHintColor);
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_EMailID), inputLabel, inputHint, inputHintColor);
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_BusinessName), inputLabel, inputHint, inputHintColor);
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_AadhaarNumber), inputLabel, inputHint, inputHintColor);
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_PanNumber), inputLabel, inputHint, inputHintColor);
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_GSTNumber), inputLabel, inputHint, inputHintColor);
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_GSTType), inputLabel, inputHint, inputHintColor);
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_Address), inputLabel, inputHint, inputHintColor);
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_State), inputLabel, inputHint, inputHintColor);
        uiHelper.styleTextInputLayout(findViewById(R.id.textInputLayout_Profile_PinCode), inputLabel, inputHint, inputHintColor);

        userIdField = findViewById(R.id.textInputEditText_Profile_UserID);
        uiHelper.styleTextInput(userIdField, inputTextColor, inputTextSize, inputTextStyle);
        userNameField = findViewById(R.id.textInputEditText_Profile_UserName);
        uiHelper.styleTextInput(userNameField, inputTextColor, inputTextSize, inputTextStyle);
        nameField = findViewById(R.id.textInputEditText_Profile_Name);
        uiHelper.styleTextInput(nameField, inputTextColor, inputTextSize, inputTextStyle);
        emailField = findViewById(R.id.textInputEditText_Profile_EMailID);
        uiHelper.styleTextInput(emailField, inputTextColor, inputTextSize, inputTextStyle);
        businessNameField = findViewById(R.id.textInputEditText_Profile_BusinessName);
        uiHelper.styleTextInput(businessNameField, inputTextColor, inputTextSize, inputTextStyle);
        aadhaarField = findViewById(R.id.textInputEditText_Profile_AadhaarNumber);
        uiHelper.styleTextInput(aadhaarField, inputTextColor, inputTextSize, inputTextStyle);
        panField = findViewById(R.id.textInputEditText_Profile_PanNumber);
        uiHelper.styleTextInput(panField, inputTextColor, inputTextSize, inputTextStyle);
        gstField = findViewById(R.id.textInputEditText_Profile_GSTNumber);
        uiHelper.styleTextInput(gstField, inputTextColor, inputTextSize, inputTextStyle);
        addressField = findViewById(R.id.textInputEditText_Profile_Address);
        uiHelper.styleTextInput(addressField, inputTextColor, inputTextSize, inputTextStyle);
        pinCodeField = findViewById(R.id.textInputEditText_Profile_PinCode);
        uiHelper.styleTextInput(pinCodeField, inputTextColor, inputTextSize, inputTextStyle);

        gstTypeView = findViewById(R.id.autoCompleteTextView_Profile_GSTType);
        uiHelper.styleAutoCompleteText(gstTypeView, inputTextColor, inputTextSize, inputTextStyle);
        stateView = findViewById(R.id.autoCompleteTextView_Profile_State);
        uiHelper.styleAutoCompleteText(stateView, inputTextColor, inputTextSize, inputTextStyle);

        // Reads every field at click time and runs every check, so all bad fields are marked at
        // once. The update is sent only if no check failed.
        submitButton.setOnClickListener(v->
        {
            String name = Objects.requireNonNull(nameField.getText()).toString();
            String emailID = Objects.requireNonNull(emailField.getText()).toString();
            String businessName = Objects.requireNonNull(businessNameField.getText()).toString();
            String aadhaarNumber = Objects.requireNonNull(aadhaarField.getText()).toString();
            String panNumber = Objects.requireNonNull(panField.getText()).toString();
            String gstNumber = Objects.requireNonNull(gstField.getText()).toString();
            String gstType = gstTypeView.getText().toString();
            String address = Objects.requireNonNull(addressField.getText()).toString();
            String state = stateView.getText().toString();
            String pinCode = Objects.requireNonNull(pinCodeField.getText()).toString();

            boolean valid = true;

            if(name.length() == 0)
            {
                valid = false;
                nameField.setError("Name Required");
            }

            if(emailID.length() == 0)
            {
                valid = false;
                emailField.setError("EMailID Required");
            }

            // An empty email also fails this pattern. For empty input, "EMailID Not Valid"
            // therefore replaces the "Required" message set just above.
            if (!Patterns.EMAIL_ADDRESS.matcher(emailID).matches())
            {
                valid = false;
                emailField.setError("EMailID Not Valid");
            }

            if(address.isEmpty())
            {
                valid = false;
                addressField.setError("Address Required");
            }

            if(pinCode.isEmpty())
            {
                valid = false;
                pinCodeField.setError("PinCode Required");
            }

            // The state dropdown gets no setError here, so a missing state is reported with a
            // Toast.
            if(state.isEmpty())
            {
                valid = false;
                Toast.makeText(self, "Select State", Toast.LENGTH_LONG).show();
            }

            // The placeholder text counts as no selection and is sent as an empty GST type; GST
            // type is not one of the required fields.
            if (gstType.equals("Select GST Type"))
                gstType = "";

            if (valid)
            {
                // Hides submit and cancel while the update is in flight, so the button cannot be
                // pressed a second time meanwhile.
                setLoading(true);

                // Both listeners receive this activity, which gives them its public fields,
                // setLoading and showResponseDialog.
                ProfileResponseListener responseListener = new ProfileResponseListener(ProfileActivity.this);
                ProfileUpdateErrorListener errorListener = new ProfileUpdateErrorListener(ProfileActivity.this);

                // Arguments are positional: the URL, the two listeners and the three credentials
                // come first, then the ten form values in form order.
                ProfileUpdateRequest updateRequest = new ProfileUpdateRequest(
                    updateUserDetailsUrl,
                    responseListener,
                    errorListener,
                    loginId,
                    sessionKey,
                    deviceId,
                    name,
                    emailID,
                    businessName,
                    aadhaarNumber,
                    panNumber,
                    gstNumber,
                    gstType,
                    address,
                    state,
                    pinCode
                );

                // Allows a 30 000 ms initial timeout, with Volley's default retry count and
                // backoff multiplier.
                updateRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // Volley.newRequestQueue builds and starts a new queue on each call.
                Volley.newRequestQueue(ProfileActivity.this).add(updateRequest);
            }
        });

        cancelButton.setOnClickListener(v-> finish());

        // The details request is sent last, after every view and style field it may touch has been
        // set up. The buttons are hidden while it runs.
        setLoading(true);

        ProfileResponseCallback responseCallback = new ProfileResponseCallback(this);
        ProfileErrorListener errorCallback = new ProfileErrorListener(this);

        // Sends only the credentials and the device id; ProfileResponseCallback receives the
        // reply.
        AuthRequest userDetailsRequest = new AuthRequest(
            getUserDetailsUrl,
            responseCallback,
            errorCallback,
            loginId,
            sessionKey,
            deviceId
        );

        userDetailsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Volley.newRequestQueue(this).add(userDetailsRequest);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Finishing and returning true consumes the up-arrow event, so the superclass does not
        // handle it as well.
        if (item.getItemId() == android.R.id.home)
        {
            try
            {
                finish();
            }catch (Exception ignored){}

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Adapters are rebuilt from the current list contents on every resume. Any exception is
        // swallowed so the resume still completes.
        try
        {
            gstTypeView.setAdapter(new StyledDropDownAdapter(self, R.layout.dropdownrow, gstTypeList, inputTextColor, inputTextSize, inputTextStyle));
            stateView.setAdapter(new StyledDropDownAdapter(self, R.layout.dropdownrow, stateList, inputTextColor, inputTextSize, inputTextStyle));
        }catch (Exception ignored){}
    }

    /**
     * true shows the spinner and removes both buttons; false does the reverse. View.GONE also
     * frees the buttons' layout space.
     */
    public final void setLoading(boolean loading)
    {
        if (loading)
        {
            progressBar.setVisibility(View.VISIBLE);

            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
        else
        {
            progressBar.setVisibility(View.GONE);

            submitButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the result dialog from the activity's style fields: the title bar in primaryColor,
     * the title and message styled through ViewStyler.styleTextView, and the OK button styled like
     * the submit button.
     */
    public static void showResponseDialog(ProfileActivity activity, String responseTitle, String responseMessage)
    {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity.self);

        View popUpView = LayoutInflater.from(activity.self).inflate(R.layout.responsedialog, null);

        RelativeLayout titleLayout = popUpView.findViewById(R.id.relativeLayout_Response_Title);

        titleLayout.setBackgroundColor(Color.parseColor(activity.primaryColor));
        TextView textViewResponseTitle = (TextView) popUpView.findViewById(R.id.textView_Response_Title);

        // responseTitleColor and responseMessageColor hold the title bar text size and style from
        // the settings.
        ViewStyler.styleTextView(textViewResponseTitle, "", activity.titleColor, activity.responseTitleColor, activity.responseMessageColor);
        textViewResponseTitle.setText(responseTitle);
        TextView textViewResponseMessage = (TextView) popUpView.findViewById(R.id.textView_Response_Message);

        // okButtonText, okButtonColor and okButtonTextColor hold the body text color, size and
        // style.
        ViewStyler.styleTextView(textViewResponseMessage, "", activity.okButtonText, activity.okButtonColor, activity.okButtonTextColor);
        textViewResponseMessage.setText(responseMessage);
        MaterialButton materialButtonOKay = (MaterialButton) popUpView.findViewById(R.id.materialButton_Response_Ok);

        activity.uiHelper.styleButton(materialButtonOKay, activity.submitColor, activity.submitTextColor, activity.submitBackgroundColor, activity.submitBorderColor, activity.submitRippleColor);

        alertBuilder.setView(popUpView);
        // Because the dialog is not cancelable, back presses and outside taps do not dismiss it.
        // The OK button's listener receives both the activity and the dialog.
        alertBuilder.setCancelable(false);
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();

        materialButtonOKay.setOnClickListener(new ProfileDialogClickListener(activity, alertDialog));
    }
}

/*
 * Builds a screen with two separate forms, one for changing the password and one for changing the
 * 4-character PIN, both styled from the first saved settings row. onCreate copies that row into
 * fields, applies the theme and colours, then wires each submit button to check its own three
 * inputs and queue a Volley request. Each request carries the saved username, password and device
 * ANDROID_ID. The callback classes receive this activity and call back into showResponseDialog or
 * showResponseDialogAlt and setPasswordProgress or setPinProgress, which is why those fields and
 * methods are public.
 */
package com.cloud.fastpe;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
 * Change password and change PIN (a dashboard tile, extra "title"): each section posts its request
 * with the saved login (Android/ChangePassword, Android/ChangePin). After a change the saved login
 * is deleted and the result dialog's OK opens LoginActivity for a fresh sign-in.
 */
public class ChangePasswordActivity extends AppCompatActivity {
    /**
     * Self reference used as the context for Glide, Volley queues and dialogs; the callback
     * classes reach the activity's context through it.
     */
    public final ChangePasswordActivity activityRef = this;
    /**
     * Supplies the stored profile here; ChangePinResponseListener also calls clearAll on it after
     * a successful PIN change.
     */
    public ReportViewModel passwordViewModel;
    public ViewStyler viewStyler;
    public TextInputEditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    public TextInputEditText oldPinInput, newPinInput, confirmPinInput;
    public MaterialButton passwordSubmitButton, pinSubmitButton;
    public ProgressBar passwordProgressBar, pinProgressBar;
    /**
     * username and password stay null when no profile can be read, and are passed to the requests
     * as they are.
     */
    public String changePasswordUrl = "", changePinUrl = "", username, password, androidId;

    // Settings of the screen (settings row 0).
    public String otherPageBackgroundImageUrl = "", otherPageBackgroundColor = "", titleBarBackgroundColor = "",
            titleBarTextColor = "", statusBarBackgroundColor = "", submitButtonBackgroundColor = "",
            submitButtonTextColor = "", textBoxActiveColor = "", textBoxNormalColor = "", textBoxTextColor = "",
            bodyTextColor = "", progressBarColor = "", homeIconUrl = "";
    /**
     * Sizes, styles and radii stay 0 and the colour strings stay empty when the settings row
     * cannot be loaded.
     */
    public int titleBarTextSize = 0, titleBarTextStyle = 0, submitButtonTextSize = 0, submitButtonTextStyle = 0,
            submitButtonCornerRadius = 0, textBoxCornerRadius = 0, textBoxTextSize = 0, textBoxTextStyle = 0,
            bodyTextSize = 0, bodyTextStyle = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Settings are read and setTheme is called before super.onCreate and setContentView,
        // because a theme must be in place before views are inflated. If the settings row is
        // missing, the exception is swallowed and the defaults above remain.
        try {
            AppSettings s = new ViewModelProvider(this).get(AppSettingsViewModel.class).loadSettings().get(0);
            // Looks up a style named Theme.<themesName> by name at runtime; getIdentifier returns
            // 0 when no such style exists.
            setTheme(getResources().getIdentifier("@style/Theme." + s.themesName, null, getPackageName()));
            otherPageBackgroundImageUrl = s.otherPageBackgroundImageUrl;
            otherPageBackgroundColor = s.otherPageBackgroundColor;
            titleBarBackgroundColor = s.titleBarBackgroundColor;
            titleBarTextColor = s.titleBarTextColor;
            titleBarTextSize = s.titleBarTextSize;
            titleBarTextStyle = s.titleBarTextStyle;
            statusBarBackgroundColor = s.statusBarBackgroundColor;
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
            homeIconUrl = s.homeIconUrl;
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Converts 32dp to pixels for the current density, for example 64 px at density 2.0, so
        // the home icon keeps the same physical size on every screen.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        // Glide loads the icon asynchronously and passes the result to ActionBarIconTarget
        // together with the action bar.
        Glide.with(activityRef).load(homeIconUrl).override(iconSize, iconSize).into(new ActionBarIconTarget(actionBar));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(titleBarBackgroundColor)));
        // setStatusBarColor only exists from API 21. The translucent flag must be cleared and the
        // bar-background flag added for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarBackgroundColor));
        }
        // Fallback title, kept only when reading the extras throws, for example when the intent
        // has no extras bundle.
        String title = "CHANGE PASSWORD";
        try {
            title = getIntent().getExtras().getString("title");
        } catch (Exception ignored) {
        }
        // The action bar title is given its colour by wrapping the text in an HTML font tag.
        setTitle(Html.fromHtml("<font color=\"" + titleBarTextColor + "\">" + title + "</font>"));
        viewStyler = new ViewStyler();
        viewStyler.styleLayout((RelativeLayout) findViewById(R.id.ChangePasswordScreen), otherPageBackgroundColor, otherPageBackgroundImageUrl, activityRef);
        // All six text boxes of both forms get the same active colour, normal colour and corner
        // radius.
        int[] layouts = {R.id.textInputLayout_ChangePassword_OldPassword, R.id.textInputLayout_ChangePassword_NewPassword,
                R.id.textInputLayout_ChangePassword_ConfirmPassword, R.id.textInputLayout_ChangePin_OldPin,
                R.id.textInputLayout_ChangePin_NewPin, R.id.textInputLayout_ChangePin_ConfirmPin};
        for (int id : layouts) {
            viewStyler.styleTextInputLayout((TextInputLayout) findViewById(id), textBoxActiveColor, textBoxNormalColor, textBoxCornerRadius);
        }
        oldPasswordInput = (TextInputEditText) findViewById(R.id.textInputEditText_ChangePassword_OldPassword);
        newPasswordInput = (TextInputEditText) findViewById(R.id.textInputEditText_ChangePassword_NewPassword);
        confirmPasswordInput = (TextInputEditText) findViewById(R.id.textInputEditText_ChangePassword_ConfirmPassword);
        oldPinInput = (TextInputEditText) findViewById(R.id.textInputEditText_ChangePin_OldPin);
        newPinInput = (TextInputEditText) findViewById(R.id.textInputEditText_ChangePin_NewPin);
        confirmPinInput = (TextInputEditText) findViewById(R.id.textInputEditText_ChangePin_ConfirmPin);
        for (TextInputEditText input : new TextInputEditText[]{oldPasswordInput, newPasswordInput, confirmPasswordInput, oldPinInput, newPinInput, confirmPinInput}) {
            viewStyler.styleTextInput(input, textBoxTextColor, textBoxTextSize, textBoxTextStyle);
        }
        passwordProgressBar = (ProgressBar) findViewById(R.id.progressBar_ChangePassword);
        pinProgressBar = (ProgressBar) findViewById(R.id.progressBar_ChangePin);
        for (ProgressBar bar : new ProgressBar[]{passwordProgressBar, pinProgressBar}) {
            bar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressBarColor), PorterDuff.Mode.SRC_IN);
        }
        passwordSubmitButton = (MaterialButton) findViewById(R.id.materialButton_ChangePassword_Submit);
        pinSubmitButton = (MaterialButton) findViewById(R.id.materialButton_ChangePin_Submit);
        for (MaterialButton button : new MaterialButton[]{passwordSubmitButton, pinSubmitButton}) {
            viewStyler.styleButton(button, submitButtonBackgroundColor, submitButtonTextColor, submitButtonTextSize, submitButtonTextStyle, submitButtonCornerRadius);
        }

        // Each endpoint is the domain_name resource with the path appended directly; no separator
        // is inserted between them.
        changePasswordUrl = getResources().getString(R.string.domain_name) + "Android/ChangePassword";
        changePinUrl = getResources().getString(R.string.domain_name) + "Android/ChangePin";
        // Device identifier sent with both requests alongside the saved credentials.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        passwordViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        // If no profile is saved, the exception is swallowed and both credentials stay null.
        try {
            UserProfile profile = passwordViewModel.getSaved();
            username = profile.username;
            password = profile.password;
        } catch (Exception ignored) {
        }

        passwordSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so each click marks at most
                // one field. For example, if both the old and new passwords are empty, only the
                // old field gets an error.
                String oldPassword = oldPasswordInput.getText().toString();
                String newPassword = newPasswordInput.getText().toString();
                if (oldPassword.isEmpty()) {
                    oldPasswordInput.setError("Old Password Required");
                } else if (newPassword.isEmpty()) {
                    newPasswordInput.setError("New Password Required");
                } else if (!newPassword.equals(confirmPasswordInput.getText().toString())) {
                    confirmPasswordInput.setError("Passwords do not match");
                } else {
                    // Swaps the button for the spinner so it cannot be pressed again until
                    // setPasswordProgress(false) is called.
                    setPasswordProgress(true);
                    ChangePasswordRequest request = new ChangePasswordRequest(changePasswordUrl, new ChangePasswordResponseHandler(activityRef),
                            new ChangePasswordErrorCallback(activityRef), username, password, androidId, oldPassword, newPassword);
                    // Gives each attempt a 30-second timeout instead of Volley's 2.5-second
                    // default, keeping the default retry count and backoff multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // A new request queue is created on every submit.
                    Volley.newRequestQueue(activityRef).add(request);
                }
            }
        });
        pinSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPin = oldPinInput.getText().toString();
                String newPin = newPinInput.getText().toString();
                // The code checks length only, so any four characters pass, for example "12a4". An
                // old PIN of 3 or 5 characters is reported as required.
                if (oldPin.length() != 4) {
                    oldPinInput.setError("Old PIN Required");
                } else if (newPin.length() != 4) {
                    newPinInput.setError("4 digit PIN Required");
                } else if (!newPin.equals(confirmPinInput.getText().toString())) {
                    confirmPinInput.setError("PINs do not match");
                } else {
                    // ChangePinResponseListener and ChangePinErrorCallback both call
                    // setPinProgress(false) when they finish, which brings the button back.
                    setPinProgress(true);
                    ChangePinRequest request = new ChangePinRequest(changePinUrl, new ChangePinResponseListener(activityRef),
                            new ChangePinErrorCallback(activityRef), username, password, androidId, oldPin, newPin);
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    Volley.newRequestQueue(activityRef).add(request);
                }
            }
        });
    }

    /** Result of the password section; OK runs ChangePasswordResultClickListener. */
    public static void showResponseDialog(ChangePasswordActivity activity, String title, String message, boolean isError) {
        // buildResponseDialog has already shown the dialog, so its OK button can be found in the
        // dialog and given this listener.
        AlertDialog dialog = buildResponseDialog(activity, title, message, isError);
        dialog.findViewById(R.id.materialButton_Response_Ok).setOnClickListener(new ChangePasswordResultClickListener(activity, isError, dialog));
    }

    /** Result of the PIN section; OK runs ChangePinResultClickListener. */
    public static void showResponseDialogAlt(ChangePasswordActivity activity, String title, String message, boolean isError) {
        AlertDialog dialog = buildResponseDialog(activity, title, message, isError);
        // Same dialog, but OK is handled by the PIN section's listener.
        dialog.findViewById(R.id.materialButton_Response_Ok).setOnClickListener(new ChangePinResultClickListener(activity, isError, dialog));
    }

    /** The response dialog (layout responsedialog), shown: red title bar for an error. */
    public static AlertDialog buildResponseDialog(ChangePasswordActivity activity, String title, String message, boolean isError) {
        // activityRef is the same object as activity; here it serves as the context for the
        // builder and the inflater.
        Activity context = activity.activityRef;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated without a parent because setView attaches it to the dialog's own frame.
        View view = LayoutInflater.from(context).inflate(R.layout.responsedialog, null);
        RelativeLayout titleBar = (RelativeLayout) view.findViewById(R.id.relativeLayout_Response_Title);
        if (isError) {
            // Error titles always use the fixed colorRed resource instead of the configured title
            // bar colour.
            titleBar.setBackgroundColor(activity.getResources().getColor(R.color.colorRed));
        } else {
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
        // Not cancelable, so neither the back key nor a tap outside closes it; only the OK
        // listeners dismiss it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * The spinner and the button are never shown together. true shows the spinner and removes the
     * button from the layout with GONE; false does the reverse.
     */
    public final void setPasswordProgress(boolean loading) {
        passwordProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        passwordSubmitButton.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Same toggle for the PIN section, kept separate from the password section so each form's
     * spinner works on its own.
     */
    public final void setPinProgress(boolean loading) {
        pinProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        pinSubmitButton.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate just finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

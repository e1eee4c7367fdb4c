/*
 * A base screen that the forms extend, used in a fixed order. readSettings runs before
 * super.onCreate to load the first settings row and apply its theme. frame runs after
 * super.onCreate to build the layout, bars, URLs, credentials and operator lists. The form then
 * calls operatorDropdown and styleForm on its own views. queue sends the requests, setLoading
 * swaps the buttons for the progress bar while one runs, and resultDialog shows the answer. Most
 * steps swallow their own exceptions, so a missing settings row or a bad colour leaves the theme's
 * defaults rather than stopping the screen.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame the bill forms (postpaid, electricity, broadband) and the recharge forms (mobile, DTH
 * recharge, DTH refresh) share: the theme from the first settings row, action and status bar, the
 * title from the tile, the saved login, the operators of the form's type from the local table, the
 * request queue with the app's 30 s timeout, the busy state and the result dialog. Each form keeps
 * the field names its listeners read.
 */
public abstract class BillFormActivity extends AppCompatActivity {

    /**
     * Null until readSettings finds a row, and stays null when the table is empty; the methods
     * below check it or catch the exception.
     */
    public AppSettings settingsRow;
    public ViewStyler viewStyler;
    public RequestQueue requestQueue;
    public ReportViewModel profileViewModel;
    public RecordViewModel operatorViewModel;

    /**
     * Empty until frame reads the saved profile, and left empty when no profile can be read.
     */
    public String username = "", password = "", androidId = "";
    public String rechargeUrl = "", formSettingsUrl = "";

    public AutoCompleteTextView operatorInput;
    public ProgressBar progressBar;
    /** The form's own Submit and Cancel (the confirm dialog's buttons are separate fields). */
    public MaterialButton formSubmitButton, formCancelButton;
    /**
     * The three lists are filled together in frame, so index i of each belongs to the same
     * operator; the dropdown adapter pairs names and images by that shared index.
     */
    public List<OperatorEntity> operators = new ArrayList<>();
    public ArrayList<String> operatorNames = new ArrayList<>();
    public ArrayList<String> operatorImages = new ArrayList<>();

    /** The complaint dialog whose request is running; the end of that request closes it. */
    public AlertDialog complaintDialog;

    /** Settings row 0 and its theme; call before super.onCreate. Null when there is no row yet. */
    public AppSettings readSettings() {
        try {
            // loadSettings blocks until the query ends. With no rows, get(0) throws; the catch
            // leaves settingsRow null and the theme unchanged.
            settingsRow = new ViewModelProvider(this).get(AppSettingsViewModel.class).loadSettings().get(0);
            // Resolves Theme.<themesName> by name at run time. The theme must be set before views
            // are inflated, which is why this runs before super.onCreate.
            setTheme(getResources().getIdentifier("@style/Theme." + settingsRow.themesName, null, getPackageName()));
        } catch (Exception ex) {
        }
        return settingsRow;
    }

    /**
     * After super.onCreate: the layout, bars, title, screen background, URLs, credentials and the
     * operators of the type (for the operator dropdown, styled with the input text settings).
     */
    public void frame(int layout, int screenId, String defaultTitle, String operatorType) {
        AppSettings s = settingsRow;
        setContentView(layout);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        try {
            // parseColor throws on an empty or malformed colour, and a null row throws too. Both
            // are caught, and the status bar step in the same try is then skipped as well, so both
            // bars keep the theme's colours.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(s.titleBarBackgroundColor)));
            // The translucent flag is cleared and the bar-background flag set because
            // setStatusBarColor, available from API 21, takes effect only with them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor(s.statusBarBackgroundColor));
            }
        } catch (Exception ex) {
        }
        String title = defaultTitle;
        try {
            // A missing extras bundle throws and is caught, and a missing key returns the default,
            // so either way the form's default title remains.
            title = getIntent().getExtras().getString("title", title);
        } catch (Exception ex) {
        }
        // For example, a title colour of #FFFFFF and the title Mobile give <font
        // color="#FFFFFF">Mobile</font>. Without a settings row the colour attribute is empty.
        setTitle(Html.fromHtml("<font color=\"" + (s == null ? "" : s.titleBarTextColor) + "\">" + title + "</font>"));

        viewStyler = new ViewStyler();
        requestQueue = Volley.newRequestQueue(this);
        if (s != null) {
            ViewStyler.styleLayout((RelativeLayout) findViewById(screenId), s.otherPageBackgroundColor, s.otherPageBackgroundImageUrl, this);
        }
        String domain = getResources().getString(R.string.domain_name);
        // The paths are appended to domain_name as they stand, so that string must end where the
        // path can start; otherwise the two run together.
        rechargeUrl = domain + "Android/Recharge";
        formSettingsUrl = domain + "Android/FormSettings";

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        profileViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        operatorViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        try {
            // Any failure here, such as no saved profile, is caught and leaves username and
            // password empty.
            UserProfile profile = profileViewModel.getSaved();
            username = profile.username;
            password = profile.password;
        } catch (Exception e) {
        }
        try {
            // Only operators of the form's type are loaded. A failure stops the loop and keeps
            // whatever was already added.
            for (OperatorEntity operator : operatorViewModel.listByName(operatorType)) {
                operators.add(operator);
                operatorNames.add(operator.name);
                operatorImages.add(operator.imageUrl);
            }
        } catch (Exception ex) {
        }
    }

    /** The operator dropdown (id), filled from the local table; a tap opens the list. */
    public void operatorDropdown(int id) {
        operatorInput = findViewById(id);
        // Without a settings row the field keeps its layout styling, and the adapter falls back to
        // #000000, size 14 and style 0.
        if (settingsRow != null) {
            ViewStyler.styleAutoCompleteText(operatorInput, settingsRow.textBoxTextColor, settingsRow.textBoxTextSize, settingsRow.textBoxTextStyle);
        }
        operatorInput.setAdapter(new OperatorSpinnerAdapter(this, operatorNames, operatorImages,
                settingsRow == null ? "#000000" : settingsRow.textBoxTextColor,
                settingsRow == null ? 14 : settingsRow.textBoxTextSize, settingsRow == null ? 0 : settingsRow.textBoxTextStyle));
        // A tap opens the full list at once instead of waiting for typed text to filter it.
        operatorInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorInput.showDropDown();
            }
        });
    }

    /** The locally stored operator of this form's type with the name, or null. */
    public OperatorEntity operator(String name) {
        // Matches exactly and case-sensitively, and the first match wins; a null or unknown name
        // returns null.
        for (OperatorEntity operator : operators) {
            if (operator.name.equals(name)) {
                return operator;
            }
        }
        return null;
    }

    /**
     * Styles the form's input layouts, their text fields, banner (none when null), progress bar and
     * buttons.
     */
    public void styleForm(TextView banner, int progressId, int submitId, int cancelId, int... inputLayoutIds) {
        // The views are looked up before the null check, so setLoading still works on a screen
        // with no settings row.
        progressBar = findViewById(progressId);
        formSubmitButton = findViewById(submitId);
        formCancelButton = findViewById(cancelId);
        AppSettings s = settingsRow;
        if (s == null) {
            return;
        }
        if (banner != null) {
            ViewStyler.styleTextView(banner, s.notificationBackgroundColor, s.notificationTextColor, s.notificationTextSize, s.notificationTextStyle);
        }
        for (int id : inputLayoutIds) {
            TextInputLayout layout = findViewById(id);
            ViewStyler.styleTextInputLayout(layout, s.textBoxActiveColor, s.textBoxNormalColor, s.textBoxCornerRadius);
            // getEditText can be null or a plain EditText; instanceof is false for both, so only
            // TextInputEditText fields get the text styling.
            if (layout.getEditText() instanceof TextInputEditText) {
                ViewStyler.styleTextInput((TextInputEditText) layout.getEditText(), s.textBoxTextColor, s.textBoxTextSize, s.textBoxTextStyle);
            }
        }
        try {
            // A bad colour is caught and leaves the bar's default tint; the buttons are still
            // styled after it.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(s.progressBarColor), PorterDuff.Mode.SRC_IN);
        } catch (Exception ex) {
        }
        ViewStyler.styleButton(formSubmitButton, s.submitButtonBackgroundColor, s.submitButtonTextColor, s.submitButtonTextSize, s.submitButtonTextStyle, s.submitButtonCornerRadius);
        ViewStyler.styleButton(formCancelButton, s.cancelButtonBackgroundColor, s.cancelButtonTextColor, s.cancelButtonTextSize, s.cancelButtonTextStyle, s.cancelButtonCornerRadius);
    }

    /** Adds a request to this screen's queue with the app's 30 s timeout. */
    public void queue(Request<?> request) {
        // 30000 ms is the timeout of the first attempt; the retry count and backoff multiplier
        // stay at Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /** While a request runs the progress bar replaces the Submit and Cancel buttons. */
    public void setLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        formSubmitButton.setVisibility(show ? View.GONE : View.VISIBLE);
        formCancelButton.setVisibility(show ? View.GONE : View.VISIBLE);
        // The complaint dialog closes only when loading ends, and the field is cleared so a later
        // call does not dismiss it a second time.
        if (!show && complaintDialog != null) {
            complaintDialog.dismiss();
            complaintDialog = null;
        }
    }

    /**
     * Forwards to setLoading, like setProgressVisible below, so forms that call either name get
     * the same behaviour.
     */
    public void showProgress(boolean show) {
        setLoading(show);
    }

    public void setProgressVisible(boolean show) {
        setLoading(show);
    }

    /**
     * The result dialog (not cancellable): a red title bar on errors, else the title bar colour.
     * Returns it shown; the form puts its reset listener on materialButton_Response_Ok.
     */
    public AlertDialog resultDialog(String title, String message, boolean isError) {
        AppSettings s = settingsRow;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.responsedialog, null);
        RelativeLayout titleBar = dialogView.findViewById(R.id.relativeLayout_Response_Title);
        TextView titleView = dialogView.findViewById(R.id.textView_Response_Title);
        TextView messageView = dialogView.findViewById(R.id.textView_Response_Message);
        MaterialButton okButton = dialogView.findViewById(R.id.materialButton_Response_Ok);
        // The texts are set before the try, so the title and message always show even when styling
        // fails.
        titleView.setText(title);
        messageView.setText(message);
        try {
            // A null settings row or a bad colour throws here and skips the rest of the styling,
            // leaving the layout's own look.
            titleBar.setBackgroundColor(isError ? getResources().getColor(R.color.colorRed) : Color.parseColor(s.titleBarBackgroundColor));
            ViewStyler.styleTextView(titleView, "", s.titleBarTextColor, s.titleBarTextSize, s.titleBarTextStyle);
            ViewStyler.styleTextView(messageView, "", s.bodyTextColor, s.bodyTextSize, s.bodyTextStyle);
            ViewStyler.styleButton(okButton, s.submitButtonBackgroundColor, s.submitButtonTextColor, s.submitButtonTextSize, s.submitButtonTextStyle, s.submitButtonCornerRadius);
        } catch (Exception ex) {
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // Back presses and taps outside do not close the dialog; only a listener the form adds
        // can.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** The text of a field, trimmed. */
    public static String text(TextView view) {
        // Surrounding whitespace is dropped, so "  98 " gives "98", and a field holding only
        // spaces gives "".
        return view.getText().toString().trim();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow that frame turns on; it closes this screen and returns to the one
        // before it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

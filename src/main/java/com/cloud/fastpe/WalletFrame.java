/*
 * Static helpers that several payment screens call from onCreate in a fixed order. settings()
 * applies the theme from the first stored settings row and returns that row, and frame() and the
 * styling helpers paint the action bar, status bar, background, inputs, buttons and labels from
 * it. credentials() supplies the saved login and device id for requests, queue() sends those
 * requests with one retry policy, and loading() swaps the buttons for the progress bar while they
 * run. responseDialog() with ok() shows the outcome, and RowHolder with row() gives the history
 * lists a shared row layout and binding.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The frame the add-balance, payment-request, EMS-pay and fund-transfer screens share, as every screen of the app
 * builds it: theme from settings row 0, action bar, status bar, title, background, styled inputs and
 * buttons, the result dialog, and requests with the 30 s retry policy.
 */
final class WalletFrame {
    private WalletFrame() {
    }

    /** Settings row 0 with its theme applied (before super.onCreate); null when there is none. */
    static AppSettings settings(AppCompatActivity activity) {
        try {
            // Any failure lands in the catch and yields null, including an empty settings list
            // where get(0) throws IndexOutOfBoundsException, so callers must check for null before
            // styling.
            AppSettings settings = new ViewModelProvider(activity).get(AppSettingsViewModel.class).loadSettings().get(0);
            activity.setTheme(activity.getResources().getIdentifier("@style/Theme." + settings.themesName, null, activity.getPackageName()));
            return settings;
        } catch (Exception ex) {
            return null;
        }
    }

    /** {username, password, androidId} of the saved login and this device. */
    static String[] credentials(AppCompatActivity activity) {
        // The device id in slot 2 is read before the profile, so it is present either way; slots 0
        // and 1 stay empty when no login was saved or reading it throws.
        String[] credentials = {"", "", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID)};
        try {
            UserProfile profile = new ViewModelProvider(activity).get(ReportViewModel.class).getSaved();
            credentials[0] = profile.username;
            credentials[1] = profile.password;
        } catch (Exception ex) {
        }
        return credentials;
    }

    /** Action bar (home, icon, colour, title from the "title" extra), status bar, screen background, progress tint. */
    static void frame(AppCompatActivity activity, AppSettings s, String title, int rootId, ProgressBar progressBar) {
        // getSupportActionBar returns null when the theme has no action bar, and the next line
        // would then throw NullPointerException, so the activity's theme must supply one.
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // 32 dp converted to pixels for the logo: at a density of 2.0 this gives 64 px, and the
        // cast drops any fraction.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, activity.getResources().getDisplayMetrics());
        // Glide loads the icon asynchronously and hands it to the LogoImageTarget built around the
        // action bar.
        Glide.with(activity).load(s.homeIconUrl).override(size, size).into(new LogoImageTarget(actionBar));
        // Color.parseColor throws IllegalArgumentException on a malformed colour string; unlike
        // the progress-bar tint below, these calls are not guarded.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(s.titleBarBackgroundColor)));
        // setStatusBarColor exists from API 21, and the colour is only drawn when translucency is
        // cleared and the window draws the system bar backgrounds itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(s.statusBarBackgroundColor));
        }
        if (activity.getIntent().getStringExtra("title") != null) title = activity.getIntent().getStringExtra("title");
        // The title is wrapped in an HTML font tag so the action bar shows it in the configured
        // text colour; any markup inside the title is parsed as HTML too.
        activity.setTitle(Html.fromHtml("<font color=\"" + s.titleBarTextColor + "\">" + title + "</font>"));
        // The root view must be a RelativeLayout, or the cast throws ClassCastException.
        ViewStyler.styleLayout((RelativeLayout) activity.findViewById(rootId), s.otherPageBackgroundColor, s.otherPageBackgroundImageUrl, activity);
        // Any exception here, such as a malformed progressBarColor, is swallowed and the bar keeps
        // its default tint.
        try {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(s.progressBarColor), PorterDuff.Mode.SRC_IN);
        } catch (Exception ex) {
        }
    }

    /** Styles the TextInputLayouts and their text (edit text or dropdown) with the text-box settings. */
    static void inputs(View root, AppSettings s, int... layoutIds) {
        // Each id must name a TextInputLayout inside root. Its inner field is styled by its actual
        // class, and a layout whose field is neither type, or that has none, gets only the outline
        // styling.
        for (int id : layoutIds) {
            TextInputLayout layout = root.findViewById(id);
            ViewStyler.styleTextInputLayout(layout, s.textBoxActiveColor, s.textBoxNormalColor, s.textBoxCornerRadius);
            View text = layout.getEditText();
            if (text instanceof TextInputEditText) {
                ViewStyler.styleTextInput((TextInputEditText) text, s.textBoxTextColor, s.textBoxTextSize, s.textBoxTextStyle);
            } else if (text instanceof AutoCompleteTextView) {
                ViewStyler.styleAutoCompleteText((AutoCompleteTextView) text, s.textBoxTextColor, s.textBoxTextSize, s.textBoxTextStyle);
            }
        }
    }

    static void submitButton(MaterialButton button, AppSettings s) {
        ViewStyler.styleButton(button, s.submitButtonBackgroundColor, s.submitButtonTextColor, s.submitButtonTextSize, s.submitButtonTextStyle, s.submitButtonCornerRadius);
    }

    static void cancelButton(MaterialButton button, AppSettings s) {
        ViewStyler.styleButton(button, s.cancelButtonBackgroundColor, s.cancelButtonTextColor, s.cancelButtonTextSize, s.cancelButtonTextStyle, s.cancelButtonCornerRadius);
    }

    static void label(TextView view, AppSettings s) {
        ViewStyler.styleTextView(view, "", s.labelTextColor, s.labelTextSize, s.labelTextStyle);
    }

    static void value(TextView view, AppSettings s) {
        ViewStyler.styleTextView(view, "", s.bodyTextColor, s.bodyTextSize, s.bodyTextStyle);
    }

    static void radioButtons(AppSettings s, RadioButton... buttons) {
        for (RadioButton button : buttons) {
            ViewStyler.styleRadioButton(button, s.checkBoxActiveColor, s.checkBoxNormalColor, s.checkBoxTextColor, s.checkBoxTextSize, s.checkBoxTextStyle);
        }
    }

    /** While a request runs the progress bar replaces the two buttons. */
    static void loading(boolean show, ProgressBar progressBar, View submitButton, View cancelButton) {
        // GONE rather than INVISIBLE, so the hidden views take no space; calling with false
        // restores both buttons.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        submitButton.setVisibility(show ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** The home arrow closes the screen; false for any other item. */
    static boolean home(AppCompatActivity activity, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            return true;
        }
        return false;
    }

    /** Adds the request to a queue with the app's 30 s timeout. */
    static void queue(Context context, Request<?> request) {
        // 30000 ms is the first attempt's timeout. With Volley's default of one retry and a
        // backoff multiplier of 1, the retry gets 30000 + 30000 × 1 = 60000 ms before the request
        // fails.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each call builds and starts a new RequestQueue for this single request.
        Volley.newRequestQueue(context).add(request);
    }

    /**
     * The result dialog (responsedialog), not cancelable: red title bar on error, else the title-bar
     * colour. The caller attaches the OK listener to the returned dialog's materialButton_Response_Ok.
     */
    static AlertDialog responseDialog(Context context, AppSettings s, String title, String message, boolean isError) {
        View view = LayoutInflater.from(context).inflate(R.layout.responsedialog, null);
        RelativeLayout titleBar = view.findViewById(R.id.relativeLayout_Response_Title);
        TextView titleView = view.findViewById(R.id.textView_Response_Title);
        TextView messageView = view.findViewById(R.id.textView_Response_Message);
        titleView.setText(title);
        messageView.setText(message);
        // The error red is set whatever the settings, so an error dialog is red even when s is
        // null; without settings, a non-error dialog keeps the layout's own title colour and
        // unstyled texts.
        if (isError) {
            titleBar.setBackgroundColor(context.getResources().getColor(R.color.colorRed));
        }
        if (s != null) {
            if (!isError) titleBar.setBackgroundColor(Color.parseColor(s.titleBarBackgroundColor));
            ViewStyler.styleTextView(titleView, "", s.titleBarTextColor, s.titleBarTextSize, s.titleBarTextStyle);
            value(messageView, s);
            submitButton((MaterialButton) view.findViewById(R.id.materialButton_Response_Ok), s);
        }
        // The dialog is shown here, so the caller receives a visible dialog and only has to attach
        // the OK listener, for example through ok().
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    /**
     * Looks the OK button up through the dialog's own views; on a dialog without that id it
     * returns null.
     */
    static View ok(AlertDialog dialog) {
        return dialog.findViewById(R.id.materialButton_Response_Ok);
    }

    /** A wallet_row for a history adapter. */
    static View row(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still gives the row its layout params.
        return LayoutInflater.from(context).inflate(R.layout.wallet_row, parent, false);
    }

    /** The views of a wallet_row (the texts styled as values); each screen's holder adds its own name for the balance type. */
    static class RowHolder extends RecyclerView.ViewHolder {
        public TextView dateText, usersText, detailsText, amountText, walletText, statusText;
        public ImageView shareIcon;

        RowHolder(View view, AppSettings s) {
            super(view);
            dateText = view.findViewById(R.id.textView_WalletRow_Date);
            usersText = view.findViewById(R.id.textView_WalletRow_Users);
            detailsText = view.findViewById(R.id.textView_WalletRow_Details);
            amountText = view.findViewById(R.id.textView_WalletRow_Amount);
            walletText = view.findViewById(R.id.textView_WalletRow_BalanceType);
            statusText = view.findViewById(R.id.textView_WalletRow_Status);
            shareIcon = view.findViewById(R.id.imageView_WalletRow_Share);
            // Styling happens once per holder here, so bind, which runs on every recycle, only
            // changes content.
            for (TextView text : new TextView[]{dateText, usersText, detailsText, amountText, walletText, statusText}) {
                value(text, s);
            }
        }

        /** One row: date and time, from → to, the details, the amount in ₹, DMR or MAIN, the status; the share icon shares through the listener. */
        void bind(Context context, AppSettings s, String date, String time, String from, String to, String details, double amount, boolean dmr,
                  String status, View.OnClickListener share) {
            // Every field is set on each call because holders are reused across positions; leaving
            // one out would show the previous row's value.
            dateText.setText(date + " " + time);
            usersText.setText(from + " → " + to);
            detailsText.setText(details);
            // Two decimals in the default locale: an amount of 649.0 becomes "₹ 649.00".
            amountText.setText(String.format("₹ %.2f", amount));
            walletText.setText(dmr ? "DMR" : "MAIN");
            statusText.setText(status);
            Glide.with(context).load(s.shareIconUrl).into(shareIcon);
            // The listener is replaced on every bind, so a recycled row shares its current entry
            // and not an earlier one.
            shareIcon.setOnClickListener(share);
        }
    }
}

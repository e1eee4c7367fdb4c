/*
 * Static helpers the report screens call at set points: settings and theme before the layout,
 * frame styling after it, menu setup, dialog styling, and row styling while rows are bound. A
 * request goes through post, which reads its form at send time through Params and hands a SUCCESS
 * reply of the expected StatusType to ListReply. Every other outcome goes to showResponseDialog,
 * and Done runs after either path. The listener from list and the Pager it is given share one drag
 * flag, so a page is asked for at most once per drag. Most styling methods read settings fields
 * directly and need a non-null settings object.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import java.util.Map;

/**
 * The frame the eight report screens share: the settings row, action bar and screen styling, the
 * search/filter menu, the paging trigger, the report request with its reply envelope, and the
 * response dialog.
 */
final class ReportFrame {
    /**
     * Only static helpers are used; the private constructor keeps instances from being made.
     */
    private ReportFrame() {
    }

    /** Builds the form params at send time, so the paging cursor is read when the request goes out. */
    interface Params {
        /**
         * Called from getParams, which Volley calls while it builds the request body, so a value
         * changed between post and sending is the one sent.
         */
        Map<String, String> get();
    }

    /** Takes a SUCCESS reply of the report's list type; a throw shows EX002. */
    interface ListReply {
        void onList(JSONObject reply) throws Exception;
    }

    /** Runs once a request has ended, whatever its outcome. */
    interface Done {
        void run();
    }

    interface QueryListener {
        /**
         * Receives the SearchView text on every change, including an empty string when the field
         * is cleared.
         */
        void onQuery(String text);
    }

    /** The paging state of a screen's list. */
    interface Pager {
        /**
         * Checked before next, so once the last page has come, scrolling asks for nothing more.
         */
        boolean ended();

        void next();
    }

    /** Settings row 0, or null when there is none. */
    static AppSettings settings(AppCompatActivity activity) {
        try {
            // Any failure, including an empty settings list where get(0) throws, becomes null, so
            // callers must handle null.
            return new ViewModelProvider(activity).get(AppSettingsViewModel.class).loadSettings().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The saved login, or null. */
    static UserProfile profile(AppCompatActivity activity) {
        try {
            // Any exception from the view model or from reading the saved login gives null instead
            // of propagating.
            return new ViewModelProvider(activity).get(ReportViewModel.class).getSaved();
        } catch (Exception e) {
            return null;
        }
    }

    static void applyTheme(AppCompatActivity activity, AppSettings settings) {
        if (settings != null) {
            // Resolves the style Theme.<themesName> in this package by name, and getIdentifier
            // gives 0 for an unknown name. The call must come before setContentView so that the
            // inflated views use the theme.
            activity.setTheme(activity.getResources().getIdentifier("@style/Theme." + settings.themesName, null, activity.getPackageName()));
        }
    }

    static int dp(Context context, int value) {
        // Converts dp to pixels for the display density, truncating the result; for example, 32 dp
        // at density 2.0 gives 64 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    static void icon(Context context, String url, ImageView view) {
        // Glide loads the image asynchronously and scales it to fit inside the view, so the view
        // is filled after this call returns.
        Glide.with(context).load(url).fitCenter().into(view);
    }

    /** Action bar (home, icon, colour, title from the "title" extra), status bar, screen background, progress tint. */
    static void frame(AppCompatActivity activity, AppSettings settings, String fallbackTitle, RelativeLayout root, ProgressBar progressBar) {
        // Needs an action bar and non-null settings; neither is checked before use.
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        int width = dp(activity, 32);
        // The home icon is loaded at 32 dp square and handed to ActionBarIconTarget once Glide has
        // it.
        Glide.with(activity).load(settings.homeIconUrl).override(width, width).fitCenter().into(new ActionBarIconTarget(actionBar));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.titleBarBackgroundColor)));
        // Status bar colouring needs API 21. Translucency is cleared and system-bar drawing is
        // enabled first, because setStatusBarColor has no effect without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(settings.statusBarBackgroundColor));
        }
        String title;
        try {
            // getExtras is null when the intent has no extras, so the resulting exception falls
            // back to fallbackTitle. A missing key gives null, which the next line handles.
            title = activity.getIntent().getExtras().getString("title");
        } catch (Exception e) {
            title = fallbackTitle;
        }
        if (title == null) title = fallbackTitle;
        // The title is wrapped in a font tag so that it shows in titleBarTextColor.
        activity.setTitle(Html.fromHtml("<font color=\"" + settings.titleBarTextColor + "\">" + title + "</font>"));
        ViewStyler.styleLayout(root, settings.otherPageBackgroundColor, settings.otherPageBackgroundImageUrl, activity);
        // SRC_IN replaces the spinner drawable's colour with progressBarColor and keeps its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.progressBarColor), PorterDuff.Mode.SRC_IN);
    }

    /** Vertical list with the paging trigger: scrolling down in a drag to the last row asks for the next page. */
    static RecyclerView.OnScrollListener list(RecyclerView recyclerView, LinearLayoutManager layoutManager, RecyclerView.Adapter<?> adapter, final Pager pager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            // Set when a drag starts and cleared when a page is asked for, so a page is asked for
            // only after a drag has begun, and at most once per such drag.
            boolean dragging = false;

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) dragging = true;
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                int visible = layoutManager.getChildCount();
                int total = layoutManager.getItemCount();
                // Fires on a downward scroll while paging has not ended, a drag has been seen and
                // the last row is in view. For example, with first 15 and 5 attached children, 15
                // + 5 == 20 items. getChildCount counts attached rows, which can include a partly
                // shown one.
                if (dy > 0 && !pager.ended() && dragging && first + visible == total) {
                    // Cleared before next(), so further onScrolled calls in the same gesture do
                    // not ask again while the page loads.
                    dragging = false;
                    pager.next();
                }
            }
        };
        recyclerView.addOnScrollListener(listener);
        return listener;
    }

    /** reportmenu: SearchView (icons from the settings) filtering on every change. */
    static void searchMenu(AppCompatActivity activity, Menu menu, AppSettings settings, final QueryListener listener) {
        activity.getMenuInflater().inflate(R.menu.reportmenu, menu);
        final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // The search and close buttons are internal to the platform SearchView, so they are found
        // by their android:id names.
        ImageView searchIcon = searchView.findViewById(activity.getResources().getIdentifier("android:id/search_button", null, null));
        ImageView closeIcon = searchView.findViewById(activity.getResources().getIdentifier("android:id/search_close_btn", null, null));
        // Without settings the icons keep their defaults, but the close icon is still resized to
        // 40 dp.
        if (settings != null) {
            icon(activity, settings.userSearchIconUrl, searchIcon);
            icon(activity, settings.closeIconUrl, closeIcon);
        }
        int width = dp(activity, 40);
        closeIcon.getLayoutParams().height = width;
        closeIcon.getLayoutParams().width = width;
        closeIcon.requestLayout();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                // Returning false lets the SearchView run its default submit handling after focus
                // is cleared.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every keystroke and when the field is cleared; there is no delay or
                // batching.
                listener.onQuery(query);
                return false;
            }
        });
    }

    static void filterIcon(AppCompatActivity activity, Menu menu, AppSettings settings) {
        MenuItem filter = menu.findItem(R.id.filter);
        // With no filter item or no settings, the item keeps the icon from the menu XML.
        if (filter == null || settings == null) return;
        int width = dp(activity, 32);
        Glide.with(activity).load(settings.filterIconUrl).override(width, width).fitCenter().into(new MenuIconTarget(filter));
    }

    /** A filter dialog over the inflated view: title bar, close icon, inputs and icons styled from the settings. */
    static AlertDialog filterDialog(Context context, View view, AppSettings settings) {
        // The dialog is created but not shown; the caller decides when to show it. Styling walks
        // the whole view tree and needs non-null settings.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        style(view, settings);
        return dialog;
    }

    private static void style(View view, AppSettings settings) {
        // Each view is matched by type and then by tag, and only the first matching branch styles
        // it.
        if (view instanceof TextInputLayout) {
            ViewStyler.styleTextInputLayout((TextInputLayout) view, settings.textBoxActiveColor, settings.textBoxNormalColor, settings.textBoxCornerRadius);
        } else if (view instanceof TextInputEditText) {
            ViewStyler.styleTextInput((TextInputEditText) view, settings.textBoxTextColor, settings.textBoxTextSize, settings.textBoxTextStyle);
        } else if (view instanceof MaterialButton) {
            // Only buttons tagged submit get the submit style; every other MaterialButton gets the
            // cancel style.
            if ("submit".equals(view.getTag())) {
                ViewStyler.styleButton((MaterialButton) view, settings.submitButtonBackgroundColor, settings.submitButtonTextColor, settings.submitButtonTextSize, settings.submitButtonTextStyle, settings.submitButtonCornerRadius);
            } else {
                ViewStyler.styleButton((MaterialButton) view, settings.cancelButtonBackgroundColor, settings.cancelButtonTextColor, settings.cancelButtonTextSize, settings.cancelButtonTextStyle, settings.cancelButtonCornerRadius);
            }
        } else if (view instanceof ImageView && view.getTag() != null) {
            // tag names the settings icon: calendar, user, close
            String tag = String.valueOf(view.getTag());
            // Any tag other than calendar or user, including close, gets the close icon URL.
            icon(view.getContext(), tag.equals("calendar") ? settings.calendarIconUrl : tag.equals("user") ? settings.userSearchIconUrl : settings.closeIconUrl, (ImageView) view);
        } else if (view instanceof RelativeLayout && "titlebar".equals(view.getTag())) {
            view.setBackgroundColor(Color.parseColor(settings.titleBarBackgroundColor));
        } else if (view instanceof TextView && "title".equals(view.getTag())) {
            ViewStyler.styleTextView((TextView) view, "", settings.titleBarTextColor, settings.titleBarTextSize, settings.titleBarTextStyle);
        }
        // A TextInputLayout is also a ViewGroup, but only its EditText is styled, so its internal
        // children are skipped. Every other group has all of its children styled.
        if (view instanceof ViewGroup && !(view instanceof TextInputLayout)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) style(((ViewGroup) view).getChildAt(i), settings);
        } else if (view instanceof TextInputLayout && ((TextInputLayout) view).getEditText() != null) {
            style(((TextInputLayout) view).getEditText(), settings);
        }
    }

    /** POSTs the params; SUCCESS with listType goes to onList, anything else to the response dialog. */
    static void post(final AppCompatActivity activity, final AppSettings settings, String url, final Params params, final String listType,
                     final ListReply onList, final Done done) {
        // Volley delivers both listeners on the main thread, so they can touch views and show
        // dialogs directly.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A reply that is not JSON or lacks any of these three keys throws into the
                    // EX003 branch below.
                    String status = json.getString("Status");
                    String statusDescription = json.getString("StatusDescription");
                    String statusType = json.getString("StatusType");
                    // There are three cases: SUCCESS with the expected StatusType goes to onList,
                    // SUCCESS of another type shows its description in a non-error dialog, and any
                    // other Status shows as an error.
                    if (status.equals("SUCCESS")) {
                        if (statusType.equals(listType)) {
                            try {
                                // A throw from onList, such as a missing list key or a Gson
                                // failure, is caught here and shows EX002 rather than the outer
                                // EX003.
                                onList.onList(json);
                            } catch (Exception e) {
                                showResponseDialog(activity, settings, "ERROR", "Error Occurred EX002", true);
                            }
                        } else {
                            showResponseDialog(activity, settings, status, statusDescription, false);
                        }
                    } else {
                        showResponseDialog(activity, settings, status, statusDescription, true);
                    }
                } catch (Exception e) {
                    showResponseDialog(activity, settings, "ERROR", "Error Occurred EX003", true);
                }
                // Runs after both a handled and a failed parse, so the caller can hide its
                // progress.
                done.run();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and HTTP error statuses all arrive here.
                showResponseDialog(activity, settings, "ERROR", "Error Occurred EX004", true);
                done.run();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this while building the body, so Params reads the screen's state as
                // it is at send time.
                return params.get();
            }
        };
        // Allows 30 s per attempt with Volley's default retry count and backoff multiplier, so a
        // timed-out POST can be sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new RequestQueue is built for every request instead of sharing one.
        Volley.newRequestQueue(activity).add(request);
    }

    /** responsedialog: red title bar on error, else the title-bar colour; OK dismisses. */
    static AlertDialog showResponseDialog(Context context, AppSettings settings, String title, String message, boolean isError) {
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.responsedialog, null);
        RelativeLayout layoutTitle = layoutView.findViewById(R.id.relativeLayout_Response_Title);
        TextView textTitle = layoutView.findViewById(R.id.textView_Response_Title);
        TextView textMessage = layoutView.findViewById(R.id.textView_Response_Message);
        MaterialButton buttonOk = layoutView.findViewById(R.id.materialButton_Response_Ok);
        textTitle.setText(title);
        textMessage.setText(message);
        // Error dialogs always get the red bar. A non-error dialog without settings keeps the
        // colour from the layout.
        if (isError) {
            layoutTitle.setBackgroundColor(context.getResources().getColor(R.color.colorRed));
        } else if (settings != null) {
            layoutTitle.setBackgroundColor(Color.parseColor(settings.titleBarBackgroundColor));
        }
        if (settings != null) {
            ViewStyler.styleTextView(textTitle, "", settings.titleBarTextColor, settings.titleBarTextSize, settings.titleBarTextStyle);
            ViewStyler.styleTextView(textMessage, "", settings.bodyTextColor, settings.bodyTextSize, settings.bodyTextStyle);
            ViewStyler.styleButton(buttonOk, settings.submitButtonBackgroundColor, settings.submitButtonTextColor, settings.submitButtonTextSize, settings.submitButtonTextStyle, settings.submitButtonCornerRadius);
        }
        // Not cancelable, so back presses and outside taps do not close it; only the OK button
        // does.
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(layoutView).setCancelable(false).create();
        alertDialog.show();
        // The listener is attached after show() and dismisses this same dialog.
        buttonOk.setOnClickListener(new DismissAlertDialogListener(alertDialog));
        return alertDialog;
    }

    /** Status colours of a row's status text: SUCCESS, FAILURE, SUSPENSE, REFUND, else pending. */
    static void statusColours(TextView view, String status, AppSettings settings) {
        // Matching ignores case, and null or unknown statuses fall to the pending colours. For
        // example, "refund" matches REFUND, while null becomes "" and gets the pending colours.
        String s = status == null ? "" : status.toUpperCase();
        String background = s.equals("SUCCESS") ? settings.successBackgroundColor : s.equals("FAILURE") ? settings.failureBackgroundColor
                : s.equals("SUSPENSE") ? settings.suspenseBackgroundColor : s.equals("REFUND") ? settings.refundBackgroundColor : settings.pendingBackgroundColor;
        String text = s.equals("SUCCESS") ? settings.successTextColor : s.equals("FAILURE") ? settings.failureTextColor
                : s.equals("SUSPENSE") ? settings.suspenseTextColor : s.equals("REFUND") ? settings.refundTextColor : settings.pendingTextColor;
        ViewStyler.styleTextView(view, background, text, settings.bodyTextSize, settings.bodyTextStyle);
    }

    /** MAIN/DMR text of a row with the balance-type colours. */
    static void balanceType(TextView view, boolean dmr, AppSettings settings) {
        view.setText(dmr ? "DMR" : "MAIN");
        // The dmr flag picks both the text and the colour pair, and size and style always come
        // from the body settings.
        ViewStyler.styleTextView(view, dmr ? settings.dmrBalanceBackgroundColor : settings.normalBalanceBackgroundColor,
                dmr ? settings.dmrBalanceTextColor : settings.normalBalanceTextColor, settings.bodyTextSize, settings.bodyTextStyle);
    }

    /** Styles every TextView under the row with the body style (values) and the card background. */
    static void styleRow(View row, AppSettings settings) {
        if (row instanceof TextView) {
            // Any tagged TextView is treated as a label and gets the label colour, size and style;
            // untagged ones get the body values.
            ViewStyler.styleTextView((TextView) row, "", row.getTag() != null ? settings.labelTextColor : settings.bodyTextColor,
                    row.getTag() != null ? settings.labelTextSize : settings.bodyTextSize, row.getTag() != null ? settings.labelTextStyle : settings.bodyTextStyle);
        } else if (row instanceof ViewGroup) {
            // A group tagged actions gets the action background, and its children are then styled
            // as usual.
            if ("actions".equals(row.getTag())) row.setBackgroundColor(Color.parseColor(settings.reportActionBackgroundColor));
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) styleRow(((ViewGroup) row).getChildAt(i), settings);
        }
    }
}

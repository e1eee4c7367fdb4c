/*
 * Base activity for the report screens. A subclass calls openFrame in place of super.onCreate,
 * then pagedList with its adapter, and requests pages through loadPage, whose parsed rows go to
 * its Page and usually on to addPage. Scrolling, search and the filter menu call back into the
 * subclass through lastPage, nextPage, search and showFilterDialog. searchQuery is shared between
 * the menu and loadPage, so each new page is filtered again with the current text.
 */
package com.cloud.fastpe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the eight report screens do alike: the themed frame at the start of onCreate, the paged
 * list, the rows of a page, the progress bar, and the search/filter menu. Each screen keeps its
 * request, its filter dialog and its rows.
 */
abstract class ReportScreen extends AppCompatActivity {
    public Context context = this;
    /**
     * Set in openFrame and null when no settings row loads. Only applyTheme, searchMenu,
     * filterIcon and showResponseDialog check for null.
     */
    public AppSettings settings;
    public ProgressBar progressBar;
    /** The quick-search text; re-applied when rows arrive, so the shown list follows the loaded one. */
    public String searchQuery = "";
    public RecyclerView recyclerView;
    public RecyclerView.OnScrollListener pagingListener;
    public AlertDialog filterDialog;

    /** Whether the last page has come. */
    abstract boolean lastPage();

    /** Asks for the next page with the filters in force. */
    abstract void nextPage();

    /** The report's quick search over the rows shown. */
    abstract void search(String text);

    public abstract void showFilterDialog();

    /** A screen's paging over one report: what is read at send time, and what a page of rows does. */
    interface Page<T> {
        /** Puts the values read when the request goes out (the paging cursor, and what else the screen reads then). */
        void sent(Map<String, String> params);

        /** A page of rows has come. */
        void rows(List<T> rows) throws Exception;
    }

    /** The input a picked user id goes to, read when the picker answers. */
    interface Target {
        android.widget.EditText input();
    }

    /** The start of onCreate: settings and theme, the layout, and the themed frame around it. */
    void openFrame(Bundle savedInstanceState, int layout, int progressBarId, int screenId, String fallbackTitle) {
        settings = ReportFrame.settings(this);
        ReportFrame.applyTheme(this, settings);
        // super.onCreate is called here, after the theme is applied and before the layout is
        // inflated, so a subclass must not call it again.
        super.onCreate(savedInstanceState);
        setContentView(layout);
        progressBar = findViewById(progressBarId);
        ReportFrame.frame(this, settings, fallbackTitle, (RelativeLayout) findViewById(screenId), progressBar);
    }

    /** The vertical list over the adapter, asking for the next page at the end of a drag to its last row. */
    void pagedList(int recyclerViewId, RecyclerView.Adapter<?> adapter) {
        recyclerView = findViewById(recyclerViewId);
        // The Pager calls back into the subclass, so lastPage and nextPage see the screen's
        // current state at each scroll.
        pagingListener = ReportFrame.list(recyclerView, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false), adapter, new ReportFrame.Pager() {
            @Override
            public boolean ended() {
                return lastPage();
            }

            @Override
            public void next() {
                nextPage();
            }
        });
    }

    /**
     * A page of rows: added to the list, or when empty the end of it (a first load that comes
     * back empty empties the list). Returns whether the list has ended.
     */
    <T> boolean addPage(List<T> rows, List<T> page, boolean firstPage, RecyclerView.Adapter<?> adapter) {
        // For example, 20 rows plus a page of 10 gives 30 and returns false. An empty page returns
        // true, and an empty first page also clears the rows already shown.
        if (page.size() != 0) {
            rows.addAll(page);
        } else if (firstPage) {
            rows.clear();
        }
        // The whole list is refreshed, even when nothing changed.
        adapter.notifyDataSetChanged();
        return page.size() == 0;
    }

    /**
     * Asks for a page: form holds the params known at the call (key, value, key, value...), page adds
     * those read at send time; a SUCCESS reply of listType has its listName rows parsed as rowType and
     * given to page, and the quick search is applied again.
     */
    <T> void loadPage(String url, final String[] form, final String listType, final String listName, final Type rowType, final Page<T> page) {
        // The progress bar shows now and is hidden by the Done callback, whatever the reply.
        setLoading(true);
        ReportFrame.post(this, settings, url, new ReportFrame.Params() {
            @Override
            public Map<String, String> get() {
                Map<String, String> params = new HashMap<>();
                // form must have an even length, or indexing throws when the request is sent. A
                // repeated key keeps its last value, and page.sent can overwrite form values.
                for (int i = 0; i < form.length; i += 2) params.put(form[i], form[i + 1]);
                page.sent(params);
                return params;
            }
        }, listType, new ReportFrame.ListReply() {
            @Override
            public void onList(JSONObject reply) throws Exception {
                // Gson parses the array's JSON text into a list of rowType. A missing listName key
                // throws JSONException, which the frame shows as EX002.
                List<T> rows = new Gson().fromJson(reply.getJSONArray(listName).toString(), rowType);
                page.rows(rows);
                // Runs after the page is in, so the list shown stays filtered by the current quick
                // search.
                if (!searchQuery.isEmpty()) search(searchQuery);
            }
        }, () -> setLoading(false));
    }

    /** The user list picker: the id it returns goes into the target input. */
    ActivityResultLauncher<Intent> userPicker(final Target target) {
        // registerForActivityResult must be called while the activity is being created.
        // target.input() is read only when the result arrives, so it points at the input in use at
        // that moment.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled pick or a result without data leaves the input unchanged.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) target.input().setText(result.getData().getStringExtra("result"));
        });
    }

    /** The date pickers of a filter dialog: each opens from its input and from its calendar icon. */
    static void datePickers(View view, View fromInput, int fromIconId, View.OnClickListener fromPicker, View toInput, int toIconId, View.OnClickListener toPicker) {
        // Each input and its icon share one listener, so both open the same picker.
        fromInput.setOnClickListener(fromPicker);
        view.findViewById(fromIconId).setOnClickListener(fromPicker);
        toInput.setOnClickListener(toPicker);
        view.findViewById(toIconId).setOnClickListener(toPicker);
    }

    /** The buttons of a filter dialog: Submit, Clear, Reset, and the close icon dismissing it. */
    void filterButtons(View view, int submitId, View.OnClickListener submit, int clearId, View.OnClickListener clear, int resetId, View.OnClickListener reset, int closeId) {
        view.findViewById(submitId).setOnClickListener(submit);
        view.findViewById(clearId).setOnClickListener(clear);
        view.findViewById(resetId).setOnClickListener(reset);
        // Binds to the dialog held in filterDialog at this moment, so a dialog assigned later is
        // not the one this icon closes.
        view.findViewById(closeId).setOnClickListener(new DismissAlertDialogListener(filterDialog));
    }

    /** A row: its texts styled, its card in the report background colour. */
    MaterialCardView row(View itemView, int cardId) {
        // The whole item tree is styled first, then the card gets the report background; both need
        // non-null settings.
        ReportFrame.styleRow(itemView, settings);
        MaterialCardView card = itemView.findViewById(cardId);
        card.setCardBackgroundColor(Color.parseColor(settings.reportBackgroundColor));
        return card;
    }

    public void setLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ReportFrame.searchMenu(this, menu, settings, new ReportFrame.QueryListener() {
            @Override
            public void onQuery(String text) {
                // Stored before filtering, so a page that loads later is filtered with the same
                // text.
                searchQuery = text;
                search(text);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on every prepare of the menu, so the filter icon is requested from Glide again each
        // time.
        ReportFrame.filterIcon(this, menu, settings);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes this activity instead of navigating to a declared parent.
            finish();
            return true;
        }
        if (item.getItemId() == R.id.filter) {
            showFilterDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

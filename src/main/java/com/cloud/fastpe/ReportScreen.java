package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * What the eight report screens do alike: the themed frame at the start of onCreate, the paged
 * list, the rows of a page, the progress bar, and the search/filter menu. Each screen keeps its
 * request, its filter dialog and its rows.
 */
abstract class ReportScreen extends AppCompatActivity {
    public Context context = this;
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

    /** The start of onCreate: settings and theme, the layout, and the themed frame around it. */
    void openFrame(Bundle savedInstanceState, int layout, int progressBarId, int screenId, String fallbackTitle) {
        settings = ReportFrame.settings(this);
        ReportFrame.applyTheme(this, settings);
        super.onCreate(savedInstanceState);
        setContentView(layout);
        progressBar = findViewById(progressBarId);
        ReportFrame.frame(this, settings, fallbackTitle, (RelativeLayout) findViewById(screenId), progressBar);
    }

    /** The vertical list over the adapter, asking for the next page at the end of a drag to its last row. */
    void pagedList(int recyclerViewId, RecyclerView.Adapter<?> adapter) {
        recyclerView = findViewById(recyclerViewId);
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
        if (page.size() != 0) {
            rows.addAll(page);
        } else if (firstPage) {
            rows.clear();
        }
        adapter.notifyDataSetChanged();
        return page.size() == 0;
    }

    public void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ReportFrame.searchMenu(this, menu, settings, new ReportFrame.QueryListener() {
            @Override
            public void onQuery(String text) {
                searchQuery = text;
                search(text);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ReportFrame.filterIcon(this, menu, settings);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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

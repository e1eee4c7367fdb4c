/*
 * Helpers shared by the report tests. signIn resets the StandInServer and the local database,
 * marks this test device as verified, and writes the settings row and saved login the screens read
 * on start. open builds a report activity with its title extra, and the await helpers then pump
 * the main looper until the HTTP reply has been handled. column and row lay out a RecyclerView
 * fully so that any row can be read. search and searchShown type into a report's SearchView, and
 * DeviceFilter makes that filtering run off the main thread as on a device.
 */
package com.cloud.fastpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Filter;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.State;

/** Shared steps of the report tests: a signed-in account, opening a report, waiting, reading rows. */
final class ReportsTestSupport {
    /**
     * Value written as Settings.Secure.ANDROID_ID and added to the account's verified devices, so
     * the server accepts requests from this test device.
     */
    static final String DEVICE = "reports-test-device";

    private ReportsTestSupport() {
    }

    /** Fresh server state and local DB, then the settings row and the saved login of username, as the login stores them. */
    static StandInServer signIn(String username) throws Exception {
        // startOnce keeps one running server across tests, and reset restores its seeded state for
        // this test.
        StandInServer server = StandInServer.startOnce();
        server.reset();
        CloudDatabaseReset.reset();
        Application app = RuntimeEnvironment.getApplication();
        // The app reads ANDROID_ID as its device id, and it must match the verified device added
        // below.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        State.Account account;
        JsonObject row;
        synchronized (server.state()) {
            account = server.state().findByUsername(username);
            // The account lookup and the device mark are done while holding the state lock, the
            // same lock the other state reads use.
            account.verifiedDevices.add(DEVICE);
            row = server.state().settingsRow();
        }
        // The AppSettings row is built from the server's settings JSON. Argument 0 is the row id
        // (1), and each later argument is the next JSON entry in order. It is converted to int or
        // String by the matching constructor parameter type.
        Constructor<?> constructor = AppSettings.class.getConstructors()[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        args[0] = 1;
        int i = 1;
        for (java.util.Map.Entry<String, JsonElement> e : row.entrySet()) {
            // The JSON entries must come in the constructor's parameter order, and their count
            // must match. Otherwise a value lands in the wrong field, or an index overflows.
            args[i] = types[i] == int.class ? (Object) e.getValue().getAsInt() : e.getValue().getAsString();
            i++;
        }
        // A throwaway ComponentActivity serves as the ViewModelStoreOwner for reaching the
        // repositories.
        ViewModelProvider provider = new ViewModelProvider(Robolectric.buildActivity(ComponentActivity.class).setup().get());
        AppSettingsViewModel settings = provider.get(AppSettingsViewModel.class);
        // The old settings row is cleared before the insert, so exactly one row exists.
        new CloudRepository.ClearTableTask(settings.repository.dao).execute();
        new CloudRepository.InsertTask(settings.repository.dao).execute((AppSettings) constructor.newInstance(args));
        ReportViewModel login = provider.get(ReportViewModel.class);
        // Only one saved login is kept: the old one is deleted before this account's profile is
        // inserted, with balances as plain strings.
        login.deleteAll();
        login.insert(new UserProfile(account.userId, account.username, account.password, account.mpin, account.name, account.userType,
                account.balance.toPlainString(), account.dmrBalance.toPlainString(), account.notification));
        settings.loadSettings();
        login.getSaved();
        return server;
    }

    static State.Account account(StandInServer server, String userId) {
        synchronized (server.state()) {
            return server.state().findByUserId(userId);
        }
    }

    /** Opens a report screen as its dashboard tile does (extra "title") and waits for the first page. */
    static <T extends Activity> T open(Class<T> screen, String title) {
        // setup runs create, start and resume, so the first report request is sent. idle then runs
        // whatever the main looper already has queued.
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("title", title)).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until cond holds (the stand-in answers over real HTTP), at most 10 s. */
    static void await(BooleanSupplier cond) {
        // Polls cond every 20 ms while draining the main looper, so callbacks posted by the HTTP
        // reply can run. The test fails after 10 seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more drain after the condition holds, so work posted alongside it has also finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's progress bar is hidden (its request has ended). */
    static void awaitLoaded(View progressBar) {
        await(() -> progressBar.getVisibility() == View.GONE);
    }

    /** Lays the list out tall enough to bind every row. */
    static RecyclerView laidOut(RecyclerView list) {
        // 200000 px is tall enough that every row of these lists is bound.
        // findViewHolderForAdapterPosition then finds each row instead of returning null for
        // off-screen ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200000);
        return list;
    }

    /** The texts of one view id in every row of the list, top to bottom. */
    static List<String> column(RecyclerView list, int id) {
        laidOut(list);
        List<String> out = new ArrayList<>();
        // Reads the TextView with the given id in each row, so the id must name a TextView in the
        // row layout.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static View row(RecyclerView list, int position) {
        // Lays the list out first, so any position below the item count has a view holder.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types into the report's SearchView (the options menu the screen built). */
    static void search(Activity activity, String text) {
        // The SearchView is the action view of the screen's search menu item, so the options menu
        // must already be built.
        SearchView searchView = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.search).getActionView();
        // false only updates the query text without submitting it; the filter runs from the text
        // change.
        searchView.setQuery(text, false);
    }

    /** Filter as on a device, not Robolectric's same-thread ShadowFilter: performFiltering on its worker thread, publishResults on the main looper. */
    @Implements(Filter.class)
    public static class DeviceFilter {
    }

    /** Types a search and lets its filter run on its worker thread: the shown rows stay as they are until the main thread publishes the result. */
    static void searchShown(Activity activity, RecyclerView.Adapter<?> adapter, String text) {
        // Item count before the search, used to check that nothing changes before the main looper
        // runs.
        int shown = adapter.getItemCount();
        search(activity, text);
        try {
            // 300 ms gives the filter's worker thread time to finish performFiltering. Its
            // publishResults waits on the main looper, which is not idled here.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // If the count changed, rows were replaced off the main thread. The caller's await then
        // idles the looper and lets the result publish.
        assertEquals("rows changed off the main thread", shown, adapter.getItemCount());
    }

    static AlertDialog latestDialog() {
        // Robolectric records every shown Dialog. The cast assumes the latest one is an
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String dialogText(AlertDialog dialog, int id) {
        // Reads a TextView inside the dialog's custom layout, such as the response title or
        // message.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

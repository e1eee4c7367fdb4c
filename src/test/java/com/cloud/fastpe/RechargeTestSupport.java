package com.cloud.fastpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Constructor;
import java.util.Map;

import standin.StandInServer;
import standin.State;

/** The recharge tests' shared steps: the local store as the sign-in leaves it, the tile's Intent, layout and dialog lookups. */
final class RechargeTestSupport {
    /**
     * Static helpers only; the class is never instantiated.
     */
    private RechargeTestSupport() {
    }

    /**
     * A fresh stand-in and local store, then what the splash and the sign-in of the seeded retailer
     * store, through the same view models: the settings row, the saved login, the operators and circles.
     */
    static StandInServer signedIn() throws Exception {
        StandInServer server = AppTestSupport.freshStart();
        State state = server.state();
        // A bare ComponentActivity serves only as the ViewModelStoreOwner, so the view models can
        // be obtained without opening an app screen.
        ViewModelProvider provider = new ViewModelProvider(Robolectric.buildActivity(ComponentActivity.class).setup().get());
        // AppSettings is built reflectively. Its first public constructor must take the row id and
        // then one argument per entry of the settings row, in the row's order.
        Constructor<?> constructor = AppSettings.class.getConstructors()[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        // The first argument, the id, is always 1.
        args[0] = 1;
        int i = 1;
        for (Map.Entry<String, JsonElement> e : state.settingsRow().entrySet()) {
            // Each JSON value is read as an int or a string according to the parameter at the same
            // position. For example, with parameter types (int, String, int), entry one is read
            // with getAsString and entry two with getAsInt. If the row has more entries than the
            // constructor has parameters after the id, the array index overflows.
            args[i] = types[i] == int.class ? (Object) e.getValue().getAsInt() : e.getValue().getAsString();
            i++;
        }
        new CloudRepository.InsertTask(provider.get(AppSettingsViewModel.class).repository.dao).execute((AppSettings) constructor.newInstance(args));
        // The saved login is the seeded account with the test username. Both balances are
        // formatted with StandInServer.money before being stored.
        State.Account a = state.findByUsername(AppTestSupport.USERNAME);
        provider.get(ReportViewModel.class).insert(new UserProfile(a.userId, a.username, a.password, a.mpin, a.name, a.userType,
                StandInServer.money(a.balance), StandInServer.money(a.dmrBalance), a.notification));
        RecordViewModel operators = provider.get(RecordViewModel.class);
        for (JsonElement e : state.list("operators")) {
            JsonObject o = e.getAsJsonObject();
            operators.insert(new OperatorEntity(o.get("ID").getAsInt(), o.get("Name").getAsString(), o.get("OperatorType").getAsString(),
                    o.get("RechargeType").getAsString(), o.get("RCType").getAsBoolean(), o.get("ImageURL").getAsString(), o.get("InputSetup").getAsString()));
        }
        CircleViewModel circles = provider.get(CircleViewModel.class);
        for (JsonElement e : state.list("circles")) {
            circles.insert(new CircleItem(e.getAsJsonObject().get("Name").getAsString(), e.getAsJsonObject().get("ID").getAsInt()));
        }
        return server;
    }

    /** The Intent the dashboard tile of the screen sends (class name and title from the server's menu). */
    static Intent tile(StandInServer server, Class<?> screen) {
        // Scans the menu list for the entry whose Name equals the screen's simple class name; the
        // first match wins.
        for (JsonElement e : server.state().list("menus")) {
            JsonObject menu = e.getAsJsonObject();
            if (menu.get("Name").getAsString().equals(screen.getSimpleName())) {
                return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", menu.get("Title").getAsString());
            }
        }
        // A screen with no menu entry fails at once instead of launching without a title.
        throw new AssertionError("no dashboard tile for " + screen.getSimpleName());
    }

    /** Lays the screen out so lists and pagers create their rows and pages. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured at an exact 1080 by 6000 pixels. The tall height lets lists
        // bind rows that a phone-sized window would leave unbound.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        // Idling the main looper runs whatever the layout pass posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of a plan screen's tab (a PlanTabFragment page). */
    static RecyclerView tab(FragmentActivity planScreen, int position) {
        for (Fragment f : planScreen.getSupportFragmentManager().getFragments()) {
            // Tabs are matched by the fragment's pos field, so only fragments that already exist
            // are found. Lay the screen out first if the pager may not have built the page yet.
            if (f instanceof PlanTabFragment && ((PlanTabFragment) f).pos == position) {
                return f.getView().findViewById(R.id.recyclerView_report);
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /**
     * Lays out first, because findViewHolderForAdapterPosition gives null for a row that has not
     * been bound. The cast requires the list's holders to be RechargeRowHolder.
     */
    static RechargeRowHolder row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        return (RechargeRowHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** The latest dialog once it shows the view id (a reply's dialog, or one opened by a click). */
    static AlertDialog dialogWith(int viewId) throws InterruptedException {
        // The latest dialog must be showing and must already contain the view. An older dialog
        // that is still the latest does not end the wait unless it has this view.
        AppTestSupport.idleUntil("a dialog with view " + viewId, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && d.findViewById(viewId) != null;
        });
        // Read again after the wait, because the dialog seen inside the condition is not kept.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String text(AlertDialog dialog, int viewId) {
        // Throws if the dialog lacks the view or the view is not a TextView.
        return ((TextView) dialog.findViewById(viewId)).getText().toString();
    }

    /** The result dialog (responsedialog) with this title. */
    static AlertDialog resultDialog(String title) throws InterruptedException {
        AppTestSupport.idleUntil("result dialog " + title, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Matching the title text, and not just the title view, tells apart successive result
            // dialogs that share one layout.
            return d != null && d.isShowing() && d.findViewById(R.id.textView_Response_Title) != null
                    && text(d, R.id.textView_Response_Title).equals(title);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}

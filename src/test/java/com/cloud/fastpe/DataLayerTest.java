/*
 * Robolectric tests of the local Room tables on a real SQLite database, each run on a fresh
 * database because tearDown resets the CloudDatabase singleton. View models come from a
 * ViewModelProvider on a bare ComponentActivity, as a screen would get them. Writes go through the
 * view models or the repositories' task classes. The reads that follow return the written rows, so
 * each test can check replace-then-read sequences, lookups and the DAO's sort order.
 */
package com.cloud.fastpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * The local tables on a real SQLite database, written and read through the view models and
 * repository tasks the screens use (blocking reads run after the queued writes, as on a device).
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private ViewModelProvider provider;

    @Before
    public void setUp() {
        provider = new ViewModelProvider(Robolectric.buildActivity(ComponentActivity.class).setup().get());
    }

    @After
    public void tearDown() throws Exception {
        // Without this the saved login, settings and lists written here would still be in the
        // database in the next test.
        CloudDatabaseReset.reset();
    }

    @Test
    public void savedLoginIsEmptyThenReplaced() throws Exception {
        ReportViewModel login = provider.get(ReportViewModel.class);
        // Clearing first makes the empty case hold whatever an earlier write left; getSaved
        // returns null when there is no row.
        login.clear();
        assertNull(login.getSaved());

        login.save(new UserProfile("U1", "9000000001", "pw1", "1111", "First", "Retailer", "10.00", "1.00", "n1"));
        // PasswordLoginResponseHandler and DashboardDataListener replace it with deleteAll() then
        // insert().
        login.deleteAll();
        // After deleteAll only this row is left, so getSaved returns U2 and none of U1's values.
        login.insert(new UserProfile("U2", "9000000002", "pw2", "2222", "Second", "Distributor", "20.00", "2.00", "n2"));
        UserProfile saved = login.getSaved();
        assertEquals("U2 9000000002 pw2 2222 Second Distributor 20.00 2.00 n2",
                saved.userId + " " + saved.username + " " + saved.password + " " + saved.mpin + " " + saved.name
                        + " " + saved.userType + " " + saved.balance + " " + saved.dmrBalance + " " + saved.notification);
    }

    @Test
    public void settingsRowIsReplacedAndAll120ValuesReadBackInOrder() throws Exception {
        AppSettingsViewModel settings = provider.get(AppSettingsViewModel.class);
        AppSettings first = settingsRow("a");
        AppSettings second = settingsRow("b");
        // As SplashSettingsCallback and DashboardDataListener store it: clear, then insert row id 1.
        for (AppSettings row : new AppSettings[]{first, second}) {
            // Clear-then-insert runs once for each row, so after the loop only the second row, row
            // id 1, is stored.
            new CloudRepository.ClearTableTask(settings.repository.dao).execute();
            new CloudRepository.InsertTask(settings.repository.dao).execute(row);
        }
        List<AppSettings> rows = settings.loadSettings();
        assertEquals(1, rows.size());
        // Compares every value the insert adapter writes, in column order, between the row written
        // and the row read back.
        assertArrayEquals(AppSettingsInsertAdapter.values(second), AppSettingsInsertAdapter.values(rows.get(0)));
        // themesName is the constructor's third parameter, index 2, so with prefix "b" it holds
        // "b2".
        assertEquals("b2", rows.get(0).themesName);
        // textBoxCornerRadius is the int parameter at index 58, and ints keep their index as their
        // value.
        assertEquals(58, rows.get(0).textBoxCornerRadius);
    }

    @Test
    public void cachedListsAreRefilledAndLookedUp() throws Exception {
        RecordViewModel operators = provider.get(RecordViewModel.class);
        operators.clear();
        operators.add(new OperatorEntity(1, "Airtel", "Prepaid", "Mobile", true, "a.png", "{}"));
        // The dashboard refresh replaces the list through the other vocabulary.
        operators.deleteAll();
        operators.insert(new OperatorEntity(2, "Jio", "Prepaid", "Mobile", false, "j.png", "{}"));
        operators.insert(new OperatorEntity(3, "Tata Sky", "DTH", "DTH", true, "t.png", null));
        // Airtel is gone after deleteAll, so only the Jio and Tata Sky rows remain, and exactly
        // one of them matches "DTH".
        assertEquals(1, operators.listByName("DTH").size());
        OperatorEntity jio = operators.getByName("Jio");
        // The int id is added to a string, so the whole line is compared as one string.
        assertEquals(2 + " Prepaid Mobile false j.png", jio.id + " " + jio.operatorType + " " + jio.rechargeType + " " + jio.rcType + " " + jio.imageUrl);
        assertNull(operators.getByName("Airtel"));

        LocalDataViewModel products = provider.get(LocalDataViewModel.class);
        products.clear();
        products.add(new ProductItem(1, "Sim", "Zeta", "50", "s.png"));
        products.add(new ProductItem(2, "Card", "Alpha", "10", "c.png"));
        products.add(new ProductItem(3, "Pouch", "Alpha", "5", "p.png"));
        // The products come back ordered by category, Alpha, Alpha, Zeta, although Zeta was
        // inserted first.
        List<ProductItem> all = new LocalDataRepository.GetAllTask(products.repository.dao).execute().get();
        assertEquals("Alpha Alpha Zeta", all.get(0).category + " " + all.get(1).category + " " + all.get(2).category);
        // Looking up "Alpha" by key returns both Alpha products; the name lookup returns the
        // single Sim row.
        assertEquals(2, new LocalDataRepository.GetByKeyTask(products.repository.dao).execute("Alpha").get().size());
        assertEquals("50", new LocalDataRepository.GetByNameTask(products.repository.dao).execute("Sim").get().price);

        PaymentUserViewModel paymentUsers = provider.get(PaymentUserViewModel.class);
        paymentUsers.clear();
        paymentUsers.add(new PaymentUserList(7, "Ravi", "R7", "9000000007", "Retailer"));
        paymentUsers.deleteAll();
        paymentUsers.insert(new PaymentUserList(9, "Asha", "R9", "9000000009", "Retailer"));
        paymentUsers.insert(new PaymentUserList(8, "Bala", "R8", "9000000008", "Distributor"));
        List<PaymentUserList> users = new UserRepository.GetAllTask(paymentUsers.repository.dao).execute().get();
        // Bala comes before Asha although Asha was inserted first, so the order is the DAO's, not
        // the insertion order.
        assertEquals("Bala Asha", users.get(0).getName() + " " + users.get(1).getName());
    }

    @Test
    public void theTenTablesExist() {
        Application app = (Application) provider.get(ReportViewModel.class).getApplication();
        List<String> tables = new ArrayList<>();
        // Lists the app's tables straight from sqlite_master, leaving out the Android, SQLite and
        // Room bookkeeping tables, sorted by name.
        try (Cursor cursor = CloudDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence', 'room_master_table') ORDER BY name")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // Exactly these ten tables; any table added or removed changes this list.
        assertEquals("[circle_table, cloudappsetting_table, imagegallerylist_table, menulist_table, operator_table, "
                + "paymentrequestuserlist_table, paymentuserlist_table, product_table, region_table, user_table]", tables.toString());
    }

    /** A settings row (id 1) whose every value is its column number: texts prefixed, ints as is. */
    private static AppSettings settingsRow(String prefix) throws Exception {
        // Uses the first public constructor and assumes it is the one that takes every column.
        Constructor<?> constructor = AppSettings.class.getConstructors()[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Parameter 0 is the row id and gets 1; every other int gets its own index, and every
            // other parameter gets prefix plus index. With prefix "b", parameter 2 is "b2" and int
            // parameter 58 is 58.
            args[i] = types[i] == int.class ? (Object) (i == 0 ? 1 : i) : prefix + i;
        }
        return (AppSettings) constructor.newInstance(args);
    }
}

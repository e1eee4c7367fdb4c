/*
 * Exercises the user list, add-user form, payee picker and fund-transfer screens for a signed-in
 * distributor against a StandInServer. Each test checks both what the screen shows and what the
 * server's State holds afterwards. A test signs in fresh and the local database is reset after it,
 * so tests share nothing but the seed data. Screens are opened through ReportsTestSupport.open
 * with a tile title, or built directly with the extras they read, and asynchronous loads are
 * waited for with awaitLoaded or await. Every read of State happens inside
 * synchronized(server.state()), the same lock the helpers below take.
 */
package com.cloud.fastpe;

import static com.cloud.fastpe.ReportsTestSupport.await;
import static com.cloud.fastpe.ReportsTestSupport.awaitLoaded;
import static com.cloud.fastpe.ReportsTestSupport.column;
import static com.cloud.fastpe.ReportsTestSupport.dialogText;
import static com.cloud.fastpe.ReportsTestSupport.latestDialog;
import static com.cloud.fastpe.ReportsTestSupport.open;
import static com.cloud.fastpe.ReportsTestSupport.row;
import static com.cloud.fastpe.ReportsTestSupport.searchShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.State;
import standin.UsersArea;

/**
 * User management and fund transfer (issue 6), signed in as the seeded distributor D6001 of
 * stubs/seed-users.json (six downline users, R6005 inactive), each screen opened as its tile does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReportsTestSupport.DeviceFilter.class)
public class UserManagementTest {
    /**
     * The username signIn logs in with; the seeded downline all hangs under its user id D6001.
     */
    private static final String DISTRIBUTOR = "9876560001";
    /**
     * Set for each test by signIn, and used to read and change the server's State directly.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ReportsTestSupport.signIn(DISTRIBUTOR);
    }

    @After
    public void tearDown() throws Exception {
        // Clears the app's local database, so rows saved by one test, such as the picker's payment
        // users, do not reach the next.
        CloudDatabaseReset.reset();
    }

    @Test
    public void userListShowsTheServersUsersPagesAtTheEndAndFilters() {
        UserListActivity a = open(UserListActivity.class, "My Users");
        assertEquals("My Users", a.getTitle().toString());
        // The first page is requested when the screen opens and must hold exactly
        // UsersArea.PAGE_SIZE rows. The six seeded users therefore have to exceed one page for the
        // next drag to fetch more.
        awaitLoaded(a.progressBar);
        assertEquals(UsersArea.PAGE_SIZE, a.recyclerView.getAdapter().getItemCount());

        // dragging to the last row asks for the next page
        await(() -> {
            dragUp(a.recyclerView);
            return a.userItems.size() > UsersArea.PAGE_SIZE && a.progressBar.getVisibility() == View.GONE;
        });
        // The six downline users in server order; index 3 is R6005, the inactive one.
        assertEquals(Arrays.asList("R6002", "R6003", "S6004", "R6005", "R6006", "R6007"), column(a.recyclerView, R.id.textView_UserListLayout_UserIDV));
        assertEquals("Divya Pillai", ((TextView) row(a.recyclerView, 3).findViewById(R.id.textView_UserListLayout_NameV)).getText().toString());
        assertEquals("D6001", ((TextView) row(a.recyclerView, 3).findViewById(R.id.textView_UserListLayout_ParentIDV)).getText().toString());
        // Badge colours come from the server's settings row, so the expected values follow
        // whatever the seed settings hold.
        assertBadge(row(a.recyclerView, 3), "INACTIVE", colour("FailureTextColor"), colour("FailureBackgroundColor"));
        assertBadge(row(a.recyclerView, 0), "ACTIVE", colour("SuccessTextColor"), colour("SuccessBackgroundColor"));

        // The search matches on the name, leaving one row: the inactive user's.
        searchShown(a, a.recyclerView.getAdapter(), "pillai");
        await(() -> a.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("R6005"), column(a.recyclerView, R.id.textView_UserListLayout_UserIDV));
    }

    @Test
    public void addedUserIsCreatedUnderTheCallerAndListed() {
        AddUserActivity a = Robolectric.buildActivity(AddUserActivity.class, new Intent().putExtra("title", "Add User")).setup().get();
        // a distributor may add sub-distributors and retailers
        assertEquals(2, a.userTypeInput.getAdapter().getCount());
        assertEquals("SubDistributor Retailer", a.userTypeInput.getAdapter().getItem(0) + " " + a.userTypeInput.getAdapter().getItem(1));
        // A ten-digit mobile number as the username; the next test shows nine digits are refused.
        a.userNameInput.setText("9876561111");
        a.nameInput.setText("Gita Rao");
        a.emailInput.setText("gita@example.com");
        a.userTypeInput.setText("Retailer");
        a.submitButton.performClick();
        // Submitting shows the progress bar until the server replies, and awaitLoaded waits for
        // that.
        awaitLoaded(a.progressBar);

        AlertDialog dialog = latestDialog();
        assertEquals("SUCCESS", dialogText(dialog, R.id.textView_Response_Title));
        State.Account added;
        // The created account is read from the server under its lock, so the assertions below
        // check the stored record and not just the dialog.
        synchronized (server.state()) {
            added = server.state().findByUsername("9876561111");
        }
        // The new account's parent is the caller's user id, and the chosen type is stored as
        // given.
        assertEquals("D6001 Retailer Gita Rao gita@example.com", added.parentUserId + " " + added.userType + " " + added.name + " " + added.email);
        assertTrue(dialogText(dialog, R.id.textView_Response_Message).contains("User " + added.userId + " created"));
        dialog.findViewById(R.id.materialButton_Response_Ok).performClick();
        assertFalse(dialog.isShowing());
        // After OK on a success all four inputs are empty; joining them checks all four at once.
        assertEquals("", a.userNameInput.getText().toString() + a.nameInput.getText() + a.emailInput.getText() + a.userTypeInput.getText());

        UserListActivity list = open(UserListActivity.class, "My Users");
        awaitLoaded(list.progressBar);
        await(() -> {
            dragUp(list.recyclerView);
            // Seven rows means the six seeded users plus the one just added, across every page.
            return list.userItems.size() == 7 && list.progressBar.getVisibility() == View.GONE;
        });
        // Index 6, the last row, holds the new user, so the server lists it after the seeded ones.
        assertEquals(added.userId, column(list.recyclerView, R.id.textView_UserListLayout_UserIDV).get(6));
    }

    @Test
    public void addUserChecksTheFormBeforeSendingAndCancelClearsIt() {
        AddUserActivity a = Robolectric.buildActivity(AddUserActivity.class, new Intent().putExtra("title", "Add User")).setup().get();
        // Counted before submitting, so the comparison after idling proves no account was created.
        int accounts = accounts();
        // Nine digits, against the ten accepted in the test above, fails the username check; the
        // address with no dot in its domain fails the email check.
        a.userNameInput.setText("987656111");
        a.nameInput.setText("Gita Rao");
        a.emailInput.setText("gita@example");
        a.userTypeInput.setText("Retailer");
        a.submitButton.performClick();
        assertEquals("UserName Required", a.userNameInput.getError().toString());
        assertEquals("EMailID Not Valid", a.emailInput.getError().toString());
        // Both errors are set before any request, so the progress bar never shows.
        assertEquals(View.GONE, a.progressBar.getVisibility());
        // Runs pending work first, so a request sent despite the errors would already have reached
        // the server before the count is taken.
        ReportsTestSupport.idle();
        assertEquals(accounts, accounts());

        a.cancelButton.performClick();
        // Cancel empties every field and also clears the errors set above.
        assertEquals("", a.userNameInput.getText().toString() + a.nameInput.getText() + a.emailInput.getText() + a.userTypeInput.getText());
        assertEquals(null, a.userNameInput.getError());
    }

    @Test
    public void pickerListsTheLocalPaymentUsersAndReturnsTheChosenUserId() throws Exception {
        // The picker reads the local table, not the server, so that table is filled first.
        savePaymentUsers();
        // TOUSERLIST is the response extra PaymentActivity sends, as the payment test below
        // checks.
        ToUserListActivity a = Robolectric.buildActivity(ToUserListActivity.class, new Intent().putExtra("response", "TOUSERLIST")).setup().get();
        // All six downline users are listed, the inactive one included.
        assertEquals(6, a.recyclerView.getAdapter().getItemCount());
        searchShown(a, a.recyclerView.getAdapter(), "bina");
        await(() -> a.recyclerView.getAdapter().getItemCount() == 1);
        // Tapping the card returns the user id as the result and finishes the picker.
        row(a.recyclerView, 0).findViewById(R.id.cardview_ToUserListLayout_ID).performClick();

        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("R6003", shadow.getResultIntent().getStringExtra("result"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void paymentToAPickedUserMovesTheBalanceOnTheServerAndOnScreen() {
        PaymentActivity a = open(PaymentActivity.class, "Fund Transfer");
        awaitLoaded(a.progressBar);
        // No transfers have been made yet, so the history list is empty.
        assertEquals(0, a.paymentsRecyclerView.getAdapter().getItemCount());

        a.findViewById(R.id.imageView_Payment_UserSearch).performClick();
        // The search icon starts the picker for a result. The Intent is taken off the queue and
        // answered by hand, because Robolectric does not run the second screen.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ToUserListActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("TOUSERLIST", picker.intent.getStringExtra("response"));
        // Delivers R6002 as the picker would, which starts the payee lookup awaited next.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("result", "R6002"));
        awaitLoaded(a.progressBar);
        // The payee's user id, name, main balance 1000.00 and discount 2.50, as the server
        // returned them.
        assertEquals("R6002 Arjun Nair 1000.00 2.50", a.userIdInput.getText() + " " + a.nameView.getText() + " " + a.balanceView.getText() + " " + a.discountView.getText());

        a.amountInput.setText("100");
        a.paymentTypeInput.setText("CASH");
        a.remarksInput.setText("float");
        a.confirmCheckBox.setChecked(true);
        a.submitButton.performClick();
        awaitLoaded(a.progressBar);

        AlertDialog dialog = latestDialog();
        assertEquals("PAYMENT RESPONSE", dialogText(dialog, R.id.textView_Response_Title));
        // 102.50 = 100 + 100 × 2.50 / 100.
        assertTrue(dialogText(dialog, R.id.textView_Response_Message).startsWith("Transferred 102.50 to R6002"));
        // amount 100 at the retailer discount of 2.50 %: 102.50 moves
        assertEquals(new BigDecimal("19897.50"), account("D6001").balance);
        assertEquals(new BigDecimal("1102.50"), account("R6002").balance);
        MyCloudValues app = (MyCloudValues) RuntimeEnvironment.getApplication();
        // The app-wide balances print as a double's text, hence 19897.5 without the trailing zero;
        // the DMR balance is unchanged.
        assertEquals("19897.5 5000.0", app.balance + " " + app.dmrBalance);
        // Row 0 of the history shows amount, discount and total as doubles, with MAIN as the
        // wallet.
        List<String> rowTexts = Arrays.asList("R6002", "MAIN", "100.0", "2.5", "102.5", "SUCCESS", "float");
        assertEquals(rowTexts, Arrays.asList(rowText(a, R.id.textView_PaymentLayout_TUserIDV), rowText(a, R.id.textView_PaymentLayout_BalanceTypeV),
                rowText(a, R.id.textView_PaymentLayout_AmountV), rowText(a, R.id.textView_PaymentLayout_DPV), rowText(a, R.id.textView_PaymentLayout_TotalAmountV),
                rowText(a, R.id.textView_PaymentLayout_StatusV), rowText(a, R.id.textView_PaymentLayout_RemarksV)));

        // OK after a success clears the form
        dialog.findViewById(R.id.materialButton_Response_Ok).performClick();
        // The payee id, name, amount and remarks are emptied, and the confirmation box is
        // unticked.
        assertEquals("", a.userIdInput.getText().toString() + a.nameView.getText() + a.amountInput.getText() + a.remarksInput.getText());
        assertFalse(a.confirmCheckBox.isChecked());

        // a row is shared as text
        row(a.paymentsRecyclerView, 0).findViewById(R.id.imageView_PaymentLayout_Share).performClick();
        // The share goes through a chooser whose EXTRA_INTENT holds the actual text share.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Payment Details", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("TUserID:\nR6002\n"));
    }

    @Test
    public void paymentChecksTheFormUnknownPayeeFailsAndDmrMovesWithoutDiscount() {
        PaymentActivity a = open(PaymentActivity.class, "Fund Transfer");
        awaitLoaded(a.progressBar);
        // An empty form sets both required errors and sends no request.
        a.submitButton.performClick();
        assertEquals("UserID Required", a.userIdInput.getError().toString());
        assertEquals("Amount Required", a.amountInput.getError().toString());
        assertEquals(View.GONE, a.progressBar.getVisibility());

        // R1002 is not in this distributor's downline: FAILURE, the payee views are reset
        a.userIdInput.setText("R1002");
        // The IME search action looks up the typed payee, just as the picker's result does.
        a.userIdInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitLoaded(a.progressBar);
        AlertDialog failure = latestDialog();
        assertEquals("PAYMENT RESPONSE", dialogText(failure, R.id.textView_Response_Title));
        assertEquals("User R1002 not found in your downline", dialogText(failure, R.id.textView_Response_Message));
        // After a failed lookup the name and balance are blank and the discount reads 0.
        assertEquals("||0", a.nameView.getText() + "|" + a.balanceView.getText() + "|" + a.discountView.getText());
        failure.findViewById(R.id.materialButton_Response_Ok).performClick();
        // The typed id is kept so it can be corrected.
        assertEquals("R1002", a.userIdInput.getText().toString());

        // the DMR wallet: the payee's DMR balance, no discount
        a.userIdInput.setText("R6002");
        // Checking the DMR wallet repeats the lookup for the typed payee, now against its DMR
        // balance.
        a.dmrWalletButton.setChecked(true);
        awaitLoaded(a.progressBar);
        assertEquals("Arjun Nair 200.00 0", a.nameView.getText() + " " + a.balanceView.getText() + " " + a.discountView.getText());
        a.amountInput.setText("50");
        a.paymentTypeInput.setText("UPI");
        a.confirmCheckBox.setChecked(true);
        a.submitButton.performClick();
        awaitLoaded(a.progressBar);
        assertEquals("PAYMENT RESPONSE", dialogText(latestDialog(), R.id.textView_Response_Title));
        // Exactly 50 moves with no discount: 5000.00 − 50 = 4950.00 and 200.00 + 50 = 250.00,
        // while the main balance stays at 20000.00.
        assertEquals(new BigDecimal("4950.00"), account("D6001").dmrBalance);
        assertEquals(new BigDecimal("250.00"), account("R6002").dmrBalance);
        assertEquals(new BigDecimal("20000.00"), account("D6001").balance);
        assertEquals("DMR", rowText(a, R.id.textView_PaymentLayout_BalanceTypeV));
    }

    // ------------------------------------------------------------------ helpers

    /** The distributor's downline in paymentuserlist_table, as the login stores its PaymentUserList. */
    private void savePaymentUsers() throws Exception {
        PaymentUserViewModel users = new PaymentUserViewModel(RuntimeEnvironment.getApplication());
        // Cleared first, so the table holds only this downline.
        users.deleteAll();
        synchronized (server.state()) {
            for (State.Account u : server.state().downline("D6001")) {
                // Ids are 1-based positions in the server's account list.
                users.insert(new PaymentUserList(server.state().accounts.indexOf(u) + 1, u.name, u.userId, u.username, u.userType));
            }
        }
        // Waits for a GetAllTask on the same dao to finish, so the stored rows are settled before
        // the picker opens.
        new UserRepository.GetAllTask(users.repository.dao).execute().get();
    }

    private int colour(String key) {
        synchronized (server.state()) {
            // Parses the colour string stored under key in the server's settings row, read under
            // the lock, the way Color.parseColor reads it.
            return Color.parseColor(server.state().settingsRow().get(key).getAsString());
        }
    }

    private State.Account account(String userId) {
        return ReportsTestSupport.account(server, userId);
    }

    private int accounts() {
        synchronized (server.state()) {
            // The number of accounts on the server, read under its lock.
            return server.state().accounts.size();
        }
    }

    private static String rowText(PaymentActivity a, int id) {
        // Reads one text view of the history's first row.
        return ((TextView) row(a.paymentsRecyclerView, 0).findViewById(id)).getText().toString();
    }

    /**
     * The status text, its colour, its background fill and the card's stroke must all match, so
     * one badge check covers the row's whole colouring.
     */
    private static void assertBadge(View row, String text, int textColor, int background) {
        TextView status = row.findViewById(R.id.textView_UserListLayout_StatusV);
        assertEquals(text, status.getText().toString());
        assertEquals(textColor, status.getCurrentTextColor());
        assertEquals(background, ((ColorDrawable) status.getBackground()).getColor());
        assertEquals(background, ((MaterialCardView) row.findViewById(R.id.cardview_UserListLayout_ID)).getStrokeColor());
    }

    /** One finger drag from the lower to the upper part of the list (scrolls it down). */
    private static void dragUp(RecyclerView list) {
        // All events share downTime t. Eight MOVE steps 16 ms apart take the finger from 80 % to
        // 20 % of the height; on a 1000-pixel list that is from 800 to 200 in steps of 75 pixels.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, from = list.getHeight() * 0.8f, to = list.getHeight() * 0.2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 8, 0));
        }
        // UP comes 400 ms after DOWN, and idling then lets the scroll listener and any page load
        // it started run.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, to, 0));
        ReportsTestSupport.idle();
    }
}

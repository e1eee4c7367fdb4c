/*
 * Robolectric tests that drive the recharge report, complaint report, transaction ledger and day
 * report against a StandInServer answering over HTTP. Each test first calls signIn, which resets
 * the server and the local database and stores a saved login. It then seeds extra records with
 * ReportsArea, opens a screen with open, and waits for the progress bar to hide before reading
 * rows. Filters, paging, search, share and the dialogs are exercised on the real activity fields,
 * and results are checked against the server's State. tearDown clears the local database again so
 * no stored row carries into the next test.
 */
package com.cloud.fastpe;

import static com.cloud.fastpe.ReportsTestSupport.account;
import static com.cloud.fastpe.ReportsTestSupport.await;
import static com.cloud.fastpe.ReportsTestSupport.awaitLoaded;
import static com.cloud.fastpe.ReportsTestSupport.column;
import static com.cloud.fastpe.ReportsTestSupport.dialogText;
import static com.cloud.fastpe.ReportsTestSupport.latestDialog;
import static com.cloud.fastpe.ReportsTestSupport.open;
import static com.cloud.fastpe.ReportsTestSupport.row;
import static com.cloud.fastpe.ReportsTestSupport.search;
import static com.cloud.fastpe.ReportsTestSupport.searchShown;
import static com.cloud.fastpe.ReportsTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.ReportsArea;
import standin.StandInServer;
import standin.State;

/** Reports I: recharge report (filter, paging, search, share, details, complaint, user picker), ledger, day book, complaints. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReportsTestSupport.DeviceFilter.class)
public class ReportsTest {
    /**
     * Usernames of the seeded accounts: the distributor is the default login, and the retailer is
     * used where a non-retailer and a retailer must behave differently.
     */
    static final String DISTRIBUTOR = "9876500001", RETAILER = "9876500002";

    @After
    public void tearDown() throws Exception {
        // Clears the local database so no saved login or settings row reaches the next test;
        // signIn resets the server state on its own.
        CloudDatabaseReset.reset();
    }

    /**
     * Opens a date field's picker, sets the date and confirms it. month is 1-based here:
     * updateDate takes 0-based months, so pickDate(f, 2024, 3, 3) sets March 3 and the field then
     * reads "2024/3/3".
     */
    private static void pickDate(EditText field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming posts the field update to the main looper; idling makes the chosen text
        // readable right away.
        ReportsTestSupport.idle();
    }

    private static List<String> mobiles(RechargeReportActivity a) {
        // Mobile numbers of every bound row, top to bottom, so whole lists can be compared in
        // order.
        return column(a.recyclerView, R.id.textView_RechargeReportLayout_MobileNumberV);
    }

    @Test
    public void rechargeReportListsNewestFirstThenFiltersByNumberAndByPickedDates() throws Exception {
        StandInServer s = signIn(DISTRIBUTOR);
        State.Account d = account(s, "D3001");
        ReportsArea.recordRecharge(s, d, "Airtel", "Gujarat", "Prepaid", "9811111111", new BigDecimal("50"), false, "SUCCESS");
        ReportsArea.recordRecharge(s, d, "Jio", "Gujarat", "Prepaid", "9822222222", new BigDecimal("60"), false, "SUCCESS");
        RechargeReportActivity a = open(RechargeReportActivity.class, "Recharge Report");
        awaitLoaded(a.progressBar);
        // Newest first: the two numbers recorded above lead, then the four seeded rows of this
        // account.
        assertEquals(Arrays.asList("9822222222", "9811111111", "9812345605", "9812345603", "9812345602", "9812345601"), mobiles(a));

        shadowOf(a).clickMenuItem(R.id.filter);
        // The filter dialog's number field is read on Submit, so setting its text before the click
        // is enough.
        a.mobileNumberInput.setText("9811111111");
        a.filterDialog.findViewById(R.id.materialButton_RechargeReportFilter_Submit).performClick();
        awaitLoaded(a.progressBar);
        assertEquals(Collections.singletonList("9811111111"), mobiles(a));

        // Clear empties the inputs; dates chosen in the pickers reach the request
        a.filterDialog.show();
        // Clear also closes the dialog, so it is shown again before the dates are picked.
        a.filterDialog.findViewById(R.id.materialButton_RechargeReportFilter_Clear).performClick();
        a.filterDialog.show();
        pickDate(a.fromDateInput, 2024, 3, 3);
        pickDate(a.toDateInput, 2024, 3, 3);
        assertEquals("2024/3/3", a.fromDateInput.getText().toString());
        a.filterDialog.findViewById(R.id.materialButton_RechargeReportFilter_Submit).performClick();
        awaitLoaded(a.progressBar);
        // Only the seeded recharge dated March 3 falls inside the picked range, which shows the
        // picker dates reach the request.
        assertEquals(Collections.singletonList("9812345603"), mobiles(a));
    }

    @Test
    public void rechargeReportPagesByLastRecordIdUntilAnEmptyPage() throws Exception {
        StandInServer s = signIn(DISTRIBUTOR);
        State.Account d = account(s, "D3001");
        // Eight recharges plus the four seeded rows give twelve, which is more than one page.
        for (int i = 0; i < 8; i++) {
            ReportsArea.recordRecharge(s, d, "Airtel", "Gujarat", "Prepaid", "98000000" + (10 + i), new BigDecimal("10"), false, "SUCCESS");
        }
        RechargeReportActivity a = open(RechargeReportActivity.class, "Recharge Report");
        awaitLoaded(a.progressBar);
        // The first request returns exactly one page.
        assertEquals(ReportsArea.PAGE_SIZE, a.reportItems.size());
        for (int page = 0; page < 2; page++) {
            // The scroll listener looks at bound rows, so the list is laid out before each
            // simulated drag and scroll.
            ReportsTestSupport.laidOut(a.recyclerView);
            a.pagingListener.onScrollStateChanged(a.recyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
            a.pagingListener.onScrolled(a.recyclerView, 0, 10);
            awaitLoaded(a.progressBar);
        }
        // All twelve rows are loaded and the oldest seeded one ends the list. allLoaded being set
        // shows paging stopped on the empty reply.
        assertEquals(12, a.reportItems.size());
        assertEquals("9812345601", a.reportItems.get(11).getMobileNumber());
        assertTrue(a.allLoaded);
    }

    @Test
    public void searchThenShareAndDetailsActOnTheShownRow() throws Exception {
        signIn(DISTRIBUTOR);
        RechargeReportActivity a = open(RechargeReportActivity.class, "Recharge Report");
        awaitLoaded(a.progressBar);
        // searchShown also checks that the rows stay unchanged until the main thread publishes the
        // filter result.
        searchShown(a, a.reportAdapter, "jio");
        await(() -> a.reportAdapter.getItemCount() == 1);

        row(a.recyclerView, 0).findViewById(R.id.imageView_RechargeReportLayout_Share).performClick();
        // Share starts a chooser, and the actual send intent is inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Recharge Details", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Mobile Number:\n9812345602\n"));
        // The share text lists label and value pairs on separate lines, and the balance type comes
        // last.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Balance Type:\nMAIN\n"));

        row(a.recyclerView, 0).findViewById(R.id.imageView_RechargeReportLayout_Details).performClick();
        ListView details = latestDialog().findViewById(R.id.listView_RechargeDetails);
        // The details dialog lists 35 title and value pairs for the row. The first value is the
        // recharge id, and the Status value is looked up by its title.
        assertEquals(35, details.getAdapter().getCount());
        RechargeDetailsAdapter adapter = (RechargeDetailsAdapter) details.getAdapter();
        assertEquals("90002", adapter.values.get(0));
        assertEquals("FAILURE", adapter.values.get(adapter.titles.indexOf("Status")));
        // Opening details marks the tapped row as the adapter's selected one.
        assertEquals(0, a.reportAdapter.selectedPosition);
    }

    @Test
    public void complaintFromARowIsCheckedStoredAndListedInTheComplaintReport() throws Exception {
        StandInServer s = signIn(DISTRIBUTOR);
        RechargeReportActivity a = open(RechargeReportActivity.class, "Recharge Report");
        awaitLoaded(a.progressBar);
        row(a.recyclerView, 0).findViewById(R.id.imageView_RechargeReportLayout_Complaint).performClick();
        AlertDialog complaint = latestDialog();
        EditText rechargeId = complaint.findViewById(R.id.textInputEditText_Compliant_RechargeID);
        EditText message = complaint.findViewById(R.id.textInputEditText_Compliant_Message);
        // The complaint dialog starts with the row's recharge id, so only the message is missing
        // on the first submit.
        assertEquals("90006", rechargeId.getText().toString());
        complaint.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        assertEquals("Compliant Message Required", message.getError().toString());
        // With the id cleared and a message given, the id check fires next. Neither failed submit
        // reaches the server.
        rechargeId.setText("");
        message.setText("Recharge pending for an hour");
        complaint.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        assertEquals("RechargeID Required", rechargeId.getError().toString());
        // The state is read while holding its lock, as other code does. The single complaint is
        // the seeded one, so the failed submits added nothing.
        synchronized (s.state()) {
            assertEquals(1, s.state().complaints.size());
        }

        rechargeId.setText("90006");
        complaint.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        // The valid submit goes to the server. The response dialog replaces the complaint dialog,
        // which is dismissed.
        await(() -> latestDialog() != complaint);
        assertEquals("COMPLIANT RESPONSE", dialogText(latestDialog(), R.id.textView_Response_Title));
        assertTrue(!complaint.isShowing());

        // a second complaint on the same recharge is refused by the server: its Status shows as an error
        row(a.recyclerView, 0).findViewById(R.id.imageView_RechargeReportLayout_Complaint).performClick();
        AlertDialog again = latestDialog();
        ((EditText) again.findViewById(R.id.textInputEditText_Compliant_Message)).setText("Still pending");
        again.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        await(() -> latestDialog() != again);
        assertEquals("FAILURE", dialogText(latestDialog(), R.id.textView_Response_Title));
        assertEquals("A complaint on recharge 90006 is already open", dialogText(latestDialog(), R.id.textView_Response_Message));

        // The complaint report lists the new complaint first (PENDING), then the seeded one
        // (RESOLVED).
        CompliantReportActivity c = open(CompliantReportActivity.class, "Complaint Report");
        awaitLoaded(c.progressBar);
        assertEquals(Arrays.asList("90006", "90004"), column(c.recyclerView, R.id.textView_CompliantReportLayout_RechargeIDV));
        assertEquals(Arrays.asList("PENDING", "RESOLVED"), column(c.recyclerView, R.id.textView_CompliantReportLayout_StatusV));
        // The search text appears only in the seeded complaint, so one row remains, and its share
        // text carries its recharge id.
        search(c, "debited");
        await(() -> c.reportAdapter.getItemCount() == 1);
        row(c.recyclerView, 0).findViewById(R.id.imageView_CompliantReportLayout_Share).performClick();
        Intent share = shadowOf(c).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("90004"));
    }

    @Test
    public void userPickerFillsTheUserFieldForANonRetailerOnly() throws Exception {
        signIn(DISTRIBUTOR);
        // the downline users the login stores for the picker
        new ViewModelProvider(Robolectric.buildActivity(ComponentActivity.class).setup().get()).get(PaymentUserViewModel.class)
                .insert(new PaymentUserList(1, "Asha Mehta", "R3002", RETAILER, "Retailer"));
        // The inserted user row is in place before the screen opens, so the picker list can show
        // it.
        RechargeReportActivity a = open(RechargeReportActivity.class, "Recharge Report");
        awaitLoaded(a.progressBar);
        shadowOf(a).clickMenuItem(R.id.filter);
        a.filterDialog.findViewById(R.id.imageView_RechargeReportFilter_UserSearch).performClick();
        // The user-search icon starts ToUserListActivity for a result, not a plain start.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ToUserListActivity.class.getName(), picker.intent.getComponent().getClassName());
        ToUserListActivity users = Robolectric.buildActivity(ToUserListActivity.class, picker.intent).setup().get();
        row(users.findViewById(R.id.recyclerView_ToUserList), 0).findViewById(R.id.cardview_ToUserListLayout_ID).performClick();
        // Tapping the user card sets the picker's result, which is passed back to the report by
        // hand because no real activity stack exists.
        shadowOf(a).receiveResult(picker.intent, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        assertEquals("R3002", a.userIdInput.getText().toString());
        a.filterDialog.findViewById(R.id.materialButton_RechargeReportFilter_Submit).performClick();
        awaitLoaded(a.progressBar);
        // Filtering by the picked user returns that retailer's one seeded recharge.
        assertEquals(Collections.singletonList("9812345604"), mobiles(a));

        signIn(RETAILER);
        RechargeReportActivity r = open(RechargeReportActivity.class, "Recharge Report");
        awaitLoaded(r.progressBar);
        shadowOf(r).clickMenuItem(R.id.filter);
        r.filterDialog.findViewById(R.id.imageView_RechargeReportFilter_UserSearch).performClick();
        // For a retailer login the user-search icon starts nothing.
        assertNull(shadowOf(r).getNextStartedActivityForResult());
    }

    @Test
    public void ledgerRowsAddUpAndCloseAtTheWalletBalances() throws Exception {
        StandInServer s = signIn(DISTRIBUTOR);
        State.Account d = account(s, "D3001");
        ReportsArea.recordRecharge(s, d, "Vi", "Gujarat", "Prepaid", "9833333333", new BigDecimal("100"), true, "SUCCESS");
        TransactionReportActivity a = open(TransactionReportActivity.class, "Transaction Report");
        awaitLoaded(a.progressBar);
        // Six ledger rows: the seeded entries plus the recharge recorded above.
        assertEquals(6, a.transactionList.size());
        BigDecimal[] newest = new BigDecimal[2];
        for (TransactionReportItem t : a.transactionList) {
            // Each row must satisfy opening + credit - debit = closing. The values are compared as
            // BigDecimal with compareTo so trailing zeros do not matter.
            assertEquals(0, BigDecimal.valueOf(t.getOBalance()).add(BigDecimal.valueOf(t.getCredit())).subtract(BigDecimal.valueOf(t.getDebit()))
                    .compareTo(BigDecimal.valueOf(t.getCBalance())));
            // Index 0 holds main wallet rows and index 1 holds DMR rows. The list is newest first,
            // so the first row seen per wallet is its latest one.
            int w = t.isDMR() ? 1 : 0;
            if (newest[w] == null) newest[w] = BigDecimal.valueOf(t.getCBalance());
        }
        // The latest closing of each wallet must equal the account's balance on the server.
        assertEquals(0, newest[0].compareTo(d.balance));
        assertEquals(0, newest[1].compareTo(d.dmrBalance));
        // The newest row describes the recharge just recorded, with the amount shown to two
        // decimals.
        assertEquals("Recharge 9833333333 Vi 100.00", column(a.recyclerView, R.id.textView_TransactionReportLayout_DetailsV).get(0));

        shadowOf(a).clickMenuItem(R.id.filter);
        // The fourth filter field takes the balance type, and after Submit only DMR rows remain.
        a.fourthFilterInput.setText("DMR");
        a.filterDialog.findViewById(R.id.materialButton_TransactionReportFilter_Submit).performClick();
        awaitLoaded(a.progressBar);
        assertEquals(Arrays.asList("DMR", "DMR", "DMR"), column(a.recyclerView, R.id.textView_TransactionReportLayout_BalanceTypeV));

        row(a.recyclerView, 0).findViewById(R.id.imageView_TransactionReportLayout_Share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Transaction Details", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Balance Type:\nDMR\n"));
        // A search text that matches nothing empties the shown list once the filter result is
        // published.
        searchShown(a, a.transactionAdapter, "no such row");
        await(() -> a.transactionAdapter.getItemCount() == 0);
    }

    @Test
    public void dayBookChainsItsDaysAndSearchesOnTheDate() throws Exception {
        signIn(DISTRIBUTOR);
        DayReportActivity a = open(DayReportActivity.class, "Day Report");
        awaitLoaded(a.progressBar);
        // Days come newest first, and only days that have entries appear.
        assertEquals(Arrays.asList("2024-03-05", "2024-03-03", "2024-03-02", "2024-03-01"), column(a.recyclerView, R.id.textView_DayReportLayout_DateV));
        for (int i = 0; i < a.reportItems.size(); i++) {
            DayReportItem day = a.reportItems.get(i);
            // A day's main closing balance is its opening balance plus payment credits, minus
            // debits and recharges, plus discount, minus SMS cost.
            double closing = day.getMainOpeningBalance() + day.getMainTotalPaymentCredit() - day.getMainTotalPaymentDebit()
                    - day.getMainTotalRecharge() + day.getMainTotalDiscount() - day.getMainTotalSMSCost();
            assertEquals(day.getMainClosingBalance(), closing, 0.001);
            // Each older day must close at the opening of the newer day above it. For example, the
            // 03-03 closing must equal the 03-05 opening.
            if (i > 0) assertEquals(day.getMainClosingBalance(), a.reportItems.get(i - 1).getMainOpeningBalance(), 0.001);
        }
        assertEquals(500.0, a.reportItems.get(2).getMainTotalPaymentDebit(), 0.001);
        // The search matches on the date text, so "03-02" leaves one day.
        searchShown(a, a.reportAdapter, "03-02");
        await(() -> a.reportAdapter.getItemCount() == 1);

        shadowOf(a).clickMenuItem(R.id.filter);
        a.filterEditText.setText("R3002");
        a.filterDialog.findViewById(R.id.materialButton_DayReportFilter_Submit).performClick();
        awaitLoaded(a.progressBar);
        // Filtering by a user id reloads the days for that user.
        assertEquals("R3002", a.reportItems.get(0).getUserID());
    }

    @Test
    public void aFailedStatusShowsTheServersDescription() throws Exception {
        StandInServer s = signIn(DISTRIBUTOR);
        synchronized (s.state()) {
            // The saved login still carries the old password, so the server refuses the report
            // request.
            account(s, "D3001").password = "changed";
        }
        RechargeReportActivity a = open(RechargeReportActivity.class, "Recharge Report");
        awaitLoaded(a.progressBar);
        // A failed status shows the server's description in the response dialog, and the list
        // stays empty.
        assertEquals("FAILURE", dialogText(latestDialog(), R.id.textView_Response_Title));
        assertEquals("Invalid login details", dialogText(latestDialog(), R.id.textView_Response_Message));
        assertEquals(0, a.reportItems.size());
    }
}

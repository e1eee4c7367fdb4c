package com.cloud.fastpe;

import static com.cloud.fastpe.ReportsTestSupport.account;
import static com.cloud.fastpe.ReportsTestSupport.await;
import static com.cloud.fastpe.ReportsTestSupport.awaitLoaded;
import static com.cloud.fastpe.ReportsTestSupport.column;
import static com.cloud.fastpe.ReportsTestSupport.open;
import static com.cloud.fastpe.ReportsTestSupport.row;
import static com.cloud.fastpe.ReportsTestSupport.search;
import static com.cloud.fastpe.ReportsTestSupport.searchShown;
import static com.cloud.fastpe.ReportsTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import standin.ReportsArea;
import standin.StandInServer;
import standin.State;

/** Reports II: payment, payment-request, sales-order and notification reports. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReportsTestSupport.DeviceFilter.class)
public class ReportsIITest {
    /**
     * The login most tests sign in with. The accounts they seed records for are then looked up by
     * user id through account().
     */
    static final String DISTRIBUTOR = "9876500001";

    @After
    public void tearDown() throws Exception {
        // Clears the app's local database, so the sign-in data and rows stored by one test are
        // gone before the next test.
        CloudDatabaseReset.reset();
    }

    private static void pickDate(EditText field, int year, int month, int day) {
        // Clicking the field opens its picker, and the latest dialog is taken to be that
        // DatePickerDialog.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so the calendar month given is reduced by one; month
        // 3 is passed as 2.
        picker.updateDate(year, month - 1, day);
        // Pressing OK lets the app's date listener write the field, and idle runs what that posts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ReportsTestSupport.idle();
    }

    private static void scrollToEnd(RecyclerView list, RecyclerView.OnScrollListener paging) {
        // The list is laid out first so that its rows are bound before the listener is called.
        ReportsTestSupport.laidOut(list);
        // The listener's callbacks are called directly instead of scrolling the list: a drag
        // start, then a 10 px downward move.
        paging.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        paging.onScrolled(list, 0, 10);
    }

    private static String shared(Activity a) {
        // The share button starts a chooser whose EXTRA_INTENT holds the real share Intent.
        // Subject and text are joined with a bar so one string can be asserted. Reading it also
        // takes it off the queue of started activities.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return share.getStringExtra(Intent.EXTRA_SUBJECT) + "|" + share.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void aTransferARequestAndAnOrderMadeInTheAppAppearInTheirReports() throws Exception {
        // The first account makes the transfer and the order; the payment request later runs under
        // a second sign-in.
        StandInServer s = signIn("9876570001");
        PaymentActivity pay = open(PaymentActivity.class, "Fund Transfer");
        awaitLoaded(pay.progressBar);
        pay.findViewById(R.id.imageView_Payment_UserSearch).performClick();
        // The user search is started for a result. Answering it with RESULT_OK and a result extra
        // of W7003 is how the picked user reaches the form.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("result", "W7003"));
        // Receiving the picked user starts a load, which is waited out before the form is filled.
        awaitLoaded(pay.progressBar);
        pay.amountInput.setText("40");
        pay.paymentTypeInput.setText("CASH");
        pay.remarksInput.setText("float");
        pay.confirmCheckBox.setChecked(true);
        pay.submitButton.performClick();
        awaitLoaded(pay.progressBar);
        PaymentReportActivity payments = open(PaymentReportActivity.class, "Payment Report");
        awaitLoaded(payments.progressBar);
        // The report holds exactly one row, the transfer just made to W7003.
        assertEquals(Collections.singletonList("W7003"), column(payments.recyclerView, R.id.textView_PaymentReportLayout_TUserIDV));

        LocalDataViewModel products = new ViewModelProvider(Robolectric.buildActivity(ComponentActivity.class).setup().get()).get(LocalDataViewModel.class);
        for (JsonElement e : s.state().list("products")) {
            JsonObject p = e.getAsJsonObject();
            products.insert(new ProductItem(p.get("ID").getAsInt(), p.get("Name").getAsString(), p.get("Category").getAsString(), p.get("Price").getAsString(), p.get("ImageURL").getAsString()));
        }
        // Blocking on GetAllTask's get() holds the test until that task has run against the same
        // DAO.
        new LocalDataRepository.GetAllTask(products.repository.dao).execute().get();
        SalesOrderActivity order = open(SalesOrderActivity.class, "Sales Order");
        awaitLoaded(order.progressBar);
        order.categoryInput.setText("Voucher");
        // Typing alone selects nothing. The item-click listener is called by hand, with no parent
        // and position 0, so the form reacts as if the typed category had been picked.
        order.categoryInput.getOnItemClickListener().onItemClick(null, new View(order), 0, 0);
        order.productInput.setText("Recharge Voucher 199");
        order.productInput.getOnItemClickListener().onItemClick(null, new View(order), 0, 0);
        order.qtyInput.setText("2");
        order.mobileNumberInput.setText("9822012345");
        order.nameInput.setText("Asha Patel");
        order.addressInput.setText("5 Temple Street");
        order.pinCodeInput.setText("380005");
        order.submitButton.performClick();
        // Submit opens a confirmation dialog, and the order is sent only from that dialog's own
        // Submit.
        ReportsTestSupport.latestDialog().findViewById(R.id.materialButton_ConfirmSalesOrder_Submit).performClick();
        awaitLoaded(order.progressBar);
        SalesOrderReportActivity orders = open(SalesOrderReportActivity.class, "Sales Order Report");
        awaitLoaded(orders.progressBar);
        assertEquals(Collections.singletonList("Recharge Voucher 199"), column(orders.recyclerView, R.id.textView_SalesOrderReportRow_ProductV));

        // Second sign-in. The recipient of the request is put in the local store as a
        // PaymentRequestUser pointing at the first account's login.
        signIn("9876570002");
        new ViewModelProvider(Robolectric.buildActivity(ComponentActivity.class).setup().get()).get(PaymentRequestUserViewModel.class)
                .processItem(new PaymentRequestUser(1, "Kiran Desai", "W7001", "9876570001", "Distributor"));
        PaymentRequestActivity request = open(PaymentRequestActivity.class, "Payment Request");
        // Waits until both banks are loaded, the list of earlier requests has an adapter, and the
        // spinner is gone.
        await(() -> request.bankList.size() == 2 && request.requestListView.getAdapter() != null && request.progressBar.getVisibility() == View.GONE);
        request.bankInput.setText("HDFC Bank - 50100012345");
        request.modeInput.setText("NEFT");
        // The date is typed in the unpadded slash form the pickers write.
        request.dateInput.setText("2024/5/6");
        request.amountInput.setText("1000");
        request.referenceInput.setText("UTR98765");
        request.remarksInput.setText("deposit");
        request.submitButton.performClick();
        // Success shows up as the form's own request list growing to one row.
        await(() -> request.requestListView.getAdapter() != null && request.requestListView.getAdapter().getItemCount() == 1);
        PaymentRequestReportActivity requests = open(PaymentRequestReportActivity.class, "Payment Request Report");
        awaitLoaded(requests.progressBar);
        assertEquals(Collections.singletonList("UTR98765"), column(requests.recyclerView, R.id.textView_PaymentRequestReportLayout_ReferenceNumberV));
    }

    @Test
    public void paymentReportPagesToTheEndAndAFilteredReloadPagesAgain() throws Exception {
        StandInServer s = signIn(DISTRIBUTOR);
        State.Account d = account(s, "D3001"), r = account(s, "R3003");
        // Eleven payments from D3001 to R3003. With the seeded payment to R3002, which the date
        // filter finds later, the report holds 12 rows.
        for (int i = 0; i < 11; i++) ReportsArea.recordPayment(s, d, r, new BigDecimal("25"), false, "UPI", "float " + i);
        PaymentReportActivity a = open(PaymentReportActivity.class, "Payment Report");
        awaitLoaded(a.progressBar);
        // Two scrolls to the end load every page, after which isLastPage is set.
        for (int i = 0; i < 2; i++) {
            scrollToEnd(a.recyclerView, a.pagingListener);
            awaitLoaded(a.progressBar);
        }
        assertEquals(12, a.reportItems.size());
        assertTrue(a.isLastPage);

        shadowOf(a).clickMenuItem(R.id.filter);
        // Filtering by UPI keeps the 11 new payments. The reload restarts paging, so isLastPage is
        // false again and one more scroll is needed to reach all 11.
        a.paymentModeInput.setText("UPI");
        a.filterDialog.findViewById(R.id.materialButton_PaymentReportFilter_Submit).performClick();
        awaitLoaded(a.progressBar);
        assertFalse(a.isLastPage);
        scrollToEnd(a.recyclerView, a.pagingListener);
        awaitLoaded(a.progressBar);
        assertEquals(11, a.reportItems.size());

        // a date range keeps only the rows inside it
        a.filterDialog.show();
        // Clear drops the UPI mode, so only the date range picked next decides the rows.
        a.filterDialog.findViewById(R.id.materialButton_PaymentReportFilter_Clear).performClick();
        a.filterDialog.show();
        pickDate(a.fromDateInput, 2024, 3, 2);
        pickDate(a.toDateInput, 2024, 3, 2);
        a.filterDialog.findViewById(R.id.materialButton_PaymentReportFilter_Submit).performClick();
        awaitLoaded(a.progressBar);
        // A one-day range keeps only the seeded payment to R3002; the 11 new payments fall outside
        // it.
        assertEquals(Collections.singletonList("R3002"), column(a.recyclerView, R.id.textView_PaymentReportLayout_TUserIDV));
        row(a.recyclerView, 0).findViewById(R.id.imageView_PaymentReportLayout_Share).performClick();
        String text = shared(a);
        // The shared string is subject, bar, body, and the body must carry the row's status and
        // payment mode.
        assertTrue(text, text.startsWith("Payment Details|") && text.contains("SUCCESS") && text.contains("CASH"));
    }

    @Test
    public void paymentRequestReportListsRequestsSearchesAndFiltersByPickedUser() throws Exception {
        StandInServer s = signIn(DISTRIBUTOR);
        State.Account d = account(s, "D3001");
        // Two requests to D3001 from different downline users, differing in mode and reference.
        ReportsArea.recordPaymentRequest(s, account(s, "R3002"), d, new BigDecimal("700"), false, "SBI 1234", "NEFT", "HDFC 9876", "NEFT0001", "top up");
        ReportsArea.recordPaymentRequest(s, account(s, "R3003"), d, new BigDecimal("300"), false, "SBI 5555", "IMPS", "HDFC 9876", "IMPS0002", "");
        PaymentRequestReportActivity a = open(PaymentRequestReportActivity.class, "Payment Request Report");
        awaitLoaded(a.progressBar);
        // The later-recorded request is listed first.
        assertEquals(Arrays.asList("IMPS0002", "NEFT0001"), column(a.recyclerView, R.id.textView_PaymentRequestReportLayout_ReferenceNumberV));
        // The lower-case query still finds NEFT0001, so the search ignores case here.
        searchShown(a, a.reportAdapter, "neft");
        await(() -> a.reportAdapter.getItemCount() == 1);
        row(a.recyclerView, 0).findViewById(R.id.imageView_PaymentRequestReportLayout_Share).performClick();
        assertTrue(shared(a).contains("NEFT0001"));

        search(a, "");
        shadowOf(a).clickMenuItem(R.id.filter);
        a.filterDialog.findViewById(R.id.imageView_PaymentRequestReportFilter_UserSearch).performClick();
        // The user picker's result puts R3003 into the filter's user field.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("result", "R3003"));
        a.filterDialog.findViewById(R.id.materialButton_PaymentRequestReportFilter_Submit).performClick();
        awaitLoaded(a.progressBar);
        assertEquals(Collections.singletonList("R3003"), column(a.recyclerView, R.id.textView_PaymentRequestReportLayout_FUserIDV));

        // Clear empties the picked user too: the next Submit lists every downline user's requests
        shadowOf(a).clickMenuItem(R.id.filter);
        a.filterDialog.findViewById(R.id.materialButton_PaymentRequestReportFilter_Clear).performClick();
        shadowOf(a).clickMenuItem(R.id.filter);
        assertEquals("", a.userIdInput.getText().toString());
        a.filterDialog.findViewById(R.id.materialButton_PaymentRequestReportFilter_Submit).performClick();
        awaitLoaded(a.progressBar);
        // Requests from both users return, the later one first.
        assertEquals(Arrays.asList("R3003", "R3002"), column(a.recyclerView, R.id.textView_PaymentRequestReportLayout_FUserIDV));
    }

    @Test
    public void salesOrderReportListsOrdersWithStatusAndSharesTheShownRow() throws Exception {
        StandInServer s = signIn(DISTRIBUTOR);
        State.Account d = account(s, "D3001");
        // Two orders by D3001. The report lists the later one first, and both start PENDING.
        ReportsArea.recordSalesOrder(s, d, "Sim Card", "SIM", StandInServer.IMAGE_URL + "icon.png", new BigDecimal("50"), 2, "9811111111", "Mona", "3 Lake Road", "380002");
        ReportsArea.recordSalesOrder(s, d, "Pouch", "ACCESSORY", StandInServer.IMAGE_URL + "icon.png", new BigDecimal("5"), 10, "9822222222", "Nilesh", "9 Hill Road", "380003");
        SalesOrderReportActivity a = open(SalesOrderReportActivity.class, "Sales Order Report");
        awaitLoaded(a.progressBar);
        assertEquals(Arrays.asList("Pouch", "Sim Card"), column(a.recyclerView, R.id.textView_SalesOrderReportRow_ProductV));
        assertEquals(Arrays.asList("PENDING", "PENDING"), column(a.recyclerView, R.id.textView_SalesOrderReportRow_StatusV));
        search(a, "sim");
        await(() -> a.orderAdapter.getItemCount() == 1);
        row(a.recyclerView, 0).findViewById(R.id.imageView_SalesOrderReportRow_Share).performClick();
        String text = shared(a);
        assertTrue(text, text.startsWith("Sales Order Details|") && text.contains("Sim Card") && text.contains("Mona"));

        shadowOf(a).clickMenuItem(R.id.filter);
        // The range picked here holds none of the seeded orders. The reload is therefore empty,
        // and endReached marks that no more pages follow.
        pickDate(a.fromDateInput, 2024, 1, 1);
        pickDate(a.toDateInput, 2024, 12, 31);
        a.filterDialog.findViewById(R.id.materialButton_SalesOrderReportFilter_Submit).performClick();
        awaitLoaded(a.progressBar);
        assertEquals(0, a.orderList.size());
        assertTrue(a.endReached);
    }

    @Test
    public void notificationReportShowsIssuedMessagesAndFiltersByBothDates() throws Exception {
        StandInServer s = signIn(DISTRIBUTOR);
        ReportsArea.recordRecharge(s, account(s, "D3001"), "Jio", "Gujarat", "Prepaid", "9844444444", new BigDecimal("20"), false, "SUCCESS");
        NotificationReportActivity a = open(NotificationReportActivity.class, "Notifications");
        awaitLoaded(a.progressBar);
        // The recharge adds one notification to those already seeded, six in all, and its message
        // is the first row.
        assertEquals(6, a.results.size());
        assertEquals("Recharge of 20.00 to 9844444444 (Jio) SUCCESS", column(a.recyclerView, R.id.textView_NotificationReportLayout_MessageV).get(0));
        searchShown(a, a.notificationAdapter, "transferred");
        await(() -> a.notificationAdapter.getItemCount() == 1);
        search(a, "");

        shadowOf(a).clickMenuItem(R.id.filter);
        pickDate(a.fromDateInput, 2024, 3, 1);
        pickDate(a.toDateInput, 2024, 3, 2);
        // The pickers write year/month/day with no zero padding.
        assertEquals("2024/3/1 2024/3/2", a.fromDateInput.getText() + " " + a.toDateInput.getText());
        a.filterDialog.findViewById(R.id.materialButton_NotificationReportFilter_Submit).performClick();
        awaitLoaded(a.progressBar);
        // The two-day range keeps three entries, newest first, shown with the server's date-time
        // text.
        assertEquals(Arrays.asList("2024-03-02 09:00:00", "2024-03-01 11:40:00", "2024-03-01 10:15:00"),
                column(a.recyclerView, R.id.textView_NotificationReportLayout_DateV));

        a.filterDialog.show();
        // Reset empties both date fields and dismisses the dialog.
        a.filterDialog.findViewById(R.id.materialButton_NotificationReportFilter_Reset).performClick();
        assertEquals("", a.fromDateInput.getText().toString() + a.toDateInput.getText());
        assertFalse(a.filterDialog.isShowing());
    }
}

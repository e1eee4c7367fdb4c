/*
 * Exercises the retailer's wallet screens: top-up through a QR code or a UPI app with status
 * polling, payment requests to the upline, EMS pay to a mobile number, and sales orders from the
 * product catalogue. Each test signs in afresh against a StandInServer and drives the screen
 * through its views. It then checks both the screen and the server's State, reading State under
 * its lock. Timed behaviour is driven by idling Robolectric's main looper for set durations, and
 * WalletArea marks an order paid or failed the way the gateway would. The local database is reset
 * after every test.
 */
package com.cloud.fastpe;

import static com.cloud.fastpe.ReportsTestSupport.await;
import static com.cloud.fastpe.ReportsTestSupport.awaitLoaded;
import static com.cloud.fastpe.ReportsTestSupport.column;
import static com.cloud.fastpe.ReportsTestSupport.dialogText;
import static com.cloud.fastpe.ReportsTestSupport.latestDialog;
import static com.cloud.fastpe.ReportsTestSupport.open;
import static com.cloud.fastpe.ReportsTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.Predicate;

import standin.StandInServer;
import standin.State;
import standin.WalletArea;

/**
 * Wallet top-up, payment requests, EMS pay and sales orders (issue 10), signed in as the retailer
 * W7002 of stubs/seed-wallet.json (upline W7001), each screen opened as its dashboard tile opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The username the retailer W7002 signs in with.
     */
    private static final String RETAILER = "9876570002";
    /**
     * Set for each test by signIn; its State is read and changed directly, always inside
     * synchronized(server.state()).
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ReportsTestSupport.signIn(RETAILER);
    }

    @After
    public void tearDown() throws Exception {
        CloudDatabaseReset.reset();
    }

    // ------------------------------------------------------------------ add balance

    @Test
    public void topUpWaitsUnpaidUntilTheGatewayConfirmsThenCreditsTheWallet() {
        // Opened as its tile opens it; the balances and the request history load from the server.
        AddBalanceRequestActivity a = open(AddBalanceRequestActivity.class, "Add Balance");
        // The balance line shows the server's 1500.00 behind the rupee sign. Waiting on it and on
        // the adapter makes sure both loads have finished.
        await(() -> text(a.balanceView).equals("₹ 1500.00") && a.paymentRequestRecyclerView.getAdapter() != null);
        assertEquals("₹ 300.00", text(a.dmrBalanceView));
        // The limits come from the settings and are shown as doubles.
        assertEquals("Min ₹ 100.0, Max ₹ 25000.0", text(a.amountLimitTextView));

        a.amountEditText.setText("500");
        a.submitButton.performClick();
        // The QR dialog opens once the server has created the order. Its QR image view tells it
        // apart from other dialogs.
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.imageView_ConfirmQRCode_QRCode) != null);
        AlertDialog qr = latestDialog();
        assertEquals("Amount ₹500.00", dialogText(qr, R.id.textView_ConfirmQRCode_Message));
        View cancel = qr.findViewById(R.id.materialButton_ConfirmQRCode_Cancel);
        // Cancel starts disabled; the next test shows it being enabled after 30 seconds.
        assertFalse(cancel.isEnabled());
        // The order just made for W7002, read from the server. checks() later reads its Checks
        // counter, so the test relies on this object showing the polls that follow.
        JsonObject order = WalletArea.lastOrder(server, "W7002");
        assertEquals("PENDING", order.get("Status").getAsString());

        // the first poll (tick 1) finds the order unpaid: nothing changes
        await(() -> checks(order) == 1 && a.progressBar.getVisibility() == View.GONE);
        assertTrue(qr.isShowing());
        // Eight more seconds bring no second poll, so the balance is still 1500.00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(1, checks(order));
        assertEquals(new BigDecimal("1500.00"), account("W7002").balance);

        // the gateway confirms; the poll at tick 10 credits the main wallet and closes the QR dialog
        WalletArea.markPaid(server, order.get("OrderID").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> !qr.isShowing() && latestDialog() != qr);
        assertEquals("ADD BALANCE RESPONSE", dialogText(latestDialog(), R.id.textView_Response_Title));
        // 500 is credited: 1500.00 + 500 = 2000.00, on screen, in the app values and on the
        // server.
        assertEquals("₹ 2000.00", text(a.balanceView));
        assertEquals("2000.0", ((MyCloudValues) a.getApplication()).balance);
        assertEquals(new BigDecimal("2000.00"), account("W7002").balance);
        // The history reloads after the result, so the row's status has to be awaited.
        await(() -> "APPROVED".equals(text(row(a.paymentRequestRecyclerView, 0).findViewById(R.id.textView_WalletRow_Status))));

        // the timer is stopped: time passing polls no more and shows no time-out
        AlertDialog result = latestDialog();
        // Three minutes would pass the two-minute time-out, yet no new dialog appears and the
        // balance is not credited twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(result, latestDialog());
        assertEquals(new BigDecimal("2000.00"), account("W7002").balance);

        // OK resets the form; the row shares its details
        a.amountEditText.setText("700");
        result.findViewById(R.id.materialButton_Response_Ok).performClick();
        assertEquals("", text(a.amountEditText));
        // OK also returns the wallet choice to the second radio button, the one this top-up used.
        assertTrue(a.secondRadioButton.isChecked());
        row(a.paymentRequestRecyclerView, 0).findViewById(R.id.imageView_WalletRow_Share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Payment Request Details", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text lists each field as label, newline, value; PGUPI is the mode stored for
        // this gateway top-up.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Modes Of Payment:\nPGUPI"));
    }

    @Test
    public void topUpChecksTheLimitsEnablesCancelLateAndTimesOutUnpaid() {
        AddBalanceRequestActivity a = open(AddBalanceRequestActivity.class, "Add Balance");
        await(() -> text(a.amountLimitTextView).startsWith("Min"));
        // 50 is below the minimum of 100.0, so the error appears and no order reaches the server.
        a.amountEditText.setText("50");
        a.submitButton.performClick();
        assertEquals("Amount must be between ₹ 100.0 and ₹ 25000.0", a.amountEditText.getError().toString());
        assertNull(WalletArea.lastOrder(server, "W7002"));

        // The first radio button picks the DMR wallet, as the stored order's DMR flag confirms.
        a.firstRadioButton.setChecked(true);
        a.amountEditText.setText("150");
        a.submitButton.performClick();
        // Here the time text view is what identifies the QR dialog.
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.textView_ConfirmQRCode_Time) != null);
        AlertDialog qr = latestDialog();
        assertTrue(WalletArea.lastOrder(server, "W7002").get("DMR").getAsBoolean());
        // Cancel is enabled once closebuttonwaitseconds (30) have passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(qr.findViewById(R.id.materialButton_ConfirmQRCode_Cancel).isEnabled());
        // The countdown runs from two minutes. After 29 seconds, 120 − 29 = 91 seconds remain
        // (00:01:31), or 00:01:30 if the next tick has already run.
        assertTrue(dialogText(qr, R.id.textView_ConfirmQRCode_Time).matches("00:01:3[01]"));
        // Two more seconds make 31 in all, past the 30-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(qr.findViewById(R.id.materialButton_ConfirmQRCode_Cancel).isEnabled());

        // never paid: after two minutes the time-out message, the order still pending
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // 29 + 2 + 90 = 121 seconds is past the two-minute limit. The QR dialog is replaced by the
        // time-out message, and the order stays pending.
        await(() -> !qr.isShowing() && latestDialog() != qr && a.progressBar.getVisibility() == View.GONE);
        assertEquals("Transaction not done or the status still in progress only. So please check the status and try again later.",
                dialogText(latestDialog(), R.id.textView_Response_Message));
        assertEquals("PENDING", text(row(a.paymentRequestRecyclerView, 0).findViewById(R.id.textView_WalletRow_Status)));
        assertEquals("DMR", text(row(a.paymentRequestRecyclerView, 0).findViewById(R.id.textView_WalletRow_BalanceType)));
        // Nothing is credited, so the DMR wallet still holds 300.00.
        assertEquals(new BigDecimal("300.00"), account("W7002").dmrBalance);
    }

    @Test
    public void topUpThroughAUpiAppPollsWhenTheAppReturnsAndReportsAFailedPayment() {
        AddBalanceRequestActivity a = open(AddBalanceRequestActivity.class, "Add Balance");
        await(() -> text(a.amountLimitTextView).startsWith("Min"));
        // A chooser activity is registered so the ACTION_CHOOSER intent the screen starts resolves
        // in the shadow package manager.
        ComponentName chooser = new ComponentName("android", "Chooser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(chooser, filter);
        // With the UPI-app box checked, submit starts a chooser for a result instead of showing
        // the QR dialog.
        a.upiAppCheckBox.setChecked(true);
        a.amountEditText.setText("400");
        a.submitButton.performClick();
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        // The chooser wraps the UPI intent, whose URI carries the order id as tr and the amount
        // formatted to two decimals.
        Intent upi = started.getParcelableExtra(Intent.EXTRA_INTENT);
        String orderId = WalletArea.lastOrder(server, "W7002").get("OrderID").getAsString();
        assertEquals("upi://pay?pa=fastpe@upi&pn=FastPe&tr=" + orderId + "&am=400.00&cu=INR", upi.getDataString());

        // the UPI app returns: a waiting dialog while the status is polled; the gateway reports a failure
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, null);
        AlertDialog waiting = latestDialog();
        assertTrue(waiting.isShowing());
        JsonObject order = WalletArea.lastOrder(server, "W7002");
        await(() -> checks(order) == 1 && a.progressBar.getVisibility() == View.GONE);
        // Marked failed after the first poll, so the poll nine seconds later reports it.
        WalletArea.markFailed(server, orderId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        await(() -> !waiting.isShowing() && latestDialog() != waiting);
        assertEquals("Payment of 400.00 failed", dialogText(latestDialog(), R.id.textView_Response_Message));
        // A failed payment credits nothing.
        assertEquals(new BigDecimal("1500.00"), account("W7002").balance);
        // The order row reads REJECTED once the history reloads.
        await(() -> "REJECTED".equals(text(row(a.paymentRequestRecyclerView, 0).findViewById(R.id.textView_WalletRow_Status))));
        // OK after an error keeps the form
        latestDialog().findViewById(R.id.materialButton_Response_Ok).performClick();
        // Unlike after a success, the amount stays in place for a retry.
        assertEquals("400", text(a.amountEditText));
    }

    // ------------------------------------------------------------------ payment request

    @Test
    public void paymentRequestGoesToTheUplineAndIsListedPending() throws Exception {
        // The upline is stored as the login would store it, before the screen opens.
        PaymentRequestActivity a = openPaymentRequest();
        // Two banks, the history adapter and a finished load together mean all three loads are
        // done.
        await(() -> a.bankList.size() == 2 && a.requestListView.getAdapter() != null && a.progressBar.getVisibility() == View.GONE);
        // The recipient field shows the upline's name with its user id in brackets.
        assertEquals("Kiran Desai (W7001)", text(a.toUserInput));
        assertEquals("State Bank of India - 30012345678", a.bankDropdown.getAdapter().getItem(0));

        a.bankInput.setText("HDFC Bank - 50100012345");
        a.modeInput.setText("NEFT");
        a.dateInput.setText("2024/5/6");
        a.amountInput.setText("1000");
        a.referenceInput.setText("UTR98765");
        a.remarksInput.setText("deposit at branch");
        a.submitButton.performClick();
        // Waits for the response dialog and for the reloaded history holding the new request.
        await(() -> latestDialog() != null && a.progressBar.getVisibility() == View.GONE && a.requestListView.getAdapter().getItemCount() == 1);
        assertEquals("PAYREQ RESPONSE", dialogText(latestDialog(), R.id.textView_Response_Title));
        assertEquals("Payment request of 1000.00 sent to Kiran Desai", dialogText(latestDialog(), R.id.textView_Response_Message));
        assertEquals("PENDING", text(row(a.requestListView, 0).findViewById(R.id.textView_WalletRow_Status)));
        // Rows show the sender and recipient user ids joined by an arrow.
        assertEquals("W7002 → W7001", text(row(a.requestListView, 0).findViewById(R.id.textView_WalletRow_Users)));
        // The stored record keeps the chosen bank and mode as typed.
        JsonObject stored = transaction(r -> r.get("Kind").getAsString().equals("PAYMENTREQUEST"));
        assertEquals("HDFC Bank - 50100012345", stored.get("FBankDetails").getAsString());
        assertEquals("NEFT", stored.get("ModesOfPayment").getAsString());

        latestDialog().findViewById(R.id.materialButton_Response_Ok).performClick();
        // OK after a success empties amount, reference, bank and remarks.
        assertEquals("", text(a.amountInput) + text(a.referenceInput) + text(a.bankInput) + text(a.remarksInput));
        row(a.requestListView, 0).findViewById(R.id.imageView_WalletRow_Share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Reference Number:\nUTR98765"));
    }

    @Test
    public void paymentRequestNeedsBankAndReferenceAndRejectsAReusedReference() throws Exception {
        PaymentRequestActivity a = openPaymentRequest();
        await(() -> a.bankList.size() == 2 && a.progressBar.getVisibility() == View.GONE);
        a.modeInput.setText("CASH");
        a.amountInput.setText("500");
        a.remarksInput.setText("cash");
        // With no bank and no reference, the reference error is set on its field while the bank
        // error is shown as a toast.
        a.submitButton.performClick();
        assertEquals("Reference Number Required", a.referenceInput.getError().toString());
        assertEquals("Bank Required", ShadowToast.getTextOfLatestToast());
        // The submit button stays visible, which the test takes as no request having been sent.
        assertEquals(View.VISIBLE, a.submitButton.getVisibility());

        // An earlier request using reference REF1 is recorded on the server under its lock, so the
        // next submit is a reuse.
        synchronized (server.state()) {
            State.Account w = account("W7002");
            standin.ReportsArea.recordPaymentRequest(server, w, account("W7001"), new BigDecimal("10"), false, "x", "CASH", "", "REF1", "");
        }
        a.bankInput.setText("State Bank of India - 30012345678");
        a.referenceInput.setText("REF1");
        // The form is now valid, and the server refuses the request because of its reference.
        a.submitButton.performClick();
        await(() -> latestDialog() != null && a.progressBar.getVisibility() == View.GONE);
        assertEquals("Reference number already used", dialogText(latestDialog(), R.id.textView_Response_Message));
        latestDialog().findViewById(R.id.materialButton_Response_Ok).performClick();
        // The reference stays in place after the error.
        assertEquals("REF1", text(a.referenceInput));
    }

    // ------------------------------------------------------------------ EMS pay

    @Test
    public void emsPayMovesTheBalanceToTheMobileNumbersAccount() {
        EMSPayActivity a = open(EMSPayActivity.class, "EMS Pay");
        awaitLoaded(a.progressBar);
        // The mobile number of account W7003.
        a.mobileInput.setText("9876570003");
        a.amountInput.setText("250");
        a.submitButton.performClick();
        await(() -> latestDialog() != null && a.progressBar.getVisibility() == View.GONE);
        assertEquals("PAYMENT RESPONSE", dialogText(latestDialog(), R.id.textView_Response_Title));
        // 250 moves from W7002 (1500.00 − 250 = 1250.00) to W7003, which ends at 450.00 and so
        // held 200.00 before.
        assertEquals(new BigDecimal("1250.00"), account("W7002").balance);
        assertEquals(new BigDecimal("450.00"), account("W7003").balance);
        assertEquals("1250.0", ((MyCloudValues) a.getApplication()).balance);
        // The history row names both user ids and has the status SUCCESS.
        assertEquals("W7002 → W7003", text(row(a.recyclerView, 0).findViewById(R.id.textView_WalletRow_Users)));
        assertEquals("SUCCESS", text(row(a.recyclerView, 0).findViewById(R.id.textView_WalletRow_Status)));

        latestDialog().findViewById(R.id.materialButton_Response_Ok).performClick();
        // OK after a success empties both inputs.
        assertEquals("", text(a.mobileInput) + text(a.amountInput));
        row(a.recyclerView, 0).findViewById(R.id.imageView_WalletRow_Share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Payment Details", share.getStringExtra(Intent.EXTRA_SUBJECT));

        // an unknown number or an amount over the balance is refused and the form kept
        a.mobileInput.setText("9000000000");
        a.amountInput.setText("10");
        a.submitButton.performClick();
        // The message is awaited because the dialog is only replaced once the server answers.
        await(() -> a.progressBar.getVisibility() == View.GONE && text((TextView) latestDialog().findViewById(R.id.textView_Response_Message)).startsWith("No account"));
        latestDialog().findViewById(R.id.materialButton_Response_Ok).performClick();
        a.mobileInput.setText("9876570003");
        // 5000 is more than the 1250.00 left, so the server answers with Insufficient balance.
        a.amountInput.setText("5000");
        a.submitButton.performClick();
        await(() -> a.progressBar.getVisibility() == View.GONE && text((TextView) latestDialog().findViewById(R.id.textView_Response_Message)).equals("Insufficient balance"));
        latestDialog().findViewById(R.id.materialButton_Response_Ok).performClick();
        // The refused amount is kept, and the balance is unchanged.
        assertEquals("5000", text(a.amountInput));
        assertEquals(new BigDecimal("1250.00"), account("W7002").balance);
    }

    // ------------------------------------------------------------------ sales order

    @Test
    public void salesOrderOfACatalogueProductIsStoredWithItsTotalAndListed() throws Exception {
        SalesOrderActivity a = openSalesOrder();
        assertEquals("Sales Order", a.getTitle().toString());
        // The notice text loads with the screen.
        assertEquals("Orders are delivered within 3 working days.", text(a.notificationText));

        // The category is picked before the product, in the order a user picks them; choosing the
        // product fills in its price.
        pick(a.categoryInput, "Voucher");
        pick(a.productInput, "Recharge Voucher 199");
        assertEquals("199", text(a.amountInput));
        a.qtyInput.setText("3");
        // The total is price times quantity to two decimals: 199 × 3 = 597.00.
        assertEquals("597.00", text(a.totalAmountInput));
        a.mobileNumberInput.setText("9822012345");
        a.nameInput.setText("Asha Patel");
        a.addressInput.setText("5 Temple Street");
        a.pinCodeInput.setText("380005");
        a.submitButton.performClick();
        // Submit opens a confirmation dialog showing the total; only its own Submit button sends
        // the order.
        AlertDialog confirm = latestDialog();
        assertEquals("597.00", dialogText(confirm, R.id.textView_ConfirmSalesOrder_TotalAmountV));
        confirm.findViewById(R.id.materialButton_ConfirmSalesOrder_Submit).performClick();
        await(() -> latestDialog() != confirm && a.progressBar.getVisibility() == View.GONE);
        assertEquals("SALES ORDER RESPONSE", dialogText(latestDialog(), R.id.textView_Response_Title));
        JsonObject stored = transaction(r -> r.get("Kind").getAsString().equals("SALESORDER"));
        // BigDecimal.equals also compares scale, so the stored total must read 597 exactly, not
        // 597.00.
        assertEquals(new BigDecimal("597"), stored.get("TotalAmount").getAsBigDecimal());
        assertEquals("PENDING", stored.get("Status").getAsString());
        View first = row(a.recyclerView, 0);
        assertEquals("Recharge Voucher 199", text(first.findViewById(R.id.textView_SalesOrderReportLayout_ProductV)));
        // The list shows totals as doubles, so 597.0.
        assertEquals("597.0", text(first.findViewById(R.id.textView_SalesOrderReportLayout_TotalAmountV)));
        TextView status = first.findViewById(R.id.textView_SalesOrderReportLayout_StatusV);
        // The status is padded with a space on each side and coloured with the screen's pending
        // colour.
        assertEquals(" PENDING ", text(status));
        assertEquals(Color.parseColor(a.pendingTextColor), status.getCurrentTextColor());

        latestDialog().findViewById(R.id.materialButton_Response_Ok).performClick();
        // OK after a success empties product, quantity and name.
        assertEquals("", text(a.productInput) + text(a.qtyInput) + text(a.nameInput));
        first.findViewById(R.id.imageView_SalesOrderReportLayout_Share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Sales Order Details", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void salesOrderNeedsTheQuantityAndResetListsTheOrders() throws Exception {
        // An earlier order of 2 at 50 is recorded first, so the list shows a total of 2 × 50 =
        // 100.
        synchronized (server.state()) {
            standin.ReportsArea.recordSalesOrder(server, account("W7002"), "SIM Card", "SIM", "", new BigDecimal("50"), 2, "9822000000", "Ravi", "Road 1", "380001");
        }
        SalesOrderActivity a = openSalesOrder();
        pick(a.categoryInput, "SIM");
        pick(a.productInput, "SIM Card");
        // The quantity is emptied after the product pick, which may have filled it.
        a.qtyInput.setText("");
        a.mobileNumberInput.setText("9822012345");
        a.nameInput.setText("Asha");
        a.addressInput.setText("Street");
        a.pinCodeInput.setText("380005");
        AlertDialog before = latestDialog();
        a.submitButton.performClick();
        assertEquals("Qty Required", a.qtyInput.getError().toString());
        // The dialog in front is still the earlier one, so no confirmation was opened.
        assertEquals(before, latestDialog());

        // Cancel clears the form and reloads the order list, which is awaited next.
        a.cancelButton.performClick();
        assertEquals("", text(a.mobileNumberInput) + text(a.categoryInput));
        await(() -> a.progressBar.getVisibility() == View.GONE && a.recyclerView.getAdapter() != null);
        assertEquals("100.0", column(a.recyclerView, R.id.textView_SalesOrderReportLayout_TotalAmountV).get(0));
    }

    // ------------------------------------------------------------------ helpers

    /** The login's payment-request user list (the upline W7001), then the screen. */
    private PaymentRequestActivity openPaymentRequest() throws Exception {
        // A throwaway ComponentActivity serves only as the ViewModelStoreOwner for building the
        // view model.
        PaymentRequestUserViewModel users = new ViewModelProvider(Robolectric.buildActivity(ComponentActivity.class).setup().get()).get(PaymentRequestUserViewModel.class);
        // Cleared so the upline is the only user.
        users.clear();
        users.processItem(new PaymentRequestUser(1, "Kiran Desai", "W7001", "9876570001", "Distributor"));
        return open(PaymentRequestActivity.class, "Payment Request");
    }

    /** The login's product table (stored as LoginResponseHandler stores ProductsList), then the screen with its notice loaded. */
    private SalesOrderActivity openSalesOrder() throws Exception {
        LocalDataViewModel products = new ViewModelProvider(Robolectric.buildActivity(ComponentActivity.class).setup().get()).get(LocalDataViewModel.class);
        products.clear();
        // Each product in the server's products list is copied field by field into the local
        // table.
        for (JsonElement e : server.state().list("products")) {
            JsonObject p = e.getAsJsonObject();
            products.insert(new ProductItem(p.get("ID").getAsInt(), p.get("Name").getAsString(), p.get("Category").getAsString(),
                    p.get("Price").getAsString(), p.get("ImageURL").getAsString()));
        }
        // Waits for a GetAllTask on the same dao to finish before the screen loads the products.
        new LocalDataRepository.GetAllTask(products.repository.dao).execute().get();
        SalesOrderActivity a = open(SalesOrderActivity.class, "Sales Order");
        // The notice load has finished once the progress bar is hidden.
        awaitLoaded(a.progressBar);
        return a;
    }

    /** Chooses a dropdown entry as a tap on its row does. */
    private static void pick(AutoCompleteTextView view, String entry) {
        view.setText(entry);
        // The text is set first, then the listener is called with position 0 and a blank view, the
        // way the tap would arrive.
        view.getOnItemClickListener().onItemClick(null, new View(view.getContext()), 0, 0);
    }

    private int checks(JsonObject order) {
        synchronized (server.state()) {
            // The number of polls the server counted on the order; an order never polled has no
            // Checks field and counts as 0.
            return order.has("Checks") ? order.get("Checks").getAsInt() : 0;
        }
    }

    private State.Account account(String userId) {
        return ReportsTestSupport.account(server, userId);
    }

    /**
     * Returns the first transaction, in server order, that matches; if none matches, the test
     * fails with an AssertionError.
     */
    private JsonObject transaction(Predicate<JsonObject> match) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().transactions) {
                if (match.test(e.getAsJsonObject())) return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no such transaction");
    }

    private static String text(View view) {
        // Casts to TextView, so only text views may be passed.
        return ((TextView) view).getText().toString();
    }
}

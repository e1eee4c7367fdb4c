/*
 * Robolectric tests that drive the postpaid, electricity and broadband bill screens as a user
 * would, against the StandInServer. Each test signs in through RechargeTestSupport.signedIn and
 * opens a screen from its dashboard tile with open. It then fetches a bill, a customer lookup or a
 * plan, and confirms with the PIN. Last it checks both the screen and the server's State: the last
 * transaction, the account balance, the bill's due amount and the stored complaints. Server
 * answers arrive on the main looper, so every wait goes through idleUntil or the
 * RechargeTestSupport dialog helpers.
 */
package com.cloud.fastpe;

import static com.cloud.fastpe.AppTestSupport.idleUntil;
import static com.cloud.fastpe.RechargeTestSupport.dialogWith;
import static com.cloud.fastpe.RechargeTestSupport.resultDialog;
import static com.cloud.fastpe.RechargeTestSupport.row;
import static com.cloud.fastpe.RechargeTestSupport.text;
import static com.cloud.fastpe.RechargeTestSupport.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import standin.ReportsArea;
import standin.StandInServer;
import standin.State;

/** Postpaid, electricity and broadband bills from their dashboard tiles, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentsTest {
    private StandInServer server;
    /**
     * The State record of the seeded retailer; its balance is read after payments to confirm the
     * server's debit.
     */
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        server = RechargeTestSupport.signedIn();
        account = server.state().findByUsername(AppTestSupport.USERNAME);
    }

    /** The screen from its tile, once its banner and recent list have arrived. */
    private <T extends BillFormActivity> T open(Class<T> screen, int bannerId, int listId) throws InterruptedException {
        T a = Robolectric.buildActivity(screen, tile(server, screen)).setup().get();
        // Both the banner text and the list adapter are set once server answers arrive, so the
        // screen is only usable after both appear.
        idleUntil("banner and recent payments", () -> ((TextView) a.findViewById(bannerId)).getText().length() > 0
                && ((RecyclerView) a.findViewById(listId)).getAdapter() != null);
        return a;
    }

    /** Picks an operator from the dropdown: its name into the field, then the field's item-click listener, as a tap on its row does. */
    private static void pick(AutoCompleteTextView operator, String name) {
        operator.setText(name);
        // The listener gets a null parent and position 0, so the tests rely on the screen reading
        // the chosen operator from the field's text; without a listener only the text is set.
        if (operator.getOnItemClickListener() != null) {
            operator.getOnItemClickListener().onItemClick(null, operator, 0, 0);
        }
    }

    private JsonObject lastTransaction() {
        // Takes the payment just made to be the last entry in the server's transaction list; with
        // an empty list this throws IndexOutOfBoundsException.
        return server.state().transactions.get(server.state().transactions.size() - 1).getAsJsonObject();
    }

    private String due(String number) {
        // Scans the server's billAccounts for the entry whose Number matches; an unknown number
        // fails the test with that number as the message.
        for (com.google.gson.JsonElement e : server.state().list("billAccounts")) {
            if (e.getAsJsonObject().get("Number").getAsString().equals(number)) {
                return e.getAsJsonObject().get("DueAmount").getAsString();
            }
        }
        throw new AssertionError(number);
    }

    @Test
    public void postpaidFetchTheBillAndPayItInTwoSteps() throws Exception {
        PostpaidRechargeActivity a = open(PostpaidRechargeActivity.class, R.id.textView_PostpaidRecharge_NotificationText, R.id.recyclerView_PostpaidRecharge_RechargeList);
        // Banner text and colour are checked before anything is typed; the colour is compared as a
        // parsed int.
        assertEquals("Fetch the bill first: the due amount fills in by itself.", a.notificationText.getText().toString());
        assertEquals(Color.parseColor("#6A1B9A"), ((ColorDrawable) a.notificationText.getBackground()).getColor());
        // Only one postpaid operator is in the stored lists, and no recent payments exist yet.
        assertEquals("[Airtel Postpaid]", a.operatorNames.toString());
        assertEquals(0, a.rechargeListView.getAdapter().getItemCount());

        pick(a.operatorInput, "Airtel Postpaid");
        a.numberInput.setText("9812345678");
        // Tapping the bill icon sends the fetch; the info text becomes visible only once the
        // answer has filled the form.
        a.billImage.performClick();
        idleUntil("the bill", () -> a.billInfoText.getVisibility() == View.VISIBLE);
        assertEquals("Rahul Verma 649.00", a.customerNameInput.getText() + " " + a.amountInput.getText());
        assertEquals("Customer Name: Rahul Verma\nBill Number: ATP2611042\nBill Date: 01/12/2026\nBill Period: 01/11/2026 - 30/11/2026"
                + "\nDue Date: 21/12/2026\nDue Amount: 649.00", a.billInfoText.getText().toString());

        a.formSubmitButton.performClick();
        AlertDialog confirm = dialogWith(R.id.textView_ConfirmPostpaidRecharge_TotalAmountV);
        // No fee for this biller: ExtraAmount and TotalAmount come as "null"; the total is the amount.
        assertEquals("Airtel Postpaid 9812345678 Rahul Verma ATP2611042 21/12/2026 649.00 0.00 649.00",
                text(confirm, R.id.textView_ConfirmPostpaidRecharge_OperatorNameV) + " " + text(confirm, R.id.textView_ConfirmPostpaidRecharge_MobileNumberV)
                + " " + text(confirm, R.id.textView_ConfirmPostpaidRecharge_CustomerNameV) + " " + text(confirm, R.id.textView_ConfirmPostpaidRecharge_BillNumberV)
                + " " + text(confirm, R.id.textView_ConfirmPostpaidRecharge_DueDateV) + " " + text(confirm, R.id.textView_ConfirmPostpaidRecharge_AmountV)
                + " " + text(confirm, R.id.textView_ConfirmPostpaidRecharge_ExtraAmountV) + " " + text(confirm, R.id.textView_ConfirmPostpaidRecharge_TotalAmountV));
        // Setting a wrong PIN's text alone raises the Invalid Pin toast, before any button is
        // pressed.
        a.pinEditText.setText("4321");
        assertEquals("Invalid Pin", ShadowToast.getTextOfLatestToast());
        a.pinEditText.setText("1234");
        a.submitButton.performClick();
        // A successful payment both opens the SUCCESS dialog and closes the confirmation.
        AlertDialog result = resultDialog("SUCCESS");
        assertFalse(confirm.isShowing());

        JsonObject paid = lastTransaction();
        // Field2 carries the bill number on a postpaid transaction.
        assertEquals("9812345678 Airtel Postpaid 649.00 ATP2611042", paid.get("MobileNumber").getAsString() + " " + paid.get("OperatorName").getAsString()
                + " " + StandInServer.money(paid.get("Amount").getAsBigDecimal()) + " " + paid.get("Field2").getAsString());
        // The account must end at 5000.00 minus the amount the server debited; compareTo is used
        // because BigDecimal.equals would also compare scale.
        assertEquals(0, new BigDecimal("5000.00").subtract(paid.get("DebitedAmount").getAsBigDecimal()).compareTo(account.balance));
        // The app's cached balance string must match the server's, within 0.001 to absorb double
        // rounding.
        assertEquals(account.balance.doubleValue(), Double.parseDouble(((MyCloudValues) a.getApplication()).balance), 0.001);
        assertEquals("0.00", due("9812345678"));
        RechargeRowHolder recent = row(a, a.rechargeListView, 0);
        // The exact spacing of the two texts is part of the check.
        assertEquals("9812345678  SUCCESS ", recent.mobileNumberText.getText() + " " + recent.statusText.getText());

        result.findViewById(R.id.materialButton_Response_Ok).performClick();
        // Pressing OK clears every input and the stored bill fields; joining them into one string
        // that must be empty checks them all at once.
        assertEquals("", a.operatorInput.getText().toString() + a.numberInput.getText() + a.amountInput.getText()
                + a.customerNameInput.getText() + a.billInfoText.getText() + a.billId + a.billNumber + a.dueAmount);
        assertEquals(View.GONE, a.billInfoText.getVisibility());

        // The paid bill is not fetched again.
        pick(a.operatorInput, "Airtel Postpaid");
        a.numberInput.setText("9812345678");
        a.billImage.performClick();
        // This time the server refuses the fetch with an INFORMATION dialog instead of filling the
        // form.
        AlertDialog again = resultDialog("INFORMATION");
        assertEquals("Bill ATP2611042 of 9812345678 is already paid", text(again, R.id.textView_Response_Message));
    }

    @Test
    public void electricityBoardParametersBillAndPayment() throws Exception {
        // A board whose settings name two extra parameters, as the login would have stored it.
        new ViewModelProvider(Robolectric.buildActivity(ComponentActivity.class).setup().get()).get(RecordViewModel.class)
                .insert(new OperatorEntity(20, "Tata Power", "ELECTRICITY", "RECHARGE", false, "", "Billing Unit|Cycle"));
        ElectricityRechargeActivity a = open(ElectricityRechargeActivity.class, R.id.textView_ElectricityRecharge_NotificationText, R.id.recyclerView_ElectricityRecharge_RechargeList);
        assertEquals("Electricity bills are paid to the board on the same day.", a.notificationText.getText().toString());

        pick(a.operatorInput, "Tata Power");
        // The operator's last field lists parameter names separated by |; its two names make the
        // first two parameters required, with those names as the hints.
        assertEquals("true true false false", a.paramRequired1 + " " + a.paramRequired2 + " " + a.paramRequired3 + " " + a.paramRequired4);
        assertEquals("Billing Unit Cycle", a.paramLayouts[0].getHint() + " " + a.paramLayouts[1].getHint());
        assertEquals(View.VISIBLE + " " + View.GONE, a.paramLayouts[1].getVisibility() + " " + a.paramLayouts[2].getVisibility());
        a.numberInput.setText("170012345678");
        // The fetch is refused locally: the first parameter is empty, so its field gets the error
        // and no request starts, as the hidden progress bar shows.
        a.billImage.performClick();
        assertEquals("Billing Unit Required", String.valueOf(a.paramInput1.getError()));
        assertEquals(View.GONE, a.progressBar.getVisibility());

        pick(a.operatorInput, "MSEDCL");
        // MSEDCL names no parameters, so the parameter fields are hidden and the fetch goes
        // through with only the number.
        assertEquals(View.GONE, a.paramLayouts[0].getVisibility());
        a.billImage.performClick();
        idleUntil("the bill", () -> a.billDetailsText.getVisibility() == View.VISIBLE);
        assertEquals("Sunita Patil 1240.50", a.customerNameText.getText() + " " + a.billAmountText.getText());

        a.formSubmitButton.performClick();
        AlertDialog confirm = dialogWith(R.id.textView_ConfirmElectricityRecharge_TotalAmountV);
        // The first, third and fifth extra inputs hold values that the fetched bill filled in.
        assertEquals("170012345678 9822012345 MSE2611187 NOV-2026 1240.50", text(confirm, R.id.textView_ConfirmElectricityRecharge_MobileNumberV)
                + " " + a.firstExtraInput.getText() + " " + a.thirdExtraInput.getText() + " " + a.fifthExtraInput.getText()
                + " " + text(confirm, R.id.textView_ConfirmElectricityRecharge_TotalAmountV));
        a.pinEditText.setText("1234");
        a.submitButton.performClick();
        AlertDialog result = resultDialog("SUCCESS");
        JsonObject paid = lastTransaction();
        assertEquals("170012345678 MSEDCL 1240.50 Sunita Patil", paid.get("MobileNumber").getAsString() + " " + paid.get("OperatorName").getAsString()
                + " " + StandInServer.money(paid.get("Amount").getAsBigDecimal()) + " " + paid.get("Field1").getAsString());
        assertEquals(0, new BigDecimal("5000.00").subtract(paid.get("DebitedAmount").getAsBigDecimal()).compareTo(account.balance));
        assertEquals("0.00", due("170012345678"));
        assertEquals(1, a.rechargeListView.getAdapter().getItemCount());

        result.findViewById(R.id.materialButton_Response_Ok).performClick();
        // OK also clears the screen's fetchedExtraInfo and fetchedBillAmount, not just the visible
        // bill texts.
        assertEquals("", a.customerNameText.getText().toString() + a.billAmountText.getText() + a.billDetailsText.getText()
                + a.fetchedExtraInfo + a.fetchedBillAmount);
    }

    @Test
    public void broadbandCustomerLookupBillAndPlanPayments() throws Exception {
        BroadbandRechargeActivity a = open(BroadbandRechargeActivity.class, R.id.textView_BroadbandRecharge_NotificationText, R.id.recyclerView_BroadbandRecharge_RechargeList);
        pick(a.operatorInput, "ACT Fibernet");
        a.customerNumberInput.setText("1045678901");
        a.customerInfoImage.performClick();
        idleUntil("the customer", () -> a.customerNameText.getText().length() > 0);
        // The lookup alone fills the name, mobile, amount and postCode, before any bill is
        // fetched.
        assertEquals("Arjun Nair 9845012345 1179.00 560001", a.customerNameText.getText() + " " + a.customerMobileInput.getText()
                + " " + a.amountInput.getText() + " " + a.postCode);

        // The bill, with the biller's fee on top.
        a.billImage.performClick();
        idleUntil("the bill", () -> a.billInfoView.getVisibility() == View.VISIBLE);
        assertTrue(a.billInfoView.getText().toString(), a.billInfoView.getText().toString().startsWith("Customer Name: Arjun Nair\nBill Number: ACT2611305\n"));
        a.formSubmitButton.performClick();
        AlertDialog confirm = dialogWith(R.id.textView_ConfirmBroadbandRecharge_TotalAmountV);
        // The confirmation adds the biller's fee: 1179.00 + 10.00 = 1189.00.
        assertEquals("1045678901 08041234567 ACT2611305 1179.00 10.00 1189.00", text(confirm, R.id.textView_ConfirmBroadbandRecharge_AccountNumberV)
                + " " + text(confirm, R.id.textView_ConfirmBroadbandRecharge_LandlineNumberV) + " " + text(confirm, R.id.textView_ConfirmBroadbandRecharge_BillNumberV)
                + " " + text(confirm, R.id.textView_ConfirmBroadbandRecharge_AmountV) + " " + text(confirm, R.id.textView_ConfirmBroadbandRecharge_ExtraAmountV)
                + " " + text(confirm, R.id.textView_ConfirmBroadbandRecharge_TotalAmountV));
        a.pinEditText.setText("1234");
        a.submitButton.performClick();
        AlertDialog result = resultDialog("SUCCESS");
        JsonObject paid = lastTransaction();
        // The transaction stores the same three amounts that the confirmation showed.
        assertEquals("1045678901 1179.00 10.00 1189.00", paid.get("MobileNumber").getAsString() + " " + StandInServer.money(paid.get("Amount").getAsBigDecimal())
                + " " + StandInServer.money(paid.get("ExtraAmount").getAsBigDecimal()) + " " + StandInServer.money(paid.get("TotalAmount").getAsBigDecimal()));
        assertEquals("0.00", due("1045678901"));
        result.findViewById(R.id.materialButton_Response_Ok).performClick();
        // After OK the customer, bill and input fields are all empty, so the plan path below
        // starts from a clean form.
        assertEquals("", a.operatorInput.getText().toString() + a.customerNumberInput.getText() + a.customerMobileInput.getText()
                + a.amountInput.getText() + a.billInfoView.getText() + a.billId + a.customerName);

        // A plan instead of a bill: the plan fills the amount and closes its own dialog.
        pick(a.operatorInput, "ACT Fibernet");
        a.customerNumberInput.setText("1045678901");
        a.planImage.performClick();
        idleUntil("the plans", () -> a.planDialog != null && a.planDialog.isShowing());
        // The dialog's decor view is measured and laid out by hand at 1080 px wide and up to 3000
        // px tall, so the RecyclerView lays out and binds its rows;
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder.
        View window = a.planDialog.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, 1080, 3000);
        RecyclerView plans = a.planDialog.findViewById(R.id.recyclerView_MyPlanLayout_MyPlanList);
        assertEquals("Select Plan 2", ((TextView) a.planDialog.findViewById(R.id.textView_MyPlanLayout_Title)).getText() + " " + plans.getAdapter().getItemCount());
        BroadbandRechargeActivity.PlanListAdapter.PlanViewHolder plan = (BroadbandRechargeActivity.PlanListAdapter.PlanViewHolder) plans.findViewHolderForAdapterPosition(0);
        assertEquals("30 Days | 150 Mbps, unlimited data", plan.detailsText.getText().toString());
        plan.itemView.performClick();
        // The plan's price fills the amount without decimals, and the operator field keeps its
        // choice.
        assertEquals("799 ACT Fibernet", a.amountInput.getText() + " " + a.operatorInput.getText());
        assertFalse(a.planDialog.isShowing());

        a.formSubmitButton.performClick();
        confirm = dialogWith(R.id.textView_ConfirmBroadbandRecharge_TotalAmountV);
        // The same 10.00 fee applies to a plan: 799.00 + 10.00 = 809.00. With no bill the bill
        // number is empty, hence the trailing space.
        assertEquals("799.00 809.00 ", text(confirm, R.id.textView_ConfirmBroadbandRecharge_AmountV) + " "
                + text(confirm, R.id.textView_ConfirmBroadbandRecharge_TotalAmountV) + " " + text(confirm, R.id.textView_ConfirmBroadbandRecharge_BillNumberV));
        // The balance is captured here because the earlier bill payment has already reduced it
        // below 5000.00.
        BigDecimal before = account.balance;
        a.pinEditText.setText("1234");
        a.submitButton.performClick();
        resultDialog("SUCCESS");
        paid = lastTransaction();
        assertEquals("799.00 809.00", StandInServer.money(paid.get("Amount").getAsBigDecimal()) + " " + StandInServer.money(paid.get("TotalAmount").getAsBigDecimal()));
        assertEquals(0, before.subtract(paid.get("DebitedAmount").getAsBigDecimal()).compareTo(account.balance));
        // Both payments, the bill and the plan, now appear in the history list.
        assertEquals(2, a.rechargeHistoryList.getAdapter().getItemCount());
    }

    /** Row details, share and complaint: the complaint dialog closes when its reply arrives, on all three forms. */
    @Test
    public void rowDetailsShareAndComplaintOnEachForm() throws Exception {
        // One operator and number per screen; each screen's first row is expected to be its own
        // record, as the complaint's ID check confirms.
        String[][] forms = {{"Airtel Postpaid", "9812345678"}, {"MSEDCL", "170012345678"}, {"ACT Fibernet", "1045678901"}};
        long[] ids = new long[3];
        for (int i = 0; i < 3; i++) {
            // Each recharge is recorded straight into the server's reports with an amount of 300,
            // and its server-assigned ID is kept for the complaint check.
            ids[i] = ReportsArea.recordRecharge(server, account, forms[i][0], "", "RECHARGE", forms[i][1], new BigDecimal("300"), false, "SUCCESS").get("ID").getAsLong();
        }
        PostpaidRechargeActivity postpaid = open(PostpaidRechargeActivity.class, R.id.textView_PostpaidRecharge_NotificationText, R.id.recyclerView_PostpaidRecharge_RechargeList);
        RechargeRowHolder row = row(postpaid, postpaid.rechargeListView, 0);
        row.itemView.performClick();
        ListView pairs = dialogWith(R.id.listView_RechargeDetails).findViewById(R.id.listView_RechargeDetails);
        // The details dialog lists 35 label-value pairs for a recharge row.
        assertEquals(35, pairs.getAdapter().getCount());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        row.shareImage.performClick();
        // The started Intent wraps the actual share Intent in EXTRA_INTENT, as a chooser does; its
        // EXTRA_TEXT holds label and value lines.
        String shared = ((Intent) shadowOf(postpaid).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Mobile Number:\n9812345678\n") && shared.endsWith("Balance Type:\nMAIN\n"));
        complain(row, ids[0], "Bill not updated");

        ElectricityRechargeActivity electricity = open(ElectricityRechargeActivity.class, R.id.textView_ElectricityRecharge_NotificationText, R.id.recyclerView_ElectricityRecharge_RechargeList);
        complain(row(electricity, electricity.rechargeListView, 0), ids[1], "Receipt missing");
        BroadbandRechargeActivity broadband = open(BroadbandRechargeActivity.class, R.id.textView_BroadbandRecharge_NotificationText, R.id.recyclerView_BroadbandRecharge_RechargeList);
        complain(row(broadband, broadband.rechargeHistoryList, 0), ids[2], "Speed not restored");
    }

    private void complain(RechargeRowHolder row, long rechargeId, String message) throws Exception {
        row.compliantImage.performClick();
        AlertDialog complaint = dialogWith(R.id.textInputEditText_Compliant_Message);
        // The form opens with the row's recharge ID already filled in.
        assertEquals(String.valueOf(rechargeId), text(complaint, R.id.textInputEditText_Compliant_RechargeID));
        ((TextView) complaint.findViewById(R.id.textInputEditText_Compliant_Message)).setText(message);
        complaint.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        AlertDialog reply = resultDialog("SUCCESS");
        assertFalse(complaint.isShowing());
        // The last stored complaint must carry the same ID and message.
        JsonObject stored = server.state().complaints.get(server.state().complaints.size() - 1).getAsJsonObject();
        assertEquals(rechargeId + " " + message, stored.get("RechargeID").getAsString() + " " + stored.get("Message").getAsString());
        // OK closes the reply, so the next screen starts without it open.
        reply.findViewById(R.id.materialButton_Response_Ok).performClick();
    }

    /** The form's checks, and what the server refuses: an unknown number, a wrong PIN. */
    @Test
    public void postpaidChecksAndRefusals() throws Exception {
        PostpaidRechargeActivity a = open(PostpaidRechargeActivity.class, R.id.textView_PostpaidRecharge_NotificationText, R.id.recyclerView_PostpaidRecharge_RechargeList);
        // The number is set first, so the only missing input is the operator, which the screen
        // reports by toast.
        a.numberInput.setText("9812345678");
        a.billImage.performClick();
        assertEquals("Operator Required", ShadowToast.getTextOfLatestToast());
        pick(a.operatorInput, "Airtel Postpaid");
        a.numberInput.setText("");
        a.billImage.performClick();
        // A missing number is reported on the field itself, unlike the operator.
        assertEquals("Mobile Number Required", String.valueOf(a.numberInput.getError()));
        a.numberInput.setText("9812345678");
        a.amountInput.setText("649");
        // Submitting a typed amount without a fetched bill is refused locally, and no request
        // starts.
        a.formSubmitButton.performClick();
        assertEquals("Fetch Bill First", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.progressBar.getVisibility());

        a.numberInput.setText("9800000000");
        a.billImage.performClick();
        AlertDialog unknown = resultDialog("INFORMATION");
        assertEquals("No bill found for 9800000000", text(unknown, R.id.textView_Response_Message));
        unknown.findViewById(R.id.materialButton_Response_Ok).performClick();
        // After OK on an unknown number the input is kept, whereas a paid bill clears the form.
        assertEquals("9800000000", a.numberInput.getText().toString());

        a.numberInput.setText("9812345678");
        a.billImage.performClick();
        idleUntil("the bill", () -> a.billId.length() > 0);
        a.formSubmitButton.performClick();
        dialogWith(R.id.textView_ConfirmPostpaidRecharge_TotalAmountV);
        a.submitButton.performClick();
        // An empty PIN is caught on the field before anything is sent.
        assertEquals("Pin Required", String.valueOf(a.pinEditText.getError()));
        a.pinEditText.setText("1111");
        a.submitButton.performClick();
        // A wrong PIN sent with the submit button is refused by the server with an INFORMATION
        // dialog rather than a toast.
        AlertDialog refused = resultDialog("INFORMATION");
        assertEquals("Invalid Pin", text(refused, R.id.textView_Response_Message));
        // A refused payment debits nothing and leaves the bill due.
        assertEquals(0, new BigDecimal("5000.00").compareTo(account.balance));
        assertEquals("649.00", due("9812345678"));
    }
}

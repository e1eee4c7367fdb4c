/*
 * Runs the mobile recharge screen end to end under Robolectric against the signed-in StandInServer
 * from RechargeTestSupport. The tests cover the notice and recent list, operator and circle
 * detection from the typed number, plan and offer picking through MobilePlanActivity, and the
 * two-step payment with PIN. They also cover the checks that stop or refuse a payment. Replies are
 * awaited with idleUntil on a visible condition. Outcomes are verified in three places: the
 * screen's widgets, the application's cached balance, and the server's State (transactions,
 * complaints and the account balance). Helpers build on each other: confirm uses typeNumber, and
 * both assume open has already shown the screen.
 */
package com.cloud.fastpe;

import static com.cloud.fastpe.AppTestSupport.idleUntil;
import static com.cloud.fastpe.RechargeTestSupport.dialogWith;
import static com.cloud.fastpe.RechargeTestSupport.layout;
import static com.cloud.fastpe.RechargeTestSupport.resultDialog;
import static com.cloud.fastpe.RechargeTestSupport.row;
import static com.cloud.fastpe.RechargeTestSupport.tab;
import static com.cloud.fastpe.RechargeTestSupport.text;
import static com.cloud.fastpe.RechargeTestSupport.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.json.JSONObject;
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

/** Mobile recharge from its dashboard tile, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest {
    /**
     * This server and its user's State account are set before every test. The tests read
     * transactions, complaints and the balance from them.
     */
    private StandInServer server;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        server = RechargeTestSupport.signedIn();
        account = server.state().findByUsername(AppTestSupport.USERNAME);
    }

    private MobileRechargeActivity open() throws InterruptedException {
        // The screen opens from the intent its dashboard tile would send. The notice and the
        // recent-recharges adapter both come from server replies, so the test waits for both
        // before returning.
        MobileRechargeActivity a = Robolectric.buildActivity(MobileRechargeActivity.class, tile(server, MobileRechargeActivity.class)).setup().get();
        idleUntil("banner and recent recharges", () -> a.notificationView.getText().length() > 0 && a.rechargesRecyclerView.getAdapter() != null);
        return a;
    }

    /** Types a number and waits for the operator check to fill operator and circle. */
    private void typeNumber(MobileRechargeActivity a, String number) throws InterruptedException {
        a.mobileNumberInput.setText(number);
        // The circle field stays empty until the operator check's reply arrives, so a filled
        // circle means the check has finished.
        idleUntil("operator check", () -> a.circleInput.getText().length() > 0);
    }

    private AlertDialog confirm(MobileRechargeActivity a, String amount) throws InterruptedException {
        // This is the first step of every payment test. It always uses 9812345678, which resolves
        // to Airtel in Maharashtra, submits the given amount, and returns the confirmation dialog.
        // The PIN step is left to the caller.
        typeNumber(a, "9812345678");
        a.amountInput.setText(amount);
        a.submitButton.performClick();
        return dialogWith(R.id.textView_ConfirmMobileRecharge_MobileNumberV);
    }

    @Test
    public void bannerRecentListOperatorDetectionAndPlanPick() throws Exception {
        // One recorded recharge before opening gives the recent list exactly one row.
        ReportsArea.recordRecharge(server, account, "Jio", "Delhi", "RECHARGE", "9713000001", new BigDecimal("99"), false, "SUCCESS");
        MobileRechargeActivity a = open();
        assertEquals("Mobile recharges are processed instantly. Check the number and circle before paying.", a.notificationView.getText().toString());
        assertEquals(1, a.rechargesRecyclerView.getAdapter().getItemCount());
        // The application's cached balance is a string. It must match the server account's balance
        // within 0.001.
        assertEquals(account.balance.doubleValue(), Double.parseDouble(((MyCloudValues) a.getApplication()).balance), 0.001);
        // The dropdowns list the operators and circles the login cached locally.
        assertEquals("[Airtel, Jio, Vi, BSNL] 5", a.operatorNames + " " + a.circleInput.getAdapter().getCount());

        // The number resolves to Airtel and Maharashtra. The recharge-type choice then becomes
        // visible with the recharge option already checked.
        typeNumber(a, "9812345678");
        assertEquals("Airtel Maharashtra", a.operatorInput.getText() + " " + a.circleInput.getText());
        assertEquals(View.VISIBLE, a.rechargeTypeLayout.getVisibility());
        assertTrue(a.rechargeRadio.isChecked());

        // The plans action starts MobilePlanActivity for a result, carrying the circle name as an
        // extra. The intent is kept so it can be passed back to receiveResult.
        a.planImage.performClick();
        idleUntil("plans", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent plans = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MobilePlanActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("Maharashtra", plans.getStringExtra("circlename"));

        // The plan screen is built from that intent. Its five tab titles are joined with a
        // trailing space after each one, so the expected string ends in a space.
        MobilePlanActivity planScreen = Robolectric.buildActivity(MobilePlanActivity.class, plans).setup().get();
        layout(planScreen);
        TabLayout tabs = planScreen.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText()).append(' ');
        assertEquals("BEST OFFER FULLTT TOPUP DATA ROAMING ", titles.toString());
        assertEquals("Airtel Maharashtra 9812345678", planScreen.operatorNameValueView.getText() + " " + planScreen.numberValueView.getText());
        // tab returns the best-offer page's list. The following layout binds its first row so it
        // can be clicked.
        RecyclerView bestOffers = tab(planScreen, 0);
        layout(planScreen);
        // Picking a plan finishes the plan screen and sets a result of "₹199". Once that result is
        // delivered, the recharge screen shows the amount without the sign, as 199.
        bestOffers.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(planScreen.isFinishing());
        Intent result = shadowOf(planScreen).getResultIntent();
        assertEquals("\u20B9199", result.getStringExtra("result"));

        shadowOf(a).receiveResult(plans, Activity.RESULT_OK, result);
        assertEquals("199", a.amountInput.getText().toString());

        // The offers action opens the same screen with the reply rebuilt from its two parts.
        a.offerImage.performClick();
        // Only the jresponse arrays of the two replies are compared, so other keys in them may
        // differ.
        idleUntil("offers", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        String offers = shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("response");
        assertEquals(new JSONObject(plans.getStringExtra("response")).getJSONArray("jresponse").toString(),
                new JSONObject(offers).getJSONArray("jresponse").toString());
    }

    @Test
    public void twoStepRechargeWithPinDebitsTheWalletAndOkClearsTheForm() throws Exception {
        MobileRechargeActivity a = open();
        // The confirmation dialog shows number, operator, circle, recharge type and the amount
        // with two decimals (199 becomes 199.00), and the PIN field is shown.
        AlertDialog confirm = confirm(a, "199");
        assertEquals("9812345678 Airtel Maharashtra RECHARGE 199.00", text(confirm, R.id.textView_ConfirmMobileRecharge_MobileNumberV)
                + " " + text(confirm, R.id.textView_ConfirmMobileRecharge_OperatorNameV) + " " + text(confirm, R.id.textView_ConfirmMobileRecharge_CircleNameV)
                + " " + text(confirm, R.id.textView_ConfirmMobileRecharge_RechargeTypeV) + " " + text(confirm, R.id.textView_ConfirmMobileRecharge_AmountV));
        assertEquals(View.VISIBLE, a.pinLayout.getVisibility());
        a.pinInput.setText("1234");
        // There is no toast at all, because the right PIN raises no warning. Compare 9999 in the
        // wrong-PIN test, which raises "Invalid Pin" as it is typed.
        assertNull(ShadowToast.getTextOfLatestToast());
        a.confirmSubmitButton.performClick();

        AlertDialog result = resultDialog("RECHARGE RESPONSE");
        // The newest transaction is the last element of the server's list.
        JsonObject recharge = server.state().transactions.get(server.state().transactions.size() - 1).getAsJsonObject();
        assertEquals("9812345678 Airtel SUCCESS", recharge.get("MobileNumber").getAsString() + " " + recharge.get("OperatorName").getAsString()
                + " " + recharge.get("Status").getAsString());
        // The debit is the face amount less DA, so DebitedAmount equals 199 minus DA. The wallet
        // started at 5000.00 and must now read 5000.00 minus that debit.
        BigDecimal debited = recharge.get("DebitedAmount").getAsBigDecimal();
        assertEquals(new BigDecimal("199").subtract(recharge.get("DA").getAsBigDecimal()).compareTo(debited), 0);
        assertEquals(new BigDecimal("5000.00").subtract(debited).compareTo(account.balance), 0);
        assertEquals(account.balance.doubleValue(), Double.parseDouble(((MyCloudValues) a.getApplication()).balance), 0.001);
        // The response dialog's message must include the operator transaction ID that the server
        // stored.
        assertTrue(text(result, R.id.textView_Response_Message).contains(recharge.get("OperatorTransactionID").getAsString()));
        assertEquals(1, a.rechargesRecyclerView.getAdapter().getItemCount());

        result.findViewById(R.id.materialButton_Response_Ok).performClick();
        // OK after success empties number, amount, operator and circle. The concatenation checks
        // all four at once.
        assertEquals("", a.mobileNumberInput.getText().toString() + a.amountInput.getText() + a.operatorInput.getText() + a.circleInput.getText());
    }

    @Test
    public void rowDetailsShareAndComplaint() throws Exception {
        // The recorded recharge's server ID is kept so the prefilled complaint field and the
        // stored complaint can be checked against it.
        long id = ReportsArea.recordRecharge(server, account, "Airtel", "Maharashtra", "RECHARGE", "9812345678", new BigDecimal("199"), false, "SUCCESS").get("ID").getAsLong();
        MobileRechargeActivity a = open();
        RechargeRowHolder row = row(a, a.rechargesRecyclerView, 0);
        assertEquals("9812345678 MAIN", row.mobileNumberText.getText() + " " + row.balanceTypeText.getText());

        // The expand action opens the details dialog, a list of label and value pairs. It is
        // closed before the share step.
        row.expandImage.performClick();
        AlertDialog details = dialogWith(R.id.listView_RechargeDetails);
        ListView pairs = details.findViewById(R.id.listView_RechargeDetails);
        assertEquals(35, pairs.getAdapter().getCount());
        details.dismiss();

        row.shareImage.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT. The text ends with the balance
        // type, MAIN for this wallet.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Mobile Number:\n9812345678\n") && shared.endsWith("Balance Type:\nMAIN\n"));

        row.compliantImage.performClick();
        AlertDialog complaint = dialogWith(R.id.textInputEditText_Compliant_Message);
        // The complaint dialog comes prefilled with the row's recharge ID. The stored complaint
        // starts as PENDING, and the reply message quotes the complaint's own server ID.
        assertEquals(String.valueOf(id), text(complaint, R.id.textInputEditText_Compliant_RechargeID));
        ((TextView) complaint.findViewById(R.id.textInputEditText_Compliant_Message)).setText("Recharge not received");
        complaint.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        AlertDialog reply = resultDialog("COMPLIANT RESPONSE");
        assertTrue(!complaint.isShowing());
        JsonObject stored = server.state().complaints.get(server.state().complaints.size() - 1).getAsJsonObject();
        assertEquals(id + " Recharge not received PENDING", stored.get("RechargeID").getAsString() + " " + stored.get("Message").getAsString()
                + " " + stored.get("Status").getAsString());
        assertTrue(text(reply, R.id.textView_Response_Message).contains(stored.get("ID").getAsString()));
    }

    @Test
    public void numberAndAmountAreCheckedBeforeAnyRequest() throws Exception {
        MobileRechargeActivity a = open();
        // 98123 has only five digits, and amount, operator and circle are all unset. Submit
        // therefore marks both fields and toasts both missing choices, with no dialog shown and
        // the submit button still visible, so no request was made.
        a.mobileNumberInput.setText("98123");
        a.submitButton.performClick();
        assertEquals("Invalid Mobile Number", a.mobileNumberInput.getError().toString());
        assertEquals("Amount Required", a.amountInput.getError().toString());
        assertTrue(ShadowToast.showedToast("Operator Required") && ShadowToast.showedToast("Circle Required"));
        assertEquals(View.VISIBLE, a.submitButton.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void wrongPinIsFlaggedLocallyAndRefusedByTheServer() throws Exception {
        MobileRechargeActivity a = open();
        confirm(a, "199");
        // 9999 is flagged locally by a toast, and the server then refuses it with the same
        // message. The balance stays at 5000.00.
        a.pinInput.setText("9999");
        assertEquals("Invalid Pin", ShadowToast.getTextOfLatestToast());
        a.confirmSubmitButton.performClick();
        AlertDialog error = resultDialog("RECHARGE RESPONSE");
        assertEquals("Invalid Pin", text(error, R.id.textView_Response_Message));
        assertEquals(new BigDecimal("5000.00"), account.balance);
        // An error keeps the form for another try.
        error.findViewById(R.id.materialButton_Response_Ok).performClick();
        assertEquals("9812345678", a.mobileNumberInput.getText().toString());
    }

    @Test
    public void aShortWalletIsRefusedByTheServer() throws Exception {
        // The balance is lowered to 50.00 under the State's lock, the same lock used elsewhere
        // around State access.
        synchronized (server.state()) {
            account.balance = new BigDecimal("50.00");
        }
        MobileRechargeActivity a = open();
        confirm(a, "199");
        a.pinInput.setText("1234");
        a.confirmSubmitButton.performClick();
        // 199 exceeds 50.00, so the server refuses the payment. The balance is unchanged and the
        // recent list stays empty, because no transaction was recorded.
        assertEquals("Insufficient Balance", text(resultDialog("RECHARGE RESPONSE"), R.id.textView_Response_Message));
        assertEquals(new BigDecimal("50.00"), account.balance);
        assertEquals(0, a.rechargesRecyclerView.getAdapter().getItemCount());
    }
}

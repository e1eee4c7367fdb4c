/*
 * Runs the DTH recharge and DTH refresh screens end to end under Robolectric. Each test starts
 * from the signed-in server that setUp gets from RechargeTestSupport, then checks both the widgets
 * and the StandInServer's State. Work that waits on server replies is polled with idleUntil
 * against a visible condition. A screen opened for a result is built as its own activity from the
 * captured intent, and its result intent is handed back through receiveResult. Steps run in a
 * fixed order because each one reads what the previous step left on screen or in State.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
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

/** DTH recharge and DTH refresh from their dashboard tiles, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DthRechargeTest {
    /**
     * This is the server whose State the tests read for transactions, complaints and the wallet.
     * setUp assigns it again before every test.
     */
    private StandInServer server;
    /**
     * The signed-in user's State record. Its balance is compared with the application's cached
     * balance after a debit.
     */
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        server = RechargeTestSupport.signedIn();
        account = server.state().findByUsername(AppTestSupport.USERNAME);
    }

    /**
     * Builds the recharge screen from the intent its dashboard tile would send. It returns only
     * once the notice text and the recent-recharges adapter are both present, because both arrive
     * from server replies after setup.
     */
    private DTHRechargeActivity open() throws InterruptedException {
        DTHRechargeActivity a = Robolectric.buildActivity(DTHRechargeActivity.class, tile(server, DTHRechargeActivity.class)).setup().get();
        idleUntil("banner and recent recharges", () -> a.notificationView.getText().length() > 0 && a.rechargeRecyclerView.getAdapter() != null);
        return a;
    }

    @Test
    public void subscriberLookupBestOfferAndTwoStepRecharge() throws Exception {
        DTHRechargeActivity a = open();
        assertEquals("DTH: look up the subscriber for best offers before recharging.", a.notificationView.getText().toString());
        assertEquals("[Tata Play, Dish TV]", a.operatorNames.toString());
        a.customerIdInput.setText("1012345678");
        // Clicking the subscriber-info image sends the lookup. The test waits for the plan screen
        // to be started for a result, not for a fixed delay, and by then the operator field holds
        // the operator from the reply.
        a.customerInfoImage.performClick();
        idleUntil("subscriber lookup", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        assertEquals("Tata Play", a.operatorInput.getText().toString());
        // getNextStartedActivityForResult takes the intent off the shadow's queue, so it is kept
        // here. The same object is passed to receiveResult later so the result matches its
        // request.
        Intent plans = shadowOf(a).getNextStartedActivityForResult().intent;

        // The plan screen is built directly from that intent, so it sees exactly the extras the
        // recharge screen sent.
        DTHPlanActivity planScreen = Robolectric.buildActivity(DTHPlanActivity.class, plans).setup().get();
        layout(planScreen);
        TabLayout tabs = planScreen.findViewById(R.id.tabs);
        assertEquals("BEST OFFER CUSTOMER INFO", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        assertEquals("Tata Play 1012345678", planScreen.operatorNameView.getText() + " " + planScreen.numberView.getText());
        ViewPager pager = planScreen.findViewById(R.id.viewpager);
        // ViewPager pages are created lazily. Moving to page 1 and laying out makes its list
        // exist, and the second layout binds its first row so findViewHolderForAdapterPosition(0)
        // is not null.
        pager.setCurrentItem(1);
        layout(planScreen);
        RecyclerView info = tab(planScreen, 1);
        layout(planScreen);
        android.view.View card = info.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Meena Joshi Active \u20B9299", ((TextView) card.findViewById(R.id.textView_DTHCustomerInformation_CustomerNameV)).getText()
                + " " + ((TextView) card.findViewById(R.id.textView_DTHCustomerInformation_StatusV)).getText()
                + " " + ((TextView) card.findViewById(R.id.textView_DTHCustomerInformation_RechargeAmountV)).getText());
        RecyclerView offers = tab(planScreen, 0);
        // Clicking the first offer sets the plan screen's result intent. Handing that intent back
        // with RESULT_OK fills the amount, which appears as 299 without the currency sign.
        offers.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(a).receiveResult(plans, Activity.RESULT_OK, shadowOf(planScreen).getResultIntent());
        assertEquals("299", a.amountInput.getText().toString());

        // Submit opens the confirmation dialog, which shows the amount with two decimals: 299
        // becomes 299.00.
        a.submitButton.performClick();
        AlertDialog confirm = dialogWith(R.id.textView_ConfirmDTHRecharge_MobileNumberV);
        assertEquals("1012345678 Tata Play 299.00", text(confirm, R.id.textView_ConfirmDTHRecharge_MobileNumberV) + " "
                + text(confirm, R.id.textView_ConfirmDTHRecharge_OperatorNameV) + " " + text(confirm, R.id.textView_ConfirmDTHRecharge_AmountV));
        // A wrong PIN is flagged by a toast as soon as it is typed, before any request is sent.
        // The right PIN is then typed and confirmed.
        a.pinInput.setText("4321");
        assertEquals("Invalid Pin", ShadowToast.getTextOfLatestToast());
        a.pinInput.setText("1234");
        a.confirmSubmitButton.performClick();
        AlertDialog result = resultDialog("RECHARGE RESPONSE");
        // The newest transaction is the last element of the server's list, so this reads the
        // recharge just made.
        JsonObject recharge = server.state().transactions.get(server.state().transactions.size() - 1).getAsJsonObject();
        assertEquals("1012345678 Tata Play 299.00", recharge.get("MobileNumber").getAsString() + " " + recharge.get("OperatorName").getAsString()
                + " " + recharge.get("Amount").getAsString());
        // The account started at 5000.00, so its balance must now equal 5000.00 minus
        // DebitedAmount. compareTo ignores scale, which equals would not.
        assertEquals(new BigDecimal("5000.00").subtract(recharge.get("DebitedAmount").getAsBigDecimal()).compareTo(account.balance), 0);
        // The application keeps the balance as a string, so it is parsed and compared as a double
        // within 0.001.
        assertEquals(account.balance.doubleValue(), Double.parseDouble(((MyCloudValues) a.getApplication()).balance), 0.001);
        assertEquals(1, a.rechargeRecyclerView.getAdapter().getItemCount());
        result.findViewById(R.id.materialButton_Response_Ok).performClick();
        // OK on the response clears the customer ID, amount and operator. Concatenating the three
        // checks that all are empty in one assertion.
        assertEquals("", a.customerIdInput.getText().toString() + a.amountInput.getText() + a.operatorInput.getText());
    }

    @Test
    public void rowDetailsShareAndComplaint() throws Exception {
        // A recharge is recorded on the server before the screen opens. That gives the recent list
        // exactly one row, whose ID the complaint must carry. The circle is empty for DTH.
        long id = ReportsArea.recordRecharge(server, account, "Dish TV", "", "RECHARGE", "01234567890", new BigDecimal("259"), false, "SUCCESS").get("ID").getAsLong();
        DTHRechargeActivity a = open();
        RechargeRowHolder row = row(a, a.rechargeRecyclerView, 0);

        // Clicking the row opens a details dialog listing label and value pairs. It is dismissed
        // before the next action.
        row.itemView.performClick();
        ListView pairs = dialogWith(R.id.listView_RechargeDetails).findViewById(R.id.listView_RechargeDetails);
        assertEquals(35, pairs.getAdapter().getCount());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        row.shareImage.performClick();
        // Share starts a chooser. The text to share is on the wrapped intent in EXTRA_INTENT, and
        // it labels the number as subscriber ID or mobile number.
        String shared = ((Intent) shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Subscriber ID/Mobile No.:\n01234567890\n"));

        row.compliantImage.performClick();
        // The complaint message is typed and submitted. The reply comes in a separate result
        // dialog, after which the complaint dialog must be closed and the server must hold the
        // complaint under this recharge's ID.
        AlertDialog complaint = dialogWith(R.id.textInputEditText_Compliant_Message);
        ((TextView) complaint.findViewById(R.id.textInputEditText_Compliant_Message)).setText("Channels missing");
        complaint.findViewById(R.id.materialButton_Compliant_Submit).performClick();
        resultDialog("COMPLIANT RESPONSE");
        assertFalse(complaint.isShowing());
        JsonObject stored = server.state().complaints.get(server.state().complaints.size() - 1).getAsJsonObject();
        assertEquals(id + " Channels missing", stored.get("RechargeID").getAsString() + " " + stored.get("Message").getAsString());
    }

    @Test
    public void refreshShowsTheSubscribersState() throws Exception {
        // The refresh screen opens from its own tile intent. Only the notice text is awaited,
        // because this screen has no recent list.
        DTHRefreshActivity a = Robolectric.buildActivity(DTHRefreshActivity.class, tile(server, DTHRefreshActivity.class)).setup().get();
        idleUntil("banner", () -> a.notificationText.getText().length() > 0);
        assertEquals(Color.parseColor("#2E7D32"), ((ColorDrawable) a.notificationText.getBackground()).getColor());

        // Typing the subscriber ID is enough to trigger the operator check. The test waits for the
        // operator view to fill rather than clicking anything.
        a.subscriberIdInput.setText("1012345678");
        idleUntil("operator check", () -> a.operatorView.getText().length() > 0);
        assertEquals("Tata Play", a.operatorView.getText().toString());
        // Refresh shows an information dialog with the subscriber's ID, operator, name, status and
        // a description, all taken from the server reply.
        a.refreshButton.performClick();
        AlertDialog info = dialogWith(R.id.textView_DTHRefreshInformation_StatusV);
        assertEquals("1012345678 Tata Play Meena Joshi ACTIVE", text(info, R.id.textView_DTHRefreshInformation_SubscriberIDV) + " "
                + text(info, R.id.textView_DTHRefreshInformation_OperatorNameV) + " " + text(info, R.id.textView_DTHRefreshInformation_CustomerNameV)
                + " " + text(info, R.id.textView_DTHRefreshInformation_StatusV));
        assertEquals("Refresh signal sent to the set-top box", text(info, R.id.textView_DTHRefreshInformation_DescriptionV));
        info.findViewById(R.id.materialButton_DTHRefreshInformation_Ok).performClick();
        assertFalse(info.isShowing());

        // A subscriber of another operator is not found: the dialog still shows, INACTIVE.
        a.operatorView.setText("Dish TV");
        // The first dialog is kept, so the wait ends only once a newer dialog has been shown. The
        // assertions then read the new reply and not the earlier dialog.
        a.refreshButton.performClick();
        idleUntil("second refresh", () -> ShadowAlertDialog.getLatestAlertDialog() != info);
        AlertDialog notFound = dialogWith(R.id.textView_DTHRefreshInformation_StatusV);
        assertEquals("INACTIVE Subscriber 1012345678 not found with Dish TV", text(notFound, R.id.textView_DTHRefreshInformation_StatusV)
                + " " + text(notFound, R.id.textView_DTHRefreshInformation_DescriptionV));
    }
}

/*
 * Runs the money transfer screen end to end under Robolectric against the StandInServer. signIn
 * rebuilds what a login leaves behind: the server's settings row is copied into the local settings
 * table, and the retailer's profile is saved. Each test then opens the screen and works through
 * it: remitter lookup or registration, pickers, name check, and the two-step transfer with PIN.
 * Results are checked in the widgets, in the application's cached balances, and in the server's
 * State. Requests are asynchronous, so send clicks and then polls with await until the progress
 * bar is hidden again. Tests must call open first, because every helper reads the activity field
 * it sets.
 */
package com.cloud.fastpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.function.BooleanSupplier;

import standin.MoneyArea;
import standin.StandInServer;
import standin.State;

/**
 * Money transfer (DMR) as its dashboard tile opens it, against the stand-in server: remitter lookup
 * and registration with OTP, beneficiary and bank pickers, name check, the two-step transfer with
 * PIN, recent transfers and their actions, and the checks these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest {
    /**
     * AMIT and NEHA are remitters the server already knows, with different saved beneficiaries and
     * limits. RETAILER is the username whose account becomes the saved login, and DEVICE is the
     * fixed ANDROID_ID.
     */
    static final String RETAILER = "9876543210", DEVICE = "money-test-device", AMIT = "9123456780", NEHA = "9123456781";
    private StandInServer server;
    /**
     * Set by open and read by every helper, so it is null until open has run.
     */
    private MoneyTransferActivity activity;

    /** Fresh server and local DB, then the settings row and the saved login of the retailer, as the login stores them. */
    @Before
    public void signIn() throws Exception {
        // The server starts once per run and is reset per test. The local database is reset as
        // well, so no row survives from an earlier test.
        server = StandInServer.startOnce();
        server.reset();
        CloudDatabaseReset.reset();
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID gives the app the same device identifier in every test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        State.Account account = account();
        JsonObject row;
        synchronized (server.state()) {
            row = server.state().settingsRow();
        }
        // The settings entity is built by reflection from the server's row. Parameter 0 gets 1,
        // and each JSON entry then fills the next parameter in iteration order, converted to int
        // or String by its declared type.
        Constructor<?> constructor = AppSettings.class.getConstructors()[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        // This only holds if the row has exactly one entry per remaining parameter, in the same
        // order. An extra entry would index past args, and a missing one would leave a null
        // argument.
        args[0] = 1;
        int i = 1;
        for (java.util.Map.Entry<String, JsonElement> e : row.entrySet()) {
            args[i] = types[i] == int.class ? (Object) e.getValue().getAsInt() : e.getValue().getAsString();
            i++;
        }
        // A separate ComponentActivity owns these view models, so they are not the instances the
        // screen under test gets. They are used only to write and load the stored rows.
        ViewModelProvider provider = new ViewModelProvider(Robolectric.buildActivity(ComponentActivity.class).setup().get());
        AppSettingsViewModel settings = provider.get(AppSettingsViewModel.class);
        // The settings table is cleared and then given the one row built from the server, so the
        // app reads these values and no stale ones.
        new CloudRepository.ClearTableTask(settings.repository.dao).execute();
        new CloudRepository.InsertTask(settings.repository.dao).execute((AppSettings) constructor.newInstance(args));
        ReportViewModel login = provider.get(ReportViewModel.class);
        // Old saved logins are deleted before the retailer's profile is inserted. Its balances are
        // stored as plain strings, for example 5000.00.
        login.deleteAll();
        login.insert(new UserProfile(account.userId, account.username, account.password, account.mpin, account.name, account.userType,
                account.balance.toPlainString(), account.dmrBalance.toPlainString(), account.notification));
        // After both writes, settings and the saved login are loaded the way the login leaves
        // them.
        settings.loadSettings();
        login.getSaved();
    }

    @After
    public void tearDown() throws Exception {
        // The local database is reset after each test as well, so nothing is left for the next
        // test class.
        CloudDatabaseReset.reset();
    }

    private State.Account account() {
        // State is read under its own lock, the same lock taken around every other State access in
        // these tests.
        synchronized (server.state()) {
            return server.state().findByUsername(RETAILER);
        }
    }

    /** Opens the screen as the dashboard tile does (extra "title") and waits for the notice and the recent list. */
    private void open() {
        activity = Robolectric.buildActivity(MoneyTransferActivity.class, new Intent().putExtra("title", "Money Transfer")).setup().get();
        // length() here is the notice's text length. The notice and the recent list both come from
        // server replies after setup.
        await(() -> activity.recyclerViewRecharges.getAdapter() != null && activity.notificationView.length() > 0);
    }

    private static void await(BooleanSupplier condition) {
        // The loop idles the main looper, fails with "timed out" once 10 seconds have passed, then
        // sleeps 20 ms. It repeats until the condition holds, so there are at most about 500
        // rounds. The condition is first checked after one idle, and a last idle runs callbacks
        // posted while it became true.
        long deadline = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (!condition.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits until the screen's request has ended (the progress bar is hidden again). */
    private void send(View button) {
        // The wait starts after at least one idle and a 20 ms sleep, and ends when the bar reads
        // GONE. With no request in flight it ends after that first round.
        button.performClick();
        await(() -> activity.progressBar.getVisibility() == View.GONE);
    }

    private void lookUp(String remitter) {
        // Every lookup goes through send, so it returns once the search request has ended. The
        // result depends on the remitter: an unknown number opens the add-sender dialog, a known
        // one opens the beneficiary picker, and a short number only sets a field error.
        activity.senderMobileInput.setText(remitter);
        send(activity.searchButton);
    }

    private static Dialog latest() {
        // This returns the latest dialog of any kind, or null if none has been shown in this test.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The list of the open picker, laid out tall enough to bind every row. */
    private static RecyclerView pickerList() {
        return laidOut((RecyclerView) latest().findViewById(R.id.recyclerView_MoneyTransferPicker));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // The list is measured and laid out exactly 1080 by 100000 pixels, tall enough to bind
        // every row. findViewHolderForAdapterPosition returns null for rows that are not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // The list is laid out before each lookup so the holder exists even after the adapter has
        // changed.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Looks the remitter up, picks the saved beneficiary at position, types the amount and sends CONFIRM. */
    private void confirmToSaved(String remitter, int position, String amount) {
        // The lookup must end before the picker is read, and the CONFIRM send waits for its
        // request. Afterwards the latest dialog is either the confirmation or the server's
        // refusal.
        lookUp(remitter);
        row(pickerList(), position).performClick();
        activity.amountInput.setText(amount);
        send(activity.submitButton);
    }

    @Test
    public void openingShowsTheNoticeAndTheRecentTransfers() {
        open();
        // The title comes from the intent's "title" extra. No transfer exists yet, so the recent
        // list is empty.
        assertEquals("Money transfers are credited to the beneficiary's bank instantly.", activity.notificationView.getText().toString());
        assertEquals(0xFFAD1457, ((ColorDrawable) activity.notificationView.getBackground()).getColor());
        assertEquals("Money Transfer", activity.getTitle().toString());
        assertEquals(0, activity.recyclerViewRecharges.getAdapter().getItemCount());
    }

    @Test
    public void unknownSenderIsRegisteredWithTheOtpTheServerSent() {
        open();
        lookUp("9000011111");
        // The unknown number opens the add-sender dialog prefilled with that number. Submitting
        // names and PIN code closes it and opens an OTP dialog.
        Dialog addSender = latest();
        assertEquals("9000011111", text(addSender, R.id.textInputEditText_AddSender_MobileNumber));
        ((TextView) addSender.findViewById(R.id.textInputEditText_AddSender_FristName)).setText("Priya");
        ((TextView) addSender.findViewById(R.id.textInputEditText_AddSender_LastName)).setText("Nair");
        ((TextView) addSender.findViewById(R.id.textInputEditText_AddSender_PinCode)).setText("560001");
        send(addSender.findViewById(R.id.materialButton_AddSender_Submit));
        assertTrue(!addSender.isShowing());

        Dialog otp = latest();
        ((TextView) otp.findViewById(R.id.textInputEditText_MoneyTransferOTP_OTP)).setText(server.lastOtp(MoneyArea.senderOtpKey("9000011111")));
        send(otp.findViewById(R.id.materialButton_MoneyTransferOTP_Submit));
        // After verification the sender details show the registered name and a limit of 25000.00,
        // with no beneficiaries yet.
        assertEquals(View.VISIBLE, activity.senderDetailsLayout.getVisibility());
        assertEquals("Priya Nair", activity.senderNameView.getText().toString());
        assertEquals("\u20B925000.00", activity.limitView.getText().toString());
        assertTrue(activity.beneficiaries.isEmpty());
    }

    @Test
    public void knownSenderOpensThePickerAndAPickedBeneficiaryFillsTheForm() {
        open();
        lookUp(AMIT);
        // A known remitter fills name and limit, loads the four banks, and opens the picker on the
        // two saved beneficiaries.
        assertEquals("Amit Verma", activity.senderNameView.getText().toString());
        assertEquals("\u20B925000.00", activity.limitView.getText().toString());
        assertEquals(4, activity.bankList.size());
        Dialog picker = latest();
        assertEquals(2, pickerList().getAdapter().getItemCount());

        ((TextView) picker.findViewById(R.id.textInputEditText_MoneyTransferPicker_Search)).setText("hdfc");
        await(() -> pickerList().getAdapter().getItemCount() == 1);
        // Picking closes the picker and fills both account fields, IFSC and name. It also sets
        // beneficiaryId and the bankId matched from the bank list.
        row(pickerList(), 0).performClick();
        assertTrue(!picker.isShowing());
        assertEquals("50100123456789", activity.accountNumberInput.getText().toString());
        assertEquals("50100123456789", activity.confirmAccountInput.getText().toString());
        assertEquals("HDFC0000123", activity.ifscCodeInput.getText().toString());
        assertEquals("Kavita Rao", activity.receiverNameInput.getText().toString());
        assertEquals("2", activity.beneficiaryId);
        assertEquals("102", activity.bankId);

        // A beneficiary at a bank missing from the bank list: no bank id, not the last one picked.
        synchronized (server.state()) {
            // The extra beneficiary is a deep copy of the first, so only id, name and bank differ.
            // It is added under the State lock.
            JsonObject other = server.state().list("moneyBeneficiaries").get(0).getAsJsonObject().deepCopy();
            other.addProperty("id", "9");
            other.addProperty("name", "Ravi Shah");
            other.addProperty("bank", "Canara Bank");
            server.state().list("moneyBeneficiaries").add(other);
        }
        lookUp(AMIT);
        ((TextView) latest().findViewById(R.id.textInputEditText_MoneyTransferPicker_Search)).setText("ravi");
        await(() -> pickerList().getAdapter().getItemCount() == 1);
        row(pickerList(), 0).performClick();
        // The expected "9 " is beneficiaryId 9, a space, and an empty bankId. This shows that the
        // earlier bankId 102 was not kept.
        assertEquals("9 ", activity.beneficiaryId + " " + activity.bankId);

        // another sender looked up: the beneficiary picked for the last one is not carried over
        lookUp(NEHA);
        assertEquals("", activity.beneficiaryId);
    }

    @Test
    public void aBeneficiaryFoundBySearchIsRemovedWithTheOtpTheServerSent() {
        open();
        lookUp(AMIT);
        // the second beneficiary, the only row of the search result
        ((TextView) latest().findViewById(R.id.textInputEditText_MoneyTransferPicker_Search)).setText("kavita");
        await(() -> pickerList().getAdapter().getItemCount() == 1);
        // The delete icon sits on the only search result and goes through send, because removal
        // first asks the server for an OTP.
        send(row(pickerList(), 0).findViewById(R.id.imageView_MoneyTransferBeneficiary_Delete));
        Dialog otp = latest();
        ((TextView) otp.findViewById(R.id.textInputEditText_MoneyTransferOTP_OTP)).setText(server.lastOtp(MoneyArea.beneficiaryOtpKey(AMIT, "2")));
        send(otp.findViewById(R.id.materialButton_MoneyTransferOTP_Submit));
        assertEquals("Beneficiary removed successfully", ShadowToast.getTextOfLatestToast());
        // After removal the screen keeps one beneficiary, and reopening the picker shows the same
        // single row. The server's beneficiary list is then checked to hold 2 entries.
        assertEquals(1, activity.beneficiaries.size());
        assertEquals("Suresh Patil", activity.beneficiaries.get(0).getName());
        activity.beneficiariesButton.performClick();
        assertEquals(1, pickerList().getAdapter().getItemCount());
        synchronized (server.state()) {
            assertEquals(2, server.state().list("moneyBeneficiaries").size());
        }
    }

    @Test
    public void theBankPickerAndTheNameCheckFillANewBeneficiary() {
        open();
        lookUp(NEHA);
        // The beneficiary picker that the lookup opens is dismissed so the bank field can open the
        // bank picker.
        latest().dismiss();
        activity.bankNameInput.performClick();
        Dialog banks = latest();
        ((TextView) banks.findViewById(R.id.textInputEditText_MoneyTransferPicker_Search)).setText("punj");
        await(() -> pickerList().getAdapter().getItemCount() == 1);
        row(pickerList(), 0).performClick();
        assertTrue(!banks.isShowing());
        // Picking a bank fills its name, IFSC and bankId.
        assertEquals("Punjab National Bank", activity.bankNameInput.getText().toString());
        assertEquals("PUNB0000001", activity.ifscCodeInput.getText().toString());
        assertEquals("104", activity.bankId);

        activity.accountNumberInput.setText("40023456789");
        // The name check fills the receiver name from the server reply, in capitals, and moves
        // focus to the beneficiary mobile field.
        send(activity.verifyButton);
        assertEquals("MEENA DESAI", activity.receiverNameInput.getText().toString());
        assertTrue(activity.beneficiaryMobileInput.isFocused());
    }

    @Test
    public void aConfirmedTransferDebitsTheDmrWalletAndIsListed() {
        open();
        // A transfer of 500 to the first saved beneficiary. The confirmation dialog shows the
        // amount as 500.00 and the PIN field appears.
        confirmToSaved(AMIT, 0, "500");
        Dialog confirm = latest();
        assertEquals("30012345678", text(confirm, R.id.textView_ConfirmMoneyTransfer_AccountNumberV));
        assertEquals(AMIT, text(confirm, R.id.textView_ConfirmMoneyTransfer_MobileNumberV));
        assertEquals("State Bank of India", text(confirm, R.id.textView_ConfirmMoneyTransfer_BankNameV));
        assertEquals("500.00", text(confirm, R.id.textView_ConfirmMoneyTransfer_AmountV));
        assertEquals(View.VISIBLE, activity.pinLayout.getVisibility());
        activity.pinInput.setText("1234");
        send(activity.buttonConfirmSubmit);

        AlertDialog result = (AlertDialog) latest();
        assertEquals("RECHARGE RESPONSE", text(result, R.id.textView_Response_Title));
        // The DMR wallet goes from 2000.00, the value the wrong-PIN test sees unchanged, to
        // 1500.00: 2000.00 minus 500. The main balance stays at 5000.0.
        assertEquals(0, account().dmrBalance.compareTo(new java.math.BigDecimal("1500.00")));
        // The cached balances are strings in double form, "1500.0" rather than "1500.00".
        assertEquals("1500.0", ((MyCloudValues) activity.getApplication()).dmrBalance);
        assertEquals("5000.0", ((MyCloudValues) activity.getApplication()).balance);
        RecyclerView list = laidOut(activity.recyclerViewRecharges);
        assertEquals(1, list.getAdapter().getItemCount());
        // The new row shows the account number and the DMR balance type.
        assertEquals("30012345678", ((TextView) row(list, 0).findViewById(R.id.textView_MoneyTransferRow_Account)).getText().toString());
        assertEquals("DMR", ((TextView) row(list, 0).findViewById(R.id.textView_MoneyTransferRow_BalanceType)).getText().toString());

        result.findViewById(R.id.materialButton_Response_Ok).performClick();
        assertTrue(!result.isShowing());
        // OK after success empties the account field and clears beneficiaryId, so the next
        // transfer starts with no pick.
        assertEquals("", activity.accountNumberInput.getText().toString());
        assertEquals("", activity.beneficiaryId);
    }

    @Test
    public void aRecentTransferIsSharedShownAndComplainedAbout() {
        open();
        // A transfer of 300 to the second beneficiary. Its response is dismissed, and the item is
        // read from the adapter to get its server ID.
        confirmToSaved(AMIT, 1, "300");
        activity.pinInput.setText("1234");
        send(activity.buttonConfirmSubmit);
        latest().dismiss();
        RecyclerView list = laidOut(activity.recyclerViewRecharges);
        RechargeReportItem transfer = ((MoneyTransferActivity.MoneyTransferItemAdapter) list.getAdapter()).items.get(0);

        row(list, 0).findViewById(R.id.imageView_MoneyTransferRow_Share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text puts the account number under the "Mobile Number:" label and names DMR
        // as the balance type.
        assertTrue(shared, shared.contains("Mobile Number:\n50100123456789\n") && shared.contains("Balance Type:\nDMR\n"));

        row(list, 0).performClick();
        // Clicking the row opens the details list of label and value pairs.
        assertEquals(35, ((ListView) latest().findViewById(R.id.listView_RechargeDetails)).getAdapter().getCount());
        latest().dismiss();

        row(list, 0).findViewById(R.id.imageView_MoneyTransferRow_Compliant).performClick();
        Dialog complaint = latest();
        // The complaint dialog is prefilled with the transfer's ID. The stored complaint must
        // carry that ID and the typed message.
        assertEquals(String.valueOf(transfer.getID()), text(complaint, R.id.textInputEditText_Compliant_RechargeID));
        ((TextView) complaint.findViewById(R.id.textInputEditText_Compliant_Message)).setText("Not credited yet");
        send(complaint.findViewById(R.id.materialButton_Compliant_Submit));
        assertTrue(!complaint.isShowing());
        assertEquals("COMPLIANT RESPONSE", text(latest(), R.id.textView_Response_Title));
        synchronized (server.state()) {
            JsonObject stored = server.state().complaints.get(server.state().complaints.size() - 1).getAsJsonObject();
            assertEquals(String.valueOf(transfer.getID()), stored.get("RechargeID").getAsString());
            assertEquals("Not credited yet", stored.get("Message").getAsString());
        }
    }

    @Test
    public void theFormChecksMobileLengthAndMatchingAccountNumbers() {
        open();
        // Five digits only set an error on the field. No request runs, so no dialog has been shown
        // at all.
        lookUp("98765");
        assertEquals("Mobile Number Required", activity.senderMobileInput.getError().toString());
        assertNull(latest());

        lookUp("9000022222");
        Dialog addSender = latest();
        ((TextView) addSender.findViewById(R.id.textInputEditText_AddSender_MobileNumber)).setText("900002222");
        addSender.findViewById(R.id.materialButton_AddSender_Submit).performClick();
        assertEquals("Mobile Number Required", ((TextView) addSender.findViewById(R.id.textInputEditText_AddSender_MobileNumber)).getError().toString());
        assertEquals("Pincode Required", ((TextView) addSender.findViewById(R.id.textInputEditText_AddSender_PinCode)).getError().toString());
        assertTrue(addSender.isShowing());
        addSender.dismiss();

        lookUp(AMIT);
        row(pickerList(), 0).performClick();
        // The confirm field differs from the filled account 30012345678 only in the last digit.
        // Submit sets the mismatch error, and the bar stays GONE, so no request was sent.
        activity.confirmAccountInput.setText("30012345679");
        activity.amountInput.setText("100");
        activity.submitButton.performClick();
        assertEquals("Account Number Mismatch", activity.confirmAccountInput.getError().toString());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void aWrongPinIsFlaggedAndRefusedByTheServer() {
        open();
        confirmToSaved(AMIT, 0, "200");
        // 9999 is flagged by a toast as it is typed. The server then refuses it, and the DMR
        // wallet stays at 2000.00.
        activity.pinInput.setText("9999");
        assertEquals("Invalid Pin", ShadowToast.getTextOfLatestToast());
        send(activity.buttonConfirmSubmit);
        assertEquals("RECHARGE RESPONSE", text(latest(), R.id.textView_Response_Title));
        assertEquals("Invalid Pin", text(latest(), R.id.textView_Response_Message));
        assertEquals(0, account().dmrBalance.compareTo(new java.math.BigDecimal("2000.00")));
    }

    @Test
    public void aTransferOverTheRemittersLimitIsRefusedByTheServer() {
        open();
        // 1500 exceeds the available 1000.00, so the server refuses at the CONFIRM step. No PIN
        // field is ever set up.
        confirmToSaved(NEHA, 0, "1500");
        assertEquals("RECHARGE RESPONSE", text(latest(), R.id.textView_Response_Title));
        assertEquals("Monthly limit exceeded: available 1000.00", text(latest(), R.id.textView_Response_Message));
        assertNull(activity.pinInput);
    }

    @Test
    public void aFailedRequestWithoutMessageEndsInAToast() {
        open();
        // DEFAULT_FLAG is a static URL the screen requests. Pointing it at a path the server does
        // not serve makes the lookup fail without a message, which ends in a toast and leaves
        // submit visible.
        MoneyTransferActivity.DEFAULT_FLAG = StandInServer.BASE_URL + "Android/NoSuchPath";
        lookUp(AMIT);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.submitButton.getVisibility());
    }
}

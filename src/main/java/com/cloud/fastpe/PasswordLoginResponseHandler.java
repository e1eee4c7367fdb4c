/*
 * Handles the reply to the password login request. On full success it caches balances on the
 * application, replaces the stored user profile, refreshes each local table from the server's
 * lists, preloads images and opens the dashboard. VERSIONUPDATE shows an update dialog that cannot
 * be dismissed. LOGINOTP builds and wires an OTP dialog whose views are stored on LoginActivity
 * for the click listeners to read, and any other status becomes a toast. At the end, the
 * activity's loginSucceeded flag decides whether the loading state is cleared.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Callback for the login response body. It parses the JSON and branches on "Status": SUCCESS,
 * VERSIONUPDATE or LOGINOTP, and any other value shows the description as a toast.
 */
public final class PasswordLoginResponseHandler implements Response.Listener {
    /**
     * Supplies the context, the DAOs, the styling values and the fields the OTP dialog views are
     * stored in.
     */
    public final LoginActivity activity;
    /**
     * The password typed for this attempt. It goes into the stored UserProfile because none is
     * read from the JSON.
     */
    public final String password;
    public final String username;
    public final String androidId;

    public PasswordLoginResponseHandler(LoginActivity loginActivity, String password, String username, String androidId) {
        this.activity = loginActivity;
        this.password = password;
        this.username = username;
        this.androidId = androidId;
    }

    @Override
    public void onResponse(Object obj) {
        // The cast requires the callback value to be a String. Any failure below, including a
        // missing key from getString/getInt/getJSONArray, lands in the outer catch.
        String str = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(str);
            String status = jSONObject.getString("Status");
            String statusDescription = jSONObject.getString("StatusDescription");
            jSONObject.getString("StatusType");
            // Both Status and StatusDescription must equal SUCCESS to store data and navigate. A
            // SUCCESS status with any other description does nothing except clear the loading
            // state at the end.
            if (status.equals("SUCCESS")) {
                if (statusDescription.equals("SUCCESS")) {
                    // All seven profile values and Notification are read before the profile table
                    // is touched, so a missing key here aborts before any database change.
                    String name = jSONObject.getString("Name");
                    String userId = jSONObject.getString("UserID");
                    String userName = jSONObject.getString("UserName");
                    String userMpin = jSONObject.getString("MPin");
                    String userType = jSONObject.getString("UserType");
                    String balance = jSONObject.getString("Balance");
                    String dmrBalance = jSONObject.getString("DMRBalance");
                    // This requires the Application to be a MyCloudValues; otherwise the
                    // ClassCastException becomes "Login Error".
                    MyCloudValues myCloudValues = (MyCloudValues) this.activity.getApplication();
                    // Balances go onto the application object before the database writes, so they
                    // change even if a later step fails.
                    myCloudValues.balance = balance;
                    myCloudValues.dmrBalance = dmrBalance;
                    // Argument order is user id, user name, password, MPin, name, user type,
                    // balance, DMRBalance, notification. The Name from the response goes fifth,
                    // not first.
                    UserProfile userProfile = new UserProfile(userId, userName, this.password, userMpin, name, userType, balance, dmrBalance, jSONObject.getString("Notification"));
                    try {
                        // A failed clear is ignored so that the new profile is still inserted.
                        this.activity.userDao.deleteAll();
                    } catch (Exception ignored) {
                    }
                    // The insert runs outside the inner try, so a failure here skips every list
                    // below and ends in the Login Error toast.
                    this.activity.userDao.insert(userProfile);
                    // Every list below follows the same rule. Cached rows are cleared only when
                    // the server sends at least one entry, so an empty list keeps the previous
                    // rows. A parse error partway through leaves earlier tables already replaced
                    // and the current one partly filled.
                    JSONArray jSONArray = jSONObject.getJSONArray("OperatorsList");
                    if (jSONArray.length() > 0) {
                        this.activity.operatorDao.deleteAll();
                    }
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // Every operator entry needs all seven keys, and RCType must parse as a
                        // boolean. ImageURL is read twice: once to store and once to preload.
                        OperatorEntity operatorEntity = new OperatorEntity(jSONObject2.getInt("ID"), jSONObject2.getString("Name"), jSONObject2.getString("OperatorType"), jSONObject2.getString("RechargeType"), jSONObject2.getBoolean("RCType"), jSONObject2.getString("ImageURL"), jSONObject2.getString("InputSetup"));
                        this.activity.operatorDao.insert(operatorEntity);
                        // This warms Glide's cache for the operator icon so later screens can show
                        // it without a fresh download.
                        Glide.with(this.activity.context).load(jSONObject2.getString("ImageURL")).preload();
                    }
                    // CircleItem takes the name before the ID, the reverse of the other
                    // constructors here.
                    JSONArray jSONArray2 = jSONObject.getJSONArray("CirclesList");
                    if (jSONArray2.length() > 0) {
                        this.activity.circleDao.deleteAll();
                    }
                    for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                        JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                        this.activity.circleDao.insert(new CircleItem(jSONObject3.getString("Name"), jSONObject3.getInt("ID")));
                    }
                    // Payment users and payment request users carry the same five keys but go to
                    // separate tables through separate DAOs.
                    JSONArray jSONArray3 = jSONObject.getJSONArray("PaymentUserList");
                    if (jSONArray3.length() > 0) {
                        this.activity.paymentUserDao.deleteAll();
                    }
                    for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                        JSONObject jSONObject4 = jSONArray3.getJSONObject(i3);
                        this.activity.paymentUserDao.insert(new PaymentUserList(jSONObject4.getInt("ID"), jSONObject4.getString("Name"), jSONObject4.getString("UserID"), jSONObject4.getString("UserName"), jSONObject4.getString("UserType")));
                    }
                    JSONArray jSONArray4 = jSONObject.getJSONArray("PaymentRequestUserList");
                    if (jSONArray4.length() > 0) {
                        this.activity.paymentRequestUserDao.deleteAll();
                    }
                    for (int i4 = 0; i4 < jSONArray4.length(); i4++) {
                        JSONObject jSONObject5 = jSONArray4.getJSONObject(i4);
                        this.activity.paymentRequestUserDao.insert(new PaymentRequestUser(jSONObject5.getInt("ID"), jSONObject5.getString("Name"), jSONObject5.getString("UserID"), jSONObject5.getString("UserName"), jSONObject5.getString("UserType")));
                    }
                    JSONArray jSONArray5 = jSONObject.getJSONArray("ImageGalleryList");
                    if (jSONArray5.length() > 0) {
                        this.activity.galleryDao.deleteAll();
                    }
                    for (int i5 = 0; i5 < jSONArray5.length(); i5++) {
                        JSONObject jSONObject6 = jSONArray5.getJSONObject(i5);
                        // Gallery rows keep Action and Target as plain strings, and their images
                        // are preloaded like operator icons.
                        GalleryItem galleryItem = new GalleryItem(jSONObject6.getInt("ID"), jSONObject6.getString("Name"), jSONObject6.getString("Description"), jSONObject6.getString("ImageURL"), jSONObject6.getString("Action"), jSONObject6.getString("Target"));
                        this.activity.galleryDao.insert(galleryItem);
                        Glide.with(this.activity.context).load(jSONObject6.getString("ImageURL")).preload();
                    }
                    JSONArray jSONArray6 = jSONObject.getJSONArray("MenuList");
                    if (jSONArray6.length() > 0) {
                        this.activity.menuDao.deleteAll();
                    }
                    for (int i6 = 0; i6 < jSONArray6.length(); i6++) {
                        JSONObject jSONObject7 = jSONArray6.getJSONObject(i6);
                        // Menu entries also preload their image after each insert.
                        MenuItem2 menuItem2 = new MenuItem2(jSONObject7.getInt("ID"), jSONObject7.getString("Name"), jSONObject7.getString("Title"), jSONObject7.getString("ImageURL"));
                        this.activity.menuDao.insert(menuItem2);
                        Glide.with(this.activity.context).load(jSONObject7.getString("ImageURL")).preload();
                    }
                    JSONArray jSONArray7 = jSONObject.getJSONArray("RegionsList");
                    if (jSONArray7.length() > 0) {
                        this.activity.regionDao.deleteAll();
                    }
                    for (int i7 = 0; i7 < jSONArray7.length(); i7++) {
                        JSONObject jSONObject8 = jSONArray7.getJSONObject(i7);
                        // Zones is stored as a single string for each region.
                        this.activity.regionDao.insert(new RegionEntity(jSONObject8.getInt("ID"), jSONObject8.getString("Name"), jSONObject8.getString("Code"), jSONObject8.getString("Zones")));
                    }
                    JSONArray jSONArray8 = jSONObject.getJSONArray("ProductsList");
                    if (jSONArray8.length() > 0) {
                        this.activity.productDao.deleteAll();
                    }
                    for (int i8 = 0; i8 < jSONArray8.length(); i8++) {
                        JSONObject jSONObject9 = jSONArray8.getJSONObject(i8);
                        // Price is kept as text and is not parsed as a number.
                        this.activity.productDao.insert(new ProductItem(jSONObject9.getInt("ID"), jSONObject9.getString("Name"), jSONObject9.getString("Category"), jSONObject9.getString("Price"), jSONObject9.getString("ImageURL")));
                    }
                    // Clearing the MPIN field keeps the entered PIN from staying on screen when
                    // the user returns to this activity.
                    this.activity.mpinInput.setText("");
                    // This must be set before the final check at the end of the method so that the
                    // loading state stays on while the dashboard starts.
                    this.activity.loginSucceeded = true;
                    // The dashboard starts on top of this activity. This handler does not finish
                    // LoginActivity, so back returns to it.
                    this.activity.startActivity(new Intent(this.activity.context, DashboardActivity.class));
                }
            } else if (status.equals("VERSIONUPDATE")) {
                // The dialog message is the server's StatusDescription, so the update text comes
                // entirely from the response.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
                builder.setTitle("New Update");
                builder.setMessage(statusDescription);
                // The dialog cannot be dismissed by back or an outside tap, so the only way out is
                // OK.
                builder.setCancelable(false);
                // OK is handled by OpenLinkClickListener, which receives this handler.
                builder.setPositiveButton("OK", new OpenLinkClickListener(this));
                builder.create().show();
            } else if (status.equals("LOGINOTP")) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity.context);
                // The OTP dialog's views are stored on the activity fields. Each LOGINOTP response
                // replaces them, so the activity always refers to the most recent dialog.
                View inflate = LayoutInflater.from(this.activity.context).inflate(R.layout.loginotp, null);
                // The title text and its style come from activity fields, not from the response.
                TextView textView = (TextView) inflate.findViewById(R.id.textView_LoginOTP_Title);
                LoginActivity loginActivity = this.activity;
                loginActivity.viewStyler.styleTextView(textView, loginActivity.otpTitleText, loginActivity.otpTitleFont, loginActivity.otpTitleColor, loginActivity.otpTitleSize);
                TextView textView2 = (TextView) inflate.findViewById(R.id.textView_LoginOTP_Message);
                textView2.setText(statusDescription);
                LoginActivity loginActivity2 = this.activity;
                // An empty text keeps the server description set just above instead of replacing
                // it.
                loginActivity2.viewStyler.styleTextView(textView2, "", loginActivity2.otpMessageFont, loginActivity2.otpMessageColor, loginActivity2.otpMessageSize);
                LoginActivity loginActivity3 = this.activity;
                // Each view is found in the inflated layout, stored on the activity and then
                // styled from the activity's settings. The stored fields let the verify and resend
                // listeners reach these same views.
                loginActivity3.otpNumberLayout = (TextInputLayout) inflate.findViewById(R.id.textInputLayout_LoginOTP_OTPNumber);
                LoginActivity loginActivity4 = this.activity;
                loginActivity4.viewStyler.styleTextInputLayout(loginActivity4.otpNumberLayout, loginActivity4.otpNumberLayoutHint, loginActivity4.otpNumberLayoutFont, loginActivity4.otpNumberLayoutColor);
                LoginActivity loginActivity5 = this.activity;
                loginActivity5.otpNumberInput = (TextInputEditText) inflate.findViewById(R.id.textInputEditText_LoginOTP_OTPNumber);
                // OtpVerifyClickListener reads the same field as otpInput.
                loginActivity5.otpInput = loginActivity5.otpNumberInput;
                LoginActivity loginActivity6 = this.activity;
                loginActivity6.viewStyler.styleTextInput(loginActivity6.otpNumberInput, loginActivity6.otpNumberInputFont, loginActivity6.otpNumberInputColor, loginActivity6.otpNumberInputSize);
                LoginActivity loginActivity7 = this.activity;
                loginActivity7.otpResendView = (TextView) inflate.findViewById(R.id.textView_LoginOTP_Resend);
                LoginActivity loginActivity8 = this.activity;
                loginActivity8.viewStyler.styleTextViewLink(loginActivity8.otpResendView, loginActivity8.otpResendFont, loginActivity8.otpResendColor, loginActivity8.otpResendSize);
                LoginActivity loginActivity9 = this.activity;
                loginActivity9.otpSubmitButton = (MaterialButton) inflate.findViewById(R.id.materialButton_LoginOTP_Submit);
                LoginActivity loginActivity10 = this.activity;
                loginActivity10.viewStyler.styleButton(loginActivity10.otpSubmitButton, loginActivity10.otpSubmitButtonText, loginActivity10.otpSubmitButtonFont, loginActivity10.otpSubmitButtonTextColor, loginActivity10.otpSubmitButtonBackgroundColor, loginActivity10.otpSubmitButtonStrokeColor);
                LoginActivity loginActivity11 = this.activity;
                loginActivity11.otpCancelButton = (MaterialButton) inflate.findViewById(R.id.materialButton_LoginOTP_Cancel);
                LoginActivity loginActivity12 = this.activity;
                loginActivity12.viewStyler.styleButton(loginActivity12.otpCancelButton, loginActivity12.otpCancelButtonText, loginActivity12.otpCancelButtonFont, loginActivity12.otpCancelButtonTextColor, loginActivity12.otpCancelButtonBackgroundColor, loginActivity12.otpCancelButtonStrokeColor);
                builder2.setView(inflate);
                builder2.setCancelable(false);
                // The dialog cannot be cancelled by back or an outside tap; it closes only through
                // the buttons wired below.
                AlertDialog create = builder2.create();
                // OtpVerifyClickListener hands this dialog to verifyOtp, which closes it.
                this.activity.otpDialog = create;
                create.show();
                // Listeners are attached after show() and read the views through the activity
                // fields assigned above.
                this.activity.otpSubmitButton.setOnClickListener(new OtpVerifyClickListener(this));
                // Cancel only dismisses this dialog instance.
                this.activity.otpCancelButton.setOnClickListener(new DismissDialogTapListener(create));
                // Resend receives the dialog so it can act on this instance along with the
                // handler.
                this.activity.otpResendView.setOnClickListener(new LoginRetryClickListener(this, create));
            } else {
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(this.activity.context, statusDescription, 1).show();
            }
        } catch (Exception e) {
            // Any JSON, application cast or database failure inside the try shows this same
            // generic toast, and the exception's detail is not shown.
            Toast.makeText(this.activity.context, "Login Error", 1).show();
        }
        // This runs after every branch and after the catch, so the loading state is cleared on
        // failure, OTP, update and unknown status. Only a completed success leaves it on.
        LoginActivity loginActivity13 = this.activity;
        if (!loginActivity13.loginSucceeded) {
            loginActivity13.setLoading(false);
        }
    }
}

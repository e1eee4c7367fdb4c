/*
 * Handles the login server's JSON reply for MainActivity. On a fully successful login it caches
 * balances on the Application object, replaces the saved credentials with a UserProfile, refreshes
 * eight local lists (operators, circles, payment users, payment request users, gallery images,
 * menu items, regions, products) and opens DashboardActivity. Other statuses show an update
 * dialog, send the user to LoginActivity, or toast the server's description. The activity's
 * isLoading flag links the success path to the last step: setting it true keeps the loading state
 * on while navigating, while on other paths setLoading(false) runs only if isLoading is still
 * false.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoginResponseHandler implements Response.Listener {
    public final MainActivity activity;
    public final String password;

    public LoginResponseHandler(MainActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onResponse(Object response) {
        // Volley's untyped Listener hands over an Object; the request feeding this handler must
        // deliver the body as a String, since the cast sits outside the try.
        String responseString = (String) response;
        try {
            JSONObject json = new JSONObject(responseString);

            String status = json.getString("Status");
            String statusDescription = json.getString("StatusDescription");
            // The value is discarded, but getString throws JSONException when StatusType is
            // absent, sending the whole reply to the Login Error toast.
            json.getString("StatusType");

            if (status.equals("SUCCESS")) {
                // Only a SUCCESS status with a SUCCESS description logs in; a SUCCESS status with
                // any other description does nothing here and falls through to the loading check.
                if (statusDescription.equals("SUCCESS")) {
                    String name = json.getString("Name");
                    String userId = json.getString("UserID");
                    String userName = json.getString("UserName");
                    String mPin = json.getString("MPin");
                    String userType = json.getString("UserType");
                    String balance = json.getString("Balance");
                    String dmrBalance = json.getString("DMRBalance");

                    ((MyCloudValues) activity.getApplication()).balance = balance;
                    ((MyCloudValues) activity.getApplication()).dmrBalance = dmrBalance;

                    String notification = json.getString("Notification");

                    // password comes from the constructor, not from the response.
                    UserProfile userProfile = new UserProfile(userId, userName, password, mPin, name, userType, balance, dmrBalance, notification);
                    // Clearing first leaves only the new profile saved; a failure while clearing
                    // is ignored so that save still runs.
                    try {
                        activity.credentialsViewModel.clear();
                    } catch (Exception e) {
                    }
                    activity.credentialsViewModel.save(userProfile);

                    // A missing key inside any list throws partway through, after earlier lists
                    // were already cleared and refilled, so stores updated before the failure keep
                    // their new contents.
                    JSONArray operatorsArray = json.getJSONArray("OperatorsList");
                    // Each list replaces its store only when non-empty: an empty array keeps the
                    // previously saved entries, e.g. zero operators leaves the old operator list
                    // in place.
                    if (operatorsArray.length() > 0) {
                        activity.accountViewModel.clear();
                    }
                    for (int i = 0; i < operatorsArray.length(); i++) {
                        JSONObject operator = operatorsArray.getJSONObject(i);

                        int id = operator.getInt("ID");
                        String operatorName = operator.getString("Name");
                        String operatorType = operator.getString("OperatorType");
                        String rechargeType = operator.getString("RechargeType");
                        // getBoolean accepts a JSON boolean or the strings true/false; any other
                        // value throws and ends processing of the remaining lists.
                        boolean rcType = operator.getBoolean("RCType");
                        String imageUrl = operator.getString("ImageURL");
                        String setup = operator.getString("InputSetup");

                        OperatorEntity saveOperator = new OperatorEntity(id, operatorName, operatorType, rechargeType, rcType, imageUrl, setup);
                        activity.accountViewModel.add(saveOperator);
                        // Preloading puts the logo into Glide's cache now, so later loads of the
                        // same URL can be served from it; the request is tied to this activity's
                        // lifecycle.
                        Glide.with(activity.thisActivity).load(imageUrl).preload();
                    }

                    // Circles go to sessionViewModel as CircleItem, whose constructor takes the
                    // name first and the ID second.
                    JSONArray circlesArray = json.getJSONArray("CirclesList");
                    if (circlesArray.length() > 0) {
                        activity.sessionViewModel.clear();
                    }
                    for (int i = 0; i < circlesArray.length(); i++) {
                        JSONObject item = circlesArray.getJSONObject(i);

                        int circleId = item.getInt("ID");
                        String circleName = item.getString("Name");

                        CircleItem saveCircle = new CircleItem(circleName, circleId);
                        activity.sessionViewModel.add(saveCircle);

                    }

                    // Payment users go to planViewModel and payment request users to
                    // settingsViewModel; both carry the same five fields.
                    JSONArray PaymentUserListArray = json.getJSONArray("PaymentUserList");
                    if (PaymentUserListArray.length() > 0) {
                        activity.planViewModel.clear();
                    }
                    for (int i = 0; i < PaymentUserListArray.length(); i++) {
                        JSONObject item = PaymentUserListArray.getJSONObject(i);

                        int id = item.getInt("ID");
                        String UserName = item.getString("Name");
                        String UserID = item.getString("UserID");
                        String UserUserName = item.getString("UserName");
                        String UserType = item.getString("UserType");

                        PaymentUserList savePUser = new PaymentUserList(id, UserName, UserID, UserUserName, UserType);
                        activity.planViewModel.add(savePUser);
                    }

                    JSONArray PaymentReqUserListArray = json.getJSONArray("PaymentRequestUserList");
                    if (PaymentReqUserListArray.length() > 0) {
                        activity.settingsViewModel.clear();
                    }
                    for (int i = 0; i < PaymentReqUserListArray.length(); i++) {
                        JSONObject item = PaymentReqUserListArray.getJSONObject(i);

                        int id = item.getInt("ID");
                        String UserName = item.getString("Name");
                        String UserID = item.getString("UserID");
                        String UserUserName = item.getString("UserName");
                        String UserType = item.getString("UserType");

                        PaymentRequestUser savePRUser = new PaymentRequestUser(id, UserName, UserID, UserUserName, UserType);
                        activity.settingsViewModel.add(savePRUser);

                    }

                    // Gallery images go to registrationViewModel and menu items to
                    // downloadViewModel, and their images are preloaded the same way as operator
                    // logos.
                    JSONArray ImageGalleryListArray = json.getJSONArray("ImageGalleryList");
                    if (ImageGalleryListArray.length() > 0) {
                        activity.registrationViewModel.clear();
                    }
                    for (int i = 0; i < ImageGalleryListArray.length(); i++) {
                        JSONObject item = ImageGalleryListArray.getJSONObject(i);

                        int id = item.getInt("ID");
                        String Name = item.getString("Name");
                        String Description = item.getString("Description");
                        String ImageURL = item.getString("ImageURL");
                        String Action = item.getString("Action");
                        String Target = item.getString("Target");

                        GalleryItem saveGalleryImage = new GalleryItem(id, Name, Description, ImageURL, Action, Target);
                        activity.registrationViewModel.add(saveGalleryImage);
                        Glide.with(activity.thisActivity).load(ImageURL).preload();
                    }

                    JSONArray MenuListArray = json.getJSONArray("MenuList");
                    if (MenuListArray.length() > 0) {
                        activity.downloadViewModel.clear();
                    }
                    for (int i = 0; i < MenuListArray.length(); i++) {
                        JSONObject item = MenuListArray.getJSONObject(i);

                        int id = item.getInt("ID");
                        String Name = item.getString("Name");
                        String Title = item.getString("Title");
                        String ImageURL = item.getString("ImageURL");

                        MenuItem2 saveMenuItem = new MenuItem2(id, Name, Title, ImageURL);
                        activity.downloadViewModel.add(saveMenuItem);
                        Glide.with(activity.thisActivity).load(ImageURL).preload();
                    }

                    // Regions go to paymentViewModel with Zones kept as one unparsed string;
                    // products below go to notificationViewModel with Price kept as text.
                    JSONArray RegionsListArray = json.getJSONArray("RegionsList");
                    if (RegionsListArray.length() > 0) {
                        activity.paymentViewModel.clear();
                    }
                    for (int i = 0; i < RegionsListArray.length(); i++) {
                        JSONObject item = RegionsListArray.getJSONObject(i);

                        int ID = item.getInt("ID");
                        String Name = item.getString("Name");
                        String Code = item.getString("Code");
                        String Zones = item.getString("Zones");

                        RegionEntity saveRegion = new RegionEntity(ID, Name, Code, Zones);
                        activity.paymentViewModel.add(saveRegion);

                    }

                    JSONArray ProductsListArray = json.getJSONArray("ProductsList");
                    if (ProductsListArray.length() > 0) {
                        activity.notificationViewModel.clear();
                    }
                    for (int i = 0; i < ProductsListArray.length(); i++) {
                        JSONObject item = ProductsListArray.getJSONObject(i);

                        int ID = item.getInt("ID");
                        String Name = item.getString("Name");
                        String Category = item.getString("Category");
                        String Price = item.getString("Price");
                        String ImageURL = item.getString("ImageURL");

                        ProductItem saveProductItem = new ProductItem(ID, Name, Category, Price, ImageURL);
                        activity.notificationViewModel.add(saveProductItem);

                    }

                    // Empties the PIN field so it is blank when MainActivity is shown again.
                    activity.pinEditText.setText("");

                    // Set before leaving so that the final check skips setLoading(false) after a
                    // successful login.
                    activity.isLoading = true;

                    Intent intent = new Intent(activity.thisActivity, DashboardActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                // VERSIONUPDATE shows a non-cancelable dialog with the server's message; its OK
                // button is handled by OpenUrlClickListener, which receives this handler.
                if (status.equals("VERSIONUPDATE")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.thisActivity);
                    builder.setTitle("New Update");
                    builder.setMessage(statusDescription);
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new OpenUrlClickListener(this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else if (status.equals("LOGINOTP")) {
                    try {
                        activity.credentialsViewModel.clear();
                    } catch (Exception ex) {
                    }
                    Intent intent = new Intent(activity.thisActivity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity.thisActivity, statusDescription, Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Any JSON or runtime failure while parsing or storing ends here with a generic
            // message.
            Toast.makeText(activity.thisActivity, "Login Error", Toast.LENGTH_LONG).show();
        }

        // Reached on every path that did not throw out of onResponse.
        if (!activity.isLoading) {
            activity.setLoading(false);
        }
    }
}

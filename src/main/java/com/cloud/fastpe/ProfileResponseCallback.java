/*
 * Fills the profile form from a JSON response string. On "SUCCESS" it copies identity, business,
 * tax and address fields into their text fields, rebuilds the GST-type and state drop-downs from
 * arrays in the response and preselects the values sent. Any other status shows its description in
 * a toast, and a malformed response shows a fixed error toast. Loading is switched off at the end
 * in every path.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class ProfileResponseCallback implements Response.Listener
{
    public final ProfileActivity activity;

    public ProfileResponseCallback(ProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result)
    {
        String reportResponse = (String) result;
        try
        {
            JSONObject profileResponse = new JSONObject(reportResponse);
            String pmStatus = profileResponse.getString("Status");
            String pmStatusDescription = profileResponse.getString("StatusDescription");
            // All three keys are read before the branch, so a response missing any of them goes
            // straight to the outer catch.
            String pmStatusType = profileResponse.getString("StatusType");

            if ((pmStatus.equals("SUCCESS")))
            {
                // failures while filling the form are ignored
                try
                {
                    // Fields are set in order, and the first missing key stops the rest: without
                    // "PanNumber", the user, name, email, business and Aadhaar fields are set,
                    // while PAN, GST, address, pin and both lists keep their old contents.
                    activity.userIdField.setText(profileResponse.getString("UserID"));
                    activity.userNameField.setText(profileResponse.getString("UserName"));
                    activity.nameField.setText(profileResponse.getString("Name"));
                    activity.emailField.setText(profileResponse.getString("EMailID"));

                    activity.businessNameField.setText(profileResponse.getString("BusinessName"));
                    activity.aadhaarField.setText(profileResponse.getString("AadhaarNumber"));
                    activity.panField.setText(profileResponse.getString("PanNumber"));
                    activity.gstField.setText(profileResponse.getString("GSTNumber"));

                    activity.addressField.setText(profileResponse.getString("Address"));
                    String val_pin = profileResponse.getString("Pincode");
                    activity.pinCodeField.setText(val_pin);

                    String SelGST = profileResponse.getString("GSTType");
                    String SelState = profileResponse.getString("State");

                    JSONArray GSTTypesList = profileResponse.getJSONArray("GSTTypesList");
                    // The list is cleared only when new names arrived, so an empty GSTTypesList
                    // leaves the earlier entries in place.
                    if (GSTTypesList.length() > 0) activity.gstTypeList.clear();
                    for (int i = 0; i < GSTTypesList.length(); i++)
                    {
                        JSONObject GSTTypeRow = GSTTypesList.getJSONObject(i);
                        activity.gstTypeList.add(GSTTypeRow.getString("Name"));
                    }

                    // GST type names are held in gstTypeList, which backs gstTypeView.
                    activity.gstTypeView.setAdapter(new StyledDropDownAdapter(activity.self, R.layout.dropdownrow, activity.gstTypeList, activity.inputTextColor, activity.inputTextSize, activity.inputTextStyle));
                    // Passing false sets the text without filtering the drop-down, and the value
                    // does not have to be one of the listed names.
                    activity.gstTypeView.setText(SelGST, false);

                    JSONArray StatesList = profileResponse.getJSONArray("StatesList");
                    if (StatesList.length() > 0) activity.stateList.clear();
                    // The placeholder goes ahead of the server names: for example, two states give
                    // three entries, with "Select State" first.
                    activity.stateList.add("Select State");
                    for (int i = 0; i < StatesList.length(); i++)
                    {
                        JSONObject StatesRow = StatesList.getJSONObject(i);
                        activity.stateList.add(StatesRow.getString("Name"));
                    }

                    // State names are held in stateList, which backs stateView.
                    activity.stateView.setAdapter(new StyledDropDownAdapter(activity.self,R.layout.dropdownrow,activity.stateList, activity.inputTextColor, activity.inputTextSize, activity.inputTextStyle));
                    // Shows the state the server sent for this profile.
                    activity.stateView.setText(SelState, false);
                }
                catch (Exception ignored)
                {
                }
            }
            else
            {
                Toast.makeText(activity.self, pmStatusDescription, Toast.LENGTH_SHORT).show();

            }
        }
        catch (Exception ex)
        {
            // Any exception from parsing the top-level fields ends here with a fixed message.
            Toast.makeText(activity.self, "Error Occurred EX001", Toast.LENGTH_LONG).show();
        }
        // Runs after every branch and catch, so loading always ends.
        activity.setLoading(false);
    }
}

/*
 * Handles the JSON response string for the contact screen. On a "SUCCESS" status it turns
 * "ContactDetailsList" into a list with Gson and binds it to the activity's RecyclerView through a
 * new ContactAdapter. Any other status shows the server's description in a toast, and a parse
 * error shows an "Error" toast.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class ContactResponseCallback implements Response.Listener
{
    public final ContactActivity activity;

    public ContactResponseCallback(ContactActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result)
    {
        String reportResponse = (String)result;
        try
        {
            JSONObject contactResponse = new JSONObject(reportResponse);
            // Both keys are read before the status check, so a response missing either one ends in
            // the outer catch, even when it succeeded.
            String gStatus = contactResponse.getString("Status");
            String gStatusDescription = contactResponse.getString("StatusDescription");
            if ((gStatus.equals("SUCCESS")))
            {
                // failures while filling the list are ignored
                try
                {
                    JSONArray contactList = contactResponse.getJSONArray("ContactDetailsList");
                    Gson gson = new Gson();
                    // ContactReportListType's getType() gives the element type Gson deserialises
                    // the array into.
                    List gsonList = (List) gson.fromJson(contactList.toString(), new ContactReportListType().getType());

                    ContactActivity.ContactAdapter contactAdapter = activity.new ContactAdapter(activity.activity, gsonList);

                    activity.contactList.setHasFixedSize(true);
                    // Keeps up to 20 off-screen row views cached before they are recycled.
                    activity.contactList.setItemViewCacheSize(20);
                    activity.contactList.setLayoutManager(new LinearLayoutManager(activity));
                    activity.contactList.setAdapter(contactAdapter);
                }
                catch (Exception ignored)
                {
                }
            }
            else
            {
                Toast.makeText(activity.activity, gStatusDescription, Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex)
        {
            Toast.makeText(activity.activity, "Error" + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        // Runs after both branches and both catches, so the progress indicator clears on success,
        // on a server failure and on a parse error.
        activity.setProgressVisible(false);
    }
}

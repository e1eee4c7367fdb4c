/*
 * Fills the user settings screen from a server reply by parsing UserSettingDetailsList with Gson
 * into items for a new SettingsAdapter on the recycler view. A non-SUCCESS status shows the
 * server's description as a short toast, a bad reply shows a fixed error toast, and the progress
 * indicator is then hidden.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class UserSettingsResponseListener implements Response.Listener {

    public final UserSettingsActivity activity;

    public UserSettingsResponseListener(UserSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        try {
            JSONObject json = new JSONObject(responseStr);
            String status = json.getString("Status");
            String statusDesc = json.getString("StatusDescription");
            // The value is discarded, but the call makes a missing StatusType fail into the outer
            // catch.
            json.getString("StatusType");
            if (status.equals("SUCCESS")) {
                try {
                    JSONArray list = json.getJSONArray("UserSettingDetailsList");
                    // The list is kept only in this local variable and the adapter, not on the
                    // activity.
                    List items = (List) new Gson().fromJson(list.toString(), new UserSettingTypeToken().getType());
                    UserSettingsActivity userSettingsActivity = this.activity;
                    UserSettingsActivity.SettingsAdapter adapter = userSettingsActivity.new SettingsAdapter(userSettingsActivity.self, items);
                    this.activity.recyclerView.setHasFixedSize(true);
                    this.activity.recyclerView.setItemViewCacheSize(20);
                    this.activity.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                    this.activity.recyclerView.setAdapter(adapter);
                } catch (Exception ignored) { }
            } else {
                // 0 is Toast.LENGTH_SHORT. The outer error toast below uses 1, LENGTH_LONG.
                Toast.makeText(this.activity.self, statusDesc, 0).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.activity.self, "Error Occurred EX001", 1).show();
        }
        // Runs after success, server failure and parse failure alike.
        this.activity.setProgressVisible(false);
    }
}

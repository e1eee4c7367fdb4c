/*
 * Handles the sales order server reply by parsing its JSON and choosing an action from Status and
 * StatusType. On success, both SALESORDER (a placed order) and SALESORDERLIST turn SalesOrdersList
 * into the activity's reportItems and set them into the recycler view through a new
 * SalesOrderReportAdapter. A failed status or a bad reply opens the response dialog instead, and
 * loading is cleared at the end.
 */
package com.cloud.fastpe;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class SalesOrderResponseListener implements Response.Listener {

    public final SalesOrderActivity activity;

    public SalesOrderResponseListener(SalesOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        try {
            JSONObject json = new JSONObject(responseStr);
            String status = json.getString("Status");
            String statusDesc = json.getString("StatusDescription");
            String statusType = json.getString("StatusType");
            // All three keys are read first, so a reply missing any of them goes to the EX003
            // dialog before any branch runs.
            if (status.equals("SUCCESS")) {
                // A SUCCESS reply with any StatusType other than SALESORDER or SALESORDERLIST
                // changes nothing except the loading state.
                if (!statusType.equals("SALESORDER")) {
                    if (statusType.equals("SALESORDERLIST")) {
                        try {
                            JSONArray list = json.getJSONArray("SalesOrdersList");
                            // The list case uses SalesOrderReportTypeToken, while the order case
                            // below uses SalesOrderListTypeToken, even though both feed the same
                            // adapter.
                            this.activity.reportItems = (List) new Gson().fromJson(list.toString(), new SalesOrderReportTypeToken().getType());
                            SalesOrderActivity salesOrderActivity = this.activity;
                            SalesOrderActivity.SalesOrderReportAdapter adapter = salesOrderActivity.new SalesOrderReportAdapter(salesOrderActivity.self, salesOrderActivity.reportItems);
                            this.activity.recyclerView.setHasFixedSize(true);
                            // Keeps up to 20 off-screen rows bound, so scrolling back over them
                            // does not rebind them.
                            this.activity.recyclerView.setItemViewCacheSize(20);
                            this.activity.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                            this.activity.recyclerView.setAdapter(adapter);
                        } catch (Exception e) {
                            SalesOrderActivity.showResponseDialog(this.activity, "ERROR", "Error Occurred EX002", true);
                        }
                    }
                } else {
                    // The dialog opens before the list is parsed, so it still shows if the list
                    // part of the reply is missing or malformed.
                    SalesOrderActivity.showResponseDialog(this.activity, "SALES ORDER RESPONSE", statusDesc, false);
                    try {
                        JSONArray list = json.getJSONArray("SalesOrdersList");
                        this.activity.reportItems = (List) new Gson().fromJson(list.toString(), new SalesOrderListTypeToken().getType());
                        SalesOrderActivity salesOrderActivity = this.activity;
                        SalesOrderActivity.SalesOrderReportAdapter adapter = salesOrderActivity.new SalesOrderReportAdapter(salesOrderActivity.self, salesOrderActivity.reportItems);
                        this.activity.recyclerView.setHasFixedSize(true);
                        this.activity.recyclerView.setItemViewCacheSize(20);
                        this.activity.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                        this.activity.recyclerView.setAdapter(adapter);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                // On a non-SUCCESS status, the server's description is shown. The final argument
                // is true here, unlike the success dialog.
                SalesOrderActivity.showResponseDialog(this.activity, "SALES ORDER RESPONSE", statusDesc, true);
            }
        } catch (Exception e) {
            SalesOrderActivity.showResponseDialog(this.activity, "ERROR", "Error Occurred EX003", true);
        }
        // Reached after every branch, including both error dialogs, so the loading state is
        // cleared after each handled reply.
        this.activity.setLoading(false);
    }
}

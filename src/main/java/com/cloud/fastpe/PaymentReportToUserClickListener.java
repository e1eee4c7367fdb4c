/*
 * Opens the user list for choosing a user in the payment report filter. Roles other than Retailer
 * are allowed, and the result comes back through the activity's launcher.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class PaymentReportToUserClickListener implements View.OnClickListener {
    /**
     * The activity supplying userRole and resultLauncher, both set up in its onCreate.
     */
    public final PaymentReportActivity activity;
    
    public PaymentReportToUserClickListener(PaymentReportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The match is exact and case-sensitive, so only the role string "Retailer" is blocked
        // from the user list.
        if (!activity.userRole.equals("Retailer")) {
            Intent intent = new Intent(activity.self, ToUserListActivity.class);
            // The response extra carries the TOUSERLIST value to ToUserListActivity.
            intent.putExtra("response", "TOUSERLIST");
            // The chosen user comes back through resultLauncher.
            activity.resultLauncher.launch(intent);
        }
    }
}

/*
 * Opens the user list picker from the recharge report screen for any user type other than
 * Retailer. It starts the picker through the activity's result launcher.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class RechargeReportClickListener implements View.OnClickListener {

    public final RechargeReportActivity activity;

    public RechargeReportClickListener(RechargeReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The match is exact and case-sensitive, so only the string "Retailer" disables the
        // picker.
        if (!activity.userType.equals("Retailer")) {
            Intent intent = new Intent(activity.self, ToUserListActivity.class);
            // Passes the marker string TOUSERLIST under the key "response" for the list screen to
            // read.
            intent.putExtra("response", "TOUSERLIST");
            activity.toUserListLauncher.launch(intent);
        }
    }
}

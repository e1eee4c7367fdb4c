/*
 * When clicked, launches ToUserListActivity through the activity's result launcher with response
 * set to TOUSERLIST, unless the user type is exactly Retailer, in which case nothing happens.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class TransactionUserListClickListener implements View.OnClickListener {

    public final TransactionReportActivity activity;

    public TransactionUserListClickListener(TransactionReportActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        if (!activity.userType.equals("Retailer")) {

            Intent intent = new Intent(activity.context, ToUserListActivity.class);
            intent.putExtra("response", "TOUSERLIST");
            activity.launcher.launch(intent);

        }

    }
}

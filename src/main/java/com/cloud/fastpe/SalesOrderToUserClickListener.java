/*
 * On click, users whose type is not exactly "Retailer" open ToUserListActivity through the
 * activity's result launcher, tagged with response "TOUSERLIST"; for retailers the click does
 * nothing.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class SalesOrderToUserClickListener implements View.OnClickListener{
    public final SalesOrderReportActivity activity;

    public SalesOrderToUserClickListener(SalesOrderReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if(!activity.userType.equals("Retailer")){
            Intent intent = new Intent(activity.context, ToUserListActivity.class);
            intent.putExtra("response", "TOUSERLIST");
            activity.toUserListLauncher.launch(intent);
        }
    }
}

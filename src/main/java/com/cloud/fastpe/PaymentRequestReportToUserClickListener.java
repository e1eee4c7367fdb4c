/*
 * Opens the user list screen from the filter dialog's user search icon, launching
 * ToUserListActivity through the launcher the activity registered in onCreate.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class PaymentRequestReportToUserClickListener implements View.OnClickListener {
    public final PaymentRequestReportActivity activity;

    public PaymentRequestReportToUserClickListener(PaymentRequestReportActivity paymentRequestReportActivity) {
        this.activity = paymentRequestReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Retailers cannot pick a target user, so the tap does nothing. userType must be non-null
        // here or equals throws.
        if (this.activity.userType.equals("Retailer")) {
            return;
        }
        // self supplies the activity as the Intent's context.
        Intent intent = new Intent(this.activity.self, ToUserListActivity.class);
        intent.putExtra("response", "TOUSERLIST");
        // Goes through the ActivityResultLauncher, so the result is delivered to the callback
        // created by userPicker.
        this.activity.toUserListLauncher.launch(intent);
    }
}

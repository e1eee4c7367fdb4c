/*
 * Click handler for the complaint report screen that opens the user list screen, tagged
 * TOUSERLIST, through the activity's result launcher.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class CompliantReportToUserClickListener implements View.OnClickListener {
	public final CompliantReportActivity activity;

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// A Retailer click does nothing. userType must be non-null, because equals is called on
		// it.
		if (!this.activity.userType.equals("Retailer")) {
			Intent intent = new Intent(this.activity.context, ToUserListActivity.class);
			intent.putExtra("response", "TOUSERLIST");
			this.activity.toUserListLauncher.launch(intent);
		}
	}

	public CompliantReportToUserClickListener(CompliantReportActivity compliantReportActivity) {
		this.activity = compliantReportActivity;
	}
}

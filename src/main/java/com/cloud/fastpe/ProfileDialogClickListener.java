/*
 * Closes the profile dialog and then finishes ProfileActivity; dismissing first removes the
 * dialog's window before the activity is torn down.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class ProfileDialogClickListener implements View.OnClickListener {
	public final ProfileActivity activity;
	public final AlertDialog dialog;
	public ProfileDialogClickListener(ProfileActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}

package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog only and leaves any input text untouched.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public DismissDialogClickListener(AlertDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}

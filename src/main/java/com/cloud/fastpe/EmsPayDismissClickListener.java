/*
 * Dismisses an EMS payment dialog; when clearFields is false, it first empties the activity's
 * amount and mobile inputs.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class EmsPayDismissClickListener implements View.OnClickListener {
	public final EMSPayActivity activity;
	public final boolean clearFields;
	public final AlertDialog dialog;
	public EmsPayDismissClickListener(EMSPayActivity activity, boolean clearFields, AlertDialog dialog) {
		this.activity = activity;
		this.clearFields = clearFields;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		// With clearFields true, both inputs keep their values.
		if(!clearFields) {
			activity.amountInput.setText("");
			activity.mobileInput.setText("");
		}
		dialog.dismiss();
	}
}

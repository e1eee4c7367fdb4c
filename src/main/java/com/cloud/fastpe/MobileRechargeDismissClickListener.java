/*
 * Dismisses the mobile recharge dialog. Only when clearFields is false, it first resets the
 * activity's form: it empties four inputs, checks the default radio button again and removes the
 * errors from the mobile number and amount fields.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class MobileRechargeDismissClickListener implements View.OnClickListener {
	public final MobileRechargeActivity activity;
	public final boolean clearFields;
	public final AlertDialog dialog;
	public MobileRechargeDismissClickListener(MobileRechargeActivity activity, boolean clearFields, AlertDialog dialog) {
		this.activity = activity;
		this.clearFields = clearFields;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		if(!clearFields) {
			activity.mobileNumberInput.setText("");
			activity.amountInput.setText("");
			activity.rechargeIdInput.setText("");
			activity.remarkInput.setText("");
			activity.defaultRadioButton.setChecked(true);
			activity.mobileNumberInput.setError(null);
			activity.amountInput.setError(null);
		}
		dialog.dismiss();
	}
}

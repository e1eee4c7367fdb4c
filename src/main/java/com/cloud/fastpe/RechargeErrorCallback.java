package com.cloud.fastpe;

import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Failure handler for a recharge request. It ignores what went wrong, shows one fixed message,
 * hides progress and closes the waiting dialog.
 */
public final class RechargeErrorCallback implements m1.o_2.a_2 {
	public final MobileRechargeActivity activity;
	public final AlertDialog dialog;

	@Override
	public final void a(m1.r_2 error) {
		MobileRechargeActivity.showResponseDialog(this.activity, "ERROR", "Error Occurred EX004", true);
		this.activity.showProgress(false);
		// The dialog may be null, and any exception thrown while dismissing it is swallowed.
		try {
			Dialog dialog = this.dialog;
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (Exception unused) {
		}
	}

	public RechargeErrorCallback(MobileRechargeActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}

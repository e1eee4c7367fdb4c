/*
 * Volley error handler for a mobile recharge request. It shows error EX004, hides the activity's
 * progress indicator and closes the dialog it was given.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.app.Dialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RechargeErrorCallback implements Response.ErrorListener {
	public final MobileRechargeActivity activity;
	public final AlertDialog dialog;

	@Override
	public final void onErrorResponse(VolleyError error) {
		// The VolleyError itself is not read, so a timeout and a server error show the same
		// message.
		MobileRechargeActivity.showResponseDialog(this.activity, "ERROR", "Error Occurred EX004", true);
		this.activity.showProgress(false);
		// The dialog may be null. Any exception thrown by dismiss is ignored so the handler always
		// finishes.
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

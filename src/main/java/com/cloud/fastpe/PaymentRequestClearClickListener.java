/*
 * Click handler for a dialog button. When the flag given to the constructor is false, it empties
 * the payment request form and removes leftover validation errors. It dismisses the dialog in both
 * cases.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class PaymentRequestClearClickListener implements View.OnClickListener {
	public final PaymentRequestActivity activity;
	public final boolean clearAll;
	public final AlertDialog dialog;

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// The form is reset only when the flag is not set
		if (!this.clearAll) {
			this.activity.bankInput.setText("");
			this.activity.modeInput.setText("");
			this.activity.dateInput.setText("");
			this.activity.amountInput.setText("");
			this.activity.referenceInput.setText("");
			this.activity.remarksInput.setText("");
			// setError(null) removes the error message and icon from an earlier failed check. Only
			// amount, reference and remarks are reset this way, not bank, mode or date.
			this.activity.amountInput.setError(null);
			this.activity.referenceInput.setError(null);
			this.activity.remarksInput.setError(null);
		}
		// Runs whatever the flag is, so the dialog always closes on click.
		this.dialog.dismiss();
	}

	public PaymentRequestClearClickListener(PaymentRequestActivity paymentRequestActivity, boolean clearAll, AlertDialog alertDialog) {
		this.activity = paymentRequestActivity;
		this.clearAll = clearAll;
		this.dialog = alertDialog;
	}
}

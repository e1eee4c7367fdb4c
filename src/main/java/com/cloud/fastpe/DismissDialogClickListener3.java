/*
 * Click handler that dismisses the dialog it was built with, whichever view was clicked.
 */
package com.cloud.fastpe;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener3 implements View.OnClickListener {
	public final Dialog dialog;

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		this.dialog.dismiss();
	}

	public DismissDialogClickListener3(Dialog dialog) {
		this.dialog = dialog;
	}
}

/*
 * Opens a complaint form for one DTH recharge row when its view is tapped. onClick inflates the
 * form and styles it from the owning activity's theme settings. It pre-fills the recharge ID from
 * the row at the stored position and shows the form as a non-cancelable dialog. The submit handler
 * checks both inputs, swaps the buttons for a progress bar and passes the values, the activity's
 * credentials and the dialog to DTHRechargeActivity.submitCompliant. Cancel clears the inputs and
 * closes the dialog; the close icon only closes it.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class CompliantDialogClickListener implements View.OnClickListener {
	/**
	 * Index into owner.items, fixed when the listener is built; a click reads whatever item sits
	 * at that index at that moment.
	 */
	public final Integer position;
	public final DTHRechargeActivity.DthRechargeAdapter owner;
	
	public CompliantDialogClickListener(DTHRechargeActivity.DthRechargeAdapter owner, Integer position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		try {
			View dialogLayout = LayoutInflater.from(owner.context).inflate(R.layout.compliant, null);
			
			// Get Layout
			RelativeLayout layout = dialogLayout.findViewById(R.id.relativeLayout_Compliant_TitleBar);
			// Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
			// IllegalArgumentException otherwise; the catch below absorbs it, so no dialog is
			// shown.
			layout.setBackgroundColor(Color.parseColor(owner.activity.primaryColor));
			
			// Get Views
			TextView title = dialogLayout.findViewById(R.id.textView_Compliant_Title);
			ImageView close = dialogLayout.findViewById(R.id.imageView_Compliant_Close);
			TextInputLayout rechargeIdLayout = dialogLayout.findViewById(R.id.textInputLayout_Compliant_RechargeID);
			TextInputLayout messageLayout = dialogLayout.findViewById(R.id.textInputLayout_Compliant_Message);
			final TextInputEditText rechargeIdInput = dialogLayout.findViewById(R.id.textInputEditText_Compliant_RechargeID);
			final TextInputEditText messageInput = dialogLayout.findViewById(R.id.textInputEditText_Compliant_Message);
			final MaterialButton submitButton = dialogLayout.findViewById(R.id.materialButton_Compliant_Submit);
			final MaterialButton cancelButton = dialogLayout.findViewById(R.id.materialButton_Compliant_Cancel);
			final ProgressBar progressBar = dialogLayout.findViewById(R.id.progressBar_Compliant);
			
			// Set Styles For The Views
			owner.activity.viewStyler.styleTextView(title, "", owner.activity.titleColor, owner.activity.titleTextSize, owner.activity.titleTextStyle);
			((RequestBuilder<Drawable>) Glide.with(owner.context).load(owner.activity.closeIconUrl)).into(close);
			owner.activity.viewStyler.styleTextInputLayout(rechargeIdLayout, owner.activity.hintColor, owner.activity.hintTextColor, owner.activity.hintTextSize);
			owner.activity.viewStyler.styleTextInputLayout(messageLayout, owner.activity.hintColor, owner.activity.hintTextColor, owner.activity.hintTextSize);
			owner.activity.viewStyler.styleTextInput(rechargeIdInput, owner.activity.inputTextColor, owner.activity.inputTextSize, owner.activity.inputTextStyle);
			owner.activity.viewStyler.styleTextInput(messageInput, owner.activity.inputTextColor, owner.activity.inputTextSize, owner.activity.inputTextStyle);
			owner.activity.viewStyler.styleButton(submitButton, owner.activity.submitColor, owner.activity.submitTextColor, owner.activity.submitTextSize, owner.activity.submitTextStyle, owner.activity.submitCornerRadius);
			owner.activity.viewStyler.styleButton(cancelButton, owner.activity.cancelColor, owner.activity.cancelTextColor, owner.activity.cancelTextSize, owner.activity.cancelTextStyle, owner.activity.cancelCornerRadius);
			// SRC_IN tints the spinner drawable in the progress color while keeping its shape.
			progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(owner.activity.progressColor), PorterDuff.Mode.SRC_IN);
			
			// Set Values For The Views
			rechargeIdInput.setText(String.valueOf(owner.items.get(position).getID()));
			
			// Build The Dialog
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
			builder.setView(dialogLayout);
			// Back presses and outside taps don't close the dialog; the cancel button and the
			// close icon do.
			builder.setCancelable(false);
			final AlertDialog dialog = builder.create();
			
			// Show Dialog
			dialog.show();
			// Focus goes to the message input because the recharge ID is already filled in.
			messageInput.requestFocus();
			
			// Set Button Click Listeners
			submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String rechargeID = String.valueOf(rechargeIdInput.getText());
					String complaintMessage = String.valueOf(messageInput.getText());
					// Both checks always run, so an empty ID together with an empty message marks
					// both fields at once, and nothing is sent.
					boolean flag = false;
					
					// Only zero length fails; text made only of spaces passes.
					if(rechargeID.length() == 0) {
						flag = true;
						rechargeIdInput.setError("RechargeID Required");
					}
					if(complaintMessage.length() == 0) {
						flag = true;
						messageInput.setError("Compliant Message Required");
					}
					
					if(!flag) {
						// With both buttons hidden, the form can't be submitted a second time
						// while the request runs; nothing in this listener shows them again.
						submitButton.setVisibility(View.GONE);
						cancelButton.setVisibility(View.GONE);
						progressBar.setVisibility(View.VISIBLE);
						// The six empty strings fill positional arguments of submitCompliant, and
						// the dialog is passed along with the form values.
						DTHRechargeActivity.submitCompliant(owner.activity, owner.activity.username, owner.activity.password, owner.activity.androidId, "", "", "", "", "", "", rechargeID, complaintMessage, owner.activity.userId, dialog);
					}
				}
			});
			cancelButton.setOnClickListener(new ClearCompliantFieldsClickListener(rechargeIdInput, messageInput, dialog));
			close.setOnClickListener(new DismissDialogClickListener(dialog));
		} catch(Exception e) {
		
		}
	}
}

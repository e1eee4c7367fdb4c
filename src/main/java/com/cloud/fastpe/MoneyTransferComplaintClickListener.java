/*
 * Builds and shows a complaint dialog for one row of a money-transfer list. On a tap it inflates
 * the layout and styles every view from the owning MoneyTransferActivity's appearance fields. It
 * then fills the recharge ID from the adapter's item list and shows a non-cancelable AlertDialog.
 * The submit handler checks both inputs, swaps the buttons for a progress bar and hands the ID,
 * message and dialog to MoneyTransferActivity.submitComplaint. The adapter and position are fixed
 * when the listener is made, so there is one listener per row.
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

/**
 * Opens the complaint dialog for one money-transfer row, with the recharge ID already filled in.
 */
public final class MoneyTransferComplaintClickListener implements View.OnClickListener {
    /**
     * The row adapter supplies the context, the owning activity's styling fields and the items
     * list.
     */
    public final MoneyTransferActivity.MoneyTransferItemAdapter adapter;
    /**
     * Boxed row index captured at construction and unboxed with intValue on each tap. A null here
     * throws, the catch below swallows it, and no dialog appears.
     */
    public final Integer position;

    public MoneyTransferComplaintClickListener(MoneyTransferActivity.MoneyTransferItemAdapter moneyTransferItemAdapter, Integer position) {
        this.adapter = moneyTransferItemAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any exception while building the dialog is caught and ignored, so the tap then shows
        // nothing.
        try {
            // Inflated with no parent because the view is handed to the dialog builder rather than
            // attached to an existing layout.
            View dialogView = LayoutInflater.from(this.adapter.context).inflate(R.layout.compliant, null);
            ((RelativeLayout) dialogView.findViewById(R.id.relativeLayout_Compliant_TitleBar)).setBackgroundColor(Color.parseColor(this.adapter.activity.titleBarColor));
            // Local alias for the activity whose fields supply every color, font size, weight and
            // corner radius used below.
            MoneyTransferActivity moneyTransferActivity = this.adapter.activity;
            moneyTransferActivity.styler.styleTextView((TextView) dialogView.findViewById(R.id.textView_Compliant_Title), "", moneyTransferActivity.titleText, moneyTransferActivity.titleFontSize, moneyTransferActivity.titleFontWeight);
            // Glide loads the close icon asynchronously, so the image may appear after the dialog
            // is already showing.
            final ImageView closeIcon = (ImageView) dialogView.findViewById(R.id.imageView_Compliant_Close);
            ((RequestBuilder<Drawable>) Glide.with(this.adapter.context).load(this.adapter.activity.closeIconUrl)).into(closeIcon);
            moneyTransferActivity.styler.styleTextInputLayout((TextInputLayout) dialogView.findViewById(R.id.textInputLayout_Compliant_RechargeID), moneyTransferActivity.labelColor, moneyTransferActivity.valueColor, moneyTransferActivity.labelFontSize);
            moneyTransferActivity.styler.styleTextInputLayout((TextInputLayout) dialogView.findViewById(R.id.textInputLayout_Compliant_Message), moneyTransferActivity.labelColor, moneyTransferActivity.valueColor, moneyTransferActivity.labelFontSize);
            final TextInputEditText rechargeIdInput = (TextInputEditText) dialogView.findViewById(R.id.textInputEditText_Compliant_RechargeID);
            moneyTransferActivity.styler.styleTextInput(rechargeIdInput, moneyTransferActivity.inputColor, moneyTransferActivity.inputFontSize, moneyTransferActivity.inputFontWeight);
            final TextInputEditText messageInput = (TextInputEditText) dialogView.findViewById(R.id.textInputEditText_Compliant_Message);
            moneyTransferActivity.styler.styleTextInput(messageInput, moneyTransferActivity.inputColor, moneyTransferActivity.inputFontSize, moneyTransferActivity.inputFontWeight);
            final MaterialButton submitButton = (MaterialButton) dialogView.findViewById(R.id.materialButton_Compliant_Submit);
            moneyTransferActivity.styler.styleButton(submitButton, moneyTransferActivity.buttonColor, moneyTransferActivity.buttonTextColor, moneyTransferActivity.buttonFontSize, moneyTransferActivity.buttonFontWeight, moneyTransferActivity.buttonCornerRadius);
            final MaterialButton cancelButton = (MaterialButton) dialogView.findViewById(R.id.materialButton_Compliant_Cancel);
            moneyTransferActivity.styler.styleButton(cancelButton, moneyTransferActivity.cancelButtonColor, moneyTransferActivity.cancelButtonTextColor, moneyTransferActivity.cancelFontSize, moneyTransferActivity.cancelFontWeight, moneyTransferActivity.cancelCornerRadius);
            final ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar_Compliant);
            // Color.parseColor accepts forms such as "#RRGGBB". An unparsable string throws
            // IllegalArgumentException, which ends onClick through the catch before any dialog is
            // shown.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(this.adapter.activity.progressColor), PorterDuff.Mode.SRC_IN);
            // The ID comes from the item at the position captured when the listener was made,
            // converted to text.
            rechargeIdInput.setText(String.valueOf(this.adapter.items.get(this.position.intValue()).getID()));
            AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
            builder.setView(dialogView);
            // The dialog cannot be cancelled. It closes only through the close icon, the Cancel
            // button or the submit path.
            builder.setCancelable(false);
            // The dialog is created before the listeners are attached so the same instance can be
            // captured by the submit, Cancel and close handlers.
            final AlertDialog dialog = builder.create();
            dialog.show();
            // Focus starts on the message because the ID field is already filled.
            messageInput.requestFocus();
            // Attached after show. The handler reads both inputs fresh on each press, so the user
            // can fix an error and press Submit again.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    String rechargeId = String.valueOf(rechargeIdInput.getText());
                    String message = String.valueOf(messageInput.getText());
                    // Both fields are checked before returning, so both error messages can appear
                    // at once.
                    int errors = 0;
                    // Only an empty string fails this check; a value of a single space has length
                    // 1 and passes.
                    if (rechargeId.length() == 0) {
                        // errors works as a flag set to 1, not as a count.
                        errors = 1;
                        rechargeIdInput.setError("RechargeID Required");
                    }
                    if (message.length() == 0) {
                        errors = 1;
                        messageInput.setError("Compliant Message Required");
                    }
                    if (errors != 0) {
                        return;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE. Hiding both buttons prevents a second
                    // submit or a cancel while the request runs.
                    submitButton.setVisibility(8);
                    cancelButton.setVisibility(8);
                    progressBar.setVisibility(0);
                    // The activity is reached through the outer listener's adapter when Submit is
                    // pressed. Its username, mobile and token go with the typed ID and message,
                    // plus MoneyTransferActivity.requestCode.
                    MoneyTransferActivity owner = MoneyTransferComplaintClickListener.this.adapter.activity;
                    // The eleven empty strings fill unused parameters. The dialog is passed along
                    // with the request.
                    MoneyTransferActivity.submitComplaint(owner, owner.username, owner.mobile, owner.token, "", "", "", "", "", "", "", "", "", "", "", rechargeId, message, MoneyTransferActivity.requestCode, dialog);
                }
            });
            // Cancel empties both inputs before dismissing. The close icon only dismisses.
            cancelButton.setOnClickListener(new ComplaintClearClickListener(rechargeIdInput, messageInput, dialog));
            // ComplaintCloseClickListener receives only the dialog, not the two inputs.
            closeIcon.setOnClickListener(new ComplaintCloseClickListener(dialog));
        } catch (Exception e) {
        }
    }
}

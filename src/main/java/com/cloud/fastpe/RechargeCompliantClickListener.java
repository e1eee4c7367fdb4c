/*
 * Opens a complaint dialog for one row of the mobile recharge list. On click it inflates the
 * compliant layout and styles the title bar, fields, buttons and progress bar from the activity's
 * settings. It pre-fills the tapped item's recharge id and shows a dialog that back presses and
 * outside taps cannot close. Submit checks both fields and passes them, with the dialog, to
 * MobileRechargeActivity.sendCompliant. Cancel clears the fields and dismisses, and the close icon
 * only dismisses.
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


public final class RechargeCompliantClickListener implements View.OnClickListener {
    /**
     * Gives access both to the recharge items and to the activity that holds the credentials, URLs
     * and style settings.
     */
    public final MobileRechargeActivity.RechargeListAdapter holder;
    /**
     * Index into holder.items of the tapped row; it is unboxed when the item is read, so null
     * would throw.
     */
    public final Integer position;

    public RechargeCompliantClickListener(MobileRechargeActivity.RechargeListAdapter holder, Integer position) {
        super();
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            View dialogView = LayoutInflater.from(holder.context).inflate(R.layout.compliant, null);
            RelativeLayout titleBar = (RelativeLayout)dialogView.findViewById(R.id.relativeLayout_Compliant_TitleBar);
            // Color.parseColor throws IllegalArgumentException for a malformed color string. That
            // exception lands in the empty catch below, so no dialog appears.
            titleBar.setBackgroundColor(Color.parseColor(holder.activity.titleBarColor));
            TextView titleView = (TextView)dialogView.findViewById(R.id.textView_Compliant_Title);
            // The title text is set empty; only its color, size and style come from the activity.
            this.holder.activity.viewStyler.styleTitle(titleView, "", this.holder.activity.titleTextColor, this.holder.activity.titleTextSize, this.holder.activity.titleTextStyle);
            ImageView closeView = (ImageView)dialogView.findViewById(R.id.imageView_Compliant_Close);
            com.bumptech.glide.Glide.with(holder.context).load(holder.activity.closeIcon).into(closeView);
            TextInputLayout rechargeIdLayout = (TextInputLayout)dialogView.findViewById(R.id.textInputLayout_Compliant_RechargeID);
            this.holder.activity.viewStyler.styleInputLayout(rechargeIdLayout, this.holder.activity.inputLayoutColor, this.holder.activity.inputLayoutHintColor, this.holder.activity.inputLayoutStrokeWidth);
            TextInputLayout messageLayout = (TextInputLayout)dialogView.findViewById(R.id.textInputLayout_Compliant_Message);
            this.holder.activity.viewStyler.styleInputLayout(messageLayout, this.holder.activity.inputLayoutColor, this.holder.activity.inputLayoutHintColor, this.holder.activity.inputLayoutStrokeWidth);
            TextInputEditText rechargeIdEditText = (TextInputEditText)dialogView.findViewById(R.id.textInputEditText_Compliant_RechargeID);
            this.holder.activity.viewStyler.styleEditText(rechargeIdEditText, this.holder.activity.inputTextColor, this.holder.activity.inputTextSize, this.holder.activity.inputTextStyle);
            TextInputEditText messageEditText = (TextInputEditText)dialogView.findViewById(R.id.textInputEditText_Compliant_Message);
            this.holder.activity.viewStyler.styleEditText(messageEditText, this.holder.activity.inputTextColor, this.holder.activity.inputTextSize, this.holder.activity.inputTextStyle);
            MaterialButton submitButton = (MaterialButton)dialogView.findViewById(R.id.materialButton_Compliant_Submit);
            this.holder.activity.viewStyler.styleButton(submitButton, this.holder.activity.submitButtonColor, this.holder.activity.submitButtonTextColor, this.holder.activity.submitButtonTextSize, this.holder.activity.submitButtonRadius, this.holder.activity.submitButtonStyle);
            MaterialButton cancelButton = (MaterialButton)dialogView.findViewById(R.id.materialButton_Compliant_Cancel);
            this.holder.activity.viewStyler.styleButton(cancelButton, this.holder.activity.cancelButtonColor, this.holder.activity.cancelButtonTextColor, this.holder.activity.cancelButtonTextSize, this.holder.activity.cancelButtonRadius, this.holder.activity.cancelButtonStyle);
            ProgressBar progressBar = (ProgressBar)dialogView.findViewById(R.id.progressBar_Compliant);
            // Tints the spinner with the configured color; SRC_IN keeps the drawable's shape and
            // replaces its color.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(holder.activity.progressBarColor), PorterDuff.Mode.SRC_IN);
            // For an item whose ID is 1234, the field shows "1234", and the user can still edit
            // it.
            rechargeIdEditText.setText(String.valueOf(holder.items.get(position.intValue()).getID()));
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.context);
            builder.setView(dialogView);
            // With cancel disabled, only code can close the dialog: the Cancel and close listeners
            // below, or any code that is given the dialog reference.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // Focus goes to the message field because the recharge id is already filled in.
            messageEditText.requestFocus();
            // This callback runs later, on each tap, outside the surrounding try, so exceptions
            // thrown here are not caught by it.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    String rechargeId = String.valueOf(rechargeIdEditText.getText());
                    String message = String.valueOf(messageEditText.getText());
                    // Both fields are checked before deciding, so when both are empty, both errors
                    // show at once.
                    int hasError = 0;
                    if(rechargeId.length() == 0) {
                        hasError = 1;
                        rechargeIdEditText.setError("RechargeID Required");
                    }

                    if(message.length() == 0) {
                        hasError = 1;
                        messageEditText.setError("Compliant Message Required");
                    }

                    if(hasError == 0) {
                        // 8 is View.GONE and 0 is View.VISIBLE. The buttons vanish and the spinner
                        // appears, so a valid form cannot be submitted again from these buttons.
                        submitButton.setVisibility(8);
                        cancelButton.setVisibility(8);
                        progressBar.setVisibility(0);
                        MobileRechargeActivity activity = holder.activity;
                        // The seven empty strings fill parameters this screen does not supply.
                        // Only the credentials, device id, recharge id, message, URL and dialog
                        // carry values.
                        MobileRechargeActivity.sendCompliant(activity, activity.username, activity.password, activity.androidId, "", "", "", "", "", "", "", rechargeId, message, activity.compliantUrl, dialog);
                    }
                }
            });
            cancelButton.setOnClickListener(new ClearAndDismissListener(rechargeIdEditText, messageEditText, dialog));
            closeView.setOnClickListener(new DismissDialogListener(dialog));
        }
        catch(Exception ignored) {
        }
    }

    /**
     * Cancel handler: empties both fields, then dismisses the dialog.
     */
    public static final class ClearAndDismissListener implements View.OnClickListener {
        public final TextInputEditText rechargeIdEditText;
        public final TextInputEditText messageEditText;
        public final AlertDialog dialog;

        public ClearAndDismissListener(TextInputEditText rechargeIdEditText, TextInputEditText messageEditText, AlertDialog dialog) {
            super();
            this.rechargeIdEditText = rechargeIdEditText;
            this.messageEditText = messageEditText;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            this.rechargeIdEditText.setText("");
            this.messageEditText.setText("");
            this.dialog.dismiss();
        }
    }

    /**
     * Close-icon handler: dismisses the dialog without touching the fields.
     */
    public static final class DismissDialogListener implements View.OnClickListener {
        public final AlertDialog dialog;

        public DismissDialogListener(AlertDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            this.dialog.dismiss();
        }
    }
}

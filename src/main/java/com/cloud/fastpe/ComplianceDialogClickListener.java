/*
 * Builds and shows a complaint form for one broadband history row when that row's control is
 * clicked. Every visual setting (colors, sizes, radii, close icon) is read from the adapter's
 * activity and applied through its viewStyler, and the row's ID is written into the recharge ID
 * field. Submit checks both fields, swaps the buttons for a progress bar, records the dialog on
 * the activity and passes the values to BroadbandRechargeActivity.sendRequest with the complaint
 * action. Any exception thrown while the form is built is swallowed, so no dialog appears and
 * nothing is reported.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class ComplianceDialogClickListener implements View.OnClickListener {
    public final BroadbandRechargeActivity.BroadbandHistoryAdapter parent;
    /**
     * Index into parent.items of the row the complaint is for; the row is read when the click
     * happens, not when the listener is created.
     */
    public final Integer position;

    public ComplianceDialogClickListener(BroadbandRechargeActivity.BroadbandHistoryAdapter parent, Integer position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // Inflated with a null parent; the view only gets attached when it is set as the
            // dialog's content below.
            View dialogView = LayoutInflater.from(parent.context).inflate(R.layout.compliant, null);
            RelativeLayout dialogTitleBar = dialogView.findViewById(R.id.relativeLayout_Compliant_TitleBar);
            // Color.parseColor throws IllegalArgumentException for a malformed color string, which
            // lands in the outer catch, so the dialog is never shown.
            dialogTitleBar.setBackgroundColor(Color.parseColor(parent.activity.titleBarColor));
            TextView dialogTitle = dialogView.findViewById(R.id.textView_Compliant_Title);
            parent.activity.viewStyler.styleTextView(dialogTitle, "", parent.activity.titleTextColor, parent.activity.titleTextSize, parent.activity.titleTextStyle);
            ImageView dialogClose = dialogView.findViewById(R.id.imageView_Compliant_Close);
            ((RequestBuilder) Glide.with(parent.context).load(parent.activity.closeIcon)).into(dialogClose);
            TextInputLayout rechargeIDLayout = dialogView.findViewById(R.id.textInputLayout_Compliant_RechargeID);
            parent.activity.viewStyler.styleInputLayout(rechargeIDLayout, parent.activity.inputBoxColor, parent.activity.inputHintColor, parent.activity.inputBoxRadius);
            TextInputLayout messageLayout = dialogView.findViewById(R.id.textInputLayout_Compliant_Message);
            parent.activity.viewStyler.styleInputLayout(messageLayout, parent.activity.inputBoxColor, parent.activity.inputHintColor, parent.activity.inputBoxRadius);
            TextInputEditText rechargeIDInput = dialogView.findViewById(R.id.textInputEditText_Compliant_RechargeID);
            parent.activity.viewStyler.styleEditText(rechargeIDInput, parent.activity.inputTextColor, parent.activity.inputTextSize, parent.activity.inputTextStyle);
            TextInputEditText messageInput = dialogView.findViewById(R.id.textInputEditText_Compliant_Message);
            parent.activity.viewStyler.styleEditText(messageInput, parent.activity.inputTextColor, parent.activity.inputTextSize, parent.activity.inputTextStyle);
            MaterialButton dialogSubmit = dialogView.findViewById(R.id.materialButton_Compliant_Submit);
            parent.activity.viewStyler.styleButton(dialogSubmit, parent.activity.submitButtonColor, parent.activity.submitTextColor, parent.activity.submitTextSize, parent.activity.submitCornerRadius, parent.activity.submitStrokeWidth);
            MaterialButton dialogCancel = dialogView.findViewById(R.id.materialButton_Compliant_Cancel);
            parent.activity.viewStyler.styleButton(dialogCancel, parent.activity.cancelButtonColor, parent.activity.cancelTextColor, parent.activity.cancelTextSize, parent.activity.cancelCornerRadius, parent.activity.cancelStrokeWidth);
            ProgressBar dialogProgress = dialogView.findViewById(R.id.progressBar_Compliant);
            dialogProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor(parent.activity.progressColor), PorterDuff.Mode.SRC_IN);
            // Only a starting value: submit reads the field again, so the recharge ID sent is
            // whatever the field holds at submit time.
            rechargeIDInput.setText(String.valueOf(parent.items.get(position).getID()));
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parent.context);
            dialogBuilder.setView(dialogView);
            // With cancelable false, back presses and taps outside the dialog do not close it.
            dialogBuilder.setCancelable(false);
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            // Focus goes to the message field after show because the recharge ID is already filled
            // in.
            messageInput.requestFocus();
            dialogSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String rechargeID = String.valueOf(rechargeIDInput.getText());
                    String message = String.valueOf(messageInput.getText());
                    // Both checks run before deciding, so two blank fields show two errors at once
                    // rather than stopping at the first.
                    boolean isError = false;
                    if(rechargeID.length() == 0) {
                        rechargeIDInput.setError("RechargeID Required");
                        isError = true;
                    }
                    if(message.length() == 0) {
                        messageInput.setError("Compliant Message Required");
                        isError = true;
                    }
                    if(!isError) {
                        // Hiding both buttons keeps a second submit or a cancel from being pressed
                        // while the request runs; the progress bar takes their place.
                        dialogSubmit.setVisibility(View.GONE);
                        dialogCancel.setVisibility(View.GONE);
                        dialogProgress.setVisibility(View.VISIBLE);
                        // The end of the complaint request closes this dialog, as on the mobile and DTH forms.
                        parent.activity.complaintDialog = dialog;
                        // All the recharge-form arguments are empty strings; only the connection
                        // settings, the recharge ID, the message and complaintAction carry data
                        // for a complaint.
                        BroadbandRechargeActivity.sendRequest(
                                parent.activity,
                                parent.activity.requestUrl,
                                parent.activity.requestUser,
                                parent.activity.requestKey,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                rechargeID,
                                message,
                                BroadbandRechargeActivity.complaintAction);
                    }
                }
            });
            // Cancel empties both fields before dismissing, while the close icon's listener is
            // given only the dialog.
            dialogCancel.setOnClickListener(new ClearFieldsClickListener(rechargeIDInput, messageInput, dialog));
            dialogClose.setOnClickListener(new DismissDialogClickListener(dialog));
        } catch (Exception ignored) {
        }
    }
}

/*
 * Opens a complaint dialog for one recharge report row when it is clicked. It inflates the
 * complaint layout, styles the title, inputs, buttons and progress bar from the activity, prefills
 * the recharge ID and shows a dialog that cannot be cancelled. Submit validates both fields; when
 * both are filled it swaps the buttons for the progress bar and passes the data to the activity's
 * submitComplaint. Cancel clears the fields and dismisses, and the close icon dismisses.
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


public final class RechargeComplaintDialogListener implements View.OnClickListener {
    public final RechargeReportActivity.RechargeReportAdapterHolder holder;
    public final Integer position;

    @Override
    public final void onClick(View _view) {
        // Inflation, colour parsing and item lookup all sit inside one try, so any exception
        // before show leaves no dialog and is dropped without notice.
        try {
            View _dialog_view = LayoutInflater.from(holder.context).inflate(R.layout.compliant, null);

            RelativeLayout TitleBar = (RelativeLayout) _dialog_view.findViewById(R.id.relativeLayout_Compliant_TitleBar);
            TitleBar.setBackgroundColor(Color.parseColor(holder.activity.titleBarColor));

            TextView title = (TextView) _dialog_view.findViewById(R.id.textView_Compliant_Title);
            holder.activity.viewStyler.styleTextView(title, "", holder.activity.titleColor, holder.activity.titleFontSize, holder.activity.titleFontStyle);

            ImageView CloseDialog = (ImageView) _dialog_view.findViewById(R.id.imageView_Compliant_Close);
            com.bumptech.glide.Glide.with(holder.context).load(holder.activity.closeIconUrl).into(CloseDialog);

            TextInputLayout RechargeIDLayout = (TextInputLayout) _dialog_view.findViewById(R.id.textInputLayout_Compliant_RechargeID);
            holder.activity.viewStyler.styleTextInputLayout(RechargeIDLayout, holder.activity.inputLabelTextColor, holder.activity.inputLabelBackgroundColor, holder.activity.inputLabelFontSize);
            TextInputLayout MessageLayout = (TextInputLayout) _dialog_view.findViewById(R.id.textInputLayout_Compliant_Message);
            holder.activity.viewStyler.styleTextInputLayout(MessageLayout, holder.activity.inputLabelTextColor, holder.activity.inputLabelBackgroundColor, holder.activity.inputLabelFontSize);

            TextInputEditText RechargeIDInput = (TextInputEditText) _dialog_view.findViewById(R.id.textInputEditText_Compliant_RechargeID);
            holder.activity.viewStyler.styleTextInput(RechargeIDInput, holder.activity.inputTextColor, holder.activity.inputFontSize, holder.activity.inputFontStyle);
            TextInputEditText MessageInput = (TextInputEditText) _dialog_view.findViewById(R.id.textInputEditText_Compliant_Message);
            holder.activity.viewStyler.styleTextInput(MessageInput, holder.activity.inputTextColor, holder.activity.inputFontSize, holder.activity.inputFontStyle);

            MaterialButton SubmitButton = (MaterialButton) _dialog_view.findViewById(R.id.materialButton_Compliant_Submit);
            holder.activity.viewStyler.styleButton(SubmitButton, holder.activity.submitButtonColor, holder.activity.submitButtonTextColor, holder.activity.submitFontSize, holder.activity.submitFontStyle, holder.activity.submitCornerRadius);
            MaterialButton CancelButton = (MaterialButton) _dialog_view.findViewById(R.id.materialButton_Compliant_Cancel);
            holder.activity.viewStyler.styleButton(CancelButton, holder.activity.cancelButtonColor, holder.activity.cancelButtonTextColor, holder.activity.cancelFontSize, holder.activity.cancelFontStyle, holder.activity.cancelCornerRadius);

            ProgressBar ProgressBar = (ProgressBar) _dialog_view.findViewById(R.id.progressBar_Compliant);
            // SRC_IN tints the indeterminate drawable with progressTintColor while keeping the
            // drawable's own shape.
            ProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(holder.activity.progressTintColor), PorterDuff.Mode.SRC_IN);

            // Prefilled with the clicked row's ID as text, so the ID check on submit passes unless
            // the user clears it.
            RechargeIDInput.setText(String.valueOf(holder.items.get(position).getID()));

            AlertDialog.Builder _builder = new AlertDialog.Builder(holder.context);
            _builder.setView(_dialog_view);
            // Back presses and outside touches do not close it; it closes through the listeners
            // below or through code holding _dialog, which is also passed to submitComplaint.
            _builder.setCancelable(false);
            AlertDialog _dialog = _builder.create();
            _dialog.show();

            // Focuses the message input, the one field not prefilled.
            MessageInput.requestFocus();

            SubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View _view) {
                    String _GetRechargeID = String.valueOf(RechargeIDInput.getText());
                    String _GetMessage = String.valueOf(MessageInput.getText());

                    // Both checks run before deciding, so an empty ID and an empty message each
                    // get their own error at once.
                    boolean _error = false;
                    // Only length 0 is rejected; input made only of spaces passes.
                    if (_GetRechargeID.length() == 0) {
                        RechargeIDInput.setError("RechargeID Required");
                        _error = true;
                    }
                    if (_GetMessage.length() == 0) {
                        MessageInput.setError("Compliant Message Required");
                        _error = true;
                    }

                    if (!_error) {
                        // Hides both buttons while the progress bar shows, so the form cannot be
                        // submitted a second time from this dialog.
                        SubmitButton.setVisibility(View.GONE);
                        CancelButton.setVisibility(View.GONE);
                        ProgressBar.setVisibility(View.VISIBLE);
                        // The seven empty strings fill submitComplaint parameters this dialog does
                        // not supply. The recharge ID and message follow them, then the activity's
                        // self and the dialog itself.
                        holder.activity.submitComplaint(holder.activity.userCode, holder.activity.userName, holder.activity.androidId, "", "", "", "", "", "", "", _GetRechargeID, _GetMessage, holder.activity.self, _dialog);
                    }
                }
            });
            // Cancel blanks both inputs before dismissing, through the shared listener.
            CancelButton.setOnClickListener(new ClearFieldsAndDismissListener(RechargeIDInput, MessageInput, _dialog));
            CloseDialog.setOnClickListener(new DismissDialogListener(_dialog));
        } catch (Exception e) {
        }
    }

    public RechargeComplaintDialogListener(RechargeReportActivity.RechargeReportAdapterHolder holder, Integer position) {
        this.holder = holder;
        this.position = position;
    }
}

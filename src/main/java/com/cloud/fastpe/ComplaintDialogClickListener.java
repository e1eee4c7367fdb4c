/*
 * Opens a complaint form for one postpaid recharge history row and submits it through the postpaid
 * activity's request method. On click it inflates the complaint layout and applies the activity's
 * colours, sizes, styles and corner radii to the title, both inputs, both buttons and the progress
 * bar. It prefills the recharge ID with the row's item ID and shows a dialog that cannot be
 * cancelled. Submit checks both fields, swaps the buttons for the progress bar and hands the
 * dialog to the activity before sending. Cancel clears the fields and dismisses, while the close
 * icon only dismisses.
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

public final class ComplaintDialogClickListener implements View.OnClickListener {
    public final PostpaidRechargeActivity.PostpaidHistoryAdapter adapter;
    public final Integer position;

    public ComplaintDialogClickListener(PostpaidRechargeActivity.PostpaidHistoryAdapter adapter, Integer position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Any exception thrown while building or showing the dialog, such as
        // IllegalArgumentException from Color.parseColor on a malformed colour string, ends in the
        // empty catch below. The click then shows nothing.
        try {
            View inflate = LayoutInflater.from(this.adapter.context).inflate(R.layout.compliant, null);
            ((RelativeLayout) inflate.findViewById(R.id.relativeLayout_Compliant_TitleBar)).setBackgroundColor(Color.parseColor(this.adapter.activity.titleBarColor));
            TextView textView = (TextView) inflate.findViewById(R.id.textView_Compliant_Title);
            this.adapter.activity.viewStyler.getClass();
            ViewStyler.styleTextView(textView, "", this.adapter.activity.titleTextColor, this.adapter.activity.titleTextSize, this.adapter.activity.titleTextStyle);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView_Compliant_Close);
            RequestBuilder<Drawable> request = ((RequestBuilder<Drawable>) Glide.with(this.adapter.context).load(this.adapter.activity.closeIcon));
            request.into(imageView);
            this.adapter.activity.viewStyler.getClass();
            // Both input layouts get the same stroke colour, hint colour and corner radius.
            ViewStyler.styleTextInputLayout((TextInputLayout) inflate.findViewById(R.id.textInputLayout_Compliant_RechargeID), this.adapter.activity.inputStrokeColor, this.adapter.activity.inputHintColor, this.adapter.activity.inputCornerRadius);
            this.adapter.activity.viewStyler.getClass();
            ViewStyler.styleTextInputLayout((TextInputLayout) inflate.findViewById(R.id.textInputLayout_Compliant_Message), this.adapter.activity.inputStrokeColor, this.adapter.activity.inputHintColor, this.adapter.activity.inputCornerRadius);
            String str = this.adapter.activity.inputTextColor;
            // textInputEditText2 is the recharge ID field and textInputEditText is the message
            // field. Both are final so that the submit listener below can read them.
            final TextInputEditText textInputEditText2 = (TextInputEditText) inflate.findViewById(R.id.textInputEditText_Compliant_RechargeID);
            this.adapter.activity.viewStyler.getClass();
            ViewStyler.styleTextInput(textInputEditText2, str, this.adapter.activity.inputTextSize, this.adapter.activity.inputTextStyle);
            String str2 = this.adapter.activity.inputTextColor;
            final TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.textInputEditText_Compliant_Message);
            this.adapter.activity.viewStyler.getClass();
            ViewStyler.styleTextInput(textInputEditText, str2, this.adapter.activity.inputTextSize, this.adapter.activity.inputTextStyle);
            final MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.materialButton_Compliant_Submit);
            this.adapter.activity.viewStyler.getClass();
            ViewStyler.styleButton(materialButton, this.adapter.activity.submitButtonColor, this.adapter.activity.submitButtonTextColor, this.adapter.activity.submitButtonTextSize, this.adapter.activity.submitButtonTextStyle, this.adapter.activity.submitButtonCornerRadius);
            final MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.materialButton_Compliant_Cancel);
            this.adapter.activity.viewStyler.getClass();
            ViewStyler.styleButton(materialButton2, this.adapter.activity.cancelButtonColor, this.adapter.activity.cancelButtonTextColor, this.adapter.activity.cancelButtonTextSize, this.adapter.activity.cancelButtonTextStyle, this.adapter.activity.cancelButtonCornerRadius);
            final ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar_Compliant);
            // SRC_IN paints the spinner's drawable in progressColor and keeps its shape. The bar
            // becomes visible only after a submission passes validation.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(this.adapter.activity.progressColor), PorterDuff.Mode.SRC_IN);
            // The recharge ID comes from the row's item, so the user normally types only the
            // message.
            textInputEditText2.setText(String.valueOf(this.adapter.items.get(this.position).getID()));
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
            builder.setView(inflate);
            // The dialog cannot be cancelled, so the back key and taps outside it do not close it;
            // only the cancel button, the close icon or code that calls dismiss can.
            builder.setCancelable(false);
            final AlertDialog create = builder.create();
            create.show();
            textInputEditText.requestFocus();
            materialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    String rechargeId = textInputEditText2.getText().toString();
                    String message = textInputEditText.getText().toString();
                    // i is an error flag. Each empty field sets it to 1 and shows its own error,
                    // so both errors can appear together. Example: an ID of "123" with an empty
                    // message marks only the message field, i becomes 1, and nothing is sent.
                    int i = 0;
                    if (rechargeId.length() == 0) {
                        i = 1;
                        textInputEditText2.setError("RechargeID Required");
                    }
                    if (message.length() == 0) {
                        i = 1;
                        textInputEditText.setError("Compliant Message Required");
                    }
                    if (i == 0) {
                        // 8 is View.GONE and 0 is View.VISIBLE. Both buttons disappear and the
                        // spinner shows, so submit cannot be clicked again while the request runs,
                        // and nothing here brings the buttons back.
                        materialButton.setVisibility(8);
                        materialButton2.setVisibility(8);
                        progressBar.setVisibility(0);
                        PostpaidRechargeActivity activity = adapter.activity;
                        // The end of the complaint request closes this dialog, as on the mobile and DTH forms.
                        activity.complaintDialog = create;
                        // The three user credentials come from the activity, the recharge ID and
                        // message take the last data slots before the API URL, and empty strings
                        // fill the remaining parameters.
                        PostpaidRechargeActivity.sendRequest(activity, activity.userId, activity.userPassword, activity.userToken, "", "", "", "", "", "", "", "", "", "", "", "", "", "", rechargeId, message, PostpaidRechargeActivity.apiUrl);
                    }
                }
            });
            // Cancel clears both fields and dismisses the dialog, whereas the close icon below
            // only dismisses.
            materialButton2.setOnClickListener(new ComplaintClearClickListener(textInputEditText2, textInputEditText, create));
            imageView.setOnClickListener(new ComplaintCloseClickListener(create));
        } catch (Exception ex) {}
    }
}

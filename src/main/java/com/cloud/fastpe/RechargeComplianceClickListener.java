/*
 * Opens a complaint dialog for one row of the electricity recharge list. It inflates the layout,
 * styles each view from the activity's configured colours, fonts and icon, and fills in the row's
 * recharge ID. Submit checks that both fields are filled, swaps the buttons for a progress bar,
 * keeps the dialog on the activity and sends the complaint through
 * ElectricityRechargeActivity.submitRecharge. Cancel clears the fields and closes; the close icon
 * only closes.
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

public final class RechargeComplianceClickListener implements View.OnClickListener {
    public final ElectricityRechargeActivity.RechargeHolder holder;
    public final Integer position;
    
    public RechargeComplianceClickListener(ElectricityRechargeActivity.RechargeHolder holder, Integer position) {
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // Any exception during setup, such as a bad colour string or an invalid position, is
        // swallowed, so the click then shows no dialog at all.
        try {
            // Compliant Window
            LayoutInflater inflater = LayoutInflater.from(holder.context);
            // Each click inflates a fresh view, so nothing typed in an earlier dialog carries
            // over.
            View view = inflater.inflate(R.layout.compliant, null);
            RelativeLayout relativeLayout_Compliant_TitleBar = view.findViewById(R.id.relativeLayout_Compliant_TitleBar);
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, which
            // ends in the empty catch below.
            relativeLayout_Compliant_TitleBar.setBackgroundColor(Color.parseColor(holder.activity.titleBarColor));
            
            TextView textView_Compliant_Title = view.findViewById(R.id.textView_Compliant_Title);
            holder.activity.viewStyler.styleTextView(textView_Compliant_Title, "", holder.activity.titleColor, holder.activity.titleFontSize, holder.activity.titleFontStyle);
            
            ImageView imageView_Compliant_Close = view.findViewById(R.id.imageView_Compliant_Close);
            // Glide loads the icon asynchronously, so the dialog can appear before the image does.
            com.bumptech.glide.Glide.with(holder.context)
                    .load(holder.activity.closeIconUrl)
                    .into(imageView_Compliant_Close);
            
            TextInputLayout textInputLayout_Compliant_RechargeID = view.findViewById(R.id.textInputLayout_Compliant_RechargeID);
            holder.activity.viewStyler.styleTextInputLayout(textInputLayout_Compliant_RechargeID, holder.activity.inputLabelTextColor, holder.activity.inputLabelBackgroundColor, holder.activity.inputLabelFontSize);
            
            TextInputLayout textInputLayout_Compliant_Message = view.findViewById(R.id.textInputLayout_Compliant_Message);
            holder.activity.viewStyler.styleTextInputLayout(textInputLayout_Compliant_Message, holder.activity.inputLabelTextColor, holder.activity.inputLabelBackgroundColor, holder.activity.inputLabelFontSize);
            
            final TextInputEditText textInputEditText_Compliant_RechargeID = view.findViewById(R.id.textInputEditText_Compliant_RechargeID);
            holder.activity.viewStyler.styleTextInput(textInputEditText_Compliant_RechargeID, holder.activity.inputTextColor, holder.activity.inputFontSize, holder.activity.inputFontStyle);
            
            final TextInputEditText textInputEditText_Compliant_Message = view.findViewById(R.id.textInputEditText_Compliant_Message);
            holder.activity.viewStyler.styleTextInput(textInputEditText_Compliant_Message, holder.activity.inputTextColor, holder.activity.inputFontSize, holder.activity.inputFontStyle);
            
            final MaterialButton materialButton_Compliant_Submit = view.findViewById(R.id.materialButton_Compliant_Submit);
            holder.activity.viewStyler.styleButton(materialButton_Compliant_Submit, holder.activity.submitButtonBackground, holder.activity.submitButtonTextColor, holder.activity.submitButtonFontSize, holder.activity.submitButtonFontStyle, holder.activity.submitButtonCornerRadius);
            
            final MaterialButton materialButton_Compliant_Cancel = view.findViewById(R.id.materialButton_Compliant_Cancel);
            holder.activity.viewStyler.styleButton(materialButton_Compliant_Cancel, holder.activity.cancelButtonBackground, holder.activity.cancelButtonTextColor, holder.activity.cancelButtonFontSize, holder.activity.cancelButtonFontStyle, holder.activity.cancelButtonCornerRadius);
            
            final ProgressBar progressBar_Compliant = view.findViewById(R.id.progressBar_Compliant);
            // SRC_IN replaces the spinner's colour with the configured progress colour while
            // keeping its shape.
            progressBar_Compliant.getIndeterminateDrawable().setColorFilter(Color.parseColor(holder.activity.progressColor), PorterDuff.Mode.SRC_IN);
            
            // The position indexes holder.items, so the ID field starts filled with that row's ID;
            // an out-of-range position throws and is caught above.
            textInputEditText_Compliant_RechargeID.setText(String.valueOf(holder.items.get(this.position.intValue()).getID()));
            final AlertDialog.Builder builder = new AlertDialog.Builder(holder.context);
            builder.setView(view);
            // Back and taps outside do not close the dialog; only cancel, the close icon or the
            // end of the request can.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.show();
            
            // Focus goes to the message field because the recharge ID is already filled in.
            textInputEditText_Compliant_Message.requestFocus();
            
            materialButton_Compliant_Submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String rechargeId = String.valueOf(textInputEditText_Compliant_RechargeID.getText());
                    String complaintMessage = String.valueOf(textInputEditText_Compliant_Message.getText());
                    boolean error = false;
                    
                    // Only emptiness is checked, so input made only of spaces passes both checks.
                    if (rechargeId.length() == 0) {
                        textInputEditText_Compliant_RechargeID.setError("RechargeID Required");
                        error = true;
                    }
                    if (complaintMessage.length() == 0) {
                        textInputEditText_Compliant_Message.setError("Compliant Message Required");
                        error = true;
                    }
                    
                    if (error == false) {
                        // Hiding both buttons blocks a second submit or a cancel while the request
                        // runs, and the progress bar shows in their place.
                        materialButton_Compliant_Submit.setVisibility(View.GONE);
                        materialButton_Compliant_Cancel.setVisibility(View.GONE);
                        progressBar_Compliant.setVisibility(View.VISIBLE);
                        // The end of the complaint request closes this dialog, as on the mobile and DTH forms.
                        holder.activity.complaintDialog = dialog;
                        // The activity's current operator code, amount and biller name go with the
                        // recharge ID and message; all other arguments are empty strings.
                        ElectricityRechargeActivity.submitRecharge(holder.activity, holder.activity.operatorCode, holder.activity.rechargeAmount, holder.activity.billerName,
                                "", "", "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", rechargeId, complaintMessage, ElectricityRechargeActivity.DEFAULT_FLAG);
                    }
                }
            });
            
            materialButton_Compliant_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the fields before dismissing matters little, because the next click
                    // inflates a new view.
                    textInputEditText_Compliant_RechargeID.setText("");
                    textInputEditText_Compliant_Message.setText("");
                    dialog.dismiss();
                }
            });
            
            imageView_Compliant_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception ex) {
        
        }
    }
}

/*
 * Validates the beneficiary form in the money-transfer dialog. If every field passes, it submits
 * the transfer using the sender details held by the parent response listener. Fields that fail are
 * marked with an error and the dialog stays open.
 */
package com.cloud.fastpe;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class MoneyTransferSubmitListener implements View.OnClickListener {
    public final TextInputEditText mobileField;
    public final TextInputEditText firstNameField;
    public final TextInputEditText lastNameField;
    public final TextInputEditText pincodeField;
    public final MoneyTransferResponseListener parentHolder;
    public final Dialog dialog;
    
    public MoneyTransferSubmitListener(MoneyTransferResponseListener parentHolder, TextInputEditText mobileField,
                                       TextInputEditText firstNameField, TextInputEditText lastNameField, TextInputEditText pincodeField, Dialog dialog) {
        this.parentHolder = parentHolder;
        this.mobileField = mobileField;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.pincodeField = pincodeField;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // Every check runs even after one fails, so all invalid fields show their errors at once.
        boolean error = false;
        // The check is on length only and nothing is trimmed, so "98765 4321" with a space passes
        // while a 9-digit number fails.
        if (mobileField.getText().toString().length() != 10) {
            error = true;
            mobileField.setError("Mobile Number Required");
        }
        if (firstNameField.getText().toString().length() == 0) {
            error = true;
            firstNameField.setError("First Name Required");
        }
        if (lastNameField.getText().toString().length() == 0) {
            error = true;
            lastNameField.setError("Last Name Required");
        }
        // The pincode needs exactly 6 characters; as with the mobile field, no digit check is
        // made.
        if (pincodeField.getText().toString().length() != 6) {
            error = true;
            pincodeField.setError("Pincode Required");
        }
        if (error == false) {
            // The sender's mobile, name and id come from the parent listener; two empty strings
            // and DEFAULT_FLAG fill the remaining arguments.
            MoneyTransferActivity.submitTransfer(parentHolder.activity, parentHolder.senderMobile, parentHolder.senderName, parentHolder.senderId,
                    mobileField.getText().toString(), firstNameField.getText().toString(), lastNameField.getText().toString(), pincodeField.getText().toString(),
                    "", "", MoneyTransferActivity.DEFAULT_FLAG);
            // The dialog closes only after the submit call returns; if any check fails the dialog
            // stays open with its input.
            dialog.dismiss();
        }
    }
}

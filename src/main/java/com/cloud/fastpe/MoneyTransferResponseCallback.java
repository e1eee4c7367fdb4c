/*
 * Handles the server reply to a beneficiary action in the money-transfer screen. A SUCCESS reply
 * carries a nested JSON string in ResponseDetails whose statuscode and status decide the outcome:
 * an OTP prompt during beneficiary removal opens an OTP dialog wired to OtpConfirmClickListener, a
 * TXN confirmation removes the beneficiary at the stored list position, and anything else shows
 * the description in a toast. This callback, with the beneficiary and remitter details it holds,
 * is handed to the OTP submit listener. The progress indicator is hidden after every reply.
 */
package com.cloud.fastpe;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import com.android.volley.Response;

public final class MoneyTransferResponseCallback implements Response.Listener {
    public final MoneyTransferActivity activity;
    public final String beneficiaryId;
    public final String remitterId;
    public final String mobileNumber;
    public final int position;
    public final String accountNumber;
    public final String ifscCode;

    /**
     * position is the beneficiary's index in the activity's beneficiaryList; the other values
     * identify the beneficiary and remitter and stay on this callback.
     */
    public MoneyTransferResponseCallback(MoneyTransferActivity activity, String beneficiaryId, String remitterId,
                                         String mobileNumber, int position, String accountNumber, String ifscCode) {
        this.activity = activity;
        this.beneficiaryId = beneficiaryId;
        this.remitterId = remitterId;
        this.mobileNumber = mobileNumber;
        this.position = position;
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
    }

    @Override
    public final void onResponse(Object resultObject) {
        String result = (String) resultObject;

        try{
            JSONObject jsResponse = new JSONObject(result);

            String Status = jsResponse.getString("Status");
            String StatusDescription = jsResponse.getString("StatusDescription");
            String StatusType = jsResponse.getString("StatusType");

            // A Status other than SUCCESS shows nothing; only the progress indicator is hidden
            // below.
            if(Status.equals("SUCCESS")) {
                // ResponseDetails is itself a JSON string, so it is parsed a second time to read
                // statuscode and status.
                String RWRsp = jsResponse.getString("ResponseDetails");
                JSONObject jsRWRsp = new JSONObject(RWRsp);
                String statuscode = jsRWRsp.getString("statuscode");
                String status = jsRWRsp.getString("status");

                // Both the OTP code and the exact phrase in status are required, and an OTP reply
                // for any StatusType other than BENEFICIARYREMOVE does nothing.
                if(statuscode.equals("OTP") && status.contains("OTP sent to remitter mobile number")){
                    if(StatusType.equals("BENEFICIARYREMOVE")){
                        // Failures while building the dialog, such as a missing data object or
                        // otpReference, show EX001 instead of the outer error toast.
                        try{
                            JSONObject jsOtpResponse = jsRWRsp.getJSONObject("data");
                            String otpReference = jsOtpResponse.getString("otpReference");

                            Dialog dialog = new Dialog(activity.context);
                            dialog.setContentView(R.layout.moneytransferotp);
                            // Not cancelable, so back press and taps outside leave the OTP dialog
                            // open.
                            dialog.setCancelable(false);
                            dialog.show();
                            Window window = dialog.getWindow();
                            // Full width, with height fitted to the content.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                            TextInputLayout textInputLayout_MoneyTransferOTP_OTP = (TextInputLayout)dialog.findViewById(R.id.textInputLayout_MoneyTransferOTP_OTP);
                            activity.styleHelper.styleTextInputLayout(textInputLayout_MoneyTransferOTP_OTP, activity.inputLayoutColor, activity.inputLayoutHintColor, activity.inputLayoutRadius);
                            TextInputEditText textInputEditText_MoneyTransferOTP_OTP = (TextInputEditText) dialog.findViewById(R.id.textInputEditText_MoneyTransferOTP_OTP);
                            activity.styleHelper.styleEditText(textInputEditText_MoneyTransferOTP_OTP, activity.inputTextColor, activity.inputTextSize, activity.inputTextPadding);
                            MaterialButton materialButton_MoneyTransferOTP_Submit = (MaterialButton) dialog.findViewById(R.id.materialButton_MoneyTransferOTP_Submit);
                            activity.styleHelper.styleButton(materialButton_MoneyTransferOTP_Submit, activity.primaryButtonColor, activity.primaryButtonTextColor, activity.primaryButtonRadius, activity.primaryButtonStrokeWidth, activity.primaryButtonTextSize);
                            MaterialButton materialButton_MoneyTransferOTP_Cancel = (MaterialButton) dialog.findViewById(R.id.materialButton_MoneyTransferOTP_Cancel);
                            activity.styleHelper.styleButton(materialButton_MoneyTransferOTP_Cancel, activity.secondaryButtonColor, activity.secondaryButtonTextColor, activity.secondaryButtonRadius, activity.secondaryButtonStrokeWidth, activity.secondaryButtonTextSize);

                            // Submit hands the OTP field, the otpReference from this reply and the
                            // dialog to OtpConfirmClickListener, together with this callback and
                            // its stored beneficiary data.
                            materialButton_MoneyTransferOTP_Submit.setOnClickListener(new OtpConfirmClickListener(this, textInputEditText_MoneyTransferOTP_OTP, otpReference, dialog));
                            materialButton_MoneyTransferOTP_Cancel.setOnClickListener(new DismissDialogClickListener3(dialog));
                        }catch (Exception e){
                            MoneyTransferActivity.showMessageDialog(activity, "ERROR","Error Occurred EX001", true);
                        }
                    }
                } else {
                    if( statuscode.equals("TXN") && status.contains("Beneficiary removed successfully")){
                        // position is an int, so List.remove(int) removes by index, and the list
                        // must still be in the order it had when position was taken.
                        activity.beneficiaryList.remove(position);
                        Toast.makeText(activity.context, status , Toast.LENGTH_LONG).show();
                    } else {
                        // Any other SUCCESS detail shows the top-level StatusDescription, not the
                        // nested status.
                        Toast.makeText(activity.context, "Error: " + StatusDescription , Toast.LENGTH_LONG).show();
                    }
                }
            }
        }catch (Exception ex){
            // Parse errors and missing fields anywhere above are reported as a toast carrying the
            // exception message.
            Toast.makeText(activity.context, "Error: " + ex.getMessage().toString() , Toast.LENGTH_LONG).show();
        }
        activity.showProgress(false);
    }
}

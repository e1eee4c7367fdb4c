/*
 * Handles the server's JSON reply to a DTH recharge call. It chooses what to show from Status and
 * StatusType. A CONFIRM reply builds a confirmation dialog for the PIN, a RECHARGE reply updates
 * the app-wide balances and fills the list, a RECHARGELIST reply only fills the list, and a
 * COMPLIANT reply shows a message. After any outcome, the activity's progress indicator is hidden
 * and the dialog passed to the constructor is dismissed.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * The number, operator and amount fields are not read in onResponse itself. The whole listener is
 * passed to PinEntryTextWatcher and DthRechargePinListener in the CONFIRM branch.
 */
public final class DthRechargeResponseListener implements Response.Listener {
	public final DTHRechargeActivity activity;
	public final String number;
	public final String operator;
	public final String amount;
	public final AlertDialog dialog;

	@Override
	public final void onResponse(Object obj) {
		Double balance;
		Double dmrBalance;
		String response = (String) obj;
		try {
			// If the body is not JSON, or Status, StatusDescription or StatusType is missing, the
			// outer catch shows error EX003.
			JSONObject jSONObject = new JSONObject(response);
			String string = jSONObject.getString("Status");
			String string2 = jSONObject.getString("StatusDescription");
			String string3 = jSONObject.getString("StatusType");
			// Any Status other than SUCCESS shows StatusDescription with the flag true. Success
			// messages pass false.
			if (string.equals("SUCCESS")) {
				if (!string3.equals("CONFIRM")) {
					// StatusType values other than CONFIRM, RECHARGE, RECHARGELIST and COMPLIANT
					// change nothing on screen.
					if (string3.equals("RECHARGE")) {
						// The stored balances are only updated when both values are present
						try {
							// Balance goes into balance and DMRBalance into dmrBalance as strings, e.g.
							// 250.5 becomes "250.5".
							balance = Double.valueOf(jSONObject.getDouble("Balance"));
							dmrBalance = Double.valueOf(jSONObject.getDouble("DMRBalance"));
							((MyCloudValues) this.activity.getApplication()).balance = String.valueOf(balance);
							((MyCloudValues) this.activity.getApplication()).dmrBalance = String.valueOf(dmrBalance);
						} catch (Exception unused) {
						}
						// The message is shown before the list is parsed, so a bad list below does
						// not hide it.
						DTHRechargeActivity.showResponseDialog(this.activity, "RECHARGE RESPONSE", string2, false);
						try {
							// In this branch a missing or non-array RechargesList fails silently,
							// unlike the RECHARGELIST branch, which reports EX002.
							JSONArray jSONArray = jSONObject.getJSONArray("RechargesList");
							// The Gson TypeToken subclass keeps the generic element type, so the
							// array becomes a typed list. This branch uses the result list type
							// and RECHARGELIST uses the recent list type.
							this.activity.rechargeList = (List) new Gson().fromJson(jSONArray.toString(), new DthRechargeResultListType().getType());
							DTHRechargeActivity dTHRechargeActivity = this.activity;
							DTHRechargeActivity.DthRechargeAdapter rechargeReportAdapter = dTHRechargeActivity.new DthRechargeAdapter(dTHRechargeActivity.context, this.activity.rechargeList);
							// setHasFixedSize(true) tells the RecyclerView that adapter changes do
							// not resize the view itself. The cache of 20 keeps that many
							// off-screen item views for reuse.
							this.activity.rechargeRecyclerView.setHasFixedSize(true);
							this.activity.rechargeRecyclerView.setItemViewCacheSize(20);
							this.activity.rechargeRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity.context));
							this.activity.rechargeRecyclerView.setAdapter(rechargeReportAdapter);
						} catch (Exception unused3) {
						}
					} else if (!string3.equals("RECHARGELIST")) {
						if (string3.equals("COMPLIANT")) {
							DTHRechargeActivity.showResponseDialog(this.activity, "COMPLIANT RESPONSE", string2, false);
						}
					} else {
						try {
							JSONArray jSONArray2 = jSONObject.getJSONArray("RechargesList");
							this.activity.rechargeList = (List) new Gson().fromJson(jSONArray2.toString(), new DthRechargeRecentListType().getType());
							DTHRechargeActivity dTHRechargeActivity2 = this.activity;
							DTHRechargeActivity.DthRechargeAdapter rechargeReportAdapter2 = dTHRechargeActivity2.new DthRechargeAdapter(dTHRechargeActivity2.context, this.activity.rechargeList);
							this.activity.rechargeRecyclerView.setHasFixedSize(true);
							this.activity.rechargeRecyclerView.setItemViewCacheSize(20);
							this.activity.rechargeRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity.context));
							this.activity.rechargeRecyclerView.setAdapter(rechargeReportAdapter2);
						} catch (Exception unused4) {
							DTHRechargeActivity.showResponseDialog(this.activity, "ERROR", "Error Occurred EX002", true);
						}
					}
				} else {
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
						View inflate = LayoutInflater.from(this.activity.context).inflate(R.layout.confirmdthrecharge, null);
						this.activity.confirmMobileNumberLabel = (TextView) inflate.findViewById(R.id.textView_ConfirmDTHRecharge_MobileNumber);
						ViewStyler.styleTextView(this.activity.confirmMobileNumberLabel, "", this.activity.labelFont, this.activity.labelTextSize, this.activity.labelTextColor);
						// The chained assignment also points the activity's mobileInput at this
						// dialog's view and replaces what it held. The same happens below for
						// referenceInput, customerInput, pinLayout and pinInput.
						this.activity.confirmMobileNumberValue = this.activity.mobileInput = (TextView) inflate.findViewById(R.id.textView_ConfirmDTHRecharge_MobileNumberV);
						ViewStyler.styleTextView(this.activity.confirmMobileNumberValue, "", this.activity.valueFont, this.activity.valueTextSize, this.activity.valueTextColor);
						this.activity.confirmOperatorNameLabel = (TextView) inflate.findViewById(R.id.textView_ConfirmDTHRecharge_OperatorName);
						ViewStyler.styleTextView(this.activity.confirmOperatorNameLabel, "", this.activity.labelFont, this.activity.labelTextSize, this.activity.labelTextColor);
						this.activity.confirmOperatorNameValue = this.activity.referenceInput = (TextView) inflate.findViewById(R.id.textView_ConfirmDTHRecharge_OperatorNameV);
						ViewStyler.styleTextView(this.activity.confirmOperatorNameValue, "", this.activity.valueFont, this.activity.valueTextSize, this.activity.valueTextColor);
						this.activity.confirmAmountLabel = (TextView) inflate.findViewById(R.id.textView_ConfirmDTHRecharge_Amount);
						ViewStyler.styleTextView(this.activity.confirmAmountLabel, "", this.activity.labelFont, this.activity.labelTextSize, this.activity.labelTextColor);
						this.activity.confirmAmountValue = this.activity.customerInput = (TextView) inflate.findViewById(R.id.textView_ConfirmDTHRecharge_AmountV);
						ViewStyler.styleTextView(this.activity.confirmAmountValue, "", this.activity.valueFont, this.activity.valueTextSize, this.activity.valueTextColor);
						this.activity.confirmPinLayout = this.activity.pinLayout = (TextInputLayout) inflate.findViewById(R.id.textInputLayout_ConfirmDTHRecharge_PinNumber);
						ViewStyler.styleTextInputLayout(this.activity.confirmPinLayout, this.activity.inputLayoutFont, this.activity.inputLayoutHintColor, this.activity.inputLayoutBoxColor);
						this.activity.confirmPinInput = this.activity.pinInput = (TextInputEditText) inflate.findViewById(R.id.textInputEditText_ConfirmDTHRecharge_PinNumber);
						ViewStyler.styleTextInput(this.activity.confirmPinInput, this.activity.inputTextFont, this.activity.inputTextSize, this.activity.inputTextStyle);
						this.activity.confirmSubmitButton = (MaterialButton) inflate.findViewById(R.id.materialButton_ConfirmDTHRecharge_Submit);
						ViewStyler.styleButton(this.activity.confirmSubmitButton, this.activity.submitButtonFont, this.activity.submitButtonColor, this.activity.submitButtonTextSize, this.activity.submitButtonTextColor, this.activity.submitButtonCornerRadius);
						this.activity.confirmCancelButton = (MaterialButton) inflate.findViewById(R.id.materialButton_ConfirmDTHRecharge_Cancel);
						ViewStyler.styleButton(this.activity.confirmCancelButton, this.activity.cancelButtonFont, this.activity.cancelButtonColor, this.activity.cancelButtonTextSize, this.activity.cancelButtonTextColor, this.activity.cancelButtonCornerRadius);
						// If MobileNumber, OperatorName or Amount is missing, getString throws
						// before the dialog is created, so nothing opens and EX001 is shown.
						this.activity.confirmMobileNumberValue.setText(jSONObject.getString("MobileNumber"));
						this.activity.confirmOperatorNameValue.setText(jSONObject.getString("OperatorName"));
						this.activity.confirmAmountValue.setText(jSONObject.getString("Amount"));
						// A missing PinRequired key throws JSONException, which also ends in
						// EX001.
						if (jSONObject.getBoolean("PinRequired")) {
							this.activity.confirmPinInput.setText("");
							// 0 is View.VISIBLE. The field is cleared, made focusable and focused
							// so the user can type the PIN at once.
							this.activity.confirmPinLayout.setVisibility(0);
							this.activity.confirmPinInput.setFocusable(true);
							this.activity.confirmPinInput.setFocusableInTouchMode(true);
							this.activity.confirmPinInput.requestFocus();
						} else {
							this.activity.confirmPinInput.setText("");
							// 8 is View.GONE, which hides the PIN box and removes the space it
							// takes in the layout.
							this.activity.confirmPinLayout.setVisibility(8);
						}
						try {
							// The views are inflated again for each CONFIRM reply, so each new PIN
							// field gets one new watcher.
							this.activity.confirmPinInput.addTextChangedListener(new PinEntryTextWatcher(this));
						} catch (Exception unused5) {
						}
						builder.setView(inflate);
						// A non-cancelable dialog ignores the back key and outside touches, so
						// only its Submit and Cancel buttons close it.
						builder.setCancelable(false);
						AlertDialog create = builder.create();
						create.show();
						// The created dialog is passed to both button listeners so they can close
						// it.
						this.activity.confirmSubmitButton.setOnClickListener(new DthRechargePinListener(this, create));
						this.activity.confirmCancelButton.setOnClickListener(new DthConfirmCancelClickListener(create));
					} catch (Exception unused6) {
						DTHRechargeActivity.showResponseDialog(this.activity, "ERROR", "Error Occurred EX001", true);
					}
				}
			} else {
				DTHRechargeActivity.showResponseDialog(this.activity, "RECHARGE RESPONSE", string2, true);
			}
		} catch (Exception unused7) {
			// This catch also covers exceptions thrown before any branch ran, so EX003 means the
			// reply itself could not be read.
			DTHRechargeActivity.showResponseDialog(this.activity, "ERROR", "Error Occurred EX003", true);
		}
		// This sits outside the try, so the progress indicator is hidden after every outcome,
		// including errors.
		this.activity.showProgress(false);
		try {
			// The dialog given to the constructor may be null. Any exception from dismissing it is
			// ignored.
			Dialog dialog = this.dialog;
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (Exception unused8) {
		}
	}

	public DthRechargeResponseListener(DTHRechargeActivity dTHRechargeActivity, String str, String str2, String str3, AlertDialog alertDialog) {
		this.activity = dTHRechargeActivity;
		this.number = str;
		this.operator = str2;
		this.amount = str3;
		this.dialog = alertDialog;
	}
}

/*
 * Handles a tap on a beneficiary row. It takes the beneficiary id from the row's item, looks up
 * the matching bank id in the activity's bank list, and copies the row's account, IFSC, name and
 * mobile text into the activity's transfer fields. It then focuses the amount field and closes the
 * picker, leaving the activity ready for the amount.
 */
package com.cloud.fastpe;

import android.view.View;

/**
 * Fills the transfer form from the tapped beneficiary row and closes the picker.
 */
public final class BeneficiaryItemClickListener implements View.OnClickListener {

    public final MoneyTransferActivity.MoneyTransferAdapter adapter;
    public final Integer position;
    public final MoneyTransferActivity.MoneyTransferAdapter.ViewHolder holder;

    public BeneficiaryItemClickListener(MoneyTransferActivity.MoneyTransferAdapter adapter, Integer position, MoneyTransferActivity.MoneyTransferAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        // position indexes items, the list the rows are bound from, so the id belongs to the row
        // that was tapped.
        adapter.activity.beneficiaryId = adapter.items.get(position).getId();
        // Cleared before the search, so a bank chosen for an earlier beneficiary does not carry
        // over when this one's bank has no match.
        adapter.activity.bankId = "";
        try{
            // The bank is matched by case-insensitive name, and the last match wins. If nothing
            // matches, bankId stays empty. Errors here are ignored and the fields
            // below are still filled.
            for(InstantPayBankReportItem instantPayBankReportItem : adapter.activity.bankList){
                if(instantPayBankReportItem.getName().equalsIgnoreCase(adapter.items.get(position).getBank())){
                    adapter.activity.bankId = instantPayBankReportItem.getBankId();
                }
            }

        }catch (Exception e){
        }

        // Values come from the row's views. The account number fills both the account and confirm
        // fields so they agree.
        adapter.activity.beneficiaryAccountInput.setText(holder.accountText.getText().toString());
        adapter.activity.confirmAccountInput.setText(holder.accountText.getText().toString());
        adapter.activity.beneficiaryIfscInput.setText(holder.ifscText.getText().toString());
        adapter.activity.beneficiaryNameInput.setText(holder.nameText.getText().toString());
        adapter.activity.beneficiaryMobileInput.setText(holder.mobileText.getText().toString());

        // The field is made focusable first, because requestFocus does nothing on a view that
        // cannot take focus.
        adapter.activity.transferAmountInput.setFocusable(true);
        adapter.activity.transferAmountInput.setFocusableInTouchMode(true);
        adapter.activity.transferAmountInput.requestFocus();
        // Dismissed last, after all the fields are filled.
        adapter.activity.beneficiaryDialog.dismiss();
    }
}

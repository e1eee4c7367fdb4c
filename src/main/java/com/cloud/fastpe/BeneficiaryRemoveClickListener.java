/*
 * Handles the remove button on a beneficiary row. It records the row's beneficiary id on the
 * activity, passes the sender details, the row's place in the full list and the current
 * beneficiaryAction to MoneyTransferActivity.handleBeneficiary, and then closes the picker.
 */
package com.cloud.fastpe;

import android.view.View;

public final class BeneficiaryRemoveClickListener implements View.OnClickListener {

    public final MoneyTransferActivity.MoneyTransferAdapter adapter;
    public final Integer position;

    public BeneficiaryRemoveClickListener(MoneyTransferActivity.MoneyTransferAdapter adapter, Integer position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // beneficiaryId is stored first because handleBeneficiary receives it as an argument. The
        // row's place in the full list (not in a search result) is passed along too.
        adapter.activity.beneficiaryId = adapter.items.get(position).getId();
        MoneyTransferActivity.handleBeneficiary(
                adapter.activity,
                adapter.activity.senderMobile,
                adapter.activity.senderName,
                adapter.activity.senderReference,
                adapter.beneficiaries.indexOf(adapter.items.get(position)),
                adapter.activity.senderId,
                adapter.activity.beneficiaryId,
                "",
                "",
                MoneyTransferActivity.beneficiaryAction
        );
        // Closes the picker after the beneficiary is handled.
        adapter.activity.beneficiaryDialog.dismiss();
    }
}

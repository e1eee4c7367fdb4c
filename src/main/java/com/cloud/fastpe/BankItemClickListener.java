/*
 * Handles a tap on one row of the bank picker. It records the chosen bank's id on the activity,
 * copies the row's shown name and code into the form, moves focus to the account number input and
 * closes the dialog.
 */
package com.cloud.fastpe;

import android.view.View;

public final class BankItemClickListener implements View.OnClickListener
{
    public final MoneyTransferActivity.BankAdapter holder;
    public final int position;
    public final MoneyTransferActivity.BankAdapter.ViewHolder item;

    public BankItemClickListener(MoneyTransferActivity.BankAdapter holder, int position, MoneyTransferActivity.BankAdapter.ViewHolder item)
    {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        // The id comes from the adapter's list at the captured position, while the name and code
        // come from the row's own views.
        holder.activity.bankId = holder.bankList.get(position).getBankId();

        holder.activity.bankNameInput.setText(item.bankNameView.getText().toString());
        holder.activity.bankCodeInput.setText(item.bankCodeView.getText().toString());

        // Both focus flags are set before requestFocus, because a view that is not focusable
        // cannot take focus.
        holder.activity.accountNumberInput.setFocusable(true);
        holder.activity.accountNumberInput.setFocusableInTouchMode(true);
        holder.activity.accountNumberInput.requestFocus();

        holder.activity.bankDialog.dismiss();
    }
}

package com.cloud.fastpe;

import android.view.View;

/**
 * Copies the tapped plan's text into the amount input, then makes the field focusable,
 * focuses it and closes the plan dialog.
 */
public final class OperatorFieldClickListener implements View.OnClickListener {

    public final BroadbandRechargeActivity.PlanListAdapter.PlanViewHolder suggestionItem;
    public final BroadbandRechargeActivity.PlanListAdapter parentListener;
    public OperatorFieldClickListener(BroadbandRechargeActivity.PlanListAdapter listener, BroadbandRechargeActivity.PlanListAdapter.PlanViewHolder item){
        parentListener = listener;
        suggestionItem = item;
    }

    @Override
    public final void onClick(View v){
        parentListener.activity.amountInput.setText(suggestionItem.itemText.getText().toString());
        // Both focusable flags must be set before requestFocus, which does nothing on a view that
        // cannot take focus.
        parentListener.activity.amountInput.setFocusable(true);
        parentListener.activity.amountInput.setFocusableInTouchMode(true);
        parentListener.activity.amountInput.requestFocus();
        parentListener.activity.planDialog.dismiss();
    }
}

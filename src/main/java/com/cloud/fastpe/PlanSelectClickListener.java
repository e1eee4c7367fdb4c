/*
 * Handles a tap on a plan row by handing the text shown in the row's rsView back to whatever
 * started the hosting activity. The text goes into the "result" extra with RESULT_OK, and then the
 * activity finishes so the caller receives it.
 */
package com.cloud.fastpe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

public final class PlanSelectClickListener implements View.OnClickListener {
    public final PlanTabFragment.PlanListAdapter holder;
    public final PlanTabFragment.PlanListAdapter.PlanViewHolder viewHolder;

    public PlanSelectClickListener(PlanTabFragment.PlanListAdapter planListAdapter, PlanTabFragment.PlanListAdapter.PlanViewHolder planViewHolder) {
        this.holder = planListAdapter;
        this.viewHolder = planViewHolder;
    }

    @Override
    public final void onClick(View v) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", viewHolder.rsView.getText().toString());
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        holder.getFragment().requireActivity().setResult(Activity.RESULT_OK, returnIntent);
        holder.getFragment().requireActivity().finish();
    }
}

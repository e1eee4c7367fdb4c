package com.cloud.fastpe;

import android.widget.Toast;

/**
 * Shows the error message in a long toast and hides the progress bar so the DTH recharge screen is
 * usable again.
 */
public final class DthRechargeErrorListener implements m1.o_2.a_2 {

    public final DTHRechargeActivity activity;
    public DthRechargeErrorListener(DTHRechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public final void a(m1.r_2 e){
        Toast.makeText(activity.thisActivity,e.getMessage().toString(),Toast.LENGTH_LONG).show();
        activity.setProgressVisible(false);
    }
}

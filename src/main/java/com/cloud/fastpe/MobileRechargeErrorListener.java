package com.cloud.fastpe;

import android.widget.Toast;

public final class MobileRechargeErrorListener implements m1.o_2.a_2 {

    public final MobileRechargeActivity activity;
    public MobileRechargeErrorListener(MobileRechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public final void a(m1.r_2 e){
        Toast.makeText(activity.thisActivity,e.getMessage().toString(),Toast.LENGTH_LONG).show();
        activity.setProgressVisible(false);
    }
}

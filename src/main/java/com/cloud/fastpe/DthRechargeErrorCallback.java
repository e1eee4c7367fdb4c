package com.cloud.fastpe;

import android.app.AlertDialog;

public final class DthRechargeErrorCallback implements m1.o_2.a_2{
    public final DTHRechargeActivity activity;
    public final AlertDialog dialog;

    public DthRechargeErrorCallback(DTHRechargeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a(m1.r_2 error) {
        DTHRechargeActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX004", true);
        activity.showProgress(false);
        // dialog may be null. Any failure while dismissing is ignored so this error path never
        // throws.
        try {if(dialog != null) {dialog.dismiss();}} catch (Exception e) {}
    }
}

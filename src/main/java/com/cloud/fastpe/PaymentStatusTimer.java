/*
 * Polls an add-balance payment's status once a second for a fixed total time while a status dialog
 * is open. The tick counter lives on the owning activity, so it is shared with it and never reset
 * when a timer is created; on tick 1 and each multiple of ten up to 60 it calls the activity's
 * checkStatus with the stored credentials and reference. When time runs out, the status dialog is
 * dismissed, a response dialog says the result is not known yet, and the payment request list is
 * refreshed.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.os.CountDownTimer;

public final class PaymentStatusTimer extends CountDownTimer {
    public final AddBalanceRequestActivity.AddBalanceStatusListener owner;
    public final AlertDialog dialog;

    public PaymentStatusTimer(AddBalanceRequestActivity.AddBalanceStatusListener owner, long millisInFuture, AlertDialog dialog) {
        // The interval is fixed at 1000 ms, so millisInFuture sets how long polling lasts and
        // about how many ticks occur, e.g. 120000 gives roughly 120.
        super(millisInFuture, 1000);
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.activity.tickCount = owner.activity.tickCount + 1;
        // Status is checked on ticks 1, 10, 20, ... 60; the counter restarts after 60
        if(owner.activity.tickCount == 1 ||
                owner.activity.tickCount == 10 ||
                owner.activity.tickCount == 20 ||
                owner.activity.tickCount == 30 ||
                owner.activity.tickCount == 40 ||
                owner.activity.tickCount == 50 ||
                owner.activity.tickCount == 60) {
            owner.activity.checkStatus(
                    owner.activity.username,
                    owner.activity.password,
                    owner.activity.androidId,
                    owner.activity.requestToken,
                    owner.activity.statusReference,
                    dialog);
            // Initial request does not wait for the 60-tick cycle
            if(owner.activity.tickCount == 1) {
                owner.activity.sendRequest(
                        owner.activity.username,
                        owner.activity.password,
                        owner.activity.androidId,
                        owner.activity.requestToken,
                        "",
                        "",
                        "",
                        "",
                        "",
                        owner.activity.paymentRequestListUrl);
            }
        }
        // The reset comes after the checks, so tick 60 still runs checkStatus before the counter
        // returns to 0.
        if(owner.activity.tickCount == 60) {
            owner.activity.tickCount = 0;
        }
    }

    @Override
    public void onFinish() {
        // The polling dialog is closed before the response dialog is shown in its place.
        dialog.dismiss();
        AddBalanceRequestActivity.showResponseDialog(
                owner.activity,
                "ADD BALANCE RESPONSE",
                "Transaction not done or the status still in progress only. So please check the status and try again later.",
                true);
        // The list is refreshed once more so it reflects whatever state the payment reached when
        // polling stopped.
        owner.activity.sendRequest(
                owner.activity.username,
                owner.activity.password,
                owner.activity.androidId,
                owner.activity.requestToken,
                "",
                "",
                "",
                "",
                "",
                owner.activity.paymentRequestListUrl);
    }
}

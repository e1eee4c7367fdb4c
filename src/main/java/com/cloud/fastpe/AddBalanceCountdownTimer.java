/*
 * Counts down an add-balance wait inside an open dialog, ticking once per second. Each tick
 * redraws the remaining time as HH:MM:SS and enables the button once the remaining time falls to a
 * threshold. Each tick also drives status polling through a counter kept on the owner's activity,
 * so that counter is state shared with the activity. When the countdown ends, the dialog closes, a
 * not-completed notice is shown and the request list is fetched again, using the owner's user id,
 * token and reference id.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public final class AddBalanceCountdownTimer extends CountDownTimer {
    public final AlertDialog dialog;
    public final MaterialButton button;
    /**
     * Seconds taken off the minutes window to get the remaining time at which the button is
     * enabled.
     */
    public final Integer timeoutSeconds;
    public final TextView timerView;
    public final AddBalanceResponseCallback owner;
    public final Integer minutes;

    public AddBalanceCountdownTimer(
            AddBalanceResponseCallback owner,
            long millisInFuture,
            Integer timeoutSeconds,
            Integer minutes,
            MaterialButton button,
            TextView timerView,
            AlertDialog dialog
    ) {
        // The 1000 ms interval makes each onTick one second apart, which the poll counter relies
        // on to space status checks.
        super(millisInFuture, 1000L);
        this.owner = owner;
        this.timeoutSeconds = timeoutSeconds;
        this.minutes = minutes;
        this.button = button;
        this.timerView = timerView;
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        // The last onTick can run with time still left, so the display is set to zero here.
        timerView.setText("00:00:00");
        dialog.dismiss();
        AddBalanceRequestActivity.showResponseDialog(
                owner.activity,
                "ADD BALANCE RESPONSE",
                "Transaction not done or the status still in progress only. So please check the status and try again later.",
                true
        );
        // Refreshes the request list with every filter argument empty, so the full latest list is
        // loaded after the timeout.
        owner.activity.fetchBalanceRequests(
                owner.userId,
                owner.authToken,
                owner.referenceId,
                owner.activity.deviceId,
                "",
                "",
                "",
                "",
                "",
                owner.activity.paymentRequestListUrl
        );
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        DecimalFormat formatter = new DecimalFormat("00");
        // Splits the remaining milliseconds into clock parts, e.g. 3725000 ms gives 1 h, 2 min, 5
        // s and shows 01:02:05; hours wrap at 24.
        long hours = (millisUntilFinished / 3600000L) % 24L;
        long minutesPart = (millisUntilFinished / 60000L) % 60L;
        long secondsPart = (millisUntilFinished / 1000L) % 60L;

        long timeoutMillis = TimeUnit.SECONDS.toMillis(timeoutSeconds.intValue());
        // The button turns on once the remaining time reaches minutes minus timeoutSeconds, e.g.
        // minutes 5 and timeoutSeconds 60 give 300000 - 60000 = 240000 ms; nothing here turns it
        // off again.
        if (millisUntilFinished <= TimeUnit.MINUTES.toMillis(minutes.intValue()) - timeoutMillis) {
            button.setEnabled(true);
        }

        timerView.setText(
                formatter.format(hours)
                        + ":"
                        + formatter.format(minutesPart)
                        + ":"
                        + formatter.format(secondsPart)
        );

        // Poll the status on selected ticks of each 60-tick cycle
        owner.activity.pollCounter++;
        // Because the counter is incremented first, each cycle checks status seven times, on
        // counts 1, 10, 20 and so on up to 60.
        if (
                owner.activity.pollCounter == 1
                        || owner.activity.pollCounter == 10
                        || owner.activity.pollCounter == 20
                        || owner.activity.pollCounter == 30
                        || owner.activity.pollCounter == 40
                        || owner.activity.pollCounter == 50
                        || owner.activity.pollCounter == 60
        ) {
            owner.activity.checkPaymentStatus(
                    owner.userId,
                    owner.authToken,
                    owner.referenceId,
                    owner.activity.deviceId,
                    owner.activity.orderId,
                    dialog
            );
            // Count 1 starts each cycle, so the request list is also refreshed once every 60
            // ticks.
            if (owner.activity.pollCounter == 1) {
                owner.activity.fetchBalanceRequests(
                        owner.userId,
                        owner.authToken,
                        owner.referenceId,
                        owner.activity.deviceId,
                        "",
                        "",
                        "",
                        "",
                        "",
                        owner.activity.paymentRequestListUrl
                );
            }
        }
        // Resetting at 60 makes the next tick count 1 again, so the checks at 60 and at 1 fall on
        // consecutive ticks.
        if (owner.activity.pollCounter == 60) {
            owner.activity.pollCounter = 0;
        }
    }
}

/*
 * Timer task that posts its runnable onto a Handler, so the work that starts on the Timer thread
 * runs on the Handler's thread.
 */
package com.cloud.fastpe;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;
    
    public HandlerTimerTask(Handler handler, ViewPagerAutoSlider task) {
        this.handler = handler;
        this.task = task;
    }
    
    @Override
    public void run() {
        handler.post(task);
    }
}

package com.cloud.fastpe;

import android.content.IntentSender;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;

/**
 * One class serves several callbacks. The type of target depends on which callback runs, so each
 * method casts it, and a mismatched target throws ClassCastException.
 */
public final class MainCallbackTask implements q5.b_2, z2.b_2.a_2, y3.h_2, y3.d_2 {

    public final Object target;
    public final int taskType;
    public MainCallbackTask(int type, Object source){
        this.taskType = type;
        this.target = source;
    }

    /**
     * Only two cases reach the toast and the update call: b is 2 with a non-null result from
     * a(...), or b is 3. Any other b returns without showing anything.
     */
    @Override
    public final void a(Object cancellationToken) {
        MainActivity activity = (MainActivity)this.target;
        h5.a_2 appUpdateInfo = (h5.a_2)cancellationToken;
        int noState = MainActivity.NO_STATE;

        String message;
        if (appUpdateInfo.b == 2 && appUpdateInfo.a(h5.c.c()) != null) {
            message = "Update Available " + String.valueOf(appUpdateInfo.a);
        } else {
            if (appUpdateInfo.b != 3) {
                return;
            }
            message = "Update Available 00DT " + String.valueOf(appUpdateInfo.a);
        }
        Toast.makeText(activity.thisActivity, message, Toast.LENGTH_LONG).show();
        try {
            activity.appUpdateManager.b(appUpdateInfo, activity);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void b(y3.i_2 cancellationToken){
        ScheduledFuture<?> source = (ScheduledFuture<?>)this.target;
        // false lets an already-running task finish. Only a task that has not started is stopped.
        source.cancel(false);
    }

    @Override
    public final y3.w_2 d(Object freeze) {
        String topic = (String)this.target;
        j6.g0_2 firebaseService = (j6.g0_2)freeze;
        com.google.firebase.messaging.a_2 instance = FirebaseMessaging.n;
        j6.d0_2 topicedRequest = new j6.d0_2("S", topic);
        j6.e0_2 store = firebaseService.h;
        synchronized (store) {
            j6.b0_2 topicQueue = store.a;
            String operation = topicedRequest.c;
            // queue the topic operation only once and only if it has no separator in it
            if (!TextUtils.isEmpty(operation) && !operation.contains(topicQueue.c)) {
                synchronized (topicQueue.d) {
                    if (topicQueue.d.add(operation)) {
                        topicQueue.e.execute(new d.j_2(11, topicQueue));
                    }
                }
            }
        }

        // A new completion source is added per call under the map's lock. Concurrent calls for the
        // same key therefore append to one shared queue instead of replacing it.
        y3.j_2 tcs = new y3.j_2();
        synchronized (firebaseService.e) {
            String str = topicedRequest.c;
            ArrayDeque queue;
            if(firebaseService.e.containsKey(str)){
                queue = (ArrayDeque)firebaseService.e.getOrDefault(str, null);
            }else{
                queue = new ArrayDeque();
                firebaseService.e.put(str, queue);
            }
            queue.add(tcs);
        }

        y3.w_2 task = tcs.a;
        // This runs after both locks are released.
        firebaseService.e();

        return task;
    }

    @Override
    public final Object c(){
        // Cases 2, 3 and 4 and the default each expect a different target type. The default passes
        // 1 with every element it iterates.
        switch(this.taskType){
            case 2:
                y2.d_2 settingTable = (y2.d_2)this.target;
                return settingTable.c();
            case 3:
                x2.n_2 appDao = (x2.n_2)this.target;
                appDao.i.m();
                return null;
            case 4:
                y2.c dao = (y2.c)this.target;
                return dao.h();
            default:
                x2.p_2 card = (x2.p_2)this.target;
                Iterator<r2.s_2> iterator = card.b.k().iterator();
                while (iterator.hasNext()){
                    card.c.b(iterator.next(), 1);
                }
                return null;
        }
    }
}

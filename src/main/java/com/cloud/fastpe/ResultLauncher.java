package com.cloud.fastpe;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a screen for a result and hands its answer to a callback: the part of
 * ActivityResultLauncher the report screens use (launch). The build's androidx.activity 1.1.0 has
 * no ActivityResultLauncher, so the host Activity passes its onActivityResult to dispatch.
 */
public final class ResultLauncher {
    public interface Callback {
        void onResult(int resultCode, Intent data);
    }

    public final Activity activity;
    public final int requestCode;
    public final Callback callback;

    public ResultLauncher(Activity activity, int requestCode, Callback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public final void launch(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** Gives the result to the callback when it answers this launcher's request; true if it did. */
    public final boolean dispatch(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) return false;
        callback.onResult(resultCode, data);
        return true;
    }
}

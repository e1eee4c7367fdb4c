package com.cloud.fastpe;

import android.widget.Toast;

/**
 * Shows the request error as a toast and clears loading so the screen becomes usable again.
 */
public final class MainActivityErrorListener implements m1.o_2.a_2 {
    public final MainActivity activity;
    
    public MainActivityErrorListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(m1.r_2 error) {
        Toast.makeText(activity.thisActivity, error.getMessage(), Toast.LENGTH_LONG).show();
        activity.setLoading(false);
    }
}

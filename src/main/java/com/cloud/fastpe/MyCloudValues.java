package com.cloud.fastpe;

import android.app.Application;

public class MyCloudValues extends Application {
    public String userId;
    public String token;

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}

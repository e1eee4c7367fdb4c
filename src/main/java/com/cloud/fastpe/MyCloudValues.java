/*
 * Application-wide holder for the signed-in user's id, session token and wallet balances, shared
 * across screens. Id and token have setters; the balances are assigned directly.
 */
package com.cloud.fastpe;

import android.app.Application;

public class MyCloudValues extends Application {
    public String userId;
    public String token;
    /** The main and DMR wallet balances of the last login, refresh or transaction reply. */
    public String balance;
    public String dmrBalance;

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}

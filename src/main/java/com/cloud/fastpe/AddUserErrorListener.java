/*
 * Volley error callback for the add-user request: any network or server failure shows a fixed
 * EX004 error dialog on the activity.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddUserErrorListener implements Response.ErrorListener {
    public final AddUserActivity activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AddUserActivity.showResponseDialog(activity,"ERROR", "Error Occurred EX004",true);
        // Cleared after the dialog so the screen is usable again, whatever the failure was.
        activity.setLoading(false);
    }

    public AddUserErrorListener(AddUserActivity addUserActivity) {
        activity = addUserActivity;
    }
}

/*
 * Dialog button handler that opens the login activity's linkUrl with an ACTION_VIEW intent, so any
 * app that handles that URI, such as a browser, can show it.
 */
package com.cloud.fastpe;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenUrlClickListener implements DialogInterface.OnClickListener {
    public final LoginResponseHandler handler;

    public OpenUrlClickListener(LoginResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Uri parse = Uri.parse(this.handler.activity.linkUrl);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // startActivity throws ActivityNotFoundException if no installed app can handle the URI.
        this.handler.activity.startActivity(intent);
    }
}

/*
 * Dialog button listener that opens the holder activity's linkUrl with an ACTION_VIEW intent
 * started from that activity. The URL is read from the holder when the button is clicked, not when
 * the listener is built.
 */
package com.cloud.fastpe;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class RegisterUpdateLinkClickListener implements DialogInterface.OnClickListener {


    public final RegisterResponseListener holder;

    public RegisterUpdateLinkClickListener(RegisterResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Opens linkUrl in any app that handles ACTION_VIEW for it. If no app can, startActivity
        // throws ActivityNotFoundException.
        Uri uri = Uri.parse(holder.activity.linkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        holder.activity.startActivity(intent);
    }

}

/*
 * Glide target that shows a loaded drawable as the given action bar's icon. Glide calls
 * onResourceReady once the image is ready. When the load is cleared, nothing is undone, so
 * whatever icon was last set stays on the bar.
 */
package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import androidx.appcompat.app.ActionBar;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class LogoImageTarget extends CustomTarget<Drawable>  {
    public final ActionBar actionBar;
    public LogoImageTarget(ActionBar actionBar){
        super();
        this.actionBar=actionBar;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable image=(Drawable)resource;
        actionBar.setIcon(image);
    }
}

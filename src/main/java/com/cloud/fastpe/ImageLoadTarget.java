/*
 * Glide target that sets each loaded drawable as the icon of the ActionBar it was built with.
 * ContactActivity uses it for the 32 dp home icon.
 */
package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import androidx.appcompat.app.ActionBar;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadTarget extends CustomTarget<Drawable> {
    public ImageLoadTarget(ActionBar theBar){
        super();
        this.actionBar = theBar;
    }
    public final ActionBar actionBar;
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition)
    {
        this.actionBar.setIcon((Drawable) resource);
    }
}

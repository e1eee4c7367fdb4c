/*
 * Glide target that installs a loaded drawable as a RelativeLayout's background.
 * ViewStyler.styleLayout creates a new one for each image request.
 */
package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class LayoutBackgroundTarget extends CustomTarget<Drawable> {
    public final RelativeLayout layout;

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        this.layout.setBackground((Drawable) obj);
    }

    /**
     * Clearing the load leaves whatever background is showing in place instead of removing it.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    public LayoutBackgroundTarget(RelativeLayout relativeLayout) {
        super();
        this.layout = relativeLayout;
    }
}

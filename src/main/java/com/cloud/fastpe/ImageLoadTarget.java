package com.cloud.fastpe;

import android.graphics.drawable.Drawable;

/**
 * Receives the loaded icon and passes it to actionBar.d. j is empty, so the bar keeps whatever it
 * already shows.
 */
public final class ImageLoadTarget extends j2.c<Drawable> {
    public ImageLoadTarget(d.a_2 theBar){
        super(0);
        this.actionBar = theBar;
    }
    public final d.a_2 actionBar;
    @Override
    public final void j(Drawable placeholder) {
    }
    @Override
    public final void k(Object resource)
    {
        // Cast to Drawable, matching the type parameter of this target.
        this.actionBar.d((Drawable) resource);
    }
}

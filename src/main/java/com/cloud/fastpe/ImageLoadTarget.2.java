package com.cloud.fastpe;

import android.graphics.drawable.Drawable;

/**
 * Sets a loaded drawable on the action bar given at construction. j ignores its argument.
 */
public final class ImageLoadTarget extends j2.c<Drawable> {
    public final d.a_2 actionBar;
    public ImageLoadTarget(d.a_2 actionBar){
        super(0);
        this.actionBar = actionBar;
    }
    @Override
    public final void j(Drawable placeholder) {
    }
    @Override
    public final void k(Object drawable){
        // The cast assumes the delivered result is a Drawable.
        actionBar.d((Drawable)drawable);
    }
}

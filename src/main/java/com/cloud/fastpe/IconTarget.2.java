package com.cloud.fastpe;

import android.graphics.drawable.Drawable;

/**
 * Shows a loaded drawable as the action bar icon.
 */
public final class IconTarget extends j2.c<Drawable> {

    public final d.a_2 actionBar;

    public IconTarget(d.a_2 d) {
        super(0);
        actionBar = d;
    }

    /**
     * Casts the resource to Drawable and passes it to actionBar.d.
     */
    @Override
    public void k(Object resource) {
        Drawable drawable = (Drawable) resource;
        actionBar.d(drawable);
    }

    /**
     * The placeholder is ignored.
     */
    @Override
    public void j(Drawable placeholder) {

    }
}

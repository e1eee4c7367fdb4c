package com.cloud.fastpe;

import android.graphics.drawable.Drawable;

/**
 * Glide target that sets each loaded drawable as the action bar icon. It ignores the placeholder.
 */
public final class ActionBarIconTarget extends j2.c<Drawable> {
    private final d.a_2 actionBar;

    public ActionBarIconTarget(d.a_2 actionBar) {
        super(0);
        this.actionBar = actionBar;
    }

    @Override
    public final void j(Drawable placeholder) {
        // nothing to do
    }

    @Override
    public final void k(Object resource) {
        Drawable drawable = (Drawable) resource;
        actionBar.d(drawable);
    }
}

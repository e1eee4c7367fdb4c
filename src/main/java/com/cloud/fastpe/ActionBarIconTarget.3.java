package com.cloud.fastpe;

import android.graphics.drawable.Drawable;

/**
 * Hands each loaded drawable to the action bar passed in. j ignores its drawable.
 */
public final class ActionBarIconTarget extends j2.c<Drawable> {
    public final d.a_2 actionBar;

    public ActionBarIconTarget(d.a_2 actionBar) {
        super(0);
        this.actionBar = actionBar;
    }

    @Override
    public final void j(Drawable drawable) {}

    @Override
    public final void k(Object obj) {
        Drawable drawable = (Drawable) obj;
        actionBar.d(drawable);
    }
}

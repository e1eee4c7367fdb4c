package com.cloud.fastpe;

import android.graphics.drawable.Drawable;

public final class DrawableTarget extends j2.c<Drawable>
{
    public final d.a_2 actionBar;

    public DrawableTarget(d.a_2 actionBar)
    {
        super(0);
        this.actionBar = actionBar;
    }

    @Override
    public final void j(Drawable placeholder){}

    @Override
    public final void k(Object resource)
    {
        // The loaded resource must be a Drawable; any other type fails this cast.
        Drawable drawable = (Drawable)resource;

        actionBar.d(drawable);
    }
}

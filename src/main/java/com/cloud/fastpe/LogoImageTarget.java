package com.cloud.fastpe;

import android.graphics.drawable.Drawable;

/**
 * k passes the loaded resource, cast to Drawable, to the action bar, while j does nothing.
 */
public final class LogoImageTarget extends j2.c<Drawable>  {
    public final d.a_2 actionBar;
    public LogoImageTarget(d.a_2 actionBar){
        super(0);
        this.actionBar=actionBar;
    }

    @Override
    public final void j(Drawable placeholder) {
    }

    @Override
    public final void k(Object resource) {
        Drawable image=(Drawable)resource;
        actionBar.d(image);
    }
}

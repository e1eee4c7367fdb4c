/*
 * Receives the result of a Glide image load and puts the finished drawable on the ActionBar passed
 * in, as its icon. When the load is cleared the icon stays as it is, because onLoadCleared does
 * nothing.
 */
package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import androidx.appcompat.app.ActionBar;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableTarget extends CustomTarget<Drawable>
{
    public final ActionBar actionBar;

    public DrawableTarget(ActionBar actionBar)
    {
        super();
        this.actionBar = actionBar;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder){}

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition)
    {
        Drawable drawable = (Drawable)resource;

        actionBar.setIcon(drawable);
    }
}

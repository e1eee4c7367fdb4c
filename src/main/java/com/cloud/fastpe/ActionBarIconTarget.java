/*
 * Glide target that puts a loaded drawable on the given ActionBar as its icon. When the load is
 * cleared it does nothing, so the icon set last stays in place.
 */
package com.cloud.fastpe;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ActionBarIconTarget extends CustomTarget<Drawable> {

    private final ActionBar actionBar;

    public ActionBarIconTarget(ActionBar actionBar){
        super();
        this.actionBar = actionBar;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        actionBar.setIcon(drawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder){}

}

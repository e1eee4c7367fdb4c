package com.cloud.fastpe;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;

/**
 * Hands the drawable it receives in k to the action bar. j does nothing.
 */
public final class ActionBarIconTarget extends j2.c<Drawable> {

    private final ActionBar actionBar;

    public ActionBarIconTarget(ActionBar actionBar){
        super(0);
        this.actionBar = actionBar;
    }

    @Override
    public void k(Drawable drawable) {
        actionBar.d(drawable);
    }

    @Override
    public void j(Drawable placeholder){}

}

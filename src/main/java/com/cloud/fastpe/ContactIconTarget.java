/*
 * Glide target that puts a loaded drawable on a menu item as its icon. Like ActionBarIconTarget,
 * it leaves the current icon unchanged when the load is cleared.
 */
package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ContactIconTarget extends CustomTarget<Drawable> {

    private final MenuItem menuItem;

    public ContactIconTarget(MenuItem menuItem){
        super();
        this.menuItem = menuItem;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        menuItem.setIcon(drawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

}

/*
 * A Glide target that receives a loaded Drawable and sets it as the icon of the menu item passed
 * in when it was built.
 */
package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WhatsAppIconTarget extends SimpleTarget<Drawable> {
    public final MenuItem item;

    public WhatsAppIconTarget(MenuItem item) {
        super();
        this.item = item;
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The transition argument is not used, so the new icon replaces the old one at once
        // without animation.
        item.setIcon(drawable);
    }
}

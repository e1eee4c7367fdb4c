/*
 * Glide hands the loaded drawable to onResourceReady, and this target puts it straight on the menu
 * item it was built with, replacing that item's current icon.
 */
package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Sets the drawable it receives in onResourceReady as the WhatsApp menu item's icon.
 */
public final class ForgotPasswordWhatsAppIconTarget extends SimpleTarget<Drawable>{

    private final MenuItem menuItem;

    public ForgotPasswordWhatsAppIconTarget(MenuItem menuItem){
        super();
        this.menuItem = menuItem;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The transition argument is never used, so the icon is swapped directly.
        menuItem.setIcon(drawable);
    }

}

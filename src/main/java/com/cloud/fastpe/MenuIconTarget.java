/*
 * Glide target that, once a Drawable finishes loading, sets it as the icon of the MenuItem given
 * at construction; the list screen uses it to load its filter icon from a URL.
 */
package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class MenuIconTarget extends SimpleTarget<Drawable> {
    public final MenuItem menuItem;

    public MenuIconTarget(MenuItem menuItem) {
        super();
        this.menuItem = menuItem;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) obj;
        menuItem.setIcon(drawable);
    }
}

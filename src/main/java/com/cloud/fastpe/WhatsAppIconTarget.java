package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import imagetarget.DrawableTarget;

public final class WhatsAppIconTarget extends DrawableTarget<Drawable> {
    public final MenuItem item;

    public WhatsAppIconTarget(MenuItem item) {
        super();
        this.item = item;
    }

    @Override
    public final void onLoaded(Object obj) {
        Drawable drawable = (Drawable) obj;
        item.setIcon(drawable);
    }
}

package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/**
 * Sets the drawable it receives in k as the contact menu item's icon.
 */
public final class ContactIconTarget extends j2.g_2<Drawable> {

    private final MenuItem menuItem;

    public ContactIconTarget(MenuItem menuItem){
        super();
        this.menuItem = menuItem;
    }

    @Override
    public void k(Drawable drawable) {
        menuItem.setIcon(drawable);
    }

}

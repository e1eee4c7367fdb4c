package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public final class MenuIconTarget extends j2.g_2<Drawable> {
    public final MenuItem menuItem;

    public MenuIconTarget(MenuItem menuItem) {
        super();
        this.menuItem = menuItem;
    }

    /**
     * Sets each loaded drawable as the icon of the menu item passed in.
     */
    @Override
    public final void k(Object obj) {
        Drawable drawable = (Drawable) obj;
        menuItem.setIcon(drawable);
    }
}

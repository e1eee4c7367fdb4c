package com.cloud.fastpe;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

/**
 * Receives a loaded drawable and sets it as the layout's background.
 */
public final class LayoutBackgroundTarget extends j2.c<Drawable> {
    public final RelativeLayout layout;

    @Override
    public final void k(Object obj) {
        // Replaces any color set on the layout earlier.
        this.layout.setBackground((Drawable) obj);
    }

    @Override
    public final void j(Drawable drawable) {
    }

    public LayoutBackgroundTarget(RelativeLayout relativeLayout) {
        super(0);
        this.layout = relativeLayout;
    }
}

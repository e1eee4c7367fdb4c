package com.cloud.fastpe;

import android.graphics.drawable.Drawable;

import compat.ActionBar;
import target.LoadTarget;

/**
 * Shows the loaded logo as the action bar icon.
 */
public final class IconTarget extends LoadTarget<Drawable> {

        public final ActionBar actionBar;

        public IconTarget(ActionBar actionBar) {
            // The loaded icon goes straight to the action bar.
            super(0);
            this.actionBar = actionBar;
        }

        @Override
        public final void onLoadCleared(Drawable drawable) {
        }

        @Override
        public final void onResourceReady(Object obj) {
            actionBar.setIcon((Drawable) obj);
        }
    }

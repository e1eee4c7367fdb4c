/*
 * A Glide target that keeps the action bar given at construction and applies the delivered
 * drawable to it.
 */
package com.cloud.fastpe;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows the loaded logo as the action bar icon.
 */
public final class IconTarget extends CustomTarget<Drawable> {

        public final ActionBar actionBar;

        public IconTarget(ActionBar actionBar) {
            super();
            this.actionBar = actionBar;
        }

        /**
         * Nothing is undone when the load is cleared, so the last icon stays on the action bar.
         */
        @Override
        public final void onLoadCleared(Drawable drawable) {
        }

        @Override
        public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
            actionBar.setIcon((Drawable) obj);
        }
    }

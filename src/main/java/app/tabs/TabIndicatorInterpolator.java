package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

import anim.Interpolation;

/**
 * Moves the indicator with an accelerating leading edge and a decelerating trailing edge.
 */
public final class TabIndicatorInterpolator extends a_2 {
    @Override
    public final void b(TabLayout tabLayout, View startView, View endView, float offset, Drawable drawable) {
        float leftFraction;
        float rightFraction;
        RectF startBounds = a_2.a(tabLayout, startView);
        RectF endBounds = a_2.a(tabLayout, endView);
        // Moving right: the right edge follows sin and leads, the left edge follows 1 − cos and
        // lags. At offset 0.5 they have moved about 0.71 and 0.29 of their distance, so the
        // indicator stretches mid-swipe. Both edges reach 1 at offset 1.
        if (startBounds.left < endBounds.left) {
            double fraction = offset;
            double angle = 3.1415926535897932d * fraction;
            double divisor = 2.0d;
            leftFraction = (float) (1.0d - Math.cos(angle / divisor));
            rightFraction = (float) Math.sin(angle / divisor);
        } else {
            double fraction = offset;
            double angle = 3.1415926535897932d * fraction;
            double divisor = 2.0d;
            leftFraction = (float) Math.sin(angle / divisor);
            rightFraction = (float) (1.0d - Math.cos(angle / divisor));
        }
        // Only left and right are interpolated; top and bottom keep the drawable's current bounds.
        // Edges are truncated to int before blending.
        drawable.setBounds(Interpolation.lerp(leftFraction, (int) startBounds.left, (int) endBounds.left), drawable.getBounds().top, Interpolation.lerp(rightFraction, (int) startBounds.right, (int) endBounds.right), drawable.getBounds().bottom);
    }
}

package com.cloud.fastpe;

import androidx.viewpager.widget.ViewPager;

/**
 * Page-change listener that moves the active indicator dot to the selected page.
 */
public final class DashboardPageListener implements ViewPager.i_2 {
    public final DashboardActivity activity;

    public DashboardPageListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(int i) {
        // Mark every dot inactive, then highlight the dot of the selected page
        for (int i2 = 0; i2 < this.activity.dotCount; i2++) {
            this.activity.dotImages[i2].setImageDrawable(z.b_2.d(this.activity.getApplicationContext(), R.drawable.non_active_dot));
        }
        // The page index is used directly as an array index, so dotImages needs an entry for every
        // page or this throws.
        this.activity.dotImages[i].setImageDrawable(z.b_2.d(this.activity.getApplicationContext(), R.drawable.active_dot));
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void c(float f, int i) {
    }
}

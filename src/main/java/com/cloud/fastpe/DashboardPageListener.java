/*
 * Keeps the dashboard's page-indicator dots in step with a ViewPager. Each page selection resets
 * all dots to the inactive drawable, then marks the selected page's dot as active.
 */
package com.cloud.fastpe;

import androidx.viewpager.widget.ViewPager;
import androidx.core.content.ContextCompat;

public final class DashboardPageListener implements ViewPager.OnPageChangeListener {
    public final DashboardActivity activity;

    public DashboardPageListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int i) {
        // Mark every dot inactive, then highlight the dot of the selected page
        for (int i2 = 0; i2 < this.activity.dotCount; i2++) {
            this.activity.dotImages[i2].setImageDrawable(ContextCompat.getDrawable(this.activity.getApplicationContext(), R.drawable.non_active_dot));
        }
        // The page index goes straight into dotImages, so if the pager has more pages than
        // dotImages has entries, this throws ArrayIndexOutOfBoundsException.
        this.activity.dotImages[i].setImageDrawable(ContextCompat.getDrawable(this.activity.getApplicationContext(), R.drawable.active_dot));
    }

    /**
     * Scroll callbacks do nothing, so the dots change only when a page is selected.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float f, int i) {
    }
}

/*
 * Runnable that moves the dashboard pager forward one page per run, using the activity's
 * currentPage and pageCount as shared state.
 */
package com.cloud.fastpe;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerAutoSlider implements Runnable {
    public final ViewPager pager;
    public final DashboardActivity activity;
    public ViewPagerAutoSlider(DashboardActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }
    @Override
    public void run() {
        // Wrap around to the first page after the last one
        if (activity.currentPage == activity.pageCount) {
            activity.currentPage = 0;
        }
        // Shows currentPage, then increments it: with pageCount 3, runs show pages 0, 1, 2, then
        // reset to 0.
        pager.setCurrentItem(activity.currentPage++, true);
    }
}

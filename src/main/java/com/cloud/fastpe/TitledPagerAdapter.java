/*
 * Pager adapter that makes one PlanTabFragment per title. Each fragment gets its position, the
 * operator type, the same response data and its own title. Page count and page titles both come
 * from the same title list.
 */
package com.cloud.fastpe;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

public final class TitledPagerAdapter extends FragmentPagerAdapter {
    public String operatorType;
    public String responseData;
    public ArrayList<String> titles = new ArrayList<String>();
    
    public TitledPagerAdapter(FragmentManager fm, String operatorType, String responseData, ArrayList titles) {
        super(fm);
        // The caller's list is stored directly, not copied, so later changes to it change the page
        // count and titles.
        this.titles = titles;
        this.operatorType = operatorType;
        this.responseData = responseData;
    }
    
    @Override
    public Fragment getItem(int position) {
        // PlanTabFragment.onCreate reads these four arguments.
        PlanTabFragment fragment = new PlanTabFragment();
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position,
        // so these arguments are fixed when the page is first made.
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putString("operatortype", this.operatorType);
        bundle.putString("data", this.responseData);
        // The position must be below titles.size(); getCount keeps it in range.
        bundle.putString("title", this.titles.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public int getCount() {
        return this.titles.size();
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}

package com.cloud.fastpe;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.z_2;

import java.util.ArrayList;

/**
 * Page titles come from the titles list, which also sets the page count.
 */
public final class TitledPagerAdapter extends d0_2 {
    public String title;
    public String subtitle;
    public ArrayList<String> titles = new ArrayList<String>();
    
    public TitledPagerAdapter(z_2 fm, String title, String subtitle, ArrayList titles) {
        super(fm);
        this.titles = titles;
        this.title = title;
        this.subtitle = subtitle;
    }
    
    @Override
    public int c() {
        return this.titles.size();
    }
    
    @Override
    public CharSequence d(int position) {
        // Position must be below titles.size(), or get throws IndexOutOfBoundsException.
        return this.titles.get(position);
    }
}

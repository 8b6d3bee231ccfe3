package com.dalreza.pakshiapp.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalreza.pakshiapp.fragments.CommonBirdsFragment;
import com.dalreza.pakshiapp.fragments.OtherBirdsFragment;

/**
 * Two pages for the birds tabs: common birds first, then other birds. The tabs show icons set by
 * the hosting fragment, so there are no page titles.
 */
public class BirdsPagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 2;

    public BirdsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Only called when the pager has no fragment for this position yet.
        if (position == 0) {
            return new CommonBirdsFragment();
        }
        return new OtherBirdsFragment();
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}

package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments; the tab titles are given to the tab layout
 * separately.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * This is the caller's list itself, so the pages follow whatever it holds.
     */
    private final List<Fragment> mFragmentList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager. getItem still indexes the list directly.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}

/*
 * Fragment pager adapter over lists the caller supplies, kept by reference. The page count comes
 * from fragments alone, so titles needs at least as many entries, or getPageTitle throws
 * IndexOutOfBoundsException.
 */
package com.almelin.student.other.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：第 i 页是 fragments 的第 i 个，标题是 titles 的第 i 个（供 TabLayout 使用）。
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentPagerAdapter calls this only when the fragment
        // manager has no fragment for that page yet.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}

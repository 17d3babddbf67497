/*
 * Serves a caller-built list of fragments to a pager, one page each, with titles from a parallel
 * list.
 */
package com.zalrefen.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, each titled by the tab title at the same index.
 */
public class OftenVpAdapter extends FragmentPagerAdapter {

    /**
     * Both lists are kept by reference and must line up by index; titles needs at least as many
     * entries as fragments, or getPageTitle throws for the extra pages.
     */
    private final List<Fragment> fragments;
    private final List<String> titles;

    public OftenVpAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments alone.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

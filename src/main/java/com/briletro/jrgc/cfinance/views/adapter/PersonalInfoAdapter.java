/*
 * Pages through a list of fragments supplied by the caller. It uses FragmentStatePagerAdapter, so
 * pages off screen can have their state saved and their fragment released.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class PersonalInfoAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    private String[] titles = new String[]{"基本信息", "紧急联系人", "工作信息"};

    public PersonalInfoAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to fragments only by position: basic info, emergency contact, then
        // work info.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

package com.alreto.aimprosoftchat.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alreto.aimprosoftchat.fragments.BrowseRoomAllFragment;
import com.alreto.aimprosoftchat.fragments.BrowseRoomBaseFragment;
import com.alreto.aimprosoftchat.fragments.BrowseRoomJoinedFragment;

/**
 * Browse rooms tabs: ALL rooms and the rooms the user has JOINED.
 */
public class BrowseRoomPagerAdapter extends FragmentStatePagerAdapter {
    private static final String[] TAB_TITLES = {"ALL", "JOINED"};

    /**
     * Fragments are created on first request, or taken from the pager when it instantiates or
     * restores a page, and cached by tab index, so getItem returns the page
     * on screen, which the search filter is sent to.
     */
    private final BrowseRoomBaseFragment[] fragments = new BrowseRoomBaseFragment[TAB_TITLES.length];

    public BrowseRoomPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            fragments[position] = position == 0 ? new BrowseRoomAllFragment() : new BrowseRoomJoinedFragment();
        }
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = (BrowseRoomBaseFragment) fragment;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}

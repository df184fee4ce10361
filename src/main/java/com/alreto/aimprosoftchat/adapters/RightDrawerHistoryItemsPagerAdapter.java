/*
 * Supplies the pages of a history pager. With more than two tabs the pages are all items, messages
 * and files; otherwise they are all items and files, titled "BY ALL MEMBERS" and "BY ME". Each
 * page fragment is created on first request with its tab title and the current type, then cached
 * by index. setType must be called before a page is first requested for that page to receive it,
 * because cached fragments are not rebuilt.
 */
package com.alreto.aimprosoftchat.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryFilesFragment;
import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryItemsBaseFragment;
import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryItemsFragment;
import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryMessagesFragment;

public class RightDrawerHistoryItemsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Cache indexed by tab; a slot stays null until getItem creates its fragment.
     */
    private RightDrawerHistoryItemsBaseFragment[] fragments;
    private int fragmentCount;
    private String[] tabTitles;
    private String type;

    public RightDrawerHistoryItemsPagerAdapter(FragmentManager fragmentManager, int tabCount){
        super(fragmentManager);

        fragments = new RightDrawerHistoryItemsBaseFragment[tabCount];
        fragmentCount = tabCount;

        configureTitle(tabCount);
    }

    private void configureTitle(int tabCount) {
        // Titles depend only on whether there are more than two tabs.
        if (tabCount > 2) {
            tabTitles = new String[]{"ALL", "MESSAGES", "FILES"};
        } else {
            tabTitles = new String[]{"BY ALL MEMBERS", "BY ME"};
        }
    }

    @Override
    public Fragment getItem(int i) {
        RightDrawerHistoryItemsBaseFragment currentFragment = fragments[i];
        // A fragment is created once per index; later calls return the cached one.
        if (currentFragment == null) {
            if (fragmentCount > 2) {
                currentFragment = initFragmentForThreeTabs(i);
            } else {
                currentFragment = initFragmentForTwoTabs(i);
            }
            fragments[i] = currentFragment;
        }
        return currentFragment;
    }

    private RightDrawerHistoryItemsBaseFragment initFragmentForThreeTabs(int i) {
        RightDrawerHistoryItemsBaseFragment currentFragment;
        switch (i) {
            case 0:
                currentFragment = RightDrawerHistoryItemsFragment.newInstance(tabTitles[i], type);
                break;
            case 1:
                currentFragment = RightDrawerHistoryMessagesFragment.newInstance(tabTitles[i], type);
                break;
            case 2:
                currentFragment = RightDrawerHistoryFilesFragment.newInstance(tabTitles[i], type);
                break;
            // Any other index yields null, which is stored, so the next request for it tries
            // again.
            default:
                currentFragment = null;
        }
        return currentFragment;
    }

    private RightDrawerHistoryItemsBaseFragment initFragmentForTwoTabs(int i) {
        RightDrawerHistoryItemsBaseFragment currentFragment;
        switch (i) {
            case 0:
                currentFragment = RightDrawerHistoryItemsFragment.newInstance(tabTitles[i], type);
                break;
            case 1:
                // In the two-tab layout the second tab, titled "BY ME", gets the files fragment.
                currentFragment = RightDrawerHistoryFilesFragment.newInstance(tabTitles[i], type);
                break;
            default:
                currentFragment = null;
        }
        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return fragmentCount;
    }

    public void setType(String type) {
        this.type = type;
    }

}

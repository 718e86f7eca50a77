package net.miriria.wholesalermanager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, with the tab titles a TabLayout shows for them. The
 * two lists are read by the same index, so titleList needs an entry for every page.
 */
public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<T> fragmentList;
    private List<String> titleList;

    public FragmentAdapter(FragmentManager fm, List<T> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}

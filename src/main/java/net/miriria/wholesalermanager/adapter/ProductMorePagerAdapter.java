package net.miriria.wholesalermanager.adapter;

import android.support.v4.app.FragmentManager;

import java.util.List;

import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;

/**
 * Pages of the product "more" dialog. It has no tab strip, so the pages carry no titles and
 * getPageTitle must not be asked for.
 */
public class ProductMorePagerAdapter extends FragmentAdapter<BaseUIFragment> {

    public ProductMorePagerAdapter(FragmentManager fm, List<BaseUIFragment> fragmentList) {
        super(fm, fragmentList, null);
    }
}

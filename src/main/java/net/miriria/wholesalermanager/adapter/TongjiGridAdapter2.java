package net.miriria.wholesalermanager.adapter;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.bean.MyListBean;

/**
 * Grid of time-range chips (今日, 近三天, ...) in the statistics filter: the same chips as
 * MineGridAdapter2, the checked one being the chosen range.
 */
public class TongjiGridAdapter2 extends MineGridAdapter2 {

    public TongjiGridAdapter2(Activity activity, List<MyListBean> list) {
        super(activity, list);
    }
}

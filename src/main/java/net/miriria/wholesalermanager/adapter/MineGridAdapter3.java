package net.miriria.wholesalermanager.adapter;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.bean.MyListBean;

/**
 * Grid of unit chips in the multi-unit dialogs: the same chips as MineGridAdapter2, one per unit,
 * the checked one being the unit in use.
 */
public class MineGridAdapter3 extends MineGridAdapter2 {

    public MineGridAdapter3(Activity activity, List<MyListBean> list) {
        super(activity, list);
    }
}

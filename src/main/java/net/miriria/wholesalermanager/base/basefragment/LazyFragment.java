/*
 * Fragment base for ViewPager pages that calls onFragmentVisibleChange(true) once a page is both
 * visible and initialised, whichever of the two happens second.
 */
package net.miriria.wholesalermanager.base.basefragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 懒加载fragment
 */
public class LazyFragment extends BaseUIFragment {
    //判断Fragment是否初始化完成
    protected boolean isView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isView is never set in this class, so a subclass must set it true before this check
        // runs, or neither path fires.
        if (isView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //ViewPager中的Fragment可见，并且初始化完成，状态改变
        if (isView && isVisibleToUser) {
            // Only true is ever passed; becoming hidden produces no call.
            onFragmentVisibleChange(true);
        }
    }

    /**
     * 隐藏或显示
     *
     * @param isVisible
     */
    public void onFragmentVisibleChange(boolean isVisible) {

    }
}

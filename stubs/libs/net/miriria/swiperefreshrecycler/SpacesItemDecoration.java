/*
 * Stand-in for SpacesItemDecoration of the maker's own SwipeRefreshRecyclerView module
 * (net.miriria.swiperefreshrecycler), which is not in this tree. Leaves the given space around each
 * item of a RecyclerView (above the first one only, so neighbours are not spaced twice).
 */
package net.miriria.swiperefreshrecycler;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = parent.getChildLayoutPosition(view) == 0 ? space : 0;
    }

    /** Converts pixels to dp with the screen density. */
    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

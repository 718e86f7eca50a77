/*
 * Stand-in for the maker's own SwipeRefreshRecyclerView module (net.miriria.swiperefreshrecycler),
 * which is not in this tree. A SwipeRefreshLayout holding a RecyclerView: a pull down calls
 * LoadDataCallback.onPullDownData, scrolling to the end of the list calls onPullUpData once until
 * onLoadComplete.
 */
package net.miriria.swiperefreshrecycler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshRecyclerView extends FrameLayout {

    public interface LoadDataCallback {
        void onPullDownData();

        void onPullUpData();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private LoadDataCallback loadDataCallback;
    private boolean loadingMore;

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                if (loadDataCallback != null) {
                    loadDataCallback.onPullDownData();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1) && !loadingMore
                        && !swipeRefreshLayout.isRefreshing() && loadDataCallback != null) {
                    loadingMore = true;
                    loadDataCallback.onPullUpData();
                }
            }
        });
    }

    public void setLoadDataCallback(LoadDataCallback loadDataCallback) {
        this.loadDataCallback = loadDataCallback;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Ends a pull-down refresh or a load of the next page. */
    public void onLoadComplete() {
        swipeRefreshLayout.setRefreshing(false);
        loadingMore = false;
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    /** Pads the list by the given number of dp on every side. */
    public void setpadding(int dp) {
        int px = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        recyclerView.setPadding(px, px, px, px);
        recyclerView.setClipToPadding(false);
    }
}

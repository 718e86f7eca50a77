/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api),
 * which no registry here serves. Implemented by com.scwang.smartrefresh.layout.SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Ends the refresh (or load) in progress. */
    RefreshLayout closeHeaderOrFooter();
}

/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (not served by any registry): the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadmore();

    void setLoadmoreFinished(boolean finished);
}

package com.android.papershiftstempeluhr.ui.shift.view;

/**
 * Called by the calendar adapter when the list is scrolled near its end.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}

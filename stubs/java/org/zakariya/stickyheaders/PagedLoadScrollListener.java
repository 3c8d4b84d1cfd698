// Stand-in for the sticky-headers library (org.zakariya.stickyheaders), which no registry here
// serves: only what the app's calendar list calls.
package org.zakariya.stickyheaders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the last visible position comes within VISIBLE_THRESHOLD positions
 * of the end of the list (RecyclerView also reports a scroll of 0 after each layout, so a short
 * list asks too). Pages are numbered from 1. No further page is asked for until the subclass calls
 * notifyLoadComplete on the notifier it was given.
 */
public abstract class PagedLoadScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;

    private final StickyHeaderLayoutManager layoutManager;
    private final LoadCompleteNotifier loadCompleteNotifier = new LoadCompleteNotifier();
    private boolean loading;
    private int page;

    public PagedLoadScrollListener(StickyHeaderLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page, @NonNull LoadCompleteNotifier loadCompleteNotifier);

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (loading) {
            return;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - 1 - VISIBLE_THRESHOLD) {
            loading = true;
            onLoadMore(++page, loadCompleteNotifier);
        }
    }

    public class LoadCompleteNotifier {
        public void notifyLoadComplete() {
            loading = false;
        }
    }
}

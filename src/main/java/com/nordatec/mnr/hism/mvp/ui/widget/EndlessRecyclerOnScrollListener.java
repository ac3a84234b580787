/*
 * Calls onLoadMore when scrolling stops with the last item fully visible and the last scroll step
 * moving the content upward (dy > 0). onScrolled records the direction of each step, and
 * onScrollStateChanged reads it once the list is idle.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表上拉到底（最后一项完全可见且正在向上滑）停下时回调onLoadMore
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean isSlidingUpward;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, can trigger
        // loading; other layout managers never do.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
        int itemCount = manager.getItemCount();
        // For 20 items this fires only when position 19 is completely visible; a partly visible
        // last row does not count.
        if (lastItemPosition == itemCount - 1 && isSlidingUpward) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest step counts, so a scroll that ends with a downward nudge does not load.
        isSlidingUpward = dy > 0;
    }

    /**
     * 加载下一页
     */
    public abstract void onLoadMore();
}

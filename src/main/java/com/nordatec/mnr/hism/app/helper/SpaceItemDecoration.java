/*
 * Adds even gaps around RecyclerView items.
 */
package com.nordatec.mnr.hism.app.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int topBottom;

    /**
     * @param leftRight 左右间距（px）
     * @param topBottom 上下间距（px）
     */
    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Each side gets half the gap, so two neighbours together make one full gap; e.g.
        // leftRight 20 gives 10 on each side.
        outRect.left = leftRight / 2;
        outRect.right = leftRight / 2;
        // The first item has no top gap, so the list starts flush with its top.
        outRect.top = position == 0 ? 0 : topBottom / 2;
        outRect.bottom = topBottom / 2;
    }
}

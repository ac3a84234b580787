/*
 * Draws group headers over a RecyclerView using a StickyHeaderAdapter that gives each position a
 * header id. getItemOffsets reserves header-height space above the first item of each group.
 * onDrawOver draws one header per run of equal ids among the visible children; the topmost one is
 * pinned at the top and pushed up by the next group's header. Header view holders are created once
 * per header id and cached, and each use rebinds, measures and lays out the holder.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 吸顶分组标题：每组第一项上方留出标题的位置并画出标题，当前组的标题停在列表顶部，
 * 被下一组标题顶上去
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderAdapter adapter;
    /**
     * Keyed by header id; one holder is added per distinct id the first time that id is drawn or
     * measured, and entries are never removed.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        // Views without an adapter position, and items that have no header or are not first in
        // their group, get no extra space.
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && showHeaderAboveItem(position)) {
            // getHeader measures and lays out the header first, so its height is ready to read
            // here.
            headerHeight = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    private boolean showHeaderAboveItem(int position) {
        // A position starts a group when it is 0 or its id differs from the previous one; for ids
        // 5,5,7 only positions 0 and 2 get a header above them.
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    private boolean hasHeader(int position) {
        return adapter.getHeaderId(position) != StickyHeaderAdapter.NO_HEADER;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(key);
        if (holder == null) {
            // Created only the first time this id is seen; later calls reuse the cached holder.
            holder = adapter.onCreateHeaderViewHolder(parent);
            headerCache.put(key, holder);
        }
        // Rebound on every call because the cached holder may last have shown a different
        // position's data.
        adapter.onBindHeaderViewHolder(holder, position);
        View header = holder.itemView;
        // Width is exactly the RecyclerView's width, while height is UNSPECIFIED so the header
        // takes its natural height. Missing layout params count as match-parent width and
        // wrap-content height, and parent padding is subtracted from both.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        header.measure(childWidth, childHeight);
        // Laid out at the origin; onDrawOver moves it into place by translating the canvas
        // instead.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return holder;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Tracks the last id drawn so a run of children in the same group draws its header once;
        // only consecutive repeats in layout order are skipped.
        long previousHeaderId = -1;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            if (adapterPos == RecyclerView.NO_POSITION || !hasHeader(adapterPos)) {
                continue;
            }
            long headerId = adapter.getHeaderId(adapterPos);
            if (headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;
            View header = getHeader(parent, adapterPos).itemView;
            // save/restore keeps each header's translation from moving the headers drawn after it.
            canvas.save();
            int left = child.getLeft();
            int top = getHeaderTop(parent, child, header, adapterPos, layoutPos);
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        // By default the header sits directly above its child, ending at the child's top.
        int top = ((int) child.getY()) - headerHeight;
        // Only the header of the first laid-out child gets the pinned treatment; the others stay
        // above their own items.
        if (layoutPos == 0) {
            int count = parent.getChildCount();
            long currentId = adapter.getHeaderId(adapterPos);
            // 下一组的标题把当前标题顶上去
            for (int i = 1; i < count; i++) {
                int adapterPosHere = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (adapterPosHere != RecyclerView.NO_POSITION) {
                    long nextId = adapter.getHeaderId(adapterPosHere);
                    if (nextId != currentId) {
                        View next = parent.getChildAt(i);
                        // The offset is the next group's first child y minus both header heights.
                        // With both heights 40 and the next child at y=60, offset = 60 - 80 = -20,
                        // so the current header is drawn at -20 and ends where the next header
                        // begins.
                        int offset = ((int) next.getY()) - (headerHeight + getHeader(parent, adapterPosHere).itemView.getHeight());
                        if (offset < 0) {
                            return offset;
                        }
                        // Only the first child with a different id is checked; when it is far
                        // enough down, the loop stops and the header is pinned.
                        break;
                    }
                }
            }
            // Clamping at 0 keeps the header at the top while its group's first item scrolls off.
            top = Math.max(0, top);
        }
        return top;
    }
}

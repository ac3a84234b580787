/*
 * Adapter that wraps another adapter and adds one footer row after all of its items. The footer
 * shows a spinner and text for LOADING, text only for LOADING_END, and is hidden for any other
 * state. Rows before the footer are created and bound by the wrapped adapter. An observer passes
 * the wrapped adapter's change notifications on at the same positions, which line up because the
 * footer always comes last. In a grid the footer spans the full width.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;

/**
 * 给列表加上"加载更多"底栏：正在加载 / 加载完成（底栏隐藏）/ 没有更多数据
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 正在加载 */
    public final int LOADING = 1;
    /** 加载完成 */
    public final int LOADING_COMPLETE = 2;
    /** 没有更多 */
    public final int LOADING_END = 3;

    /** Every row of the wrapped list (swipe menus are offered for this type only, e.g. PlottingListFragment). */
    private static final int TYPE_ITEM = 1;
    /**
     * Footer type, checked by getItemViewType, onCreateViewHolder and the grid span lookup.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter adapter;
    /**
     * Starts as LOADING_COMPLETE, so the footer is hidden until setLoadState is called.
     */
    private int loadState = LOADING_COMPLETE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Item positions in the wrapper equal those in the wrapped adapter, so changed, inserted
        // and removed ranges are forwarded unchanged.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are passed on as a full refresh rather than a move.
                notifyDataSetChanged();
            }
        });
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // A full refresh rebinds every visible row, even though only the footer depends on
        // loadState.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer's position equals the wrapped count: with 10 items, positions 0 to 9 are
        // items and 10 is the footer.
        if (position == adapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        // The wrapped adapter's own view types are not consulted, so its onCreateViewHolder always
        // receives 1.
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_wrapper_footer, parent, false);
            return new FootViewHolder(view);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides footer or item, so footer binding does not depend on the
        // position passed in.
        if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            switch (loadState) {
                case LOADING:
                    footViewHolder.itemView.setVisibility(View.VISIBLE);
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("正在加载...");
                    break;
                case LOADING_END:
                    footViewHolder.itemView.setVisibility(View.VISIBLE);
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setText("没有更多数据了");
                    break;
                default:
                    footViewHolder.itemView.setVisibility(View.GONE);
                    break;
            }
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the wrapped count; an empty list still has the footer at position
        // 0.
        return adapter.getItemCount() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches. It replaces any lookup set earlier.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes the whole row (3 cells with span count 3); every other row
                    // takes one cell.
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar pbLoading;
        final TextView tvLoading;

        FootViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in load_more_wrapper_footer, or these fields are null and
            // binding the footer fails.
            pbLoading = itemView.findViewById(R.id.pb_load_more_loading);
            tvLoading = itemView.findViewById(R.id.tv_load_more_loading);
        }
    }
}

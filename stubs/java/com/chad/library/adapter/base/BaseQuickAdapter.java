// Stand-in for BaseRecyclerViewAdapterHelper 2.x's adapter (com.github.CymChad:BaseRecyclerViewAdapterHelper),
// written from the app's callers: one item layout bound by convert(), item and item-child click listeners,
// an empty view shown while the data is empty, and a load-more footer that asks the RequestLoadMoreListener
// for the next page when it is shown (states: ready, loading, complete, end).
package com.chad.library.adapter.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_DATA = 0;
    private static final int TYPE_EMPTY = 0x10000555;
    private static final int TYPE_LOAD_MORE = 0x10000333;

    private static final int LOAD_READY = 1;
    private static final int LOAD_LOADING = 2;
    private static final int LOAD_END = 3;

    private final int layoutResId;
    private List<T> mData;
    private View emptyView;
    private FrameLayout emptyContainer;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable = false;
    private int loadMoreState = LOAD_READY;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data != null ? data : new ArrayList<T>();
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        this.mData = data != null ? data : new ArrayList<T>();
        loadMoreState = LOAD_READY;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, newData.size());
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (emptyContainer != null) {
            emptyContainer.removeAllViews();
            attachEmptyView();
        }
        notifyDataSetChanged();
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
        this.loadMoreState = LOAD_READY;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean hadFooter = hasLoadMoreFooter();
        this.loadMoreEnable = enable;
        if (enable) {
            loadMoreState = LOAD_READY;
        }
        if (hadFooter != hasLoadMoreFooter()) {
            notifyDataSetChanged();
        }
    }

    /** The current page is loaded; the next one may be asked for when the footer shows again. */
    public void loadMoreComplete() {
        loadMoreState = LOAD_READY;
        notifyFooterChanged();
    }

    /** There is no further page: the footer says so and asks for nothing more. */
    public void loadMoreEnd() {
        loadMoreState = LOAD_END;
        notifyFooterChanged();
    }

    /**
     * Turns load-more off, then back on after layout only if the rows fill the RecyclerView (so a short
     * first page never asks for another).
     */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        setEnableLoadMore(false);
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are
                // measured; with any other manager load-more stays off, whereas the library also
                // measures StaggeredGridLayoutManager.
                if (!(manager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager linear = (LinearLayoutManager) manager;
                int first = linear.findFirstCompletelyVisibleItemPosition();
                int last = linear.findLastCompletelyVisibleItemPosition();
                boolean fullPage = first > 0 || (last != RecyclerView.NO_POSITION && last + 1 < getItemCount());
                if (fullPage) {
                    setEnableLoadMore(true);
                }
            }
        });
    }

    private boolean hasLoadMoreFooter() {
        return loadMoreEnable && requestLoadMoreListener != null && !mData.isEmpty();
    }

    private void notifyFooterChanged() {
        if (hasLoadMoreFooter()) {
            notifyItemChanged(mData.size());
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null && position < mData.size()) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (mData.isEmpty()) {
            return emptyView != null ? 1 : 0;
        }
        return mData.size() + (hasLoadMoreFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty()) {
            return TYPE_EMPTY;
        }
        return position < mData.size() ? TYPE_DATA : TYPE_LOAD_MORE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // The app's adapters use BaseViewHolder itself as K.
        if (viewType == TYPE_EMPTY) {
            emptyContainer = new FrameLayout(parent.getContext());
            emptyContainer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            attachEmptyView();
            return (K) new BaseViewHolder(emptyContainer);
        }
        if (viewType == TYPE_LOAD_MORE) {
            // The footer is a plain TextView showing "正在加载..." or "没有更多数据了", unlike the library's
            // inflated load-more layout with its progress view.
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (K) new BaseViewHolder(footer);
        }
        // Every data row is inflated from the single layoutResId; this stub creates no header,
        // footer or multi-type rows, which the library supports.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(itemView);
        holder.setAdapter(this);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION
                        && position < mData.size()) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return (K) holder;
    }

    private void attachEmptyView() {
        if (emptyView == null) {
            return;
        }
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyContainer.addView(emptyView);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_EMPTY) {
            return;
        }
        if (viewType == TYPE_LOAD_MORE) {
            bindLoadMore((TextView) holder.itemView);
            return;
        }
        holder.setAdapter(this);
        convert(holder, mData.get(position));
    }

    private void bindLoadMore(TextView footer) {
        // This stub has no failed state and so no tap-to-retry; the library's loadMoreFail() shows
        // a footer whose click asks for the page again.
        if (loadMoreState == LOAD_END) {
            footer.setText("没有更多数据了");
            return;
        }
        footer.setText("正在加载...");
        if (loadMoreState == LOAD_READY) {
            loadMoreState = LOAD_LOADING;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (requestLoadMoreListener != null) {
                        requestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            // Asked after the current layout pass, since the listener changes the data.
            if (recyclerView != null) {
                recyclerView.post(request);
            } else {
                request.run();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}

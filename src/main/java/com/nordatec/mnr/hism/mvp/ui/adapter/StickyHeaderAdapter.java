/*
 * Contract for adapters that supply sticky section headers: each position maps to a long header
 * id, with NO_HEADER set to -1, and header holders are created and bound apart from rows.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    public static final long NO_HEADER = -1L;

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}

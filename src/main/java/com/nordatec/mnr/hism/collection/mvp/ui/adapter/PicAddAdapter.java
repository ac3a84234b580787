/*
 * Drives a RecyclerView of photos with two view types: a photo cell bound from a PicBean and, only
 * in edit mode, a trailing add cell. Taps are forwarded through OnPicCLickListener with the
 * adapter position: picShow for a photo, picAdd for the add cell, and picRemove only after the
 * user confirms a MessageDialog. The adapter never changes list itself, so additions and removals
 * appear only once the caller edits list and refreshes the adapter.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;

import java.io.File;
import java.util.List;

/**
 * 照片列表：本地照片（picPath）优先，否则显示服务器照片（httpPath）；可编辑时末尾有"添加"格，
 * 每张照片有删除按钮（确认后回调picRemove，由调用方更新列表）
 */
public class PicAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW = 1;
    private static final int ADD_VIEW = 2;
    /** 照片数上限（可编辑时少于此数才显示添加格） */
    private static final int MAX_COUNT = 99;

    /**
     * Public, and getInfos returns this same reference, so callers edit the adapter's data
     * directly.
     */
    public List<PicBean> list;
    private final Context context;
    private final boolean isEdit;
    private OnPicCLickListener onPicCLickListener;

    public PicAddAdapter(List<PicBean> list, Context context, boolean isEdit) {
        this.list = list;
        this.context = context;
        this.isEdit = isEdit;
    }

    public List<PicBean> getInfos() {
        return list;
    }

    public void setOnPicCLickListener(OnPicCLickListener onPicCLickListener) {
        this.onPicCLickListener = onPicCLickListener;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add cell: 3 photos in edit mode give 4 items; at 99 photos the
        // count stays 99 and no add cell appears.
        if (isEdit && list.size() < MAX_COUNT) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the photos is the add cell; when getItemCount leaves that slot
        // out, this index is never requested.
        return position == list.size() ? ADD_VIEW : VIEW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW) {
            return new PicHolder(LayoutInflater.from(context).inflate(R.layout.pic_add_item, parent, false));
        }
        return new AddHolder(LayoutInflater.from(context).inflate(R.layout.pic_add_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PicHolder) {
            PicHolder picHolder = (PicHolder) holder;
            PicBean bean = list.get(position);
            picHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A local file wins over the server path; a bean with neither path loads nothing.
            if (!TextUtils.isEmpty(bean.getPicPath())) {
                Glide.with(context).load(new File(bean.getPicPath())).placeholder(R.mipmap.image_loading).into(picHolder.imageView);
            } else if (!TextUtils.isEmpty(bean.getHttpPath())) {
                String path = bean.getHttpPath();
                // Relative server paths get Api.APP_DOMAIN in front; anything starting with http,
                // including https, is used as it is.
                if (!path.startsWith("http")) {
                    path = Api.APP_DOMAIN + path;
                }
                Glide.with(context).load(path).placeholder(R.mipmap.image_loading).into(picHolder.imageView);
            }
            picHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPicCLickListener != null) {
                        onPicCLickListener.picShow(position);
                    }
                }
            });
            // The delete button is shown only in edit mode.
            picHolder.tvClean.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            picHolder.tvClean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the confirm dialog is not opened at all.
                    if (onPicCLickListener == null) {
                        return;
                    }
                    // The cast requires the adapter's context to be a FragmentActivity; any other
                    // Context throws ClassCastException on the tap.
                    new MessageDialog.Builder((FragmentActivity) context)
                            .setMessage("确认删除？")
                            .setConfirm("确定")
                            .setCancel("取消")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    onPicCLickListener.picRemove(position);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            })
                            .show();
                }
            });
        } else if (holder instanceof AddHolder) {
            ((AddHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPicCLickListener != null) {
                        // Here position equals list.size(), the index the new photo would take.
                        onPicCLickListener.picAdd(position);
                    }
                }
            });
        }
    }

    /**
     * Holds the photo and its delete button from pic_add_item.
     */
    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView tvClean;

        PicHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_pic);
            tvClean = itemView.findViewById(R.id.tv_clean);
        }
    }

    static class AddHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        AddHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_add);
        }
    }

    /**
     * Every callback receives the adapter position of the tapped cell.
     */
    public interface OnPicCLickListener {
        void picAdd(int position);

        void picRemove(int position);

        void picShow(int position);
    }
}

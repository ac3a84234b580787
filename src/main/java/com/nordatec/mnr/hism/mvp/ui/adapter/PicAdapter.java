/*
 * Shows photos from a shared CheckPhotoResponseVo list and, in edit mode, a trailing add tile.
 * getItemCount reserves the extra slot, getItemViewType marks index size as that tile, and
 * onCreateViewHolder inflates pic_add_item or pic_add_item2 by type. onBindViewHolder loads a
 * local file or a remote path into each photo. Taps on a photo, its delete button (after a confirm
 * dialog) or the add tile are reported by position to the OnPicCLickListener set from outside.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;

import java.io.File;
import java.util.List;

/**
 * 图片试图适配器
 */
public class PicAdapter extends RecyclerView.Adapter {

    /**
     * When false, delete buttons are hidden and no add tile is counted.
     */
    private boolean isEdit = true;
    private Context context;
    /**
     * onCreateViewHolder tests only for this value, so any other type inflates the add layout.
     */
    private static final int VIEW = 1;
    private static final int ADD_VIEW = 2;
    /**
     * Also returned by getInfos, so outside code edits the same list the adapter counts; after a
     * change, a RecyclerView notify call is needed to refresh counts and positions.
     */
    public List<CheckPhotoResponseVo> checkPhotoResponseVos;
    /**
     * Selects the base domain for relative paths: 1 means the info-gathering domain, and anything
     * else means the interior domain.
     */
    private int bType = 0;
    private View view;
    /**
     * Prefix for relative photo paths that contain neither static nor DataUser.
     */
    private String APP_DOMAIN;

    public PicAdapter(List<CheckPhotoResponseVo> checkPhotoResponseVos, Context context, boolean isEdit) {
        this.context = context;
        this.checkPhotoResponseVos = checkPhotoResponseVos;
        this.isEdit = isEdit;
        // bType is still 0 here, so the interior domain is chosen.
        initAppDomain(bType);
    }

    public PicAdapter(List<CheckPhotoResponseVo> checkPhotoResponseVos, Context context, boolean isEdit, int bType) {
        this.context = context;
        this.checkPhotoResponseVos = checkPhotoResponseVos;
        this.isEdit = isEdit;
        this.bType = bType;
        initAppDomain(bType);
    }

    private void initAppDomain(int bType) {
        if (bType == 1) {
            //信息采集地址
            APP_DOMAIN = Api.INTERIOR_DOMAIN_INFOGATHER;
        } else {
            APP_DOMAIN = Api.INTERIOR_DOMAIN;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (!isEdit) {
            count = checkPhotoResponseVos.size();
        } else {
            // For example, 3 photos in edit mode give a count of 4, with the add tile last; at 99
            // or more photos no tile is added; 0 photos show only the add tile.
            if (checkPhotoResponseVos.size() < 99) {
                count = checkPhotoResponseVos.size() + 1;
            } else {
                count = checkPhotoResponseVos.size();
            }
        }
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType: 1 inflates a photo row and 2 the add tile.
        if (viewType == VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.pic_add_item, viewGroup, false);
            return new ViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.pic_add_item2, viewGroup, false);
            return new ViewHolderTwo(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        if (viewHolder instanceof ViewHolder) {
            // A local path takes priority over the server path; the bitmap is decoded
            // synchronously during binding.
            if (checkPhotoResponseVos.get(i).getLocalFilePath() != null) {
                File file = new File(checkPhotoResponseVos.get(i).getLocalFilePath());
                // This check only logs, and decoding runs either way; decodeFile returns null for
                // a missing file, which clears the image.
                if (!file.exists()) {//不存在
                    Log.e("showmap", "照片不存在" + file.getAbsolutePath());
                } else {
                    Log.e("showmap", "照片存在" + file.getAbsolutePath());
                }
                // Cancels any Glide request still bound to this recycled view, so a late remote
                // load cannot overwrite the local bitmap.
                Glide.clear(((ViewHolder) viewHolder).imageView);
                ((ViewHolder) viewHolder).imageView.setImageBitmap(BitmapFactory.decodeFile(checkPhotoResponseVos.get(i).getLocalFilePath()));
            } else {
                String path = checkPhotoResponseVos.get(i).getFilepath();
                // With an empty server path nothing is loaded, and the view keeps whatever it last
                // displayed.
                if (!StringUtils.isEmpty(path)) {
                    //不含 http 的 static 路径拼接应用域名
                    if (path.contains("static") && !path.contains("http")) {
                        // For example, /static/a.jpg becomes Api.APP_DOMAIN plus that path, while
                        // a path containing http is used as is.
                        path = Api.APP_DOMAIN + path;
                    } else if (path.contains("DataUser") && !path.contains("http")) {//不含 http 的 DataUser 路径同样拼接应用域名
                        path = Api.APP_DOMAIN + path;
                    } else if (!path.contains("http")) {//其余路径拼接按业务类型选定的域名
                        // Only this branch uses the domain chosen by bType.
                        path = APP_DOMAIN + path;
                    }
                    Glide.with(context).load(path).placeholder(R.mipmap.image_loading).into(((ViewHolder) viewHolder).imageView);
                }
            }
            ((ViewHolder) viewHolder).imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((ViewHolder) viewHolder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPicCLickListener != null) {
                        onPicCLickListener.picShow(i);
                    }
                }
            });
            if (isEdit) {//可编辑状态
                ((ViewHolder) viewHolder).tvClean.setVisibility(View.VISIBLE);
            } else {//不可编辑状态
                ((ViewHolder) viewHolder).tvClean.setVisibility(View.GONE);
            }
            ((ViewHolder) viewHolder).tvClean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the delete tap does nothing; with one, removal waits for
                    // the user to confirm.
                    if (onPicCLickListener != null) {
                        // The cast requires the adapter to be built with a FragmentActivity
                        // context, or it throws ClassCastException.
                        new MessageDialog.Builder((FragmentActivity) context)
                                .setMessage("确认删除？")
                                // 确定按钮文本
                                .setConfirm("确定")
                                .setCancel("取消")
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        // The listener performs the removal; this adapter neither
                                        // edits the list nor notifies itself.
                                        onPicCLickListener.picRemove(i);
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {
                                    }
                                })
                                .show();
                    }
                }
            });
        } else if (viewHolder instanceof ViewHolderTwo) {//添加控件的点击事件
            ((ViewHolderTwo) viewHolder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add tile's position equals the current photo count.
                    if (onPicCLickListener != null) {
                        onPicCLickListener.picAdd(i);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only index size can be the add tile; in view mode getItemCount never reaches that index.
        if (isShowAdd(position)) {
            return ADD_VIEW;
        } else {
            return VIEW;
        }
    }

    /**
     * For example, with 5 photos, position 5 is the add tile and positions 0 to 4 are photos.
     */
    private boolean isShowAdd(int position) {
        int size = checkPhotoResponseVos.size();
        return position == size;
    }


    /**
     * Photo row: iv_pic shows the image and tv_clean is the delete button.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView tvClean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvClean = (TextView) itemView.findViewById(R.id.tv_clean);
        }
    }

    public class ViewHolderTwo extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ViewHolderTwo(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_add);
        }
    }

    /**
     * Returns the same list object, not a copy.
     */
    public List<CheckPhotoResponseVo> getInfos() {
        return checkPhotoResponseVos;
    }

    /**
     * picAdd receives the photo count, while picRemove and picShow receive the tapped photo's
     * index.
     */
    public interface OnPicCLickListener {
        void picAdd(int position);

        void picRemove(int position);

        void picShow(int position);
    }

    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnPicCLickListener onPicCLickListener;

    public void setOnPicCLickListener(OnPicCLickListener onPicCLickListener) {
        this.onPicCLickListener = onPicCLickListener;
    }
}

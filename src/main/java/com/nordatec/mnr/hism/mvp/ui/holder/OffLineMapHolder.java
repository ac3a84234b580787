/*
 * Binds one offline-map download row: the name, the size in whole megabytes, a download action and
 * progress. Touching the action reports the row position to the DownloadListener. setProgress sets
 * the action's label, icon and progress views from the item's state and progress. It is public, so
 * a caller can refresh these views with a fresh item apart from the rest of setData.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload;

import me.jessyan.art.base.BaseHolder;

public class OffLineMapHolder extends BaseHolder<OffLineMapDownload> {
    private TextView tv_title;
    private TextView tv_dwonload;
    private TextView tv_size;
    private ProgressBar pb_download;
    private TextView tv_progress;
    private DownloadListener listener;
    private Context context;

    public  OffLineMapHolder(Context context ,View itemView,DownloadListener listener) {
        super(itemView);
        this.context = context;
        tv_title=(TextView)itemView.findViewById(R.id.tv_title);
        tv_dwonload =(TextView)itemView.findViewById(R.id.tv_dwonload);
        tv_size =(TextView)itemView.findViewById(R.id.tv_size);
        pb_download =(ProgressBar)itemView.findViewById(R.id.pb_download);
        tv_progress =(TextView)itemView.findViewById(R.id.tv_progress);
        this.listener=listener;
    }



    @Override
    public void setData(@NonNull OffLineMapDownload data, final int position) {

        // Integer division by 1024 twice truncates. For example, 1,572,864 bytes gives 1 and shows
        // "1M", and anything under 1,048,576 bytes shows "0M".
        long size = data.getSize() / 1024 / 1024;
        tv_size.setText(size + "M");
        tv_title.setText(data.getName());
        // This fires on ACTION_DOWN, as soon as the finger lands, not on a full click.
        tv_dwonload.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN)
                {
                    if(listener==null)
                    {
                        return  false;
                    }else {
                        listener.download(position);
                    }
                }
                // Returning false leaves the touch unconsumed, so the view's own touch and click
                // handling still runs.
                return false;
            }
        });
        setProgress(data);
    }

    /**
     * 根据ID设置Drawable
     */
    private Drawable getDrawableLeft(Integer id) {

        Drawable drawable = context.getResources().getDrawable(id);

        // setCompoundDrawables does not measure drawables, so bounds must be set here or the icon
        // is drawn with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }


    public void setProgress(OffLineMapDownload data) {

        // State "1" shows the pause label with the pause icon and state "2" shows the continue
        // label with the download icon. Any other state leaves the text and icon as they were,
        // unless progress is 100.
        if ("1".equals(data.getState())) {
            tv_dwonload.setText("暂停");
            // The icon goes in the right-hand slot, because setCompoundDrawables takes its
            // drawables in left, top, right, bottom order.
            tv_dwonload.setCompoundDrawables(null, null, getDrawableLeft(R.mipmap.download_paus), null);

        } else if ("2".equals(data.getState())) {
            tv_dwonload.setText("继续");
            tv_dwonload.setCompoundDrawables(null, null, getDrawableLeft(R.mipmap.download_icon),null);
        }
        // 100 counts as complete and overrides the state label set above. It clears the icon and
        // hides both progress views.
        if (data.getProgress() == 100) {
            tv_dwonload.setText("下载完成");
            tv_dwonload.setCompoundDrawables(null, null, null, null);
            tv_dwonload.setClickable(false);
            tv_dwonload.setFocusable(false);
            pb_download.setVisibility(View.GONE);
            tv_progress.setVisibility(View.GONE);
        } else {
            // Only progress from 1 to 99 shows the bar and text, so progress 40 shows "40/100". At
            // 0 or below, the bar and text keep their earlier visibility.
            if (data.getProgress() > 0) {
                pb_download.setVisibility(View.VISIBLE);
                pb_download.setProgress(data.getProgress());
                tv_progress.setText(data.getProgress() + "/100");
            }
        }
    }



    public interface DownloadListener {
        public void download(int position);
    }
}

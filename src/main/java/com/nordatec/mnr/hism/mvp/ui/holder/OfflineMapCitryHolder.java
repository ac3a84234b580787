/*
 * Binds one row of a nested, expandable offline-map region list, where flag says which of three
 * nesting levels of OfflineMapCitryResponseVo the data item is. Levels 1 and 2 fill the row's own
 * RecyclerView with an OfflineMapCitryAdapter one level deeper and pass it the same list of
 * OffLineMapDownload records; level 3 has no child list and is indented instead. setViewData shows
 * the size and the download button, isDwonLoadList marks the button as done when list holds a
 * record with the same URL, and buildData prepares the record that a download tap posts on
 * EventBus.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload;
import com.nordatec.mnr.hism.mvp.model.vo.OfflineMapCitryResponseVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.OfflineMapCitryAdapter;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class OfflineMapCitryHolder extends BaseHolder {
    private Context context;
    /**
     * Nesting level, 1, 2 or 3; with any other value setData only resets the expand toggle and
     * leaves texts and buttons as they were.
     */
    private int flag;
    private RecyclerView recyclerView;
    private CheckBox cb_close;
    private TextView tv_title, tv_size, tv_dwonload;
    /**
     * Label from the layout, read once in the constructor so isDwonLoadList can put it back after
     * the row showed the downloaded label.
     */
    private CharSequence dwonloadText;
    private RelativeLayout rl_citry;
    private List<OffLineMapDownload> list;
    /**
     * Rebuilt by buildData on each bind with a map path; the download tap reads this field when it
     * fires, not when the listener is set.
     */
    private OffLineMapDownload offLineMapDownload;

    public OfflineMapCitryHolder(View itemView, Context context, int flag,
                                 List<OffLineMapDownload> list) {
        super(itemView);
        this.flag = flag;
        rl_citry = itemView.findViewById(R.id.rl_citry);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_size = itemView.findViewById(R.id.tv_size);
        tv_dwonload = itemView.findViewById(R.id.tv_dwonload);
        dwonloadText = tv_dwonload.getText();
        recyclerView = itemView.findViewById(R.id.recyclerView);
        cb_close = itemView.findViewById(R.id.cb_close);
        this.context = context;
        this.list = list;
    }

    @Override
    public void setData(@NonNull Object data, int position) {
        if (flag == 1) {
            OfflineMapCitryResponseVo.ContentBean.ChildrenBeanXX contentBean = (OfflineMapCitryResponseVo.ContentBean.ChildrenBeanXX) data;
            tv_title.setText(contentBean.getName());
            // Children are bound with flag 2, so each level-1 row lists its level-2 entries inside
            // itself.
            OfflineMapCitryAdapter adapter =
                    new OfflineMapCitryAdapter(contentBean, context, 2, list);
            ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            // setViewData may run before buildData because its click listener reads
            // offLineMapDownload only when tapped; with an empty map path the button is hidden and
            // no record is built.
            setViewData(contentBean.getFileSize(), contentBean.getMapPath());
            if (!TextUtils.isEmpty(contentBean.getMapPath()))
                buildData(contentBean.getName(), contentBean.getFileSize(), contentBean.getMapPath(),
                        contentBean.getMapServiceId(), contentBean.getId());
        } else if (flag == 2) {
            OfflineMapCitryResponseVo.ContentBean.ChildrenBeanXX.ChildrenBeanX contentBean =
                    (OfflineMapCitryResponseVo.ContentBean.ChildrenBeanXX.ChildrenBeanX) data;
            tv_title.setText(contentBean.getName());
            OfflineMapCitryAdapter adapter =
                    new OfflineMapCitryAdapter(contentBean, context, 3, list);
            ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            rl_citry.setBackgroundColor(context.getResources().getColor(R.color.my_fragment_bg));
            setViewData(contentBean.getFileSize(), contentBean.getMapPath());
            if (!TextUtils.isEmpty(contentBean.getMapPath()))
                buildData(contentBean.getName(), contentBean.getFileSize(), contentBean.getMapPath(),
                        contentBean.getMapServiceId(), contentBean.getId());
        } else if (flag == 3) {
            OfflineMapCitryResponseVo.ContentBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean contentBean =
                    (OfflineMapCitryResponseVo.ContentBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean) data;
            tv_title.setText(contentBean.getName());
            rl_citry.setBackgroundColor(context.getResources().getColor(R.color.my_fragment_bg));
            // Leaf rows have no child list, so a 20 dp left padding against 13 dp on the other
            // sides indents them.
            rl_citry.setPadding(ArtUtils.dip2px(context, 20), ArtUtils.dip2px(context, 13),
                    ArtUtils.dip2px(context, 13), ArtUtils.dip2px(context, 13));
            setViewData(contentBean.getFileSize(), contentBean.getMapPath());
            if (!TextUtils.isEmpty(contentBean.getMapPath()))
                buildData(contentBean.getName(), contentBean.getFileSize(), contentBean.getMapPath(),
                        contentBean.getMapServiceId(), contentBean.getId());
        }
        // The tag stores the expanded state and is reset to false on every bind, so the first
        // click expands: tag true, child list visible, cb_close unchecked; the next click reverses
        // all three.
        rl_citry.setTag(false);
        rl_citry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((boolean) view.getTag()) {
                    view.setTag(false);
                    recyclerView.setVisibility(View.GONE);
                    cb_close.setChecked(true);
                } else {
                    view.setTag(true);
                    recyclerView.setVisibility(View.VISIBLE);
                    cb_close.setChecked(false);
                }
            }
        });
    }

    /**
     * fileSize must parse as a long, the same byte count setViewData divides, or Long.parseLong
     * throws NumberFormatException.
     */
    void buildData(String name, String fileSize, String path, String serviceId, int id) {
        offLineMapDownload = new OffLineMapDownload();
        offLineMapDownload.setName(name);
        offLineMapDownload.setSize(Long.parseLong(fileSize));
        offLineMapDownload.setServiceId(serviceId);
        offLineMapDownload.setUrl(path);
        offLineMapDownload.setId(id);
    }

    /**
     * Shows the size and wires the download tap only for a non-empty filesize; a map path shows
     * the download button and hides cb_close, and no path does the opposite.
     */
    void setViewData(String filesize, String mapPath) {
        long size;
        if (!TextUtils.isEmpty(filesize)) {
            // Integer division truncates to whole megabytes: 52428800 gives 50 and shows "50M",
            // while anything under 1048576 shows "0M".
            size = Long.parseLong(filesize) / 1024 / 1024;
            tv_size.setText(size + "M");
            tv_size.setVisibility(View.VISIBLE);
            tv_dwonload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(offLineMapDownload, "offlineMap_download");
                }
            });
        } else {
            tv_size.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mapPath)) {
            isDwonLoadList(mapPath);
            tv_dwonload.setVisibility(View.VISIBLE);
            cb_close.setVisibility(View.GONE);
        } else {
            tv_dwonload.setVisibility(View.GONE);
            cb_close.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bounds are set to the minimum size because setCompoundDrawables draws with the drawable's
     * own bounds; the result goes in the right-hand slot.
     */
    private Drawable getDrawableLeft(Integer id) {
        Drawable drawable = context.getResources().getDrawable(id);
        // 设置边界并返回
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * A record whose URL equals url shows 已下载 with no icon, makes the button unclickable and stops
     * the loop; each non-match before it restores the label, icon and clickability. An empty list
     * runs no iteration, so the button keeps its current state.
     */
    void isDwonLoadList(String url) {
        for (OffLineMapDownload offLineMapDownload : list) {
            if (offLineMapDownload.getUrl().equals(url)) {
                tv_dwonload.setText("已下载");
                tv_dwonload.setCompoundDrawables(null, null, null, null);
                tv_dwonload.setFocusable(false);
                tv_dwonload.setClickable(false);
                break;
            } else {
                tv_dwonload.setText(dwonloadText);
                tv_dwonload.setCompoundDrawables(null, null,
                        getDrawableLeft(R.mipmap.download_icon), null);
                tv_dwonload.setFocusable(true);
                tv_dwonload.setClickable(true);
            }
        }
    }
}

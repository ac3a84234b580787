/*
 * Shows a bottom dialog with a six-column grid of plotting icons and reports the chosen icon's
 * path to the caller. The constructor builds and shows the dialog at once, so creating the object
 * is enough to display it. Picking an icon passes the item's path to the listener and closes the
 * dialog. The close icon only dismisses.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingIconResponseVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.PlottingIconAdapter;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

public class PlottingIconDialog {
    private Context context;
    private PlottingIconResponseVo responseVo;
    private OnSelectListener onSelectListener;

    /**
     * Kept as a field, unlike the local in the sibling dialogs, so that show() can reopen the same
     * dialog after it is dismissed.
     */
    private ButtomDialogView buttomDialogView;

    public PlottingIconDialog(Context context, PlottingIconResponseVo responseVo, OnSelectListener onSelectListener) {
        this.context = context;
        this.responseVo = responseVo;
        this.onSelectListener = onSelectListener;
        initButtomDialog();
    }

    void initButtomDialog() {
        // Reuses the same layout as the task list dialog and changes only the title and the layout
        // manager.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.terrain_type_dialog, null);
        buttomDialogView = new ButtomDialogView(context, dialogView, true, true);
        // Shown before the views are wired up. Listeners and the adapter are attached right after,
        // in the same call, so the user cannot tap anything before they are set.
        buttomDialogView.show();
        RecyclerView mRecyclerView = dialogView.findViewById(R.id.recyclerView);
        ImageView iv_dialog_closer = dialogView.findViewById(R.id.iv_dialog_closer);
        ArtUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(context, 6));
        ((TextView)dialogView.findViewById(R.id.title)).setText("请选择图标");
        iv_dialog_closer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttomDialogView.dismiss();
            }
        });
        // With no response, the grid gets no adapter and stays empty. The title and the close
        // button still work.
        if(responseVo == null){
            return;
        }
        PlottingIconAdapter adapter = new PlottingIconAdapter(
                responseVo.getContent(), context);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // The cast holds because the adapter is built from responseVo.getContent(), so
                // every item it reports is a ContentBean.
                PlottingIconResponseVo.ContentBean contentBean = (PlottingIconResponseVo.ContentBean) data;
                onSelectListener.select(contentBean.getPath());
                buttomDialogView.dismiss();
            }
        });
    }


    public interface OnSelectListener {
        void select(String path);
    }

    /**
     * Reopens the dialog built in the constructor. Every view and listener is kept, so the grid
     * shows the same icons as before.
     */
    public void show(){
        buttomDialogView.show();
    }
}

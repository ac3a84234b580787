/*
 * Shows a bottom dialog that lists task nodes by name and returns the picked node's name and id to
 * the caller. The constructor copies the given list, then builds and shows the dialog at once.
 * Tapping an item calls the listener and closes the dialog. The close icon only dismisses.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.TaskNameAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

public class TaskListDialog {
    private Context context;
    /**
     * The dialog's own copy of the items. Later changes to the caller's list do not reach the
     * adapter, though the ContentBean objects themselves are shared.
     */
    private List<TaskQueryResponseVo.ContentBean> list = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public TaskListDialog(Context context, List<TaskQueryResponseVo.ContentBean> list, OnSelectListener onSelectListener) {
        this.context = context;
        // A null list throws NullPointerException here, before any view is created.
        this.list.addAll(list);
        this.onSelectListener = onSelectListener;
        initButtomDialog();
    }

    void initButtomDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.terrain_type_dialog, null);
        ButtomDialogView buttomDialogView = new ButtomDialogView(context, dialogView, true, true);
        buttomDialogView.show();
        RecyclerView mRecyclerView = dialogView.findViewById(R.id.recyclerView);
        ImageView iv_dialog_closer = dialogView.findViewById(R.id.iv_dialog_closer);

        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(context));
        ((TextView)dialogView.findViewById(R.id.title)).setText("请选择节点");

        TaskNameAdapter adapter = new TaskNameAdapter(list);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                TaskQueryResponseVo.ContentBean contentBean = (TaskQueryResponseVo.ContentBean) data;
                // With no listener, tapping an item does nothing and the dialog stays open. Only
                // the close icon can dismiss it then.
                if (onSelectListener != null) {
                    // The id is turned into a string by concatenation, so a numeric id of 12
                    // arrives as "12", and a null id as "null".
                    onSelectListener.select(contentBean.getName(),contentBean.getId()+"");
                    buttomDialogView.dismiss();
                }
            }
        });

        iv_dialog_closer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttomDialogView.dismiss();
            }
        });

    }




    public interface OnSelectListener {
        void select(String name,String id);
    }



}

/*
 * Shows a bottom dialog that lists dictionary entries in a RecyclerView and passes the tapped
 * entry's label and value to a callback. The constructor copies the entries into its own list, may
 * drop the first one, then builds and shows the dialog at once, so creating an instance is all a
 * caller has to do. Tapping a row or the close icon dismisses the dialog.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.TerrainTypeAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.ButtomDialogView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

public class TerrainTypeDialog {
    private Context context;
    /**
     * This is the dialog's own copy of the entries, so removing the first entry below leaves the
     * caller's list unchanged.
     */
    private List<DictDetailVo.ContentBean>list=new ArrayList<>();
    private OnSelectListener onSelectListener;
    private String terrainType;

    public TerrainTypeDialog(Context context, List<DictDetailVo.ContentBean>list,String terrainType, OnSelectListener onSelectListener) {
        this.context = context;
        this.list.addAll(list);
        // When terrainType is "0", the first entry is removed from the choices. The list must then
        // hold at least one entry, or remove(0) throws IndexOutOfBoundsException.
        if ("0".equals(terrainType)){
            this.list.remove(0);
        }
        this.onSelectListener = onSelectListener;
        // This runs last so that the list and onSelectListener are already set when the adapter
        // and click handlers use them.
        initButtomDialog();
    }

    public interface OnSelectListener{
        void select(String terrainTypeLabel,String terrainTypeValue);
    }


    void initButtomDialog(){
        View mView = LayoutInflater.from(context).inflate(R.layout.terrain_type_dialog,null);
        // The dialog is shown before the list is filled; the RecyclerView is found and populated
        // right after, on the same inflated view.
        ButtomDialogView buttomDialogView = new ButtomDialogView(context,mView,true,true);
        buttomDialogView.show();
        RecyclerView mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        ImageView iv_dialog_closer = (ImageView) mView.findViewById(R.id.iv_dialog_closer);
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(context));
        TerrainTypeAdapter adapter = new TerrainTypeAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                DictDetailVo.ContentBean resposenVo = (DictDetailVo.ContentBean) data;
                if (onSelectListener != null) {
                    onSelectListener.select(resposenVo.getLabel(),resposenVo.getValue());
                    // The dialog closes only after the callback has received the choice.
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
}

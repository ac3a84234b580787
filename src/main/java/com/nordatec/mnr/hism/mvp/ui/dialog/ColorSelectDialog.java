/*
 * Shows a bottom dialog holding an eight-column grid of color strings and passes the tapped color
 * to a caller-supplied listener. The constructor builds and displays the dialog at once. Tapping
 * an item calls the listener, then dismisses the dialog. The close icon only dismisses it, and
 * show() displays the same dialog again.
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
import com.nordatec.mnr.hism.mvp.ui.adapter.ColorSelectAdapter;

import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

public class ColorSelectDialog {

    private Context context;
    private OnSelectListener onSelectListener;
    private List<String> list;

    public ColorSelectDialog(Context context, List<String> list, OnSelectListener onSelectListener){
        this.context = context;
        this.list = list;
        this.onSelectListener = onSelectListener;
        initButtomDialog();
    }

    private ButtomDialogView buttomDialogView;

    void initButtomDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.terrain_type_dialog, null);
        buttomDialogView = new ButtomDialogView(context, dialogView, true, true);
        // The dialog becomes visible here, before its grid and click handlers are set up, so
        // constructing this class already shows it on screen.
        buttomDialogView.show();

        RecyclerView mRecyclerView = dialogView.findViewById(R.id.recyclerView);
        ImageView iv_dialog_closer = dialogView.findViewById(R.id.iv_dialog_closer);
        ArtUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(context, 8));
        ((TextView) dialogView.findViewById(R.id.title)).setText("请选择颜色");

        List<String> datas = list;
        // With a null list, the dialog is already showing with its title but stays empty, and no
        // click handlers are attached.
        if (datas == null)
            return;
        ColorSelectAdapter adapter = new ColorSelectAdapter(datas);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // The listener gets the color first, and only then is the dialog dismissed.
                onSelectListener.select((String) data);
                buttomDialogView.dismiss();
            }
        });

        iv_dialog_closer.setOnClickListener(view -> buttomDialogView.dismiss());

    }

    /**
     * Reuses the dialog built in the constructor rather than inflating a new layout.
     */
    public void show() {
        buttomDialogView.show();
    }

    public interface OnSelectListener {
        void select(String color);
    }
}

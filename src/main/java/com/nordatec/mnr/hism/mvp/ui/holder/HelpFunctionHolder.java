/*
 * Shows a help function's name and, when the row is tapped, opens FunctionActivity with "name" and
 * "url" extras. The click listener is set once in the constructor and reads mName and mUrl at tap
 * time, so each setData changes what a tap on the recycled row sends.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.Bean.HelpFunction;
import com.nordatec.mnr.hism.mvp.ui.activity.FunctionActivity;

import me.jessyan.art.base.BaseHolder;

public class HelpFunctionHolder extends BaseHolder<HelpFunction> {
    /**
     * These hold the last bound item's values for the constructor's click listener.
     */
    private String mUrl = "", mName = "";

    public HelpFunctionHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's own context is used to start the activity, so no Context is stored in
                // the holder.
                Intent intent = new Intent(v.getContext(), FunctionActivity.class);
                intent.putExtra("name", mName);
                intent.putExtra("url", mUrl);
                v.getContext().startActivity(intent);
            }
        });
    }

    @BindView(R.id.tv_function_name) TextView tvFunctionName;

    @Override
    public void setData(@NonNull HelpFunction data, int position) {
        mUrl = data.getUrl();
        mName = data.getName();
        tvFunctionName.setText(mName);
    }
}

/*
 * Shows one color swatch per list item by parsing the item's color string into the background of a
 * single view.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;

import me.jessyan.art.base.BaseHolder;

public class ColorSelectHolder extends BaseHolder<String> {
    @BindView(R.id.v_color)
    View v_color;

    public ColorSelectHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull String data, int position) {
        // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException for an unknown string.
        v_color.setBackgroundColor(Color.parseColor(data));
    }
}

/*
 * Holds the TextView that shows a contact group's header letter. It reuses the first TextView
 * found depth-first in the item view. If the item view has none, it creates a padded grey TextView
 * and appends it to the item view.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 通讯录分组标题（拼音首字母）：标题文字显示在布局的TextView中（布局没有TextView时加一个）
 */
public class HeaderHolder extends RecyclerView.ViewHolder {
    public final TextView tv_header;

    public HeaderHolder(View itemView) {
        super(itemView);
        TextView textView = findTextView(itemView);
        if (textView == null) {
            textView = new TextView(itemView.getContext());
            // 15 dp in pixels; at density 2 this gives 30 px left and right padding and 10 px top
            // and bottom.
            int padding = (int) (15 * itemView.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding / 3, padding, padding / 3);
            textView.setBackgroundColor(0xFFF2F2F2);
            textView.setTextColor(0xFF666666);
            // If itemView is neither a TextView nor a ViewGroup, the new TextView is never
            // attached, and text set on tv_header does not appear.
            if (itemView instanceof ViewGroup) {
                ((ViewGroup) itemView).addView(textView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        tv_header = textView;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order and recursively, so the first TextView in pre-order
            // wins, however deeply it is nested.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

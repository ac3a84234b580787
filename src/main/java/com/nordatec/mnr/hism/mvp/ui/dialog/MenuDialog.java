/*
 * Builds a list-picker dialog: setList copies the options, and show() binds them to the ListView
 * through an ArrayAdapter, optionally caps the list height, and then creates the window with the
 * chosen gravity and animation. The default gravity is bottom, which DialogWindowHelper turns into
 * a full-width sheet. Tapping an option or the cancel button dismisses the dialog before the
 * listener is told, either with the option's position and text or with a cancel.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 菜单对话框：一列选项和取消按钮；点选项回调onSelected后关闭
 */
public final class MenuDialog {

    public static final class Builder implements AdapterView.OnItemClickListener, View.OnClickListener {
        private final FragmentActivity activity;
        private final View contentView;
        private final ListView mListView;
        private final TextView mCancelView;
        private final List<String> mData = new ArrayList<>();
        private OnListener mListener;
        private int gravity = Gravity.BOTTOM;
        private int animStyle;
        private boolean limitHeight;
        private Dialog mDialog;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_menu, null);
            mListView = contentView.findViewById(R.id.lv_menu_list);
            mCancelView = contentView.findViewById(R.id.tv_menu_cancel);
            mListView.setOnItemClickListener(this);
            mCancelView.setOnClickListener(this);
        }

        public Builder setList(String... data) {
            // Arrays.asList wraps the varargs, and the overload below copies them into mData.
            return setList(Arrays.asList(data));
        }

        public Builder setList(List<String> data) {
            // The previous options are replaced, not extended; null leaves an empty list.
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            return this;
        }

        /**
         * 取消按钮文字，为null时显示"取消"，为空串时不显示
         */
        public Builder setCancel(String text) {
            // Null restores the default cancel label and shows the button, whereas an empty string
            // hides it through DialogWindowHelper.setText.
            if (text == null) {
                mCancelView.setText("取消");
                mCancelView.setVisibility(View.VISIBLE);
            } else {
                DialogWindowHelper.setText(mCancelView, text);
            }
            return this;
        }

        /**
         * 选项很多时把列表高度限制在屏幕高度的一半以内（可滚动）
         */
        public Builder settv_file_Gov(boolean limitHeight, Context context) {
            // Only the flag is stored; the cap is worked out in show() once the option count is
            // known.
            this.limitHeight = limitHeight;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Dialog show() {
            // The adapter is built here so options set after construction but before show() are
            // used.
            mListView.setAdapter(new ArrayAdapter<>(activity, R.layout.dialog_menu_item, R.id.tv_menu_text, mData));
            if (limitHeight) {
                int maxHeight = activity.getResources().getDisplayMetrics().heightPixels / 2;
                // Each item is taken to be 48 dp tall; e.g. at density 3 on a 1920 px tall screen
                // the cap is 960 px, so 7 items (1008 px) are capped and 6 items (864 px) are not.
                int itemHeight = (int) (48 * activity.getResources().getDisplayMetrics().density);
                if (itemHeight * mData.size() > maxHeight) {
                    ViewGroup.LayoutParams params = mListView.getLayoutParams();
                    params.height = maxHeight;
                    mListView.setLayoutParams(params);
                }
            }
            mDialog = DialogWindowHelper.create(activity, contentView, gravity, animStyle);
            mDialog.show();
            return mDialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (mListener != null) {
                // The text comes from mData at the tapped position, which matches the adapter's
                // order.
                mListener.onSelected(mDialog, position, mData.get(position));
            }
        }

        @Override
        public void onClick(View v) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (mListener != null) {
                mListener.onCancel(mDialog);
            }
        }
    }

    /**
     * @param <T> 选项的类型（选项都以文字显示和回调）
     */
    public interface OnListener<T> {
        void onSelected(Dialog dialog, int position, String text);

        void onCancel(Dialog dialog);
    }
}

/*
 * Builds a centred text prompt: setters write directly into the inflated title, input and button
 * views, and show() wraps them in a dialog from DialogWindowHelper. Either button closes the
 * dialog and then tells the listener, with confirm passing the current text of the input field.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;

/**
 * 输入对话框：标题、输入框、取消/确定；点按钮后关闭
 */
public final class InputDialog {

    public static final class Builder implements View.OnClickListener {
        private final FragmentActivity activity;
        private final View contentView;
        private final TextView mTitleView;
        private final EditText mInputView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private OnListener mListener;
        private Dialog mDialog;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_input, null);
            mTitleView = contentView.findViewById(R.id.tv_input_title);
            mInputView = contentView.findViewById(R.id.et_input_message);
            mCancelView = contentView.findViewById(R.id.tv_input_cancel);
            mConfirmView = contentView.findViewById(R.id.tv_input_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(String title) {
            DialogWindowHelper.setText(mTitleView, title);
            return this;
        }

        /**
         * Places the cursor after the given text; null content clears the field without touching
         * the selection.
         */
        public Builder setContent(CharSequence content) {
            mInputView.setText(content);
            if (content != null) {
                mInputView.setSelection(mInputView.getText().length());
            }
            return this;
        }

        public Builder setHint(CharSequence hint) {
            mInputView.setHint(hint);
            return this;
        }

        /**
         * An empty or null label hides the button, as DialogWindowHelper.setText does for every
         * label here.
         */
        public Builder setCancel(String text) {
            DialogWindowHelper.setText(mCancelView, text);
            return this;
        }

        public Builder setConfirm(String text) {
            DialogWindowHelper.setText(mConfirmView, text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Dialog show() {
            mDialog = DialogWindowHelper.create(activity, contentView, Gravity.CENTER, 0);
            mDialog.show();
            return mDialog;
        }

        @Override
        public void onClick(View v) {
            // Clicks arriving before show() do nothing because no dialog exists yet.
            if (mDialog == null) {
                return;
            }
            // Dismissal comes first and happens even without a listener, so the buttons still
            // close the dialog when no listener is set.
            mDialog.dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                // Dismissing does not clear the EditText, so the typed content is still available
                // when it is read here.
                mListener.onConfirm(mDialog, mInputView.getText().toString());
            } else {
                mListener.onCancel(mDialog);
            }
        }
    }

    public interface OnListener {
        void onConfirm(Dialog dialog, String content);

        void onCancel(Dialog dialog);
    }
}

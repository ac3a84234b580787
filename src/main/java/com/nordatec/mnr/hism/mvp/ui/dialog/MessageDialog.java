/*
 * Builds a confirm/cancel message dialog. Setters write straight into the inflated views, while
 * cancelability, gravity and animation are stored and applied only in show(), so they must be set
 * before it. The title stays hidden until setTitle gives it text, and each button hides when given
 * empty text. A click on either button dismisses the dialog and then calls the matching listener
 * method.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;

/**
 * 消息对话框：标题、消息、取消/确定按钮；按钮文字为空时不显示该按钮，点按钮后关闭
 */
public final class MessageDialog {

    public static final class Builder implements View.OnClickListener {
        private final FragmentActivity activity;
        private final View contentView;
        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final View mLineView;
        private OnListener mListener;
        private boolean cancelable = true;
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private Dialog mDialog;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_message, null);
            mTitleView = contentView.findViewById(R.id.tv_message_title);
            mMessageView = contentView.findViewById(R.id.tv_message_message);
            mCancelView = contentView.findViewById(R.id.tv_message_cancel);
            mConfirmView = contentView.findViewById(R.id.tv_message_confirm);
            mLineView = contentView.findViewById(R.id.v_message_line);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            // The title is hidden by default, so a dialog without setTitle shows only the message.
            mTitleView.setVisibility(View.GONE);
        }

        public Builder setTitle(String title) {
            DialogWindowHelper.setText(mTitleView, title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            // Unlike the title and buttons, the message view is never hidden, even for null or
            // empty text.
            mMessageView.setText(message);
            return this;
        }

        public Builder setCancel(String text) {
            DialogWindowHelper.setText(mCancelView, text);
            // The divider copies the cancel button's visibility, so hiding the cancel button hides
            // the divider too while confirm stays visible.
            mLineView.setVisibility(mCancelView.getVisibility());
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

        /**
         * 能否用返回键或点外部关闭
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Has the same effect as setCancelable.
         */
        public Builder setCancelable1(boolean cancelable) {
            return setCancelable(cancelable);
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
            // With the default centre gravity the window is 85% of the screen width; BOTTOM or TOP
            // makes it full width.
            mDialog = DialogWindowHelper.create(activity, contentView, gravity, animStyle);
            // One flag governs both the back key and touches outside.
            mDialog.setCancelable(cancelable);
            mDialog.setCanceledOnTouchOutside(cancelable);
            mDialog.show();
            return mDialog;
        }

        @Override
        public void onClick(View v) {
            if (mDialog == null) {
                return;
            }
            // The dialog closes even when no listener is set.
            mDialog.dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                mListener.onConfirm(mDialog);
            } else if (v == mCancelView) {
                mListener.onCancel(mDialog);
            }
        }
    }

    public interface OnListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}

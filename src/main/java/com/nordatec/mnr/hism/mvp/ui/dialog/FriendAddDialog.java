/*
 * Builds a centred dialog for sending or answering a friend request, with a title, an optional
 * info line, an editable message and up to three buttons. The setters configure the inflated views
 * directly, so they can be called in any order before show(), which wraps the view in a dialog
 * from DialogWindowHelper. Confirm and the middle button leave the dialog open and pass it to the
 * listener, which must dismiss it; a click on cancel dismisses and reports a cancel.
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
 * 好友申请/回复对话框：标题、对方的申请信息、输入框、取消/中间/确定按钮。
 * 确定和中间按钮不自动关闭（由监听者决定），取消后关闭。
 */
public final class FriendAddDialog {

    public static final class Builder implements View.OnClickListener {
        private final FragmentActivity activity;
        private final View contentView;
        private final TextView mTitleView;
        private final TextView mInfoView;
        private final EditText mInputView;
        private final TextView mCancelView;
        private final TextView mMidView;
        private final TextView mConfirmView;
        private OnListener mListener;
        private Dialog mDialog;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_friend_add, null);
            mTitleView = contentView.findViewById(R.id.tv_friend_add_title);
            mInfoView = contentView.findViewById(R.id.tv_friend_add_info);
            mInputView = contentView.findViewById(R.id.et_friend_add_content);
            mCancelView = contentView.findViewById(R.id.tv_friend_add_cancel);
            mMidView = contentView.findViewById(R.id.tv_friend_add_mid);
            mConfirmView = contentView.findViewById(R.id.tv_friend_add_confirm);
            mCancelView.setOnClickListener(this);
            mMidView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            // The info line and middle button start hidden and appear only through setInfoViewText
            // or setMidButtonVisible.
            mInfoView.setVisibility(View.GONE);
            mMidView.setVisibility(View.GONE);
        }

        public Builder setTitle(String title) {
            DialogWindowHelper.setText(mTitleView, title);
            return this;
        }

        /**
         * 输入框的初始内容
         */
        public Builder setContent(CharSequence content) {
            // Setting content moves the cursor to its end; with null the field is emptied and the
            // selection is left alone.
            mInputView.setText(content);
            if (content != null) {
                mInputView.setSelection(mInputView.getText().length());
            }
            return this;
        }

        /**
         * 对方的申请信息
         */
        public Builder setInfoViewText(CharSequence text) {
            DialogWindowHelper.setText(mInfoView, text);
            return this;
        }

        public Builder setMidButtonVisible(boolean visible) {
            mMidView.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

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
            // Clicks before show() are ignored because there is no dialog to pass or close.
            if (mDialog == null) {
                return;
            }
            // The input is read before branching so both the confirm and middle callbacks receive
            // the text as it is at the moment of the click.
            String content = mInputView.getText().toString();
            if (v == mConfirmView) {
                if (mListener != null) {
                    // The dialog stays open here, so the listener can check the text and keep the
                    // dialog showing.
                    mListener.onConfirm(mDialog, content);
                }
            } else if (v == mMidView) {
                if (mListener != null) {
                    mListener.onMidButtonClick(mDialog, content);
                }
            } else {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCancel(mDialog);
                }
            }
        }
    }

    public interface OnListener {
        void onConfirm(Dialog dialog, String content);

        void onCancel(Dialog dialog);

        void onMidButtonClick(Dialog dialog, String content);
    }
}

/*
 * Wraps one AlertDialog.Builder held in a field across calls, so a caller sets a title and content
 * view, adds buttons, then builds and shows the dialog. Call createDialog first, because it
 * replaces the builder and drops any buttons already set.
 */
package tools.vpn.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 附加认证对话框: createDialog 设置标题和内容, 再设置按钮, create() 创建并显示.
 */
public class SangforAuthDialog {

    private final Context mContext;
    private AlertDialog.Builder mBuilder;

    public SangforAuthDialog(Context context) {
        mContext = context;
    }

    public void createDialog(String title, View view) {
        // setCancelable(false) keeps the back key and outside taps from closing the dialog, so
        // only its buttons dismiss it.
        mBuilder = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setView(view)
                .setCancelable(false);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder().setPositiveButton(textId, listener);
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder().setNegativeButton(textId, listener);
    }

    /**
     * 创建并显示对话框.
     */
    public AlertDialog create() {
        AlertDialog dialog = builder().create();
        dialog.show();
        return dialog;
    }

    /**
     * Without createDialog, a plain builder is made on first use, so buttons and create still
     * work, with no title or view.
     */
    private AlertDialog.Builder builder() {
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(mContext);
        }
        return mBuilder;
    }
}

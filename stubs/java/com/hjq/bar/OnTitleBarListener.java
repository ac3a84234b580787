// Stand-in for the TitleBar library's click listener (com.hjq:titlebar), written from the app's callers.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}

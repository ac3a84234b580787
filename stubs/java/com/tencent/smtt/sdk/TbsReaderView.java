// Stand-in for the Tencent X5 TBS SDK's document reader view (com.tencent.smtt.sdk.TbsReaderView), written from
// the app's callers. The SDK can't be had: this is an empty view; only its callback interface is used.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        // The callback is dropped, so onCallBackAction is never called here, unlike the SDK's
        // reader view.
        super(context);
    }
}

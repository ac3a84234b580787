/*
 * Shows one OptionVo label as clickable text, coloured orange when the option is checked and in
 * the normal text colour otherwise. A click passes the bound position and option to the ICallback
 * set through setmCallback. When no callback has been set, the click does nothing.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;

import me.jessyan.art.base.BaseHolder;

public class MsgTpyeHolder extends BaseHolder<OptionVo> {

    ICallback mCallback;
    private Context mContext;
    private TextView textView;

    public MsgTpyeHolder(Context context, View itemView) {
        super(itemView);
        this.mContext =context;
        textView= (TextView) itemView.findViewById(R.id.textView);
    }

    /**
     * Context.getColor is only available from API 23 (M), which this annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setData(@NonNull OptionVo data, int position) {
         textView.setText(data.getLabel());
         if(data.isChecked())
         {
             textView.setTextColor(mContext.getColor(R.color.orange));
         }else {
             textView.setTextColor(mContext.getColor(R.color.login_et_textcolor));
         }
         // The listener is built again on each bind so that it captures this row's position and
         // data.
         textView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                if(mCallback==null)
                {
                    return;
                }
                 mCallback.onItemClick(position,data);
             }
         });
    }

    public void setmCallback(ICallback mCallback) {
        this.mCallback = mCallback;
    }

    public  interface  ICallback{
        public  void onItemClick(int position,OptionVo data);
    }

}

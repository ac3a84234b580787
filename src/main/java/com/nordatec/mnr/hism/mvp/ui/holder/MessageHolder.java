/*
 * Binds one message row: the title, the formatted creation time, body text taken from the "info"
 * key of the message's JSON content, an icon that is hidden when isReaded is "0", and a selection
 * checkbox. The checkbox is visible only while the static MesssageFragment.selector flag is true.
 * Its checked state lives in the shared booleanlist, indexed by adapter position, so a recycled
 * row gets the right state back. Checking a box reports that position to the SelectorListener.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.mvp.model.vo.MessageListResponseVo;
import com.nordatec.mnr.hism.mvp.ui.fragment.MesssageFragment;

import java.util.List;

import me.jessyan.art.base.BaseHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageHolder extends BaseHolder<MessageListResponseVo.ContentBean> {

    private TextView tv_content;
    private TextView tv_title;
    private TextView tv_time;
    private ImageView iv_icon;
    private String isReaded;
    private CheckBox cb_select;
    private SelectorListener selectorListener;
    private List<Boolean> booleanlist;

    /**
     * booleanlist is shared with the caller and must have an entry for every position that gets
     * bound, because setData reads it and writes it by index; selectorListener may be null.
     */
    public  MessageHolder(View itemView,String isReaded,List<Boolean> booleanlist,SelectorListener selectorListener) {
        super(itemView);
        tv_content =(TextView) itemView.findViewById(R.id.tv_content);
        tv_title =(TextView) itemView.findViewById(R.id.tv_title);
        tv_time=(TextView) itemView.findViewById(R.id.tv_message_time);
        iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        cb_select = (CheckBox) itemView.findViewById(R.id.cb_select);
        this.isReaded=isReaded;
        this.booleanlist=booleanlist;
        this.selectorListener=selectorListener;
    }

    @Override
    public void setData(@NonNull MessageListResponseVo.ContentBean data, int position) {
     tv_title.setText(data.getTitle());
      tv_time.setText(DataUtils.timeStampDate(data.getCreateTime()+""));
      // The flag is read on each bind, so rows only show or hide the checkbox when they are bound
      // again.
      if(MesssageFragment.selector)
      {
          cb_select.setVisibility(View.VISIBLE);
      }
     else
      {
          cb_select.setVisibility(View.GONE);
      }
      // The listener is replaced before setChecked below. Restoring the saved state then fires
      // this binding's listener for this position, not a listener left over from the row that used
      // this view before, and the same value is written back.
      cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                booleanlist.set(position,b);
                if(selectorListener==null)
                {
                    return;
                }
                // Only checks are reported; unchecking just updates booleanlist.
                if(b)
                {
                    selectorListener.selector(position);
                }

          }
      });
      // Because this binding's listener is already attached, a saved true here also calls
      // selector(position).
      cb_select.setChecked(booleanlist.get(position));
      if("0".equals(isReaded))
      {
          iv_icon.setVisibility(View.GONE);
      }else
      {
          iv_icon.setVisibility(View.VISIBLE);
      }
     // If the content is not valid JSON or has no "info" key, the stack trace is printed and
     // tv_content is not updated.
     try {
         JSONObject jsonObject = new JSONObject(data.getContent());
            tv_content.setText(jsonObject.getString("info"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

public  void setSelectorListener(SelectorListener selectorListener)
{
    this.selectorListener=selectorListener;
}
    public interface  SelectorListener{
        public  void selector(int position);
    }
}

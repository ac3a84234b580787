/*
 * Binds DeptBean rows in one of two layouts, chosen by flag. In level 1 the row shows the
 * department name and a duty link that opens a MessageDialog with the responsibility text. At
 * other levels it shows the name with an arrow, and the last entry of the shared list is drawn in
 * black2 without the arrow. The constructor looks up only the view that its layout uses, so the
 * other view field stays null.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.DeptBean;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;

import java.util.List;

import me.jessyan.art.base.BaseHolder;

public class DepartmentHolder extends BaseHolder<DeptBean>{
    private TextView tv_department,tv_duty;
    private Context context;
    private ImageView iv_go;
    /**
     * In the constructor, flag 2 looks up iv_go and any other value looks up tv_duty. setData
     * branches on flag == 1 instead.
     */
    private int flag;//层级
    /**
     * The adapter's data list. It is read only for its size, to spot the last position.
     */
    private List<DeptBean> list;
    public DepartmentHolder( View itemView,Context context,int flag,List<DeptBean> list) {
        super(itemView);
        tv_department = itemView.findViewById(R.id.tv_department);
        this.context = context;
        this.flag = flag;
        this.list = list;
        if(flag==2){
            iv_go = itemView.findViewById(R.id.iv_go);
        }else{
            tv_duty = itemView.findViewById(R.id.tv_duty);
        }

    }

    @Override
    public void setData(@NonNull DeptBean data, int position) {
        // deptName comes first and name is the fallback. If both are empty, the text is left as it
        // was.
        if (!TextUtils.isEmpty(data.getDeptName())){
            tv_department.setText(data.getDeptName());
        }else{
            if (!TextUtils.isEmpty(data.getName()))
                tv_department.setText(data.getName());
        }
        if(flag == 1){
            // Stops here when tv_duty was not looked up.
            if(tv_duty==null){
                return;
            }
            // An empty responsibility only hides the link; the click listener below is still
            // attached.
            if(TextUtils.isEmpty(data.getResponsibility())){
                tv_duty.setVisibility(View.GONE);
            }else{
                tv_duty.setVisibility(View.VISIBLE);
            }
            tv_duty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MessageDialog.Builder((FragmentActivity) context)
                            .setMessage(data.getResponsibility())
                            .setCancel("")
                            .setConfirm("确定")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    dialog.dismiss();
                                }
                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            }).show();
                }
            });
        }else{
            // With 3 items, position 2 is the last one, so it gets black2 and no arrow, while
            // positions 0 and 1 get title_color and a visible arrow. Both branches set the color
            // and the visibility, so a recycled row does not keep the old look.
            if (position == (list.size()-1)){
                tv_department.setTextColor(context.getResources().getColor(R.color.black2));
                iv_go.setVisibility(View.GONE);
            }else{
                tv_department.setTextColor(context.getResources().getColor(R.color.title_color));
                iv_go.setVisibility(View.VISIBLE);
            }
        }
    }
}

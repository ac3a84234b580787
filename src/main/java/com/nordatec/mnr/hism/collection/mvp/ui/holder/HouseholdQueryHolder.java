/*
 * Fills a household member row with ID number, name, sex, household number and relation, each
 * after a Chinese label. The ID number is shown unmasked only when the logged-in user id from
 * LoginSpAPI equals the record's creator id; for anyone else it is partly or fully masked.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.collection.mvp.model.vo.HouseholdQueryResponseVo;

import me.jessyan.art.base.BaseHolder;

public class HouseholdQueryHolder extends BaseHolder<HouseholdQueryResponseVo.ContentBean> {
    private TextView tv_name,tv_idCard,tv_sex,tv_household_no,tv_relation;
    private Context context;
    public HouseholdQueryHolder(View itemView,Context context) {
        super(itemView);
        this.context = context;
        tv_name=itemView.findViewById(R.id.tv_name);
        tv_idCard=itemView.findViewById(R.id.tv_idCard);
        tv_sex=itemView.findViewById(R.id.tv_sex);
        tv_household_no=itemView.findViewById(R.id.tv_household_no);
        tv_relation=itemView.findViewById(R.id.tv_relation);
    }

    @Override
    public void setData(@NonNull HouseholdQueryResponseVo.ContentBean data, int position) {
        // If the ID is a null reference, it becomes the four-character text "null", which is under
        // 18 characters and so is masked as four stars.
        String idCard  = data.getIndetify()+"";
        // The stored user id is the receiver here, so it must not be null. A null creator id never
        // equals it and is treated as another user.
        if (!LoginSpAPI.getUserId(context).equals(data.getCreateUserId())){
            // Keeps the first 6 and the characters from index 14 to 18, e.g. an 18-character ID
            // shows 6 digits, 8 stars, then 4 digits. An ID shorter than 18 characters is
            // masked in full.
            if (idCard.length() >= 18) {
                idCard = idCard.substring(0,6)+"********"+idCard.substring(14,18);
            } else {
                idCard = idCard.replaceAll(".", "*");
            }
        }
        tv_idCard.setText("身份证号："+ idCard);
        tv_name.setText("姓名："+data.getName());
        // Only "1" shows male; any other value, null included, shows female.
        if ("1".equals(data.getSex()))
            tv_sex.setText("性别：男");
        else tv_sex.setText("性别：女");
        tv_household_no.setText("户号："+data.getNo());
        tv_relation.setText("关系："+data.getRelationName());
    }
}

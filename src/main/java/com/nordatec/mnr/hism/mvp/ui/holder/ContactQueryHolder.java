/*
 * Binds one contact search result, showing the name, the phone number formatted by
 * NumberUtils.phoneFormat, and an avatar loaded with Glide. The flag passed in at construction
 * switches the phone icon between two modes. With "shareTag" it becomes a share button that
 * reports the row position to ContactAdapter.ShareListener, and it is hidden on the row whose id
 * matches the stored userId. Any other flag shows a phone icon that dials through
 * ArtUtils.startTel, and also shows the location icon.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.NumberUtils;
import com.nordatec.mnr.hism.mvp.model.vo.ContactQueryResponseVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.ContactAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

public class ContactQueryHolder extends BaseHolder<ContactQueryResponseVo.ContentBean> {
    /**
     * flag fixes the mode for this holder. In share mode userId must be non-null, because equals
     * is called on it.
     */
    private String userId, flag;
    private Context context;
    private CircleImageView iv_header;
    private TextView tv_contacts_name, tv_contacts_tel;
    private ImageView iv_phone, iv_location;
    private ContactAdapter.ShareListener shareListener;

    public interface ShareListener {
        void share(int position);
    }

    public ContactQueryHolder(View itemView, Context context, String flag, String userId, ContactAdapter.ShareListener shareListener) {
        super(itemView);
        this.context = context;
        iv_header = itemView.findViewById(R.id.iv_contacts_header);
        tv_contacts_name = itemView.findViewById(R.id.tv_contacts_name);
        tv_contacts_tel = itemView.findViewById(R.id.tv_contacts_tel);
        iv_phone = itemView.findViewById(R.id.iv_phone);
        iv_location = itemView.findViewById(R.id.iv_location);
        this.flag = flag;
        this.userId = userId;
        this.shareListener = shareListener;
    }

    @Override
    public void setData(@NonNull ContactQueryResponseVo.ContentBean data, int position) {
        tv_contacts_name.setText(data.getName());
        tv_contacts_tel.setText(NumberUtils.phoneFormat(data.getPhone()));
        Glide.with(context).load(data.getAvatar()).into(iv_header);
        // The id is turned into a string so it can be compared with the stored userId; an id of 42
        // becomes "42". This local shadows the field, so the field is reached through this.userId.
        String userId = data.getId()+"";
        if ("shareTag".equals(flag)) {
            if (this.userId.equals(userId)) {
                iv_phone.setVisibility(View.GONE);
            } else {
                iv_phone.setVisibility(View.VISIBLE);
            }
            iv_phone.setImageResource(R.mipmap.list_share);
            // The location icon is never shown in share mode.
            iv_location.setVisibility(View.GONE);
        } else {
            iv_phone.setImageResource(R.mipmap.phone);
            iv_location.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each bind and captures this bind's position, which share
        // mode reports as it is.
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("shareTag".equals(flag)) {
                    if (shareListener != null) {
                        shareListener.share(position);
                    }
                } else {
                    ArtUtils.startTel(context, data.getPhone());
                }
            }
        });
    }
    /**
     * Replaces the listener given at construction. Passing null turns share clicks into no-ops,
     * because onClick checks for null.
     */
    public void setShareListener(ContactAdapter.ShareListener shareListener){
        this.shareListener = shareListener;
    }
}

/*
 * Looks up a contact row's avatar, name, phone and icon views once and exposes them as public
 * final fields, so the adapter fills them in directly.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactHolder extends RecyclerView.ViewHolder{

    public final CircleImageView iv_header;
    public final TextView tv_name,tv_phone;
    public final ImageView iv_phone,iv_location;
    /**
     * Each id must exist in the inflated layout, or the matching field holds null.
     */
    public ContactHolder(View itemView) {
        super(itemView);
        iv_header = itemView.findViewById(R.id.iv_contacts_header);
        tv_name = itemView.findViewById(R.id.tv_contacts_name);
        tv_phone = itemView.findViewById(R.id.tv_contacts_tel);
        iv_phone = itemView.findViewById(R.id.iv_phone);
        iv_location = itemView.findViewById(R.id.iv_location);
    }
}

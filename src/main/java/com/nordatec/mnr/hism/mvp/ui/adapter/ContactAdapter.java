/*
 * Shows contacts wrapped in CNPinyin entries as contacts_item rows, grouped under sticky headers
 * keyed on each entry's first character. With flag "shareTag" the phone button becomes a share
 * button that reports the row position to a ShareListener set through setShareListener. With any
 * other flag the button dials the contact through ArtUtils.startTel. The location button is hidden
 * in both modes, although its click handler would open EventLocationMapActivity with the contact's
 * username.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.cn.CNPinyin;
import com.nordatec.mnr.hism.app.utils.NumberUtils;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ContactsResponseVo;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.ui.activity.EventLocationMapActivity;
import com.nordatec.mnr.hism.mvp.ui.holder.ContactHolder;
import com.nordatec.mnr.hism.mvp.ui.holder.HeaderHolder;

import java.util.List;

import me.jessyan.art.utils.ArtUtils;

public class ContactAdapter extends RecyclerView.Adapter<ContactHolder> implements StickyHeaderAdapter<HeaderHolder> {
    /**
     * Assigned by reference from the constructor argument, so the caller's later changes to this
     * list are what the adapter reads on its next bind.
     */
    private final List<CNPinyin<ContactsResponseVo.ListBean>> cnPinyinList;
    /**
     * Current user's id. In share mode it is compared with each contact's id to hide the share
     * button on that row, so it must be non-null there because equals is called on it.
     */
    private String userId;
    private int bId;
    private Context context;
    private String flag;
    private ShareListener shareListener;

    public ContactAdapter(List<CNPinyin<ContactsResponseVo.ListBean>> cnPinyin, Context context, String flag, int bId,String userId) {
        cnPinyinList = cnPinyin;
        this.context = context;
        this.flag = flag;
        this.bId = bId;
        this.userId=userId;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException; an empty list gives the
        // same zero as the final return.
        if (cnPinyinList == null || cnPinyinList.size() == 0) {
            return 0;
        }
        return cnPinyinList.size();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.contacts_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        // Only the wrapped data is used for the row itself; the CNPinyin wrapper's first character
        // feeds the headers.
        final ContactsResponseVo.ListBean contact = cnPinyinList.get(position).data;
        holder.tv_name.setText(contact.getName());
        holder.tv_phone.setText(NumberUtils.phoneFormat(contact.getPhone()));
        // This local shadows the userId field, which is why the comparison below reads this.userId
        // explicitly.
        final String userId=contact.getId();
        if("shareTag".equals(flag)){
            // Hides the share button on the current user's own row. Holders are recycled, so
            // every other row makes it visible again.
            if(this.userId.equals(userId)){
                holder.iv_phone.setVisibility(View.GONE);
            }else{
                holder.iv_phone.setVisibility(View.VISIBLE);
            }
            holder.iv_phone.setImageResource(R.mipmap.list_share);
            holder.iv_location.setVisibility(View.GONE);
        }else {
            holder.iv_phone.setImageResource(R.mipmap.phone);
            holder.iv_location.setVisibility(View.GONE);
        }
        // The avatar URL is Api.APP_DOMAIN followed directly by the contact's avatar path, with no
        // separator added here.
        Glide.with(context).load(Api.APP_DOMAIN+contact.getAvatar()).into(holder.iv_header);
        // A fresh listener is attached on every bind so a recycled holder acts on its current
        // contact; the position it reports is the one captured at bind time.
        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("shareTag".equals(flag)){
                    if (shareListener != null) {
                        // The position indexes cnPinyinList, so the listener must look the contact
                        // up in that same list.
                        shareListener.share(position);
                    }
                } else {
                    ArtUtils.startTel(context, contact.getPhone());
                }
            }
        });

        // Both bind branches hide iv_location, so this handler runs only if the view is made
        // visible elsewhere.
        holder.iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EventLocationMapActivity.class);
                intent.putExtra("bLocation", 1);
                intent.putExtra("userName", contact.getUsername());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Can be set at any time; share clicks made while it is null are ignored.
     */
    public void setShareListener(ShareListener shareListener) {
        this.shareListener=shareListener;
    }

    public interface ShareListener{
        void share(int position);
    }

    @Override
    public long getHeaderId(int childAdapterPosition) {
        // Entries with the same first character get the same header id, which is what groups
        // adjacent rows under one header.
        return cnPinyinList.get(childAdapterPosition).getFirstChar();
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int childAdapterPosition) {
        // The header text is that same first character, so the label always matches the grouping
        // id.
        holder.tv_header.setText(String.valueOf(cnPinyinList.get(childAdapterPosition).getFirstChar()));
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false));
    }

}

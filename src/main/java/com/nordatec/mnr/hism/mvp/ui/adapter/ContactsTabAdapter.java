/*
 * Shows ContactTabVo.UserListBean entries wrapped in CNPinyin as contacts_item rows, with sticky
 * headers keyed on each entry's first character. With flag "shareTag" the phone button is shown as
 * a share button and reports the clicked position to a ShareListener. With any other flag both
 * action buttons are hidden. Every row shows the same bundled icon and an empty phone line.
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
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.ui.activity.EventLocationMapActivity;
import com.nordatec.mnr.hism.mvp.ui.holder.ContactHolder;
import com.nordatec.mnr.hism.mvp.ui.holder.HeaderHolder;

import java.util.List;

public class ContactsTabAdapter extends RecyclerView.Adapter<ContactHolder> implements StickyHeaderAdapter<HeaderHolder> {
    /**
     * Final reference to the caller's list; getItemCount, the bind methods and the header methods
     * all index into it directly.
     */
    private final List<CNPinyin<ContactTabVo.UserListBean>> contactTabVos;
    private Context context;
    private String flag;
    private ShareListener shareListener;
    /**
     * No code in this class assigns userName, so while it is null the check below keeps the share
     * button visible on every row.
     */
    private String userName;

    public ContactsTabAdapter(List<CNPinyin<ContactTabVo.UserListBean>> contactTabVos, Context context, String flag) {
        this.contactTabVos = contactTabVos;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public int getItemCount() {
        if (contactTabVos == null || contactTabVos.size() == 0) {
            return 0;
        }
        return contactTabVos.size();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.contacts_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {

        final CNPinyin<ContactTabVo.UserListBean> contact = contactTabVos.get(position);
        holder.tv_name.setText(contact.data.getName());
        // Cleared on each bind so a recycled holder never keeps earlier text in the phone line.
        holder.tv_phone.setText("");
        if ("shareTag".equals(flag)) {
            // The null check comes first, so a null userName counts as no match instead of
            // throwing.
            if (userName != null && userName.equals(contact.data.getUserName())) {
                holder.iv_phone.setVisibility(View.GONE);
            } else {
                holder.iv_phone.setVisibility(View.VISIBLE);
            }
            holder.iv_phone.setImageResource(R.mipmap.list_share);
            holder.iv_location.setVisibility(View.GONE);
        } else {
            // The phone button stays hidden outside share mode.
            holder.iv_phone.setVisibility(View.GONE);
            holder.iv_location.setVisibility(View.GONE);
        }
        // Every row loads the same bundled icon rather than a per-contact image.
        Glide.with(context).load(R.mipmap.icon).into(holder.iv_header);
        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside share mode a click does nothing, and the button is hidden there anyway.
                if ("shareTag".equals(flag)) {
                    if (shareListener != null) {
                        shareListener.share(position);
                    }
                }
            }
        });

        holder.iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EventLocationMapActivity.class);
                intent.putExtra("bLocation", 1);
                // Uses the wrapped bean's getUserName, the same value the share-mode check
                // compares against.
                intent.putExtra("userName", contact.data.getUserName());
                context.startActivity(intent);
            }
        });
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface ShareListener {
        void share(int position);
    }

    @Override
    public long getHeaderId(int childAdapterPosition) {
        // A position at or past the list size returns the position itself as its id instead of
        // throwing; with 3 entries, position 5 yields 5.
        if (contactTabVos.size() > childAdapterPosition) {
            return contactTabVos.get(childAdapterPosition).getFirstChar();
        } else {
            return childAdapterPosition;
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int childAdapterPosition) {
        // This method has no size guard, so it must only be called with positions inside the list.
        holder.tv_header.setText(String.valueOf(contactTabVos.get(childAdapterPosition).getFirstChar()));
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false));
    }

}

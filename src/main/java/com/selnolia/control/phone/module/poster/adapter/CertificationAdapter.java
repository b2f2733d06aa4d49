/*
 * Lists certification entries from the base adapter and tracks one highlighted row. setOrder finds
 * an entry by its order value and selects it, select redraws only the rows whose state changes,
 * and getSelection exposes the chosen position.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.ChildrenLockInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * @name CertificationAdapter
 * @desc 分级列表适配器
 */
public class CertificationAdapter extends BaseRecyclerAdapter<ChildrenLockInfo.CertificationInfo, CertificationAdapter.CertificationViewHolder> {

    /**
     * A value of -1 means nothing is selected yet.
     */
    private int selection = -1;

    public CertificationAdapter(List<ChildrenLockInfo.CertificationInfo> list) {
        super(list);
    }

    /**
     * Selects the first entry whose order matches; if none match, the current selection stays as
     * it is.
     */
    public void setOrder(int order) {
        int position = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getOrder() == order) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            select(position);
        }
    }

    public void select(int position) {
        // Reselecting the current row does nothing; otherwise the old row, if any, and the new row
        // are both redrawn so only one shows as selected.
        if (selection != position) {
            if (selection != -1) {
                notifyItemChanged(selection);
            }
            notifyItemChanged(position);
            selection = position;
        }
    }

    public int getSelection() {
        return selection;
    }

    @Override
    public CertificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CertificationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_certification, parent, false));
    }

    @Override
    public void onBindViewHolder(CertificationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ChildrenLockInfo.CertificationInfo info = getItem(position);
        // Selected state is set on every bind, so recycled rows don't keep an old highlight.
        holder.itemView.setSelected(position == selection);
        holder.name.setText(info.getCertification());
    }

    class CertificationViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        CertificationViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

}

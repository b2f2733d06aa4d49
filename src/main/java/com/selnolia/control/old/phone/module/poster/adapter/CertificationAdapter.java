/*
 * Shows certification levels as a single-choice list, where selection is the highlighted row index
 * and -1 means none. setOrder maps a certification order value to the first row that carries it
 * and selects that row. select rebinds only the old and new rows.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.poster.bean.ChildrenLockInfo;

import java.util.List;

public class CertificationAdapter extends BaseRecyclerAdapter<ChildrenLockInfo.CertificationInfo, CertificationAdapter.CertificationViewHolder> {
    private int selection = -1;

    public CertificationAdapter(List<ChildrenLockInfo.CertificationInfo> list) {
        super(list);
    }

    public void setOrder(int order) {
        // If no row has this order, the current selection stays as it is.
        int selection = -1;
        for(int i = 0; i < getItemCount(); i++) {
            ChildrenLockInfo.CertificationInfo info = getItem(i);
            if(info.getOrder() == order) {
                selection = i;
                break;
            }
        }
        if(selection != -1) {
            select(selection);
        }
    }

    public void select(int selection) {
        if(this.selection != selection) {
            if(this.selection != -1) {
                // notifyItemChanged only schedules a rebind, so updating the field afterwards
                // still lets both rows bind against the new value.
                notifyItemChanged(this.selection);
            }
            notifyItemChanged(selection);
            this.selection = selection;
        }
    }

    public int getSelection() {
        return selection;
    }

    @Override
    public CertificationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new CertificationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_certification, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CertificationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ChildrenLockInfo.CertificationInfo info = getItem(position);
        // Highlights the row only when its position equals selection; with -1 no row matches.
        holder.itemView.setSelected(position == selection);
        holder.name.setText(info.getCertification());
    }

    class CertificationViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        CertificationViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}

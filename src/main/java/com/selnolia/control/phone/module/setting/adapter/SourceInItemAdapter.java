/*
 * Lists source entries and shows a check mark on the one at selectedIndex. The index starts at the
 * list's currentIndex and changes only through setSelectedIndex.
 */
package com.selnolia.control.phone.module.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;

public class SourceInItemAdapter extends BaseRecyclerAdapter<SourceListBean.DataBean, SourceInItemAdapter.SourceItemViewHolder> {
    /**
     * A value of -1 matches no row; the constructor replaces it with getCurrentIndex.
     */
    private int selectedIndex = -1;

    public SourceInItemAdapter(SourceListBean systemSettingBeans) {
        super(systemSettingBeans.getData());
        selectedIndex = systemSettingBeans.getCurrentIndex();
    }

    @Override
    public SourceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SourceItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_system_setting_select_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SourceItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The index is compared with the adapter position directly, as this adapter has no head
        // row.
        holder.img_right.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        holder.name.setText(getItem(position).getTitle());
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // This does a full rebind, because both the previously checked row and the newly checked
        // one have to change.
        notifyDataSetChanged();
    }

    class SourceItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView img_right;

        SourceItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            img_right = itemView.findViewById(R.id.img_right);
        }
    }

}

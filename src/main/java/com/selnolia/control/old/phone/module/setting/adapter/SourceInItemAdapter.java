/*
 * Shows a list of source titles and marks the selected one; storage and getItem come from the
 * shared BaseRecyclerAdapter. The mark starts at the bean's currentIndex, and setSelectedIndex
 * moves it.
 */
package com.selnolia.control.old.phone.module.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;

public class SourceInItemAdapter extends BaseRecyclerAdapter<SourceListBean.DataBean, SourceInItemAdapter.SourceItemViewHolder> {
    /**
     * Compared with each row's position while binding. A value that matches no position, such as
     * -1, leaves every row unmarked.
     */
    private int selectedIndex = -1;

    public SourceInItemAdapter(SourceListBean data) {
        super(data.getData());
        selectedIndex = data.getCurrentIndex();
    }

    @Override
    public SourceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SourceItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_system_setting_select_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SourceItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.img_right.setVisibility(selectedIndex==position?View.VISIBLE:View.GONE);
        holder.name.setText(getItem(position).getTitle());
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinds every row, because both the old and the new selected rows have to redraw.
        notifyDataSetChanged();
    }

    class SourceItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * 标题
         */
        private TextView name;
        /**
         * 下一页
         */
        private ImageView img_right;

        SourceItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            img_right = itemView.findViewById(R.id.img_right);
        }
    }
}

/*
 * Lists the choices of one setting, optionally below a header row that repeats the setting itself.
 * Row type 1 is the header and type 2 a choice. With a header, adapter position 0 is the header
 * and position p shows choice p - 1. A choice is marked by its own select flag when the bean has a
 * non-null currentIndexs, otherwise by matching the bean's single currentIndex. Taps on choices
 * and on the header switch go to the listener with raw adapter positions.
 */
package com.selnolia.control.old.phone.module.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;

import java.util.List;

public class SelectedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private SelectedItemBean systemSettingBeans;
    private List<SelectedItemBean.DataBean> dataBeans;
    private Context context;
    private OnCategoryListItemListener onCategoryListener;
    /**
     * When true, the first adapter row is the header and every choice row moves down by one.
     */
    private boolean hasHead;
    public SelectedItemAdapter(Context context, SelectedItemBean systemSettingBeans, boolean hasHead) {
        this.systemSettingBeans = systemSettingBeans;
        this.dataBeans = systemSettingBeans.getData();
        this.context = context;
        this.hasHead = hasHead;
    }

    public void setOnCategoryListener(OnCategoryListItemListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Choices use the compact selection layout. The header reuses the general settings row
        // layout with its icon, switch and arrow.
        if (viewType == 2) {
            return new SelectedItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_system_setting_select_list, parent, false));
        } else {
            return new SelectedHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_system_setting, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 2) {
            // Turns an adapter position into a data index: with a header, position 3 shows
            // dataBeans item 2; without one, it shows item 3.
            int index = hasHead ? position - 1 : position;
            SelectedItemViewHolder selectedItemViewHolder = (SelectedItemViewHolder) holder;
            selectedItemViewHolder.title.setText(dataBeans.get(index).getTitle());
            // A non-null currentIndexs means several choices can be marked, so each choice's own
            // flag decides. Otherwise img_right shows only on the choice whose index equals
            // currentIndex.
            if (systemSettingBeans.getCurrentIndexs()!=null){
                selectedItemViewHolder.img_right.setVisibility(dataBeans.get(index).isSelect() ? View.VISIBLE : View.GONE);
            }else {
                selectedItemViewHolder.img_right.setVisibility(systemSettingBeans.getCurrentIndex() == index ? View.VISIBLE : View.GONE);
            }
            selectedItemViewHolder.system_setting_rl.setOnClickListener(new ItemListener(selectedItemViewHolder));
        } else {
            // The header's look depends on the setting's option: 0 shows a switch set from
            // switchStatus; 1, 3 and 4 show the arrow and icon. Any other option leaves the
            // inflated layout unchanged apart from the view type.
            switch (systemSettingBeans.getItem().getOption()) {
                case 0:
                    SelectedHeadViewHolder systemSettingViewHolder = (SelectedHeadViewHolder) holder;
                    systemSettingViewHolder.title.setText(systemSettingBeans.getItem().getTitle());
                    systemSettingViewHolder.system_setting_swit.setChecked(systemSettingBeans.getItem().isSwitchStatus());
                    systemSettingViewHolder.system_setting_swit.setVisibility(View.VISIBLE);
                    systemSettingViewHolder.img_right.setVisibility(View.GONE);
                    // Only the switch gets a listener, so taps elsewhere on a switch header do
                    // nothing.
                    systemSettingViewHolder.system_setting_swit.setOnClickListener(new ItemListener(holder));
                    break;
                case 1:
                case 3:
                case 4:
                    // No listener is attached in this branch, so these header rows do not react to
                    // taps.
                    SelectedHeadViewHolder selectedItemViewHolder = (SelectedHeadViewHolder) holder;
                    selectedItemViewHolder.system_setting_swit.setVisibility(View.GONE);
                    selectedItemViewHolder.img_right.setVisibility(View.VISIBLE);
                    selectedItemViewHolder.title.setText(systemSettingBeans.getItem().getTitle());
                    selectedItemViewHolder.system_setting_icon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 如果有抬头，且是第一个，那就是抬头
        return hasHead && position == 0 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // With a header the count is one more than the number of choices, so 4 choices give 5
        // rows. getData must not have returned null.
        return hasHead ? dataBeans.size() + 1 : dataBeans.size();
    }

    class SelectedHeadViewHolder extends RecyclerView.ViewHolder {

        /**
         * 图标
         */
        private ImageView system_setting_icon;
        /**
         * 标题
         */
        private TextView title;
        /**
         * 开关
         */
        private Switch system_setting_swit;
        /**
         * 下一页
         */
        private ImageView img_right;
        /**
         * 布局
         */
        private RelativeLayout system_setting_rl;
        private TextView current;

        private SelectedHeadViewHolder(View itemView) {
            super(itemView);
            system_setting_icon = (ImageView) itemView.findViewById(R.id.system_setting_icon);
            title = (TextView) itemView.findViewById(R.id.title);
            system_setting_swit = (Switch) itemView.findViewById(R.id.system_setting_swit);
            img_right = (ImageView) itemView.findViewById(R.id.img_right);
            system_setting_rl = (RelativeLayout) itemView.findViewById(R.id.system_setting_rl);
            current = (TextView) itemView.findViewById(R.id.current);
        }
    }

    class SelectedItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * 标题
         */
        private TextView title;
        /**
         * 下一页
         */
        private ImageView img_right;
        /**
         * 布局
         */
        private RelativeLayout system_setting_rl;

        private SelectedItemViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            img_right = (ImageView) itemView.findViewById(R.id.img_right);
            system_setting_rl = (RelativeLayout) itemView.findViewById(R.id.system_setting_rl);
        }
    }


    private class ItemListener implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;

        public ItemListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Choice taps report the raw adapter position, so with a header the listener has to
            // subtract one to reach the data index. Header taps report the switch state, which the
            // Switch has already toggled by the time its click listener runs.
            if (holder.getItemViewType() == 2) {
                int position = holder.getAdapterPosition();
                onCategoryListener.clicked(position);
            } else {
                int position = holder.getAdapterPosition();
                onCategoryListener.switchChange(position, ((SelectedHeadViewHolder) holder).system_setting_swit.isChecked());
            }
        }
    }

    public interface OnCategoryListItemListener {
        void clicked(int position);

        void switchChange(int position, boolean check);
    }
}

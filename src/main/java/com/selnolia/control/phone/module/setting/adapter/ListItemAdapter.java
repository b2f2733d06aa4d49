/*
 * Binds the item list of one settings group to rows that show a title, the selected value, and
 * either a read-only switch or an arrow. Items come from the group given to the constructor. Taps
 * are reported by adapter position through OnCategoryListItemListener, and the owner reflects a
 * switch change back with setWitch, which updates the item and rebinds its row.
 */
package com.selnolia.control.phone.module.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ListItemViewHolder> {
    private List<SettingItemBean.SettingsBean.ItemsBean> systemSettingBeans = new ArrayList<>();
    private OnCategoryListItemListener onCategoryListener;
    private Context context;
    private ZcpDevice device;

    public ListItemAdapter(Context context, SettingItemBean.SettingsBean settingsBean, ZcpDevice device) {
        // If getItems returns null, getItemCount reports 0 through its catch.
        systemSettingBeans = settingsBean.getItems();
        this.context = context;
        this.device = device;
    }

    public void setOnCategoryListener(OnCategoryListItemListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_setting_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        // Any exception while binding is only logged, which can leave a recycled row still showing
        // some views from its previous item.
        try {
            SettingItemBean.SettingsBean.ItemsBean itemBean = systemSettingBeans.get(position);
            holder.title.setText(itemBean.getTitle());
            holder.current.setText(itemBean.getSelectTitle());
            holder.system_setting_rl.setOnClickListener(new ItemListener(holder));
            // Rows without an icon hide the icon view; otherwise the icon is loaded, with the
            // about drawable as the fallback image.
            if (Utils.isEmpty(itemBean.getIcon())) {
                holder.system_setting_icon.setVisibility(View.GONE);
            } else {
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                Utils.settingIcon(context, device, holder.system_setting_icon, itemBean.getIcon(), R.drawable.setting_tongyong_icon_about);
            }
            // Titles containing AC3 or DTS are marked on the item itself during bind, so from then
            // on they keep showing a switch even if the flag came in false.
            if (itemBean.getTitle().contains("AC3") || itemBean.getTitle().contains("DTS")) {
                itemBean.setSwitchOpenHint(true);
            }
            // The switch only mirrors isSwitchStatus; the row click is the only input, and the
            // owner changes the state with setWitch.
            if (itemBean.isSwitchOpenHint()) {
                holder.system_setting_swit.setVisibility(View.VISIBLE);
                holder.img_right.setVisibility(View.GONE);
                holder.system_setting_swit.setChecked(itemBean.isSwitchStatus());
                // 设置开关不可点击
                holder.system_setting_swit.setClickable(false);
            } else {
                holder.system_setting_swit.setVisibility(View.GONE);
                holder.img_right.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setWitch(int position, boolean isClikc) {
        // Throws for a position outside the list; callers pass the position they received in
        // clicked.
        systemSettingBeans.get(position).setSwitchStatus(isClikc);
        notifyItemChanged(position);
    }


    @Override
    public int getItemCount() {
        try {
            return systemSettingBeans.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public interface OnCategoryListItemListener {
        void clicked(int positon);
    }

    class ListItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView system_setting_icon;
        private TextView title;
        private Switch system_setting_swit;
        private ImageView img_right;
        private RelativeLayout system_setting_rl;
        private TextView current;

        private ListItemViewHolder(View itemView) {
            super(itemView);
            system_setting_icon = itemView.findViewById(R.id.system_setting_icon);
            title = itemView.findViewById(R.id.title);
            system_setting_swit = itemView.findViewById(R.id.system_setting_swit);
            img_right = itemView.findViewById(R.id.img_right);
            system_setting_rl = itemView.findViewById(R.id.system_setting_rl);
            current = itemView.findViewById(R.id.current);
        }
    }

    private class ItemListener implements View.OnClickListener {
        private ListItemViewHolder holder;

        private ItemListener(ListItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects any moves since binding; the
            // listener must be set before the first click.
            int position = holder.getAdapterPosition();
            onCategoryListener.clicked(position);
        }
    }
}

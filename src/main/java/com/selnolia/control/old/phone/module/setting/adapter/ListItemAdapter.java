/*
 * Binds the items of one settings group as navigation rows, each with a title, its current
 * selection text, an optional icon and a right arrow. Taps are reported to a listener by adapter
 * position. The rows come from the group passed to the constructor. The hosting screen must
 * register the listener through setOnCategoryListener before any row is tapped.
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

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.old.phone.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ListItemViewHolder> {
    private List<SettingItemBean.SettingsBean.ItemsBean> systemSettingBeans = new ArrayList();
    private Context context;
    private OnCategoryListItemListener onCategoryListener;
    private ZcpDevice device;

    public ListItemAdapter(Context context, SettingItemBean.SettingsBean systemSettingBeans, ZcpDevice device) {
        // Keeps the group's own item list in place of the empty default. If getItems returns null,
        // the NullPointerException in getItemCount is caught and the count becomes 0.
        this.systemSettingBeans = systemSettingBeans.getItems();
        this.context = context;
        this.device = device;
    }

    public void setOnCategoryListener(OnCategoryListItemListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_system_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        try {
            // Every row hides the switch and shows the arrow, because these rows only navigate.
            holder.system_setting_swit.setVisibility(View.GONE);
            holder.img_right.setVisibility(View.VISIBLE);
            holder.title.setText(systemSettingBeans.get(position).getTitle());
            holder.current.setText(systemSettingBeans.get(position).getSelectTitle());
            // The listener keeps the holder rather than this position, so the position is read at
            // the moment of the tap.
            holder.system_setting_rl.setOnClickListener(new ItemListener(holder));
            // Rows without an icon hide the image view; otherwise Utils.settingIcon fills it for
            // the current device.
            if (Utils.isEmpty(systemSettingBeans.get(position).getIcon())) {
                holder.system_setting_icon.setVisibility(View.GONE);
            } else {
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                Utils.settingIcon(context, device, holder.system_setting_icon, systemSettingBeans.get(position).getIcon(), R.drawable.old_app_icon_system_setting_about);
            }
        } catch (Exception e) {
            // A failure is printed and swallowed, and the row keeps whatever had been set before
            // the failing step.
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        try {
            return systemSettingBeans.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    class ListItemViewHolder extends RecyclerView.ViewHolder {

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

        private ListItemViewHolder(View itemView) {
            super(itemView);
            system_setting_icon = (ImageView) itemView.findViewById(R.id.system_setting_icon);
            title = (TextView) itemView.findViewById(R.id.title);
            system_setting_swit = (Switch) itemView.findViewById(R.id.system_setting_swit);
            img_right = (ImageView) itemView.findViewById(R.id.img_right);
            system_setting_rl = (RelativeLayout) itemView.findViewById(R.id.system_setting_rl);
            current = (TextView) itemView.findViewById(R.id.current);
        }
    }


    private class ItemListener implements View.OnClickListener {
        private ListItemViewHolder holder;

        private ItemListener(ListItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Reads the position at tap time, so a row that has moved since binding still reports
            // its current index. onCategoryListener must already be set here, or this call throws
            // NullPointerException.
            int position = holder.getAdapterPosition();
            onCategoryListener.clicked(position);
        }
    }

    public interface OnCategoryListItemListener {
        void clicked(int position);
    }
}

/*
 * Shows a single-choice or multi-choice list of values for one setting, optionally topped by a
 * head row that repeats the setting and can carry its on/off switch. getItemViewType assigns each
 * row a type, onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills it
 * after subtracting the head offset to reach the data index. Clicks go back through
 * OnCategoryListItemListener: value rows report clicked with the adapter position, and the head's
 * switch reports switchChange with its checked state.
 */
package com.selnolia.control.phone.module.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.Utils;

import java.util.List;

/**
 * View type 1 is the optional head row built from getItem(), and view types 2 and 3 are entries of
 * getData(), 3 using the screen-mode layout. With a head, adapter positions are one past data positions.
 */
public class SelectedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Value entries; with a head, the data index is the adapter position minus 1.
     */
    private List<SelectedItemBean.DataBean> dataBeans;
    private SelectedItemBean systemSettingBeans;
    private OnCategoryListItemListener onCategoryListener;
    private Context context;
    private boolean hasHead;
    private ZcpDevice device;
    /**
     * Each getItemViewType call overwrites the constructor value, so the field holds the answer
     * for the last row that was typed.
     */
    private boolean isScreenMode;

    public SelectedItemAdapter(Context context, SelectedItemBean systemSettingBeans, boolean hasHead, ZcpDevice device, boolean isScreenMode) {
        this.systemSettingBeans = systemSettingBeans;
        dataBeans = systemSettingBeans.getData();
        this.context = context;
        this.hasHead = hasHead;
        this.device = device;
        this.isScreenMode = isScreenMode;
    }

    public void setOnCategoryListener(OnCategoryListItemListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2 || viewType == 3) {
            // View type 3 marks a row that needs the screen-mode layout.
            return new SelectedItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == 3 ? R.layout.item_system_setting_screen_mode_list : R.layout.item_system_setting_select_list, parent, false));
        } else {
            return new SelectedHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_setting, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For data rows the head offset is removed first, so every lookup below uses the data
        // index. Example: with a head, adapter position 3 binds dataBeans.get(2).
        if (holder.getItemViewType() != 1) {
            if (hasHead) {
                position -= 1;
            }
            SelectedItemViewHolder viewHolder = (SelectedItemViewHolder) holder;
            viewHolder.title.setText(dataBeans.get(position).getTitle());
            // A non-null currentIndexs means several values may be chosen, so each entry's own
            // isSelect flag drives the check mark; otherwise only the entry whose data index
            // equals getCurrentIndex is checked. Example: currentIndex 2 checks the row at adapter
            // position 3 when a head is present.
            if (systemSettingBeans.getCurrentIndexs() != null) {
                viewHolder.img_right.setVisibility(dataBeans.get(position).isSelect() ? View.VISIBLE : View.GONE);
            } else {
                viewHolder.img_right.setVisibility(systemSettingBeans.getCurrentIndex() == position ? View.VISIBLE : View.GONE);
            }
            viewHolder.system_setting_rl.setOnClickListener(new ItemListener(viewHolder));
            String icon = dataBeans.get(position).getIcon();
            // An icon replaces the title text rather than appearing beside it.
            if (!TextUtils.isEmpty(icon)) {
                viewHolder.title.setVisibility(View.GONE);
                viewHolder.icon.setVisibility(View.VISIBLE);
                Utils.settingIcon(context, device, viewHolder.icon, icon, R.drawable.setting_tongyong_icon_about);
            } else {
                viewHolder.title.setVisibility(View.VISIBLE);
                viewHolder.icon.setVisibility(View.GONE);
            }
        } else {
            // The head row is laid out by the option of getItem(), so getItem must be non-null
            // whenever hasHead is true.
            int type = systemSettingBeans.getItem().getOption();
            switch (type) {
                case 0:
                    SelectedHeadViewHolder headViewHolder = (SelectedHeadViewHolder) holder;
                    headViewHolder.title.setText(systemSettingBeans.getItem().getTitle());
                    // Only option 0 shows the switch and wires a click listener, on the switch
                    // itself; the other head layouts get no listener.
                    headViewHolder.system_setting_swit.setChecked(systemSettingBeans.getItem().isSwitchStatus());
                    headViewHolder.system_setting_swit.setVisibility(View.VISIBLE);
                    headViewHolder.img_right.setVisibility(View.GONE);
                    headViewHolder.system_setting_swit.setOnClickListener(new ItemListener(holder));
                    break;
                case 1:
                // Options 1, 3, 4 and 5 all show the arrow and icon with the title; any other
                // option leaves the head as it was inflated.
                case 3:
                    SelectedHeadViewHolder viewHolder1 = (SelectedHeadViewHolder) holder;
                    viewHolder1.system_setting_swit.setVisibility(View.GONE);
                    viewHolder1.img_right.setVisibility(View.VISIBLE);
                    viewHolder1.title.setText(systemSettingBeans.getItem().getTitle());
                    viewHolder1.system_setting_icon.setVisibility(View.VISIBLE);
                    break;
                case 4:
                case 5:
                    SelectedHeadViewHolder viewHolder2 = (SelectedHeadViewHolder) holder;
                    viewHolder2.system_setting_swit.setVisibility(View.GONE);
                    viewHolder2.img_right.setVisibility(View.VISIBLE);
                    viewHolder2.title.setText(systemSettingBeans.getItem().getTitle());
                    viewHolder2.system_setting_icon.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHead) {
            if (position == 0) {
                return 1;
            } else {
                if (hasHead) {
                    position -= 1;
                    position = Math.max(0, position);
                }
                // A row gets type 3 when OrientationUtil.getOrientation returns false and the
                // entry has an icon, so a change in that result changes the type a row gets on its
                // next layout.
                SelectedItemBean.DataBean dataBean = dataBeans.get(position);
                // Side effect: records whether this row needs the screen-mode layout, which
                // selects view type 3.
                isScreenMode = !OrientationUtil.getOrientation() && !TextUtils.isEmpty(dataBean.getIcon());
                return isScreenMode ? 3 : 2;
            }
        } else {
            SelectedItemBean.DataBean dataBean = dataBeans.get(position);
            isScreenMode = !OrientationUtil.getOrientation() && !TextUtils.isEmpty(dataBean.getIcon());
            return isScreenMode ? 3 : 2;
        }
    }

    @Override
    public int getItemCount() {
        // The head adds one row in front of the data rows.
        return hasHead ? dataBeans.size() + 1 : dataBeans.size();
    }

    /**
     * clicked fires for value rows, and switchChange fires for the head switch.
     */
    public interface OnCategoryListItemListener {
        void clicked(int positon);

        void switchChange(int positon, boolean isSwitch);
    }

    class SelectedHeadViewHolder extends RecyclerView.ViewHolder {
        private ImageView system_setting_icon;
        private TextView title;
        private Switch system_setting_swit;
        private ImageView img_right;
        private RelativeLayout system_setting_rl;
        private TextView current;

        private SelectedHeadViewHolder(View itemView) {
            super(itemView);
            system_setting_icon = itemView.findViewById(R.id.system_setting_icon);
            title = itemView.findViewById(R.id.title);
            system_setting_swit = itemView.findViewById(R.id.system_setting_swit);
            img_right = itemView.findViewById(R.id.img_right);
            system_setting_rl = itemView.findViewById(R.id.system_setting_rl);
            current = itemView.findViewById(R.id.current);
        }
    }

    class SelectedItemViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView img_right;
        private ViewGroup system_setting_rl;
        private ImageView icon;

        private SelectedItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            img_right = itemView.findViewById(R.id.img_right);
            system_setting_rl = itemView.findViewById(R.id.system_setting_rl);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    private class ItemListener implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;

        public ItemListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (holder.getItemViewType() != 1) {
                // The adapter position is passed unchanged, so with a head the listener receives
                // the data index plus 1 and must remove the head offset itself.
                int position = holder.getAdapterPosition();
                onCategoryListener.clicked(position);
            } else {
                int position = holder.getAdapterPosition();
                // A Switch toggles before its click listener runs, so isChecked already holds the
                // new state.
                onCategoryListener.switchChange(position, ((SelectedHeadViewHolder) holder).system_setting_swit.isChecked());
            }

        }
    }
}

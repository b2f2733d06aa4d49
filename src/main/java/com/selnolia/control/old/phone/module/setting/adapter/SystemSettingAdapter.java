/*
 * Shows a list of SystemSettingBean rows in a RecyclerView, choosing each row's layout from the
 * bean's type. Rows of type 999 use a section-title layout, 998 a tip layout, and all others the
 * standard setting row. Binding fills in the title, the icon through Utils.settingIcon, and either
 * the switch state or the current-value text; the audio-offset row turns its step count into
 * seconds. Clicks on the row container and on the switch go through ItemListener to the listener
 * given to setOnCategoryListener. That listener must be set before the user taps anything, because
 * onClick calls it directly.
 */
package com.selnolia.control.old.phone.module.setting.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.old.phone.tool.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SystemSettingAdapter extends RecyclerView.Adapter<SystemSettingAdapter.ConfigViewHolder> {
    private int selection = 0;
    private int colorDef = Color.parseColor("#444444");
    private int colorSelection = Color.parseColor("#7dde36");
    /**
     * Starts as an empty list, so an adapter built with the (type, objects) constructor reports
     * zero items.
     */
    private List<SystemSettingBean> systemSettingBeans = new ArrayList<>();
    private List<?> objects;
    private int type;
    private Context context;
    private ZcpDevice device;

    public SystemSettingAdapter(int type, List<?> objects) {
        this.type = type;
        this.objects = objects;
    }

    /**
     * Stores the caller's list reference, so later changes to that list only show after a notify
     * call on this adapter.
     */
    public SystemSettingAdapter(Context context, List<SystemSettingBean> systemSettingBeans, ZcpDevice device) {
        this.systemSettingBeans = systemSettingBeans;
        this.context = context;
        this.device = device;
    }

    public void setOnCategoryListener(SystemSettingAdapter.OnCategoryConfigListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    private SystemSettingAdapter.OnCategoryConfigListener onCategoryListener;

    @Override
    public SystemSettingAdapter.ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the bean type returned by getItemViewType; every value other than 999 and
        // 998, including 0, 1, 3 and 4, inflates the standard setting row.
        if (viewType == 999) {
            return new SystemSettingAdapter.ConfigViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_system_setting_title, parent, false));
        }
        if (viewType == 998) {
            return new SystemSettingAdapter.ConfigViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_setting_tip, parent, false));
        }
        return new SystemSettingAdapter.ConfigViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_system_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemSettingAdapter.ConfigViewHolder holder, int position) {
        // 0: switch item, 1/3/4: entry with current value, 999: section title
        switch (holder.getItemViewType()) {
            // The switch gets its own ItemListener as well as the row, so tapping either one
            // reports the same position. The bean's switch flag is not updated here; it is only
            // read on each bind.
            case 0:
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                Utils.settingIcon(context, device, holder.system_setting_icon, systemSettingBeans.get(position).getIcon(),
                        R.drawable.old_app_icon_system_setting_about);
                holder.system_setting_swit.setChecked(systemSettingBeans.get(position).isSwitchSeletd());
                holder.system_setting_swit.setVisibility(View.VISIBLE);
                holder.img_right.setVisibility(View.GONE);
                holder.system_setting_swit.setOnClickListener(new SystemSettingAdapter.ItemListener(holder));
                break;
            case 999:
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                break;
            // Types 1 and 3 bind the same way: the switch is hidden, the right arrow is shown, and
            // the bean's current text is displayed as given.
            case 1:
                holder.system_setting_swit.setVisibility(View.GONE);
                holder.img_right.setVisibility(View.VISIBLE);
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                Utils.settingIcon(context, device, holder.system_setting_icon, systemSettingBeans.get(position).getIcon(),
                        R.drawable.old_app_icon_system_setting_about);
                holder.current.setText(systemSettingBeans.get(position).getCurrent());
                break;
            case 3:
                holder.system_setting_swit.setVisibility(View.GONE);
                holder.img_right.setVisibility(View.VISIBLE);
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                Utils.settingIcon(context, device, holder.system_setting_icon, systemSettingBeans.get(position).getIcon(),
                        R.drawable.old_app_icon_system_setting_about);
                holder.current.setText(systemSettingBeans.get(position).getCurrent());
                break;
            case 4:
                holder.system_setting_swit.setVisibility(View.GONE);
                holder.img_right.setVisibility(View.VISIBLE);
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                Utils.settingIcon(context, device, holder.system_setting_icon, systemSettingBeans.get(position).getIcon(),
                        R.drawable.old_app_icon_system_setting_about);
                // Only the audio-offset entry has its current value parsed as an integer step
                // count; a value that is not an integer throws NumberFormatException. For example,
                // "-4" becomes setView(-4), which shows the offert_msg_0 text, then "0.100", then
                // the seconds suffix.
                if (systemSettingBeans.get(position).getIndex().equals("SettingsItemTagAudioOffset")) {
                    String str = setView(Integer.parseInt(systemSettingBeans.get(position).getCurrent()));
                    holder.current.setText(str);
                } else {
                    holder.current.setText(systemSettingBeans.get(position).getCurrent());
                }
                break;
            // Type 998 tip rows and any other unlisted type bind nothing here, so they only get
            // the container click listener below.
            default:
                break;
        }

        // 父item布局 设置监听
        holder.system_setting_rl.setOnClickListener(new SystemSettingAdapter.ItemListener(holder));

    }

    @Override
    public int getItemViewType(int position) {
        // This value drives both the layout choice in onCreateViewHolder and the branch chosen in
        // onBindViewHolder.
        return systemSettingBeans.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return systemSettingBeans.size();
    }

    /**
     * 音频偏移显示文本
     *
     * @param i 偏移步数，负数 慢，0 未矫正，正数 快
     * @return 以秒显示的偏移
     */
    private String setView(int i) {
        // Zero gives the fixed "0.000" plus the seconds suffix. A positive count is prefixed with
        // offert_msg_1 and a negative one with offert_msg_0, both followed by the formatted size;
        // for example, i = 3 gives msg_1 + "0.075" + suffix.
        return i == 0 ? "0.000" + context.getString(R.string.old_app_selnolia_audio_offert_msg_s) : i > 0 ? context.getString(R.string.old_app_selnolia_audio_offert_msg_1) + formatOffset(i) + context.getString(R.string.old_app_selnolia_audio_offert_msg_s) : context.getString(R.string.old_app_selnolia_audio_offert_msg_0) + formatOffset(i) + context.getString(R.string.old_app_selnolia_audio_offert_msg_s);

    }

    // each step is 25 ms
    private String formatOffset(int i) {
        // Takes the absolute value because setView already chooses the prefix from the sign. For
        // example, i = -4 gives 4 * 25 = 100, and 100 / 1000 = 0.1.
        float f = Math.abs(i) * 25 * 1.0f / 1000.0f;
        // The pattern always gives three decimals and a leading zero, so 0.1 is shown as "0.100".
        DecimalFormat df = new DecimalFormat("0.000");
        return df.format(f);
    }

    public interface OnCategoryConfigListener {
        /**
         * Receives the adapter position read at click time, which is RecyclerView.NO_POSITION (-1)
         * if the holder is no longer bound to an item.
         */
        void clicked(int p);
    }

    /**
     * One holder class serves all three layouts. A lookup whose id is missing from the inflated
     * layout yields null, and title rows only touch title.
     */
    class ConfigViewHolder extends RecyclerView.ViewHolder {

        private ImageView system_setting_icon;
        private TextView title;
        private Switch system_setting_swit;
        private ImageView img_right;
        private RelativeLayout system_setting_rl;
        private TextView current;

        private ConfigViewHolder(View itemView) {
            super(itemView);
            system_setting_icon = (ImageView) itemView.findViewById(R.id.system_setting_icon);
            title = (TextView) itemView.findViewById(R.id.title);
            system_setting_swit = (Switch) itemView.findViewById(R.id.system_setting_swit);
            img_right = itemView.findViewById(R.id.img_right);
            system_setting_rl = itemView.findViewById(R.id.system_setting_rl);
            current = itemView.findViewById(R.id.current);
        }
    }

    /**
     * Keeps the holder rather than a fixed position, so getAdapterPosition returns the row's
     * current place even after items are inserted or moved.
     */
    private class ItemListener implements View.OnClickListener {
        private SystemSettingAdapter.ConfigViewHolder holder;

        private ItemListener(SystemSettingAdapter.ConfigViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int p = holder.getAdapterPosition();
            onCategoryListener.clicked(p);
        }
    }

}

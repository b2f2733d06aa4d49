/*
 * Feeds a RecyclerView of settings rows from a list of SystemSettingBean, where each bean's type
 * picks both the layout and how the row is filled. getItemViewType returns that type.
 * onCreateViewHolder inflates a title layout for 999, a tip layout for 998 and the standard row
 * for anything else. onBindViewHolder then sets the icon, title, switch and trailing value for
 * that type. Taps on a row or a switch go through ItemListener to the single
 * OnCategoryConfigListener, which gets the row position at tap time, so the listener must be set
 * before the first tap.
 */
package com.selnolia.control.phone.module.setting.adapter;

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
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.phone.tool.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SystemSettingAdapter extends RecyclerView.Adapter<SystemSettingAdapter.ConfigViewHolder> {
    private int type;
    private List<?> objects;
    private int selection = 0;

    private int colorDef = Color.parseColor("#444444");
    private int colorSelection = Color.parseColor("#7dde36");
    private OnCategoryConfigListener onCategoryListener;
    private List<SystemSettingBean> systemSettingBeans = new ArrayList<>();
    private Context context;
    private ZcpDevice device;
    public SystemSettingAdapter(int type, List<?> objects) {
        this.type = type;
        this.objects = objects;
    }
    /**
     * Stores the caller's list reference itself, so later edits the caller makes to that list are
     * what the adapter reads on its next bind or count.
     */
    public SystemSettingAdapter(Context context, List<SystemSettingBean> objects,ZcpDevice device) {
        this.systemSettingBeans = objects;
        this.context = context;
        this.device = device;
    }

    public void setOnCategoryListener(OnCategoryConfigListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    @Override
    public ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 999 and 998 get their own layouts; every other bean type, including 0 to 6, shares
        // item_system_setting.
        if (viewType == 999){
            return new ConfigViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_setting_title, parent, false));
        }else if (viewType == 998){
            return new ConfigViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_tip, parent, false));
        }
        else {
            return new ConfigViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_setting, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final ConfigViewHolder holder, int position) {
        // Switches on the same bean type that getItemViewType returned, so the fields bound here
        // match the layout inflated for that row.
        switch (holder.getItemViewType()) {
            case 0:
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);

                // Type 0 is a toggle row: the switch shows the bean's stored state, and its click
                // also goes to ItemListener. The listener therefore sees a toggle and a row tap as
                // the same position callback, without the new checked state.
                Utils.settingIcon(context,device,holder.system_setting_icon,systemSettingBeans.get(position).getIcon(),R.drawable.setting_tongyong_icon_about);
                holder.system_setting_swit.setChecked(systemSettingBeans.get(position).isSwitchSeletd());
                holder.system_setting_swit.setVisibility(View.VISIBLE);
                holder.img_right.setVisibility(View.GONE);
                holder.system_setting_swit.setOnClickListener(new ItemListener(holder));
                break;
            case 1:
            case 5:
            case 6://百分比显示
                holder.system_setting_swit.setVisibility(View.GONE);
                holder.img_right.setVisibility(View.VISIBLE);
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                Utils.settingIcon(context,device,holder.system_setting_icon,systemSettingBeans.get(position).getIcon(),R.drawable.setting_tongyong_icon_about);
                int currentValue = systemSettingBeans.get(position).getCurrentValue();
                int max = systemSettingBeans.get(position).getMaxValue();
                // Type 6 shows current as a truncated percentage of max; for example, current 30
                // and max 120 give (int)(0.25 * 100) = 25 followed by the percentage mark. Types 1
                // and 5 show the bean's current string unchanged.
                if (holder.getItemViewType()==6){
                    holder.current.setText((int) ((currentValue / (float) max) * 100) +holder.itemView.getContext().getString(R.string.percentage_mark));
                }else {
                    holder.current.setText(systemSettingBeans.get(position).getCurrent());
                }
                break;
            case 3: //字符串显示
                holder.system_setting_swit.setVisibility(View.GONE);
                holder.img_right.setVisibility(View.VISIBLE);
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                Utils.settingIcon(context,device,holder.system_setting_icon,systemSettingBeans.get(position).getIcon(),R.drawable.setting_tongyong_icon_about);
                holder.current.setText(systemSettingBeans.get(position).getCurrent());
                break;
            case 4:
                holder.system_setting_swit.setVisibility(View.GONE);
                holder.img_right.setVisibility(View.VISIBLE);
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                Utils.settingIcon(context,device,holder.system_setting_icon,systemSettingBeans.get(position).getIcon(),R.drawable.setting_tongyong_icon_about);
                // Only the audio offset item parses current as an int step count and formats it
                // through setView, and the break skips the plain text below. Integer.parseInt
                // throws NumberFormatException if that string is not an integer; every other
                // type-4 item shows current as is.
                if (systemSettingBeans.get(position).getIndex().equals("SettingsItemTagAudioOffset")){
                    String offset = setView(Integer.parseInt(systemSettingBeans.get(position).getCurrent()));
                    holder.current.setText(offset);
                    break;
                }
                holder.current.setText(systemSettingBeans.get(position).getCurrent());
                break;
            case 999:
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                break;
            case 998:
                break;
            default:
                break;
        }
        // Runs for every view type after the switch, so each bound row, title and tip rows
        // included, gets a fresh listener tied to its own holder.
        holder.system_setting_rl.setOnClickListener(new ItemListener(holder));


    }
    @Override
    public int getItemViewType(int position) {
           // The bean's type doubles as the view type, so all values other than 998 and 999 share
           // the standard row layout.
           return systemSettingBeans.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return systemSettingBeans.size();
    }

    /**
     * One holder class serves all three layouts; findViewById returns null for any id a layout
     * lacks, leaving the matching field null.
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
            system_setting_icon = itemView.findViewById(R.id.system_setting_icon);
            title = itemView.findViewById(R.id.title);
            system_setting_swit = itemView.findViewById(R.id.system_setting_swit);
            img_right = itemView.findViewById(R.id.img_right);
            system_setting_rl = itemView.findViewById(R.id.system_setting_rl);
            current = itemView.findViewById(R.id.current);
        }
    }

    private class ItemListener implements View.OnClickListener {
        private ConfigViewHolder holder;

        private ItemListener(ConfigViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Reads the position when tapped rather than when bound, so a row shifted by inserts
            // or removals reports its current index; RecyclerView.NO_POSITION is passed on
            // unchanged.
            int adapterPosition = holder.getAdapterPosition();
            onCategoryListener.clicked(adapterPosition);
        }
    }

    public interface OnCategoryConfigListener {
        void clicked(int position);
    }

    /**
     * Builds the audio offset label. Zero gives 0.000 with only the _s suffix string. Positive
     * values get the msg_1 prefix and negative ones the msg_0 prefix, both followed by the
     * unsigned magnitude from formatOffert and the same suffix.
     */
    private String setView(int offert){
        String text;
        if(offert == 0){
            text = "0.000"+ context.getString(R.string.selnolia_audio_offert_msg_s);
        }else if(offert > 0){
            text = context.getString(R.string.selnolia_audio_offert_msg_1)+formatOffert(offert)+context.getString(R.string.selnolia_audio_offert_msg_s);
        }else{
            text = context.getString(R.string.selnolia_audio_offert_msg_0)+formatOffert(offert)+context.getString(R.string.selnolia_audio_offert_msg_s);
        }
        return text;
    }
    /**音频补偿显示*/
    private String formatOffert(int offert){
        // Each step is worth 25 thousandths; for example, offert -4 gives 4 * 25 / 1000 = 0.1,
        // printed as 0.100. The sign is dropped here because setView carries it in the prefix.
        float value = Math.abs(offert) * 25 * 1.0F / 1000.0F;
        DecimalFormat format = new DecimalFormat("0.000");
        return format.format(value);
    }
}

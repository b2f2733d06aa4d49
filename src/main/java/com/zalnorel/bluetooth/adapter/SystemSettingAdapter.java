/*
 * Renders a settings list of CsettingsBean entries and chooses both the layout and the binding
 * from each entry's type number. Type 999 rows use a title layout and show only text. Types 0 to 3
 * use the settings-row layout with an icon that Glide fetches from a base address plus the entry's
 * tag and ".png"; the base address is read from SPUtils under ConnectService.imageHttpUrl. Type 1
 * shows a switch, types 0 and 2 show a current-value text and an arrow, and type 3 shows only
 * title and icon. Taps are reported by adapter position to the OnCategoryConfigListener, which has
 * to be set before any row is tapped.
 */
package com.zalnorel.bluetooth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.bluetooth.R;
import com.zalnorel.bluetooth.bean.SystemSettingBean;
import com.zalnorel.bluetooth.control.ConnectService;
import com.zalnorel.bluetooth.utils.SPUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置Adapter
 */
public class SystemSettingAdapter extends RecyclerView.Adapter<SystemSettingAdapter.ConfigViewHolder> {

    /**
     * Used for every Glide load. Only the list constructor sets it.
     */
    private Context context;
    private OnCategoryConfigListener onCategoryListener;
    /**
     * Prefix for every icon address. It is read once in the list constructor, so a later change to
     * the stored value does not reach this adapter.
     */
    private String httpUrl;
    private int type;
    private List<?> objects;


    private int selection = 0;
    private int colorDef = Color.parseColor("#444444"), colorSelection = Color.parseColor("#7dde36");
    private List<SystemSettingBean.SettingsBean.CsettingsBean> systemSettingBeans = new ArrayList<>();

    public SystemSettingAdapter(Context context, List<SystemSettingBean.SettingsBean.CsettingsBean> systemSettingBeans){
        this.systemSettingBeans = systemSettingBeans;
        this.context = context;
        httpUrl = new SPUtils(context).getString(ConnectService.imageHttpUrl);
    }

    /**
     * This constructor leaves systemSettingBeans as the empty list, so the adapter shows no rows
     * until setData is called.
     */
    public SystemSettingAdapter(int type,List<?> objects){
        this.type = type;
        this.objects = objects;
    }


    /**
     * Replaces the whole list, which may be longer or shorter than the one shown, so the list
     * is redrawn from the new one.
     */
    public void setData(List<SystemSettingBean.SettingsBean.CsettingsBean> csettingsBeans){
        this.systemSettingBeans = csettingsBeans;
        notifyDataSetChanged();
    }

    public void setOnCategoryListener(OnCategoryConfigListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    @NonNull
    @Override
    public SystemSettingAdapter.ConfigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 999 marks a section-title row. Every other type shares the settings-row layout.
        if (viewType == 999) {
            return new SystemSettingAdapter.ConfigViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.bluetooth_item_system_setting_title,parent,false)
            );
        }
        return new SystemSettingAdapter.ConfigViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.bluetooth_item_system_setting,parent,false)
        );

    }

    @Override
    public void onBindViewHolder(@NonNull ConfigViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                String url = systemSettingBeans.get(position).getTag();
                //drop the part of the tag after "?" for the icon name
                String iconName = (url.contains("?") ? url.substring(0, url.indexOf("?")) : url);
                // Example: a tag of "volume?x=1" gives the icon name "volume", so the load address
                // is the base address followed by "volume.png".
                Glide.with(context).load(httpUrl + iconName + ".png").placeholder(R.mipmap.ic_connect_device).into(holder.system_setting_icon);
                // The switch shows as on only when sw equals 1. Any other value shows it as off.
                holder.system_setting_swit.setChecked(systemSettingBeans.get(position).getSw() == 1);
                holder.system_setting_swit.setVisibility(View.VISIBLE);
                holder.img_right.setVisibility(View.GONE);
                // For type 1 only the switch takes the click. The rest of the row reports nothing.
                holder.system_setting_swit.setOnClickListener(new ItemListener(holder));
                break;
            case 2:
                holder.system_setting_swit.setVisibility(View.GONE);
                holder.img_right.setVisibility(View.VISIBLE);
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                // Unlike type 1, types 0, 2 and 3 use the whole tag in the address, including any
                // part after "?".
                Glide.with(context).load(httpUrl+systemSettingBeans.get(position).getTag()+".png").placeholder(R.mipmap.ic_connect_device).into(holder.system_setting_icon);
                // Stitle fills the text beside the arrow.
                holder.current.setText(systemSettingBeans.get(position).getStitle());
                holder.system_setting_rl.setOnClickListener(new ItemListener(holder));
                break;
            case 3:
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                // Type 3 sets no visibility on the switch, arrow or current text, so they appear
                // as the layout defines them. This holds because RecyclerView reuses a holder only
                // for rows of the same view type.
                Glide.with(context).load(httpUrl+systemSettingBeans.get(position).getTag()+".png").placeholder(R.mipmap.ic_connect_device).into(holder.system_setting_icon);
                holder.system_setting_rl.setOnClickListener(new ItemListener(holder));
                break;
            case 0:
                holder.system_setting_swit.setVisibility(View.GONE);
                holder.img_right.setVisibility(View.VISIBLE);
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                holder.system_setting_icon.setVisibility(View.VISIBLE);
                Glide.with(context).load(httpUrl+systemSettingBeans.get(position).getTag()+".png").placeholder(R.mipmap.ic_connect_device).into(holder.system_setting_icon);
                holder.current.setText(systemSettingBeans.get(position).getStitle());
                holder.system_setting_rl.setOnClickListener(new ItemListener(holder));
                break;
            case 999:
                // Title rows get no click handler.
                holder.title.setText(systemSettingBeans.get(position).getTitle());
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the entry's own type number. An unlisted number gets the settings-row
        // layout from onCreateViewHolder, but onBindViewHolder fills nothing in for it.
        return systemSettingBeans.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return systemSettingBeans.size();
    }

    class ConfigViewHolder extends RecyclerView.ViewHolder {
        private ImageView system_setting_icon;
        private TextView title,current;
        private Switch system_setting_swit;
        private ImageView img_right;
        private RelativeLayout system_setting_rl;

        private ConfigViewHolder(@NonNull View itemView) {
            super(itemView);
            this.system_setting_icon = itemView.findViewById(R.id.system_setting_icon);
            this.title = itemView.findViewById(R.id.title);
            this.system_setting_swit = itemView.findViewById(R.id.system_setting_swit);
            this.img_right = itemView.findViewById(R.id.img_right);
            this.system_setting_rl = itemView.findViewById(R.id.system_setting_rl);
            this.current = itemView.findViewById(R.id.current);
        }

    }

    private class ItemListener implements View.OnClickListener {

        private ConfigViewHolder holder;

        private ItemListener(ConfigViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time. When the holder has no settled position it is -1
            // (NO_POSITION), and that value is passed on unchanged.
            int position = holder.getAdapterPosition();
            onCategoryListener.clicked(position);
        }

    }

    public interface OnCategoryConfigListener {
        void clicked(int index);
    }

    private String formatOffset(int progress) {
        float offset = Math.abs(progress) * 25 * 1f / 1000;
        return new DecimalFormat("0.000").format(offset);
    }
}

/*
 * Shows a list of AddDeviceBean.DataBean entries, each with a name, a remote icon and a label
 * image, and puts a check mark on the one row at mPosition. The constructor sets the selected
 * index and setPosition moves it. setPosition refreshes the old and new rows so onBindViewHolder
 * redraws their check visibility. Rows are inflated from a portrait or a landscape layout, chosen
 * by an orientation flag.
 */
package com.selnolia.control.phone.client.adapter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.client.bean.AddDeviceBean;
import com.selnolia.control.phone.tool.OrientationUtil;

public class AppDeviceItemAdapter extends BaseRecyclerAdapter<AddDeviceBean.DataBean, AppDeviceItemAdapter.AppDeviceItemViewHolder> {

    /**
     * Index of the checked row, compared with each bound position; a value outside the list leaves
     * no row checked.
     */
    private int mPosition;

    public AppDeviceItemAdapter(int position) {
        this.mPosition = position;
    }

    public void setPosition(int position) {
        int curPos = mPosition;
        mPosition = position;
        // Both rows must be rebound, or the old check mark stays visible; when the two indexes are
        // equal, the same row is notified twice.
        notifyItemChanged(curPos, 1);
        notifyItemChanged(mPosition, 1);
    }

    @Override
    public AppDeviceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Resources resources = parent.getResources();;
        Configuration configuration = resources.getConfiguration();
        // Overwrites the shared Resources orientation with the app's flag before inflating, so
        // resources resolved afterwards follow that flag rather than the device's rotation.
        configuration.orientation = OrientationUtil.getOrientation() ? Configuration.ORIENTATION_PORTRAIT:Configuration.ORIENTATION_LANDSCAPE;
        resources.updateConfiguration(configuration, parent.getResources().getDisplayMetrics());
        return new AppDeviceItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                com.zalnorel.mylibrary.tool.OrientationUtil.getOrientation() ? R.layout.item_add_device_port : R.layout.item_add_device_land, parent, false));
    }

    @Override
    public void onBindViewHolder(AppDeviceItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.name.setText(getItem(position).getName());
        holder.iv_check.setVisibility(mPosition == position ? View.VISIBLE : View.GONE);
        Glide.with(holder.icon).load(getItem(position).getIcon()).into(holder.icon);
        // Tags starting with "DAC" get the bt drawable, and every other tag gets the wifi
        // drawable.
        holder.label.setImageResource(getItem(position).getTag().startsWith("DAC") ? R.drawable.app_add_shebei_icon_bt : R.drawable.app_add_shebei_icon_wifi);
    }

    class AppDeviceItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView iv_check;
        private ImageView icon;
        private ImageView label;

        AppDeviceItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            iv_check = itemView.findViewById(R.id.iv_check);
            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
        }
    }
}

/*
 * Feeds a ListView with ZcpDevice rows, showing each device's name, optional location and host.
 * The list comes either from setDevices, which replaces the reference outright, or from addDevice,
 * which appends a device built from one string; both call notifyDataSetChanged so the view
 * redraws. The isHistory flag, fixed at construction, decides whether rows also show a colored
 * state label and a menu icon. getView reuses recycled rows through a ViewHolder kept in the row's
 * tag.
 */
package com.selnolia.control.old.phone.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.tool.Utils;

import java.util.ArrayList;

public class DeviceAdapter extends BaseAdapter {
    private Context context;

    /**
     * Starts empty so getCount is 0 before any devices arrive; after setDevices it is the caller's
     * own list, so addDevice appends to that list too.
     */
    private ArrayList<ZcpDevice> devices = new ArrayList<>();
    private boolean isHistory;

    public DeviceAdapter(Context context, boolean isHistory){
        this.context = context;
        this.isHistory = isHistory;
    }

    /**
     * The same string fills name and host, so addDevice("kitchen") shows "kitchen" in both the
     * name and the host field.
     */
    public void addDevice(String name) {
        ZcpDevice zcpDevice = new ZcpDevice();
        zcpDevice.setName(name);
        zcpDevice.setHost(name);
        devices.add(zcpDevice);
        notifyDataSetChanged();
    }

    public void setDevices(ArrayList<ZcpDevice> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    public boolean isHistory() {
        return isHistory;
    }


    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public ZcpDevice getItem(int i) {
        return devices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflate and look up views only for a new row; a recycled row brings its holder back from
        // the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.old_app_item_device, viewGroup, false);
            viewHolder.icon = view.findViewById(R.id.iv_icon);
            viewHolder.name = view.findViewById(R.id.tv_name);
            viewHolder.states = view.findViewById(R.id.states);
            viewHolder.iv_menu = view.findViewById(R.id.iv_menu);
            viewHolder.ip = view.findViewById(R.id.ip);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ZcpDevice device = devices.get(i);
        String name = device.getName();
        String location = Utils.getLocation(context, device);
        if (!TextUtils.isEmpty(location)) {
            // A device named Lamp with location Hall is shown as "Lamp (Hall)"; an empty location
            // leaves the name as it is.
            name = String.format("%s (%s)", name, location);
        }
        boolean open = device.isOpen();
        if (isHistory){
            viewHolder.iv_menu.setVisibility(View.VISIBLE);
            viewHolder.states.setVisibility(View.VISIBLE);
            // Only the color of the state label is set here: green when the device is open, red
            // otherwise.
            viewHolder.states.setTextColor(open ? context.getResources().getColor(R.color.old_app_green) : context.getResources().getColor(R.color.old_app_red));
        }else {
            viewHolder.iv_menu.setVisibility(View.GONE);
            viewHolder.states.setVisibility(View.GONE);
        }
        viewHolder.name.setText(name);
        viewHolder.ip.setText(device.getHost());
        viewHolder.icon.setImageResource(R.drawable.old_app_ic_device);
        return view;
    }

    private class ViewHolder {
        ImageView icon;
        TextView name;
        TextView states;
        TextView ip;
        ImageView iv_menu;
    }
}

/*
 * Backs a ListView-style widget with ZcpDevice entries, showing each device's name, host and
 * master badge. Taps on a row's menu button go to the listener given at construction. setDevices
 * replaces the whole list and addDevice extends it, and both refresh the widget through
 * notifyDataSetChanged. The isHistory flag is only stored here and exposed to callers.
 */
package com.selnolia.control.phone.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

import java.util.ArrayList;

public class DeviceAdapter extends BaseAdapter {
    private ArrayList<ZcpDevice> devices = new ArrayList<>();
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener;
    private Context context;
    private boolean isHistory;


    public DeviceAdapter(Context context,boolean isHistory, BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.isHistory = isHistory;
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Builds a device from a bare string, used as both name and host, and appends it without
     * checking for duplicates, so the same string can appear twice.
     */
    public void addDevice(String s){
        ZcpDevice zcpDevice = new ZcpDevice();
        zcpDevice.setName(s);
        zcpDevice.setHost(s);
        devices.add(zcpDevice);
        notifyDataSetChanged();
    }
    /**
     * Keeps the caller's list object itself rather than a copy, so the caller's later edits appear
     * once the widget is notified again.
     */
    public void setDevices(ArrayList<ZcpDevice> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }
    public boolean isHistory (){
        return isHistory;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public ZcpDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_device, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.master = (ImageView) convertView.findViewById(R.id.master);
            holder.iv_menu = (Button) convertView.findViewById(R.id.iv_menu);
            holder.ip = (TextView) convertView.findViewById(R.id.ip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ZcpDevice selnoliaMusicControl = devices.get(position);
        String name = selnoliaMusicControl.getName();
        holder.name.setText(name);
        // A dType of 1 marks the master device; otherwise the badge is hidden again, because a
        // recycled row may still show it.
        if (selnoliaMusicControl.getdType() == 1){
            holder.master.setVisibility(View.VISIBLE);
        }
        else{
            holder.master.setVisibility(View.GONE);
        }
        holder.ip.setText(selnoliaMusicControl.getHost());
        holder.iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the whole list plus the position, not the device alone.
                onItemClickListener.onItemClick(v, devices, position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        ImageView master;
        Button iv_menu;
        TextView ip;
    }
}

/*
 * Shows a list of device entries, each a name and a MAC string, and reports taps on a row's button
 * back to the host. The adapter holds one list reference, which setData replaces and addItem
 * inserts into at the front; each change redraws the whole list. onBindViewHolder fills a row from
 * the entry at its position and wires the button to the listener set through
 * setOnListItemListener, which may be left null.
 */
package com.zalnorel.bluetooth.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.bluetooth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表适配器
 */
public class DeviceItemAdapter extends RecyclerView.Adapter<DeviceItemAdapter.DeviceItemViewHolder> {

    /**
     * Starts as an empty mutable list so addItem works before any setData call. setData stores the
     * caller's list itself, so later adds change that same list.
     */
    private List<DeviceBean> mDeviceBeans = new ArrayList<>();
    private OnListItemListener mOnListItemListener;

    public void setData(List<DeviceBean> deviceBeans){
        this.mDeviceBeans = deviceBeans;
        notifyDataSetChanged();
    }

    public List<DeviceBean> getData(){
        return mDeviceBeans;
    }

    public void addItem(DeviceBean deviceBean){
        // Index 0 puts the newest device at the top, and every existing row shifts down by one.
        // The full redraw rebinds all rows, so the positions captured in their click handlers
        // match the new order.
        mDeviceBeans.add(0, deviceBean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DeviceItemAdapter.DeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceItemAdapter.DeviceItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.bluetooth_item_device,parent,false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceItemAdapter.DeviceItemViewHolder holder, int position) {

        try {
            holder.name.setText(mDeviceBeans.get(position).name);
            holder.mac.setText(mDeviceBeans.get(position).mac);

            holder.iv_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnListItemListener != null) {
                        // Reports the position captured at bind time. It stays current only while
                        // every list change goes through setData or addItem, because both rebind
                        // all rows.
                        mOnListItemListener.onClickItem(position);
                    }
                }
            });

        } catch (Exception e) {
            // An exception while binding, such as a position past the list end, is printed rather
            // than thrown. The row may then keep text from an earlier bind.
            e.printStackTrace();
        }
    }

    public void setOnListItemListener(OnListItemListener onListItemListener) {
        mOnListItemListener = onListItemListener;
    }

    @Override
    public int getItemCount() {
        return mDeviceBeans.size();
    }

    class DeviceItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name,mac;
        private Button iv_menu;

        private DeviceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.mac= itemView.findViewById(R.id.mac);
            this.iv_menu = itemView.findViewById(R.id.iv_menu);
        }

    }

    public interface OnListItemListener{
        void onClickItem(int position);
    }

    public static class DeviceBean {
        private String name;
        private String mac;

        public DeviceBean(String name, String mac) {
            this.name = name;
            this.mac = mac;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }
}

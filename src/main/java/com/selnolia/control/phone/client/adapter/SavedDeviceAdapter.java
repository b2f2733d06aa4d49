/*
 * Lists saved devices in a RecyclerView, showing at most eight rows. A device's name text is
 * enabled only when the device reports it is open. The row whose uuid matches the device given to
 * setConnectedDevice shows a selection mark, so that call should come before the rows are bound or
 * refreshed.
 */
package com.selnolia.control.phone.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

public class SavedDeviceAdapter extends BaseRecyclerAdapter<ZcpDevice, SavedDeviceAdapter.SavedDeviceViewHolder> {
    /**
     * Stays null until a non-null device is set, and a later null argument keeps the previous
     * uuid; while it is null, no row shows the mark.
     */
    private String uuid = null;

    public void setConnectedDevice(ZcpDevice device) {
        if (device!=null) {
            uuid = device.getUuid();
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count: 12 saved devices show 8 rows, and 3 devices show 3.
        return Math.min(getList().size(), 8);
    }

    @Override
    public SavedDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedDeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_device, parent, false));
    }

    @Override
    public void onBindViewHolder(SavedDeviceViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ZcpDevice device = getItem(position);
        String device_name = device.getName();
        holder.name.setText(device_name);

        // The enabled state is set on every bind, so a recycled row never keeps another device's
        // state.
        if (device.isOpen()) {
            holder.name.setEnabled(true);
        }else {
            holder.name.setEnabled(false);
        }
        // Checking uuid for null first avoids calling equals on null when no device is connected.
        holder.selection.setVisibility(uuid != null && uuid.equals(device.getUuid()) ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Holds the name and selection views so each bind skips the findViewById lookups.
     */
    class SavedDeviceViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView selection;

        private SavedDeviceViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            selection = itemView.findViewById(R.id.selection);
        }
    }
}

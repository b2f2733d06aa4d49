/*
 * Shows saved ZcpDevice entries in a RecyclerView, at most eight of them, each name followed by
 * its location when one exists. Names of devices that are not open are drawn disabled, and a
 * selection icon marks the row whose uuid matches the connected device passed to
 * setConnectedDevice. The list and getItem come from BaseRecyclerAdapter.
 */
package com.selnolia.control.old.phone.client.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.tool.Utils;

public class SavedDeviceAdapter extends BaseRecyclerAdapter<ZcpDevice, SavedDeviceAdapter.SavedDeviceViewHolder> {
    /**
     * Uuid of the connected device; null until a non-null device is set, and a later null device
     * leaves the previous value in place.
     */
    private String uuid = null;

    public void setConnectedDevice(ZcpDevice device) {
        if (device != null) {
            uuid = device.getUuid();
        }
    }

    @Override
    public int getItemCount() {
        int size = getList().size();
        // Caps the rows at eight: a list of 12 devices shows its first 8, a list of 3 shows all 3.
        return Math.min(size, 8);
    }

    @Override
    public SavedDeviceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SavedDeviceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_saved_device, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SavedDeviceViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        ZcpDevice device = getItem(i);
        String name = device.getName();
        String location = Utils.getLocation(viewHolder.itemView.getContext(), device);
        if (!TextUtils.isEmpty(location)) {
            name = String.format("%s (%s)", name, location);
        }
        viewHolder.name.setText(name);
        if (device.isOpen()) {
            viewHolder.name.setEnabled(true);
        } else {
            viewHolder.name.setEnabled(false);
        }
        // The icon shows only when a uuid is known and equals this device's uuid; a null uuid on
        // either side hides it.
        viewHolder.selection.setVisibility(uuid == null || !uuid.equals(device.getUuid()) ? View.GONE : View.VISIBLE);
    }

    class SavedDeviceViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView selection;

        private SavedDeviceViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.selection = itemView.findViewById(R.id.selection);
        }
    }
}

/*
 * Shows the device list followed by one extra trailing row for adding a device. getItemCount adds
 * that row to the base count, and onBindViewHolder recognises it by its last position. On that row
 * it hides the device controls and shows the add view; every other row binds a device's icon,
 * display name, host and master badge. Taps leave through two interfaces: the right-hand view
 * reports to the OnDeleteListener given at construction. In landscape, the delete and rename
 * buttons report to an optional OnMenuListener set afterwards.
 */
package com.selnolia.control.phone.client.adapter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.Utils;

public class HomeDeviceItemAdapter extends BaseRecyclerAdapter<ZcpDevice, HomeDeviceItemAdapter.HomeDeviceItemViewHolder> {

    /**
     * Receives, through its menu method, the device whose right-hand view was tapped.
     */
    private HomeDeviceItemAdapter.OnDeleteListener onDeleteListener;

    public interface OnDeleteListener {
        void menu(ZcpDevice device);
    }
    public interface OnMenuListener {
        void delete(ZcpDevice device);
        void rename(ZcpDevice device);
    }

    /**
     * May stay null; the delete and rename handlers are attached only when it is set and the
     * layout is landscape.
     */
    private OnMenuListener onMenuListener;

    public void setOnMenuListener(OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }


    public HomeDeviceItemAdapter(HomeDeviceItemAdapter.OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public HomeDeviceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Resources resources = parent.getContext().getResources();;
        Configuration configuration = resources.getConfiguration();
        // Forces the shared Resources orientation to the app's flag before inflating, so layout
        // resources resolve for that orientation rather than the device's rotation.
        configuration.orientation = OrientationUtil.getOrientation() ? Configuration.ORIENTATION_PORTRAIT:Configuration.ORIENTATION_LANDSCAPE;
        resources.updateConfiguration(configuration,parent.getContext().getResources().getDisplayMetrics());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_device, parent, false);
        return new HomeDeviceItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The trailing add row gets type 0 and device rows get type 1, but onCreateViewHolder
        // inflates both from the same layout.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    // One extra trailing item for the "add device" entry
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(HomeDeviceItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Positions 0 to count minus 2 map to devices; the last position, which is 0 on an empty
        // list, is the add row and reads no item.
        if (position == getItemCount() - 1) {
            holder.name.setText(R.string.add_device);
            holder.mac.setVisibility(View.INVISIBLE);
            holder.right.setVisibility(View.INVISIBLE);
            holder.add.setVisibility(View.VISIBLE);
            holder.master.setVisibility(View.GONE);
            holder.btn_del.setVisibility(View.GONE);
            holder.reName.setVisibility(View.GONE);
        } else {
            ZcpDevice item = getItem(position);
            // The icon path comes from the model name and the master flag; when there is no match,
            // the old image is cleared so a recycled row does not keep another device's icon.
            String modelIcon = Utils.getModelIcon(holder.itemView.getContext(),item.getName(),item.getdType() == 1);
            if (modelIcon != null){
                Glide.with(holder.icon).load(modelIcon).into(holder.icon);
            }
            else{
                Glide.with(holder.icon).clear(holder.icon);
            }
            // A non-empty user rename takes precedence over the reported name.
            if (TextUtils.isEmpty(item.getReName())) {
                holder.name.setText(item.getName());
            } else {
                holder.name.setText(item.getReName());
            }
            if (item.getdType() == 1){
                holder.master.setVisibility(View.VISIBLE);
            }
            else{
                holder.master.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(item.getHost())) {
                // INVISIBLE rather than GONE keeps the host's space in the layout.
                holder.mac.setVisibility(View.INVISIBLE);
            } else {
                holder.mac.setVisibility(View.VISIBLE);
                holder.mac.setText(item.getHost());
            }
            // In portrait the right-hand view is made visible; in landscape the inline delete and
            // rename buttons are wired instead.
            if (OrientationUtil.getOrientation()){
                holder.right.setVisibility(View.VISIBLE);
            } else {
                if (onMenuListener != null){
                    holder.btn_del.setOnClickListener(v -> {
                        onMenuListener.delete(item);
                    });
                    holder.reName.setOnClickListener(v -> {
                        onMenuListener.rename(item);
                    });
                }
            }
            // Set in both orientations, replacing any handler a recycled row held for another
            // device.
            holder.right.setOnClickListener(v -> {
                onDeleteListener.menu(item);
            });
            holder.add.setVisibility(View.GONE);
        }
    }

    class HomeDeviceItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView mac;
        private ImageView icon;
        private ImageView right;
        private View add;
        private View main;
        private ImageView btn_del;
        private View reName;
        private View master;

        HomeDeviceItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            mac = itemView.findViewById(R.id.mac);
            icon = itemView.findViewById(R.id.icon);
            right = itemView.findViewById(R.id.right);
            add = itemView.findViewById(R.id.add);
            main = itemView.findViewById(R.id.main);
            btn_del = itemView.findViewById(R.id.btn_del);
            master = itemView.findViewById(R.id.master);
            reName = itemView.findViewById(R.id.btn_rename);
        }
    }

}

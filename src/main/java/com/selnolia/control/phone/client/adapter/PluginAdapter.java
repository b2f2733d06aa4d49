package com.selnolia.control.phone.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.bean.PluginInfo;
import com.selnolia.control.phone.tool.Utils;

import java.util.List;

/**
 * RecyclerView list of plugins. Icon and name are resource ids from PluginInfo, and a tap hands
 * the plugin to the listener.
 */
public class PluginAdapter extends RecyclerView.Adapter<PluginAdapter.PluginViewHolder> {
    private List<PluginInfo> plugins;
    private OnPluginListener onPluginListener;

    public PluginAdapter(List<PluginInfo> plugins) {
        this.plugins = plugins;
    }

    /**
     * Set this before any row can be clicked, since every click goes through Utils.requireNonNull
     * on it.
     */
    public void setOnPluginListener(OnPluginListener onPluginListener) {
        this.onPluginListener = onPluginListener;
    }

    @Override
    public PluginViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PluginViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_plugin, parent, false));
    }

    @Override
    public void onBindViewHolder(PluginViewHolder holder, int position) {
        PluginInfo plugin = plugins.get(position);
        holder.icon.setImageResource(plugin.getIcon());
        holder.name.setText(plugin.getName());
        // The listener reads the position at click time rather than at bind time, so the plugin
        // matches the row even after items move.
        holder.itemView.setOnClickListener(new ItemListener(holder));
    }

    @Override
    public int getItemCount() {
        return plugins.size();
    }

    class PluginViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        private PluginViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.icon);
            this.name = itemView.findViewById(R.id.name);
        }
    }

    private class ItemListener implements View.OnClickListener {
        private PluginViewHolder holder;

        private ItemListener(PluginViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or
            // updates are pending, so such clicks are dropped.
            int index = holder.getAdapterPosition();
            if (index >= 0 && index <= plugins.size()) {
                Utils.requireNonNull(onPluginListener).onPlugin(plugins.get(index));
            }
        }
    }

    public interface OnPluginListener {
        void onPlugin(PluginInfo plugin);
    }
}

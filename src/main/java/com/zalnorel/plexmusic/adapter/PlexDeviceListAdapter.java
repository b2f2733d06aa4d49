/*
 * Lists server devices by title, shows a state view when every directory of a device is mapped,
 * and forwards taps on each row's more button to an optional listener. Each bind parses the
 * device's locations JSON into PlexDeviceDirectory objects with Gson. It then asks PlexMediaTool
 * to check the mapping, using the device uuid.
 */
package com.zalnorel.plexmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.PlexDeviceDirectory;
import com.zalnorel.plexapi.bean.PlexDeviceInfo;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.utils.PlexMediaTool;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexDeviceListAdapter extends BaseRecyclerAdapter<PlexDeviceInfo, PlexDeviceListAdapter.PlexDeviceListViewHolder> {

    private final Context context;
    /**
     * Receives more-button taps; while it is null, taps do nothing.
     */
    private OnItemMappingClickListener onItemMappingClickListener;

    public PlexDeviceListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemMappingClickListener(OnItemMappingClickListener onItemMappingClickListener){
        this.onItemMappingClickListener = onItemMappingClickListener;
    }

    @Override
    public PlexDeviceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlexDeviceListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plex_device_list, parent, false));
    }

    @Override
    public void onBindViewHolder(PlexDeviceListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PlexDeviceInfo data = getItem(position);
        holder.title.setText(data.getTitle());

        String locations = data.getLocations();
        // The anonymous TypeToken subclass captures List<PlexDeviceDirectory> so Gson builds typed
        // elements. Parsing runs again on every bind of the row.
        List<PlexDeviceDirectory> deviceDirectories = new Gson().fromJson(locations, new TypeToken<List<PlexDeviceDirectory>>() {}.getType());
        boolean result = PlexMediaTool.checkAllDirectoryIsMapped(data.getUuid(),deviceDirectories);
        holder.state.setVisibility(result ? View.VISIBLE : View.GONE);
        // A new click listener replaces the old one on each bind. It captures this bind's device
        // and position, so it reports the position the row had when it was bound.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemMappingClickListener != null) {
                    onItemMappingClickListener.onDeviceMapping(data, position);
                }
            }
        });
    }

    /**
     * Callback for the more button, given the device and its position as of the row's last bind.
     */
    public interface OnItemMappingClickListener{
        void onDeviceMapping(PlexDeviceInfo device, int position);
    }


    static class PlexDeviceListViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView state;
        ImageView more;
        public PlexDeviceListViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            state = itemView.findViewById(R.id.state);
            more = itemView.findViewById(R.id.more);

        }
    }
}

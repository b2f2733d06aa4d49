/*
 * Lists the directories of one Plex device and shows, for each, whether the local database already
 * holds a mapping for that device and directory, and where it points. The device given to the
 * constructor supplies the uuid for every lookup. Each bind runs its own database query, and any
 * failure during binding is caught and only printed.
 */
package com.zalnorel.plexmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.PlexDeviceDirectory;
import com.zalnorel.plexapi.bean.PlexDeviceDirectoryDao;
import com.zalnorel.plexapi.bean.PlexDeviceInfo;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.plexmusic.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexDeviceMappingAdapter extends BaseRecyclerAdapter<PlexDeviceDirectory, PlexDeviceMappingAdapter.PlexDeviceDirectoryViewHolder> {

    private final Context context;
    /**
     * Its uuid is paired with each row's raw path in the mapping lookup, so it must be set before
     * rows are bound.
     */
    private PlexDeviceInfo mDevice;

    public PlexDeviceMappingAdapter(Context context, PlexDeviceInfo device) {
        this.context = context;
        this.mDevice = device;
    }

    @NonNull
    @Override
    public PlexDeviceDirectoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlexDeviceDirectoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plex_device_mapping, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlexDeviceDirectoryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            PlexDeviceDirectory item = getItem(position);
            String path = item.getPath();
            // Only the shown text is converted: each single backslash becomes a slash, so D:\Music
            // shows as D:/Music. The unconverted path is still used in the query below.
            holder.title.setText(path.replaceAll("\\\\", "/"));
            // The query needs both the device uuid and the exact stored path. When no row matches,
            // unique() gives null and the else branch hides the mapping views.
            PlexDeviceDirectoryDao dao = DatabaseManager.getSession().getPlexDeviceDirectoryDao();
            //有关联过的
            PlexDeviceDirectory deviceDirectory = dao.queryBuilder()
                    .where(PlexDeviceDirectoryDao.Properties.Uuid.eq(mDevice.getUuid()),
                            PlexDeviceDirectoryDao.Properties.Path.eq(path))
                    .unique();
            // Both branches set visibility because holders are recycled. Without the else branch,
            // a row reused from a mapped directory would keep its old state and path.
            if (null != deviceDirectory) {
                holder.state.setVisibility(View.VISIBLE);
                holder.path.setVisibility(View.VISIBLE);
                String mappingPath = deviceDirectory.getMappingPath();
                // Shows only the part before the first '?', or the whole path when it has none.
                int q = mappingPath.indexOf("?");
                String s = q < 0 ? mappingPath : mappingPath.substring(0, q);
                holder.path.setText(s);
            } else {
                holder.state.setVisibility(View.GONE);
                holder.path.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // The error is only printed, so the row keeps whatever its views showed before the
            // failing step.
            e.printStackTrace();
        }
    }

    /**
     * Looks up the four views once per inflated row, so binding only sets their content.
     */
    static class PlexDeviceDirectoryViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title, state, path;

        public PlexDeviceDirectoryViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            state = itemView.findViewById(R.id.state);
            path = itemView.findViewById(R.id.path);
        }
    }
}

/*
 * Shows one titled section per category, each holding its own grid of ranked playlists taken from
 * a category-keyed map. Binding builds a fresh grid adapter for each section and records it by
 * position. updateTopPlaylist can then push a changed playlist into every bound grid. Clicks go
 * either to a detail activity or to a fragment handed to the listener. setTopPlaylistData has to
 * run before sections bind, since binding reads the map at that moment.
 */
package com.zalnorel.neteasecloud.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.NeteaseCloudActivity;
import com.zalnorel.neteasecloud.activity.playlist.NeteasePlaylistDetailActivity;
import com.zalnorel.neteasecloud.adapter.playlist.TopPlaylistGridAdapter;
import com.zalnorel.neteasecloud.bean.Category;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePlaylistDetailFragment;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class MusicTopEntriesAdapter extends BaseRecyclerAdapter<Category, MusicTopEntriesAdapter.MusicTopEntriesViewHolder> {

    private Context context;
    /**
     * Inner grid adapters keyed by the outer position they were last bound at; a rebind replaces
     * the entry.
     */
    private Map<Integer, BaseRecyclerAdapter> mAdapterMap = new HashMap<>();
    private Map<String, List<Playlist>> playlistMap = new HashMap<>();
    /**
     * Gap between grid items: a screen-width dimension when getOrientation is true, otherwise
     * plain 10 dp.
     */
    private int padding10;
    private HiresContentEntriesAdapter.OnItemClickListener onItemClickListener;

    public MusicTopEntriesAdapter(Context context) {
        this.context = context;
        if (OrientationUtil.getOrientation()) {
            padding10 = Utils.getDisplayPixelSize(context, R.dimen.sw_10dp);
        } else {
            padding10 = Utils.getDpSize(context, 10);
        }
    }

    public void setTopPlaylistData(Map<String, List<Playlist>> map) {
        playlistMap = map;
    }

    public void updateTopPlaylist(Playlist playlist) {
        // Walks positions 0 to count minus one; positions never bound yield null and fail the
        // instanceof check.
        for (int i = 0; i < getItemCount(); i++) {
            BaseRecyclerAdapter ada = mAdapterMap.get(i);
            if (ada instanceof TopPlaylistGridAdapter) {
                ((TopPlaylistGridAdapter) ada).updatePlaylist(playlist);
            }
        }
    }


    @Override
    public MusicTopEntriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicTopEntriesViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_toplist_entries, parent, false));
    }

    @Override
    public void onBindViewHolder(MusicTopEntriesViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Category data = getItem(position);
        holder.title.setText(data.getTitle());
        // A new grid adapter on every bind, so a rebound section starts with fresh inner state.
        TopPlaylistGridAdapter adapter = new TopPlaylistGridAdapter(context);
        int spanCount;
        // Orientation true gives 3 columns; otherwise a screen size above 9.0 gives 6 and anything
        // else 5. getPhoneSize needs the context to be an Activity.
        if (OrientationUtil.getOrientation()) {
            spanCount = 3;
        } else {
            if (OrientationUtil.getPhoneSize((Activity) context) > 9.0) {
                spanCount = 6;
            } else {
                spanCount = 5;
            }
        }
        holder.list.setLayoutManager(new GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, false));
        // Recycled holders keep their decoration, so adding one only when none exists stops gaps
        // from stacking on rebind.
        if (holder.list.getItemDecorationCount() == 0) {
            holder.list.addItemDecoration(new SpaceItemDecoration(0, padding10, 0, padding10));
        }
        holder.list.setAdapter(adapter);
        mAdapterMap.put(position, adapter);
        // A category missing from the map hands null to the grid.
        adapter.setList(playlistMap.get(data.getCategory()));

        adapter.setOnItemClickListener((adapter1, list, position1) -> {
            Playlist playlist = list.get(position1);
            // Inside NeteaseCloudActivity the detail opens as its own activity flagged as a top
            // list; elsewhere a detail fragment goes to the listener, and nothing happens if none
            // is set.
            if (context instanceof NeteaseCloudActivity) {
                Intent intent = new Intent(context, NeteasePlaylistDetailActivity.class);
                intent.putExtra("playlist", playlist);
                intent.putExtra("isTopList", true);
                context.startActivity(intent);
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(NeteasePlaylistDetailFragment.newInstance(playlist));
                }
            }
        });
    }

    public void setOnItemClickListener(HiresContentEntriesAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class MusicTopEntriesViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView list;

        public MusicTopEntriesViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            list = itemView.findViewById(R.id.list);
        }
    }
}

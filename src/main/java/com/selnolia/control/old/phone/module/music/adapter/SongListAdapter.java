/*
 * Shows saved song lists with their name, track count and album art icon, and applies removals and
 * renames to the bound list in place. The track count comes from splitting each list's
 * space-separated music id string. Icons are loaded through MusicImageLoader with the owning
 * fragment at a fixed square size. remove and rename look entries up by id and tell the
 * RecyclerView about only the affected row instead of refreshing everything.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SongListAdapter extends BaseRecyclerAdapter<SongList, SongListAdapter.SongListViewHolder> {
    private BaseFragment fragment;
    /**
     * Icon size in pixels is 20 times the screen density, so density 3.0 gives 60 by 60.
     */
    private final int width, height;

    public SongListAdapter(BaseFragment fragment) {
        // The fragment supplies resources for the size calculation and is passed to the image
        // loader on every bind.
        this.fragment = fragment;
        float density = fragment.getResources().getDisplayMetrics().density;
        width = height = (int) (20 * density);
    }

    /**
     * Copies every entry whose id differs into a new list and records the index of the matching
     * entry. The new list is swapped in without a full refresh, and only that one removal is
     * announced so the row animates out. If no entry matches, both the list and the views stay
     * untouched.
     */
    public void remove(SongList songList) {
        List<SongList> all = getList();
        List<SongList> list = new ArrayList<>();
        int remove = -1;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getId() != songList.getId()) {
                list.add(all.get(i));
            } else {
                remove = i;
            }
        }
        if (remove != -1) {
            setListWithoutRefresh(list);
            notifyItemRemoved(remove);
        }
    }

    /**
     * Renames the first list with this id in place and redraws just that row. An unknown id
     * changes nothing.
     */
    public void rename(int songListId, String name) {
        List<SongList> list = getList();
        for (int i = 0; i < list.size(); i++) {
            SongList songList = list.get(i);
            if (songList.getId() == songListId) {
                songList.setName(name);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public SongListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_song_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SongListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SongList item = getItem(position);
        holder.title.setText(item.getName());
        String str = item.getMusicIds();
        // Counts ids by splitting on a single space, so "4 9 12" gives 3. A null or empty string
        // gives 0.
        int len = 0;
        if (!TextUtils.isEmpty(str)) {
            len = str.split(" ").length;
        }
        Context context = holder.itemView.getContext();
        // The count is passed as the format argument of the string resource.
        holder.subTitle.setText(context.getString(R.string.old_app_music_single_size, len));
        // The raw id string goes to the loader together with the precomputed size and a default
        // drawable resource.
        MusicImageLoader.loadAlbumImages(fragment, holder.iconLayout, item.getMusicIds(), width, height, R.drawable.old_app_ic_song_list_def);
    }

    class SongListViewHolder extends RecyclerView.ViewHolder {
        private TextView title, subTitle;
        private RelativeLayout iconLayout;

        private SongListViewHolder(View itemView) {
            super(itemView);
            iconLayout = itemView.findViewById(R.id.icon_layout);
            title = itemView.findViewById(R.id.sheet_name);
            subTitle = itemView.findViewById(R.id.sheet_size);
        }
    }
}

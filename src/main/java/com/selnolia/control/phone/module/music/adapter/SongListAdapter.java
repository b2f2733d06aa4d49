/*
 * Shows playlists by name with a 20dp cover image requested from the device for each row. remove
 * and rename edit the list and notify only the affected row, not the whole list.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.zalnorel.mylibrary.tool.Utils;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SongListAdapter extends BaseRecyclerAdapter<SongList, SongListAdapter.SongListViewHolder> {

    private BaseFragment fragment;
    private final int width;
    private final int height;

    public SongListAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        // 20dp in pixels, e.g. 40 px at density 2.0; height equals width.
        this.width = (int) (20 * fragment.getResources().getDisplayMetrics().density);
        this.height = width;
    }

    /**
     * Copies every entry whose id differs into a new list; pos ends at the last match. Only one
     * removal is notified, so ids are treated as unique. No match leaves the list untouched.
     */
    public void remove(SongList data) {
        List<SongList> list = getList();
        List<SongList> result = new ArrayList<>();
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            SongList m = list.get(i);
            if (m.getId() == data.getId()) {
                pos = i;
            } else {
                result.add(m);
            }
        }
        if (pos != -1) {
            setListWithoutRefresh(result);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Renames the first matching entry in place and rebinds that row only.
     */
    public void rename(int id, String newName) {
        List<SongList> list = getList();
        for (int i = 0; i < list.size(); i++) {
            SongList d = list.get(i);
            if (d.getId() == id) {
                d.setName(newName);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public SongListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongListViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_song_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SongListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SongList music = getItem(position);
        holder.title.setText(music.getName());
        music.getMusicIds();
        holder.itemView.getContext();
        // The size subtitle is always hidden.
        holder.subTitle.setVisibility(View.GONE);
        // The same value 8 fills the musicType, type and target parameters. For id 12 the path
        // ends "getImage?id=12&musicType=8&type=8&target=8" before Utils.toUrl adds the device
        // address.
        int type = 8;
        String url = Utils.toUrl(fragment.getDevice(), String.format("/SelnoliaMusicControl/v2/getImage?id=%s&musicType=%s&type=%s&target=%s", music.getId(), type, type, type));
        // Glide is tied to the image view. Both caches are skipped so each bind fetches the
        // device's current cover, with icon_album_1 shown meanwhile.
        Glide.with(holder.iconLayout)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .placeholder(R.drawable.icon_album_1)
                .into(holder.iconLayout);
    }

    class SongListViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconLayout;
        private TextView title;
        private TextView subTitle;

        private SongListViewHolder(View inflate) {
            super(inflate);
            iconLayout = inflate.findViewById(R.id.icon);
            title = inflate.findViewById(R.id.sheet_name);
            subTitle = inflate.findViewById(R.id.sheet_size);
        }
    }
}

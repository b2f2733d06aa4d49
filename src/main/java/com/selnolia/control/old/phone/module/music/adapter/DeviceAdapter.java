/*
 * Lists music folders. Each row shows the folder's name, track count, scan status, its URL without
 * the query part, and a collage of album images. Folders can be added or removed one at a time
 * with item-level notifications. A MusicScrapInfo marks a single folder as being scanned: that row
 * shows a weighted progress bar, and the scan's status and file count are copied into the folder.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.selnolia.control.old.phone.module.music.bean.MusicScrapInfo;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceAdapter extends BaseRecyclerAdapter<MusicFolder, DeviceAdapter.FolderViewHolder> {
    /**
     * Icon size for the album collage, 20dp in pixels; for example, density 3.0 gives 60 × 60 px.
     */
    private final int width, height;
    /**
     * Kept so image loading in onBindViewHolder can be tied to this fragment.
     */
    private BaseFragment fragment;
    /**
     * The scan in progress; only the folder whose id matches it shows a progress bar, and null
     * shows none.
     */
    private MusicScrapInfo scrapInfo;

    public DeviceAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        float density = fragment.getResources().getDisplayMetrics().density;
        float size = 20 * density;
        width = (int) size;
        height = width;
    }

    /**
     * An empty list is replaced outright. Otherwise the folder is appended to a copy, and only the
     * insertion is notified, so existing rows are not rebound.
     */
    public void addFolder(MusicFolder folder) {
        if (getItemCount() == 0) {
            setList(Collections.singletonList(folder));
        } else {
            List<MusicFolder> list = new ArrayList<>(getList());
            list.add(folder);
            setListWithoutRefresh(list);
            // getItemCount already includes the new folder, so this is the old size; for example,
            // 3 folders notify an insertion at 3.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Folders are matched by id, not by reference. If no folder matches, the list is still
     * replaced but no removal is notified.
     */
    public void removeFolder(MusicFolder folder) {
        List<MusicFolder> list = getList();
        List<MusicFolder> newList = new ArrayList<>(list.size());
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            MusicFolder item = list.get(i);
            if (item.getId() == folder.getId()) {
                position = i;
                continue;
            }
            newList.add(item);
        }
        setListWithoutRefresh(newList);
        if (position != -1) {
            notifyItemRemoved(position);
        }
    }

    /**
     * First redraws the previously scanned folder's row so its progress bar can hide. It then
     * stores the new info, copies its status and file count into the matching folder, and redraws
     * that row. Passing null only clears the old row.
     */
    public void setScrapInfo(MusicScrapInfo scrapInfo) {
        List<MusicFolder> list = getList();
        if (this.scrapInfo != null) {
            int id = this.scrapInfo.getFolder().getId();
            for (int i = 0; i < list.size(); i++) {
                MusicFolder folder = list.get(i);
                if (folder.getId() == id) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }
        this.scrapInfo = scrapInfo;
        if (this.scrapInfo != null) {
            int id = this.scrapInfo.getFolder().getId();
            for (int i = 0; i < list.size(); i++) {
                MusicFolder folder = list.get(i);
                if (folder.getId() == id) {
                    // Writing onto the list item keeps the status and count text current even
                    // after scrapInfo is later cleared.
                    folder.setScanStatus(this.scrapInfo.getFolder().getScanStatus());
                    folder.setCount(this.scrapInfo.getFileNumber());
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new FolderViewHolder(inflater.inflate(R.layout.old_app_music_device_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MusicFolder folder = getItem(position);
        if (scrapInfo != null && scrapInfo.getFolder().getId() == folder.getId()) {
            // The weights 0.1, 0.2 and 0.7 add up to 1, so the result is a fraction when each part
            // lies in 0..1. For example, scan 1.0, recognise 0.5 and match 0 give 0.2, which fills
            // 20 of a 100 max.
            float progress = 0.1f * scrapInfo.getScanProgress() + 0.2f * scrapInfo.getRecogniseProgress() + 0.7f * scrapInfo.getMatchProgress();
            holder.progress.setProgress((int) (progress * holder.progress.getMax()));
            holder.progress.setVisibility(View.VISIBLE);
        } else {
            holder.progress.setVisibility(View.GONE);
        }
        Context context = holder.itemView.getContext();
        holder.name.setText(folder.getName());
        holder.count.setText(context.getString(R.string.old_app_music_single_size, folder.getCount()));
        String status;
        // Each known status code maps to its own string; any other value, including 0, shows the
        // not-scanned text.
        switch (folder.getScanStatus()) {
            case 1:
                status = context.getString(R.string.old_app_folder_state_wait_scan);
                break;
            case 2:
                status = context.getString(R.string.old_app_folder_state_scanning);
                break;
            case 3:
                status = context.getString(R.string.old_app_folder_state_scanned);
                break;
            case 16:
                status = context.getString(R.string.old_app_folder_state_changed);
                break;
            default:
                status = context.getString(R.string.old_app_folder_state_not_scan);
                break;
        }
        holder.status.setText(status);
        String url = folder.getUrl();
        // Drops everything from the first "?" onward, so "a/b?c=d" is shown as "a/b"; a URL
        // without "?" is shown whole.
        int index = url.indexOf("?");
        String uri = index != -1 ? url.substring(0, index) : url;
        holder.uri.setText(uri);
        // The collage is built from the folder's audio entries at width × height, with the default
        // folder icon used as the fallback image.
        MusicImageLoader.loadAlbumImages(fragment, holder.iconLayout, folder.getAudios(), width, height, R.drawable.old_app_ic_folder_list_def);
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {
        private TextView name, count, status, uri;
        private ProgressBar progress;
        private RelativeLayout iconLayout;

        private FolderViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.count = itemView.findViewById(R.id.count);
            this.status = itemView.findViewById(R.id.state);
            this.uri = itemView.findViewById(R.id.uri);
            this.progress = itemView.findViewById(R.id.progress);
            this.iconLayout = itemView.findViewById(R.id.icon_layout);
        }
    }
}

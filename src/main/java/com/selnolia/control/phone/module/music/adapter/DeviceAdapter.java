/*
 * Shows the music folders of a device as a list, each row with name, song count, a scan-state
 * badge, the folder address without its query string, and a progress bar for the folder being
 * scraped. Folders are added or removed one at a time: the list is copied and a single insert or
 * remove is announced instead of a full refresh. setScrapInfo keeps one MusicScrapInfo, redraws
 * the row of the folder it tracked before, copies scan status and file count into the matching
 * folder, and redraws that row. onBindViewHolder reads the same scrapInfo to decide whether the
 * progress bar is shown, and the menu icon forwards to the base adapter's long-click handling.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.zalnorel.mylibrary.musicbean.MusicScrapInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceAdapter extends BaseRecyclerAdapter<MusicFolder, DeviceAdapter.FolderViewHolder> {
    /**
     * Both sizes are 20 dp in pixels, so a display density of 3.0 gives 60.
     */
    private final int width;
    private final int height;
    private BaseFragment fragment;
    private MusicScrapInfo scrapInfo;

    public DeviceAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        width = (int) (fragment.getResources().getDisplayMetrics().density * 20);
        height = width;
    }

    /**
     * The else branch builds a fresh ArrayList rather than adding to the stored list, because that
     * list may be the immutable singleton installed by the first branch.
     */
    public void addFolder(MusicFolder folder) {
        if (getItemCount() == 0) {
            setList(Collections.singletonList(folder));
        } else {
            List<MusicFolder> list = new ArrayList<>(getList());
            list.add(folder);
            setListWithoutRefresh(list);
            // The count is read after the longer list is installed, so with three folders before
            // the call, position 3 is announced.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Folders are matched by id, not by reference; if no id matches, the list is still replaced
     * but nothing is announced.
     */
    public void removeFolder(MusicFolder item) {
        List<MusicFolder> oldList = getList();
        List<MusicFolder> newList = new ArrayList<>(oldList.size());
        int pos = -1;
        for (int i = 0; i < oldList.size(); i++) {
            MusicFolder audioFolder = oldList.get(i);
            if (audioFolder.getId() == item.getId()) {
                pos = i;
            } else {
                newList.add(audioFolder);
            }
        }
        setListWithoutRefresh(newList);
        if (pos != -1) {
            notifyItemRemoved(pos);
        }
    }

    /**
     * The old folder's row is marked changed before the field is replaced, and rebinding happens
     * later, so that row is drawn against the new info and loses its progress bar unless it is the
     * same folder. Passing null only clears the old row.
     */
    public void setScrapInfo(MusicScrapInfo info) {
        List<MusicFolder> list = getList();
        if (scrapInfo != null) {
            int folderId = scrapInfo.getFolder().getId();
            for (int i = 0; i < list.size(); i++) {
                MusicFolder folder = list.get(i);
                if (folder.getId() == folderId) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }
        this.scrapInfo = info;
        if (this.scrapInfo != null) {
            int folderId = scrapInfo.getFolder().getId();
            for (int i = 0; i < list.size(); i++) {
                MusicFolder folder = list.get(i);
                if (folder.getId() == folderId) {
                    // Status and count are written into the list item, so the badge and the count
                    // text keep the scan result after scrapInfo moves to another folder.
                    folder.setScanStatus(scrapInfo.getFolder().getScanStatus());
                    folder.setCount(scrapInfo.getFileNumber());
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }


    class FolderViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView count;
        private TextView status;
        private TextView uri;
        private ImageView menu;
        private ProgressBar progress;
        private RelativeLayout iconLayout;

        private FolderViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
            status = itemView.findViewById(R.id.state);
            uri = itemView.findViewById(R.id.uri);
            progress = itemView.findViewById(R.id.progress);
            iconLayout = itemView.findViewById(R.id.icon_layout);
            menu = itemView.findViewById(R.id.menu);
        }
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.music_device_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final MusicFolder item = getItem(position);
        if (scrapInfo != null && scrapInfo.getFolder().getId() == item.getId()) {
            // Matching carries 70% of the bar, recognition 20% and scanning 10%. With progress
            // values 1, 1 and 0.5, fileR is 0.65, and a bar whose max is 100 is set to 65.
            float fileR = 0.1f * scrapInfo.getScanProgress()
                    + 0.2f * scrapInfo.getRecogniseProgress()
                    + 0.7f * scrapInfo.getMatchProgress();
            holder.progress.setProgress((int) (holder.progress.getMax() * fileR));
            holder.progress.setVisibility(View.VISIBLE);
        } else {
            holder.progress.setVisibility(View.GONE);
        }
        final Context cxt = holder.itemView.getContext();
        holder.name.setText(item.getName());
        String countString = cxt.getString(R.string.music_single_size, item.getCount());
        holder.count.setText(countString);
        String scanString;
        int scanBg;
        String scanColor;
        // Connection status 4 takes precedence over any scan status and shows the same grey
        // invalid badge as an unknown scan status.
        if (item.getConnectionStatus() == 4) {
            scanString = cxt.getString(R.string.folder_state_invalid);
            scanBg = R.drawable.scan_status_6;
            scanColor = "#808080";
        } else {
            switch (item.getScanStatus()) {
                case 1:
                    //等待扫描
                    scanString = cxt.getString(R.string.folder_state_wait_scan);
                    scanBg = R.drawable.scan_status_2;
                    scanColor = "#DC4D0E";
                    break;
                case 2:
                    //扫描中
                    scanString = cxt.getString(R.string.folder_state_scanning);
                    scanBg = R.drawable.scan_status_4;
                    scanColor = "#4D99FF";
                    break;
                case 3:
                    //扫描结束
                    scanString = cxt.getString(R.string.folder_state_scanned);
                    scanBg = R.drawable.scan_status_1;
                    scanColor = "#C68A3C";
                    break;
                case 5:
                    scanString = cxt.getString(R.string.folder_state_error);
                    scanBg = R.drawable.scan_status_2;
                    scanColor = "#DC4D0E";
                    break;
                case 16:
                    //媒体库更新
                    scanString = cxt.getString(R.string.folder_state_changed);
                    scanBg = R.drawable.scan_status_3;
                    scanColor = "#499994";
                    break;
                case 0:
                    //没有扫描
                    scanString = cxt.getString(R.string.folder_state_not_scan);
                    scanBg = R.drawable.scan_status_5;
                    scanColor = "#FF3131";
                    break;
                default:
                    scanString = cxt.getString(R.string.folder_state_invalid);
                    scanBg = R.drawable.scan_status_6;
                    scanColor = "#808080";
                    break;
            }
        }
        holder.status.setText(scanString);
        holder.status.setBackgroundResource(scanBg);
        // Each colour is a #RRGGBB string, which parseColor turns into an opaque colour int.
        holder.status.setTextColor(Color.parseColor(scanColor));
        String url = item.getUrl();
        // Everything from the first '?' is dropped, so "/music/a?x=1" is shown as "/music/a"; an
        // address without '?' is shown unchanged.
        int index = url.indexOf("?");
        if (index != -1) {
            url = url.substring(0, index);
        }
        holder.uri.setText(url);
        // The tag holds the position at bind time, which can go stale after inserts or removals
        // until the row is rebound.
        holder.menu.setTag(position);
        holder.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the menu icon goes down the same path as long-pressing the whole row.
                onItemLongClick(holder.itemView, holder);
            }
        });
    }
}

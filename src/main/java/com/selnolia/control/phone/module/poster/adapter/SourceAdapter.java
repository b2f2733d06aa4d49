/*
 * Lists media sources with their connection and scan state, plus live progress for the source the
 * device is scraping. update(SourcesStatus) takes each new status and stores the current scrap
 * record. It then either writes progress straight into the holder recorded as showing that source,
 * or rebinds that row, and the bind records the holder. When scraping stops, all rows are rebound
 * so the progress bars clear. addSource, remove and update(SourceInfo) keep the list and the row
 * animations in step.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.ScrapInfo;
import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.zalnorel.mylibrary.posterbean.SourcesStatus;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SourceAdapter extends BaseRecyclerAdapter<SourceInfo, SourceAdapter.SourceViewHolder> {
    private final int GREY_BLACK = Color.parseColor("#444444");
    private final int GREY = Color.parseColor("#888888");
    private final int INVALID = Color.parseColor("#aaaaaa");

    /**
     * isScanning and record describe the latest status. scanningHolder and scanningSource name the
     * holder currently bound to the scraped source, or are null when no holder is.
     */
    private boolean isScanning = false;
    private ScrapInfo record = null;
    private SourceViewHolder scanningHolder = null;
    private SourceInfo scanningSource = null;

    public void update(SourcesStatus status) {
        if (status.isScrapping()) {
            isScanning = true;
            record = status.getScrap();
            // A scraping status without a scrap record leaves record null, and no row is updated.
            if (record != null) {
                // Fast path: the tracked holder still shows the scraped source, so only its views
                // change, without a rebind. Otherwise the first row with a matching id is rebound;
                // if no row matches, nothing happens.
                if (scanningHolder != null && scanningSource != null && record.getSourceId() == scanningSource.getId()) {
                    setupScanRecord(scanningSource, record, scanningHolder);
                } else {
                    for (int i = 0; i < getItemCount(); i++) {
                        if (record.getSourceId() == getItem(i).getId()) {
                            notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        } else if (isScanning) {
            isScanning = false;
            notifyDataSetChanged();
        }
    }

    public void update(SourceInfo sourceInfo) {
        // There is no break, so every equal entry is refreshed, including duplicates.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).equals(sourceInfo)) {
                notifyItemChanged(i);
            }
        }
    }

    public void remove(SourceInfo sourceInfo) {
        int k = -1;
        // Only the first equal entry is removed.
        for (int i = 0; i < getList().size(); i++) {
            SourceInfo info = getItem(i);
            if (info.equals(sourceInfo)) {
                k = i;
                break;
            }
        }
        if (k != -1) {
            getList().remove(k);
            notifyItemRemoved(k);
        }
    }

    public void addSource(SourceInfo sourceInfo) {
        // This is a reference check against the shared immutable empty list, which rejects add. In
        // that case a fresh ArrayList is installed through setList instead of adding in place.
        if (getList() == Collections.EMPTY_LIST) {
            List<SourceInfo> sourceList = new ArrayList<>();
            sourceList.add(sourceInfo);
            setList(sourceList);
        } else {
            getList().add(sourceInfo);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @NonNull
    @Override
    public SourceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SourceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_source, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SourceViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        SourceInfo item = getItem(i);
        // Binding the scraped source records this holder, so later progress updates bypass
        // rebinding.
        if (isScanning && record != null && record.getSourceId() == item.getId()) {
            scanningHolder = holder;
            scanningSource = item;
            setupScanRecord(item, record, holder);
        } else {
            // Holders are recycled. If the tracked holder now shows another source, tracking is
            // dropped so progress is not written into the wrong row.
            if (holder == scanningHolder) {
                scanningHolder = null;
                scanningSource = null;
            }
            holder.name.setText(item.getName());
            holder.infoA.setText("");
            holder.infoB.setText(toPath(item.getUrl()));
            // The bars are reset because a recycled holder may still carry progress from the
            // scraped row.
            holder.scanProgressBar.setProgress(0);
            holder.matchProgressBar.setProgress(0);
            holder.matchProgressBar.setSecondaryProgress(0);
            holder.scanProgressBar.setVisibility(View.GONE);
            holder.matchProgressBar.setVisibility(View.GONE);
            holder.video.setText(String.format("%s/%s", item.getMatchedCount(), item.getCount()));
        }
        int stateColor;
        int infoColor;
        int nameColor;
        boolean select;
        int text;
        // Disconnected and missing sources are drawn dim with the icon selected. Connected,
        // existing ones are drawn bright with the icon unselected.
        if (!item.isConnect()) {
            stateColor = holder.state.getResources().getColor(R.color.white20);
            infoColor = stateColor;
            nameColor = stateColor;
            select = true;
            text = R.string.disconnected;
        } else {
            if (item.isExist()) {
                stateColor = holder.state.getResources().getColor(R.color.white);
                infoColor = GREY;
                nameColor = Color.WHITE;
                select = false;
                // The low four bits pick the label: 1 waiting, 2 scanning, 3 scanned, anything
                // else not scanned. Under 3, the high four bits of getScanState decide, e.g. a
                // scan state of 0x15 masks to 0x10, which is 16, and gives source_changed.
                int status = item.getScanStatus() & 0x0f;
                switch (status) {
                    case 1:
                        text = R.string.wait_scan;
                        break;
                    case 2:
                        text = R.string.scanning;
                        break;
                    case 3:
                        int state = item.getScanState() & 0xf0;
                        switch (state) {
                            case 16:
                                text = R.string.source_changed;
                                break;
                            default:
                                text = R.string.scanned;
                                break;
                        }
                        break;
                    default:
                        text = R.string.not_scan;
                        break;
                }
            } else {
                stateColor = holder.state.getResources().getColor(R.color.white20);
                infoColor = stateColor;
                nameColor = stateColor;
                select = true;
                text = R.string.url_not_find;
            }
        }
        holder.name.setTextColor(nameColor);
        holder.infoA.setTextColor(infoColor);
        holder.infoB.setTextColor(infoColor);
        holder.video.setTextColor(stateColor);
        holder.state.setTextColor(stateColor);
        holder.state.setText(text);
        holder.split.setBackgroundColor(stateColor);
        holder.right_icon.setSelected(select);
        // Clicking the icon calls onItemLongClick with the row's view and holder.
        holder.right_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onItemLongClick(holder.itemView, holder);
            }
        });
    }

    /**
     * Drops a query string, e.g. "/share/movies?x=1" becomes "/share/movies"; null or empty input
     * is returned as is.
     */
    private String toPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int index = url.indexOf("?");
        if (index != -1) {
            return url.substring(0, index);
        }
        return url;
    }

    private void setupScanRecord(SourceInfo item, ScrapInfo record, SourceViewHolder holder) {
        holder.scanProgressBar.setVisibility(View.VISIBLE);
        holder.matchProgressBar.setVisibility(View.VISIBLE);
        holder.video.setText(String.format("%s/%s", record.getSuccessNumber(), record.getVideoCount()));
        float progress = record.getProgress();
        // The scan bar is max times progress, e.g. max 100 and progress 0.42 give 42.
        holder.scanProgressBar.setProgress((int) (holder.scanProgressBar.getMax() * progress));
        // With zero videos, the ratios below would divide by zero, so both bars are zeroed
        // instead.
        if (record.getVideoCount() == 0) {
            holder.matchProgressBar.setProgress(0);
            holder.matchProgressBar.setSecondaryProgress(0);
        } else {
            // Success share scaled by progress: 30 successes of 60 videos at progress 0.5 with max
            // 100 give 30 times 0.5 over 60 times 100, which is 25. The secondary bar uses the
            // matched number the same way.
            holder.matchProgressBar.setProgress((int) (record.getSuccessNumber() * progress / record.getVideoCount() * holder.matchProgressBar.getMax()));
            holder.matchProgressBar.setSecondaryProgress((int) (record.getMatchedNumber() * progress / record.getVideoCount() * holder.matchProgressBar.getMax()));
        }
        holder.name.setText(item.getName());
        holder.infoA.setText("");
        holder.infoB.setText(toPath(item.getUrl()));
    }

    class SourceViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView infoA;
        private final TextView infoB;
        private final TextView state;
        private final TextView video;
        private final View split;
        private final ImageButton right_icon;
        private final ProgressBar scanProgressBar;
        private final ProgressBar matchProgressBar;

        SourceViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            infoA = itemView.findViewById(R.id.info_a);
            infoB = itemView.findViewById(R.id.info_b);
            state = itemView.findViewById(R.id.status);
            video = itemView.findViewById(R.id.video_number);
            split = itemView.findViewById(R.id.split);
            right_icon = itemView.findViewById(R.id.right_icon);
            scanProgressBar = itemView.findViewById(R.id.scan_progress);
            matchProgressBar = itemView.findViewById(R.id.match_progress);
        }
    }
}

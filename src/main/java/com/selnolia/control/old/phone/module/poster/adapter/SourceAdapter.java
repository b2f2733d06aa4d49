/*
 * Shows a device's media sources. Each row's colours and status text come from whether the source
 * is connected, whether it exists and how far its scan has got. Scrape progress arrives through
 * update(SourcesStatus). The adapter keeps the latest ScrapInfo and, while a scrape runs, the
 * holder bound to the scraped source, so repeated reports redraw that row's bars directly instead
 * of rebinding it. onBindViewHolder keeps that cached holder in step as rows are recycled, and the
 * other methods edit BaseRecyclerAdapter's list with matching item notifications.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.poster.bean.ScrapInfo;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;
import com.selnolia.control.old.phone.module.poster.bean.SourcesStatus;

import java.util.ArrayList;
import java.util.Collections;

public class SourceAdapter extends BaseRecyclerAdapter<SourceInfo, SourceAdapter.SourceViewHolder> {
    private final int GREY_BLACK = Color.parseColor("#444444");
    private final int GREY = Color.parseColor("#888888");
    /**
     * Greys out every text and the divider for sources that are disconnected or whose address was
     * not found.
     */
    private final int INVALID = Color.parseColor("#aaaaaa");
    /**
     * True from the first scrapping report until the first report that is not. It gates the use of
     * record in onBindViewHolder, because record itself is never cleared.
     */
    private boolean isScanning = false;
    private ScrapInfo record = null;
    /**
     * The holder currently showing the scraped source, and that source. Both are set only in
     * onBindViewHolder and cleared there when the holder is rebound to a different item.
     */
    private SourceViewHolder scanningHolder = null;
    private SourceInfo scanningSource = null;

    /**
     * 更新数据源的状态
     * @param status 数据源信息
     */
    public void update(SourcesStatus status) {
        if (status.isScrapping()) {
            isScanning = true;
            record = status.getScrap();
            if (record != null) {
                // Fast path: the cached holder still shows the scraped source, so only its bars,
                // counts and texts are redrawn, without a full rebind.
                if (scanningHolder != null && scanningSource != null
                        && record.getSourceId() == scanningSource.getId()) {
                    setupScanRecord(scanningSource, record, scanningHolder);
                } else {
                    // Otherwise, rebind the first row with the scraped id; its onBindViewHolder
                    // caches the holder, so later reports take the fast path. If no row has that
                    // id, nothing changes.
                    for (int i = 0; i < getItemCount(); ++i) {
                        if (record.getSourceId() == getItem(i).getId()) {
                            notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        } else {
            // Only the first non-scrapping report after a scrape rebinds every row, which hides
            // the progress bars; later reports do nothing.
            if (isScanning) {
                isScanning = false;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新数据源的信息
     * @param source 数据源
     */
    public void update(SourceInfo source) {
        // Unlike remove, the loop keeps going, so every row equal to source is rebound, not just
        // the first.
        for (int i = 0; i < getItemCount(); ++i) {
            if (getItem(i).equals(source)) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 移除数据源
     * @param source 数据源
     */
    public void remove(SourceInfo source) {
        // Only the first equal entry is removed, and only its index is reported, so the
        // neighbouring rows animate instead of the whole list redrawing.
        int index = -1;
        for (int i = 0; i < getList().size(); ++i) {
            if (getItem(i).equals(source)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            getList().remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * 添加数据源
     * @param source 数据源的信息
     */
    public void addSource(SourceInfo source) {
        // Identity check against the shared empty list, which cannot be added to. The first source
        // therefore goes into a new ArrayList handed to setList instead of being appended.
        if (getList() == Collections.EMPTY_LIST) {
            ArrayList<SourceInfo> list = new ArrayList<>();
            list.add(source);
            setList(list);
        } else {
            getList().add(source);
            // After the append the new item is last: a list of 3 becomes 4, and index 3 is
            // reported as inserted.
            notifyItemInserted(getItemCount() - 1);
        }
    }


    @Override
    public SourceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SourceViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.old_app_item_source, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SourceViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SourceInfo info = getItem(position);
        int nameColor, infoColor, statusColor, statusID;
        boolean isChecked = true;
        // A row shows progress only while a scrape is active and its id matches the record; it
        // then becomes the cached holder for update's fast path.
        if (isScanning && record != null && record.getSourceId() == info.getId()) {
            scanningHolder = holder;
            scanningSource = info;
            setupScanRecord(info, record, holder);
        } else {
            // A recycled holder that used to show the scraped source must drop that role, or
            // progress for the old source would be drawn into this row.
            if (holder == scanningHolder) {
                scanningHolder = null;
                scanningSource = null;
            }
            holder.name.setText(info.getName());
            holder.infoA.setText("");
            // The bars are reset to 0 and hidden, so a recycled row shows no leftover progress.
            holder.infoB.setText(toPath(info.getUrl()));
            holder.scanProgressBar.setProgress(0);
            holder.matchProgressBar.setProgress(0);
            holder.matchProgressBar.setSecondaryProgress(0);
            holder.scanProgressBar.setVisibility(View.GONE);
            holder.matchProgressBar.setVisibility(View.GONE);
            // Matched count over total count, for example 12/40.
            holder.video.setText(String.format("%s/%s", info.getMatchedCount(), info.getCount()));
        }
        // Colours and status are set after either branch, so scanning rows get them too. A
        // disconnected source is greyed out whether or not it exists.
        if (!info.isConnect()) {
            statusID = R.string.old_app_disconnected;
            nameColor = infoColor = statusColor = INVALID;
        } else {
            if (info.isExist()) {
                nameColor = Color.BLACK;
                infoColor = GREY;
                statusColor = GREY_BLACK;
                statusID = R.string.old_app_not_scan;
                // Only the low four bits of the scan status choose the text; values 4 to 15 keep
                // the not-scanned default set just above.
                switch (info.getScanStatus() & 0x0f) {
                    case 0:
                        statusID = R.string.old_app_not_scan; break;
                    case 1:
                        statusID = R.string.old_app_wait_scan; break;
                    case 2:
                        statusID = R.string.old_app_scanning; break;
                    case 3:
                        // For a finished scan, the high four bits of getScanState being exactly
                        // 0x10 means the source has changed: 0x13 shows source changed, while 0x03
                        // or 0x23 shows scanned.
                        if ((info.getScanState() & 0xf0) == 0x10) {
                            statusID = R.string.old_app_source_changed;
                        } else {
                            statusID = R.string.old_app_scanned;
                        }
                        break;
                }
                // The right icon is unselected only for a connected, existing source; both grey
                // states leave it selected.
                isChecked = false;
            } else {
                nameColor = infoColor = statusColor = INVALID;
                statusID = R.string.old_app_url_not_find;
            }
        }
        holder.name.setTextColor(nameColor);
        holder.infoA.setTextColor(infoColor);
        holder.infoB.setTextColor(infoColor);
        holder.video.setTextColor(statusColor);
        holder.state.setText(statusID);
        holder.state.setTextColor(statusColor);
        holder.split.setBackgroundColor(statusColor);
        holder.right_icon.setSelected(isChecked);
    }

    /**
     * For example, a/b?x=1 becomes a/b; a URL with no question mark is returned unchanged.
     */
    private String toPath(String url) {
        int index = url.indexOf("?");
        if (index != -1) {
            return url.substring(0, index);
        }
        return url;
    }

    /**
     * Redraws one row from a scrape record for both update and onBindViewHolder. Colours are not
     * touched, so they stay as the last bind set them.
     */
    private void setupScanRecord(@NonNull SourceInfo info, @NonNull ScrapInfo record, @NonNull SourceViewHolder holder) {
        holder.scanProgressBar.setVisibility(View.VISIBLE);
        holder.matchProgressBar.setVisibility(View.VISIBLE);
        holder.video.setText(String.format("%s/%s", record.getSuccessNumber(), record.getVideoCount()));
        float progress = record.getProgress();
        // progress is a fraction of the whole scan: with a max of 100, progress 0.4 fills the bar
        // to 40.
        holder.scanProgressBar.setProgress((int)(holder.scanProgressBar.getMax() * progress));
        // A record with no videos sets both bars to 0 instead of dividing by zero.
        if (record.getVideoCount() == 0) {
            holder.matchProgressBar.setProgress(0);
            holder.matchProgressBar.setSecondaryProgress(0);
        } else {
            // The primary bar shows successes and the secondary shows matches, each as a share of
            // all videos scaled by progress. In float arithmetic, progress 0.5, 30 successes out
            // of 60 videos and a max of 100 give 0.5 * 30 / 60 * 100 = 25.
            holder.matchProgressBar.setProgress((int)(progress * record.getSuccessNumber() / record.getVideoCount()  * holder.matchProgressBar.getMax()));
            holder.matchProgressBar.setSecondaryProgress((int)(progress * record.getMatchedNumber() / record.getVideoCount()  * holder.matchProgressBar.getMax()));
        }
        holder.name.setText(info.getName());
        holder.infoA.setText("");
        holder.infoB.setText(toPath(info.getUrl()));
    }

    class SourceViewHolder extends RecyclerView.ViewHolder {
        private final TextView name, infoA, infoB, state, video;
        private final View split;
        private final ImageButton right_icon;
        private final ProgressBar scanProgressBar, matchProgressBar;

        SourceViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.infoA = itemView.findViewById(R.id.info_a);
            this.infoB = itemView.findViewById(R.id.info_b);
            this.state = itemView.findViewById(R.id.status);
            this.video = itemView.findViewById(R.id.video_number);
            this.split = itemView.findViewById(R.id.split);
            this.right_icon = itemView.findViewById(R.id.right_icon);
            this.scanProgressBar = itemView.findViewById(R.id.scan_progress);
            this.matchProgressBar = itemView.findViewById(R.id.match_progress);
        }
    }
}

/*
 * Binds track rows with an index, name, artist, cover, a nested horizontal list of album labels
 * and a "more" button, and highlights the row that is playing. setPlayState parses the playing
 * music's id to an int and passes it to setCurrentPlayItem. That method finds the row by a linear
 * search in getPlayingPosition and keeps selectTrackId and selectPosition in step.
 * onBindViewHolder compares each position with selectPosition to choose text colours, and the type
 * field decides which parts of the row are shown. refreshInit clears the highlight.
 */
package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.selnolia.sonymusiclibrary.utils.DensityUtil;

/**
 * 歌曲适配器
 */
public class SonyTrackAdapter extends SonyBaseRecyclerAdapter<SonyTrackBean, SonyTrackAdapter.ViewHolder> {

    /**
     * Zero selects the default item_sony_track layout.
     */
    private int layoutId = 0;
    /**
     * Id of the highlighted track, or -1 when none. It lets setCurrentPlayItem skip a repeated
     * call with the same id.
     */
    private int selectTrackId = -1;
    /**
     * Row index of the highlighted track, or -1 when none. It is always updated together with
     * selectTrackId.
     */
    private int selectPosition = -1;
    /**
     * Compared with SonyContract.SONY_CHART_ID and SONY_SEARCH_TRACK when binding. It should be
     * set before rows are bound, because already bound rows keep their look until rebound.
     */
    private int type;
    private Context mContext;

    public SonyTrackAdapter(Context context) {
        mContext = context;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Resets both fields and redraws the row that was highlighted so it goes back to normal
     * colours. The local variable keeps the old index after the field is cleared.
     */
    public void refreshInit() {
        selectTrackId = -1;
        int selectPosition = this.selectPosition;
        this.selectPosition = -1;
        if (selectPosition != -1) {
            notifyItemChanged(selectPosition);
        }
    }

    /**
     * An empty list, a null state or no playing music returns early. Any exception, such as
     * NumberFormatException from a non-numeric id, is printed and leaves the highlight as it was.
     */
    public void setPlayState(MusicState musicState) {
        try {
            if (getItemCount() == 0) {
                return;
            }
            if (musicState == null) {
                return;
            }
            Music bean = musicState.getPlayingMusic();
            if (bean == null) {
                return;
            }
            setCurrentPlayItem(Integer.parseInt(bean.getSonyMusicId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the old and the new row. selectTrackId keeps rid only when it is found in the list,
     * and is reset to -1 otherwise.
     */
    public void setCurrentPlayItem(int rid) {
        if (rid != selectTrackId) {
            int selectPosition = this.selectPosition;
            // For example, if row 3 was highlighted and rid is found at row 7, rows 3 and 7 are
            // redrawn. If rid is not found, only row 3 is redrawn and nothing stays highlighted.
            this.selectPosition = getPlayingPosition(rid);
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
            if (this.selectPosition != -1) {
                notifyItemChanged(this.selectPosition);
                selectTrackId = rid;
            } else {
                selectTrackId = -1;
            }
        }
    }

    /**
     * Returns the index of the first track whose id equals rid, or -1. Every call scans the whole
     * list from the start.
     */
    public int getPlayingPosition(int rid) {
        int pos = -1;
        for (int i = 0; i < getItemCount(); i++) {
            SonyTrackBean trackBean = getItem(i);
            if (trackBean.getId() == rid) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context, not the parent's.
        View inflate = layoutId == 0 ? LayoutInflater.from(mContext).inflate(R.layout.item_sony_track, parent, false) :
                LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // Chart lists hide the label list and the "more" button and show the index.
            // Search-track lists hide the index and give rLayout a 15 dp left padding converted by
            // DensityUtil. All other types only show the index.
            if (type == SonyContract.SONY_CHART_ID) {
                holder.recyclerIcon.setVisibility(View.GONE);
                holder.ivMore.setVisibility(View.GONE);
                holder.tvIndex.setVisibility(View.VISIBLE);
            } else if (type == SonyContract.SONY_SEARCH_TRACK) {
                holder.tvIndex.setVisibility(View.GONE);
                holder.rLayout.setPadding(DensityUtil.dp2px(mContext, 15), 0, 0, 0);
            } else {
                holder.tvIndex.setVisibility(View.VISIBLE);
            }
            SonyTrackBean item = getItem(position);
            // The index is shown 1-based, so position 0 displays "1".
            holder.tvIndex.setText(String.valueOf(position + 1));
            holder.trackName.setText(item.getName());
            holder.trackInfo.setText(item.getArtist());
            String icon = item.getIcon();
            // If the track has no icon of its own, the album's normal icon is used, but only when
            // both the album and its icons exist.
            if (TextUtils.isEmpty(icon)) {
                if (item.getAlbum() != null && item.getAlbum().getIcons() != null) {
                    icon = item.getAlbum().getIcons().getNormal();
                }
            }
            if (!TextUtils.isEmpty(icon)) {
                Glide.with(mContext).load(icon).centerCrop().placeholder(R.drawable.sony_empty_track).into(holder.image);
            } else {
                // Loading a null model still makes a Glide request, so the placeholder replaces
                // any cover left from the row's earlier use.
                Glide.with(mContext).load((String) null).placeholder(R.drawable.sony_empty_track).into(holder.image);
            }
            // The nested adapter and its horizontal layout manager are created once per holder and
            // reused on every rebind. The cast expects any adapter already on this view to be a
            // SonyAlbumIconAdapter.
            SonyAlbumIconAdapter adapter = (SonyAlbumIconAdapter) holder.recyclerIcon.getAdapter();
            if (adapter == null) {
                adapter = new SonyAlbumIconAdapter(mContext);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                holder.recyclerIcon.setLayoutManager(layoutManager);
                holder.recyclerIcon.setAdapter(adapter);
            }
            if (item.getAlbum() != null) {
                adapter.setList(item.getAlbum().getLabelList());
            } else {
                // A track with no album gets an empty list, which clears labels left from the
                // row's earlier use.
                adapter.setList(new ArrayList<>());
            }
            // This listener captures the item and position at bind time. It is replaced on each
            // bind and calls the public moreListener from the base class.
            holder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (moreListener != null) {
                        moreListener.itemMore(item, position);
                    }
                }
            });

            // The highlighted row uses online_press_color for the name, artist and index. Other
            // rows use white for the name and sony_sub_text_color for the artist and index.
            holder.trackName.setTextColor(selectPosition == position ? mContext.getResources().getColor(R.color.online_press_color)
                    : mContext.getResources().getColor(R.color.white));
            holder.trackInfo.setTextColor(selectPosition == position ? mContext.getResources().getColor(R.color.online_press_color)
                    : mContext.getResources().getColor(R.color.sony_sub_text_color));
            holder.tvIndex.setTextColor(selectPosition == position ? mContext.getResources().getColor(R.color.online_press_color)
                    : mContext.getResources().getColor(R.color.sony_sub_text_color));
        } catch (Exception e) {
            // Any exception during binding is printed, and the row keeps whatever was set before
            // the failure.
            e.printStackTrace();
        }
    }

    /**
     * Views are looked up once per holder. An id missing from a custom layout leaves its field
     * null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvIndex;
        private RoundedImageView image;
        private RelativeLayout rlPlaying;
        private ImageView playing;
        private TextView trackName;
        private TextView trackInfo;
        private ImageView ivLike;
        private ImageView ivMore;
        private RecyclerView recyclerIcon;
        private RelativeLayout rLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvIndex = itemView.findViewById(R.id.tv_index);
            this.image = itemView.findViewById(R.id.image);
            this.rlPlaying = itemView.findViewById(R.id.rl_playing);
            this.playing = itemView.findViewById(R.id.playing);
            this.trackName = itemView.findViewById(R.id.track_name);
            this.trackInfo = itemView.findViewById(R.id.track_info);
            this.ivLike = itemView.findViewById(R.id.iv_like);
            this.ivMore = itemView.findViewById(R.id.iv_more);
            this.recyclerIcon = itemView.findViewById(R.id.recycler_icon);
            this.rLayout = itemView.findViewById(R.id.r_layout);
        }
    }
}

/*
 * Lists an album's tracks grouped by CD number and by work name, and highlights the row of the
 * track that is playing. setList precomputes where each work starts before handing the list to the
 * base class; binding then shows a CD header and a work header (name and composer) only on the
 * first row of each group and hides connector images between groups. setPlayState or
 * setCurrentPlayItem find the playing track's row and redraw only the old and new highlighted
 * rows, while refreshInit drops the highlight. The more button opens a track menu dialog with the
 * album attached.
 */
package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.dialog.OnDialogClickListener;
import com.selnolia.sonymusic.dialog.SonyTrackMenuDialog;
import com.selnolia.sonymusiclibrary.bean.SonyAlbumBean;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SonyAlbumTrackAdapter extends SonyBaseRecyclerAdapter<SonyTrackBean, SonyAlbumTrackAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Maps each formatted CD label to the row that shows its header; setList empties it and
     * binding fills it, so the header goes to the first row bound for that label since the last
     * setList.
     */
    private Map<String, Integer> cdMap = new HashMap<>();
    /**
     * Maps each work name, with empty names stored as the unknown-work string, to the index of its
     * first row.
     */
    private Map<String, Integer> workNameMap = new HashMap<>();
    /**
     * Rows that end a work because the next row starts a new one; the first work contributes -1,
     * which matches no row.
     */
    private List<Integer> workNameLastItems = new ArrayList<>();
    private SonyAlbumBean.Album album;

    private int selectTrackId = -1;
    /**
     * Id and row of the highlighted track; -1 means none. setList does not reset either value.
     */
    private int selectPosition = -1;

    public SonyAlbumTrackAdapter(Context context) {
        mContext = context;
    }

    public void setAlbum(SonyAlbumBean.Album album) {
        this.album = album;
    }

    public void refreshInit() {
        // Clearing the id as well makes the next setCurrentPlayItem call look the row up again
        // even for the same track.
        selectTrackId = -1;
        int oldPosition = selectPosition;
        selectPosition = -1;
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition);
        }
    }

    public void setPlayState(MusicState musicState) {
        try {
            if (getItemCount() == 0) return;
            if (musicState == null) return;
            Music music = musicState.getPlayingMusic();
            if (music == null) return;
            // A music id that is not numeric throws NumberFormatException, which is caught and
            // printed, leaving the highlight unchanged.
            int trackId = Integer.parseInt(music.getSonyMusicId());
            setCurrentPlayItem(trackId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentPlayItem(int trackId) {
        // An unchanged id returns at once, so a row stored before the list was replaced stays
        // highlighted until refreshInit or a different id arrives.
        if (trackId != selectTrackId) {
            int oldPosition = selectPosition;
            selectPosition = getPlayingPosition(trackId);
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition);
            }
            selectTrackId = trackId;
            // If the track is not in this list, the old highlight is cleared.
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
        }
    }

    public int getPlayingPosition(int trackId) {
        int select = -1;
        // Linear scan returning the first row with this id, or -1 when none matches, as for an
        // empty list.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getId() == trackId) {
                select = i;
                break;
            }
        }
        return select;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sony_album_track, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            SonyTrackBean trackBean = getItem(position);
            String cdNo = mContext.getString(R.string.cd_no, trackBean.getCdNo());
            // Example: rows with CD numbers 1, 1, 2 bound top-down give headers on rows 0 and 2
            // only.
            if (cdMap.containsKey(cdNo)) {
                int index = cdMap.get(cdNo);
                if (index == position) {
                    holder.tvCd.setVisibility(View.VISIBLE);
                    holder.tvCd.setText(cdNo);
                } else {
                    holder.tvCd.setVisibility(View.GONE);
                }
            } else {
                holder.tvCd.setVisibility(View.VISIBLE);
                holder.tvCd.setText(cdNo);
                cdMap.put(cdNo, position);
            }

            String workName = trackBean.getWorkName();
            if (TextUtils.isEmpty(workName)) {
                workName = mContext.getString(R.string.unknown_work_name);
            }
            // After setList every work name is already in the map, so for those lists this branch
            // decides: only the row stored as first of its work shows the work header, and later
            // rows hide it and show the top connector. With works A, A, B, rows 0 and 2 show
            // headers and row 1 shows the top connector.
            if (workNameMap.containsKey(workName)) {
                int workNamePosition = workNameMap.get(workName);
                if (workNamePosition == position) {
                    holder.tvWorkName.setVisibility(View.VISIBLE);
                    holder.tvComposer.setVisibility(View.VISIBLE);
                    holder.ivIndexTop.setVisibility(View.GONE);

                    String composer = trackBean.getComposer();
                    if (TextUtils.isEmpty(composer)) {
                        composer = mContext.getString(R.string.unknown);
                    }
                    holder.tvWorkName.setText(workName);
                    holder.tvComposer.setText(mContext.getString(R.string.composer, composer));

                    workNameMap.put(workName, position);
                } else {
                    holder.tvWorkName.setVisibility(View.GONE);
                    holder.tvComposer.setVisibility(View.GONE);
                    holder.ivIndexTop.setVisibility(View.VISIBLE);
                }
            } else {
                // Reached only for a name not seen by setList; the row becomes the first of that
                // work.
                holder.tvWorkName.setVisibility(View.VISIBLE);
                holder.tvComposer.setVisibility(View.VISIBLE);
                holder.ivIndexTop.setVisibility(View.GONE);

                String composer = trackBean.getComposer();
                if (TextUtils.isEmpty(composer)) {
                    composer = mContext.getString(R.string.unknown);
                }
                holder.tvWorkName.setText(workName);
                holder.tvComposer.setText(mContext.getString(R.string.composer, composer));

                workNameMap.put(workName, position);
            }

            // With works A, A, B, B, B, rows 1 and 4 hide the bottom connector: row 1 ends work A
            // and row 4 is the last row.
            if (workNameLastItems.contains(position)) {
                holder.ivIndexBottom.setVisibility(View.GONE);
            } else {
                holder.ivIndexBottom.setVisibility(View.VISIBLE);
            }
            if (position == getItemCount() - 1) {
                holder.ivIndexBottom.setVisibility(View.GONE);
            }

            holder.tvIndex.setText(String.valueOf(trackBean.getTrackNo()));
            holder.trackName.setText(trackBean.getName());
            holder.trackInfo.setText(trackBean.getArtist());
            holder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenuDialog(trackBean);
                }
            });
            //高亮当前播放项
            holder.trackName.setTextColor(selectPosition == position ? mContext.getResources().getColor(R.color.online_press_color) : mContext.getResources().getColor(R.color.white));
            holder.trackInfo.setTextColor(selectPosition == position ? mContext.getResources().getColor(R.color.online_press_color) : mContext.getResources().getColor(R.color.sony_sub_text_color));
            holder.tvIndex.setTextColor(selectPosition == position ? mContext.getResources().getColor(R.color.online_press_color) : mContext.getResources().getColor(R.color.sony_sub_text_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMenuDialog(SonyTrackBean trackBean) {
        // Attaches this adapter's album to the track bean itself before the dialog reads it; the
        // click callback ignores its result.
        trackBean.setAlbum(album);
        new SonyTrackMenuDialog(mContext).setSonyTrack(trackBean, 2).setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(boolean isSure, String... params) {
            }
        }).show();
    }

    @Override
    public void setList(List<SonyTrackBean> list) {
        // The groups are rebuilt before super.setList so binds started by the base class already
        // see the new work starts; cdMap is only emptied here and refilled during binding.
        workNameLastItems.clear();
        workNameMap.clear();
        cdMap.clear();
        // Example: works A,A,B,B,B. A adds -1 and B starts at 2, so 1 is added and row 1 hides its
        // bottom connector. Names already in workNameMap add nothing.
        for (int i = 0; i < list.size(); i++) {
            String workName = list.get(i).getWorkName();
            if (TextUtils.isEmpty(workName)) {
                workName = mContext.getString(R.string.unknown_work_name);
            }
            if (!workNameMap.containsKey(workName)) {
                workNameMap.put(workName, i);
                workNameLastItems.add(i - 1);
            }
        }
        super.setList(list);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout titleLayout;
        private TextView tvCd;
        private TextView tvWorkName;
        private TextView tvComposer;
        private TextView tvIndex;
        private TextView trackName;
        private TextView trackInfo;
        private ImageView ivMore;
        private ImageView ivIndexTop;
        private ImageView ivIndexBottom;
        private ImageView ivPlaying;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(R.id.title_layout);
            tvCd = itemView.findViewById(R.id.tv_cd);
            tvWorkName = itemView.findViewById(R.id.tv_work_name);
            tvComposer = itemView.findViewById(R.id.tv_composer);
            tvIndex = itemView.findViewById(R.id.tv_index);
            trackName = itemView.findViewById(R.id.track_name);
            trackInfo = itemView.findViewById(R.id.track_info);
            ivMore = itemView.findViewById(R.id.iv_more);
            ivIndexTop = itemView.findViewById(R.id.iv_index_top);
            ivIndexBottom = itemView.findViewById(R.id.iv_index_bottom);
            ivPlaying = itemView.findViewById(R.id.iv_playing);
        }
    }
}

/*
 * Shows a track list whose layout and visible columns depend on the list type from setType. The
 * playing track is followed by id and row: setPlayState extracts the playing music's id,
 * setCurrentPlayItem finds its row through getPlayingPosition and redraws only the old and new
 * rows, and onBindViewHolder highlights the row at selectPosition. The more button on each row
 * passes its track and position to the ItemMoreListener.
 */
package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkboxapi.bean.BoxAlbum;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

public class BoxTrackAdapter extends BaseRecyclerAdapter<BoxTrack, BoxTrackAdapter.ViewHolder> {

    private Context context;
    private int type;
    /**
     * Id of the highlighted track, or "" when none is in the list; setCurrentPlayItem compares
     * against it to skip work when the same id is reported again.
     */
    private String selectTrackId = "";
    private int selectPosition = -1;
    private int selectPlayState = -1;
    /**
     * For album lists this is the album from setAlbum, shared by every row; for other types each
     * bind overwrites it with the bound track's own album.
     */
    private BoxAlbum album;
    private ItemMoreListener<BoxTrack> moreListener;

    public BoxTrackAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAlbum(BoxAlbum boxAlbum) {
        this.album = boxAlbum;
    }

    /**
     * Clears the selection, so the next setPlayState call searches again even for the track that
     * was already highlighted.
     */
    public void refreshInit() {
        this.selectTrackId = "";
        this.selectPosition = -1;
        this.selectPlayState = -1;
    }

    public void setPlayState(MusicState state) {
        if (getItemCount() == 0) return;
        if (null == state) return;

        Music music = state.getPlayingMusic();
        if (null == music) return;

        setCurrentPlayItem(music.getKkBoxMusicId());
    }

    /**
     * Example: an id found at row 4 while row 1 was selected redraws rows 1 and 4 and stores the
     * id. If the id is not in the list, the selection becomes -1 and the stored id "", so a later
     * report of the same id searches again.
     */
    public void setCurrentPlayItem(String id) {
        if (!TextUtils.equals(id, selectTrackId)) {
            int oldSelectTrack = selectPosition;
            selectPosition = getPlayingPosition(id);
            if (oldSelectTrack != -1) {
                notifyItemChanged(oldSelectTrack);
            }
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
                this.selectTrackId = id;
            } else {
                this.selectTrackId = "";
            }
        }
    }

    /**
     * Linear search returning the first row whose track id matches, or -1 when none does,
     * including an empty list.
     */
    public int getPlayingPosition(String id) {
        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.equals(getItem(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(type == KKBoxDataContract.KKBOX_MOOD_LIST ? R.layout.item_box_mood_track : R.layout.item_box_track, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int x) {
        super.onBindViewHolder(viewHolder, x);
        try {
            // Album lists show the track number and hide the cover; artist lists show both; all
            // other types show the cover and the margin view instead of the number.
            if (type==KKBoxDataContract.KKBOX_ALBUM_ID){
                viewHolder.tvIndex.setVisibility(View.VISIBLE);
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.viewMargin.setVisibility(View.GONE);
            } else if (type==KKBoxDataContract.KKBOX_ARTIST_TRACK){
                viewHolder.tvIndex.setVisibility(View.VISIBLE);
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.viewMargin.setVisibility(View.GONE);
            } else {
                viewHolder.tvIndex.setVisibility(View.GONE);
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.viewMargin.setVisibility(View.VISIBLE);
            }

            BoxTrack boxTrack = getItem(x);
            viewHolder.trackName.setText(boxTrack.getName());
            // For album lists the shared album is written onto each track, so anything that later
            // receives the track, such as the more listener, sees it.
            if (type != KKBoxDataContract.KKBOX_ALBUM_ID) {
                album = boxTrack.getAlbum();
            } else {
                boxTrack.setAlbum(album);
            }

            String url = "";
            // The cover is always the first image, not a pick by count; with no album the URL
            // stays empty and the artist line is cleared.
            if (null != album) {
                url = album.getImages().get(0).getUrl();
                viewHolder.trackInfo.setText(album.getArtist().getName());
            } else {
                viewHolder.trackInfo.setText("");
            }
            Glide.with(context).load(url).centerCrop().placeholder(R.drawable.kkbox_placeholder).into(viewHolder.image);
            viewHolder.tvIndex.setText(String.valueOf(x + 1));
            // A new listener is set on each bind, so it carries the track and position of the
            // current binding.
            viewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != moreListener) {
                        moreListener.itemMore(boxTrack, x);
                    }
                }
            });
            viewHolder.trackName.setTextColor(selectPosition == x ? context.getResources().getColor(R.color.online_press_color) : context.getResources().getColor(R.color.white));
            viewHolder.trackInfo.setTextColor(selectPosition == x ? context.getResources().getColor(R.color.online_press_color) : context.getResources().getColor(R.color.box_sub_text_color));
            // Besides the selected-row highlight, artist lists give rows 0 to 2, numbered 1 to 3,
            // the theme colour on their index.
            viewHolder.tvIndex.setTextColor(selectPosition == x ? context.getResources().getColor(R.color.online_press_color) : context.getResources().getColor(type == KKBoxDataContract.KKBOX_ARTIST_TRACK && x<3 ? R.color.box_theme_color :R.color.box_sub_text_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItemMoreListener(ItemMoreListener<BoxTrack> moreListener) {
        this.moreListener = moreListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView image;
        private TextView trackName, trackInfo;
        private ImageView ivLike, ivMore, ivLine;
        private TextView tvIndex;
        private View viewMargin;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            trackName = itemView.findViewById(R.id.track_name);
            trackInfo = itemView.findViewById(R.id.track_info);
            ivLike = itemView.findViewById(R.id.iv_like);
            ivMore = itemView.findViewById(R.id.iv_more);
            ivLine = itemView.findViewById(R.id.iv_line);
            tvIndex = itemView.findViewById(R.id.tv_index);
            viewMargin = itemView.findViewById(R.id.view_margin);
        }
    }
}

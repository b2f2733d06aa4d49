/*
 * Shows songs as rows of title, singer and type, colours the row whose title matches the playing
 * track, and highlights matched ranges in titles. setMusicState skips states that isNotChanged
 * treats as the same track. Otherwise it moves selectPosition and asks for only the old and new
 * rows to be redrawn. onBindViewHolder then reads selectPosition to pick each row's colour. Row
 * clicks report their position to the listener given to setOnItemClickListener.
 */
package com.selnolia.control.phone.module.music.phoneserver.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.phoneserver.bean.Song;

import java.util.List;
import java.util.Stack;

import org.garrotec.tool.match.KeyArray;
import org.garrotec.tool.match.KeyName;

/**
 * song list in music list page
 */

public class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongListViewHolder> {

    private Context context;

    private onRecyclerViewItemClickListener onItemClickListener;
    private List<Song> songList;
    private MusicState lastState = null;
    /**
     * Row drawn in the playing colour, or -1 when no title matches.
     */
    private int selectPosition = -1;

    public SongListAdapter(Context mContext, List<Song> songList) {
        this.context = mContext;
        this.songList = songList;
    }

    /**
     * Matches by title only. The loop does not stop at a hit, so with duplicate titles the last
     * match stays selected. An exception in the loop is printed, and the state is still kept as
     * lastState.
     */
    public void setMusicState(MusicState musicState) {
        if(isNotChanged(musicState)){
            return;
        }

        try {
            boolean found = false;
            Music playing = musicState.getPlayingMusic();
            for (int i = 0; playing != null && i < songList.size(); i++) {
                if ((songList.get(i).name).equals(playing.getTitle())) {
                    // Moving from row 2 to row 5 redraws row 2 first so it loses the playing
                    // colour.
                    if (selectPosition != i) {
                        notifyItemChanged(selectPosition);
                    }
                    selectPosition = i;
                    notifyItemChanged(selectPosition);
                    found = true;
                }
            }
            // The redraw runs on a later layout pass, when selectPosition is already -1, so the
            // old row comes back in the normal colour.
            if (!found && selectPosition != -1) {
                notifyItemChanged(selectPosition);
                selectPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        lastState = musicState;
    }

    /**
     * True only when both states share the track index and both playing songs are non-null with
     * equal id and type; a first call or a missing song counts as changed.
     */
    private boolean isNotChanged(MusicState musicState) {
        if(lastState == null){
            return false;
        }

        if(lastState.getTrackIndex() != musicState.getTrackIndex()){
            return false;
        }

        Music music1 = lastState.getPlayingMusic();
        Music music2 = musicState.getPlayingMusic();

        if(music2 == null || music1 == null){
            return false;
        }

        return (music2.getId()==music1.getId()) && (music2.getType() == music1.getType());
    }

    @Override
    public SongListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.layout_item_song_list, parent, false);
        return new SongListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SongListViewHolder holder, final int position) {
        Song song = songList.get(position);
        // Both branches set the colour because a recycled holder would otherwise keep the playing
        // colour of an earlier row.
        if (selectPosition == position){
            holder.songName.setTextColor(context.getResources().getColor(R.color.playing_music));
            holder.artist.setTextColor(context.getResources().getColor(R.color.playing_music));
        }else {
            holder.songName.setTextColor(context.getResources().getColor(R.color.text_color_1));
            holder.artist.setTextColor(context.getResources().getColor(R.color.text_color_1));
        }
        holder.songName.setSelected(true);
        holder.artist.setSelected(true);
        if(song.getKeyName() != null){
            holder.songName.setText(toSpan(song.getName(), song.getKeyName()));
        }else {
            holder.songName.setText(song.getName());
        }
        holder.artist.setText(song.getSinger());
        // replaceAll takes a regex, hence the escaped dot; every dot is removed, so ".mp3" shows
        // as "mp3".
        holder.musicType.setText(song.getMusicType().replaceAll("\\.", ""));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }


    /**
     * Each KeyArray colours getCount characters from getStart, end exclusive: start 2 with count 3
     * colours characters 2 to 4. Ranges reaching past the name make setSpan throw.
     */
    private SpannableString toSpan(String name, KeyName keyName) {
        SpannableString stringBuilder = new SpannableString(name);
        Stack<KeyArray> stack = keyName.getKeyArrays();
        if(stack != null){
            for(KeyArray array : stack){
                stringBuilder.setSpan(new ForegroundColorSpan(context.getColor(R.color.high_light_color)), array.getStart(), array.getStart()+array.getCount(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return stringBuilder;
    }

    @Override
    public int getItemCount() {
        return songList.size();
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, before onBindViewHolder reads
     * them.
     */
    class SongListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.songName)
        TextView songName;
        @BindView(R.id.artist)
        TextView artist;
        @BindView(R.id.musicType)
        TextView musicType;

        SongListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Picks the unit by the 1024, 1048576 and 1073741824 thresholds and prints two decimals in the
     * default locale: 1000 gives "1000 B" and 1536 gives "1.50 KB".
     */
    public static String formatFileSize(long fileS) {
        String fileSizeString;
        if (fileS < 1024L) {
            fileSizeString = fileS + " B";
        } else if (fileS < 1048576L) {
            fileSizeString = String.format("%.2f", (float) fileS / 1024.0f) + " KB";
        } else if (fileS < 1073741824L) {
            fileSizeString = String.format("%.2f", (float) fileS / 1048576.0f) + " MB";
        } else {
            fileSizeString = String.format("%.2f", (float) fileS / 1073741824.0f) + " GB";
        }
        return fileSizeString;
    }

}

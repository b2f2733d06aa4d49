/*
 * Shows a list of Song items in a RecyclerView and highlights the row whose name equals the title
 * of the music that is playing. Matched search characters are shown in a highlight colour. Callers
 * push player state through setMusicState, which skips repeated states via isNotChanged, moves
 * selectPosition and asks for the old and new rows to be redrawn. onBindViewHolder then reads
 * selectPosition to pick each row's text colour. Row clicks are passed on as positions to the
 * listener given to setOnItemClickListener, and formatFileSize is a separate static helper.
 */
package com.selnolia.control.old.phone.module.music.phoneserver.adapter;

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

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.phone.module.music.phoneserver.bean.Song;

import java.util.List;
import java.util.Stack;

import org.garrotec.tool.match.KeyArray;
import org.garrotec.tool.match.KeyName;

/**
 * 曲目列表展示
 *
 */

public class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongListViewHolder> {
    //上下文
    private Context context;
    //数据源
    private List<Song> songList;

    /**
     * Stays null until setOnItemClickListener is called, and clicks before that are ignored.
     */
    private onRecyclerViewItemClickListener onItemClickListener;

    //上一次的播放状态
    private MusicState lastState = null;
    //当前播放位置
    private int selectPosition = -1;

    public SongListAdapter(Context context, List<Song> songList) {
        this.context = context;
        this.songList = songList;
    }

    /**
     * Compares every song name with the playing title; each match redraws the previously selected
     * row and makes itself the selection. With duplicate names the last matching index wins, for
     * example matches at 2 and 5 leave selectPosition at 5.
     */
    public void setMusicState(MusicState state1) {
        // Nothing is redrawn when the track index and the playing music's id and type are the same
        // as last time.
        if (isNotChanged(state1))
            return;
        try {
            boolean found = false;
            Music playing = state1.getPlayingMusic();
            // A state with no playing music skips the loop entirely, so the branch below clears
            // any highlight.
            for (int i = 0; playing != null && i < songList.size(); i++) {
                if (songList.get(i).name.equals(playing.getTitle())) {
                    if (selectPosition != i)
                        notifyItemChanged(selectPosition);
                    selectPosition = i;
                    notifyItemChanged(i);
                    found = true;
                }
            }
            // No song matched, so the old highlighted row is redrawn in the normal colour and the
            // selection is cleared.
            if (!found && selectPosition != -1) {
                notifyItemChanged(selectPosition);
                selectPosition = -1;
            }
        } catch (Exception e) {
            // Any failure while matching is only printed, and the state is still recorded below.
            e.printStackTrace();
        }
        // Recording the state even after a failure means an identical later state is treated as
        // unchanged and skipped.
        lastState = state1;
    }

    /**
     * Returns true only when there is a previous state with the same track index, and both states
     * have non-null playing music with equal id and type. The first call, or any state without
     * playing music, always counts as changed.
     */
    private boolean isNotChanged(MusicState state1) {
        if (lastState == null) {
            return false;
        }
        //曲目序号改变
        if (lastState.getTrackIndex() != state1.getTrackIndex()) {
            return false;
        } else {
            Music m1 = lastState.getPlayingMusic();
            Music m2 = state1.getPlayingMusic();
            if (m2 != null && m1 != null && m2.getId() == m1.getId() && m2.getType() == m1.getType()) {
                return true;
            } else
                return false;
        }
    }

    @Override
    public SongListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so layout params resolve, but attachToRoot is false because
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.old_app_layout_item_song_list, parent, false);
        SongListViewHolder holder = new SongListViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(SongListViewHolder holder, final int position) {
        Song song = songList.get(position);

        // Holders are recycled, so both branches must set a colour; otherwise a reused row would
        // keep a stale highlight.
        if (selectPosition == position) {
            holder.songName.setTextColor(context.getResources().getColor(R.color.old_app_playing_music));
            holder.artist.setTextColor(context.getResources().getColor(R.color.old_app_playing_music));
        } else {
            holder.songName.setTextColor(context.getResources().getColor(R.color.old_app_text_color_1));
            holder.artist.setTextColor(context.getResources().getColor(R.color.old_app_text_color_1));
        }
        holder.songName.setSelected(true);
        holder.artist.setSelected(true);

        // A KeyName is present only on songs that came through a search match, and only those get
        // highlighted characters.
        if (song.getKeyName() != null) {
            holder.songName.setText(toSpan(song.getName(), song.getKeyName()));
        } else {
            holder.songName.setText(song.getName());
        }
        //歌手
        holder.artist.setText(song.getSinger());
        // Strips every dot from the type, so ".mp3" is shown as "mp3".
        holder.musicType.setText(song.getMusicType().replaceAll("\\.", ""));
        //监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding still
                // receives clicks. The position is the one captured at bind time.
                if (SongListAdapter.this.onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Colours each KeyArray range from start up to start plus count, exclusive. For example, start
     * 2 and count 3 colours characters 2, 3 and 4. A null stack leaves the name uncoloured.
     */
    private SpannableString toSpan(String songName, KeyName keyName) {
        SpannableString s = new SpannableString(songName);
        Stack<KeyArray> ks = keyName.getKeyArrays();
        if (ks != null) {
            for (KeyArray keyArray : ks) {
                s.setSpan(new ForegroundColorSpan(context.getColor(R.color.old_app_high_light_color)), keyArray.getStart(), keyArray.getStart() + keyArray.getCount(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    /**
     * 列表条数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Reads the list the adapter was given, so changes made to it by the caller only show
        // after a notify call.
        return songList.size();
    }

    /**
     * 条目点击回调接口
     */
    public interface onRecyclerViewItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    /**
     * 设置item的监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(onRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 转换文件大小
     *
     * @param paramLong
     * @return
     */
    public static String formatFileSize(long paramLong) {
        // Picks the unit by thresholds of 1024, 1024² and 1024³. For example, 1536 gives "1.50
        // KB", 3221225472 gives "3.00 GB" and 500 gives "500 B". The %.2f format follows the
        // default locale, so the decimal separator may differ.
        if (paramLong < 1024L)
            return paramLong + " B";
        if (paramLong < 1048576L)
            return String.format("%.2f", Float.valueOf((float) paramLong / 1024.0F)) + " KB";
        if (paramLong < 1073741824L)
            return String.format("%.2f", Float.valueOf((float) paramLong / 1048576.0F)) + " MB";
        return String.format("%.2f", Float.valueOf((float) paramLong / 1073741824.0F)) + " GB";
    }

    /**
     * ViewHolder
     */
    class SongListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.songName)
        TextView songName;

        @BindView(R.id.artist)
        TextView artist;
        @BindView(R.id.musicType)
        TextView musicType;

        /**
         * Binding in the constructor means the three text views are set before onBindViewHolder
         * first uses the holder.
         */
        SongListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

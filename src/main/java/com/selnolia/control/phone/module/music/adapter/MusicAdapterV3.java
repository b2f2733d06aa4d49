/*
 * Shows a music list split into titled sections, one per album or per artist, each with its own
 * nested track list. Pages of tracks go into addMap. It groups runs of consecutive tracks that
 * share an album id or artist ids into an insertion-ordered map of section name to tracks, and
 * getKey and getItem read that map by row position. Each bind builds a MusicAdapterV2 for the
 * row's tracks and records it by position, so setMusicState can push playback state to every inner
 * adapter made so far. Taps on inner tracks reach the listener set by
 * setOnAdapterV3ItemClickListener, and long-presses open a menu dialog.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.dialog.MusicMenuDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MusicAdapterV3 extends RecyclerView.Adapter<MusicAdapterV3.ViewHolder> {

    /**
     * 按专辑区分
     */
    public static final int ALBUM_TYPE_1 = 2;
    /**
     * 按专辑区分
     */
    public static final int ALBUM_TYPE_2 = 3;
    /**
     * 按艺术家区分
     */
    public static final int ARTIST_TYPE_3 = 4;
    /**
     * 按艺术家区分
     */
    public static final int ARTIST_TYPE_4 = 5;
    private  BaseFragment fragment;
    private Context context;
    /**
     * Maps section name to tracks in the order sections were first added, so row position n is the
     * nth entry.
     */
    private LinkedHashMap<String,List<Music>>  dataMap = new LinkedHashMap<>();
    /**
     * One of the four constants above picks the grouping in addMap; any other value, including the
     * default 0, makes addMap add no sections.
     */
    private int type = 0;

    public MusicAdapterV3(BaseFragment fragment, int type) {
        this.fragment = fragment;
        context = fragment.getContext();
        this.type = type;
    }

    /**
     * Only affects later addMap calls; sections already built keep the grouping they were made
     * with.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holds the inner adapter for each row position, replaced each time that position is bound
     * again.
     */
    private Map<Integer, MusicAdapterV2> adapterV2Map = new HashMap<>();

    /**
     * Forwards the playback state to the nested track adapter that onBindViewHolder last made for
     * each row position.
     */
    public void setMusicState(MusicState musicState) {
        for (MusicAdapterV2 adapterV2 : adapterV2Map.values()) {
            adapterV2.setMusicState(musicState);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_music_v3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(getKey(position));
        // A new layout manager and inner adapter are built on every bind, so the inner list is
        // filled from getItem(position) each time. The divider is added once per row view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(layoutManager);
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(new ListItemDecoration(context, DividerItemDecoration.VERTICAL, R.color.gray_line));
        }
        final MusicAdapterV2 adapter = new MusicAdapterV2(fragment);
        holder.recyclerView.setAdapter(adapter);
        adapter.setList(getItem(position));

        // A long-press opens the track's menu, and returning true consumes the event. When the
        // dialog reports an entry of type 7, the track at index i is removed through this row's
        // inner adapter.
        adapter.setOnItemLongClickListener((view, list, i) -> {
            MusicMenuDialog menuDialog = new MusicMenuDialog(context, fragment, list.get(i));
            menuDialog.setOnDialogMenuListener(info -> {
                if(info.getType()== 7){
                    adapter.removeItem(i);
                }
            });
            menuDialog.show();
            return true;
        });
        adapter.setOnItemClickListener((view, list, i) -> {
            // Clicks are dropped while no listener has been set.
            if(mListener!=null) {
                mListener.onItemClick(list.get(i));
            }
        });
        adapterV2Map.put(position, adapter);
    }

    @Override
    public int getItemCount() {
        return dataMap.size();
    }

    public String getKey(int pos){
        // The entries are copied into a list on every call, so each lookup costs time linear in
        // the number of sections; a position outside the map gives an empty title.
        List<Map.Entry<String,List<Music>>> list = new ArrayList<Map.Entry<String,List<Music>>>(dataMap.entrySet());
        if(pos<0||pos>=list.size()){
            return "";
        }

        return list.get(pos).getKey();
    }

    public List<Music> getItem(int pos){
        List<Map.Entry<String,List<Music>>> list = new ArrayList<Map.Entry<String,List<Music>>>(dataMap.entrySet());
        // An out-of-range position gives a new empty list rather than null, so the bind can always
        // pass the result to the inner adapter.
        if(pos<0||pos>=list.size()){
            return new ArrayList<>();
        }

        return list.get(pos).getValue();
    }

    public void clear() {
        dataMap.clear();
        notifyDataSetChanged();
    }

    public void setMap(List<Music> list) {
        // Clearing first means every group in list becomes a new section, with nothing appended to
        // an older last section.
        clear();
        addMap(list);
    }

    /**
     * 按专辑或艺术家分组追加数据
     */
    public void addMap(List<Music> list) {

        // A null or empty page changes nothing and sends no notification.
        if(list==null||list.size()==0){
            return;
        }

        try {
            int lastCount = getItemCount();

            if( type== ALBUM_TYPE_1||type== ALBUM_TYPE_2){
                String key = list.get(0).getAlbum();
                long albumId = list.get(0).getAlbumId();

                // If the first track's album name is already a key, as when it continues the
                // previous page's last section, its tracks are appended there. For example, with a
                // last section A and a page with album ids 1,1,2 named A,A,B, two tracks go to A
                // and B is opened.
                if(!dataMap.containsKey(key)){
                    key=keyIsEmpty(key);
                    dataMap.put(key,new ArrayList<>());
                }

                // Grouping follows runs: whenever a track's album id differs from the previous
                // track's, a fresh list is put under its album name (or the other label when the
                // name is empty), and later tracks with that id go there.
                for(Music music:list){
                    if(albumId==music.getAlbumId()){
                        dataMap.get(key).add(music);
                    }else{
                        key = music.getAlbum();
                        albumId = music.getAlbumId();
                        key=keyIsEmpty(key);
                        dataMap.put(key,new ArrayList<>());
                        dataMap.get(key).add(music);
                    }
                }
            }

           if(type== ARTIST_TYPE_3|| type== ARTIST_TYPE_4){
                String key = list.get(0).getArtist();
                String artistIds = list.get(0).getArtistIds();
                if(!dataMap.containsKey(key)){
                    key=keyIsEmpty(key);
                    dataMap.put(key,new ArrayList<>());
                }

                for (Music music:list){
                    // TextUtils.equals treats two null artist id strings as equal, so a run of
                    // tracks without ids stays together.
                    if(TextUtils.equals(artistIds,music.getArtistIds())){
                        dataMap.get(key).add(music);
                    }else{
                        key = music.getArtist();
                        String newArtistIds = music.getArtistIds();
                        key=keyIsEmpty(key);
                        dataMap.put(key,new ArrayList<>());
                        dataMap.get(key).add(music);
                        artistIds=newArtistIds;
                    }
                }
            }

            // The previous last section may have gained tracks from this page, so it is refreshed
            // and the new sections are inserted after it. For example, 3 sections before and 5 after
            // refresh item 2, then insert 2 items from position 3.
            if(lastCount!=0){
                notifyItemChanged(lastCount-1);
            }
            notifyItemRangeInserted(lastCount,dataMap.size()-lastCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String keyIsEmpty(String key) {
        // TextUtils.isEmpty covers both null and empty names, and both become the localized other
        // label.
        return TextUtils.isEmpty(key)?context.getString(R.string.other):key;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView recyclerView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    private OnAdapterV3ItemClickListener mListener;
    public void setOnAdapterV3ItemClickListener(OnAdapterV3ItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnAdapterV3ItemClickListener {

        void onItemClick(Music music);
    }
}

/*
 * Builds a popup menu of sort choices for one music or app list screen and reports the tapped row
 * index back to a caller. The constructor picks which labels to show from the screen kind passed
 * as sortWhere. Some lists also depend on the saved device's app code or on album-date support. It
 * preloads the current choice, usually from stored preferences, so SimpleAdapter can highlight it.
 * A tap goes to onItemClick, which forwards the index to the OnSortListener set through
 * setListener and closes the popup, so the listener must be set before showing it for a choice to
 * be reported.
 */
package com.selnolia.control.phone.module.music.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.file.adapter.SimpleAdapter;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.tool.SupportedFeaturesUtil;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SortWindow extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<String> {

    /**
     * Screen kinds accepted as sortWhere; each one selects a single label list in the constructor.
     */
    public static final int TRACK = 0;
    public static final int ARTIST = 1;
    public static final int ALBUM = 2;
    public static final int GENRE = 3;
    public static final int FAV_TRACK = 4;
    public static final int PLAYLIST = 5;
    public static final int ALL_APP = 6;
    public static final int DETAIL_ALBUM = 7;
    public static final int DETAIL_TRACK = 8;
    public static final int ARTIST_TRACK = 9;
    /**
     * Holds the same value as ARTIST_TRACK, so either name reaches the same two-entry branch.
     */
    public static final int COMPOSER_TRACK = 9;
    public static final int YEAR_TRACK = 10;
    public static final int COMPOSER = 11;

    private final SimpleAdapter adapter;
    /**
     * Index of the highlighted row; most screens replace the caller's value with the stored sort
     * for that screen, and the rest keep the argument.
     */
    private int selectSort;

    /**
     * Row positions are both the values handed to the listener and the adapter's highlight index,
     * so reordering any add call changes what each index means for that screen.
     */
    public SortWindow(Context context, int sortWhere, int selectSort) {
        super(context);
        this.selectSort = selectSort;
        // Inflated with no parent, so layout params on the layout's root are not applied; the
        // popup's width and height are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_browse, null);
        setContentView(view);
        ZcpDevice device = SPUtil.getDevice(context);
        // code becomes 1 only when a saved device reports app code 158 or higher, e.g. 158 gives 1
        // and 157 keeps 0; it only affects the DETAIL_ALBUM list.
        int code = 0;
        if(device!=null && device.getAppCode() >= 158){
            code = 1;
        }
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false));
        list.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
        List<String> data = new ArrayList<>();
        if (sortWhere == TRACK) {
            // Replaces the constructor argument with the stored song sort, so the highlight
            // matches what was last saved for this screen.
            this.selectSort = com.zalnorel.mylibrary.utils.SPUtil.getSongSort(context);
            data.add(context.getString(R.string.name_sort_a_z));
            data.add(context.getString(R.string.name_sort_z_a));
            data.add(context.getString(R.string.name_sort_album_a_z));
            data.add(context.getString(R.string.name_sort_album_z_a));
            data.add(context.getString(R.string.name_sort_artist_a_z));
            data.add(context.getString(R.string.name_sort_artist_z_a));
        }else if(sortWhere == ARTIST || sortWhere == ALBUM || sortWhere == COMPOSER){
            if(sortWhere == ARTIST){
                this.selectSort = com.zalnorel.mylibrary.utils.SPUtil.getArtistSort(context);
                data.add(context.getString(R.string.name_sort_a_z));
                data.add(context.getString(R.string.name_sort_z_a));
            }else if(sortWhere == COMPOSER) {
                this.selectSort = com.zalnorel.mylibrary.utils.SPUtil.getComposerSort(context);
                data.add(context.getString(R.string.name_sort_a_z));
                data.add(context.getString(R.string.name_sort_z_a));
            }else{
                this.selectSort = com.zalnorel.mylibrary.utils.SPUtil.getAlbumSort(context);
                // Date and year entries appear only when a music state exists and album date sort
                // is supported; then index 0 means date ascending, otherwise index 0 means name
                // A-Z.
                if(MusicManager.getInstance().getMusicState()!=null && SupportedFeaturesUtil.isAlbumSortDate(context)){
                    data.add(context.getString(R.string.date_sort_asc));
                    data.add(context.getString(R.string.date_sort_desc));
                    data.add(context.getString(R.string.year_sort_asc));
                    data.add(context.getString(R.string.year_sort_desc));
                    data.add(context.getString(R.string.name_sort_a_z));
                    data.add(context.getString(R.string.name_sort_z_a));
                    data.add(context.getString(R.string.name_sort_artist_a_z));
                    data.add(context.getString(R.string.name_sort_artist_z_a));
                }else{
                    data.add(context.getString(R.string.name_sort_a_z));
                    data.add(context.getString(R.string.name_sort_z_a));
                }
            }
        }else if (sortWhere == GENRE) {
            // No stored sort is read for genres, so the selectSort argument alone decides the
            // highlight.
            data.add(context.getString(R.string.name_sort_a_z));
            data.add(context.getString(R.string.name_sort_z_a));
            data.add(context.getString(R.string.name_sort_album_a_z));
            data.add(context.getString(R.string.name_sort_album_z_a));
            data.add(context.getString(R.string.name_sort_artist_a_z));
            data.add(context.getString(R.string.name_sort_artist_z_a));
        } else if (sortWhere == FAV_TRACK) {
            this.selectSort = com.zalnorel.mylibrary.utils.SPUtil.getFavoriteSongSort(context);
            data.add(context.getString(R.string.name_sort_a_z));
            data.add(context.getString(R.string.name_sort_z_a));
            data.add(context.getString(R.string.name_sort_album_a_z));
            data.add(context.getString(R.string.name_sort_album_z_a));
            data.add(context.getString(R.string.name_sort_artist_a_z));
            data.add(context.getString(R.string.name_sort_artist_z_a));
        }else if (sortWhere == PLAYLIST) {
            this.selectSort = com.zalnorel.mylibrary.utils.SPUtil.getSongListSongSort(context);
            data.add(context.getString(R.string.name_sort_a_z));
            data.add(context.getString(R.string.name_sort_z_a));
            data.add(context.getString(R.string.date_sort_asc));
            data.add(context.getString(R.string.date_sort_desc));
            // The custom entry, at index 4, is added only for a saved device with app code above
            // 134, e.g. 135; with no saved device the list stops at four entries.
            if (device != null) {
                if (device.getAppCode() > 134) {
                    data.add(context.getString(R.string.custom));
                }
            }
        }else if (sortWhere == ALL_APP) {
            this.selectSort = com.zalnorel.mylibrary.utils.SPUtil.getAllAppSort(context);
            data.add(context.getString(R.string.name_sort_a_z));
            data.add(context.getString(R.string.name_sort_z_a));
            data.add(context.getString(R.string.sort_date));
            data.add(context.getString(R.string.sort_use));
        } else if (sortWhere == DETAIL_ALBUM) {
            // With code 0, name entries come first and artist, date and year entries are appended
            // only when date sort is supported; with code 1 date entries lead, so index 0 means a
            // different sort in each case.
            if (code == 0) {
                data.add(context.getString(R.string.name_sort_a_z));
                data.add(context.getString(R.string.name_sort_z_a));
                if(MusicManager.getInstance().getMusicState()!=null && SupportedFeaturesUtil.isAlbumSortDate(context)){
                    data.add(context.getString(R.string.name_sort_artist_a_z));
                    data.add(context.getString(R.string.name_sort_artist_z_a));
                    data.add(context.getString(R.string.date_sort_asc));
                    data.add(context.getString(R.string.date_sort_desc));
                    data.add(context.getString(R.string.year_sort_asc));
                    data.add(context.getString(R.string.year_sort_desc));
                }
            } else {
                data.add(context.getString(R.string.date_sort_asc));
                data.add(context.getString(R.string.date_sort_desc));
                data.add(context.getString(R.string.year_sort_asc));
                data.add(context.getString(R.string.year_sort_desc));
                data.add(context.getString(R.string.name_sort_a_z));
                data.add(context.getString(R.string.name_sort_z_a));
                data.add(context.getString(R.string.name_sort_artist_a_z));
                data.add(context.getString(R.string.name_sort_artist_z_a));

            }
        } else if (sortWhere == DETAIL_TRACK) {
            data.add(context.getString(R.string.name_sort_a_z));
            data.add(context.getString(R.string.name_sort_z_a));
            data.add(context.getString(R.string.name_sort_album_a_z));
            data.add(context.getString(R.string.name_sort_album_z_a));
            data.add(context.getString(R.string.name_sort_artist_a_z));
            data.add(context.getString(R.string.name_sort_artist_z_a));
        } else if (sortWhere == ARTIST_TRACK || sortWhere == COMPOSER_TRACK) {
            data.add(context.getString(R.string.name_sort_a_z));
            data.add(context.getString(R.string.name_sort_z_a));
        }else if(sortWhere == YEAR_TRACK){
            data.add(context.getString(R.string.date_sort_asc));
            data.add(context.getString(R.string.date_sort_desc));
            data.add(context.getString(R.string.name_sort_a_z));
            data.add(context.getString(R.string.name_sort_z_a));
        }

        // An unrecognised sortWhere leaves data empty, so the popup shows no rows.
        adapter = new SimpleAdapter();
        adapter.setList(data);
        adapter.setOnItemClickListener(this);
        // Passes the field rather than the parameter, so a stored value loaded above wins over the
        // caller's argument.
        adapter.setSelectSort(this.selectSort);
        list.setAdapter(adapter);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Color 0 is fully transparent, so only the inflated layout's own background is visible.
        this.setBackgroundDrawable(new ColorDrawable(0));
        // Makes the popup take input focus while it is shown.
        this.setFocusable(true);
    }

    @Override
    public void onItemClick(View view, List<String> data, int position) {
        if (listener != null) {
            adapter.setSelectSort(position);
            listener.onSort(position);
        }
        dismiss();
    }

    public interface OnSortListener {
        void onSort(int sort);
    }

    /**
     * Null until setListener is called.
     */
    private OnSortListener listener;

    public void setListener(OnSortListener listener) {
        this.listener = listener;
    }

}

/*
 * Bottom dialog that shows a cover image and a menu of actions for an album, artist or song list,
 * and hands the picked item back to the caller. The constructor inflates the layout and runs
 * init(), so the views exist before setData() builds the MenuInfo rows, loads the cover and binds
 * the adapter. Callers therefore chain the constructor, setData, setOnAlbumMenuListener and show.
 * A tap passes that row's MenuInfo to the listener and closes the dialog; the listener decides
 * what each id means.
 */
package com.selnolia.control.phone.module.music.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class AlbumMenuDialog extends Dialog implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<MenuInfo> {
    private RecyclerView recyclerView;
    private TextView tvTitle;
    private Button ivCancel;
    private ImageView mIcon;
    /**
     * Created once with the dialog; each setData call replaces its rows and sets it on the
     * RecyclerView again.
     */
    private AlbumMenuAdapter mAdapter = new AlbumMenuAdapter();
    private Context context;
    /**
     * Values for setData's type argument. They choose the cover source and the wording of row 28,
     * and IS_SONG_LIST also drops the favourite row.
     */
    public static final int IS_ALBUM = 1;
    public static final int IS_ARTIST = 2;
    public static final int IS_SONG_LIST = 3;
    private OnAlbumMenuListener mListener;
    private BaseFragment fragment;

    public AlbumMenuDialog(BaseFragment fragment) {
        super(fragment.getContext(), R.style.BottomDialog);
        this.fragment=fragment;
        this.context = fragment.getContext();
        setContentView(R.layout.dialog_online_album_menu);
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs from the constructor, not from onCreate, so tvTitle, mIcon and the list are ready as
     * soon as the dialog is built.
     */
    private void init() {
        tvTitle = findViewById(R.id.title);
        ivCancel = findViewById(R.id.cancel);
        mIcon = findViewById(R.id.album_cover);
        ivCancel.setOnClickListener(this);
        recyclerView = findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // getOrientation() true gives a full-width sheet at the bottom; false gives a wrapped
            // box in the centre.
            layoutParams.width = OrientationUtil.getOrientation() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = OrientationUtil.getOrientation() ? Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM : Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * artistInfo is read only for IS_ARTIST and songList only for IS_SONG_LIST; albumInfo, or the
     * id fallback, is read only for IS_ALBUM. Returns this for chaining.
     */
    public AlbumMenuDialog setData(int type,
                                   String title,
                                   boolean isFavor, ArtistInfo artistInfo, SongList songList, AlbumInfo albumInfo, int id) {
        tvTitle.setText(title);
        List<MenuInfo> list = new ArrayList<>();
        ZcpDevice zcpDevice = SPUtil.getDevice(context);
        // The three play rows come first, and only when a saved device exists and its app code is
        // above 134. Example: an artist with isFavor false on a device with code 120 gives rows 27
        // then 28, while a song list on a device with code 200 gives 29, 30 and 31 only.
        if (zcpDevice != null && zcpDevice.getAppCode() > 134) {
            list.add(new MenuInfo(29, R.drawable.pop_icon_playnow, R.string.play_all_now));
            list.add(new MenuInfo(30, R.drawable.pop_icon_play, R.string.add_all_to_queue_next));
            list.add(new MenuInfo(31, R.drawable.pop_icon_end, R.string.add_all_to_queue_end));
        }
        if (type !=IS_SONG_LIST) {
            // The id is 27 either way; only the icon shows whether the item is already a
            // favourite.
            if (isFavor) {
                list.add(new MenuInfo(27, R.drawable.music_icon_collection_selected, R.string.favor));
            } else {
                list.add(new MenuInfo(27, R.drawable.pop_icon_collect, R.string.favor));
            }
        }
        // A type outside the three constants adds no row 28 and loads no cover.
        switch (type) {
            case IS_ALBUM:
                list.add(new MenuInfo(28, R.drawable.pop_icon_list, R.string.add_album_to_song_list));
                // When albumInfo is null the plain id argument is used instead; the same drawable
                // serves as placeholder and error image.
                MusicImageLoader.create(fragment)
                        .albumId(albumInfo!=null?albumInfo.getId():id)
                        .placeholder(R.drawable.img_album_bg)
                        .error(R.drawable.img_album_bg)
                        .loadAlbum()
                .into(mIcon);
                break;
            case IS_ARTIST:
                list.add(new MenuInfo(28, R.drawable.pop_icon_list, R.string.add_artist_to_song_list));
                MusicImageLoader.create(fragment)
                        .artist(artistInfo)
                        .loadArtist()
                        .placeholder(R.drawable.img_artist_bg).into(mIcon);
                break;
            case IS_SONG_LIST:
                // The path carries the song-list id and three fixed values of 8; Utils.toUrl then
                // combines it with the saved device to form the address Glide loads.
                String url = String.format("/SelnoliaMusicControl/v2/getImage?id=%s" +
                                "&musicType=%s&type=%s&target=%s",
                        songList.getId(), 8, 8, 8);
                String url2 = Utils.toUrl(SPUtil.getDevice(context), url);
                // Both Glide caches are skipped, so the song-list cover is fetched again each time
                // the dialog is filled.
                Glide.with(mIcon).load(url2).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).into(mIcon);
                break;
        }
        mAdapter.setList(list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(View view, List<MenuInfo> list, int position) {
        // With no listener set, a tap does nothing and the dialog stays open; with one, the
        // listener runs before the dialog closes.
        if (mListener != null) {
            this.mListener.onMenu(list.get(position));
            dismiss();
        }
    }

    public AlbumMenuDialog setOnAlbumMenuListener(OnAlbumMenuListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnAlbumMenuListener {
        void onMenu(MenuInfo info);
    }

    /**
     * Non-static inner class that keeps the row's icon and label views, found once when the holder
     * is created.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }

    private class AlbumMenuAdapter extends BaseRecyclerAdapter<MenuInfo, MenuViewHolder> {
        @NonNull
        @Override
        public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MenuViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_album_menu, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            MenuInfo info = getItem(position);
            // An icon of 0 hides the image view rather than showing an empty one.
            if (info.getIcon() != 0) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(info.getIcon());
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            // A non-empty nameStr takes precedence over the name string resource.
            if (TextUtils.isEmpty(info.getNameStr())) {
                holder.name.setText(info.getName());
            } else {
                holder.name.setText(info.getNameStr());
            }
        }
    }
}

/*
 * Lists Emby song items, marks the one that is playing, and sends play, favorite, menu and
 * navigation requests through EmbyApi. Playback needs the Retrofit call that loaded a row's page:
 * setMusicCall records each page call in callList, setLimit gives the page size, setCurrentCall
 * picks callList[position / limit], and playMusic sends that call's encoded URL with the song id.
 * setList empties callList, so page calls must be recorded after setList to be reachable by index.
 * setPlayState compares the playing song's id with lastSongId and repaints only the old and new
 * highlighted rows.
 */
package com.selnolia.control.phone.online.emby.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.BaseOnlineMusicAdapter;
import com.selnolia.control.phone.online.emby.activity.EmbyAlbumActivity;
import com.selnolia.control.phone.online.emby.activity.EmbyArtistActivity;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyBaseBean;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;
import com.selnolia.control.phone.online.emby.dailog.EmbyMusicMenuDialog;
import com.selnolia.control.phone.online.emby.dailog.OnDialogClickListener;
import com.selnolia.control.phone.online.emby.fragment.EmbyAlbumFragment;
import com.selnolia.control.phone.online.fragment.EmbyArtistFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyMusicAdapter extends BaseOnlineMusicAdapter<EmbyMusicBean.Data.Item, EmbyMusicAdapter.MusicViewHolder> {
    private Context context;
    private OnPadClickListener padClickListener;
    private FragmentManager fragmentManager;
    /**
     * One entry per loaded page, in load order, so a row's page is its position divided by limit.
     */
    private List<Call<EmbyMusicBean>> callList;
    /**
     * Handed to each menu dialog; empty when the list is not a playlist.
     */
    private String playlistId = "";
    /**
     * Page size used by setCurrentCall; 0 turns page lookup off and keeps the last musicCall.
     */
    private int limit = 0;
    /**
     * Song id last applied by setPlayState; setLastSongId can set it to a value other than the
     * playing id so the next state recomputes the highlight.
     */
    private String lastSongId = "";
    /**
     * Call whose request URL playMusic sends; null makes playMusic send nothing.
     */
    private Call<EmbyMusicBean> musicCall;

    public EmbyMusicAdapter(Context context) {
        this.context = context;
        callList = new ArrayList<>();
    }

    /**
     * Sets the active call and also appends it as the next page in callList.
     */
    public void setMusicCall(Call<EmbyMusicBean> musicCall) {
        this.musicCall = musicCall;
        this.callList.add(musicCall);
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    /**
     * 设置播放状态
     **/
    public void setPlayState(MusicState state) {
        // Nothing to highlight with no rows, no state or no playing song.
        if (getItemCount() == 0) {
            return;
        }
        if (state == null) {
            return;
        }
        Music playingMusic = state.getPlayingMusic();
        if (playingMusic == null) {
            return;
        }

        String embyMusicId = "";
        // The id is read from the field matching the server kind that EmbyApi reports.
        if (EmbyApi.getInstance(context).isJellyfit()) {
            embyMusicId = playingMusic.getJellyFinMusicId();
        } else {
            embyMusicId = playingMusic.getEmbyMusicId();
        }
        // Same id as last time means the highlight is already right; after a reload with the same
        // song, call setLastSongId first or the highlight is not recomputed.
        if (TextUtils.equals(embyMusicId, lastSongId)) {
            return;
        }
        // groupSelection, held by the base class, is the highlighted row; the old row is repainted
        // to clear its color, and the new one only if the song is in this list.
        final int prevPosition = groupSelection;
        groupSelection = getMusicPlayPosition(embyMusicId);
        notifyItemChanged(prevPosition);
        if (groupSelection != -1) {
            notifyItemChanged(groupSelection);
        }
        lastSongId = embyMusicId;
    }

    public void setLastSongId(String s) {
        lastSongId = s;
    }

    /**
     * Linear scan returning the first row whose id equals musicId, or -1 if none does.
     */
    public int getMusicPlayPosition(String musicId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.equals(musicId, getItem(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setList(List<EmbyMusicBean.Data.Item> list) {
        super.setList(list);
        // Page calls belong to the previous list, so they are dropped with it.
        callList.clear();
    }

    @Override
    protected boolean getPlayPosition(int position, long id) {
        // Matches the row's string id against the decimal text of id; an out-of-range position or
        // any exception gives false.
        try {
            if (position < getList().size()) {
                return TextUtils.equals(getItem(position).getId(), String.valueOf(id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout imageLayout;
        private RoundedImageView image;
        private ImageView mqa;
        private TextView title;
        private TextView artist;
        private TextView info;
        private ImageView favor;
        private ImageView menu;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            imageLayout = itemView.findViewById(R.id.image_layout);
            image = itemView.findViewById(R.id.image);
            mqa = itemView.findViewById(R.id.mqa);
            title = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            info = itemView.findViewById(R.id.info);
            favor = itemView.findViewById(R.id.favor);
            menu = itemView.findViewById(R.id.menu);
        }
    }


    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emby_music, parent, false);
        return new MusicViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EmbyMusicBean.Data.Item item = getItem(position);
        holder.title.setText(item.getName());
        // Only the first artist is shown; the line is hidden when there is none or its name is
        // empty.
        if (item.getArtistItems().size() == 0) {
            holder.artist.setVisibility(View.GONE);
        } else {
            String artist = item.getArtistItems().get(0).getName();
            if (TextUtils.isEmpty(artist)) {
                holder.artist.setVisibility(View.GONE);
            } else {
                holder.artist.setVisibility(View.VISIBLE);
                holder.artist.setText(artist);
            }
        }
        // With a container the line reads container, " | ", then converted run time; otherwise
        // just the time.
        if (TextUtils.isEmpty(item.getContainer())) {
            holder.info.setText(Utils.convertTime(item.getRunTimeTicks()));
        } else {
            holder.info.setText(item.getContainer() + " | " + Utils.convertTime(item.getRunTimeTicks()));
        }
        String artUrl = EmbyApi.getInstance(context).createMediaImageUrl(item.getId());
        // Fallback image is the parent's Backdrop, replaced by the album image when isJellyfit is
        // true.
        String backdropUrl = EmbyApi.getInstance(context).createMediaImageUrl(item.getParentBackdropItemId(), "Backdrop");
        if (EmbyApi.getInstance(context).isJellyfit()) {
            backdropUrl = EmbyApi.getInstance(context).createMediaImageUrl(item.getAlbumId());
        }
        // Loads the song's own image; on error it tries the fallback URL, and if that fails too
        // shows img_track_bg.
        Glide.with(context).load(artUrl).placeholder(R.drawable.img_track_bg).error(
                Glide.with(context).load(backdropUrl)
                        .centerCrop()
                        .error(R.drawable.img_track_bg)
                )
                .centerCrop()
                .into(holder.image);
        // Selection mirrors the item's favorite flag; setLikeItem reads it to decide which way to
        // toggle.
        holder.favor.setSelected(item.getUserData().isIsFavorite());
        // Title and artist of the highlighted row use online_press_color; others use their normal
        // colors.
        holder.title.setTextColor(groupSelection == position ? context.getResources().getColor(R.color.online_press_color)
                : context.getResources().getColor(R.color.item_title_color));

        holder.artist.setTextColor(groupSelection == position ? context.getResources().getColor(R.color.online_press_color)
                : context.getResources().getColor(R.color.item_subtitle_color));

        // Listeners capture item and position at bind time, so they stay correct only until the
        // list changes and rows are rebound.
        holder.favor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLikeItem(item.getId(), v);
            }
        });
        holder.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmbyMusicMenuDialog dialog = new EmbyMusicMenuDialog(context, item);
                dialog.setPlaylistId(playlistId);
                dialog.setOnDialogListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(int type) {
                        // Type 3 drops the row locally; notifyDataSetChanged rebinds every row so
                        // the captured positions shift to match.
                        if (type == 3) {
                            getList().remove(position);
                            notifyDataSetChanged();
                        } else if (type == 1) {
                            // Type 1 plays the song with the same steps as a row tap.
                            setCurrentCall(position);
                            playMusic(item, false, position, -1);
                        } else if (type == 4) {
                            // Type 4 opens the song's album, as an Activity unless a pad listener
                            // exists and getOrientation() is false.
                            if (OrientationUtil.getOrientation() || padClickListener == null) {
                                context.startActivity(new Intent(context, EmbyAlbumActivity.class)
                                        .putExtra("albumId", item.getAlbumId())
                                        .putExtra("type", "MusicAlbum")
                                        .putExtra("title", item.getAlbum())
                                );
                            } else {
                                EmbyAlbumFragment fragment = EmbyAlbumFragment.newInstance(item.getAlbumId(), "", "MusicAlbum", "", item.getAlbum(), 0);
                                padClickListener.toFragment(fragment);
                                return;
                            }

                        } else if (type == 5) {
                            //跳转歌手
                            getArtistInfo(item.getArtistItems().get(0).getId());
                        }
                    }
                });
                dialog.show();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items of type "Audio" start playback on tap; others ignore it.
                if (TextUtils.equals(item.getType(), "Audio")) {
                    setCurrentCall(position);
                    playMusic(item, false, position, -1);
                }
            }
        });
    }

    public void getArtistInfo(String artistId) {
        // Asks for the artist's MusicAlbum items to choose the screen: an empty list opens an
        // ArtistMusic album screen, any other result, including a null body, opens the artist
        // screen.
        EmbyApi.getInstance(context).getEmbyMusicByArtistId(artistId, "MusicAlbum", "SortName", "Ascending", 0, 1).enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean body = response.body();
                if (body != null && body.getData() != null && body.getData().getItems().size() == 0) {
                    //如果没有查到专辑，则调分类歌曲
                    if (OrientationUtil.getOrientation() || padClickListener == null) {
                        Intent intent = new Intent(context, EmbyAlbumActivity.class);
                        intent.putExtra("albumId", artistId);
                        intent.putExtra("type", "ArtistMusic");
                        context.startActivity(intent);
                    }else {
                        EmbyAlbumFragment fragment = EmbyAlbumFragment.newInstance(artistId, "", "ArtistMusic", "", "", 0);
                        padClickListener.toFragment(fragment);
                        return;
                    }
                } else {
                    if (OrientationUtil.getOrientation() || padClickListener == null) {
                        Intent intent = new Intent(context, EmbyArtistActivity.class);
                        intent.putExtra("artistId", artistId);
                        context.startActivity(intent);
                    } else {
                        // fragmentManager is null unless setFragmentManager was called first.
                        EmbyArtistFragment fragment = new EmbyArtistFragment().setFragmentManager(fragmentManager);
                        Bundle bundle = new Bundle();
                        bundle.putString("artistId", artistId);
                        fragment.setArguments(bundle);
                        padClickListener.toFragment(fragment);
                    }
                }
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {

            }
        });
    }

    /**
     * Uses index position / limit; with limit 50, position 120 picks entry 2. If limit is 0 or
     * the index is past the list's end, musicCall is left unchanged.
     */
    public void setCurrentCall(int position) {
        try {
            if (limit != 0) {
                int listIndex = position / limit;
                musicCall = callList.get(listIndex);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Callers here pass the row position as page and -1 as sortType; the server's reply is
     * ignored.
     */
    public void playMusic(EmbyMusicBean.Data.Item item, boolean isShuffle, int page, int sortType) {
        try {
            if (musicCall != null) {
                // The full URL of the page request is form-encoded as UTF-8 so it travels as a
                // single parameter value.
                String url = musicCall.request().url().toString();
                EmbyApi.getInstance(context).playEmbyMusic(item.getId(), URLEncoder.encode(url, "UTF-8"), isShuffle, page, sortType)
                        .enqueue(new Callback<EmbyBaseBean>() {
                            @Override
                            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {

                            }

                            @Override
                            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

                            }
                        });
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required of every Java platform, so this path is not reached in
            // practice.
            throw new RuntimeException(e);
        }
    }


    public void setPadClickListener(OnPadClickListener padClickListener) {
        this.padClickListener = padClickListener;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 收藏项目
     *
     * @param id id
     */
    private void setLikeItem(String id, View view) {
        // Requests the opposite of the heart's current state; the view flips only when the reply
        // body has status 200.
        final boolean favorite = !view.isSelected();
        EmbyApi.getInstance(context).likeEmbyItem(id, favorite).enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean body = response.body();
                // The item's userData is not updated, so a later rebind restores the heart from
                // the item's old flag.
                if (body != null && body.getStatus() == 200) {
                    view.setSelected(favorite);
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * Lets a host show a Fragment where an Activity would otherwise be started.
     */
    public interface OnPadClickListener {
        void toFragment(Fragment fragment);
    }
}

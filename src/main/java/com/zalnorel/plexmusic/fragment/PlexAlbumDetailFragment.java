/*
 * Shows one Plex album and lets the user play its tracks on a connected device. The album in the
 * arguments drives a first metadata request, whose response fills the header and then triggers a
 * second request for the album's tracks; that second response fills the list and records mListUrl.
 * Play, shuffle and row taps all send that list URL plus a chosen track key through
 * playPlexMusicList, so they send nothing until the second response has arrived with at least one
 * track. The fragment registers with MusicManager when its view is created and passes each
 * playback state on to the adapter.
 */
package com.zalnorel.plexmusic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.plexapi.PlexServerApi;
import com.zalnorel.plexapi.bean.PlexMediaDetailInfo;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;
import com.zalnorel.plexapi.callback.PlexApiCallback;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.adapter.PlexMusicListAdapter;
import com.zalnorel.plexmusic.base.PlexBaseFragment;
import com.zalnorel.plexmusic.databinding.FragmentPlexAlbumDetailBinding;
import com.zalnorel.plexmusic.image.GlideUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexAlbumDetailFragment extends PlexBaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<MetadataDTO> {

    /**
     * Argument key under which the caller stores the album as a Serializable MetadataDTO; initView
     * casts it back without a type check.
     */
    private static final String KEY_ALBUM = "plex_album";


    private FragmentPlexAlbumDetailBinding mBinding;

    private MetadataDTO mPlexAlbum;

    /**
     * Starts empty, so play and shuffle show the no-song toast until loading finishes; the second
     * response replaces it with the server's list object, which is also handed to the adapter.
     */
    private List<MetadataDTO> musicList = new ArrayList<>();

    private PlexMusicListAdapter musicListAdapter;

    // 专辑音乐列表接口
    private String mListUrl = "";

    /**
     * Album metadata from the first response; its key is requested again for the tracks and forms
     * the path part of mListUrl.
     */
    private MetadataDTO metadataDTO;

    private String sectionUUID;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPlexAlbumDetailBinding.inflate(inflater, container, false);
        // Pairs with the detach in onDestroy, so the fragment stays registered after its view is
        // gone until the fragment itself is destroyed.
        MusicManager.getInstance().attach(this);
        initView();
        return mBinding.getRoot();
    }

    public void initView() {
        mProgressBar = mBinding.progressBar;
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.shufflePlay.setOnClickListener(this);

        Bundle arguments = getArguments();
        // Without arguments neither the adapter nor any request is set up, so musicListAdapter
        // stays null; when arguments exist they must hold the album, or getRatingKey throws.
        if (arguments != null) {
            mPlexAlbum = (MetadataDTO) arguments.getSerializable(KEY_ALBUM);

            initAlbumTrackView();

            // First of two chained requests: isChildren false routes the response to the header
            // branch of setPlexAlbumDetailInfo. For example, ratingKey 123 requests
            // "/library/metadata/123".
            getPlexMusicAlbumDetailInfo("/library/metadata/" + mPlexAlbum.getRatingKey(), false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            remove();
        } else if (id == R.id.play) {
            // Plays from the first track in album order with shuffle off and mode 3, but only once
            // mListUrl is known; before that the tap is silently ignored.
            if (!musicList.isEmpty()) {
                String itemKey = musicList.get(0).getRatingKey();
                if (!TextUtils.isEmpty(mListUrl)) {
                    playPlexMusicList(mListUrl, itemKey, false, 3);
                }
            } else {
                toast(getString(R.string.plex_msg_no_song_canplay));
            }
        } else if (id == R.id.shufflePlay) {
            if (!musicList.isEmpty()) {
                // nextInt(size) yields 0 to size-1, for example 0..9 for ten tracks, so the
                // starting track is random, and shuffle is requested with mode 2.
                Random random = new Random();
                int index = random.nextInt(musicList.size());
                String itemKey = musicList.get(index).getRatingKey();
                if (!TextUtils.isEmpty(mListUrl)) {
                    playPlexMusicList(mListUrl, itemKey, true, 2);
                }
            } else {
                toast(getString(R.string.plex_msg_no_song_canplay));
            }
        }
    }

    private void initAlbumTrackView() {
        mBinding.musicList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        musicListAdapter = new PlexMusicListAdapter(requireContext(), 1);

        mBinding.musicList.setAdapter(musicListAdapter);

        musicListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, List<MetadataDTO> list, int position) {
        // A row tap starts the whole album list at the tapped track, the same request the play
        // button sends.
        String itemKey = list.get(position).getRatingKey();
        if (!TextUtils.isEmpty(mListUrl)) {
            playPlexMusicList(mListUrl, itemKey, false, 3);
        }
    }

    private void setPlexAlbumDetailInfo(PlexMediaDetailInfo plexMediaDetailInfo, boolean isChildren) {
        try {
            // The same method handles both responses of the chain; isChildren tells which one
            // arrived.
            if (!isChildren) {
                // An empty metadata list makes get(0) throw; the catch below only prints it,
                // leaving the header unfilled and the track request unsent.
                metadataDTO = plexMediaDetailInfo.getMediaContainer().getMetadata().get(0);
                sectionUUID = plexMediaDetailInfo.getMediaContainer().getLibrarySectionUUID();

                String artistName = metadataDTO.getParentTitle();
                String albumName = metadataDTO.getTitle();
                long date = metadataDTO.getYear();
                String coverUrl = metadataDTO.getThumb();

                mBinding.albumName.setText(albumName);
                mBinding.artistName.setText(artistName);

                // A year of 0 or less leaves the date view at its layout visibility; for example,
                // 1999 is shown as "1999".
                if (date > 0) {
                    mBinding.date.setVisibility(View.VISIBLE);
                    mBinding.date.setText(date + "");
                }

                // Without a thumbnail, both the cover and its blurred background fall back to the
                // default album drawable.
                if (coverUrl != null) {
                    GlideUtils.loadImageByCache(requireContext(), coverUrl, R.drawable.plex_music_album_default, mBinding.albumCover);
                    GlideUtils.loadBlurImageByCache(requireContext(), coverUrl, mBinding.albumBg);
                } else {
                    GlideUtils.loadImageByCache(requireContext(), R.drawable.plex_music_album_default, mBinding.albumCover);
                    GlideUtils.loadBlurImageByCache(requireContext(), R.drawable.plex_music_album_default, mBinding.albumBg);
                }

                // Second request, issued only after the header was filled; its response comes back
                // with isChildren true.
                getPlexMusicAlbumDetailInfo(metadataDTO.getKey(), true);
            } else {
                musicList = plexMediaDetailInfo.getMediaContainer().getMetadata();
                int songCount = musicList.size();
                // The count is shown even when it is zero; for example, 12 is formatted into the
                // song-count string.
                mBinding.number.setText(String.format(getString(R.string.plex_artist_song_counts), songCount));
                if (songCount > 0) {
                    // Built only when tracks exist, so an empty album keeps mListUrl empty and
                    // every play path stays inert. For example, a key "/k" becomes the server
                    // address followed by "/k?checkFiles=1".
                    mListUrl = PlexConfig.getServerAddress(requireContext()) + metadataDTO.getKey() + "?checkFiles=1";
                    musicListAdapter.setList(musicList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // Stores the state in MusicManager and marks it in the adapter; the null check covers a
        // fragment created without arguments, where the adapter is never built.
        MusicManager.getInstance().setMusicState(musicState);
        if (musicListAdapter != null) {
            musicListAdapter.setMusicState(musicState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    public void getPlexMusicAlbumDetailInfo(String metaKey, boolean isChildren) {
        PlexServerApi.getInstance(requireContext()).getPlexMediaDetailInfo(new PlexApiCallback<PlexMediaDetailInfo>() {
            @Override
            public void onNext(PlexMediaDetailInfo plexMediaDetailInfo) {
                setPlexAlbumDetailInfo(plexMediaDetailInfo, isChildren);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error ends the loading messages the same way completion does, so the handler
                // receives 1000 in either case.
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1000);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Any queued 1001 is removed first, so at most one is pending. onCompleted or
                // onError clears it and sends 1000 instead.
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1000);
            }
        }, metaKey, true);
    }

    protected void playPlexMusicList(String listUrl, String ratingkey, boolean isShufflePlay, int playMode) {
        try {
            // The list URL is percent-encoded so its own "?" and "=" (as in "?checkFiles=1") don't
            // split the outer query; ratingKey goes in unencoded, and the boolean formats as
            // "true" or "false".
            String url = URLEncoder.encode(listUrl, "UTF-8");
            String command = String.format("/SelnoliaMusicControl/v2/playPlexMusicList?listUrl=%s&ratingKey=%s&isShufflePlay=%s&playMode=%s", url, ratingkey, isShufflePlay, playMode);
            // The request goes to the device returned by getDevice; the response body is ignored,
            // and any exception while building the request is only printed.
            OkGo.get(Utils.toUrl(getDevice(), command))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

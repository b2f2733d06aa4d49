/*
 * Shows one Plex album and lets the user start it playing on a connected device. The album arrives
 * as a serialized metadata extra, and its rating key drives a first detail request that fills the
 * header. That response's key then drives a second request, which lists the tracks and builds the
 * play-queue URL. The Play, Shuffle and track-tap actions all send that URL, plus a track key, a
 * shuffle flag and a mode number, to the device's music-control endpoint. The activity attaches to
 * MusicManager for its lifetime so playback state changes can highlight rows in the adapter.
 */
package com.zalnorel.plexmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.zalnorel.plexmusic.base.PlexBaseActivity;
import com.zalnorel.plexmusic.databinding.ActivityPlexAlbumDetailBinding;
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

public class PlexAlbumDetailActivity extends PlexBaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<MetadataDTO> {
    /**
     * Intent extra key. The extra must hold a Serializable MetadataDTO.
     */
    private static final String KEY_ALBUM = "plex_album";
    private MetadataDTO mPlexAlbum;
    private ActivityPlexAlbumDetailBinding mBinding;

    /**
     * Starts empty, so Play and Shuffle show a toast until the track response replaces this list.
     */
    private List<MetadataDTO> musicList = new ArrayList<>();
    private MetadataDTO metadataDTO;
    private PlexMusicListAdapter musicListAdapter;
    private String sectionUUID;
    /**
     * Stays empty until a track list with at least one entry arrives, and every play action is
     * skipped while it is empty.
     */
    private String mListUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before initView, so onStateChanged can run before the adapter exists. It is
        // detached in onDestroy.
        MusicManager.getInstance().attach(this);
        initView();
    }

    @Override
    public void initView() {
        mBinding = ActivityPlexAlbumDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Hands the progress bar to the base class field.
        mProgressBar = mBinding.progressBar;

        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.shufflePlay.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be present, since getRatingKey is called on it without a null check.
            mPlexAlbum = (MetadataDTO) intent.getSerializableExtra(KEY_ALBUM);
            // The adapter is created before the request so that the track response has a list to
            // fill.
            initAlbumTrackView();
            // First pass: the album's own metadata, with isChildren false.
            getPlexMusicAlbumDetailInfo("/library/metadata/" + mPlexAlbum.getRatingKey(), false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (view.getId() == R.id.play) {
            if (musicList.isEmpty()) {
                toast(getString(R.string.plex_msg_no_song_canplay));
                return;
            }
            // Play always starts from the first loaded track.
            String playKey = musicList.get(0).getRatingKey();
            // No shuffle, and mode 3.
            if(!TextUtils.isEmpty(mListUrl)) playPlexMusicList(mListUrl, playKey, false, 3);
        } else if (view.getId() == R.id.shufflePlay) {
            if (musicList.isEmpty()) {
                toast(getString(R.string.plex_msg_no_song_canplay));
                return;
            }
            // nextInt(size) returns 0 to size-1, so with 5 tracks the index is 0 to 4. The empty
            // case is already rejected above.
            int randomIndex = new Random().nextInt(musicList.size());
            String playKey = musicList.get(randomIndex).getRatingKey();
            // Shuffle is on, with mode 2.
            if(!TextUtils.isEmpty(mListUrl)) playPlexMusicList(mListUrl, playKey, true, 2);
        }
    }

    private void initAlbumTrackView() {
        mBinding.musicList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        musicListAdapter = new PlexMusicListAdapter(this, 1);
        mBinding.musicList.setAdapter(musicListAdapter);
        musicListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, List<MetadataDTO> list, int i) {
        // The tapped row's key starts the whole album list, with no shuffle and mode -1.
        String playKey = list.get(i).getRatingKey();
        if(!TextUtils.isEmpty(mListUrl)) playPlexMusicList(mListUrl, playKey, false, -1);
    }

    /**
     * The same handler serves both requests, and isChildren, captured when the request was made,
     * picks the branch.
     */
    private void setPlexAlbumDetailInfo(PlexMediaDetailInfo detailInfo, boolean isChildren) {
        try {
            if (!isChildren) {
                // The first metadata entry is the album. An empty list throws here and is caught
                // below.
                metadataDTO = detailInfo.getMediaContainer().getMetadata().get(0);
                sectionUUID = detailInfo.getMediaContainer().getLibrarySectionUUID();
                String artistName = metadataDTO.getParentTitle();
                String albumName = metadataDTO.getTitle();
                long albumYear = metadataDTO.getYear();
                String albumCover = metadataDTO.getThumb();
                mBinding.albumName.setText(albumName);
                mBinding.artistName.setText(artistName);
                // A year of 0 or less never makes the date view visible.
                if (albumYear > 0L) {
                    mBinding.date.setVisibility(View.VISIBLE);
                    mBinding.date.setText(albumYear + "");
                }
                // A null thumb falls back to the default drawable for both the cover and the
                // blurred background.
                if (albumCover != null) {
                    GlideUtils.loadImageByCache(this, albumCover, R.drawable.plex_music_album_default, mBinding.albumCover);
                    GlideUtils.loadBlurImageByCache(this, albumCover, mBinding.albumBg);
                } else {
                    GlideUtils.loadImageByCache(this, R.drawable.plex_music_album_default, mBinding.albumCover);
                    GlideUtils.loadBlurImageByCache(this, R.drawable.plex_music_album_default, mBinding.albumBg);
                }
                // Second pass: the album's key fetches its child tracks, and that response
                // re-enters this method with isChildren true.
                getPlexMusicAlbumDetailInfo(metadataDTO.getKey(), true);
            } else {
                // Replaces the list reference that the play buttons read.
                musicList = detailInfo.getMediaContainer().getMetadata();
                int musicCounts = musicList.size();
                // The count is shown even when it is zero.
                mBinding.number.setText(String.format(getString(R.string.plex_artist_song_counts), musicCounts));
                if (musicCounts > 0) {
                    // The server address A and album key K give A + K + "?checkFiles=1".
                    // metadataDTO comes from the first pass, which must therefore finish first.
                    mListUrl = PlexConfig.getServerAddress(this) + metadataDTO.getKey() + "?checkFiles=1";
                    musicListAdapter.setList(musicList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        // The adapter may still be null, because attach happens before initView creates it.
        if (musicListAdapter != null) {
            musicListAdapter.setMusicState(musicState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in onCreate.
        MusicManager.getInstance().detach(this);
    }

    /**
     * The 1001 message is removed before it is sent, so at most one stays queued. onCompleted
     * or onError clears it and posts 1000 instead.
     */
    public void getPlexMusicAlbumDetailInfo(String metaKey, boolean isChildren) {
        PlexServerApi.getInstance(this).getPlexMediaDetailInfo(new PlexApiCallback<PlexMediaDetailInfo>() {
            @Override
            public void onNext(PlexMediaDetailInfo detailInfo) {
                // isChildren is the argument of this call, so each response is routed to the right
                // branch.
                setPlexAlbumDetailInfo(detailInfo, isChildren);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1000);
            }


            @Override
            public void onStart() {
                super.onStart();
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

    protected void playPlexMusicList(String playQueueUrl, String ratingKey, boolean shuffle, int playMode) {
        try {
            // The list URL is encoded so its own "?checkFiles=1" does not merge into the outer
            // query. For example, "?" becomes "%3F" and "/" becomes "%2F".
            String url = URLEncoder.encode(playQueueUrl, "UTF-8");
            // The device's reply is ignored, and an encoding failure only goes to the log.
            OkGo.get(Utils.toUrl(getDevice(), String.format("/SelnoliaMusicControl/v2/playPlexMusicList?listUrl=%s&ratingKey=%s&isShufflePlay=%s&playMode=%s", url, ratingKey,shuffle, playMode)))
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

/*
 * Shows an artist's popular tracks in a list and sends play commands for them to a playback
 * device. On first view creation it reads the popular-leaves key from the artist metadata and
 * fetches the tracks from the server. The result fills the adapter and sets mListUrl to the server
 * address plus that key. Play requests come from event-bus messages, from the detail fragment's
 * listener callbacks or from item taps, and all of them end in one GET request carrying the list
 * URL, a rating key, a shuffle flag and a mode. When there are no tracks, play and shuffle fall
 * back to the album side, through an event or through onArtistAlbumListener.
 */
package com.zalnorel.plexmusic.fragment.artist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.plexapi.PlexServerApi;
import com.zalnorel.plexapi.bean.PlexMediaDetailInfo;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;
import com.zalnorel.plexapi.bean.dto.PopularLeavesDTO;
import com.zalnorel.plexapi.callback.PlexApiCallback;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexmusic.adapter.PlexMusicListAdapter;
import com.zalnorel.plexmusic.base.PlexBaseFragment;
import com.zalnorel.plexmusic.bean.PlexEvent;
import com.zalnorel.plexmusic.databinding.FragmentPlexArtistChildBinding;
import com.zalnorel.plexmusic.fragment.PlexArtistDetailFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class ArtistTrackFragment extends PlexBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<MetadataDTO>, PlexArtistDetailFragment.OnArtistDetailListener {
    /**
     * Argument-bundle keys; onCreate reads both values back, so they also survive the system
     * recreating the fragment.
     */
    private static final String KEY_ARTIST = "artist";
    private static final String KEY_UUID = "sectionUUID";
    private FragmentPlexArtistChildBinding mBinding;
    private OnArtistAlbumListener onArtistAlbumListener;
    private OnArtistTrackCountListener onArtistTrackCountListener;
    private MetadataDTO metadataDTO;
    private PlexMusicListAdapter musicListAdapter;
    private String sectionUUID;
    /**
     * Replaced wholesale by the server result, which may be null, so every play path checks for
     * null as well as empty.
     */
    private List<MetadataDTO> musicList = new ArrayList<>();
    /**
     * Stays empty until tracks load, and every play path skips the request while it is empty, so a
     * tap or play before loading does nothing.
     */
    private String mListUrl = "";

    /**
     * Sets the fields directly and also stores them in the arguments; onCreate later overwrites
     * the fields from the arguments.
     */
    public static ArtistTrackFragment newInstance(MetadataDTO metadataDTO, String sectionUUID) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_ARTIST, metadataDTO);
        args.putString(KEY_UUID, sectionUUID);
        ArtistTrackFragment fragment = new ArtistTrackFragment();
        fragment.setMetadataDTO(metadataDTO);
        fragment.setSectionUUID(sectionUUID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The detail fragment is held only as a field, not in the arguments; initView registers this
     * fragment as its listener only when the field is set.
     */
    public static ArtistTrackFragment newInstance(PlexArtistDetailFragment detailFragment, MetadataDTO metadataDTO, String sectionUUID) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_ARTIST, metadataDTO);
        args.putString(KEY_UUID, sectionUUID);
        ArtistTrackFragment fragment = new ArtistTrackFragment();
        fragment.setDetailFragment(detailFragment);
        fragment.setMetadataDTO(metadataDTO);
        fragment.setSectionUUID(sectionUUID);
        fragment.setArguments(args);
        return fragment;
    }
    private PlexArtistDetailFragment detailFragment;
    public void setDetailFragment(PlexArtistDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    public void setOnArtistAlbumListener(OnArtistAlbumListener onArtistAlbumListener) {
        this.onArtistAlbumListener = onArtistAlbumListener;
    }

    public void setOnArtistTrackCountListener(OnArtistTrackCountListener trackCountListener) {
        this.onArtistTrackCountListener = trackCountListener;
    }

    public void setSectionUUID(String sectionUUID) {
        this.sectionUUID = sectionUUID;
    }

    public void setMetadataDTO(MetadataDTO metadataDTO) {
        this.metadataDTO = metadataDTO;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            metadataDTO = (MetadataDTO) getArguments().getSerializable(KEY_ARTIST);
            sectionUUID = getArguments().getString(KEY_UUID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept for the life of the fragment, so initView (list setup and network
        // fetch) runs once, not on every view recreation.
        if (mBinding == null) {
            mBinding = FragmentPlexArtistChildBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Pairs with the detach in onDetach, so the MusicManager registration lasts exactly while
        // the fragment is attached.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    /**
     * "playArtistTracks" starts from the first track; the shuffle message starts from a random
     * one, e.g. with 10 tracks nextInt(10) yields an index 0 to 9. With no tracks the matching
     * album message is posted instead, for another subscriber to handle.
     */
    @Subscribe
    @Override
    public void onEvent(PlexEvent plexEvent) {
        String plexMessage = plexEvent.getMessage();
        if (plexMessage.equals("playArtistTracks")) {
            if (musicList != null && !musicList.isEmpty()) {
                String ratingkey = musicList.get(0).getRatingKey();
                if (!TextUtils.isEmpty(mListUrl)) {
                    playPlexMusicList(mListUrl, ratingkey, false, 3);
                }
            } else {
                EventBus.getDefault().post(new PlexEvent("playAlbumTracks"));
            }
        } else if (plexMessage.equals("shufflePlayArtistTracks")) {
            if (musicList != null && !musicList.isEmpty()) {
                int ran = new Random().nextInt(musicList.size());
                String ratingkey = musicList.get(ran).getRatingKey();
                if (!TextUtils.isEmpty(mListUrl)) {
                    playPlexMusicList(mListUrl, ratingkey, true, 2);
                }
            } else {
                EventBus.getDefault().post(new PlexEvent("shufflePlayAlbumTracks"));
            }
        }
    }

    /**
     * Same choice as the event path, but the no-track fallback goes through onArtistAlbumListener
     * and is skipped if none is set.
     */
    @Override
    public void play() {
        if (musicList != null && !musicList.isEmpty()) {
            String ratingkey = musicList.get(0).getRatingKey();
            if (!TextUtils.isEmpty(mListUrl)) {
                playPlexMusicList(mListUrl, ratingkey, false, 3);
            }
        } else {
            if (onArtistAlbumListener != null) {
                onArtistAlbumListener.play();
            }
        }
    }

    @Override
    public void shufflePlay() {
        if (musicList != null && !musicList.isEmpty()) {
            int ran = new Random().nextInt(musicList.size());
            String ratingkey = musicList.get(ran).getRatingKey();
            if (!TextUtils.isEmpty(mListUrl)) {
                playPlexMusicList(mListUrl, ratingkey, true, 2);
            }
        } else {
            if (onArtistAlbumListener != null) {
                onArtistAlbumListener.shufflePlay();
            }
        }
    }

    /**
     * metadataDTO must be non-null here, coming from the arguments or the setter. Without a
     * popular-leaves entry, no request is made and the no-data view stays.
     */
    private void initView() {
        if (detailFragment != null) {
            detailFragment.setOnArtistDetailListener(this);
        }
        initPopularTrackView();
        PopularLeavesDTO popularLeaves = metadataDTO.getPopularLeaves();
        if (popularLeaves != null) {
            getPlexArtistPopularTracks(popularLeaves.getKey());
        } else {
            mBinding.noData.setVisibility(View.VISIBLE);
            mBinding.musicList.setVisibility(View.GONE);
        }
    }

    private void initPopularTrackView() {
        mBinding.musicList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        musicListAdapter = new PlexMusicListAdapter(getActivity(), 1);
        musicListAdapter.setArtistDetail(true);
        mBinding.musicList.setAdapter(musicListAdapter);
        musicListAdapter.setOnItemClickListener(this);
    }

    /**
     * Plays the tapped track from its position in the full list, without shuffle and with mode -1.
     */
    @Override
    public void onItemClick(View view, List<MetadataDTO> list, int position) {
        String ratingkey = list.get(position).getRatingKey();
        if (!TextUtils.isEmpty(mListUrl)) {
            playPlexMusicList(mListUrl, ratingkey, false, -1);
        }
    }

    /**
     * key is a server-relative path; the playable list URL is the configured server address
     * followed by key, e.g. address "S" and key "/k" give "S/k".
     */
    private void setArtistPopularTracks(PlexMediaDetailInfo tracks, String key) {
        musicList = tracks.getMediaContainer().getMetadata();
        if (musicList == null || musicList.isEmpty()) {
            mBinding.noData.setVisibility(View.VISIBLE);
            mBinding.musicList.setVisibility(View.GONE);
        } else {
            // The count is reported only for a non-empty result, so the listener never receives
            // zero from here.
            if (onArtistTrackCountListener != null) {
                onArtistTrackCountListener.onTrackCount(musicList.size());
            }
            mListUrl = PlexConfig.getServerAddress(getActivity()) + key;
            mBinding.noData.setVisibility(View.GONE);
            mBinding.musicList.setVisibility(View.VISIBLE);
            musicListAdapter.setList(musicList);
        }
    }

    /**
     * Stores the state in the shared manager first, then updates the adapter, which is still null
     * if the view was never created.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        if (musicListAdapter != null) {
            musicListAdapter.setMusicState(musicState);
        }
    }

    private void getPlexArtistPopularTracks(String key) {
        PlexServerApi.getInstance(getActivity()).getPlexMusicArtistPopTracks(new PlexApiCallback<PlexMediaDetailInfo>() {
            @Override
            public void onNext(PlexMediaDetailInfo tracks) {
                // A null result leaves the list, the visibility state and mListUrl unchanged.
                if (tracks != null) {
                    setArtistPopularTracks(tracks, key);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, key);
    }

    /**
     * listUrl is URL-encoded because its ':', '/' and '?' would otherwise break the outer query
     * string; ratingkey is inserted unencoded. The HTTP response is ignored, and exceptions such
     * as an encoding failure are only printed.
     */
    private void playPlexMusicList(String listUrl, String ratingkey, boolean isShufflePlay, int mode) {
        try {
            String url = "/SelnoliaMusicControl/v2/playPlexMusicList?listUrl=%s&ratingKey=%s&isShufflePlay=%s&playMode=%s";
            listUrl = URLEncoder.encode(listUrl, "UTF-8");
            // For example, shuffle true and mode 2 end the query with
            // "&isShufflePlay=true&playMode=2", since %s formats the boolean as "true" or "false".
            url = String.format(url, listUrl, ratingkey, isShufflePlay, mode);
            url = Utils.toUrl(getDevice(), url);
            OkGo.get(url).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fallback target for play and shuffle when this fragment has no tracks.
     */
    public interface OnArtistAlbumListener {
        void play();
        void shufflePlay();
    }

    /**
     * Called once per successful, non-empty track load with the number of tracks.
     */
    public interface OnArtistTrackCountListener {
        void onTrackCount(int count);
    }
}

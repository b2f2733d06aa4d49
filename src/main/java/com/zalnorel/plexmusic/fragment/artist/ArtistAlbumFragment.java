/*
 * Shows an artist's albums from a Plex server in a grid and sends requests to play an album's
 * tracks. onCreate restores the artist and section UUID from the arguments. The first onCreateView
 * builds the grid and requests the artist's children; if none come back, it falls back to the
 * albums of the artist's related hubs. Play and shuffle requests arrive through onEvent or the
 * track fragment's listener. Each one runs two requests: the album's metadata first, then the
 * track list under that metadata's key. It then sends the list URL and a starting rating key to
 * the address built from getDevice().
 */
package com.zalnorel.plexmusic.fragment.artist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.plexapi.PlexServerApi;
import com.zalnorel.plexapi.bean.HubDTO;
import com.zalnorel.plexapi.bean.PlexMediaDetailInfo;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;
import com.zalnorel.plexapi.callback.PlexApiCallback;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.activity.PlexAlbumDetailActivity;
import com.zalnorel.plexmusic.adapter.PlexAlbumGridAdapter;
import com.zalnorel.plexmusic.base.PlexBaseFragment;
import com.zalnorel.plexmusic.bean.PlexEvent;
import com.zalnorel.plexmusic.databinding.FragmentPlexArtistChildBinding;
import com.zalnorel.plexmusic.fragment.PlexAlbumDetailFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the track fragment's listener so that fragment can trigger play() and shufflePlay()
 * here once initView has registered this instance.
 */
public class ArtistAlbumFragment extends PlexBaseFragment implements ArtistTrackFragment.OnArtistAlbumListener {
    /**
     * Bundle keys shared by both factories and onCreate; renaming one breaks restoring the artist.
     */
    private static final String KEY_ARTIST = "artist";
    private static final String KEY_UUID = "sectionUUID";

    private FragmentPlexArtistChildBinding mBinding;
    private PlexAlbumGridAdapter albumAdapter;
    /**
     * Track list from the latest second-pass album response; replaced on every such response.
     */
    private List<MetadataDTO> musicList = new ArrayList<>();
    /**
     * Server address plus the requested album key plus "?checkFiles=1"; stays empty until a track
     * list with entries arrives.
     */
    private String mListUrl = "";
    private String sectionUUID;
    private MetadataDTO metadataDTO;
    /**
     * Albums currently handed to the grid; reassigned by both the artist response and the
     * related-hubs response.
     */
    private List<MetadataDTO> metadataList = new ArrayList<>();
    /**
     * Held only in this field, never in the arguments bundle, so an instance the system recreates
     * from its arguments has it null and registers with no track fragment.
     */
    private ArtistTrackFragment artistTrackFragment;


    /**
     * Sets the fields directly and also stores them in the arguments; onCreate reads the arguments
     * back, so both routes give the same artist and UUID.
     */
    public static ArtistAlbumFragment newInstance(final MetadataDTO artist, final String sectionUUID) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_ARTIST, artist);
        args.putString(KEY_UUID, sectionUUID);
        ArtistAlbumFragment fragment = new ArtistAlbumFragment();
        fragment.setMetadataDTO(artist);
        fragment.setSectionUUID(sectionUUID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other factory, plus the track fragment that initView registers this instance
     * with.
     */
    public static ArtistAlbumFragment newInstance(final ArtistTrackFragment artistTrackFragment, final MetadataDTO artist, final String sectionUUID) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_ARTIST, artist);
        args.putString(KEY_UUID, sectionUUID);
        ArtistAlbumFragment fragment = new ArtistAlbumFragment();
        fragment.setMetadataDTO(artist);
        fragment.setSectionUUID(sectionUUID);
        fragment.setArtistTrackFragment(artistTrackFragment);
        fragment.setArguments(args);
        return fragment;
    }

    public void setArtistTrackFragment(ArtistTrackFragment artistTrackFragment) {
        this.artistTrackFragment = artistTrackFragment;
    }

    public void setSectionUUID(String sectionUUID) {
        this.sectionUUID = sectionUUID;
    }

    public void setMetadataDTO(MetadataDTO metadataDTO) {
        this.metadataDTO = metadataDTO;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the system recreates the fragment, the setters are not called, so the arguments
        // are the only source of these values.
        if (getArguments() != null) {
            this.metadataDTO = (MetadataDTO) getArguments().getSerializable(KEY_ARTIST);
            this.sectionUUID = getArguments().getString(KEY_UUID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view destruction, so initView and the artist request run only on
        // the first inflation; returning to this fragment reuses the loaded grid.
        if (mBinding == null) {
            mBinding = FragmentPlexArtistChildBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    private void initView() {
        if (artistTrackFragment != null) {
            artistTrackFragment.setOnArtistAlbumListener(this);
        }
        initArtistAlbumView();
        // metadataDTO must be non-null here; its key is the path requested for the artist's
        // albums.
        getPlexMusicArtistDetailInfo(metadataDTO.getKey());
    }


    /**
     * Handles only "playAlbumTracks" and "shufflePlayAlbumTracks"; any other message is ignored.
     * It relies on albumAdapter, which initView creates.
     */
    @Subscribe
    @Override
    public void onEvent(PlexEvent event) {
        String eventMessage = event.getMessage();
        if (eventMessage.equals("playAlbumTracks")) {
            List<MetadataDTO> list = albumAdapter.getList();
            if (!list.isEmpty()) {
                MetadataDTO metadataDTO = list.get(0);
                // Starts the first pass (ischildren false): fetch the first album's metadata by
                // rating key, with shuffle off.
                getPlexMusicAlbumDetailInfo("/library/metadata/" + metadataDTO.getRatingKey(), false, false);
            } else {
                toast(getString(R.string.plex_msg_no_song_canplay));
            }
        } else if (eventMessage.equals("shufflePlayAlbumTracks")) {
            List<MetadataDTO> list = albumAdapter.getList();
            if (!list.isEmpty()) {
                // With 4 albums, nextInt(4) yields 0 to 3, so any album can be picked as the
                // shuffle source.
                MetadataDTO metadataDTO = list.get(new Random().nextInt(list.size()));
                getPlexMusicAlbumDetailInfo("/library/metadata/" + metadataDTO.getRatingKey(), false, true);
            } else {
                toast(getString(R.string.plex_msg_no_song_canplay));
            }
        }
    }

    @Override
    public void play() {
        List<MetadataDTO> list = albumAdapter.getList();
        if (!list.isEmpty()) {
            MetadataDTO metadataDTO = list.get(0);
            getPlexMusicAlbumDetailInfo("/library/metadata/" + metadataDTO.getRatingKey(), false, false);
        } else {
            toast(getString(R.string.plex_msg_no_song_canplay));
        }
    }

    @Override
    public void shufflePlay() {
        List<MetadataDTO> list = albumAdapter.getList();
        if (!list.isEmpty()) {
            // Picks a random album, then asks for shuffled playback of that album's tracks.
            MetadataDTO metadataDTO = list.get(new Random().nextInt(list.size()));
            getPlexMusicAlbumDetailInfo("/library/metadata/" + metadataDTO.getRatingKey(), false, true);
        } else {
            toast(getString(R.string.plex_msg_no_song_canplay));
        }
    }


    /**
     * initialize album view
     */
    private void initArtistAlbumView() {
        // Both branches overwrite this 5. Phones get 3 columns. Otherwise the grid gets 6 columns
        // only when getOrientation() is false and getPhoneSize exceeds 9.0, so a size of 10.1
        // gives 6 and 8.0 gives 5.
        int spanCount = 5;
        if (OrientationUtil.isPhone(requireActivity())) {
            spanCount = 3;
        } else {
            spanCount = !OrientationUtil.getOrientation() && OrientationUtil.getPhoneSize(requireActivity()) > 9.0 ? 6 : 5;
        }

        mBinding.musicList.setLayoutManager(new GridLayoutManager(getActivity(), spanCount, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new PlexAlbumGridAdapter(getActivity(), 1);
        mBinding.musicList.setAdapter(albumAdapter);
        // The clicked album is passed under "plex_album" either way: to a new activity when
        // getOrientation() is true, otherwise to a detail fragment shown through switchFragment.
        albumAdapter.setOnItemClickListener((itemView, data, position) -> {
            MetadataDTO metadataDTO = data.get(position);
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(getActivity(), PlexAlbumDetailActivity.class);
                intent.putExtra("plex_album", metadataDTO);
                startActivity(intent);
            } else {
                PlexAlbumDetailFragment fragment = new PlexAlbumDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("plex_album", metadataDTO);
                fragment.setArguments(bundle);
                switchFragment(fragment);
            }
        });
    }

    /**
     * Get the album list under the artist and save its real data regardless of whether the album list under the artist is empty.
     *
     * @param plexMediaDetailInfo PlexMediaDetailInfo 
     */
    private void setPlexArtistDetailInfo(PlexMediaDetailInfo plexMediaDetailInfo) {
        // Replaces metadataList with the response. With entries, it shows the grid; when null or
        // empty, it requests the related hubs and leaves the views alone until that answer. A
        // failure such as a missing media container is caught and printed, and the views stay
        // unchanged.
        try {
            metadataList = plexMediaDetailInfo.getMediaContainer().getMetadata();
            if (metadataList != null && !metadataList.isEmpty()) {
                mBinding.noData.setVisibility(View.GONE);
                mBinding.musicList.setVisibility(View.VISIBLE);
                albumAdapter.setList(metadataList);
            } else {
                //If it is empty, get the related album list
                getPlexMusicRelatedAlbums("/library/metadata/" + metadataDTO.getRatingKey() + "/related");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collect the albums of all related hubs and show them, or the empty view if there are none.
     *
     * @param plexMediaDetailInfo PlexMediaDetailInfo 
     */
    private void setPlexArtistRelatedAlbums(PlexMediaDetailInfo plexMediaDetailInfo) {
        try {
            // Starts empty so the merge below can tell whether any hub has contributed yet.
            metadataList = new ArrayList<MetadataDTO>();
            List<HubDTO> hubs = plexMediaDetailInfo.getMediaContainer().getHub();
            // When hubs is null or empty, neither view's visibility is changed.
            if (hubs != null && !hubs.isEmpty()) {
                boolean isHaveRelatedAlbum = false;
                for (HubDTO hubDTO : hubs) {
                    List<MetadataDTO> metadataData = hubDTO.getMetadata();
                    if (metadataData != null && !metadataData.isEmpty()) {
                        // The first non-empty hub's list object is adopted as is, and later hubs
                        // are appended to it. With hubs of 3, 0 and 2 albums, that one list ends
                        // with 5 albums.
                        if (metadataList.isEmpty()) {
                            metadataList = metadataData;
                        } else {
                            metadataList.addAll(metadataData);
                        }
                        isHaveRelatedAlbum = true;
                    }
                }
                if (isHaveRelatedAlbum) {
                    mBinding.noData.setVisibility(View.GONE);
                    mBinding.musicList.setVisibility(View.VISIBLE);
                    albumAdapter.setList(metadataList);
                } else {
                    mBinding.noData.setVisibility(View.VISIBLE);
                    mBinding.musicList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the returned data of the album list under the associated artist
     *
     * @param metaKey
     */
    private void getPlexMusicRelatedAlbums(String metaKey) {
        // Only onNext does work; the other callbacks defer to the base class, so a failed request
        // leaves the views unchanged.
        PlexServerApi.getInstance(getActivity()).getPlexMediaDetailInfo(
                new PlexApiCallback<PlexMediaDetailInfo>() {
                    @Override
                    public void onNext(PlexMediaDetailInfo data) {
                        setPlexArtistRelatedAlbums(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, metaKey, false);
    }

    /**
     * Get the album list data under the artist.
     *
     * @param metaKey artist key value
     */
    private void getPlexMusicArtistDetailInfo(String metaKey) {
        // The response goes to setPlexArtistDetailInfo, which may chain into the related-albums
        // request.
        PlexServerApi.getInstance(getActivity()).getPlexMediaDetailInfo(
                new PlexApiCallback<PlexMediaDetailInfo>() {
                    @Override
                    public void onNext(PlexMediaDetailInfo data) {
                        setPlexArtistDetailInfo(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, metaKey, true);
    }

    /**
     * Handle the album's details: request its tracks, then play them
     *
     * @param plexMediaDetailInfo PlexMediaDetailInfo 
     * @param ischildren          whether the data is the album's track list
     * @param shufflePlay         play mode
     * @param metaKey             the key that was requested
     */
    private void setPlexAlbumDetailInfo(PlexMediaDetailInfo plexMediaDetailInfo, boolean ischildren, boolean shufflePlay, String metaKey) {
        // Runs twice per play request: first with the album metadata, then with its children. In
        // both passes a failure, including get(0) on an empty first-pass list, is caught below, so
        // nothing plays and no toast appears.
        try {
            if (!ischildren) {
                // First pass: only the first metadata entry is used, and its key is requested
                // next; the track list URL below is built from that key.
                MetadataDTO album = plexMediaDetailInfo.getMediaContainer().getMetadata().get(0);
                getPlexMusicAlbumDetailInfo(album.getKey(), true, shufflePlay);
            } else {
                // Second pass: metaKey is the album key from the first pass, and this response is
                // its track list.
                musicList = plexMediaDetailInfo.getMediaContainer().getMetadata();
                if (musicList != null && !musicList.isEmpty()) {
                    // Built from the album key requested by the first pass. The player device later
                    // fetches the whole list from this URL and starts at the given rating key.
                    mListUrl = PlexConfig.getServerAddress(getActivity()) + metaKey + "?checkFiles=1";
                    int playIndex;
                    // Shuffle picks a random starting track, so with 12 tracks the index is 0 to
                    // 11, and sends true with mode 2. Sequential play starts at track 0 and sends
                    // false with mode 3.
                    if (shufflePlay) {
                        playIndex = new Random().nextInt(musicList.size());
                        String ratingKey = musicList.get(playIndex).getRatingKey();
                        if (!TextUtils.isEmpty(mListUrl)) {
                            playPlexMusicList(mListUrl, ratingKey, true, 2);
                        }
                    } else {
                        playIndex = 0;
                        String ratingKey = musicList.get(playIndex).getRatingKey();
                        if (!TextUtils.isEmpty(mListUrl)) {
                            playPlexMusicList(mListUrl, ratingKey, false, 3);
                        }
                    }
                } else {
                    // Shown when the album has no tracks at all.
                    toast(getString(R.string.plex_msg_no_song_canplay));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request data from the server to obtain the details of each album
     *
     * @param metaKey     metaKey
     * @param ischildren  whether metaKey points to the album's track list
     * @param shufflePlay Is it a random playback
     */
    public void getPlexMusicAlbumDetailInfo(String metaKey, boolean ischildren, boolean shufflePlay) {
        // Callers start with ischildren false; the callback hands metaKey back so the second pass
        // can build the list URL from the key it requested.
        PlexServerApi.getInstance(getActivity()).getPlexMediaDetailInfo(
                new PlexApiCallback<PlexMediaDetailInfo>() {
                    @Override
                    public void onNext(PlexMediaDetailInfo data) {
                        setPlexAlbumDetailInfo(data, ischildren, shufflePlay, metaKey);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Pending 1001 messages are dropped before posting, so overlapping
                        // requests do not queue several copies.
                        mHandler.removeMessages(1001);
                        mHandler.sendEmptyMessage(1001);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Drops any 1001 still queued from onStart before posting 1000, so a late
                        // 1001 cannot be handled after the 1000.
                        mHandler.removeMessages(1001);
                        mHandler.sendEmptyMessage(1000);
                    }
                }, metaKey, true);
    }

    /**
     * Fires an asynchronous GET to the address built from getDevice(); the device is expected to
     * fetch the list itself and start at playrating. The reply body is ignored, and no failure
     * callback is overridden here.
     */
    private void playPlexMusicList(String musicListUrl, String playrating, boolean isMuiltMusicPlay, int musicPlayMode) {
        try {
            // Form-encodes the list URL so its own reserved characters do not split the outer
            // query; "?checkFiles=1" becomes "%3FcheckFiles%3D1".
            String mMusicListUrl = URLEncoder.encode(musicListUrl, "UTF-8");
            // String.format writes the boolean as "true" or "false" and the mode as a decimal
            // number; playrating is inserted without encoding.
            OkGo.get(Utils.toUrl(getDevice(),
                    String.format("/SelnoliaMusicControl/v2/playPlexMusicList?listUrl=%s" +
                                    "&ratingKey=%s&isShufflePlay=%s&playMode=%s",
                            mMusicListUrl, playrating, isMuiltMusicPlay, musicPlayMode))).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                }
            });
        } catch (Exception e) {
            // Only encoding or URL-building errors reach here; network failures surface through
            // the callback, not this catch.
            e.printStackTrace();
        }
    }
}

/*
 * Shows one category of search results for a keyword, sending one request per comma-separated tag
 * and merging every answer into the single adapter that initAdapter created for searchType.
 * refresh clears the list and shows the progress view. getData counts the outstanding requests in
 * mTotal. setData hides the progress as soon as results arrive, and shows the empty view only
 * after every request has answered and nothing is listed. Item clicks go to MusicSearchUtils, the
 * music menu opens a dialog chosen by the item's source flags, and cloud files are played through
 * HTTP calls to the device returned by getDevice(). Detail pages are added through the
 * FragmentManager given to newInstance, and the fragment stays registered with MusicManager while
 * visible so play states reach its adapters.
 */
package com.selnolia.control.phone.module.allsearch.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.dialog.NeteaseMusicDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.allsearch.MusicSearchUtils;
import com.selnolia.control.phone.module.allsearch.adapter.SearchAlbumListAdapter;
import com.selnolia.control.phone.module.allsearch.adapter.SearchArtistListAdapter;
import com.selnolia.control.phone.module.allsearch.adapter.SearchCloudFileAdapter;
import com.selnolia.control.phone.module.allsearch.adapter.SearchMusicListAdapter;
import com.selnolia.control.phone.module.allsearch.adapter.SearchPlaylistListAdapter;
import com.selnolia.control.phone.module.allsearch.adapter.SearchPodcastListAdapter;
import com.selnolia.control.phone.module.allsearch.adapter.SearchStationListAdapter;
import com.selnolia.control.phone.module.allsearch.adapter.SearchVoiceListAdapter;
import com.selnolia.control.phone.module.allsearch.api.AllSearchApi;
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.dialog.MusicMenuDialog;
import com.selnolia.control.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.selnolia.control.phone.online.activity.OnlineAlbumActivity;
import com.selnolia.control.phone.online.activity.OnlineArtistActivity;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.online.bean.UpnpDeviceBean;
import com.selnolia.control.phone.online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.phone.online.dialog.OnlineTrackActionsListDialog;
import com.selnolia.control.phone.tool.JsonUtils;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.tool.ThreadPoolFactory;
import com.selnolia.kkbox.dialog.KKBoxTrackMenuDialog;
import com.selnolia.kkbox.fragment.pad.KKBoxBaseFragment;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.sonymusic.base.SonyBaseFragment;
import com.selnolia.sonymusic.dialog.SonyTrackMenuDialog;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;
import com.selnolia.soundcloud.dialog.SoundTrackMenuDialog2;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 列词 tags组合 searchType 0 音乐 1 艺术家 2 专辑 3 歌单 4 电台 5 播客 6 节目 7 云盘文件
 */
public class SearchContentFragment extends BaseFragment implements OnBackTopListener, SortWindow.OnSortListener {
    private RecyclerView mList;
    private SearchMusicListAdapter musicListAdapter;
    private SearchAlbumListAdapter albumListAdapter;
    private SearchPlaylistListAdapter playlistListAdapter;
    private SearchStationListAdapter stationListAdapter;
    private SearchPodcastListAdapter podcastListAdapter;
    private SearchVoiceListAdapter voiceListAdapter;
    private SearchArtistListAdapter artistListAdapter;
    private SearchCloudFileAdapter fileAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout mProgress;
    private View empty;
    /**
     * Comma-separated tags; getData sends one search request for each non-blank tag.
     */
    private String tags;
    private String searchType;
    private ListItemDecoration listItemDecoration;
    private int sort;
    /**
     * Inflated once and kept, so later onCreateView calls return the same view without setting it
     * up again.
     */
    private View mContentView;
    private String keyword;
    /**
     * Number of tag requests still unanswered in the current round. It is -1 before getData has
     * counted and 0 once every request has answered, and setData needs 0 before it may show the
     * empty view.
     */
    private int mTotal = -1;
    /**
     * Set by callers to request one new search the next time the fragment becomes visible;
     * setUserVisibleHint clears it.
     */
    public boolean needRefresh = false;
    /**
     * Main-thread handler that clickButtonUrl uses to bring results back from the thread pool.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Puts tags, searchType and keyword into the arguments Bundle, which onCreate reads back. The
     * FragmentManager is set on the instance instead of the Bundle, so an instance built without
     * this method has none, and switchFragment then adds nothing.
     */
    public static SearchContentFragment newInstance(String tags, String searchType, String keyword, FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        bundle.putString("tags", tags);
        bundle.putString("searchType", searchType);
        bundle.putString("keyword", keyword);
        SearchContentFragment fragment = new SearchContentFragment();
        fragment.setFragmentManager(fragmentManager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always supplies arguments; without them these fields stay null.
        if (getArguments() != null) {
            tags = getArguments().getString("tags");
            searchType = getArguments().getString("searchType");
            keyword = getArguments().getString("keyword");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The stored view-mode preference is read on every call but is only handed to setListView
        // on the first inflation.
        boolean albumsViewMode = SPUtil.getAlbumViewMode(getContext());
        // Setup runs only while mContentView is null, so the refresh layout, adapter and
        // decorations are configured once per fragment instance even if its view is requested
        // again.
        if (mContentView == null) {
            // The layout depends on OrientationUtil.getOrientation(); both layouts must contain
            // the ids looked up below.
            if (OrientationUtil.getOrientation()) {
                mContentView = inflater.inflate(R.layout.fragment_album, container, false);
            } else {
                mContentView = inflater.inflate(R.layout.fragment_album_land, container, false);
            }
            // initRefreshLayout looks up refresh_layout inside mContentView, so it has to run
            // after inflation.
            initRefreshLayout();
            mProgress = (LinearLayout) mContentView.findViewById(R.id.album_progress);
            empty = mContentView.findViewById(R.id.empty_reminds);
            mList = (RecyclerView) mContentView.findViewById(R.id.list);
            initAdapter();
            // listItemDecoration must exist before setListView, which adds it to the list.
            listItemDecoration = new ListItemDecoration(getContext(), LinearLayout.VERTICAL, R.color.gray_line);
            setListView(albumsViewMode, false);
        }
        return mContentView;
    }

    /**
     * Creates only the adapter that matches searchType and installs it on mList; the other adapter
     * fields stay null, and setData and onStateChanged rely on that. An unlisted searchType leaves
     * mList without an adapter, so onResume never calls refresh, and setData only toggles the
     * progress view.
     */
    private void initAdapter() {
        switch (searchType) {
            case "0":
                musicListAdapter = new SearchMusicListAdapter(requireContext());
                mList.setAdapter(musicListAdapter);
                musicListAdapter.setOnItemClickListener(mOnItemClickListener);
                // Only the music adapter gets the item menu listener.
                musicListAdapter.setOnItemMenuListener(mOnItemMenuListener);
                break;
            case "2":
                albumListAdapter = new SearchAlbumListAdapter(requireContext());
                // Album, playlist, station, podcast and artist adapters get switchFragment as
                // their callback, so their items can open a detail page through this fragment's
                // manager; music, voice and file adapters get none.
                albumListAdapter.setListener(this::switchFragment);
                mList.setAdapter(albumListAdapter);
                albumListAdapter.setOnItemClickListener(mOnItemClickListener);
                break;
            case "3":
                playlistListAdapter = new SearchPlaylistListAdapter(requireContext());
                playlistListAdapter.setFragmentListener(this::switchFragment);
                mList.setAdapter(playlistListAdapter);
                playlistListAdapter.setOnItemClickListener(mOnItemClickListener);
                break;
            case "4":
                stationListAdapter = new SearchStationListAdapter(requireContext());
                stationListAdapter.setFragmentListener(this::switchFragment);
                mList.setAdapter(stationListAdapter);
                stationListAdapter.setOnItemClickListener(mOnItemClickListener);
                break;
            case "5":
                podcastListAdapter = new SearchPodcastListAdapter(requireContext());
                podcastListAdapter.setFragmentListener(this::switchFragment);
                mList.setAdapter(podcastListAdapter);
                podcastListAdapter.setOnItemClickListener(mOnItemClickListener);
                break;
            case "6":
                voiceListAdapter = new SearchVoiceListAdapter(requireContext());
                mList.setAdapter(voiceListAdapter);
                voiceListAdapter.setOnItemClickListener(mOnItemClickListener);
                break;
            case "1":
                artistListAdapter = new SearchArtistListAdapter(requireContext());
                artistListAdapter.setFragmentListener(this::switchFragment);
                mList.setAdapter(artistListAdapter);
                artistListAdapter.setOnItemClickListener(mOnItemClickListener);
                break;
            case "7":
                fileAdapter = new SearchCloudFileAdapter(requireContext());
                mList.setAdapter(fileAdapter);
                // Cloud files get an extra white2 divider before setListView adds the gray one, so
                // this list carries both decorations.
                mList.addItemDecoration(new ListItemDecoration(requireContext(), LinearLayout.VERTICAL, R.color.white2));
                fileAdapter.setOnItemClickListener(mOnItemClickListener);
                // Play requests from file rows come back to toPlayAudio with the URL, the file and
                // its network type.
                fileAdapter.setPlayListener(new SearchCloudFileAdapter.OnFilePlayListener() {
                    @Override
                    public void playAudio(String requestUrl, UpnpDeviceBean.FileListBean fileListBean, int netType) {
                        toPlayAudio(requestUrl, fileListBean, netType);
                    }
                });

                break;
        }
    }

    /**
     * Decides how to ask the device to play a cloud file. Only a file that supports ISO playback
     * and is an ISO triggers a first request to isWebIsoMusicFile; its isISOMusic answer picks
     * isoType 1 for true and 2 for false in the five-argument play. Every other file goes straight
     * to the four-argument play, which sends no isoType. An unsuccessful response, or a body
     * without a boolean isISOMusic, plays nothing.
     */
    public void toPlayAudio(String requestUrl, UpnpDeviceBean.FileListBean fileListBean, int netType) {
        String playUrl = requestUrl;
        String playJson = fileListBean.getPlayJson();
        fileListBean.getId();
        String file_id = fileListBean.getFile_id();
        if (fileListBean.isSupportIsoPlay()){
            if (fileListBean.isISO()) {
                // netType, file_id and driveId go into this query as they are, without URL
                // encoding.
                OkGo.<String>get(Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/isWebIsoMusicFile?netType=" + netType + "&fileId=" + file_id + "&isNewVersion=1&driveId=" + fileListBean.getDriveId()))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (response.isSuccessful()) {
                                    try {
                                        String body = s;
                                        JSONObject jsonObject = new JSONObject(body);
                                        boolean isISOMusic = jsonObject.getBoolean("isISOMusic");
                                        if (isISOMusic){
                                            play(playUrl, playJson, fileListBean.getDriveId(), 1, netType);
                                        }else {
                                            play(playUrl, playJson, fileListBean.getDriveId(),2, netType);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
            } else {
                play(playUrl, playJson, fileListBean.getDriveId(),netType);
            }
        } else {
            play(playUrl, playJson, fileListBean.getDriveId(),netType);
        }
    }
    /**
     * Asks the device to play through playWebServerMusicList, passing the ISO type chosen in
     * toPlayAudio. pathUrl and playJson are URL-encoded in UTF-8 because they are sent as query
     * values; for example '&' becomes %26 and a space becomes '+', so neither can split the
     * parameter.
     */
    private void play(String requestUrl, String playJson, String driveId, int isoType,int netType) {
        try {
            requestUrl = URLEncoder.encode(requestUrl, "utf-8");
            playJson = URLEncoder.encode(playJson, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the part up to playJson passes through Utils.toUrl; mode, sort, isNewVersion,
        // driveId, isoType and playMode are appended to whatever it returns. A success toast is
        // the only feedback.
        OkGo.<String>get(Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/playWebServerMusicList?netType="+netType+"&pathUrl=" + requestUrl + "&playJson=" + playJson) + "&mode=0" + "&sort=0" + "&isNewVersion=1" + "&driveId=" + driveId +"&isoType="+isoType+"&playMode=0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (response.isSuccessful()) {
                            toast(R.string.operate_success);
                        }
                    }
                });
    }


    /**
     * Same request as the five-argument overload without isoType and playMode, used for files that
     * skip the ISO check.
     */
    private void play(String requestUrl, String playJson, String driveId, int netType) {
        try {
            requestUrl = URLEncoder.encode(requestUrl, "utf-8");
            playJson = URLEncoder.encode(playJson, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<String>get(Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/playWebServerMusicList?netType="+netType+"&pathUrl=" + requestUrl + "&playJson=" + playJson) + "&mode=0" + "&sort=0" + "&isNewVersion=1" + "&driveId=" + driveId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (response.isSuccessful()) {
                            toast(R.string.operate_success);
                        }
                    }
                });
    }

    /**
     * Puts one batch into the active adapter. With isRefresh the list is replaced, and refresh
     * uses this with an empty list to clear it. Otherwise a non-null list is appended, so a failed
     * request, which passes null, adds nothing.
     */
    private void setData(List<SearchContentBean.DataBean> list, boolean isRefresh) {
        // The progress closes as soon as any batch brings items, or once mTotal reaches 0. An
        // empty batch while other requests are pending keeps it up. Example: tags "a,b", and a
        // answers empty, so mTotal is 1 and the progress stays; b then answers with 3 items and
        // the progress closes.
        closeProgress(list != null && !list.isEmpty() || mTotal == 0);
        switch (searchType) {
            case "0":
                if (isRefresh) {
                    musicListAdapter.setList(list);
                } else if (list != null) musicListAdapter.addAll(list);
                // The empty view needs both an empty adapter and mTotal 0, so items from an
                // earlier tag keep it hidden when a later tag returns nothing.
                setEmpty(musicListAdapter.getItemCount() == 0 && mTotal == 0);
                break;
            case "2":
                if (isRefresh) {
                    albumListAdapter.setList(list);
                } else if (list != null) albumListAdapter.addAll(list);
                setEmpty(albumListAdapter.getItemCount() == 0 && mTotal == 0);
                break;
            case "3":
                if (isRefresh) {
                    playlistListAdapter.setList(list);
                } else if (list != null) playlistListAdapter.addAll(list);
                setEmpty(playlistListAdapter.getItemCount() == 0 && mTotal == 0);
                break;
            case "4":
                if (isRefresh) {
                    stationListAdapter.setList(list);
                } else if (list != null) stationListAdapter.addAll(list);
                setEmpty(stationListAdapter.getItemCount() == 0 && mTotal == 0);
                break;
            case "5":
                if (isRefresh) {
                    podcastListAdapter.setList(list);
                } else if (list != null) podcastListAdapter.addAll(list);
                setEmpty(podcastListAdapter.getItemCount() == 0 && mTotal == 0);
                break;
            case "6":
                if (isRefresh) {
                    voiceListAdapter.setList(list);
                } else if (list != null) voiceListAdapter.addAll(list);
                setEmpty(voiceListAdapter.getItemCount() == 0 && mTotal == 0);
                break;
            case "1":
                if (isRefresh) {
                    artistListAdapter.setList(list);
                } else if (list != null) artistListAdapter.addAll(list);
                setEmpty(artistListAdapter.getItemCount() == 0 && mTotal == 0);
                break;
            case "7":
                if (isRefresh) {
                    fileAdapter.setList(list);
                } else if (list != null) fileAdapter.addAll(list);
                setEmpty(fileAdapter.getItemCount() == 0 && mTotal == 0);
                break;
        }
    }

    /**
     * Shared by all adapters for plain item taps; the host's progress is removed first whenever
     * the host is a MusicActivity.
     */
    private BaseRecyclerAdapter.OnItemClickListener<SearchContentBean.DataBean> mOnItemClickListener = (view, list, i) -> {
        if (requireActivity() instanceof MusicActivity) {
            ((MusicActivity) requireActivity()).removeProgress();
        }
        if (OrientationUtil.getOrientation()) {
            // Only when getOrientation() is true is the tap passed on, together with searchType
            // and the tapped item. Otherwise the listener does nothing beyond removing the
            // progress.
            MusicSearchUtils.onItemClick(searchType, list.get(i));
        }
    };

    /**
     * Opens the track menu for music results. The source flags are tested in order, and the first
     * true one decides which bean resultJson is parsed into and which dialog opens. An item with
     * none of these flags is parsed as Music for MusicMenuDialog.
     */
    private SearchMusicListAdapter.OnItemMenuListener mOnItemMenuListener = (view, list, i) -> {
        if (requireActivity() instanceof MusicActivity) {
            ((MusicActivity) requireActivity()).removeProgress();
        }
        if (OrientationUtil.getOrientation()) {
            SearchContentBean.DataBean data = list.get(i);
            if (data.isNeteaseCloudMusic()) {
                MusicInfo info = JsonUtils.covert(data.getResultJson(), MusicInfo.class);
                new NeteaseMusicDialog(getContext(), getDevice(), info, false).show();
            } else if (data.isAirableMusic()) {
                showAirableMusicDialog(data);
            } else if (data.isKkboxMusic()) {
                BoxTrack track = JsonUtils.covert(data.getResultJson(), BoxTrack.class);
                KKBoxTrackMenuDialog dialog = new KKBoxTrackMenuDialog(requireContext());
                dialog.setBoxTrack(track, 0).show();
            } else if (data.isSonyMusic()) {
                SonyTrackBean bean = JsonUtils.covert(data.getResultJson(), SonyTrackBean.class);
                SonyTrackMenuDialog dialog = new SonyTrackMenuDialog(requireContext());
                dialog.setSonyTrack(bean, 0).show();
            } else if (data.isSoundCloudMusic()) {
                SoundTrackInfo soundTrackInfo = JsonUtils.covert(data.getResultJson(), SoundTrackInfo.class);
                SoundTrackMenuDialog2 dialog = new SoundTrackMenuDialog2(requireContext());
                dialog.setTrackInfo(soundTrackInfo, true);
                // Writes the new favorite flag back into the item's resultJson, so the DataBean
                // kept by the adapter carries the updated state the next time its menu opens.
                dialog.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean isCollect, int type) {
                        soundTrackInfo.setUserFavorite(isCollect);
                        data.setResultJson(JsonUtils.toJson(soundTrackInfo));
                    }
                });
                dialog.show();
            } else {
                Music music = JsonUtils.covert(data.getResultJson(), Music.class);
                MusicMenuDialog dialog = new MusicMenuDialog(requireContext(), this, music);
                dialog.show();
            }

        }
    };


    private void setEmpty(boolean b) {
        empty.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Wires pull-down to rerun the search and pull-up to end at once. The multi listener keeps the
     * header and footer invisible except during their own gesture.
     */
    private void initRefreshLayout() {
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        // The header shows no last-updated time.
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14f);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        if (OrientationUtil.getOrientation()) {
            // The footer is indented by 76 only when getOrientation() is true.
            mRefreshLayout.setFooterInsetStart(76f);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh follows refresh immediately, so the pull spinner closes while the
                // requests are still running and the progress view from openProgress shows the
                // wait instead. getData's callbacks call finishRefresh again as they answer.
                refresh();
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up fetches nothing: loadMore marks the footer as having no more data and
                // the load finishes right away. refresh clears that flag before the next search.
                loadMore();
                mRefreshLayout.finishLoadMore();
            }
        });
        // Only onStateChanged has a body. Idle and finished states hide both header and footer,
        // and the pulling, releasing and running states show just the one in use, so neither stays
        // visible between gestures.
        mRefreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState state) {
                switch (state) {
                    case None:
                    case RefreshFinish:
                    case LoadFinish:
                        classicsHeader.setVisibility(View.INVISIBLE);
                        classicsFooter.setVisibility(View.INVISIBLE);
                        break;
                    case PullDownToRefresh:
                    case ReleaseToRefresh:
                    case Refreshing:
                        classicsHeader.setVisibility(View.VISIBLE);
                        break;
                    case PullUpToLoad:
                    case ReleaseToLoad:
                    case Loading:
                        classicsFooter.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    /**
     * Always uses a vertical LinearLayoutManager and adds the gray divider created in
     * onCreateView, so listItemDecoration must be set before this runs.
     */
    public void setListView(boolean isBig, boolean isFavorite) {
        mList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayout.VERTICAL, false));
        mList.addItemDecoration(listItemDecoration);
    }

    /**
     * Restarts the search. setData with an empty list clears the adapter first, and it can show
     * the empty view when mTotal is still 0 from the last round. openProgress therefore runs after
     * it, hiding the list and empty view again. mTotal is reset to -1 until getData counts, and
     * the no-more-data flag set by loadMore is cleared.
     */
    private void refresh() {
        setData(new ArrayList<>(), true);
        openProgress();
        mTotal = -1;
        if (mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(false);
        }
        getData();
    }


    //列词 tags组合 searchType 0 音乐 1 艺术家 2 专辑 3 歌单 4 电台 5 播客 6 节目 7 云盘文件
    private void getData() {
        // Counts one pending request per piece in mTotal and sends all of them at once.
        // String.split drops trailing empty pieces: "a,,b" gives three pieces, so mTotal is 3,
        // drops to 2 after the blank one, and two requests go out; "a,b," gives only two pieces.
        String[] split = tags.split(",");
        mTotal = split.length;
        for (String tag : split) {
            // Blank pieces are subtracted at once and never sent.
            if (TextUtils.isEmpty(tag)) {
                mTotal--;
                continue;
            }
            // Each answer, success or error, decrements mTotal before calling setData, so the
            // answer that brings it to 0 is the one that may show the empty view.
            new AllSearchApi(getContext()).searchPlatformContentByType(this, tag, searchType, keyword, new AbsCallback<SearchContentBean>() {
                @Override
                public SearchContentBean convertSuccess(Response response) throws Exception {
                    String json = response.body().string();
                    return new Gson().fromJson(json, SearchContentBean.class);
                }

                @Override
                public void onSuccess(SearchContentBean searchContentBean, Call call, Response response) {
                    // The decrement must come before setData, which checks mTotal == 0 to decide
                    // on the progress and empty views.
                    mTotal--;
                    setData(searchContentBean.getData(), false);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A failed tag still counts as answered. setData(null, false) adds no items
                    // but lets the progress close and the empty view appear if this was the last
                    // pending request.
                    super.onError(call, response, e);
                    mTotal--;
                    setData(null, false);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                }
            });
        }
        // With no requests sent, for example an empty tags string, which splits into one blank
        // piece and leaves mTotal at 0, nothing would ever call setData. This call closes the
        // progress and shows the empty view.
        if (mTotal == 0) {
            setData(null, false);
        }
    }

    /**
     * Pull-up only flags the end of data.
     */
    private void loadMore() {
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
        // The first search runs here. Any resume with an empty adapter searches again, including
        // after a search that found nothing.
        if (mList.getAdapter() != null && mList.getAdapter().getItemCount() == 0) {
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Play states stop while paused, and again on detach and when the fragment is hidden.
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    /**
     * When shown, the fragment re-registers with MusicManager and, if needRefresh is set, clears
     * it before calling refresh, so the flag causes exactly one new search. When hidden, it only
     * detaches.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            MusicManager.getInstance().detach(this);
            MusicManager.getInstance().attach(this);
            if (needRefresh) {
                needRefresh = false;
                refresh();
            }
        } else {
            MusicManager.getInstance().detach(this);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void openProgress() {
        // The list and the empty view are hidden together with the progress shown, so neither
        // shows stale content during a search.
        mProgress.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
    }

    @Override
    public void closeProgress() {
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter shadows the public needRefresh field and does not touch it; it only decides
     * whether to close the progress, as computed in setData.
     */
    public void closeProgress(boolean needRefresh) {
        if (needRefresh) {
            closeProgress();
        }
    }

    /**
     * Parses resultJson into an Airable entry and opens its actions dialog with the entry's title
     * and the item's album URL. The chosen action comes back to onSelected as a URL and a type.
     */
    private void showAirableMusicDialog(SearchContentBean.DataBean data) {
        OnlineRootBean.ContentBean.EntriesBean entriesBean = JsonUtils.covert(data.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
        OnlineTrackActionsListDialog dialog = new OnlineTrackActionsListDialog(requireContext(), getDevice(), entriesBean.getTitle(), data.getAlbumUrl(), entriesBean, false, new OnlineTrackActionsListDialog.OnSelectListener() {

            @Override
            public void onEdit(String s) {

            }

            @Override
            public void onSelected(String url, int type) {
                switch (type) {
                    // collection action
                    case 0:
                        clickButtonUrl(data, entriesBean, url);
                        break;
                    // artist
                    case 1:
                        startOnlineArtistActivity(url);
                        break;
                    // album
                    case 2:
                        // The album page opens with an empty image and isTrack set to true.
                        startOnlineAlbumActivity(url, "", true);
                        break;
                    // play actions
                    case 100:
                    case 101:
                    case 102:
                        // Types 100 to 102 are passed on unchanged as the play type. Without
                        // streams, the not-playable dialog shows instead.
                        List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                        if (streams != null && !streams.isEmpty()) {
                            AirAbleOnlinePlayTool.playAirAbleMusicList(requireContext(), 0, "", entriesBean, entriesBean.getStreams(), false, type);
                        } else {
                            ToastUtil.showNotPlayDialog(requireContext(), getString(R.string.msg_current_music_cannot_be_played));
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Runs an Airable button action. The blocking getAirableButtonClickContent call runs on the
     * shared thread pool, and its result is posted through mHandler to the main thread, where
     * toasts and dialogs are shown.
     */
    private void clickButtonUrl(SearchContentBean.DataBean dataBean, OnlineRootBean.ContentBean.EntriesBean entriesBean, String actionUrl) {
        // The application context is taken on the main thread before the background work starts,
        // because requireContext throws once the fragment is detached, which may happen before the
        // call returns.
        final Context appContext = requireContext().getApplicationContext();
        ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                OnlineAlbumButtonBean buttonBean = OnlineApi.getInstance(appContext).getAirableButtonClickContent(actionUrl);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result shows nothing and changes nothing.
                        if (buttonBean != null) {
                            showMessage(buttonBean.getMessage());
                            // For collection insert or remove, the entry's new actions are written
                            // back into the DataBean's resultJson, so reopening the menu shows the
                            // updated collect action. Nested calls from the playlist dialog pass
                            // null beans and skip this step.
                            if (dataBean != null && entriesBean != null && (buttonBean.getId().contains("collection-insert") || buttonBean.getId().contains("collection-remove"))) {
                                entriesBean.setActionsBean(buttonBean.getContext().getActions());
                                String s = JsonUtils.toJson(entriesBean);
                                dataBean.setResultJson(s);
                            }
                            // getContext() is checked so the dialog is built only while the
                            // fragment is attached. The choice made there is sent by calling
                            // clickButtonUrl again with the button's URL.
                            if (buttonBean.getId().contains("playlist-selection") && getContext() != null) {
                                List<OnlineAlbumButtonBean.FieldsBean> fields = buttonBean.getFields();
                                OnlineAddToSongListDialog dialog = new OnlineAddToSongListDialog(requireContext(), fields, new OnlineAddToSongListDialog.OnSelectListener() {
                                    @Override
                                    public void onSelected(String s) {
                                        // The playlist value is appended to the query without
                                        // encoding.
                                        String url = buttonBean.getUrl() + "?playlist=" + s;
                                        clickButtonUrl(null, null, url);
                                    }

                                    @Override
                                    public void onEdit(String s) {
                                        // A new title is encoded with Uri.encode: "My list"
                                        // becomes "My%20list", giving the button URL followed by
                                        // ?title=My%20list.
                                        String url = buttonBean.getUrl() + "?title=" + Uri.encode(s);
                                        clickButtonUrl(null, null, url);
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the message as one toast, with the title on the first line and the description on the
     * second; a null message shows nothing.
     */
    public void showMessage(OnlineAlbumButtonBean.MessageBean messageBean) {
        if (messageBean != null) {
            messageBean.getType();
            String title = messageBean.getTitle();
            String description = messageBean.getDescription();
            ToastUtil.showToast(getActivity(), title + "\n" + description);
        }
    }

    public void startOnlineArtistActivity(String link) {
        // The artist page receives the link under the "url" extra.
        Intent intent = new Intent(getActivity(), OnlineArtistActivity.class);
        intent.putExtra("url", link);
        startActivity(intent);
    }

    public void startOnlineAlbumActivity(String url, String image, boolean isTrack) {
        Intent intent = new Intent(getActivity(), OnlineAlbumActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("image", image);
        intent.putExtra("isTrack", isTrack);
        startActivity(intent);
    }


    @Override
    public void onBackTop() {
        // Jumps to the first row without animation.
        mList.scrollToPosition(0);
    }

    /**
     * Stores the sort value and reruns the whole search.
     */
    public void setSort(int s) {
        sort = s;
        refresh();
    }

    @Override
    public void onSort(int sort) {
        // The search restarts before the choice is saved with SPUtil.setAlbumSort.
        setSort(sort);
        SPUtil.setAlbumSort(requireContext(), sort);
    }


    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
        if (musicListAdapter != null) {
            musicListAdapter.setPlayState(state);
        }
        if (voiceListAdapter != null) {
            voiceListAdapter.setMusicState(state);
        }
    }

    /**
     * Manager that detail pages are added to; it is set only through setFragmentManager, normally
     * from newInstance.
     */
    private FragmentManager _fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this._fragmentManager = fragmentManager;
    }

    /**
     * Opens a detail page in fragment_container_inner of the manager from newInstance. Each detail
     * base type it recognizes first gets the same manager through its own setter, so that page
     * holds the manager too. The page is added on top of the container's current content rather
     * than replacing it, and nothing happens when no manager was set.
     */
    @Override
    protected void switchFragment(Fragment fragment) {
        if (fragment instanceof NeteaseBaseFragment) {
            ((NeteaseBaseFragment) fragment).setFragmentManager(_fragmentManager);
        }
        if (fragment instanceof KKBoxBaseFragment) {
            ((KKBoxBaseFragment) fragment).setFm(_fragmentManager);
        }
        if (fragment instanceof SonyBaseFragment) {
            ((SonyBaseFragment) fragment).setFm(_fragmentManager);
        }

        if (fragment instanceof ArtistDetailFragment) {
            ((ArtistDetailFragment) fragment).set_fragmentManager(_fragmentManager);
        }
        if (_fragmentManager != null) {
            _fragmentManager.beginTransaction()
                    .add(R.id.fragment_container_inner, fragment)
                    .commit();
        }
    }

}

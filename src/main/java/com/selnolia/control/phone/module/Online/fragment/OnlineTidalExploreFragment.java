/*
 * Shows an online music directory as a vertical list of rows, loaded through a presenter and
 * filled in by the OnlineView callbacks. initData requests the directory at url only when label is
 * "into", and every request URL is stored in mRequestKeyMap with the name of the call that made
 * it. onForbidden uses that map to retry the same call after 200 ms, up to a failure cap that
 * onResume resets. As rows attach to the window, the attach listener requests extra content for
 * rows titled genres or moods and asks for the next page when the second-to-last row appears.
 * Filter and sort popups rewrite url and rerun initData, and the click and play listeners open
 * directory, album or artist screens or start playback.
 */
package com.selnolia.control.phone.module.Online.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.widget.dialog.EntryActionDialog;
import com.selnolia.control.phone.online.widget.dialog.FilterPopupWindow;
import com.selnolia.control.phone.online.widget.dialog.PlaylistSelectDialog;
import com.selnolia.control.phone.online.widget.dialog.SortPopupWindow;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.Online.activity.OnlineArtistActivity;
import com.selnolia.control.phone.module.Online.activity.OnlineDirectoryActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.phone.module.Online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.phone.module.Online.adapter.OnlineHomeEntriesAdapter;
import com.selnolia.control.phone.module.Online.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.selnolia.control.phone.module.Online.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.bean.OnlineWebLoginUrlBean;
import com.selnolia.control.phone.module.Online.bean.TidalLoginBean;
import com.selnolia.control.phone.module.Online.contract.OnlineView;
import com.selnolia.control.phone.module.Online.model.OnlineModel;
import com.selnolia.control.phone.module.Online.presenter.OnlinePresenter;
import com.selnolia.control.phone.module.Online.utils.MyListItemDecoration;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;
import com.selnolia.control.phone.module.Online.utils.OnlinePlayUtils;
import com.selnolia.control.phone.module.music.mvp.MusicManager;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.tv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.garrotec.widget.old.SnapRecyclerView;

/**
 * Acts as both the screen and the OnlineView that the presenter calls back. The list state lives
 * in mEntriesAdapter and mOnlineRootBean, which hold the rows and the last directory response.
 */
public class OnlineTidalExploreFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineView{
    /**
     * Only the value "into" makes initData request content. Any other label leaves the list empty
     * until a callback fills it.
     */
    private String label;
    /**
     * The URL currently loaded. Filter and sort selections overwrite it, so it can differ from
     * homeUrl.
     */
    private String url;
    /**
     * Keeps the URL the fragment was created with. Item and more clicks pass it to playTracks even
     * after a filter or sort has changed url.
     */
    private String homeUrl;
    private SnapRecyclerView recyclerView;
    private OnlineHomeEntriesAdapter mEntriesAdapter;
    private RelativeLayout filter;
    /**
     * Set from the last directory response that carried a filter. The filter click handler does
     * nothing while it is null.
     */
    private OnlineRootBean.ContentBean.FilterBean mFilterBean;
    private RelativeLayout sort;
    private OnlineRootBean.ContentBean.SortBean mSortBean;
    private LinearLayout no_data;
    /**
     * Each initData call that loads content appends the current url here.
     */
    private List<String> mBackStack = new ArrayList<>();
    /**
     * The last directory, page or account response. loadMore reads its pagination, and the attach
     * listener compares its collection size with the adapter's row count.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * Detail URLs already requested, so a row that attaches again does not send a second request.
     * initData clears it so a reload fetches the details again.
     */
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * Maps each detail URL to the row that asked for it, so a retried getHomeDirectoryContent
     * fills the same row. initData does not clear it.
     */
    private HashMap<String, Integer> mDetailPositions = new HashMap<>();
    /**
     * One more than the highest row index that has attached since the last initData. Paging is
     * only checked when a row pushes this value higher, so scrolling back up never asks for
     * another page.
     */
    private double focusPosition;
    /**
     * Counts forbidden responses since the last onResume. onForbidden stops scheduling retries
     * once it passes 10.
     */
    private int errorCount = 0;

    /**
     * url and homeUrl start with the same value. Only url is changed later, by the filter and sort
     * popups.
     */
    public static OnlineTidalExploreFragment newInstance(String name, String url) {
        OnlineTidalExploreFragment x = new OnlineTidalExploreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", name);
        bundle.putString("url", url);
        bundle.putString("homeUrl", url);
        x.setArguments(bundle);
        return x;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_tidal_explore;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If no arguments were set, label, url and homeUrl stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            label = bundle.getString("label");
            url = bundle.getString("url");
            homeUrl = bundle.getString("homeUrl");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Resets paging, request tracking and the adapter's per-row detail data, so a reload after
        // a filter or sort change starts from row 0 and fetches details again.
        focusPosition = 0;
        mRequestKeyMap.clear();
        mLoadDetailUrls.clear();
        if (mEntriesAdapter != null) {
            mEntriesAdapter.clearAdapterMap();
        }
        // The loaded url is recorded under "getDirectoryContent" so that onForbidden can resend
        // this exact request.
        if (label.equals("into")) {
            mPresenter.getDirectoryContent(url);
            mRequestKeyMap.put(url, "getDirectoryContent");
            mBackStack.add(url);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Resets MusicManager for the current device before any playback call from this screen.
        // onPause later stops it.
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.recyclerView);
        filter = mView.findViewById(R.id.filter);
        sort = mView.findViewById(R.id.sort);
        no_data = mView.findViewById(R.id.no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
        mEntriesAdapter = new OnlineHomeEntriesAdapter(mContext);
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
        mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);
        mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
        // The attach listener relies on each row view's tag holding its adapter position. Rows
        // without a tag are ignored.
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mEntriesAdapter);

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only after a directory response has supplied a filter. While it
                // is open, the label and icon switch to the "open" look.
                if (mFilterBean != null) {
                    ((TextView) filter.findViewById(R.id.filter_text)).setTextColor(getResources().getColor(R.color.line_color));
                    ((ImageView) filter.findViewById(R.id.filter_icon)).setImageResource(R.mipmap.online_filter_close_icon);
                    PopupWindow popupWindow = new FilterPopupWindow(getContext(), mFilterBean, new FilterPopupWindow.FilterConfirmListener() {
                        @Override
                        public void onFilterConfirm(HashMap<String, List<OnlineFilterBean>> map) {
                            // Strips the placeholder text from the filter URL and appends the
                            // chosen values at the end of it.
                            String filterUrl = mFilterBean.getUrl();
                            String replace = mFilterBean.getReplace();
                            String baseUrl = filterUrl.replace(replace, "");
                            String params = "";
                            int i = 0;
                            Set<String> strings = map.keySet();
                            int size = strings.size();
                            // Builds "key:id,id" for each key and joins the keys with ';'. For
                            // example, {genre:[a,b], year:[c]} becomes "genre:a,b;year:c". Key
                            // order follows HashMap iteration, so it is not fixed.
                            for (String key: strings) {
                                i++;
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(key).append(":");
                                List<OnlineFilterBean> filters =  map.get(key);
                                // A comma goes after every id except the last, so a list with one
                                // id gets no comma.
                                for (int i1 = 0; i1 < filters.size(); i1++) {
                                    stringBuilder.append((filters.get(i1)).getId());
                                    if (filters.size() > 1) {
                                        if (filters.size() - 1 != i1) {
                                            stringBuilder.append(",");
                                        }
                                    }
                                }
                                // i counts the keys seen so far. A semicolon goes after every key
                                // except the last, so a single key gets none.
                                if (size > 1) {
                                    if (size != i) {
                                        stringBuilder.append(";");
                                    }
                                }
                                params = params + stringBuilder;
                                Log.i("tidal", "onFilterConfirm: param = " + params);
                            }
                            // With nothing selected, params stays empty and url becomes the filter
                            // URL with only the placeholder removed.
                            url = baseUrl + params;
                            initData();
                        }
                    });
                    popupWindow.showAsDropDown(filter);
                    // The listener is set after the popup is shown. Dismissing the popup in any
                    // way restores the white text and the closed icon.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView) filter.findViewById(R.id.filter_text)).setTextColor(getResources().getColor(R.color.white));
                            ((ImageView) filter.findViewById(R.id.filter_icon)).setImageResource(R.mipmap.online_filter_icon);
                        }
                    });
                }
            }
        });
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSortBean != null) {
                    ((TextView) sort.findViewById(R.id.sort_text)).setTextColor(getResources().getColor(R.color.line_color));
                    ((ImageView) sort.findViewById(R.id.sort_icon)).setImageResource(R.mipmap.online_filter_close_icon);
                    PopupWindow popupWindow = new SortPopupWindow(getContext(), mSortBean, new SortPopupWindow.SortListener() {
                        @Override
                        public void onSortSelected(String sortUrl) {
                            // The sort URL from the popup replaces url unchanged, dropping any
                            // filter parameters built before.
                            url = sortUrl;
                            initData();
                        }
                    });
                    popupWindow.showAsDropDown(sort);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView) sort.findViewById(R.id.sort_text)).setTextColor(getResources().getColor(R.color.white));
                            ((ImageView) sort.findViewById(R.id.sort_icon)).setImageResource(R.mipmap.online_filter_icon);
                        }
                    });
                }
            }
        });
    }

    OnlineEntriesAdapter.MenuClickListener onMenuClickListener = new OnlineEntriesAdapter.MenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String url) {
            EntryActionDialog entryActionDialog = new EntryActionDialog(mContext, entriesBean.getTitle(), url, entriesBean, new EntryActionDialog.EntryActionListener() {
                @Override
                public void onSelected(String url, int currentItem) {
                    // Choice 0 sends the button URL through the presenter and records it for
                    // retry. Any other choice opens the artist screen with the URL the dialog
                    // returned.
                    if (currentItem == 0) {
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                    } else {
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
            });
            entryActionDialog.show();
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (view.getTag() == null) {
                return;
            }
            int position = (int) view.getTag();
            // When row 0 attaches, rows 0 and 1 both load their details. Any other row loads the
            // row after it, so details arrive one row ahead of scrolling. For example, row 3
            // attaching requests row 4.
            if (position + 1 == 1) {
                loadItemDetail(0);
                loadItemDetail(1);
            }else {
                loadItemDetail(position + 1);
            }
            // Updates the high-water mark only on forward progress. The paging check below runs
            // only inside this branch.
            if (focusPosition < position + 1) {
                focusPosition = position + 1;
                if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null) {
                    // When the server's collection size matches the rows already in the adapter,
                    // there is nothing left to page in.
                    if (mOnlineRootBean.getContent().getCollection().getSize() == mEntriesAdapter.getItemCount()) {
                        return;
                    }
                    if (view.getTag() != null) {
                        // Asks for the next page when the second-to-last row attaches. With 20
                        // rows, row 18 gives 18 + 1 == 19 == 20 - 1.
                        if (mEntriesAdapter.getItemCount() - 1 == position + 1) {
                            loadMore();
                        }
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    /**
     * Only rows whose title contains "genres" or "moods", in any case, and that have a URL get a
     * detail request. Every other row, including a position past the end of the list, is marked as
     * having no detail data.
     */
    private void loadItemDetail(int position) {
        boolean noInfo = true;
        if (mEntriesAdapter.getList().size() > position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = mEntriesAdapter.getList().get(position);
            if (entriesBean.getTitle().toLowerCase().contains("genres") || entriesBean.getTitle().toLowerCase().contains("moods")) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    // A URL already requested is not sent again, but noInfo still turns false, so
                    // the row is not marked empty while its data is on the way or already shown.
                    if (!mLoadDetailUrls.contains(entriesBean.getUrl())) {
                        mPresenter.getHomeDirectoryContent(position, entriesBean.getUrl());
                        mLoadDetailUrls.add(entriesBean.getUrl());
                        // Records the row and the request type so onForbidden can repeat the
                        // request for the same row.
                        mDetailPositions.put(entriesBean.getUrl(), position);
                        mRequestKeyMap.put(entriesBean.getUrl(), "getHomeDirectoryContent");
                    }
                    noInfo = false;
                }
            }
        }
        if (noInfo) {
            // The update runs on a later pass of the UI message queue, not inside the attach
            // callback that triggered it.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mEntriesAdapter.setHomeAdapterNullData(position);
                }
            });
        }
    }


    private void loadMore() {
        // The next-page URL comes from the latest response. Missing pagination or an empty next
        // URL means no more pages are requested.
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String url = pagination.getNext();
            if (!TextUtils.isEmpty(url)) {
                mPresenter.getDirectoryMoreContent(url);
                mRequestKeyMap.put(url, "getDirectoryMoreContent");
            }
        }
    }

    //点击item的回调
    OnlineHomeEntriesAdapter.OnMoreClickListener onMoreClickListener = new OnlineHomeEntriesAdapter.OnMoreClickListener() {
        @Override
        public void onMoreClick(View viewHolder, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            // Picks the action from the entry's kind, in this order: directory, album or playlist,
            // artist, track. An entry of any other kind does nothing.
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
            Log.i("tidal", "onItemClickListener: entriesBean.id = " + entriesBean.getId());
            if (entriesBean.isDirectory()) {
                //----------------------------- 进入目录列表 -----------------------------
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // Directories open in a new OnlineDirectoryActivity with label "into", so its
                    // own fragment loads the URL on start.
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", entriesBean.getTitle());
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                //----------------------------- 进入目录列表 -----------------------------
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    // Passes the row's image view along with a 500-sized image URL taken from the
                    // entry's images.
                    startOnlineAlbumActivity(viewHolder.findViewById(R.id.image), entriesBean.isAlbum(),
                            entriesBean.getUrl(), OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                }
            } else if (entriesBean.isArtist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                    intent.putExtra("url", entriesBean.getUrl());
                    intent.putExtra("image", OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                    startActivity(intent);
                }
            } else if (entriesBean.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    // Mix tracks are played with the entry's pagination and behaviour. Other
                    // tracks are played with a page number worked out from the position.
                    if (entriesBean.isMix()) {
                        OnlinePlayUtils.playMix(entriesBean.getPagination(),entriesBean, entriesBean.getBehaviour());
                    } else {
                        // The page number is position / 20 + 1. Rows 0–19 give page 1, and row 45
                        // gives page 3.
                        OnlinePlayUtils.playTracks(position / 20 + 1, homeUrl, entriesBean, streams, false);
                    }
                    toast(com.selnolia.control.phone.R.string.control_music_load_online_management_tracks);
                } else {
                    // A track without streams shows the entry's message and a toast saying there
                    // is no playable URL.
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(getActivity(), getString(R.string.online_no_play_url));
                }
            }
        }
    };
    //点击item的回调
    BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean> onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View viewHolder, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            // Uses the same dispatch as the "more" click: directories, albums and playlists,
            // artists and tracks, each checked for an empty URL or stream list first.
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
            Log.i("tidal", "onItemClickListener: entriesBean.id = " + entriesBean.getId());
            if (entriesBean.isDirectory()) {
                //----------------------------- 进入目录列表 -----------------------------
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", entriesBean.getTitle());
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                //----------------------------- 进入目录列表 -----------------------------
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    startOnlineAlbumActivity(viewHolder.findViewById(R.id.image), entriesBean.isAlbum(),
                            entriesBean.getUrl(), OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                }
            } else if (entriesBean.isArtist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                    intent.putExtra("url", entriesBean.getUrl());
                    intent.putExtra("image", OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                    startActivity(intent);
                }
            } else if (entriesBean.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    if (entriesBean.isMix()) {
                        OnlinePlayUtils.playMix(entriesBean.getPagination(),entriesBean, entriesBean.getBehaviour());
                    } else {
                        // Like the "more" click, this builds the play request from homeUrl, not
                        // from the current url.
                        OnlinePlayUtils.playTracks(position / 20 + 1, homeUrl, entriesBean, streams, false);
                    }
                    toast(com.selnolia.control.phone.R.string.control_music_load_online_management_tracks);
                } else {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(getActivity(), getString(R.string.online_no_play_url));
                }
            }
        }
    };
    //播放音乐
    OnlineHomeEntriesAdapter.OnItemPlayMusicListener onPlayMusicListener = new OnlineHomeEntriesAdapter.OnItemPlayMusicListener() {
        @Override
        public void onPlayMusic(OnlineRootBean.ContentBean.EntriesBean dataBean, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            // The URL and the mix flag come from the row's container entry (dataBean), while the
            // streams come from the tapped child at position.
            String listUrl = dataBean.getUrl();
            Log.i("tidalPlay","首页歌曲列表url："+listUrl);
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
            if (streams != null && !streams.isEmpty()) {
                if (dataBean.isMix()) {
                    OnlinePlayUtils.playMix(dataBean.getPagination(),entriesBean, dataBean.getBehaviour());
                } else {
                    // Plays with the container's URL and the page number position / 20 + 1, unlike
                    // the item clicks, which pass homeUrl.
                    OnlinePlayUtils.playTracks(position / 20 + 1, listUrl, entriesBean, streams, false);
                }
                toast(com.selnolia.control.phone.R.string.control_music_load_online_management_tracks);
            } else {
                showMessage(entriesBean.getMessage());
                ToastUtil.showToast(getActivity(), getString(R.string.online_no_play_url));
            }
        }
    };
    //专辑图片点击回调
    OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener onItemEntriesGrideClickListener = new OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener() {
        @Override
        public void onItemEntriesGrideClick(View viewHolder, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            // Albums, playlists and artists open without checking for an empty URL. Tracks do
            // nothing, and any other kind shows its id in a toast.
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
            Log.i("tidal", "onItemEntriesGrideClick: entriesBean.id = " + entriesBean.getId());
            if (entriesBean.isDirectory()) {
                //----------------------------- 进入目录列表 -----------------------------
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", entriesBean.getTitle());
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                //----------------------------- 进入目录列表 -----------------------------
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                startOnlineAlbumActivity(viewHolder.findViewById(R.id.image), entriesBean.isAlbum(),
                        entriesBean.getUrl(), OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
            } else if (entriesBean.isArtist()) {
                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                intent.putExtra("url", entriesBean.getUrl());
                intent.putExtra("image", OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                startActivity(intent);
            } else if (entriesBean.isTrack()) {
                // tracks are not handled by a grid click
            } else {
                ToastUtil.showToast(getContext(), entriesBean.getId().toString());
            }
        }
    };

    @Override
    public void showErrorTip(String msg) {
        // Error text from the presenter is shown as a toast and changes no state.
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean bean) {
        showMessage(bean);
        // A "playlist-selection" button opens a dialog to pick or name a playlist. Any other
        // button result reloads the current url through initData.
        if (bean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = bean.getFields();
            PlaylistSelectDialog playlistSelectDialog = new PlaylistSelectDialog(mContext, fields, new PlaylistSelectDialog.PlaylistSelectListener() {
                @Override
                public void onSelected(String playlist) {
                    // Adds the chosen playlist as a query parameter and records the full URL so a
                    // forbidden response can resend it.
                    String s = bean.getUrl() + "?playlist=" + playlist;
                    mPresenter.clickButton(s);
                    mRequestKeyMap.put(s, "clickButton");
                }

                @Override
                public void onEdit(String text) {
                    // Uri.encode escapes the typed title, so "My Mix" becomes "My%20Mix" before it
                    // is added to the URL.
                    String s = bean.getUrl() + "?title=" + Uri.encode(text);
                    mPresenter.clickButton(s);
                    mRequestKeyMap.put(s, "clickButton");
                }
            });
            playlistSelectDialog.show();
        } else {
            initData();
        }
    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean rootBean) {
        // A redirect response is handed straight to MusicManager to play its URL. The list, filter
        // and sort are left unchanged.
        if(rootBean.getId().contains("redirect")){
            MusicManager.getAsync().playWebMusic(rootBean.getUrl());
        }else{
            showMessage(rootBean);
            if (rootBean.getContent() != null && rootBean.getContent().getFilter() != null) {
                // A response without a filter only hides the bar. The previous mFilterBean stays
                // set.
                mFilterBean = rootBean.getContent().getFilter();
                ((TextView) filter.findViewById(R.id.filter_text)).setText(mFilterBean.getTitle());
                filter.setVisibility(View.VISIBLE);
            } else {
                filter.setVisibility(View.GONE);
            }

            if (rootBean.getContent() != null && rootBean.getContent().getSort() != null) {
                mSortBean = rootBean.getContent().getSort();
                ((TextView) sort.findViewById(R.id.sort_text)).setText(mSortBean.getTitle());
                sort.setVisibility(View.VISIBLE);
            } else {
                sort.setVisibility(View.GONE);
            }

            // The root bean and list are replaced only when entries are present. An empty entries
            // list clears the rows and shows no_data.
            if (rootBean.getContent() != null && rootBean.getContent().getEntries() != null) {
                mOnlineRootBean = rootBean;
                List<OnlineRootBean.ContentBean.EntriesBean> entriesBeans = rootBean.getContent().getEntries();
                if(entriesBeans.size()>0){
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }

                // setList replaces the current rows. Paging and detail loading then work from this
                // new list.
                mEntriesAdapter.setList(entriesBeans);
            }
        }
    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean bean) {
    }

    @Override
    public void onLogin(TidalLoginBean rootBean) {
        // Uses the first OAuth button and replaces its "%return%" token. The same replaced string
        // is used as the request key, so a retry sends the exact same URL.
        String oauthUrl = rootBean.getOauth().getButtons().get(0).getUrl();
        mPresenter.getLoginWebUrl(oauthUrl.replace("%return%", "http://return.example"));
        mRequestKeyMap.put(oauthUrl.replace("%return%", "http://return.example"), "getLoginWebUrl");
    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean onlineWebLoginUrlBean) {
        Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);    //启动webActivity
        intent.putExtra("url", onlineWebLoginUrlBean.getUrl());
        // Request code 100 identifies the web login result for this fragment.
        startActivityForResult(intent, 100);
        getActivity().overridePendingTransition(R.anim.control_music_music_enter_to_top, R.anim.control_music_music_exit_to_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume gives the retry logic a fresh budget of forbidden responses.
        errorCount = 0;
    }

    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean rootBean) {
        // A response with a null URL is dropped, so that row keeps whatever it showed before.
        // Otherwise the row's data is replaced later on the UI queue.
        if (rootBean.getUrl() != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (rootBean.getContent() != null) {
                        mEntriesAdapter.setHomeAdapterData(position, rootBean);
                    } else {
                        mEntriesAdapter.setHomeAdapterNullData(position);
                    }
                }
            });
        }
    }

    @Override
    public void onGetAccount(OnlineRootBean rootBean) {
        // The account counts as logged in when a logout action is present. Otherwise the list and
        // mOnlineRootBean are left unchanged.
        boolean logined = rootBean.getActions().getAuthentication().getActions().getLogout() != null;
        if (logined) {
            mOnlineRootBean = rootBean;
            mEntriesAdapter.setList(rootBean.getContent().getEntries());
        }
    }

    @Override
    public void onForbidden(long code, String message,String requestUrl) {
        super.onForbidden(code, message,requestUrl);
        // The failed URL is looked up to find the call that sent it. URLs never recorded have no
        // type, so they still count as failures but are not resent.
        String requestType = mRequestKeyMap.get(requestUrl);
        errorCount++;
        // Retries are scheduled for the first 10 failures since resume. The 11th failure and every
        // one after it return here.
        if(errorCount > 10){// stop retrying after too many failures
            return;
        }
        // Each retry runs 200 ms later through mHandler and resends the same URL with the same
        // presenter call.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(requestType)){
                    switch (requestType) {
                        case "getDirectoryContent":
                            mPresenter.getDirectoryContent(requestUrl);
                            break;
                        case "getHomeDirectoryContent":
                            Integer row = mDetailPositions.get(requestUrl);
                            // The row comes from mDetailPositions. If the URL was never recorded
                            // there, row 0 is used.
                            mPresenter.getHomeDirectoryContent(row != null ? row : 0, requestUrl);
                            break;
                        case "getDirectoryMoreContent":
                            mPresenter.getDirectoryMoreContent(requestUrl);
                            break;
                        case "clickButton":
                            mPresenter.clickButton(requestUrl);
                            break;
                        case "getLoginWebUrl":
                            mPresenter.getLoginWebUrl(requestUrl);
                            break;
                    }
                }
            }
        }, 200L);

    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean rootBean) {
        // Swapping in the new page makes the next loadMore follow this page's next link and the
        // size check compare against this response. Its entries are appended after the rows
        // already shown.
        mOnlineRootBean = rootBean;
        mEntriesAdapter.addAll(mOnlineRootBean.getContent().getEntries());
    }

    @Override
    public void onQobuzLogin(TidalLoginBean rootBean) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops MusicManager whenever the fragment leaves the foreground.
        MusicManager.stop();
    }
}

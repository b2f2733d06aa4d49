/*
 * Shows a browsable online music listing in a vertical list, asking the presenter for data and
 * receiving the replies through the OnlineIView callbacks. initData clears the per-listing state
 * and requests the current url. onGetDirectoryContent then fills the adapter and shows the filter
 * and sort controls, whose dialogs rewrite url and call initData again. As rows attach, the attach
 * listener requests nested content for genre and mood rows, and requests the next page when the
 * last row appears; click listeners send entries to directory, album or artist screens or to
 * playback. Each outgoing request records its url and method name in mRequestKeyMap, so
 * onForbidden can replay it after a delay, up to a count that onResume resets.
 */
package com.selnolia.control.old.phone.module.Online.fragment;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.Online.activity.OnlineArtistActivity;
import com.selnolia.control.old.phone.module.Online.activity.OnlineDirectoryActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineHomeEntriesAdapter;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineContract;
import com.selnolia.control.old.phone.module.Online.dialog.BottomMusicFilterDialog;
import com.selnolia.control.old.phone.module.Online.dialog.BottomMusicSortDialog;
import com.selnolia.control.old.phone.module.Online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.old.phone.module.Online.dialog.OnlineTrackActionsListDialog;
import com.selnolia.control.old.phone.module.Online.model.OnlineModel;
import com.selnolia.control.old.phone.module.Online.presenter.OnlinePresenter;
import com.selnolia.control.old.phone.module.Online.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.garrotec.widget.old.SnapRecyclerView;

/**
 * The presenter and model types are fixed by the generic parameters. mPresenter, mModel, mView,
 * mContext, mRequestKeyMap and mHandler are not declared here and come from the inherited base
 * fragment.
 */
public class OnlineTidalExploreFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView {

    /**
     * Only the value "into" makes initData send a request; with any other label the list is never
     * loaded.
     */
    private String label;
    /**
     * The listing currently shown. Filter and sort confirmations overwrite it, and list playback
     * of a clicked track passes it as the base url.
     */
    private String url;
    private String homeUrl;
    /**
     * initData appends the requested url on every load, so each filter or sort reload adds another
     * entry.
     */
    private List<String> mBackStack = new ArrayList<>();
    private SnapRecyclerView recyclerView;
    private OnlineHomeEntriesAdapter mEntriesAdapter;
    private RelativeLayout filter;
    private RelativeLayout sort;
    /**
     * Filter and sort descriptions from the last plain directory reply. Each stays null until a
     * reply carries one, and its click handler does nothing while it is null.
     */
    private OnlineRootBean.ContentBean.FilterBean mFilterBean;
    private OnlineRootBean.ContentBean.SortBean mSortBean;
    /**
     * Latest root reply: the first page, or after loadMore the newest page. Its pagination link
     * and collection size drive further paging.
     */
    private OnlineRootBean mOnlineRootBean;
    private LinearLayout no_data;
    /**
     * URLs of genre and mood rows already requested, so rebinding a row does not send the same
     * request twice; initData clears it.
     */
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * Maps each detail url to its row, so a forbidden-request retry can target the same row.
     */
    private HashMap<String, Integer> mDetailPositions = new HashMap<>();
    /**
     * Forbidden replies seen since the last onResume; onForbidden stops retrying once this passes
     * 10.
     */
    private int errorCount = 0;

    /**
     * Puts label and url into the arguments bundle, which onCreate reads back.
     */
    public static OnlineTidalExploreFragment newInstance(String label, String url) {
        OnlineTidalExploreFragment onlineDirectoryFragment = new OnlineTidalExploreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("url", url);
        // homeUrl starts equal to url but is never rewritten. Filter and sort replace url, and
        // track playback uses the current url as its base.
        bundle.putString("homeUrl", url);
        onlineDirectoryFragment.setArguments(bundle);
        return onlineDirectoryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so the fields are already set while the
        // base class continues its own creation. With no arguments, all three stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            label = arguments.getString("label");
            url = arguments.getString("url");
            homeUrl = arguments.getString("homeUrl");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Resets the per-listing state so a reload after filter, sort or a button action starts
        // over: the paging trigger position, the retry keys, the detail dedupe list and the
        // adapter's cached row data.
        focusPosition = 0;
        mRequestKeyMap.clear();
        mLoadDetailUrls.clear();
        if (mEntriesAdapter != null) mEntriesAdapter.clearAdapterMap();
        // Only the "into" label loads. The url is tagged with its method name so that onForbidden
        // can replay the request.
        if (label.equals("into")) {
            mPresenter.getDirectoryContent(url);
            mRequestKeyMap.put(url, "getDirectoryContent");
            mBackStack.add(url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_online_tidal;
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this view and to the model, and resets the music manager for the
        // current device.
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {

        recyclerView = mView.findViewById(R.id.rv_list);
        filter = mView.findViewById(R.id.filter);
        sort = mView.findViewById(R.id.sort);
        no_data = mView.findViewById(R.id.no_data);
        // 设置显示模式
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyListItemDecoration(mContext));

        // Row, menu, grid cell, play button and more-link clicks all go back to the listeners
        // defined below.
        mEntriesAdapter = new OnlineHomeEntriesAdapter(mContext);
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);

        mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
        mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);
        mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
        // The attach listener drives lazy loading of row details and of next pages as rows scroll
        // into view.
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mEntriesAdapter);
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens only when the last directory reply supplied a filter. The title and icon
                // switch to the pressed look until the dialog is dismissed.
                if (mFilterBean != null) {
                    ((TextView) filter.findViewById(R.id.filter_title)).setTextColor(getResources().getColor(R.color.old_app_online_press_color));
                    ((ImageView) filter.findViewById(R.id.filter_image)).setImageResource(R.drawable.old_app_tid_icon_list_selected);
                    BottomMusicFilterDialog bottomDialog = new BottomMusicFilterDialog(getContext(),
                            mFilterBean,
                            new BottomMusicFilterDialog.OnFilterConfirmListener() {
                                @Override
                                public void onFilterConfirm(HashMap<String, List<OnlineFilterBean>> genres) {
                                    // Builds the new url from the filter url with every occurrence
                                    // of its replace token removed, then appends the selections to
                                    // it.
                                    String mothod = mFilterBean.getUrl();
                                    String replace = mFilterBean.getReplace();
                                    String replace1 = mothod.replace(replace, "");

                                    Set<String> strings = genres.keySet();

                                    int count = 0;
                                    String param = "";
                                    // Each key becomes "key:id1,id2", and keys are joined by ";".
                                    // With keys g → [a, b] and m → [c], the result is "g:a,b;m:c"
                                    // or "m:c;g:a,b", because HashMap key order is not fixed.
                                    for (String string : strings) {
                                        count++;
                                        StringBuilder builder = new StringBuilder();
                                        builder.append(string);
                                        builder.append(":");

                                        List<OnlineFilterBean> onlineFilterBeans = genres.get(string);
                                        for (int i = 0; i < onlineFilterBeans.size(); i++) {
                                            builder.append(onlineFilterBeans.get(i).getId());
                                            if (onlineFilterBeans.size() > 1 && onlineFilterBeans.size() - 1 != i) {
                                                builder.append(",");
                                            }
                                        }
                                        if (strings.size() > 1 && strings.size() != count) {
                                            builder.append(";");
                                        }
                                        param += builder;
                                        Log.i("zxs", "onFilterConfirm: param = " + param);
                                    }
                                    // Replaces the current listing and reloads; initData also
                                    // pushes the new url onto the back stack.
                                    url = replace1 + param;
                                    initData();
                                }
                            });
                    bottomDialog.showAsDropDown(filter);
                    // Restores the default title colour and icon however the dialog closes.
                    bottomDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView) filter.findViewById(R.id.filter_title)).setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ((ImageView) filter.findViewById(R.id.filter_image)).setImageResource(R.drawable.old_app_tid_icon_list_default);
                        }
                    });
                }
            }
        });

        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the filter: the sort dialog returns a complete url, which
                // replaces the current one before the reload.
                if (mSortBean != null) {
                    ((TextView) sort.findViewById(R.id.sort_title)).setTextColor(getResources().getColor(R.color.old_app_online_press_color));
                    ((ImageView) sort.findViewById(R.id.sort_image)).setImageResource(R.drawable.old_app_tid_icon_list_selected);
                    BottomMusicSortDialog bottomDialog = new BottomMusicSortDialog(getContext(),
                            mSortBean,
                            new BottomMusicSortDialog.OnSortConfirmListener() {
                                @Override
                                public void onSortConfirm(String url1) {
                                    url = url1;
                                    initData();
                                }
                            });
                    bottomDialog.showAsDropDown(sort);
                    bottomDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView) sort.findViewById(R.id.sort_title)).setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ((ImageView) sort.findViewById(R.id.sort_image)).setImageResource(R.drawable.old_app_tid_icon_list_default);
                        }
                    });
                }
            }
        });
    }

    /**
     * Highest shifted row position seen attached since the last initData. A row only triggers
     * paging when it goes beyond this value, so scrolling back up never repeats a load.
     */
    private double focusPosition; // 获得焦点的位置

    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Rows without a tag are ignored; the cast expects any tag that is set to be an
            // Integer.
            if (view.getTag() == null) return;
            int position = (int) view.getTag();
            position = position + 1; // the tag is shifted by one against the adapter position
            // Tag 0 gives position 1, which loads rows 0 and 1 so the first row is covered too;
            // every other row loads just its shifted position.
            if (position == 1) {
                loadItemDetail(0);
                loadItemDetail(1);
            } else {
                loadItemDetail(position);
            }

            if (focusPosition < position) {
                focusPosition = position;
                // Paging is only considered for replies that carry a collection.
                if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null) {
                    int size = mOnlineRootBean.getContent().getCollection().getSize();
                    // Stops paging once the adapter holds as many items as the collection size
                    // reports.
                    if (size == mEntriesAdapter.getItemCount()) return;
                    if (view.getTag() != null) {
                        // Pages only when the attached row is the adapter's last item. With 20
                        // items, tag 18 gives position 19, which equals 20 - 1, so loadMore is
                        // called.
                        if (mEntriesAdapter.getItemCount() - 1 == position) {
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
     * Requests nested content for the row at position when its title contains "genres" or "moods"
     * (case-insensitive) and it has a url. Every other case gets null data: other rows, empty urls
     * and positions past the end of the list. That update is posted to the RecyclerView because
     * the adapter must not be changed while children are being laid out, which is when the attach
     * callback runs.
     */
    private void loadItemDetail(int position) {
        boolean bLoad = true;
        if (mEntriesAdapter.getList().size() > position) {
            OnlineRootBean.ContentBean.EntriesBean onlineAlbumButtonBean = mEntriesAdapter.getList().get(position);
            if (onlineAlbumButtonBean.getTitle().toLowerCase().contains("genres")
                    || onlineAlbumButtonBean.getTitle().toLowerCase().contains("moods")) {
                if (!TextUtils.isEmpty(onlineAlbumButtonBean.getUrl())) {
                    bLoad = false;
                    // A url already in the list means it was requested during this load, so
                    // nothing is sent and no null data is posted either.
                    if (!mLoadDetailUrls.contains(onlineAlbumButtonBean.getUrl())) {
                        // The url is recorded three times: for dedupe, as a retry key, and with
                        // its row for the retry.
                        mPresenter.getHomeDirectoryContent(position, onlineAlbumButtonBean.getUrl());
                        mLoadDetailUrls.add(onlineAlbumButtonBean.getUrl());
                        mRequestKeyMap.put(onlineAlbumButtonBean.getUrl(), "getHomeDirectoryContent");
                        mDetailPositions.put(onlineAlbumButtonBean.getUrl(), position);
                    }
                }
            }
        }
        if (bLoad) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mEntriesAdapter.setHomeAdapterNullData(position);
                }
            });
        }
    }

    /**
     * Requests the next page named by the latest reply's pagination. The answer arrives in
     * onGetDirectoryMoreContent, which replaces mOnlineRootBean, so the following call sees the
     * page after it. A missing or empty next link sends nothing.
     */
    private void loadMore() {
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String nextUrl = pagination.getNext();
            if (!TextUtils.isEmpty(nextUrl)) {
                mPresenter.getDirectoryMoreContent(nextUrl);
                mRequestKeyMap.put(nextUrl, "getDirectoryMoreContent");
            }
        }

    }

    /**
     * Opens the track actions dialog. A selection of type 0 sends the action url as a button
     * request, answered in onClickButton; any other type opens the artist screen for that url.
     */
    OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener = new OnlineEntriesAdapter.OnMenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String image) {
            new OnlineTrackActionsListDialog(mContext, entriesBean.getTitle(), image, entriesBean, new OnlineTrackActionsListDialog.OnSelectListener() {
                @Override
                public void onSelected(String url, int type) {
                    if (type == 0) {
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                    } else {
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }

                @Override
                public void onEdit(String title) {
                }
            }).show();
        }
    };

    /**
     * Handles a row's more link like a plain item click, but without the mix fallback. Directories
     * open a nested directory screen with label "into", albums and playlists open the album
     * screen, artists open the artist screen, and tracks start playback.
     */
    OnlineHomeEntriesAdapter.OnMoreClickListener onMoreClickListener = new OnlineHomeEntriesAdapter.OnMoreClickListener() {
        @Override
        public void onMore(View parent, List<OnlineRootBean.ContentBean.EntriesBean> entriesBeans, int position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = entriesBeans.get(position);
            Log.i("zxs", "onItemClickListener: entriesBean.id = " + entriesBean.getId());
            if (entriesBean.isDirectory()) {
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", entriesBean.getTitle());
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    startOnlineAlbumActivity(parent.findViewById(R.id.image), entriesBean.isAlbum(),
                            entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                }
            } else if (entriesBean.isArtist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                    intent.putExtra("url", entriesBean.getUrl());
                    intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                    startActivity(intent);
                }
            } else if (entriesBean.isTrack()) {

                // A track without streams cannot be played. The entry's message is shown, and
                // isDeezer picks which of two toast strings follows.
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams == null || streams.isEmpty()) {
                    showMessage(entriesBean.getMessage());
                    if (entriesBean.isDeezer()) {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                    } else {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played));
                    }
                } else {
                    if (entriesBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(entriesBean.getPagination(), entriesBean, entriesBean.getBehaviour(), entriesBean.getMessage());
                    } else {
                        // Page number counted in blocks of 20 from the clicked position, starting
                        // at one: position 45 gives 45 / 20 + 1 = 3. The base url is the
                        // fragment's current url field.
                        AirAbleOnlinePlayTool.playAirAbleMusicList(position / 20 + 1, url, entriesBean, streams, false);
                    }
                    toast(R.string.old_app_operate_success);
                }
            }
        }
    };

    /**
     * Main row click. The url declared in the directory branch is local to that branch, so the
     * track branch below passes the fragment's url field.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View parent, List<OnlineRootBean.ContentBean.EntriesBean> entriesBeans, int position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = entriesBeans.get(position);
            Log.i("zxs", "onItemClickListener: entriesBean.id = " + entriesBean.getId());
            if (entriesBean.isDirectory()) {
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", entriesBean.getTitle());
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    startOnlineAlbumActivity(parent.findViewById(R.id.image), entriesBean.isAlbum(),
                            entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                }
            } else if (entriesBean.isArtist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                    intent.putExtra("url", entriesBean.getUrl());
                    intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                    startActivity(intent);
                }
            } else if (entriesBean.isTrack()) {

                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams == null || streams.isEmpty()) {
                    showMessage(entriesBean.getMessage());
                    if (entriesBean.isDeezer()) {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                    } else {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played));
                    }
                } else {
                    // Mix tracks that have streams hand their pagination and behaviour to the mix
                    // player instead of the list player.
                    if (entriesBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(entriesBean.getPagination(), entriesBean, entriesBean.getBehaviour(), entriesBean.getMessage());
                    } else {
                        AirAbleOnlinePlayTool.playAirAbleMusicList(position / 20 + 1, url, entriesBean, streams, false);
                    }
                    toast(R.string.old_app_operate_success);
                }
            } else if (entriesBean.isMix()) {
                mPresenter.getDirectoryContent(entriesBean.getUrl());
                mRequestKeyMap.put(entriesBean.getUrl(), "getDirectoryContent");
            }
        }
    };

    /**
     * Play button inside a nested row: entriesBean is the parent row and position indexes its
     * children. The child supplies the streams, and the parent supplies the mix data or, for list
     * playback, the base url.
     */
    OnlineHomeEntriesAdapter.OnItemPlayMusicListener onPlayMusicListener = new OnlineHomeEntriesAdapter.OnItemPlayMusicListener() {

        @Override
        public void onItemPlayMusic(OnlineRootBean.ContentBean.EntriesBean entriesBean, List<OnlineRootBean.ContentBean.EntriesBean> entriesBeans, int position) {
            String stationUrl = entriesBean.getUrl();
            Log.i("lgh", "首页歌曲列表url：" + stationUrl);
            OnlineRootBean.ContentBean.EntriesBean subEntriesBean = entriesBeans.get(position);
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = subEntriesBean.getStreams();
            if (streams == null || streams.isEmpty()) {
                showMessage(subEntriesBean.getMessage());
                if (subEntriesBean.isDeezer()) {
                    ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                } else {
                    ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played));
                }
            } else {
                if (entriesBean.isMix()) {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(entriesBean.getPagination(), subEntriesBean, entriesBean.getBehaviour(), entriesBean.getMessage());
                } else {
                    AirAbleOnlinePlayTool.playAirAbleMusicList(position / 20 + 1, stationUrl, subEntriesBean, streams, false);
                }
                toast(R.string.old_app_operate_success);
            }
        }
    };

    /**
     * Grid cell click inside a nested row. Unlike the list click, album, playlist and artist cells
     * open without a url check, tracks do nothing, and any other kind shows its id in a toast.
     */
    OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener onItemEntriesGrideClickListener = new OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener() {
        @Override
        public void onItemEntriesGrideClick(View parent, List<OnlineRootBean.ContentBean.EntriesBean> entriesBeans, int position) {

            OnlineRootBean.ContentBean.EntriesBean entriesBean = entriesBeans.get(position);
            Log.i("zxs", "onItemEntriesGrideClick: entriesBean.id = " + entriesBean.getId());
            if (entriesBean.isDirectory()) {
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", entriesBean.getTitle());
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                startOnlineAlbumActivity(parent.findViewById(R.id.image), entriesBean.isAlbum(),
                        entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
            } else if (entriesBean.isArtist()) {
                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                intent.putExtra("url", entriesBean.getUrl());
                intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                startActivity(intent);
            } else if (!entriesBean.isTrack()) {
                ToastUtil.showToast(getContext(), entriesBean.getId().toString());
            }

        }
    };

    @Override
    public void onGetAccount(OnlineRootBean onlineRootBean) {
        // The account counts as logged in when the authentication actions offer a logout; only
        // then is the reply kept and its entries shown.
        boolean isLogged = onlineRootBean.getActions().getAuthentication().getActions().getLogout() != null;
        if (isLogged) {
            mOnlineRootBean = onlineRootBean;
            mEntriesAdapter.setList(onlineRootBean.getContent().getEntries());
        }
    }

    @Override
    public void onLogin(TidalLoginBean bean) {
        // Uses the first OAuth button, replaces its %return% placeholder with a fixed return
        // address, and asks for the web login url.
        List<TidalLoginBean.OauthBean.ButtonsBean> buttons = bean.getOauth().getButtons();
        String url = buttons.get(0).getUrl();
        String loginUrl = url.replace("%return%", "http://app.example");
        mPresenter.getLoginWebUrl(loginUrl);
        mRequestKeyMap.put(loginUrl, "getLoginWebUrl");
    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean bean) {
        // Opens the login web page for a result with request code 100, sliding in from the right.
        Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
        intent.putExtra("url", bean.getUrl());
        startActivityForResult(intent, 100);
        getActivity().overridePendingTransition(R.anim.old_app_right_in, R.anim.old_app_left_out);
    }

    /**
     * Handles three kinds of directory reply. A redirect id plays the reply's url as web music, a
     * mix plays its first entry, and anything else becomes the shown listing with its filter and
     * sort controls.
     */
    @Override
    public void onGetDirectoryContent(OnlineRootBean onlineRootBean) {
        if (onlineRootBean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(onlineRootBean.getUrl());
        } else if (onlineRootBean.isMix()) {
            // Failures such as a mix with no entries, where get(0) throws, are caught here and
            // only printed.
            try {
                OnlineRootBean.ContentBean.EntriesBean subEntriesBean = onlineRootBean.getContent().getEntries().get(0);
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = subEntriesBean.getStreams();
                if (streams == null || streams.isEmpty()) {
                    showMessage(subEntriesBean.getMessage());
                    if (subEntriesBean.isDeezer()) {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                    } else {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played));
                    }
                } else {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(onlineRootBean.getContent().getPagination(),
                            onlineRootBean.getContent().getEntries().get(0), onlineRootBean.getBehaviour(), onlineRootBean.getMessage());
                    toast(R.string.old_app_operate_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showMessage(onlineRootBean);
            // The filter control is shown only when the reply has at least one option. When it is
            // hidden, mFilterBean keeps any earlier value, but a gone view takes no clicks.
            if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getFilter() != null && onlineRootBean.getContent().getFilter().getOptions().size() > 0) {
                mFilterBean = onlineRootBean.getContent().getFilter();
                ((TextView) filter.findViewById(R.id.filter_title)).setText(mFilterBean.getTitle());
                filter.setVisibility(View.VISIBLE);
            } else {
                filter.setVisibility(View.GONE);
            }
            // Sort needs only a non-null values list, which may be empty.
            if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getSort() != null && onlineRootBean.getContent().getSort().getValues() != null) {
                mSortBean = onlineRootBean.getContent().getSort();
                ((TextView) sort.findViewById(R.id.sort_title)).setText(mSortBean.getTitle());
                sort.setVisibility(View.VISIBLE);
            } else {
                sort.setVisibility(View.GONE);
            }
            if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getEntries() != null) {
                mOnlineRootBean = onlineRootBean;
                List<OnlineRootBean.ContentBean.EntriesBean> entriesBeans = onlineRootBean.getContent().getEntries();
                // The no-data view is hidden when entries exist and shown when the result is
                // empty.
                if (entriesBeans.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
                // setList replaces the rows. A reply without content or entries leaves the
                // previous rows and the no-data state untouched.
                mEntriesAdapter.setList(entriesBeans);
            }
        }
    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean onlineRootBean) {
        // Appends the page and keeps its root, so the next loadMore follows this page's pagination
        // and the size check uses its collection.
        mOnlineRootBean = onlineRootBean;
        mEntriesAdapter.addAll(onlineRootBean.getContent().getEntries());
    }

    /**
     * Music info replies are ignored on this screen.
     */
    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean subEntriesBean) {
    }

    @Override
    public void onGetHomeDirectoryContent(final int position, OnlineRootBean bean) {
        // Replies without a url are dropped. Otherwise the row update is posted as in
        // loadItemDetail: content fills the nested row, and missing content marks the row empty.
        if (bean.getUrl() != null){
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (bean.getContent() != null) {
                        mEntriesAdapter.setHomeAdapterData(position, bean);
                    } else {
                        mEntriesAdapter.setHomeAdapterNullData(position);
                    }
                }
            });
        }
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean button) {
        // A playlist-selection button opens a picker built from its fields. Picking one resends
        // the button url with playlist=value, and entering text resends it with title=encoded
        // text; both replies come back here. Any other button reloads the listing.
        showMessage(button);
        if (button.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = button.getFields();
            new OnlineAddToSongListDialog(mContext, fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onSelected(String value) {
                    String url = button.getUrl() + "?playlist=" + value;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onEdit(String value) {
                    // Uri.encode percent-encodes the typed text so that spaces and reserved
                    // characters survive in the query.
                    String url = button.getUrl() + "?title=" + Uri.encode(value);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            }).show();
        } else {
            // 刷新界面
            initData();
        }
    }

    @Override
    public void onQobuzLogin(TidalLoginBean bean) {

    }

    @Override
    public void onForbidden(long times, String localIp, String requestData) {
        super.onForbidden(times, localIp, requestData);
        String mothod = mRequestKeyMap.get(requestData);
        // The counter is shared by all requests: the eleventh forbidden reply since onResume
        // raises it to 11 and stops, and so does every later one.
        errorCount++;
        if (errorCount > 10) return;
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (!TextUtils.isEmpty(mothod)) {
                    switch (mothod) {
                        case "getLoginWebUrl":
                            mPresenter.getLoginWebUrl(requestData);
                            break;
                        case "getDirectoryContent":
                            mPresenter.getDirectoryContent(requestData);
                            break;
                        case "getDirectoryMoreContent":
                            mPresenter.getDirectoryMoreContent(requestData);
                            break;
                        case "getHomeDirectoryContent":
                            // The retry passes the row position recorded with the URL.
                            Integer row = mDetailPositions.get(requestData);
                            // A url with no recorded row falls back to row 0.
                            mPresenter.getHomeDirectoryContent(row != null ? row : 0, requestData);
                            break;
                        case "clickButton":
                            mPresenter.clickButton(requestData);
                            break;
                    }
                }
            }
        }, 200);
    }

    @Override
    public void showErrorTip(String errorTip) {
        ToastUtil.showToast(mContext, errorTip);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen allows another 10 retries.
        errorCount = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The music manager is stopped on every pause; initPresenter reset it when the screen was
        // set up.
        MusicManager.stop();
    }
}

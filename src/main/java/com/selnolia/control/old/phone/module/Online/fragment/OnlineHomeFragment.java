/*
 * Shows a scrollable list of online music rows loaded from a directory URL, or a single entry
 * passed in, and lets the user open, play or act on those rows. Presenter calls return through the
 * OnlineIView callbacks, which fill the adapter. Rows fetch their own content as they attach to
 * the window, and reaching the last row requests the next page. mRequestKeyMap links each request
 * URL to the presenter method that sent it, so onForbidden can repeat the request later. initData
 * clears all per-load state and is rerun by refresh, the refresh button, filter or sort
 * confirmation, and most button responses.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.garrotec.widget.old.SnapRecyclerView;

/**
 * Plays two roles: it is the view that receives presenter results, and it is the click listener
 * for the refresh button. Lists are rebuilt from scratch on each initData, while paged results are
 * appended.
 */
public class OnlineHomeFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView, View.OnClickListener {
    private RelativeLayout filter, sort;
    private LinearLayout no_data;
    private SnapRecyclerView recyclerView;
    /**
     * homeUrl is set only by the URL-based newInstance and does not change afterwards. url is
     * replaced when a filter or sort is confirmed, and a label of "into" makes initData fetch url.
     */
    private String label, url, homeUrl;
    private OnlineHomeEntriesAdapter mEntriesAdapter;
    /**
     * Holds the last directory or page response. Its title decides which rows skip detail loading,
     * and its pagination and collection size drive loadMore. While it is null, the attach listener
     * does nothing.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * Holds the row URLs already requested, so a row that scrolls out and back in is not requested
     * twice. The list is cleared on every initData.
     */
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * Maps a row URL to the adapter position it was requested for, so a repeated request in
     * onForbidden fills the same row.
     */
    private HashMap<String, Integer> mLoadDetailPositions = new HashMap<>();
    /**
     * Holds the highest 1-based row position that has attached so far. The attach listener uses it
     * so that it only tries to page forward while scrolling down. initData resets it to 0.
     */
    private double focusPosition;

    private boolean hasInitData = false;
    /**
     * Counts onForbidden retries. After 10 it stops repeating requests, and onResume resets it.
     */
    private int errorCount = 0;
    /**
     * Set from the last directory response. The filter and sort bars only open their dialogs when
     * these are non-null.
     */
    private OnlineRootBean.ContentBean.FilterBean mFilterBean;
    private OnlineRootBean.ContentBean.SortBean mSortBean;

    /**
     * Opens the track actions dialog for a row. A selection with title 0 sends the URL as a button
     * request and records it for a retry; any other value opens the artist screen for that URL.
     */
    OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener =
            new OnlineEntriesAdapter.OnMenuClickListener() {
                @Override
                public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String image) {
                    OnlineTrackActionsListDialog dialog = new OnlineTrackActionsListDialog(
                            mContext, entriesBean.getTitle(), image, entriesBean,
                            new OnlineTrackActionsListDialog.OnSelectListener() {
                                @Override
                                public void onEdit(String title) {
                                }

                                @Override
                                public void onSelected(String url, int title) {
                                    if (title == 0) {
                                        mPresenter.clickButton(url);
                                        mRequestKeyMap.put(url, "clickButton");
                                    } else {
                                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                                        intent.putExtra("url", url);
                                        startActivity(intent);
                                    }
                                }
                            });
                    dialog.show();
                }
            };

    /**
     * Reloads the list by running initData.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            initData();
        }
    };

    /**
     * Stores the URL as both url and homeUrl. Filter and sort later replace url, while homeUrl
     * keeps the starting URL, which decides the collection layout and refresh behaviour and is
     * passed as the list URL when tracks are played.
     */
    public static OnlineHomeFragment newInstance(String label, String url) {
        OnlineHomeFragment onlineDirectoryFragment = new OnlineHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("url", url);
        bundle.putString("homeUrl", url);
        onlineDirectoryFragment.setArguments(bundle);
        return onlineDirectoryFragment;
    }

    /**
     * Gives no url or homeUrl. initData therefore shows the passed entry as the only row instead
     * of fetching anything, unless the label is "into" and a url is present.
     */
    public static OnlineBaseFragment newInstance(String into, OnlineRootBean.ContentBean.EntriesBean entriesBean) {
        OnlineHomeFragment onlineDirectoryFragment = new OnlineHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", into);
        bundle.putSerializable("entriesBean", entriesBean);
        onlineDirectoryFragment.setArguments(bundle);
        return onlineDirectoryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so these fields already hold their values
        // when the base class runs its own creation logic.
        Bundle bundle = getArguments();
        if (bundle != null) {
            label = bundle.getString("label");
            url = bundle.getString("url");
            homeUrl = bundle.getString("homeUrl");
            homeEntriesBean = (OnlineRootBean.ContentBean.EntriesBean) bundle.getSerializable("entriesBean");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Clears the request maps, the detail-tracking lists and the root bean, then builds a new
     * adapter. Because all of this is reset, a reload starts with no memory of rows already
     * requested.
     */
    @Override
    protected void initData() {
        hasInitData = true;
        focusPosition = 0;
        mRequestKeyMap.clear();
        mLoadDetailUrls.clear();
        mLoadDetailPositions.clear();
        mOnlineRootBean = null;
        mEntriesAdapter = new OnlineHomeEntriesAdapter(mContext);
        // When homeUrl contains "collection", the RecyclerView is bound here rather than in
        // initView, because each reload needs to attach the new adapter. The decoration count
        // check and the remove-then-add of the attach listener stop repeated reloads from stacking
        // decorations or listeners.
        if (homeUrl != null && homeUrl.contains("collection")) {
            recyclerView = mView.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
            }
            mEntriesAdapter.setOnItemClickListener(onItemClickListener);
            mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
            mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
            mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);
            mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
            recyclerView.removeOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
            recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
            recyclerView.setAdapter(mEntriesAdapter);
            recyclerView.setAdapter(mEntriesAdapter);
        }
        // The "into" label with a non-empty url sends a directory fetch, whose result arrives in
        // onGetDirectoryContent. Otherwise a stored entry becomes a one-row list, and the empty
        // panel is hidden.
        if (label.equals("into") && !TextUtils.isEmpty(url)) {
            mPresenter.getDirectoryContent(url);
            mRequestKeyMap.put(url, "getDirectoryContent");
        } else {
            if (homeEntriesBean != null) {
                mEntriesAdapter.setList(Collections.singletonList(homeEntriesBean));
                View view = mView.findViewById(R.id.no_data);
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment comes back to the foreground it gets a new budget of 10 retries.
        errorCount = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_online_tidal;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model before any presenter request is
        // made.
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        filter = mView.findViewById(R.id.filter);
        sort = mView.findViewById(R.id.sort);
        no_data = mView.findViewById(R.id.no_data);
        // The empty panel starts out visible only when the fragment has neither a URL to fetch nor
        // an entry to show.
        if ((TextUtils.isEmpty(url) && homeEntriesBean == null)) {
            no_data.setVisibility(View.VISIBLE);
        }
        mView.findViewById(R.id.refresh).setOnClickListener(this);
        final SmartRefreshLayout smartRefreshLayout = mView.findViewById(R.id.srl_refresh);
        // Pull-to-refresh is enabled only for collection home URLs. The handler runs initData and
        // then calls finishRefresh straight away, so the header closes before the new data
        // arrives.
        smartRefreshLayout.setEnableRefresh(homeUrl != null && homeUrl.contains("collection"));
        smartRefreshLayout.setEnableLoadMore(false);
        ClassicsHeader header = new ClassicsHeader(mContext);
        header.setEnableLastTime(false);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                smartRefreshLayout.finishRefresh();
            }
        });
        // For non-collection home URLs the list is set up once, here. The adapter created here is
        // kept if it already exists, and the listeners are attached to it.
        if (homeUrl == null || !homeUrl.contains("collection")) {
            if (mEntriesAdapter == null) {
                mEntriesAdapter = new OnlineHomeEntriesAdapter(mContext);
            }
            recyclerView = mView.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
            mEntriesAdapter.setOnItemClickListener(onItemClickListener);
            mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
            mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
            mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);
            mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
            recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
            recyclerView.setAdapter(mEntriesAdapter);
            recyclerView.setAdapter(mEntriesAdapter);
        }

        // Does nothing until a response has supplied a filter. While the dialog is open the title
        // and icon are highlighted, and the dismiss listener restores them.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterBean != null) {
                    TextView textView = filter.findViewById(R.id.filter_title);
                    textView.setTextColor(getResources().getColor(R.color.old_app_online_press_color));
                    ImageView imageView = filter.findViewById(R.id.filter_image);
                    imageView.setImageResource(R.drawable.old_app_tid_icon_list_selected);
                    BottomMusicFilterDialog bottomMusicFilterDialog = new BottomMusicFilterDialog(getContext(), mFilterBean,
                            new BottomMusicFilterDialog.OnFilterConfirmListener() {
                                @Override
                                public void onFilterConfirm(HashMap<String, List<OnlineFilterBean>> result) {
                                    // Builds the filter URL. The placeholder given by getReplace
                                    // is removed, then each key is appended as "key:id,id" and
                                    // keys are separated by ";". For example, base "x?f=%f%" with
                                    // replace "%f%" and the result {a:[1,2], b:[3]} gives
                                    // "x?f=a:1,2;b:3". Keys follow HashMap iteration order, so
                                    // their order is not fixed. An empty result appends nothing.
                                    String url = mFilterBean.getUrl();
                                    String replace = mFilterBean.getReplace();
                                    url = url.replace(replace, "");
                                    StringBuilder stringBuilder = new StringBuilder();
                                    Set<String> keys = result.keySet();
                                    int i = 0;
                                    for (String key : keys) {
                                        i++;
                                        StringBuilder keyBuilder = new StringBuilder();
                                        keyBuilder.append(key).append(":");
                                        List<OnlineFilterBean> onlineFilterBeanList = result.get(key);
                                        for (int j = 0; j < onlineFilterBeanList.size(); j++) {
                                            keyBuilder.append(onlineFilterBeanList.get(j).getId());
                                            // Adds a comma after every id except the last, so a
                                            // one-item list gets no comma.
                                            if ((onlineFilterBeanList.size() > 1) && onlineFilterBeanList.size() - 1 != j) {
                                                keyBuilder.append(",");
                                            }
                                        }
                                        // i counts the keys processed so far, so a ";" follows
                                        // every key except the last.
                                        if (keys.size() > 1 && keys.size() != i) {
                                            keyBuilder.append(";");
                                        }
                                        stringBuilder.append(keyBuilder);
                                    }
                                    url += stringBuilder;
                                    // The new url only triggers a fetch in initData when the label
                                    // is "into".
                                    OnlineHomeFragment.this.url = url;
                                    OnlineHomeFragment.this.initData();
                                }
                            });
                    bottomMusicFilterDialog.showAsDropDown(filter);
                    bottomMusicFilterDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            TextView textView = filter.findViewById(R.id.filter_title);
                            textView.setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ImageView imageView = filter.findViewById(R.id.filter_image);
                            imageView.setImageResource(R.drawable.old_app_tid_icon_list_default);
                        }
                    });
                }
            }
        });

        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSortBean != null) {
                    TextView textView = sort.findViewById(R.id.sort_title);
                    textView.setTextColor(getResources().getColor(R.color.old_app_online_press_color));
                    ImageView imageView = sort.findViewById(R.id.sort_image);
                    imageView.setImageResource(R.drawable.old_app_tid_icon_list_selected);
                    BottomMusicSortDialog bottomMusicSortDialog = new BottomMusicSortDialog(getContext(), mSortBean,
                            new BottomMusicSortDialog.OnSortConfirmListener() {
                                @Override
                                public void onSortConfirm(String url) {
                                    // The sort dialog supplies a complete URL, which replaces url
                                    // as it is and then reloads.
                                    OnlineHomeFragment.this.url = url;
                                    OnlineHomeFragment.this.initData();
                                }
                            });
                    bottomMusicSortDialog.showAsDropDown(sort);
                    bottomMusicSortDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            TextView textView = sort.findViewById(R.id.sort_title);
                            textView.setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ImageView imageView = sort.findViewById(R.id.sort_image);
                            imageView.setImageResource(R.drawable.old_app_tid_icon_list_default);
                        }
                    });
                }
            }
        });
    }

    /**
     * The view tag is read as an int position, and one is added to it. The first row (tag 0) loads
     * details for indices 0 and 1. Any other row loads the index one past its own tag, so details
     * are fetched one row ahead. For example, tag 4 loads index 5.
     */
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if ((view.getTag() != null) && mOnlineRootBean != null) {
                int position = (int) view.getTag() + 1;
                if (position == 1) {
                    loadItemDetail(0);
                    loadItemDetail(1);
                } else {
                    loadItemDetail(position);
                }

                // Paging is only tried when a row further down than any before it attaches. If the
                // collection size already equals the adapter count, everything is loaded.
                // Otherwise loadMore runs when position equals count minus one. For example, with
                // 20 items, tag 18 gives position 19, and the next page is requested.
                if (focusPosition < position) {
                    if (mOnlineRootBean != null) {
                        focusPosition = position;
                        if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null) {
                            if (mOnlineRootBean.getContent().getCollection().getSize() == mEntriesAdapter.getItemCount()) {
                                return;
                            }
                            if ((view.getTag() != null) && (mEntriesAdapter.getItemCount()) - 1 == position) {
                                loadMore();
                            }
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
     * Fills one row of the list. If the entry passes the type flag check and already carries its
     * content, that content is wrapped in a new root bean and given straight to
     * onGetHomeDirectoryContent. If it passes the exclusion checks, its URL is requested once.
     * Otherwise the row is marked as having no data. An out-of-range position or an exception
     * thrown by these checks also ends in no data.
     */
    private void loadItemDetail(final int position) {
        Log.i("zxs", "loadItemDetail: position = " + position);
        // stays true unless the detail is handled or requested below
        boolean useAdapterNullData = true;
        if (mEntriesAdapter.getList().size() > position) {
            try {
                OnlineRootBean.ContentBean.EntriesBean entriesBean = mEntriesAdapter.getList().get(position);
                OnlineRootBean.ContentBean contentBean = entriesBean.getContent();
                Log.i("zxs", "loadItemDetail: content null ? " + (contentBean != null));
                if (contentBean != null && entriesBean.isIdagio()) {
                    if (contentBean != null) {
                        List<OnlineRootBean.ContentBean.EntriesBean> entriesBeans = contentBean.getEntries();
                        //构造一个新的 OnlineRootBean
                        OnlineRootBean onlineRootBean = new OnlineRootBean();
                        // A non-null URL is set so that onGetHomeDirectoryContent takes its
                        // fill-the-row branch rather than ignoring the bean.
                        onlineRootBean.setUrl("idgo");
                        onlineRootBean.setId(entriesBean.getId());
                        OnlineRootBean.ContentBean contentBean1 = new OnlineRootBean.ContentBean();
                        contentBean1.setEntries(entriesBeans);
                        onlineRootBean.setContent(contentBean1);
                        onGetHomeDirectoryContent(position, onlineRootBean);
                        useAdapterNullData = false;
                    }
                } else if (!(mOnlineRootBean.getTitle().equalsIgnoreCase("PlayLists") && entriesBean.getId().get(0).equals("amazon") && entriesBean.isPlaylist())
                        && !(mOnlineRootBean.getTitle().equals("Explore") && (entriesBean.getTitle().equals("New") || entriesBean.getTitle().equals("Top") || entriesBean.getTitle().equals("Clean Content") || entriesBean.getTitle().equals("Staff Picks")))
                        && !mOnlineRootBean.getTitle().equals("Genres")
                        && !entriesBean.getId().contains("mix")
                        && !TextUtils.isEmpty(url)) {
                    // A URL that was already requested still clears useAdapterNullData, so the row
                    // is not blanked while its earlier request is still pending.
                    if (!mLoadDetailUrls.contains(entriesBean.getUrl())) {
                        mPresenter.getHomeDirectoryContent(position, entriesBean.getUrl());
                        mLoadDetailUrls.add(entriesBean.getUrl());
                        mLoadDetailPositions.put(entriesBean.getUrl(), position);
                        mRequestKeyMap.put(entriesBean.getUrl(), "getHomeDirectoryContent");
                    }
                    useAdapterNullData = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (useAdapterNullData) {
            // Posting to the RecyclerView runs the adapter change after the current attach
            // callback returns, not during it.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mEntriesAdapter.setHomeAdapterNullData(position);
                }
            });
        }
    }

    /**
     * Requests the next page only when the response has pagination with a non-empty next link. The
     * result is appended in onGetDirectoryMoreContent, and the link is recorded so it can be
     * retried.
     */
    private void loadMore() {
        OnlineRootBean.ContentBean.PaginationBean paginationBean = mOnlineRootBean.getContent().getPagination();
        if (paginationBean != null) {
            String nextUrl = paginationBean.getNext();
            if (!TextUtils.isEmpty(nextUrl)) {
                mPresenter.getDirectoryMoreContent(nextUrl);
                mRequestKeyMap.put(nextUrl, "getDirectoryMoreContent");
            }
        }
    }

    /**
     * Mix rows fetch their directory, and onGetDirectoryContent then plays the mix. Playlist rows
     * with a URL open the album screen with a 500-size image. Other row types are ignored.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int pos) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(pos);
            String url = entriesBean.getUrl();
            if (entriesBean.isMix()) {
                mPresenter.getDirectoryContent(list.get(pos).getUrl());
                mRequestKeyMap.put(list.get(pos).getUrl(), "getDirectoryContent");
            } else if (entriesBean.isPlaylist()) {
                if (!TextUtils.isEmpty(url)) {
                    startOnlineAlbumActivity(view.findViewById(R.id.image), entriesBean.isAlbum(), url, OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                }
            }
        }
    };

    /**
     * Handles the row types in this order: directory, album or playlist, artist, track. A track
     * with no streams shows its message and a toast. Otherwise it plays either as a mix or from a
     * list, with index pos / 20 + 1; for example, pos 0 to 19 gives 1 and pos 45 gives 3. The
     * fragment's homeUrl is passed as the list URL.
     */
    OnlineHomeEntriesAdapter.OnMoreClickListener onMoreClickListener =
            new OnlineHomeEntriesAdapter.OnMoreClickListener() {
                @Override
                public void onMore(View itemView, List<OnlineRootBean.ContentBean.EntriesBean> list, int pos) {
                    OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(pos);
                    String url = entriesBean.getUrl();
                    Log.i("zxs", "onItemClickListener: entriesBean.id = " + entriesBean.getId());
                    if (entriesBean.isDirectory()) {
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                            intent.putExtra("title", entriesBean.getTitle());
                            intent.putExtra("label", "into");
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                        if (!TextUtils.isEmpty(url)) {
                            startOnlineAlbumActivity(itemView.findViewById(R.id.image), entriesBean.isAlbum(), url, OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                        }
                    } else if (entriesBean.isArtist()) {
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                            startActivity(intent);
                        }
                    } else if (entriesBean.isTrack()) {//播放歌曲
                        List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streamsBeans = entriesBean.getStreams();
                        if (streamsBeans == null || streamsBeans.isEmpty()) {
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
                                int index = pos / 20 + 1;
                                AirAbleOnlinePlayTool.playAirAbleMusicList(index, homeUrl, entriesBean, streamsBeans, false);
                            }
                            toast(R.string.old_app_operate_success);
                        }
                    }

                }
            };

    /**
     * The local homeUrl here hides the field and holds the URL of the row being played. The mix
     * check is made on the row (itemBean) rather than on the clicked entry, while the stream check
     * uses the entry. The index uses the same pos / 20 + 1 rule.
     */
    OnlineHomeEntriesAdapter.OnItemPlayMusicListener onPlayMusicListener = new OnlineHomeEntriesAdapter.OnItemPlayMusicListener() {
        @Override
        public void onItemPlayMusic(OnlineRootBean.ContentBean.EntriesBean itemBean, List<OnlineRootBean.ContentBean.EntriesBean> list, int pos) {
            String homeUrl = itemBean.getUrl();
            Log.i("lgh", "首页歌曲列表url：" + homeUrl);
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(pos);
            if (entriesBean.isTrack() || entriesBean.isMix()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streamsBeans = entriesBean.getStreams();
                if (streamsBeans == null || streamsBeans.isEmpty()) {
                    showMessage(entriesBean.getMessage());
                    if (entriesBean.isDeezer()) {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                    } else {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played));
                    }
                } else {
                    if (itemBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(itemBean.getPagination(), entriesBean, itemBean.getBehaviour(), itemBean.getMessage());
                    } else {
                        int index = pos / 20 + 1;
                        AirAbleOnlinePlayTool.playAirAbleMusicList(index, homeUrl, entriesBean, streamsBeans, false);
                    }
                    toast(R.string.old_app_operate_success);
                }
            }
        }
    };

    /**
     * Uses the same type order as onMore, but album and artist are opened without checking for an
     * empty URL, and mix is checked before track. A type that matches no branch shows its id list
     * in a toast.
     */
    OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener onItemEntriesGrideClickListener =
            new OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener() {
                @Override
                public void onItemEntriesGrideClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, final int pos) {
                    final OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(pos);
                    Log.i("zxs", "onItemEntriesGrideClick: entriesBean.id = " + entriesBean.getId());
                    String url = entriesBean.getUrl();
                    if (entriesBean.isDirectory()) {
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                            intent.putExtra("title", entriesBean.getTitle());
                            intent.putExtra("label", "into");
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                        startOnlineAlbumActivity(view.findViewById(R.id.image), entriesBean.isAlbum(), url, OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                    } else if (entriesBean.isArtist()) {
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                        startActivity(intent);
                    } else if (list.get(pos).isMix()) {
                        mPresenter.getDirectoryContent(list.get(pos).getUrl());
                        mRequestKeyMap.put(list.get(pos).getUrl(), "getDirectoryContent");
                    } else if (entriesBean.isTrack()) {//播放歌曲
                        List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streamsBeans = entriesBean.getStreams();
                        if (streamsBeans == null || streamsBeans.isEmpty()) {
                            showMessage(entriesBean.getMessage());
                            if (entriesBean.isDeezer()) {
                                ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                            } else {
                                ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played));
                            }
                        } else {
                            if (entriesBean.isMix()) {
                                AirAbleOnlinePlayTool.playAirAbleMixMusic(entriesBean.getPagination(), entriesBean, entriesBean.getBehaviour(), entriesBean.getMessage());
                                toast(R.string.old_app_operate_success);
                            } else {
                                int index = pos / 20 + 1;
                                AirAbleOnlinePlayTool.playAirAbleMusicList(index, homeUrl, entriesBean, streamsBeans, false);
                                toast(R.string.old_app_operate_success);
                            }
                        }
                    } else {
                        ToastUtil.showToast(getContext(), entriesBean.getId().toString());
                    }

                }
            };

    /**
     * Filled from the "entriesBean" argument. When it is set, initData shows it as the only row.
     */
    private OnlineRootBean.ContentBean.EntriesBean homeEntriesBean = null;

    @Override
    public void onForbidden(long offset, String publicIp, String url) {
        super.onForbidden(offset, publicIp, url);

        // The method name is read before the counter check. The counter is incremented before the
        // test, so counts 1 to 10 schedule a retry and the eleventh returns. A URL with no
        // recorded method is not retried.
        final String mothod = mRequestKeyMap.get(url);
        if (++errorCount > 10) return;
        // The retry is sent 200 ms later through mHandler and calls the same presenter method with
        // the same URL.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mothod)) {
                    switch (mothod) {
                        case "getDirectoryContent":
                            mPresenter.getDirectoryContent(url);
                            break;
                        case "getLoginWebUrl":
                            mPresenter.getLoginWebUrl(url);
                            break;
                        case "getDirectoryMoreContent":
                            mPresenter.getDirectoryMoreContent(url);
                            break;
                        case "getHomeDirectoryContent":
                            // The row position is kept in mLoadDetailPositions by url, so a
                            // replayed row request fills the row it was made for.
                            Integer rowPosition = mLoadDetailPositions.get(url);
                            // If no position was recorded for the URL, the response fills row 0.
                            mPresenter.getHomeDirectoryContent(rowPosition != null ? rowPosition : 0, url);
                            break;
                        case "clickButton":
                            mPresenter.clickButton(url);
                            break;
                    }
                }
            }
        }, 200);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onGetAccount(OnlineRootBean onlineAuthBean) {
        // The entries are shown only when the response offers a logout action. A null at any step
        // in this chain throws.
        boolean logOut = onlineAuthBean.getActions().getAuthentication().getActions().getLogout() != null;
        if (logOut) {
            showMessage(onlineAuthBean);
            mOnlineRootBean = onlineAuthBean;
            mEntriesAdapter.setList(onlineAuthBean.getContent().getEntries());
        }
    }

    @Override
    public void onLogin(TidalLoginBean obj) {
        // Takes the first OAuth button's URL, replaces its "%return%" placeholder with a fixed
        // return address, and requests the web login URL, recording it for a retry.
        String url = obj.getOauth().getButtons().get(0).getUrl();
        String loginUrl = url.replace("%return%", "http://vendor.example");
        mPresenter.getLoginWebUrl(loginUrl);
        mRequestKeyMap.put(loginUrl, "getLoginWebUrl");
    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean urlBean) {
        Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
        intent.putExtra("url", urlBean.getUrl());
        // Opens the web login screen for a result with request code 100, using a slide transition.
        startActivityForResult(intent, 100);
        getActivity().overridePendingTransition(R.anim.old_app_right_in, R.anim.old_app_left_out);
    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean bean) {

        // Chooses how to handle the response: an id containing "message" shows the description in
        // the empty panel without its icon; "redirect" plays the URL through MusicManager; a mix
        // plays from its first entry; anything else fills the list.
        if (bean.getId().contains("message")) {
            OnlineAlbumButtonBean.MessageBean button = new OnlineAlbumButtonBean.MessageBean();
            button.setTitle(bean.getTitle());
            button.setButtons(bean.getButtons());
            button.setDescription(bean.getDescription());
            button.setType(bean.getType());
            button.setIdX(bean.getId());
            no_data.setVisibility(View.VISIBLE);
            ImageView error = no_data.findViewById(R.id.error_icon);
            error.setVisibility(View.GONE);
            TextView err = no_data.findViewById(R.id.error);
            err.setText(bean.getDescription());
        } else if (bean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(bean.getUrl());
        } else if (bean.isMix()) {
            // Errors such as an empty entry list are caught and printed, so a failed mix play
            // shows neither a message nor a success toast.
            try {
                AirAbleOnlinePlayTool.playAirAbleMixMusic(bean.getContent().getPagination(), bean.getContent().getEntries().get(0), bean.getBehaviour(), bean.getMessage());
                if (bean.getMessage() != null) {
                    showMessage(bean.getMessage());
                } else {
                    toast(R.string.old_app_operate_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i("zxs", "onGetDirectoryContent: 获取到数据");
            showMessage(bean);
            // The filter and sort bars are shown only when this response includes them, and hidden
            // otherwise. The beans stay set from any earlier response.
            if (bean.getContent() != null && bean.getContent().getFilter() != null) {
                mFilterBean = bean.getContent().getFilter();
                TextView textView = filter.findViewById(R.id.filter_title);
                textView.setText(mFilterBean.getTitle());
                filter.setVisibility(View.VISIBLE);
            } else filter.setVisibility(View.GONE);
            if (bean.getContent() != null && bean.getContent().getSort() != null) {
                mSortBean = bean.getContent().getSort();
                TextView textView = sort.findViewById(R.id.sort_title);
                textView.setText(mSortBean.getTitle());
                sort.setVisibility(View.VISIBLE);
            } else sort.setVisibility(View.GONE);
            if (bean.getContent() != null && bean.getContent().getEntries() != null) {
                // mOnlineRootBean is set only when the response has entries. Until then the attach
                // listener and loadItemDetail stay idle.
                mOnlineRootBean = bean;
                List<OnlineRootBean.ContentBean.EntriesBean> list = cleanList(bean.getContent().getEntries());
                if (list.size() > 0) {
                    View view = mView.findViewById(R.id.no_data);
                    view.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
                mEntriesAdapter.setList(list);
            } else {
                no_data.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean bean) {
        // Replacing the root bean makes the next loadMore use this page's pagination link and
        // collection size. The new entries are appended, not replaced.
        mOnlineRootBean = bean;
        List<OnlineRootBean.ContentBean.EntriesBean> list = cleanList(bean.getContent().getEntries());
        mEntriesAdapter.addAll(list);
    }

    @Override
    public void onGetHomeDirectoryContent(final int position, final OnlineRootBean bean) {
        // A mix row starts playing as soon as its content arrives rather than filling the row. A
        // bean with a null URL that is not a mix is ignored.
        if (bean.isMix()) {
            try {
                if (bean.getContent() != null) {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(bean.getContent().getPagination(), bean.getContent().getEntries().get(0), bean.getBehaviour(), bean.getMessage());
                    toast(R.string.old_app_operate_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (bean.getUrl() != null) {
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
    public void onClickButton(final OnlineAlbumButtonBean bean) {
        showMessage(bean);
        // A "playlist-selection" button opens a dialog to choose an existing list or create a new
        // one. Any other button reloads the page. Both dialog paths record their URL so they can
        // be retried.
        if (bean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fieldsBeanList = bean.getFields();
            OnlineAddToSongListDialog dialog = new OnlineAddToSongListDialog(mContext, fieldsBeanList, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String title) {
                    //创建新歌单，请求
                    String url = bean.getUrl() + "?title=" + Uri.encode(title);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onSelected(String url) {
                    // The value from the dialog is appended to the URL as it is, without encoding.
                    String add_url = bean.getUrl() + "?playlist=" + url;
                    mPresenter.clickButton(add_url);
                    mRequestKeyMap.put(add_url, "clickButton");
                }
            });
            dialog.show();
        } else {
            initData();//刷新页面
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.stop();
    }

    /**
     * Passes playback state changes to the adapter so the rows can reflect what is playing.
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        mEntriesAdapter.setMusicState(state);
    }

    /**
     * Returns the same list instance it receives, so the adapter holds the response's own list.
     */
    private List<OnlineRootBean.ContentBean.EntriesBean> cleanList(List<OnlineRootBean.ContentBean.EntriesBean> list) {
        return list;
    }

    /**
     * In this code the refresh button is the only view using this listener, so any click reloads.
     */
    @Override
    public void onClick(View view) {
        initData();
    }

    /**
     * These contract callbacks have no behaviour in this view.
     */
    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean entriesBean) {}

    @Override
    public void onQobuzLogin(TidalLoginBean bean) {}
}

/*
 * Shows one browsable directory of online music entries and lets the user filter, sort, page
 * through and open them. A directory request goes out through the presenter, and its response
 * fills a list adapter whose rows can hold nested rows. As rows scroll into view, the fragment
 * fetches the nested contents for some rows and requests the next page near the end of the list.
 * Clicks either start an activity or stack a child fragment, depending on the host activity, or
 * send tracks to the playback tool. Each request url is recorded with its method name, so a
 * rejected request can be retried after a short delay.
 */
package com.selnolia.control.phone.online.fragment;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.activity.OnlineAlbumActivity;
import com.selnolia.control.phone.online.activity.OnlineArtistActivity;
import com.selnolia.control.phone.online.activity.OnlineDirectoryActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.phone.online.activity.OnlineRootActivity;
import com.selnolia.control.phone.online.activity.OnlineSearchActivity;
import com.selnolia.control.phone.online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.phone.online.adapter.OnlineHomeEntriesAdapter;
import com.selnolia.control.phone.online.contract.OnlineContract;
import com.selnolia.control.phone.online.dialog.BottomMusicFilterDialog;
import com.selnolia.control.phone.online.dialog.BottomMusicSortDialog;
import com.selnolia.control.phone.online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.phone.online.dialog.OnlineTrackActionsListDialog;
import com.selnolia.control.phone.online.model.OnlineModel;
import com.selnolia.control.phone.online.presenter.OnlinePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import org.garrotec.widget.old.SnapRecyclerView;

/**
 * The fragment is the presenter's view: each request it sends through mPresenter comes back
 * through one of the on... callbacks below. All list state is reset by initData, and both the
 * filter and sort choices call it again.
 */
public class OnlineTidalExploreFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView {

    private SnapRecyclerView recyclerView;
    private OnlineHomeEntriesAdapter mEntriesAdapter;
    private RelativeLayout filter;
    private RelativeLayout sort;
    private LinearLayout no_data;
    /**
     * The url that is loaded now. Filter and sort choices overwrite it, and track playback passes
     * it to the playback tool, so a play request uses the filtered or sorted address.
     */
    private String url;
    private String homeUrl;
    /**
     * Filter and sort settings from the latest directory response. A null value makes the matching
     * header button do nothing when tapped.
     */
    private OnlineRootBean.ContentBean.FilterBean mFilterBean;
    private OnlineRootBean.ContentBean.SortBean mSortBean;
    /**
     * initData appends the loaded url here on each directory load, including reloads after a
     * filter or sort change.
     */
    private List<String> mBackStack = new ArrayList<>();
    /**
     * Only the value "into" makes initData send a directory request, so a fragment built with any
     * other label loads nothing by itself.
     */
    private String label = "";
    /**
     * Urls whose nested row contents were already requested, so a row that scrolls back into view
     * is not fetched twice; initData clears it.
     */
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * Maps a nested-row url to the row index it was requested for, so a retried request can return
     * its result to the same row.
     */
    private HashMap<String, Integer> mDetailPositions = new HashMap<>();
    /**
     * Highest value of row index plus one seen by the attach listener. Its value only grows until
     * initData resets it to 0, so the end-of-list check runs once per new furthest row.
     */
    private double focusPosition;

    /**
     * The latest response that filled or extended the list. loadMore reads the next-page link from
     * it, and the attach listener reads the collection size from it.
     */
    private OnlineRootBean mOnlineRootBean;


    /**
     * The same url is stored under "url" and "homeUrl". "url" is replaced by filter and sort
     * choices, while "homeUrl" keeps the starting address; track playback uses the current url.
     */
    public static OnlineTidalExploreFragment newInstance(String text, String url) {
        OnlineTidalExploreFragment fragment = new OnlineTidalExploreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", text);
        bundle.putString("url", url);
        bundle.putString("homeUrl", url);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are set before super.onCreate, so they already hold their values when the
        // base class's onCreate runs. Without arguments, label stays "" and url stays null.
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
        // Every list-tracking structure is reset here, so a reload after a filter or sort change
        // starts with a fresh scroll position. It also fetches nested rows again and keeps no
        // retry entries from the old list.
        focusPosition = 0;
        // Clearing the request map also means a rejection that arrives later for a request made
        // before the reload finds no method name, and onForbidden does not retry it.
        mRequestKeyMap.clear();
        mLoadDetailUrls.clear();
        if (mEntriesAdapter != null)
            mEntriesAdapter.clearAdapterMap();
        if (label.equals("into")) {
            // The response arrives in onGetDirectoryContent. The url is recorded under its method
            // name so onForbidden can send the same request again.
            mPresenter.getDirectoryContent(url);
            mRequestKeyMap.put(url, "getDirectoryContent");
            mBackStack.add(url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_tidal;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this view and the model before any request goes out, and then the
        // music manager is reset for the current device.
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.rv_list);
        filter = mView.findViewById(R.id.filter);
        sort = mView.findViewById(R.id.sort);
        no_data = mView.findViewById(R.id.no_data);

        // A vertical list; each row is laid out by OnlineHomeEntriesAdapter, and a row may show a
        // nested grid or list of entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
        mEntriesAdapter = new OnlineHomeEntriesAdapter(mContext);
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
        mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);
        mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
        // The attach listener drives both lazy loading of nested rows and paging, because it fires
        // each time a row enters the screen.
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mEntriesAdapter);


        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button does nothing until a directory response with filter options has set
                // mFilterBean. The title and icon stay highlighted while the dialog is open, and
                // the dismiss listener restores them.
                if (mFilterBean != null) {
                    ((TextView) filter.findViewById(R.id.filter_title)).setTextColor(getResources().getColor(R.color.online_press_color));
                    ((ImageView) filter.findViewById(R.id.filter_image)).setImageResource(R.drawable.tid_icon_list_selected);
                    BottomMusicFilterDialog dialog = new BottomMusicFilterDialog(getView().getWidth(), getContext(), mFilterBean, new BottomMusicFilterDialog.OnFilterConfirmListener() {
                        @Override
                        public void onFilterConfirm(HashMap<String, List<OnlineFilterBean>> map) {
                            // The replace token is removed from the filter's base url, and the
                            // chosen option ids are appended to it in the form key:id,id with keys
                            // separated by ";".
                            String mUrl = mFilterBean.getUrl();
                            String replace = mFilterBean.getReplace();
                            mUrl = mUrl.replace(replace, "");
                            String param = "";
                            // Example: choices {genre: [a, b], year: [c]} produce
                            // "genre:a,b;year:c", or the same groups in the other order, because
                            // the order follows the map's key set. The ";" is left off after the
                            // last key, and the "," after each key's last id.
                            Set<String> set = map.keySet();
                            int i = 0;
                            for (String key : set) {
                                i++;
                                StringBuilder value = new StringBuilder(key + ":");
                                List<OnlineFilterBean> list = map.get(key);
                                for (int j = 0; j < list.size(); j++) {
                                    value.append(list.get(j).getId());
                                    if (list.size() > 1 & (list.size() - 1 != j)) {
                                        value.append(",");
                                    }
                                }
                                if (set.size() > 1 & (set.size() != i)) {
                                    value.append(";");
                                }
                                param += value;
                                Log.i("zxs", "onFilterConfirm: param = " + param);
                            }
                            // The built address becomes the current url, and initData reloads the
                            // list from it and clears all per-list state.
                            url = mUrl + param;
                            initData();
                        }
                    });
                    dialog.showAsDropDown(filter);
                    dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView) filter.findViewById(R.id.filter_title)).setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ((ImageView) filter.findViewById(R.id.filter_image)).setImageResource(R.drawable.tid_icon_list_default);
                        }
                    });
                }
            }
        });

        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSortBean != null) {
                    ((TextView) sort.findViewById(R.id.sort_title)).setTextColor(getResources().getColor(R.color.online_press_color));
                    ((ImageView) sort.findViewById(R.id.sort_image)).setImageResource(R.drawable.tid_icon_list_selected);
                    // The sort dialog returns a complete url, not a parameter, so it replaces the
                    // current url as is before the reload.
                    BottomMusicSortDialog dialog = new BottomMusicSortDialog(getContext(), mSortBean, new BottomMusicSortDialog.OnSortConfirmListener() {
                        @Override
                        public void onSortConfirm(String data) {
                            url = data;
                            initData();
                        }
                    });
                    dialog.showAsDropDown(sort);
                    dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView) sort.findViewById(R.id.sort_title)).setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ((ImageView) sort.findViewById(R.id.sort_image)).setImageResource(R.drawable.tid_icon_list_default);
                        }
                    });
                }
            }
        });

    }

    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View child) {
            // Only rows that carry a tag are handled. The tag is read as the row's int index in
            // the list.
            if (child.getTag() == null) {
                return;
            }
            // p is the index of the row after the one attached. Loading it ahead means the next
            // row's nested content is already requested before that row appears.
            int p = (int) child.getTag() + 1;
            // When the first row (index 0) attaches, p is 1, so rows 0 and 1 are both loaded. In
            // every other case only the row after the attached one is loaded.
            if (p == 1) {
                loadItemDetail(0);
                loadItemDetail(1);
            } else {
                loadItemDetail(p);
            }
            // The end-of-list check runs only when the user reaches a row further than any seen
            // before. Scrolling back up never triggers paging.
            if (focusPosition < p) {
                focusPosition = p;
                // This step reads mOnlineRootBean, which the response that filled the adapter has
                // already set.
                if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null) {
                    // When the adapter already holds as many rows as the collection reports, every
                    // page has been loaded and no more are requested.
                    if (mOnlineRootBean.getContent().getCollection().getSize() == mEntriesAdapter.getItemCount()) {
                        return;
                    }
                    // Example: with 20 rows, attaching the row tagged 18 gives p = 19 = 20 - 1, so
                    // the next page is requested once the second-to-last row is on screen.
                    if (child.getTag() != null && mEntriesAdapter.getItemCount() - 1 == p) {
                        loadMore();
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    /**
     * 加载列表子详情
     *
     * @param position 当前 item 在父中的索引
     */
    private void loadItemDetail(int position) {
        // flag stays true when this row gets no nested request: the index is out of range, the
        // title matches neither word, or the url is empty. In those cases the row is marked as
        // having no nested data.
        boolean flag = true;
        if (mEntriesAdapter.getList().size() > position) {
            OnlineRootBean.ContentBean.EntriesBean entries = mEntriesAdapter.getList().get(position);
            // Only rows titled with "genres" or "moods", in any letter case, have their nested
            // contents fetched from their own url.
            if (entries.getTitle().toLowerCase().contains("genres") || entries.getTitle().toLowerCase().contains("moods")) {
                if (!TextUtils.isEmpty(entries.getUrl())) {
                    flag = false;
                    // A url already requested sets flag to false but sends nothing. The row keeps
                    // waiting for the first result, which onGetHomeDirectoryContent delivers.
                    if (!mLoadDetailUrls.contains(entries.getUrl())) {
                        mPresenter.getHomeDirectoryContent(position, entries.getUrl());
                        mLoadDetailUrls.add(entries.getUrl());
                        mRequestKeyMap.put(entries.getUrl(), "getHomeDirectoryContent");
                        mDetailPositions.put(entries.getUrl(), position);
                    }
                }
            }
        }
        if (flag) {
            // This runs inside a RecyclerView attach callback, so the adapter change is posted to
            // run after the current layout pass instead of during it.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mEntriesAdapter.setHomeAdapterNullData(position);
                }
            });
        }
    }

    OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener = new OnlineEntriesAdapter.OnMenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String image) {
            OnlineTrackActionsListDialog dialog = new OnlineTrackActionsListDialog(mContext, getDevice(), entriesBean.getTitle(), image, entriesBean, new OnlineTrackActionsListDialog.OnSelectListener() {
                @Override
                public void onSelected(String url, int type) {
                    // The dialog reports an action url and a type code, and each code picks how
                    // that url or the entry is handled.
                    switch (type) {
                        // Type 0 sends a button action, and its result comes back through
                        // onClickButton.
                        case 0:
                            mPresenter.clickButton(url);
                            mRequestKeyMap.put(url, "clickButton");
                            break;
                        // Types 100 to 102 play the entry's streams from page 0 with an empty list
                        // url, and the type is passed on to the playback tool. An entry with no
                        // streams shows its message and a "cannot be played" toast.
                        case 100:
                        case 101: {
                            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                            if (streams != null && !streams.isEmpty()) {
                                AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), 0, "", entriesBean, streams, false, type);
                            } else {
                                showMessage(entriesBean.getMessage());
                                ToastUtil.showToast(getActivity(), getString(R.string.msg_current_music_cannot_be_played));
                            }
                            break;
                        }
                        case 102: {
                            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                            if (streams != null && !streams.isEmpty()) {
                                AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), 0, "", entriesBean, streams, false, type);

                            } else {
                                showMessage(entriesBean.getMessage());
                                ToastUtil.showToast(getActivity(), getString(R.string.msg_current_music_cannot_be_played));
                            }
                            break;
                        }
                        // Type 2 always starts the album activity, whatever the host activity is.
                        case 2: {
                            Intent intent;
                            intent = new Intent(mContext, OnlineAlbumActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                            break;
                        }
                        // Any other type opens the artist page: as an activity when the host is
                        // the root or search activity, otherwise as a stacked child fragment.
                        default: {
                            if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            } else {
                                switchFragment(OnlineArtistFragment.newInstance(url, ""));
                            }
                            break;
                        }
                    }
                }

                @Override
                public void onEdit(String title) {
                }
            });
            // Actions in the dialog that build a fragment are shown through switchFragment, so
            // they stack in the same container as this fragment's own navigation.
            dialog.setPadListener(fragment -> switchFragment(fragment)).show();
        }
    };

    OnlineHomeEntriesAdapter.OnItemPlayMusicListener onPlayMusicListener = new OnlineHomeEntriesAdapter.OnItemPlayMusicListener() {
        @Override
        public void onItemPlayMusic(OnlineRootBean.ContentBean.EntriesBean parent, List<OnlineRootBean.ContentBean.EntriesBean> beans, int position) {
            // Called for a track inside a row's nested list: parent is the row, and beans with
            // position identify the track inside it.
            Log.i("lgh", "首页歌曲列表url：" + parent.getUrl());
            OnlineRootBean.ContentBean.EntriesBean entriesBean = beans.get(position);
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
            if (streams != null && !streams.isEmpty()) {
                // A mix plays from the parent row's pagination, behaviour and message, not from
                // the track's own list position.
                if (parent.isMix()) {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(parent.getPagination(), entriesBean, parent.getBehaviour(), parent.getMessage());
                } else {
                    // The list is treated as pages of 20, and the page number is position / 20 +
                    // 1, so position 45 plays from page 3 of the current url.
                    AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), position / 20 + 1, url, entriesBean, streams, -1, false);
                }
            } else {
                showMessage(entriesBean.getMessage());
                ToastUtil.showToast(getActivity(), getString(R.string.msg_current_music_cannot_be_played));
            }
        }
    };

    /**
     * Same routing as the row click.
     */
    OnlineHomeEntriesAdapter.OnMoreClickListener onMoreClickListener = new OnlineHomeEntriesAdapter.OnMoreClickListener() {
        @Override
        public void onMore(View view, List<OnlineRootBean.ContentBean.EntriesBean> lists, int position) {
            // The branches below pick the target from the entry's kind in a fixed order:
            // directory, album or playlist, artist, track, and any other kind opened as a
            // directory.
            OnlineRootBean.ContentBean.EntriesBean entriesBean = lists.get(position);
            Log.i("zxs", "onItemClickListener: entriesBean.id = " + entriesBean.getId());
            if (entriesBean.isDirectory()) {//如果元素是一个文件夹
                String directoryUrl = entriesBean.getUrl();
                if (!TextUtils.isEmpty(directoryUrl)) {
                    // Root and search activities open each target as a new activity. Any other
                    // host gets a child fragment stacked in the same container by switchFragment.
                    if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                        Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                        intent.putExtra("title", entriesBean.getTitle());
                        intent.putExtra("label", "into");
                        intent.putExtra("url", directoryUrl);
                        startActivity(intent);
                    } else {
                        switchFragment(OnlineDirectoryFragment.newInstance("into", directoryUrl, entriesBean.getTitle(),fragmentManager));
                    }
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {//如果元素是一个专辑
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                        // The album image view is passed along with a 500-size image address
                        // chosen from the entry's images.
                        startOnlineAlbumActivity(view.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                    } else {
                        switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(view.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                    }
                }
            } else if (entriesBean.isArtist()) {//如果元素是一个歌手
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", entriesBean.getUrl());
                        intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                        startActivity(intent);
                    } else {
                        switchFragment(OnlineArtistFragment.newInstance(entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                    }
                }
            } else if (entriesBean.isTrack()) {//如果元素为歌曲
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    //向设备播放歌曲
                    if (entriesBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(entriesBean.getPagination(), entriesBean, entriesBean.getBehaviour(), entriesBean.getMessage());
                    } else {
                        // The same page rule as the nested play: position / 20 + 1 against the
                        // current url.
                        AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), position / 20 + 1, url, entriesBean, streams, -1, false);
                    }
                } else {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(getActivity(), getString(R.string.msg_current_music_cannot_be_played));
                }
            } else {//其他情况（不播放歌曲，保持进入一个条目
                String mUrl = entriesBean.getUrl();
                if (!TextUtils.isEmpty(mUrl)) {
                    if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                        Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                        intent.putExtra("title", entriesBean.getTitle());
                        intent.putExtra("label", "into");
                        intent.putExtra("url", mUrl);
                        startActivity(intent);
                    } else {
                        switchFragment(OnlineDirectoryFragment.newInstance("into", mUrl, entriesBean.getTitle(),fragmentManager));
                    }
                }
            }
        }
    };

    OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener onItemEntriesGrideClickListener = new OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener() {
        @Override
        public void onItemEntriesGrideClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> lists, int position) {
            // Handles taps on entries in a row's nested grid. Unlike the row click, album,
            // playlist and artist taps here open their page without checking for an empty url.
            OnlineRootBean.ContentBean.EntriesBean entriesBean = lists.get(position);
            Log.i("zxs", "onItemEntriesGrideClick: entriesBean.id = " + entriesBean.getId());
            if (entriesBean.isDirectory()) {//如果元素是一个文件夹
                String directoryUrl = entriesBean.getUrl();
                if (!TextUtils.isEmpty(directoryUrl)) {
                    if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                        Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                        intent.putExtra("title", entriesBean.getTitle());
                        intent.putExtra("label", "into");
                        intent.putExtra("url", directoryUrl);
                        startActivity(intent);
                    } else {
                        switchFragment(OnlineDirectoryFragment.newInstance("into", directoryUrl, entriesBean.getTitle(),fragmentManager));
                    }
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {//如果元素是一个专辑
                if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                    startOnlineAlbumActivity(view.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                } else {
                    switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(view.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                }
            } else if (entriesBean.isArtist()) {//如果元素是一个歌手
                if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                    Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                    intent.putExtra("url", entriesBean.getUrl());
                    intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                    startActivity(intent);
                } else {
                    switchFragment(OnlineArtistFragment.newInstance(entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                }
            } else if (entriesBean.isTrack()) {
                // tracks in the grid are not handled here
            } else {
                // A tap on a grid track does nothing. Entries of any other unknown kind only show
                // their id as a toast.
                ToastUtil.showToast(getContext(), entriesBean.getId().toString());
            }
        }
    };

    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> lists, int position) {
            // Click handler for the top-level rows. It is set on the adapter in initView and
            // follows the same order of kind checks as onMore.
            OnlineRootBean.ContentBean.EntriesBean entriesBean = lists.get(position);
            Log.i("zxs", "onItemClickListener: entriesBean.id = " + entriesBean.getId());
            if (entriesBean.isDirectory()) {//如果元素是一个文件夹
                String directoryUrl = entriesBean.getUrl();
                if (!TextUtils.isEmpty(directoryUrl)) {
                    // Directory targets get label "into", so the directory screen that opens sends
                    // its own directory request when it initializes.
                    if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                        Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                        intent.putExtra("title", entriesBean.getTitle());
                        intent.putExtra("label", "into");
                        intent.putExtra("url", directoryUrl);
                        startActivity(intent);
                    } else {
                        switchFragment(OnlineDirectoryFragment.newInstance("into", directoryUrl, entriesBean.getTitle(),fragmentManager));
                    }
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {//如果元素是一个专辑
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                        startOnlineAlbumActivity(view.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                    } else {
                        switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(view.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                    }
                }
            } else if (entriesBean.isArtist()) {//如果元素是一个歌手
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", entriesBean.getUrl());
                        intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                        startActivity(intent);
                    } else {
                        switchFragment(OnlineArtistFragment.newInstance(entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                    }
                }
            } else if (entriesBean.isTrack()) {//如果元素为歌曲
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                // Tracks without streams cannot be sent to the device. The entry's message is
                // shown with a "cannot be played" toast instead.
                if (streams != null && !streams.isEmpty()) {
                    //向设备播放歌曲
                    if (entriesBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(entriesBean.getPagination(), entriesBean, entriesBean.getBehaviour(), entriesBean.getMessage());
                    } else {
                        AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), position / 20 + 1, url, entriesBean, streams, -1, false);
                    }
                } else {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(getActivity(), getString(R.string.msg_current_music_cannot_be_played));
                }
            } else {//其他情况（不播放歌曲，保持进入一个条目
                String mUrl = entriesBean.getUrl();
                if (!TextUtils.isEmpty(mUrl)) {
                    if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                        Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                        intent.putExtra("title", entriesBean.getTitle());
                        intent.putExtra("label", "into");
                        intent.putExtra("url", mUrl);
                        startActivity(intent);
                    } else {
                        switchFragment(OnlineDirectoryFragment.newInstance("into", mUrl, entriesBean.getTitle(),fragmentManager));
                    }
                }
            }
        }
    };

    private void loadMore() {
        // The next-page link is read from the latest page in mOnlineRootBean, and
        // onGetDirectoryMoreContent replaces it on each page. Repeated calls therefore walk the
        // pages forward. A missing link or empty url ends paging.
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String nextUrl = pagination.getNext();
            if (!TextUtils.isEmpty(nextUrl)) {
                mPresenter.getDirectoryMoreContent(nextUrl);
                mRequestKeyMap.put(nextUrl, "getDirectoryMoreContent");
            }
        }
    }

    @Override
    public void onGetAccount(OnlineRootBean onlineRootBean) {
        // The bean is taken and the list filled only when the response's authentication actions
        // include a logout entry. Otherwise the call changes nothing.
        boolean needLogin = onlineRootBean.getActions().getAuthentication().getActions().getLogout() != null;
        if (needLogin) {
            mOnlineRootBean = onlineRootBean;
            mEntriesAdapter.setList(onlineRootBean.getContent().getEntries());
        }
    }

    @Override
    public void onLogin(TidalLoginBean tidalLoginBean) {
        // Only the first login button is used. Its "%return%" placeholder is replaced with a fixed
        // return address before the web login url is requested.
        List<TidalLoginBean.OauthBean.ButtonsBean> buttons = tidalLoginBean.getOauth().getButtons();
        String url = buttons.get(0).getUrl().replace("%return%", "http://return.example");
        mPresenter.getLoginWebUrl(url);
        mRequestKeyMap.put(url, "getLoginWebUrl");
    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean webLoginUrlBean) {
        // Root and search hosts open the web login as an activity for result with request code 100
        // and a slide-in animation; other hosts stack it as a child fragment.
        if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
            Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
            intent.putExtra("url", webLoginUrlBean.getUrl());
            startActivityForResult(intent, 100);
            getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else {
            switchFragment(OnlineLoginWebFragment.newInstance(webLoginUrlBean.getUrl()));
        }
    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean rootBean) {
        List<String> id = rootBean.getId();
        // A response whose ids include "redirect" is not a list: its url goes straight to the
        // music manager for playback, and the list, filter and sort bar stay as they were.
        if (id.contains("redirect")) {
            MusicManager.getAsync().playWebMusic(rootBean.getUrl());

        } else {
            showMessage(rootBean);

            // The filter button is shown only when the response has at least one filter option.
            // The sort button is shown when it has a non-null sort value list, and each one's
            // title comes from the response.
            if (rootBean.getContent() != null && rootBean.getContent().getFilter() != null && rootBean.getContent().getFilter().getOptions().size() > 0) {
                mFilterBean = rootBean.getContent().getFilter();
                ((TextView) filter.findViewById(R.id.filter_title)).setText(mFilterBean.getTitle());
                filter.setVisibility(View.VISIBLE);
            } else {
                filter.setVisibility(View.GONE);
            }
            if (rootBean.getContent() != null && rootBean.getContent().getSort() != null && rootBean.getContent().getSort().getValues() != null) {
                mSortBean = rootBean.getContent().getSort();
                ((TextView) sort.findViewById(R.id.sort_title)).setText(mSortBean.getTitle());
                sort.setVisibility(View.VISIBLE);
            } else {
                sort.setVisibility(View.GONE);
            }
            // The list and the empty placeholder are updated only when entries are present. With a
            // null entry list, the old rows and the old mOnlineRootBean stay.
            if (rootBean.getContent() != null && rootBean.getContent().getEntries() != null) {
                mOnlineRootBean = rootBean;
                List<OnlineRootBean.ContentBean.EntriesBean> entries = rootBean.getContent().getEntries();
                if (entries.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
                mEntriesAdapter.setList(entries);
            }
        }
    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean onlineAlbumButtonBean) {
    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean onlineRootBean) {
        // The new page replaces the stored response, so its pagination and collection size drive
        // the next paging check. Its entries are appended after the existing rows.
        mOnlineRootBean = onlineRootBean;
        mEntriesAdapter.addAll(onlineRootBean.getContent().getEntries());

    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalLoginBean) {

    }

    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean bean) {
        String url = bean.getUrl();
        // The adapter change is posted to the RecyclerView like the other nested updates. A
        // response without content marks the row as empty, and a response with a null url is
        // dropped.
        if (url != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (bean.getContent() != null)
                        mEntriesAdapter.setHomeAdapterData(position, bean);
                    else
                        mEntriesAdapter.setHomeAdapterNullData(position);
                }
            });
        }
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean bean) {
        showMessage(bean);
        List<String> id = bean.getId();
        // A "playlist-selection" result opens a playlist picker. Any other button result just
        // reloads the current list through initData.
        if (id.contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = bean.getFields();
            new OnlineAddToSongListDialog(mContext, fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String title) {
                    String url = bean.getUrl();
                    // A new playlist is requested with its title URL-encoded as the title
                    // parameter. Picking an existing one sends its id as the playlist parameter.
                    // Both go back through clickButton, so their results return here again.
                    url = url + "?title" + "=" + Uri.encode(title);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onSelected(String playlistId) {
                    String url = bean.getUrl();
                    url = url + "?playlist" + "=" + playlistId;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            }).show();
        } else {
            initData();
        }
    }

    /**
     * Counts rejected requests since the last onResume. After more than 10, retries stop until the
     * fragment resumes again.
     */
    private int errorCount = 0;

    @Override
    public void onResume() {
        super.onResume();
        errorCount = 0;
    }

    @Override
    public void onForbidden(long id, String name, String url) {
        super.onForbidden(id, name, url);
        // The method name is looked up by the rejected url at once, before the delay. A url that
        // initData has cleared from the map, or that was never recorded, gives no method, and
        // nothing is retried.
        final String mothod = mRequestKeyMap.get(url);
        errorCount++;
        // Example: the 11th rejection makes errorCount 11, which is more than 10, so no retry is
        // scheduled for it or for any later rejection before onResume.
        if (errorCount > 10) return;

        // retry the request that was rejected
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 200 ms after the rejection, the same presenter call is sent again with the same
                // url, so its response reaches the usual callback.
                if (!TextUtils.isEmpty(mothod))
                    switch (mothod) {
                        case "getLoginWebUrl":
                            mPresenter.getLoginWebUrl(url);
                            break;
                        case "getDirectoryContent":
                            mPresenter.getDirectoryContent(url);
                            break;
                        case "getDirectoryMoreContent":
                            mPresenter.getDirectoryMoreContent(url);
                            break;
                        case "getHomeDirectoryContent":
                            // The retry passes the row position recorded with the request.
                            Integer row = mDetailPositions.get(url);
                            mPresenter.getHomeDirectoryContent(row != null ? row : 0, url);
                            break;
                        case "clickButton":
                            mPresenter.clickButton(url);
                            break;
                    }
            }
        }, 200);
    }


    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback control through the music manager is stopped whenever the fragment leaves the
        // foreground. initPresenter resets it again when presenters are set up.
        MusicManager.stop();
    }

    /**
     * The shared fragment manager is passed on to the new fragment, so it can stack further
     * screens in the same container.
     */
    private void switchFragment(Fragment fragment) {
        try {
            if (fragment instanceof OnlineBaseFragment) {
                ((OnlineBaseFragment) fragment).setFragmentManager(fragmentManager);
            }
            // The new fragment is added on top, not replacing this one, in fl_content under the
            // tag "childFragment" with slide animations. No back stack entry is added here.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(com.zalnorel.mylibrary.R.anim.right_in, com.zalnorel.mylibrary.R.anim.left_out)
                    .add(R.id.fl_content, fragment, "childFragment")
                    .commit();
        } catch (Exception e) {
            // A failed transaction is only printed and logged, and the current screen stays as it
            // is.
            e.printStackTrace();
            Log.d(TAG, "switchFragment: e." + e.getMessage());
        }

    }
}

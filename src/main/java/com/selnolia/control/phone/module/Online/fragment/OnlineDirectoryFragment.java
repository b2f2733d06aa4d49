/*
 * Shows one level of an online music directory as a scrolling list or grid, and lets the user open
 * sub-directories, albums, playlists and artists, or play tracks and mixes. Data comes from the
 * presenter: initData requests the current url, and the presenter reports back through the
 * OnlineView callbacks, which fill the adapter and the filter and sort bars. Scrolling near the
 * end asks for the next page using the pagination in the most recent response. Each request URL is
 * recorded in mRequestKeyMap with the presenter method that made it, so onForbidden can replay it.
 * The filter and sort popups rewrite url and call initData again to reload from the start.
 */
package com.selnolia.control.phone.module.Online.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.ui.online.dialog.EntryActionDialog;
import com.selnolia.control.phone.ui.online.dialog.FilterPopupWindow;
import com.selnolia.control.phone.ui.online.dialog.PlaylistSelectDialog;
import com.selnolia.control.phone.ui.online.dialog.SortPopupWindow;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.Online.activity.OnlineArtistActivity;
import com.selnolia.control.phone.module.Online.activity.OnlineDirectoryActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.phone.module.Online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.phone.module.Online.adapter.OnlineEntriesGrideAdapter;
import com.selnolia.control.phone.module.Online.adapter.OnlineEntriesListAdapter;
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

public class OnlineDirectoryFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel>
        implements OnlineView {

    /**
     * Decides whether initData loads anything; only the value "into" starts a request.
     */
    private String label;
    /**
     * URL of the directory currently shown; the filter and sort popups replace it before
     * reloading.
     */
    private String url;
    /**
     * Keeps the original argument URL even after filtering or sorting, and is passed to playTrack
     * as the directory being played.
     */
    private String directoryUrl;
    private List<String> mBackStack = new ArrayList<>();
    private List<String> mLoadDetailUrls = new ArrayList<>();
    private SnapRecyclerView recyclerView;
    private RelativeLayout filter, sort;
    private OnlineRootBean.ContentBean.FilterBean mFilterBean;
    private OnlineRootBean.ContentBean.SortBean mSortBean;
    private BaseRecyclerAdapter mEntriesAdapter;
    private LinearLayout no_data;
    /**
     * Latest response, either a full page or an appended page; loadMore reads its pagination and
     * track clicks read its mix flag.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * Counts replays made by onForbidden; onResume sets it back to zero.
     */
    private int errorCount = 0;
    private boolean isList;

    /**
     * Stores url twice, as "url" and "homeUrl", so that onCreate can copy it into both url and
     * directoryUrl.
     */
    public static OnlineDirectoryFragment newInstance(String label, String url) {
        Bundle args = new Bundle();
        args.putString("label", label);
        args.putString("url", url);
        args.putString("homeUrl", url);
        OnlineDirectoryFragment fragment = new OnlineDirectoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Resetting to 0 lets the scroll listener trigger paging again for the new content, since
        // focusPosition only ever grows.
        focusPosition = 0;
        mRequestKeyMap.clear();
        mLoadDetailUrls.clear();
        // A fragment created with any other label makes no request here and stays empty until a
        // callback fills it.
        if (label.equals("into")) {
            mPresenter.getDirectoryContent(url);
            // Recorded so onForbidden can replay this request by URL.
            mRequestKeyMap.put(url, "getDirectoryContent");
            mBackStack.add(url);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Resets the music manager for the current device before the fragment's requests begin.
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.music_recyclerview);
        filter = mView.findViewById(R.id.filter);
        sort = mView.findViewById(R.id.sort);
        no_data = mView.findViewById(R.id.no_data);
        // isList is decided in onCreate from the arguments, so initView must run after onCreate
        // for the layout and adapter to match.
        if (isList) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        } else {
            // Grid mode puts two entries in each row.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        }
        recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
        if (isList) {
            mEntriesAdapter = new OnlineEntriesListAdapter();
        } else {
            // Only the grid adapter gets the menu listener, so the entry action menu exists only
            // in grid mode.
            mEntriesAdapter = new OnlineEntriesGrideAdapter();
            ((OnlineEntriesGrideAdapter) mEntriesAdapter).setOnMenuClickListener(onMenuClickListener);
        }
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        // This listener drives paging: newly attached rows are checked against the item count to
        // decide when to call loadMore.
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mEntriesAdapter);
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar does nothing until onGetDirectoryContent has received a filter
                // definition.
                if (mFilterBean != null) {
                    ((TextView) filter.findViewById(R.id.filter_text)).setTextColor(getResources().getColor(R.color.color_text_main));
                    ((ImageView) filter.findViewById(R.id.filter_image)).setImageResource(R.drawable.ic_three_hight_light);
                    PopupWindow window = new FilterPopupWindow(getContext(), mFilterBean, new FilterPopupWindow.FilterConfirmListener() {
                        @Override
                        public void onConfirm(HashMap<String, List<OnlineFilterBean>> selected) {
                            // The filter's base URL carries a placeholder token (getReplace),
                            // which is removed before the selection string is appended.
                            String url = mFilterBean.getUrl();
                            String replace = mFilterBean.getReplace();
                            url = url.replace(replace, "");
                            // Appends the selection as "key:id,id;key:id"
                            Set<String> keySet = selected.keySet();
                            // index counts keys so the separator ";" is added after every key
                            // except the last, and "," goes between ids the same way. For example,
                            // genre with ids a and b plus mood with id c gives "genre:a,b;mood:c",
                            // with key order following the map's own iteration order.
                            int index = 0;
                            String last = "";
                            for (String key : keySet) {
                                index++;
                                String item = key + ":";
                                List<OnlineFilterBean> onlineFilterBeans = selected.get(key);
                                for (int i = 0; i < onlineFilterBeans.size(); i++) {
                                    item += onlineFilterBeans.get(i).getId();
                                    if (onlineFilterBeans.size() > 1 && onlineFilterBeans.size() - 1 != i) {
                                        item += ",";
                                    }
                                }
                                if (keySet.size() > 1 && keySet.size() != index) {
                                    item += ";";
                                }
                                last += item;
                            }
                            // The built string becomes the new url, and initData reloads from
                            // position 0.
                            OnlineDirectoryFragment.this.url = url + last;
                            initData();
                        }
                    });
                    window.showAsDropDown(filter);
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView) filter.findViewById(R.id.filter_text)).setTextColor(getResources().getColor(R.color.color_text_title_item));
                            ((ImageView) filter.findViewById(R.id.filter_image)).setImageResource(R.drawable.ic_three);
                        }
                    });
                }
            }
        });
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSortBean != null) {
                    ((TextView) sort.findViewById(R.id.sort_text)).setTextColor(getResources().getColor(R.color.color_text_main));
                    ((ImageView) sort.findViewById(R.id.sort_image)).setImageResource(R.drawable.ic_three_hight_light);
                    PopupWindow window = new SortPopupWindow(getContext(), mSortBean, new SortPopupWindow.SortListener() {
                        @Override
                        public void onSort(String url) {
                            // The sort popup hands back a complete URL, which replaces url and
                            // reloads the list.
                            OnlineDirectoryFragment.this.url = url;
                            initData();
                        }
                    });
                    window.showAsDropDown(sort);
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView) sort.findViewById(R.id.sort_text)).setTextColor(getResources().getColor(R.color.color_text_title_item));
                            ((ImageView) sort.findViewById(R.id.sort_image)).setImageResource(R.drawable.ic_three);
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the action dialog for one grid entry; the dialog reports back a URL and a mode flag.
     */
    OnlineEntriesAdapter.MenuClickListener onMenuClickListener = new OnlineEntriesAdapter.MenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String title) {
            EntryActionDialog entryActionDialog = new EntryActionDialog(mContext, entriesBean.getTitle(), title, entriesBean, new EntryActionDialog.EntryActionListener() {
                @Override
                public void onSelected(String url, int isplayer) {
                    // Mode 0 sends the URL as a button action through the presenter, and any other
                    // value opens the artist screen with that URL.
                    if (isplayer == 0) {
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

    /**
     * Loads the next page when the row just attached is close to the end of the list.
     */
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The view tag holds the adapter position; adding one makes position a 1-based count
            // of rows reached.
            int position = (int) view.getTag() + 1;
            // focusPosition only moves forward, so scrolling back up never requests a page twice.
            if (focusPosition < position) {
                focusPosition = position;
                if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null) {
                    // When the collection's reported size equals the number of items already
                    // shown, everything is loaded and no request is made.
                    if (mOnlineRootBean.getContent().getCollection().getSize() == mEntriesAdapter.getItemCount()) {
                        return;
                    }
                    if (view.getTag() == null) {
                        return;
                    }
                    // The request fires when the second-to-last row appears. With 20 items, tag 18
                    // gives position 19, which equals 20 - 1.
                    if (mEntriesAdapter.getItemCount() - 1 == position) {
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
     * Highest 1-based row position seen so far, reset by initData.
     */
    private double focusPosition;
    /**
     * Routes a tapped entry by its type: directory, album or playlist, artist, mix, or track.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View v, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
            if (entriesBean.isDirectory()) {
                String url = entriesBean.getUrl();
                // Directories open in a new OnlineDirectoryActivity with label "into", so the new
                // fragment loads the URL in its own initData.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", entriesBean.getTitle());
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    toast(R.string.obj_is_null);
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    // Passes the tapped row's image view along with the URL and a 500-size image
                    // URL, for the album or playlist screen to use.
                    startOnlineAlbumActivity(v.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                } else {
                    toast(R.string.obj_is_null);
                }
            } else if (entriesBean.isArtist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                    intent.putExtra("url", entriesBean.getUrl());
                    intent.putExtra("image", OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                    startActivity(intent);
                } else {
                    toast(R.string.obj_is_null);
                }
            } else if (entriesBean.isMix()) {
                // A mix is requested in place, and onGetDirectoryContent then starts playing its
                // first entry instead of listing it.
                mPresenter.getDirectoryContent(entriesBean.getUrl());
                mRequestKeyMap.put(entriesBean.getUrl(), "getDirectoryContent");
            } else if (entriesBean.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                // A track with no streams cannot be played, so its message is shown together with
                // a format error toast.
                if (streams != null && !streams.isEmpty()) {
                    // Inside a mix, playback follows the mix's pagination and behaviour rather
                    // than this directory's page position.
                    if (mOnlineRootBean.isMix()) {
                        OnlinePlayUtils.playMix(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour());
                    } else {
                        // Integer division by 20 turns the row position into a 1-based page
                        // number: position 45 gives 45 / 20 + 1 = 3.
                        OnlinePlayUtils.playTrack(position / 20 + 1, directoryUrl, entriesBean, streams, false);
                    }
                    toast(R.string.play_tip);
                } else {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(getActivity(), getString(R.string.format_exception));
                }
            }
        }
    };

    /**
     * Asks for the page named by the current response's pagination next link. A missing pagination
     * or empty link means there are no more pages, and nothing is sent.
     */
    private void loadMore() {
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String next = pagination.getNext();
            if (!TextUtils.isEmpty(next)) {
                mPresenter.getDirectoryMoreContent(next);
                mRequestKeyMap.put(next, "getDirectoryMoreContent");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            label = arguments.getString("label");
            url = arguments.getString("url");
            directoryUrl = arguments.getString("homeUrl");
            // isList is set only when arguments are present; a fragment created without arguments
            // keeps false and uses the grid.
            isList = true;
        }
    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean musicInfo) {

    }

    @Override
    public void onGetHomeDirectoryContent(int code, OnlineRootBean onlineRootBean) {

    }

    /**
     * Swapping in the new response moves the pagination forward, so the next loadMore asks for the
     * page after this one.
     */
    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean onlineRootBean) {
        mOnlineRootBean = onlineRootBean;
        // New entries are added to the end of the list, not used to replace it.
        mEntriesAdapter.addAll(onlineRootBean.getContent().getEntries());
    }

    /**
     * Chooses between three outcomes: a response whose id contains "redirect" is played as a web
     * URL, a mix is played from its first entry, and anything else is shown as a list.
     */
    @Override
    public void onGetDirectoryContent(OnlineRootBean onlineRootBean) {
        if (onlineRootBean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(onlineRootBean.getUrl());
        } else if (onlineRootBean.isMix()) {
            // The try block covers a mix with no entries, where get(0) throws; the failure is only
            // printed and nothing plays.
            try {
                OnlineRootBean.ContentBean.EntriesBean entriesBean = onlineRootBean.getContent().getEntries().get(0);
                OnlinePlayUtils.playMix(onlineRootBean.getContent().getPagination(), entriesBean, onlineRootBean.getBehaviour());
                toast(R.string.play_tip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showMessage(onlineRootBean);
            // The filter and sort bars are hidden whenever a response has no definition for them,
            // so a reload can remove a bar shown before.
            if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getFilter() != null) {
                mFilterBean = onlineRootBean.getContent().getFilter();
                ((TextView) filter.findViewById(R.id.filter_text)).setText(mFilterBean.getTitle());
                filter.setVisibility(View.VISIBLE);
            } else {
                filter.setVisibility(View.GONE);
            }
            if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getSort() != null) {
                mSortBean = onlineRootBean.getContent().getSort();
                ((TextView) sort.findViewById(R.id.sort_text)).setText(mSortBean.getTitle());
                sort.setVisibility(View.VISIBLE);
            } else {
                sort.setVisibility(View.GONE);
            }
            // mOnlineRootBean is replaced only when entries are present, so a response without
            // entries leaves paging and mix checks on the previous data.
            if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getEntries() != null) {
                mOnlineRootBean = onlineRootBean;
                List<OnlineRootBean.ContentBean.EntriesBean> entries = mOnlineRootBean.getContent().getEntries();
                // The no-data view is hidden here once a non-empty list arrives and is not shown
                // again by this method.
                if (entries.size() > 0) {
                    no_data.setVisibility(View.GONE);
                }
                mEntriesAdapter.setList(entries);
            }
        }
    }

    @Override
    public void onLogin(TidalLoginBean loginBean) {
        // Uses the first OAuth button's URL and fills its "%return%" placeholder with a fixed
        // redirect address.
        String url = loginBean.getOauth().getButtons().get(0).getUrl();
        mPresenter.getLoginWebUrl(url.replace("%return%", "http://redirect.example"));
        // The key is the substituted URL, which is the URL actually requested, so onForbidden can
        // match it.
        mRequestKeyMap.put(url.replace("%return%", "http://redirect.example"), "getLoginWebUrl");
    }

    @Override
    public void onQobuzLogin(TidalLoginBean loginBean) {

    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean onlineWebLoginUrlBean) {
        Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
        intent.putExtra("url", onlineWebLoginUrlBean.getUrl());
        // Request code 100 identifies the login web screen's result.
        startActivityForResult(intent, 100);
    }

    /**
     * Replays a request whose response was forbidden, choosing the presenter method by the name
     * stored for that URL.
     */
    @Override
    public void onForbidden(long statusCode, String requestCode, String url) {
        super.onForbidden(statusCode, requestCode, url);
        String requestName = mRequestKeyMap.get(url);
        // Retries the failed request, at most 10 times until the next resume
        if (++errorCount > 10) return;
        if (!TextUtils.isEmpty(requestName)) {
            switch (requestName) {
                case "getHomeDirectoryContent":
                    mPresenter.getHomeDirectoryContent(0, url);
                    break;
                case "getDirectoryContent":
                    mPresenter.getDirectoryContent(url);
                    break;
                case "getDirectoryMoreContent":
                    mPresenter.getDirectoryMoreContent(url);
                    break;
                case "getLoginWebUrl":
                    mPresenter.getLoginWebUrl(url);
                    break;
                case "clickButton":
                    mPresenter.clickButton(url);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_directory;
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean onlineAlbumButtonBean) {
        showMessage(onlineAlbumButtonBean);
        // A button whose id contains "playlist-selection" asks which playlist to use before the
        // action is sent.
        if (onlineAlbumButtonBean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = onlineAlbumButtonBean.getFields();
            PlaylistSelectDialog selectDialog = new PlaylistSelectDialog(mContext, fields, new PlaylistSelectDialog.PlaylistSelectListener() {
                @Override
                public void onSelected(String url) {
                    // Choosing an existing playlist adds its value as the playlist query parameter
                    // to the button URL.
                    String s = onlineAlbumButtonBean.getUrl() + "?playlist=" + url;
                    mPresenter.clickButton(s);
                    mRequestKeyMap.put(s, "clickButton");
                }

                @Override
                public void onEdit(String title) {
                    // Editing a title sends it encoded as the title query parameter, so spaces and
                    // reserved characters survive in the URL.
                    String s = onlineAlbumButtonBean.getUrl() + "?title=" + Uri.encode(title);
                    mPresenter.clickButton(s);
                    mRequestKeyMap.put(s, "clickButton");
                }
            });
            selectDialog.show();
        } else {
            onlineAlbumButtonBean.getContext().getActions();
        }
    }

    @Override
    public void onGetAccount(OnlineRootBean account) {
        // The account counts as logged in when its authentication actions include a logout action;
        // otherwise the list stays unchanged.
        boolean isLogin = account.getActions().getAuthentication().getActions().getLogout() != null;
        if (isLogin) {
            mOnlineRootBean = account;
            mEntriesAdapter.setList(account.getContent().getEntries());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives onForbidden a fresh allowance of ten retries each time the fragment returns to the
        // foreground.
        errorCount = 0;
    }

    @Override
    public void showErrorTip(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops music manager activity whenever the fragment leaves the foreground.
        MusicManager.stop();
    }
}

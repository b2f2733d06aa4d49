/*
 * Shows one page of an online music directory in a RecyclerView, loads it through the presenter
 * from a URL passed in the arguments, and routes taps to deeper directories, album, playlist or
 * artist screens, or to playback. Requests made through mPresenter are recorded in mRequestKeyMap,
 * keyed by URL and naming the presenter call, so that onForbidden can send them again. Results
 * come back through the OnlineIView callbacks, chiefly onGetDirectoryContent for a first page and
 * onGetDirectoryMoreContent for appended pages. The filter and sort popups rewrite url and call
 * initData, which resets paging state and reloads. The child-attach listener fetches the next page
 * as rows near the end appear, and switchFragment places child screens whenever
 * OrientationUtil.getOrientation() is false.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.activity.OnlineAlbumActivity;
import com.selnolia.control.phone.online.activity.OnlineArtistActivity;
import com.selnolia.control.phone.online.activity.OnlineDirectoryActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.phone.online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.phone.online.adapter.OnlineEntriesGrideAdapter;
import com.selnolia.control.phone.online.adapter.OnlineEntriesListAdapter;
import com.selnolia.control.phone.online.contract.OnlineContract;
import com.selnolia.control.phone.online.dialog.BottomMusicFilterDialog;
import com.selnolia.control.phone.online.dialog.BottomMusicSortDialog;
import com.selnolia.control.phone.online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.phone.online.dialog.OnlineTrackActionsListDialog;
import com.selnolia.control.phone.online.model.OnlineModel;
import com.selnolia.control.phone.online.presenter.OnlinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import org.garrotec.widget.old.SnapRecyclerView;

public class OnlineDirectoryFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView {

    private SnapRecyclerView recyclerView;
    private BaseRecyclerAdapter mEntriesAdapter;
    /**
     * Highest value of view tag plus one seen among attached rows so far. It only grows, so each
     * row can start paging at most once per load, and initData resets it to 0 so paging can start
     * again after a reload.
     */
    private double focusPosition;
    private RelativeLayout filter, sort;
    /**
     * Filter description from the latest page whose filter had at least one option. While it is
     * null the filter click handler does nothing, and a later page without a filter only hides the
     * button without clearing it.
     */
    private OnlineRootBean.ContentBean.FilterBean filterBean;
    private LinearLayout no_data;
    /**
     * url is the address the next initData loads and is overwritten by filter or sort.
     * directoryUrl keeps the address from the arguments and is passed to list playback. title
     * fills the header, and label must equal "into" for initData to load anything.
     */
    private String label, url, directoryUrl, title;
    private TextView titleView;
    /**
     * When true, rows use OnlineEntriesAdapter with its menu button and the title bar is never
     * shown.
     */
    private boolean isTracks;
    /**
     * Last page response that had entries, or the last appended page. loadMore reads its
     * pagination, the attach listener reads its collection size, and track clicks read its mix
     * flag and behaviour. It stays null until the first response arrives.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * Sort description from the latest page whose sort values were non-null. The sort click
     * handler does nothing while it is null.
     */
    private OnlineRootBean.ContentBean.SortBean sortBean;

    /**
     * Set to true in onCreate whenever arguments exist, so the linear layout and
     * OnlineEntriesListAdapter are used unless the fragment was created without arguments.
     */
    private boolean isList;

    /**
     * Stores directoryUrl under both "url" and "homeUrl", so that url can later be replaced by
     * filter or sort while homeUrl keeps the starting address. Without "isTracks" the flag reads
     * as false, and without "title" the header text is null.
     */
    public static OnlineDirectoryFragment newInstance(String label, String directoryUrl) {
        OnlineDirectoryFragment fragment = new OnlineDirectoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("url", directoryUrl);
        bundle.putString("homeUrl", directoryUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also gives the new fragment the caller's FragmentManager, so screens it opens through
     * switchFragment are added to that same manager. The item click handler uses this overload to
     * open a subdirectory.
     */
    public static OnlineDirectoryFragment newInstance(String label, String directoryUrl, String title, FragmentManager fragmentManager) {
        OnlineDirectoryFragment fragment = new OnlineDirectoryFragment();
        fragment.setFragmentManager(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("url", directoryUrl);
        bundle.putString("homeUrl", directoryUrl);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Track-list variant: with isTracks true, rows get the track adapter and its action menu, and
     * no title bar is shown.
     */
    public static OnlineDirectoryFragment newInstance(String label, String directoryUrl, boolean isTracks) {
        OnlineDirectoryFragment fragment = new OnlineDirectoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("url", directoryUrl);
        bundle.putString("homeUrl", directoryUrl);
        bundle.putBoolean("isTracks", isTracks);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the track-list variant, but also carries a header title, which shows only when
     * isTracks is false.
     */
    public static OnlineDirectoryFragment newInstance(String label, String directoryUrl, boolean isTracks, String title) {
        OnlineDirectoryFragment fragment = new OnlineDirectoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("url", directoryUrl);
        bundle.putString("homeUrl", directoryUrl);
        bundle.putString("title", title);
        bundle.putBoolean("isTracks", isTracks);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initData appends the loaded URL here on every load, so a filter or sort reload adds another
     * entry, even when it repeats an earlier one.
     */
    private List<String> mBackStack = new ArrayList<>();
    /**
     * Emptied on each initData.
     */
    private List<String> mLoadDetailUrls = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            label = bundle.getString("label");
            url = bundle.getString("url");
            directoryUrl = bundle.getString("homeUrl");
            isTracks = bundle.getBoolean("isTracks");
            title = bundle.getString("title");
            isList = true;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        focusPosition = 0;
        mRequestKeyMap.clear();
        mLoadDetailUrls.clear();
        if (label.equals("into")) {
            mPresenter.getDirectoryContent(url);
            mRequestKeyMap.put(url, "getDirectoryContent");
            mBackStack.add(url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tidal_genres;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.rv_list);
        filter = mView.findViewById(R.id.filter);
        sort = mView.findViewById(R.id.sort);
        no_data = mView.findViewById(R.id.no_data);
        if (mView.findViewById(R.id.title_layout) != null && !isTracks && !OrientationUtil.getOrientation()) {
            titleView = mView.findViewById(R.id.title_text);
            mView.findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
            titleView.setText(title);
            mView.findViewById(R.id.title_back).setOnClickListener(v -> remove());
        }
        // isList decides between a single vertical column and a two-column vertical grid.
        if (isList) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        }
        recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
        // Track lists and grids get a menu listener; the plain directory list adapter gets only
        // the item click listener set below.
        if (isTracks) {
            mEntriesAdapter = new OnlineEntriesAdapter();
            ((OnlineEntriesAdapter) mEntriesAdapter).setOnMenuClickListener(onMenuClickListener);
        } else {
            if (isList) {
                mEntriesAdapter = new OnlineEntriesListAdapter();
            } else {
                mEntriesAdapter = new OnlineEntriesGrideAdapter();
                ((OnlineEntriesGrideAdapter) mEntriesAdapter).setOnMenuClickListener(onMenuClickListener);
            }
        }
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        // Attaching rows drives paging through onChildAttachStateChangeListener.
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mEntriesAdapter);
        // Highlights the filter button while the popup is open and restores its colours on
        // dismiss. The popup is sized to the fragment view's width.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnlineDirectoryFragment.this.filterBean != null) {
                    TextView textView = filter.findViewById(R.id.filter_title);
                    textView.setTextColor(getResources().getColor(R.color.online_press_color));
                    ImageView imageView = filter.findViewById(R.id.filter_image);
                    imageView.setImageResource(R.drawable.tid_icon_list_selected);
                    int width = getView().getWidth();
                    // On confirm, rebuilds url from the filter's base URL and the selected option
                    // ids, then reloads through initData.
                    BottomMusicFilterDialog bottomMusicFilterDialog = new BottomMusicFilterDialog(width, getContext(), OnlineDirectoryFragment.this.filterBean, selectedItemsList -> {
                        // Starts from filterBean.getUrl() each time rather than the current url,
                        // so a new selection replaces earlier filter parameters instead of adding
                        // to them.
                        String mBaseUrl = filterBean.getUrl();
                        String rep = filterBean.getReplace();
                        String urlReplen = "";
                        String temp;
                        // Removes the replace marker from the base URL before the selections are
                        // appended in its place.
                        if (mBaseUrl.contains(rep)) {
                            mBaseUrl = mBaseUrl.replace(rep, "");
                        }
                        // Builds "key:id1,id2;key2:id3" from the selected filter options
                        Set<String> strings = selectedItemsList.keySet();
                        // em counts the keys handled so far, so that a separator is left out after
                        // the last one. For example, keys genre with ids 3 and 7 and mood with id
                        // 2 give "genre:3,7;mood:2", in the order the map's key set iterates.
                        int em = 0;
                        for (String key : strings) {
                            em++;
                            StringBuilder var = new StringBuilder();
                            var.append(key).append(":");
                            List<OnlineFilterBean> onlineFilter = selectedItemsList.get(key);
                            for (int i = 0; i < onlineFilter.size(); i++) {
                                OnlineFilterBean filter = onlineFilter.get(i);
                                var.append(filter.getId());
                                // A comma goes only between ids, so a single selected id gets no
                                // comma.
                                if (onlineFilter.size() > 1 && onlineFilter.size() - 1 != i) {
                                    var.append(",");
                                }
                            }
                            // A semicolon goes only between keys, never after the last.
                            if (strings.size() > 1 && strings.size() != em) {
                                var.append(";");
                            }
                            temp = var.toString();
                            urlReplen = urlReplen + temp;
                        }
                        // The selection string is appended directly after the stripped base URL,
                        // with no separator added here.
                        mBaseUrl = mBaseUrl + urlReplen;
                        url = mBaseUrl;
                        OnlineDirectoryFragment.this.initData();
                    });
                    bottomMusicFilterDialog.showAsDropDown(OnlineDirectoryFragment.this.filter);
                    // Resets the filter title colour and icon once the popup closes, whether or
                    // not a choice was confirmed.
                    bottomMusicFilterDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            TextView textView = filter.findViewById(R.id.filter_title);
                            textView.setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ImageView imageView = filter.findViewById(R.id.filter_image);
                            imageView.setImageResource(R.drawable.tid_icon_list_default);
                        }
                    });
                }
            }
        });
        // The sort dialog returns a complete URL, which replaces url before initData reloads. The
        // button is highlighted while the popup is open, as for the filter.
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnlineDirectoryFragment.this.sortBean != null) {
                    TextView textView = sort.findViewById(R.id.sort_title);
                    textView.setTextColor(getResources().getColor(R.color.online_press_color));
                    ImageView imageView = sort.findViewById(R.id.sort_image);
                    imageView.setImageResource(R.drawable.tid_icon_list_selected);
                    BottomMusicSortDialog bottomMusicFilterDialog = new BottomMusicSortDialog(getContext(), OnlineDirectoryFragment.this.sortBean, new BottomMusicSortDialog.OnSortConfirmListener() {
                        @Override
                        public void onSortConfirm(String mBaseUrl) {
                            url = mBaseUrl;
                            initData();
                        }
                    });
                    bottomMusicFilterDialog.showAsDropDown(OnlineDirectoryFragment.this.sort);
                    bottomMusicFilterDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            TextView textView = sort.findViewById(R.id.sort_title);
                            textView.setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ImageView imageView = sort.findViewById(R.id.sort_image);
                            imageView.setImageResource(R.drawable.tid_icon_list_default);
                        }
                    });
                }
            }
        });
    }

    /**
     * Requests the page named by the last response's next link and records it under
     * "getDirectoryMoreContent" so a forbidden reply can be retried. Nothing is requested when
     * pagination is null or the link is null or empty.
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
     * Opens the action list for a row. The dialog reports a URL and a type code: 0 sends a button
     * request, 100 to 102 play the entry with that code, 2 opens the album, and any other code
     * opens the artist.
     */
    OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener = new OnlineEntriesAdapter.OnMenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String image) {
            new OnlineTrackActionsListDialog(mContext, getDevice(), entriesBean.getTitle(), image, entriesBean, new OnlineTrackActionsListDialog.OnSelectListener() {
                @Override
                public void onSelected(String url, int type) {
                    switch (type) {
                        case 0:
                            mPresenter.clickButton(url);
                            mRequestKeyMap.put(url, "clickButton");
                            break;
                        case 100:
                        case 101:
                        case 102:
                            // A track without streams cannot be played, so the entry's message and
                            // a toast are shown instead.
                            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                            if (streams == null || streams.isEmpty()) {
                                showMessage(entriesBean.getMessage());
                                ToastUtil.showToast(getActivity(), getString(R.string.msg_current_music_cannot_be_played));
                                return;
                            }
                            // Plays this single entry with index 0 and an empty directory URL,
                            // passing the chosen type code through.
                            AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), 0, "", entriesBean, streams, false, type);
                            break;
                        case 2:
                            // When getOrientation() is true a separate activity is started;
                            // otherwise the screen is added as a fragment.
                            if (OrientationUtil.getOrientation()) {
                                Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            } else {
                                switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(url, null));
                            }
                            break;
                        default:
                            if (OrientationUtil.getOrientation()) {
                                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            } else {
                                switchFragment(OnlineArtistFragment.newInstance(url, ""));
                            }
                    }
                }

                @Override
                public void onEdit(String field) {

                }
            }).setPadListener(fragment -> switchFragment(fragment)).show();
        }
    };

    @Override
    public void onGetAccount(OnlineRootBean onlineRootBean) {
        if (onlineRootBean.getActions().getAuthentication().getActions().getLogout() != null) {
            mOnlineRootBean = onlineRootBean;
            mEntriesAdapter.setList(onlineRootBean.getContent().getEntries());
        }
    }

    @Override
    public void onGetHomeDirectoryContent(int pg, OnlineRootBean onlineRootBean) {

    }


    @Override
    public void onLogin(TidalLoginBean tidalLoginBean) {
        String url = tidalLoginBean.getOauth().getButtons().get(0).getUrl().replace("%return%", "http://return.example");
        mPresenter.getLoginWebUrl(url);
        mRequestKeyMap.put(url, "getLoginWebUrl");
    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean onlineWebLoginUrlBean) {
        if (OrientationUtil.getOrientation()) {
            Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
            intent.putExtra("url", onlineWebLoginUrlBean.getUrl());
            startActivityForResult(intent, 100);
        } else {
            switchFragment(OnlineLoginWebFragment.newInstance(onlineWebLoginUrlBean.getUrl()));
        }
    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalLoginBean) {

    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean onlineRootBean) {
        if (onlineRootBean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(onlineRootBean.getUrl());
        } else {
            if (onlineRootBean.isMix()) {
                // An empty entry list or other failure is caught and only logged, and the success
                // toast appears only when playback was started.
                try {
                    OnlineRootBean.ContentBean.EntriesBean entriesBean = onlineRootBean.getContent().getEntries().get(0);
                    List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                    if (streams == null || streams.isEmpty()) {
                        showMessage(entriesBean.getMessage());
                        ToastUtil.showToast(getContext(), getString(R.string.msg_current_music_cannot_be_played));
                        return;
                    }
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(onlineRootBean.getContent().getPagination(), onlineRootBean.getContent().getEntries().get(0), onlineRootBean.getBehaviour(), onlineRootBean.getMessage());
                    toast(R.string.operate_success);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showMessage(onlineRootBean);
                // The filter button appears only when the filter has at least one option; the sort
                // button only when its values are non-null.
                if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getFilter() != null && onlineRootBean.getContent().getFilter().getOptions().size() > 0) {
                    this.filterBean = onlineRootBean.getContent().getFilter();
                    ((TextView) filter.findViewById(R.id.filter_title)).setText(filterBean.getTitle());
                    filter.setVisibility(View.VISIBLE);
                } else {
                    filter.setVisibility(View.GONE);
                }
                if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getSort() != null && onlineRootBean.getContent().getSort().getValues() != null) {
                    this.sortBean = onlineRootBean.getContent().getSort();
                    ((TextView) sort.findViewById(R.id.sort_title)).setText(sortBean.getTitle());
                    sort.setVisibility(View.VISIBLE);
                } else {
                    sort.setVisibility(View.GONE);
                }
                // mOnlineRootBean and the adapter are replaced only when the page has an entry
                // list. A page with no entry list shows the empty view but keeps the old rows and
                // paging state.
                if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getEntries() != null) {
                    mOnlineRootBean = onlineRootBean;
                    List<OnlineRootBean.ContentBean.EntriesBean> list = onlineRootBean.getContent().getEntries();
                    if (list.size() > 0) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                    // setList replaces the rows; paging later uses addAll to extend them.
                    mEntriesAdapter.setList(list);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean onlineAlbumButtonBean) {

    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean onlineRootBean) {
        mOnlineRootBean = onlineRootBean;
        mEntriesAdapter.addAll(onlineRootBean.getContent().getEntries());
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean onlineAlbumButtonBean) {
        showMessage(onlineAlbumButtonBean);
        if (onlineAlbumButtonBean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = onlineAlbumButtonBean.getFields();
            OnlineAddToSongListDialog onlineAddToSongListDialog = new OnlineAddToSongListDialog(mContext, fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String field) {
                    // A new playlist title is percent-encoded into the query, so "My Mix" becomes
                    // "My%20Mix".
                    String s = onlineAlbumButtonBean.getUrl() + "?title=" + Uri.encode(field);
                    mPresenter.clickButton(s);
                    mRequestKeyMap.put(s, "clickButton");
                }

                @Override
                public void onSelected(String information) {
                    // The chosen playlist value is appended to the query as given, without
                    // encoding.
                    String s = onlineAlbumButtonBean.getUrl() + "?playlist=" + information;
                    mPresenter.clickButton(s);
                    mRequestKeyMap.put(s, "clickButton");
                }
            });
            onlineAddToSongListDialog.show();
        } else {
            onlineAlbumButtonBean.getContext().getActions();
        }
    }

    /**
     * Computes position as the row's tag, read as an int, plus one, and acts only the first time
     * that value exceeds focusPosition. Paging stops when the response has no collection or the
     * adapter already holds the collection's size. Otherwise loadMore runs when position equals
     * itemCount - 1, which is when the row tagged itemCount - 2 appears. For example, with 20
     * rows, the row tagged 18 gives position 19 and triggers a load; after 20 more rows are
     * appended, the row tagged 38 triggers the next.
     */
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            int position = (int) view.getTag() + 1;
            if (focusPosition < position) {
                focusPosition = position;
                if (mOnlineRootBean.getContent() == null || mOnlineRootBean.getContent().getCollection() == null) {
                    return;
                }
                if (mOnlineRootBean.getContent().getCollection().getSize() == mEntriesAdapter.getItemCount()) {
                    return;
                }
                if (view.getTag() != null && mEntriesAdapter.getItemCount() - 1 == position) {
                    loadMore();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {

        }
    };

    /**
     * One retry counter shared by every request: eleven forbidden replies in total, across any
     * URLs, stop all retries until onResume resets it.
     */
    private int errorCount = 0;

    @Override
    public void onResume() {
        super.onResume();
        errorCount = 0;
    }

    @Override
    public void onForbidden(long errorCode, String errorMsg, String nextUrl) {
        super.onForbidden(errorCode, errorMsg, nextUrl);
        String string = mRequestKeyMap.get(nextUrl);
        // Repeats the request that failed, up to ten times
        if (++errorCount > 10) {
            return;
        }
        if (!TextUtils.isEmpty(string)) {
            switch (string) {
                // Home directory content is always retried with page argument 0.
                case "getHomeDirectoryContent":
                    mPresenter.getHomeDirectoryContent(0, nextUrl);
                    break;
                case "getDirectoryContent":
                    mPresenter.getDirectoryContent(nextUrl);
                    break;
                case "getDirectoryMoreContent":
                    mPresenter.getDirectoryMoreContent(nextUrl);
                    break;
                case "clickButton":
                    mPresenter.clickButton(nextUrl);
                    break;
                case "getLoginWebUrl":
                    mPresenter.getLoginWebUrl(nextUrl);
                    break;
            }

        }
    }

    @Override
    public void showErrorTip(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.stop();
    }

    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        // Dispatches a tapped row by entry kind: directory, album or playlist, artist, mix, or
        // track. For directory, album, playlist and artist entries, an empty URL shows a "no data"
        // toast instead of navigating.
        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int pos) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(pos);
            if (entriesBean.isDirectory()) {
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    if (OrientationUtil.getOrientation()) {
                        Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                        intent.putExtra("title", entriesBean.getTitle());
                        // The label "into" makes the new screen load its URL in initData.
                        intent.putExtra("label", "into");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        switchFragment(OnlineDirectoryFragment.newInstance("into", url, entriesBean.getTitle(), fragmentManager));
                    }
                } else {
                    OnlineDirectoryFragment.this.toast(R.string.online_no_data);
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    // The image from findDirectoryImage(images, 500, true) and the row's image
                    // view are handed to the album screen.
                    String image = OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true);
                    if (OrientationUtil.getOrientation()) {
                        startOnlineAlbumActivity(view.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), image);
                    } else {
                        switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(
                                view.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), image));
                    }
                } else {
                    OnlineDirectoryFragment.this.toast(R.string.online_no_data);
                }
            } else {
                if (entriesBean.isArtist()) {
                    if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                        String image = OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true);
                        if (OrientationUtil.getOrientation()) {
                            Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                            intent.putExtra("url", entriesBean.getUrl());
                            intent.putExtra("image", image);
                            startActivity(intent);
                        } else {
                            switchFragment(OnlineArtistFragment.newInstance(entriesBean.getUrl(), image));
                        }
                    } else {
                        OnlineDirectoryFragment.this.toast(R.string.online_no_data);
                    }
                } else if (entriesBean.isMix()) {
                    // Mixes are fetched and then played from onGetDirectoryContent, which starts
                    // the first entry.
                    mPresenter.getDirectoryContent(entriesBean.getUrl());
                    mRequestKeyMap.put(entriesBean.getUrl(), "getDirectoryContent");
                } else if (entriesBean.isTrack()) {
                    List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                    if (streams == null || streams.isEmpty()) {
                        showMessage(entriesBean.getMessage());
                        ToastUtil.showToast(getActivity(), getString(R.string.msg_current_music_cannot_be_played));
                        return;
                    }
                    // Tracks on a mix page play through the mix path with the page's pagination.
                    // Other tracks play as part of directoryUrl's list.
                    if (mOnlineRootBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                    } else {
                        // Treats the list as pages of 20 entries and numbers them from 1:
                        // positions 0 to 19 give 1, and position 45 gives 3.
                        int index = pos / 20 + 1;
                        AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), index, directoryUrl, entriesBean, streams, -1, false);
                    }
                }
            }
        }
    };

    /**
     * Passes the manager on to the new fragment, falls back to getParentFragmentManager() when
     * none was given, and adds, rather than replaces, the fragment into fragment_container_inner
     * if the activity has one, otherwise into fl_content. A random UUID in each tag keeps tags
     * distinct, and any exception is logged instead of being thrown.
     */
    private void switchFragment(Fragment fragment) {
        try {
            if (fragment instanceof OnlineBaseFragment) {
                ((OnlineBaseFragment) fragment).setFragmentManager(fragmentManager);
            }
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }
            if (requireActivity().findViewById(R.id.fragment_container_inner) != null) {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(com.zalnorel.mylibrary.R.anim.right_in, com.zalnorel.mylibrary.R.anim.left_out)
                        .add(R.id.fragment_container_inner, fragment, "olFragment" + UUID.randomUUID())
                        .commit();
            } else {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(com.zalnorel.mylibrary.R.anim.right_in, com.zalnorel.mylibrary.R.anim.left_out)
                        .add(R.id.fl_content, fragment, "olFragment" + UUID.randomUUID())
                        .commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "switchFragment: e." + e.getMessage());
        }
    }
}

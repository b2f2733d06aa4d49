/*
 * Shows one online directory as a two-column grid and lets the user open, play, filter and sort
 * its entries. Arguments are read in onCreate, initView wires the grid, filter and sort bars, and
 * initData asks the presenter for the directory at url. Each request URL is recorded in
 * mRequestKeyMap with the presenter method name, so onForbidden can repeat a refused call.
 * Presenter callbacks fill the adapter, show or hide the filter and sort bars, and keep
 * mOnlineRootBean as the latest page, whose pagination link drives loading more entries while
 * scrolling.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.view.online.dialog.FilterPopupWindow;
import com.selnolia.control.phone.view.online.dialog.SortPopupWindow;
import com.selnolia.control.phone.view.online.dialog.PlaylistSelectDialog;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.Online.activity.OnlineArtistActivity;
import com.selnolia.control.phone.module.Online.activity.OnlineDirectoryActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.phone.module.Online.adapter.OnlineHomeGenresAdapter;
import com.selnolia.control.phone.module.Online.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.selnolia.control.phone.module.Online.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.bean.OnlineWebLoginUrlBean;
import com.selnolia.control.phone.module.Online.bean.TidalLoginBean;
import com.selnolia.control.phone.module.Online.contract.OnlineView;
import com.selnolia.control.phone.module.Online.model.OnlineModel;
import com.selnolia.control.phone.module.Online.presenter.OnlinePresenter;
import com.selnolia.control.phone.module.Online.utils.OnlinePlayUtils;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;
import com.selnolia.control.phone.module.music.mvp.MusicManager;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.tv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.garrotec.widget.old.SnapRecyclerView;

public class OnlineGenresFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineView {
    private SnapRecyclerView recyclerView;
    private OnlineHomeGenresAdapter mEntriesAdapter;
    /**
     * Current request URL; filter confirmation and sort selection replace it before initData
     * reloads.
     */
    private String url;
    private String label;
    /**
     * Original directory URL, kept unchanged by filtering or sorting and passed along when a track
     * is played.
     */
    private String genresUrl;
    private LinearLayout no_data;
    private List<String> mBackStack = new ArrayList<>();
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * Latest response page; its pagination link and collection size decide whether and where to
     * load more entries.
     */
    private OnlineRootBean mOnlineRootBean;
    private OnlineRootBean.ContentBean.FilterBean mFilterBean;
    private RelativeLayout filter;
    private RelativeLayout sort;
    private OnlineRootBean.ContentBean.SortBean mSortBean;

    /**
     * The same URL is stored as both "url" and "genresUrl" so the first can later be rewritten by
     * filter or sort while the second keeps the starting address.
     */
    public static OnlineGenresFragment newInstance(String label, String url) {
        OnlineGenresFragment fragment = new OnlineGenresFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("url", url);
        bundle.putString("genresUrl", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Resetting focusPosition lets the scroll listener trigger load-more again for the fresh
        // listing, and clearing the request map drops keys of requests from the previous listing.
        focusPosition = 0;
        mRequestKeyMap.clear();
        mLoadDetailUrls.clear();
        // A load is requested only when the label is "into"; for any other label this method
        // fetches nothing.
        if (label.equals("into")) {
            mPresenter.getDirectoryContent(url);
            mRequestKeyMap.put(url, "getDirectoryContent");
            mBackStack.add(url);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Resets the shared music player state for the current device before any playback from
        // this screen.
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        filter = mView.findViewById(R.id.filter);
        sort = mView.findViewById(R.id.sort);
        no_data = mView.findViewById(R.id.no_data);
        // Two-column vertical grid; the adapter's view tags give the item position that the attach
        // listener relies on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        mEntriesAdapter = new OnlineHomeGenresAdapter();
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mEntriesAdapter);

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter bar does nothing until a response has supplied filter data.
                if (mFilterBean != null) {
                    TextView filter_txt = filter.findViewById(R.id.filter_txt);
                    // The label turns blue and the arrow points up while the popup is open; the
                    // dismiss listener restores both.
                    filter_txt.setTextColor(getResources().getColor(R.color.blueColor));
                    ImageView filter_img = filter.findViewById(R.id.filter_img);
                    filter_img.setImageResource(R.mipmap.ic_up);
                    FilterPopupWindow filterPopupWindow = new FilterPopupWindow(getContext(), mFilterBean, new FilterPopupWindow.FilterConfirmListener() {
                        @Override
                        public void onConfirm(HashMap<String, List<OnlineFilterBean>> onlineFilterBeans) {
                            // The filter's base URL has its replace token removed, and the chosen
                            // parameters are appended in its place.
                            String replace = mFilterBean.getUrl();
                            String replace1 = mFilterBean.getReplace();
                            String url = replace.replace(replace1, "");
                            // Filter parameters are written as "key:id1,id2;key2:id3"
                            String paramContent = "";
                            Set<String> filterKeySet = onlineFilterBeans.keySet();
                            int i = 0;
                            // Builds one "key:id1,id2" group per key and joins groups with ";".
                            // With keys genre={a,b} and year={c}, the first pass gives
                            // "genre:a,b;" because i=1 is not the set size 2, and the second gives
                            // "year:c". Group order follows the HashMap key set, so it is not
                            // fixed.
                            for (String key : filterKeySet) {
                                i++;
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(key);
                                stringBuilder.append(":");
                                List<OnlineFilterBean> onlineFilterBeans1 = onlineFilterBeans.get(key);
                               for (int j=0; j<onlineFilterBeans1.size(); j++) {
                                   stringBuilder.append(onlineFilterBeans1.get(j).getId());
                                   // A comma is added after every id except the last, so a single
                                   // id gets none.
                                   if (onlineFilterBeans1.size() > 1 && onlineFilterBeans1.size()-1 != j) {
                                       stringBuilder.append(",");
                                   }
                               }
                                if (filterKeySet.size() > 1 && filterKeySet.size() != i) {
                                    stringBuilder.append(";");
                                }
                                paramContent = paramContent + stringBuilder.toString();
                            }
                            url = url + paramContent;
                            // Assigns the outer field, not the local url, so initData requests the
                            // filtered address.
                            OnlineGenresFragment.this.url = url;
                            initData();
                        }
                    });
                    filterPopupWindow.showAsDropDown(filter);
                    filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            TextView filter_txt = filter.findViewById(R.id.filter_txt);
                            filter_txt.setTextColor(getResources().getColor(R.color.lowBlackHColor));
                            ImageView filter_img = filter.findViewById(R.id.filter_img);
                            filter_img.setImageResource(R.mipmap.ic_down);
                        }
                    });
                }
            }
        });

        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sorting is offered only after a response has supplied sort data.
                if (mSortBean != null) {
                    TextView sort_txt = sort.findViewById(R.id.sort_txt);
                    sort_txt.setTextColor(getResources().getColor(R.color.blueColor));
                    ImageView sort_img = sort.findViewById(R.id.sort_img);
                    sort_img.setImageResource(R.mipmap.ic_up);
                    SortPopupWindow sortPopupWindow = new SortPopupWindow(getContext(), mSortBean, new SortPopupWindow.SortListener() {
                        @Override
                        public void onSort(String sortUrl) {
                            // The popup supplies a complete URL, which replaces the current one
                            // before reloading.
                            OnlineGenresFragment.this.url = sortUrl;
                            initData();
                        }
                    });
                    sortPopupWindow.showAsDropDown(sort);
                    sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            TextView sort_txt = sort.findViewById(R.id.sort_txt);
                            sort_txt.setTextColor(getResources().getColor(R.color.lowBlackHColor));
                            ImageView sort_img = sort.findViewById(R.id.sort_img);
                            sort_img.setImageResource(R.mipmap.ic_down);
                        }
                    });
                }
            }
        });
    }
    /**
     * Highest attached position seen so far, plus one; it only grows until initData resets it, so
     * each position can trigger loading once.
     */
    private double focusPosition = 0;
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Item views carry their adapter position as a tag. Adding one means the
            // second-to-last item triggers loading: with 20 items, tag 18 gives 19, which equals
            // 20-1.
            int position = ((Integer) view.getTag()) + 1;
            if (focusPosition < position) {
                focusPosition = position;
                if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null) {
                    // When the adapter already holds as many entries as the collection reports,
                    // nothing more is requested.
                    if (mOnlineRootBean.getContent().getCollection().getSize() == mEntriesAdapter.getItemCount()) {
                        return;
                    }
                    if (view.getTag() != null) {
                        if (mEntriesAdapter.getItemCount()-1 == position) {
                            loadMore();
                        }
                    }

                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {}
    };

    private void loadMore() {
        // Uses the pagination of the most recent page, which onGetDirectoryMoreContent replaces,
        // so each call follows the next link onward.
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String next = pagination.getNext();
            if (!TextUtils.isEmpty(next)) {
                mPresenter.getDirectoryMoreContent(next);
                // Records the next-page URL so a refused request can be retried as
                // getDirectoryMoreContent.
                mRequestKeyMap.put(next, "getDirectoryMoreContent");
            }
        }
    }


    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View v, List<OnlineRootBean.ContentBean.EntriesBean> lists, int position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = lists.get(position);
            // Entry kinds are checked in order: directory, album or playlist, artist, track; an
            // entry of none of these kinds is ignored.
            if (entriesBean.isDirectory()) {
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    String title = entriesBean.getTitle();
                    intent.putExtra("title", title);
                    // The child screen is opened with label "into", the label for which initData
                    // fetches the given URL.
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // The image view is passed with the album image URL, requested at size 500.
                    startOnlineAlbumActivity(v.findViewById(R.id.image), entriesBean.isAlbum(), url, OnlineImageUtils.getImageUrl(entriesBean.getImages(),500, true));
                }
            } else if (entriesBean.isArtist()) {
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                    intent.putExtra("url", entriesBean.getUrl());
                    intent.putExtra("image", OnlineImageUtils.getImageUrl(entriesBean.getImages(),500, true));
                    startActivity(intent);
                }
            } else if (entriesBean.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    // Mix responses are played from the page's pagination and behaviour; other
                    // tracks go through playTrack with a page number.
                    if (mOnlineRootBean.isMix()) {
                        OnlinePlayUtils.playMix(mOnlineRootBean.getContent().getPagination(), entriesBean,mOnlineRootBean.getBehaviour());
                    } else {
                        // Treats the list as pages of 20: position 45 gives 45/20+1 = 3.
                        OnlinePlayUtils.playTrack(position / 20 + 1, genresUrl, entriesBean, streams, false);
                    }
                } else {
                    // A track with no streams cannot be played; the entry's message and a
                    // no-permission toast are shown instead.
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(getActivity(), getString(R.string.no_play_authority));
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so label and the URLs are already set when the
        // base class's onCreate runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            label = bundle.getString("label");
            url = bundle.getString("url");
            genresUrl = bundle.getString("genresUrl");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onForbidden(long id, String url, String message) {
        super.onForbidden(id, url, message);
        // Retry the refused request, at most 10 times until the next resume
        String  method = mRequestKeyMap.get(message);
        // The counter is raised before the check, so calls one to ten are retried and the eleventh
        // and later are dropped until onResume resets it.
        errorCount++;
        if (errorCount > 10) {
            return;
        }
        // Keys with no recorded method, or with an unlisted method name, are not retried.
        if (!TextUtils.isEmpty(method)) {
            switch (method) {
                case "getHomeDirectoryContent":
                    mPresenter.getHomeDirectoryContent(0, message);
                    break;
                case "getLoginWebUrl":
                    mPresenter.getLoginWebUrl(message);
                    break;
                case "clickButton":
                    mPresenter.clickButton(message);
                    break;
                case "getDirectoryContent":
                    mPresenter.getDirectoryContent(message);
                    break;
                case "getDirectoryMoreContent":
                    mPresenter.getDirectoryMoreContent(message);
                    break;
            }
        }
    }

    @Override
    public void onGetAccount(OnlineRootBean onlineRootBean) {
        // The account response is shown only when its authentication actions include a logout
        // action.
        if (onlineRootBean.getActions().getAuthentication().getActions().getLogout() != null) {
            mOnlineRootBean = onlineRootBean;
            mEntriesAdapter.setList(onlineRootBean.getContent().getEntries());
        }
    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalLoginBean) {

    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean onlineRootBean) {
        // An id containing "redirect" means a playable URL rather than a listing, so it is handed
        // to the player and the grid is left as it was.
        if (onlineRootBean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(onlineRootBean.getUrl());
        } else {
            no_data.setVisibility(View.GONE);
            showMessage(onlineRootBean);
            // Filter and sort data are kept only when present, but a later response without them
            // still keeps the earlier beans; only the bars are hidden.
            if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getFilter() != null) {
                mFilterBean = onlineRootBean.getContent().getFilter();
                filter.setVisibility(View.VISIBLE);
            } else {
                filter.setVisibility(View.GONE);
            }
            if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getSort() != null) {
                mSortBean = onlineRootBean.getContent().getSort();
                TextView sort_txt = sort.findViewById(R.id.sort_txt);
                sort_txt.setText(mSortBean.getTitle());
                sort.setVisibility(View.VISIBLE);
            } else {
                sort.setVisibility(View.GONE);
            }

            // mOnlineRootBean is replaced only when the response has entries, so load-more keeps
            // using the previous page otherwise.
            if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getEntries() != null) {
                mOnlineRootBean = onlineRootBean;
                mEntriesAdapter.setList(onlineRootBean.getContent().getEntries());
            }
        }
    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean onlineRootBean) {
        // Replacing the stored page moves the pagination link forward, and addAll appends rather
        // than replacing the grid.
        mOnlineRootBean = onlineRootBean;
        mEntriesAdapter.addAll(onlineRootBean.getContent().getEntries());
    }

    @Override
    public void onGetHomeDirectoryContent(int requestCode, OnlineRootBean onlineRootBean) {

    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean entriesBean) {

    }

    @Override
    public void showErrorTip(String msgStr) {
        ToastUtil.showToast(mContext, msgStr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_list;
    }

    @Override
    public void onLogin(TidalLoginBean tidalLoginBean) {
        // Uses the first OAuth button only; an empty button list would throw here.
        TidalLoginBean.OauthBean.ButtonsBean buttonsBean = tidalLoginBean.getOauth().getButtons().get(0);
        String url = buttonsBean.getUrl();
        // The "%return%" placeholder is filled the same way in both lines, so the retry key
        // matches the URL actually requested.
        mPresenter.getLoginWebUrl(url.replace("%return%", "http://vendor.example"));
        mRequestKeyMap.put(url.replace("%return%", "http://vendor.example"), "getLoginWebUrl");
        Log.i("dev", "onLogin: " + tidalLoginBean.toString());
    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean onlineWebLoginUrlBean) {
        Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
        intent.putExtra("url", onlineWebLoginUrlBean.getUrl());
        // Opens the login web page for a result under request code 100.
        startActivityForResult(intent, 100);
    }
    private int errorCount  = 0;
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the music player.
        MusicManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume allows another ten retries of refused requests.
        errorCount = 0;
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean button) {
        showMessage(button);
        String buttonId = button.getId();
        // Only buttons whose id contains "playlist-selection" open the playlist dialog.
        if (buttonId.contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = button.getFields();
            PlaylistSelectDialog playlistSelectDialog = new PlaylistSelectDialog(mContext, fields, new PlaylistSelectDialog.PlaylistSelectListener() {
                @Override
                public void onSelected(String title) {
                    // A selected playlist title is appended as given, while an edited title is
                    // percent-encoded with Uri.encode.
                    String url = button.getUrl() + "?playlist=" + title;
                    mPresenter.clickButton(url);
                    // Recorded as clickButton so onForbidden can resend this exact URL.
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onEdit(String title) {
                    String url = button.getUrl() + "?title=" + Uri.encode(title);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            });
            playlistSelectDialog.show();
        } else {
            button.getContext().getActions();
        }
    }
}

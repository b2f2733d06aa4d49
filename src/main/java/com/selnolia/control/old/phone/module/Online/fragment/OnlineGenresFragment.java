/*
 * Shows a two-column grid of online music entries for one directory url, loads further pages as
 * the user scrolls, and opens or plays whatever entry is tapped. A load starts in initData, goes
 * through the presenter, and returns in onGetDirectoryContent or onGetDirectoryMoreContent, which
 * store the response in mOnlineRootBean and fill the adapter. The filter and sort popups rewrite
 * url and call initData again, so every reload goes through the same path. Each request url is
 * recorded in mRequestKeyMap with the name of its presenter call, which lets onForbidden reissue
 * the same call, up to ten times between resumes.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.Online.activity.OnlineArtistActivity;
import com.selnolia.control.old.phone.module.Online.activity.OnlineDirectoryActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineHomeGenresAdapter;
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
import com.selnolia.control.old.phone.module.Online.model.OnlineModel;
import com.selnolia.control.old.phone.module.Online.presenter.OnlinePresenter;
import com.selnolia.control.old.phone.module.Online.utils.AirAbleOnlinePlayTool;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.garrotec.widget.old.SnapRecyclerView;

public class OnlineGenresFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView {

    /**
     * Only the value "into" makes initData request anything; any other label leaves the grid
     * empty.
     */
    private String label;
    /**
     * Url of the current listing: starts as the action passed to newInstance, then is replaced by
     * the filter and sort popups before each reload.
     */
    private String url;

    private SnapRecyclerView recyclerView;
    private RelativeLayout filter;
    private RelativeLayout sort;
    /**
     * Largest one-based item position attached so far; it only grows, so each page end triggers
     * loadMore at most once, and initData sets it back to 0 for a new listing.
     */
    private double focusPosition;
    private OnlineHomeGenresAdapter mEntriesAdapter;
    /**
     * Each url that initData loads is appended here.
     */
    private List<String> mBackStack = new ArrayList<>();
    /**
     * Latest directory response; loadMore reads its pagination, the scroll listener reads its
     * collection size, and track playback reads its mix flag and pagination.
     */
    private OnlineRootBean mOnlineRootBean;
    private List<String> mLoadDetailUrls = new ArrayList<>();
    private OnlineRootBean.ContentBean.FilterBean mFilterBean;
    private OnlineRootBean.ContentBean.SortBean mSortBean;
    private LinearLayout no_data;

    /**
     * The action is stored twice: "url" may later be rewritten by filter or sort, while
     * "genresUrl" keeps the original action for paged track playback.
     */
    public static OnlineGenresFragment newInstance(String label, String action) {
        OnlineGenresFragment fragment = new OnlineGenresFragment();
        Bundle args = new Bundle();
        args.putString("label", label);
        args.putString("url", action);
        args.putString("genresUrl", action);
        fragment.setArguments(args);
        return fragment;
    }

    private String genresUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate so the fields are already set when the base
        // class's onCreate runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            label = bundle.getString("label");
            url = bundle.getString("url");
            genresUrl = bundle.getString("genresUrl");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts a fresh listing for the current url and records it as "getDirectoryContent" so
     * onForbidden can repeat the call; the scroll tracking and request keys from the previous
     * listing are cleared first.
     */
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
        return R.layout.old_app_activity_online_tidal;
    }

    @Override
    public void initPresenter() {
        // Binds this view and the model to the presenter, then resets MusicManager for the current
        // device.
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.rv_list);
        filter = mView.findViewById(R.id.filter);
        sort = mView.findViewById(R.id.sort);
        no_data = mView.findViewById(R.id.no_data);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        mEntriesAdapter = new OnlineHomeGenresAdapter();
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mEntriesAdapter);
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button does nothing until a response has supplied filter data in
                // onGetDirectoryContent.
                if (mFilterBean != null) {
                    ((TextView) filter.findViewById(R.id.filter_title)).setTextColor(getResources().getColor(R.color.old_app_online_press_color));
                    ((ImageView) filter.findViewById(R.id.filter_image)).setImageResource(R.drawable.old_app_tid_icon_list_selected);
                    BottomMusicFilterDialog dialog = new BottomMusicFilterDialog(getContext(), mFilterBean, new BottomMusicFilterDialog.OnFilterConfirmListener() {
                        @Override
                        public void onFilterConfirm(HashMap<String, List<OnlineFilterBean>> selectMap) {
                            // The local names are swapped against their getters: replace holds the
                            // filter url and more holds the token removed from it, and the filter
                            // string is appended to the result.
                            String replace = mFilterBean.getUrl();
                            String more = mFilterBean.getReplace();
                            String url = replace.replace(more, "");
                            String filter = "";
                            Set<String> keySet = selectMap.keySet();
                            int count = 0;
                            // Builds "key:id,id" groups joined by ";", e.g. {genre:[a,b],
                            // mood:[c]} gives "genre:a,b;mood:c"; key order follows the HashMap's
                            // iteration, an empty id list gives "key:", and an empty map leaves
                            // only the stripped url.
                            for (String key : keySet) {
                                count++;
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(key);
                                stringBuilder.append(":");
                                List<OnlineFilterBean> list = selectMap.get(key);
                                for (int i = 0; i < list.size(); i++) {
                                    stringBuilder.append(list.get(i).getId());
                                    if (list.size() > 1 && list.size() - 1 != i) {
                                        stringBuilder.append(",");
                                    }
                                }
                                if (keySet.size() > 1 && keySet.size() != count) {
                                    stringBuilder.append(";");
                                }
                                filter += stringBuilder;
                            }
                            // The qualified name is needed because the local url shadows the
                            // field; initData then reloads with the filtered url.
                            OnlineGenresFragment.this.url = url + filter;
                            initData();
                        }
                    });
                    dialog.showAsDropDown(filter);
                    dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
                if (mSortBean != null) {
                    ((TextView) sort.findViewById(R.id.sort_title)).setTextColor(getResources().getColor(R.color.old_app_online_press_color));
                    ((ImageView) sort.findViewById(R.id.sort_image)).setImageResource(R.drawable.old_app_tid_icon_list_selected);
                    BottomMusicSortDialog dialog = new BottomMusicSortDialog(getContext(), mSortBean, new BottomMusicSortDialog.OnSortConfirmListener() {
                        @Override
                        public void onSortConfirm(String actionListSort) {
                            // The sort popup hands back a complete url, which replaces the current
                            // one as it is and is reloaded.
                            url = actionListSort;
                            initData();
                        }
                    });
                    dialog.showAsDropDown(sort);
                    dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
     * Triggers paging from the integer tag on each attached item view. With the tag t, the
     * position t+1 must exceed focusPosition, and loadMore runs when t+1 equals itemCount-1, i.e.
     * on the second-to-last item: with 40 items, the item tagged 38.
     */
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            int position = (int) view.getTag();
            position += 1;
            if (focusPosition < position) {
                focusPosition = position;
                if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null) {
                    // When the adapter already holds as many items as the collection reports,
                    // everything is loaded and no request is made.
                    if (mOnlineRootBean.getContent().getCollection().getSize() == mEntriesAdapter.getItemCount()) {
                        return;
                    }
                    if (view.getTag() != null && (mEntriesAdapter.getItemCount() - 1) == position) {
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
     * Asks for the page named by the response's pagination "next" value and records it as
     * "getDirectoryMoreContent" for retries; a missing pagination or empty next ends paging.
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

    /**
     * The response is taken only when it carries a logout action; it then replaces the stored root
     * and the whole list.
     */
    @Override
    public void onGetAccount(OnlineRootBean entryBean) {
        if (entryBean.getActions().getAuthentication().getActions().getLogout() != null) {
            mOnlineRootBean = entryBean;
            mEntriesAdapter.setList(entryBean.getContent().getEntries());
        }
    }

    @Override
    public void onLogin(TidalLoginBean tidalLoginBean) {
        // Uses the first OAuth button only, fills its %return% placeholder with a fixed return
        // address, and requests the web login url, recording it for retries.
        String url = tidalLoginBean.getOauth().getButtons().get(0).getUrl();
        String loginUrl = url.replace("%return%", "http://app.example");
        mPresenter.getLoginWebUrl(loginUrl);
        mRequestKeyMap.put(loginUrl, "getLoginWebUrl");
        Log.i("OnlineGenres", "onLogin: " + tidalLoginBean.toString());
    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalLoginBean) {

    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean urlBean) {
        // Opens the web login screen for the returned url with request code 100.
        Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
        intent.putExtra("url", urlBean.getUrl());
        startActivityForResult(intent, 100);
    }

    /**
     * A response whose id contains "redirect" is played as a web music url and leaves the grid
     * unchanged.
     */
    @Override
    public void onGetDirectoryContent(OnlineRootBean entryBean) {
        if (entryBean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(entryBean.getUrl());
        } else {
            no_data.setVisibility(View.GONE);
            showMessage(entryBean);
            // Filter and sort buttons are shown only when this response offers them; when absent,
            // the button is hidden but the previous bean is kept.
            if (entryBean.getContent() != null && entryBean.getContent().getFilter() != null) {
                mFilterBean = entryBean.getContent().getFilter();
                filter.setVisibility(View.VISIBLE);
            } else {
                filter.setVisibility(View.GONE);
            }
            if (entryBean.getContent() != null && entryBean.getContent().getSort() != null) {
                mSortBean = entryBean.getContent().getSort();
                ((TextView) sort.findViewById(R.id.sort_title)).setText(mSortBean.getTitle());
                sort.setVisibility(View.VISIBLE);
            } else {
                sort.setVisibility(View.GONE);
            }
            // The stored root and the list are replaced only when the response has entries, so a
            // response without them leaves the previous page in place.
            if (entryBean.getContent() != null && entryBean.getContent().getEntries() != null) {
                mOnlineRootBean = entryBean;
                mEntriesAdapter.setList(entryBean.getContent().getEntries());
            }
        }
    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean entriesBean) {

    }


    /**
     * Replacing the stored root advances the pagination, so the next loadMore requests the
     * following page, while the entries are appended rather than replacing the list.
     */
    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean entryBean) {
        mOnlineRootBean = entryBean;
        mEntriesAdapter.addAll(entryBean.getContent().getEntries());
    }

    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean entryBean) {

    }

    /**
     * For a "playlist-selection" button, shows the playlist picker and sends the button url with
     * either a new title or the chosen playlist id.
     */
    @Override
    public void onClickButton(OnlineAlbumButtonBean entryBean) {
        showMessage(entryBean);
        if (entryBean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = entryBean.getFields();
            OnlineAddToSongListDialog dialog = new OnlineAddToSongListDialog(mContext, fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String title) {
                    // The title is URL-encoded because it is user text; the playlist id is
                    // appended as it is.
                    String url = entryBean.getUrl() + "?title=" + Uri.encode(title);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onSelected(String id) {
                    String url = entryBean.getUrl() + "?playlist=" + id;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

            });
            dialog.show();
        } else {
            entryBean.getContext().getActions();
        }
    }

    /**
     * Dispatches a tapped entry by its type: directories, albums or playlists, and artists open
     * their screens when a url is present, and tracks are played.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            OnlineRootBean.ContentBean.EntriesBean bean = list.get(position);
            if (bean.isDirectory()) {
                String url = bean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    // Uses "into", the same label that makes initData here load a url.
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            } else if (bean.isAlbum() || bean.isPlaylist()) {
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    // Passes the tapped image view with the album flag, the url and the image
                    // chosen for size 500.
                    startOnlineAlbumActivity(view.findViewById(R.id.image), bean.isAlbum(), bean.getUrl(), OnlineUtils.findDirectoryImage(bean.getImages(), 500, true));
                }
            } else {
                if (bean.isArtist()) {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", bean.getUrl());
                        intent.putExtra("image", OnlineUtils.findDirectoryImage(bean.getImages(), 500, true));
                        startActivity(intent);
                    }
                } else if (bean.isTrack()) {
                    List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = bean.getStreams();
                    // A track without streams cannot be played; its message is shown, and the
                    // entry's isDeezer flag picks which of two toast texts follows.
                    if (streams == null || streams.isEmpty()) {
                        showMessage(bean.getMessage());
                        if (bean.isDeezer()) {
                            ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                        } else {
                            ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played));
                        }
                    } else {
                        // Mix listings are played with the response's pagination, behaviour and
                        // message.
                        if (mOnlineRootBean.isMix()) {
                            AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), bean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                        } else {
                            // Assumes 20 entries per page to give a one-based page, e.g. position
                            // 45 gives page 3; genresUrl is used so the page refers to the
                            // unfiltered original listing.
                            int page = (position / 20) + 1;
                            AirAbleOnlinePlayTool.playAirAbleMusicList(page, genresUrl, bean, streams, false);
                        }
                    }
                }

            }
        }
    };

    /**
     * Looks up which presenter call produced the forbidden url and reissues it with the same url.
     */
    @Override
    public void onForbidden(long time, String key, String url) {
        super.onForbidden(time, key, url);
        String actions = mRequestKeyMap.get(url);
        errorCount++;
        // errorCount is raised before this check, so calls one to ten are retried and later ones
        // are dropped until onResume resets the count.
        if (errorCount > 10) return;
        if (!TextUtils.isEmpty(actions)) {
            switch (actions) {
                case "getHomeDirectoryContent":
                    mPresenter.getHomeDirectoryContent(0, url);
                    break;
                case "getDirectoryContent":
                    mPresenter.getDirectoryContent(url);
                    break;
                case "getDirectoryMoreContent":
                    mPresenter.getDirectoryMoreContent(url);
                    break;
                case "clickButton":
                    mPresenter.clickButton(url);
                    break;
                case "getLoginWebUrl":
                    mPresenter.getLoginWebUrl(url);
                    break;

            }
        }
    }

    @Override
    public void showErrorTip(String tip) {
        ToastUtil.showToast(mContext, tip);
    }

    /**
     * Counts forbidden responses since the last onResume.
     */
    private int errorCount = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume allows another ten retries.
        errorCount = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops MusicManager whenever the fragment leaves the foreground.
        MusicManager.stop();
    }
}

/*
 * Shows one level of an online music directory as a vertical list, loads it through the presenter,
 * and turns taps on entries into navigation, album or artist screens, or playback. initData
 * requests getDirectoryContent for the current url only when the label is "into". The response
 * arrives in onGetDirectoryContent, which fills the adapter, keeps the response in mOnlineRootBean
 * and shows the filter and sort bars when the response offers them. The child-attach listener
 * requests the pagination's next url as rows near the end appear, and onGetDirectoryMoreContent
 * appends that page. Every request url is recorded in mRequestKeyMap under the presenter method
 * that sent it, so onForbidden can resend it, while the filter and sort dialogs rewrite url and
 * rerun initData.
 */
package com.selnolia.control.old.phone.module.Online.fragment;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.Online.activity.OnlineArtistActivity;
import com.selnolia.control.old.phone.module.Online.activity.OnlineDirectoryActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineEntriesGrideAdapter;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineEntriesListAdapter;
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
 * Presenter results come back through the OnlineIView callbacks below; each request sent here is
 * paired with a mRequestKeyMap entry keyed by its url.
 */
public class OnlineDirectoryFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView {


    /**
     * Shown when a directory response carries an empty entry list, hidden when it has entries.
     */
    private LinearLayout no_data;
    private String label;
    private String url;
    /**
     * Keeps the url given at creation while url is rewritten by the filter and sort dialogs; track
     * playback passes this original url, not the filtered one.
     */
    private String directoryUrl;
    private SnapRecyclerView recyclerView;
    /**
     * Set to true in onCreate whenever arguments exist, which selects the list layout and adapter;
     * the grid branch in initView applies only when it stays false.
     */
    private boolean isList;
    private BaseRecyclerAdapter mEntriesAdapter;
    /**
     * Receives each url that initData loads under the "into" label.
     */
    private List<String> mBackStack = new ArrayList<>();
    private List<String> mLoadDetailUrls = new ArrayList<>();
    private RelativeLayout filter;
    private RelativeLayout sort;
    /**
     * Filled from a directory response that offers filter options; while it is null, tapping the
     * filter bar does nothing.
     */
    private OnlineRootBean.ContentBean.FilterBean mFilterBean;
    /**
     * Filled from a directory response that has sort values; while it is null, tapping the sort
     * bar does nothing.
     */
    private OnlineRootBean.ContentBean.SortBean mSortBean;
    /**
     * Holds the latest response, and each appended page replaces it, so its pagination always
     * points past the last loaded page.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * Reset to zero in onResume; onForbidden stops resending once it passes 10.
     */
    private int errorCount = 0;//一种请求过多就退出

    /**
     * The same url is stored under both "url" and "homeUrl", so that url can later change while
     * directoryUrl keeps the starting address.
     */
    public static OnlineDirectoryFragment newInstance(String label, String url) {
        OnlineDirectoryFragment fragment = new OnlineDirectoryFragment();
        Bundle args = new Bundle();
        args.putString("label", label);
        args.putString("url", url);
        args.putString("homeUrl", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            label = arguments.getString("label");
            url = arguments.getString("url");
            directoryUrl = arguments.getString("homeUrl");
            // Any fragment created with arguments uses the list layout.
            isList = true;
        }
    }

    @Override
    protected void initData() {
        // Restarting the furthest-seen position lets load-more trigger again on the new list;
        // clearing the key map drops retry entries from earlier requests.
        focusPosition = 0;
        mRequestKeyMap.clear();
        mLoadDetailUrls.clear();
        // Only the "into" label starts a load; any other label leaves the list empty until a
        // callback fills it.
        if (label.equals("into")) {
            mPresenter.getDirectoryContent(url);
            // Recording the url lets onForbidden resend this exact request as getDirectoryContent.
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
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.rv_list);
        filter = mView.findViewById(R.id.filter);
        sort = mView.findViewById(R.id.sort);
        no_data = mView.findViewById(R.id.no_data);
        // Both the layout manager and the adapter type follow isList, so the two must agree.
        if (isList) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        }
        recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
        if (isList) {
            mEntriesAdapter = new OnlineEntriesListAdapter();
        } else {
            mEntriesAdapter = new OnlineEntriesGrideAdapter();
            ((OnlineEntriesGrideAdapter) mEntriesAdapter).setOnMenuClickListener(onMenuClickListener);
        }
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        // This listener, not a scroll listener, drives the automatic loading of further pages.
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mEntriesAdapter);
        //筛选
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterBean != null) {
                    TextView filter_title = filter.findViewById(R.id.filter_title);
                    filter_title.setTextColor(getResources().getColor(R.color.old_app_online_press_color));
                    ImageView filter_image = filter.findViewById(R.id.filter_image);
                    filter_image.setImageResource(R.drawable.old_app_tid_icon_list_selected);
                    BottomMusicFilterDialog filterDialog = new BottomMusicFilterDialog(getContext(), mFilterBean, new BottomMusicFilterDialog.OnFilterConfirmListener() {
                        @Override
                        public void onFilterConfirm(HashMap<String, List<OnlineFilterBean>> filterselection) {
                            // Builds the new url by removing the replace token from the filter
                            // template and appending "key:id,id;key:id". For example, genre with
                            // ids 1 and 2 plus year with id 3 gives "genre:1,2;year:3". Groups
                            // come in the HashMap key order, so that order is not fixed.
                            String filterOld = mFilterBean.getUrl();
                            String replace = mFilterBean.getReplace();
                            filterOld = filterOld.replace(replace, "");
                            StringBuilder filterSb = new StringBuilder();

                            Set<String> keys = filterselection.keySet();
                            int keyPosition = 0;
                            for (String key : keys) {
                                keyPosition++;
                                StringBuilder sb = new StringBuilder();
                                sb.append(key).append(":");
                                List<OnlineFilterBean> filterBeans = filterselection.get(key);
                                for (int j = 0; j < filterBeans.size(); j++) {
                                    sb.append(filterBeans.get(j).getId());
                                    // Puts a comma between ids but none after the last id of a
                                    // group.
                                    if (filterBeans.size() > 1 && filterBeans.size() - 1 != j) {
                                        sb.append(",");
                                    }
                                }
                                // Puts a semicolon between groups but none after the last group.
                                if (keys.size() > 1 && keys.size() != keyPosition) {
                                    sb.append(";");
                                }
                                filterSb.append(sb);
                            }
                            // Replacing url and rerunning initData reloads the list with the
                            // filter applied.
                            url = filterOld + filterSb;
                            initData();
                        }
                    });
                    filterDialog.showAsDropDown(filter);
                    // When the dialog closes by any route, the bar returns to its unselected
                    // colour and icon.
                    filterDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            TextView filter_title = filter.findViewById(R.id.filter_title);
                            filter_title.setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ImageView filter_image = filter.findViewById(R.id.filter_image);
                            filter_image.setImageResource(R.drawable.old_app_tid_icon_list_default);
                        }
                    });
                }
            }
        });
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSortBean != null) {
                    TextView sort_title = sort.findViewById(R.id.sort_title);
                    sort_title.setTextColor(getResources().getColor(R.color.old_app_online_press_color));
                    ImageView sort_image = sort.findViewById(R.id.sort_image);
                    sort_image.setImageResource(R.drawable.old_app_tid_icon_list_selected);
                    BottomMusicSortDialog sortDialog = new BottomMusicSortDialog(getContext(), mSortBean, new BottomMusicSortDialog.OnSortConfirmListener() {
                        @Override
                        public void onSortConfirm(String url) {
                            // The sort dialog hands back a complete url, which replaces the
                            // current one before the reload.
                            OnlineDirectoryFragment.this.url = url;
                            initData();
                        }
                    });
                    sortDialog.showAsDropDown(sort);
                    sortDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            TextView sort_title = sort.findViewById(R.id.sort_title);
                            sort_title.setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ImageView sort_image = sort.findViewById(R.id.sort_image);
                            sort_image.setImageResource(R.drawable.old_app_tid_icon_list_default);
                        }
                    });
                }
            }
        });

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Reads the pagination of the latest response; when there is no pagination or no next url,
        // no request is made.
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String next = pagination.getNext();
            if (!TextUtils.isEmpty(next)) {
                mPresenter.getDirectoryMoreContent(next);
                // Keyed under getDirectoryMoreContent so that a forbidden reply resends it as a
                // page append, not a full reload.
                mRequestKeyMap.put(next, "getDirectoryMoreContent");
            }
        }
    }

    /**
     * Highest attached row index plus one seen so far; it only grows until initData resets it.
     */
    private double focusPosition = 0;
    OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener = new OnlineEntriesAdapter.OnMenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String image) {
            new OnlineTrackActionsListDialog(mContext, entriesBean.getTitle(), image, entriesBean, new OnlineTrackActionsListDialog.OnSelectListener() {
                @Override
                public void onSelected(String url, int type) {
                    if (type == 0) {
                        //点击了功能操作
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                    } else {
                        //查看属于
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }

                @Override
                public void onEdit(String tidalPlaylist) {
                }
            }).show();
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // The row's tag is read as its index, and one is added. For example, with 20 items,
            // the row tagged 18 gives position 19, which equals 20 - 1 and triggers loadMore, so
            // the next page is requested one row before the end.
            int position = (int) view.getTag() + 1;
            // Rows that attach again when scrolling back up have lower positions and trigger
            // nothing.
            if (focusPosition < position) {
                focusPosition = position;
                if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null) {
                    // Once the adapter holds as many items as the collection reports, no further
                    // pages are requested.
                    if (mOnlineRootBean.getContent().getCollection().getSize() == mEntriesAdapter.getItemCount()) {
                        return;
                    }
                    if (view.getTag() != null && mEntriesAdapter.getItemCount() - 1 == position) {
                        //预加载自动加载更多
                        loadMore();
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {

        }
    };

    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> stringList, int position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = stringList.get(position);
            // A folder opens a new directory screen with the "into" label, so its fragment loads
            // that url itself.
            if (entriesBean.isDirectory()) {//文件夹
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent i = new Intent(mContext, OnlineDirectoryActivity.class);
                    i.putExtra("title", entriesBean.getTitle());
                    i.putExtra("label", "into");
                    i.putExtra("url", url);
                    startActivity(i);
                } else {
                    toast(R.string.old_app_operate_fail);
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                // Albums and playlists share one screen; the image view and a 500-size image are
                // passed along with a flag that tells the two apart.
                startOnlineAlbumActivity(view.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
            } else if (entriesBean.isArtist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                    intent.putExtra("url", entriesBean.getUrl());
                    intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                    startActivity(intent);
                } else {
                    toast(R.string.old_app_operate_fail);
                }
            } else if (entriesBean.isMix()) {
                // A mix is fetched instead of opened. Its response goes through the mix branch of
                // onGetDirectoryContent, which plays the first entry.
                mPresenter.getDirectoryContent(entriesBean.getUrl());
                mRequestKeyMap.put(entriesBean.getUrl(), "getDirectoryContent");
            } else if (entriesBean.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    // Tracks inside a mix play with the mix's pagination and behaviour. Other
                    // tracks play as a list whose page number is position / 20 + 1, so position 45
                    // gives page 3, and the list is fetched from directoryUrl.
                    if (mOnlineRootBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                    } else {
                        AirAbleOnlinePlayTool.playAirAbleMusicList(position / 20 + 1, directoryUrl, entriesBean, streams, false);
                    }
                    toast(R.string.old_app_operate_success);
                } else {
                    // With no streams, the entry's own message is shown, followed by one of two
                    // cannot-be-played toasts chosen by the entry's flag.
                    showMessage(entriesBean.getMessage());
                    if (entriesBean.isDeezer()) {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                    } else {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played));
                    }
                }
            }
        }
    };

    @Override
    public void onGetAccount(OnlineRootBean onlineRootBean) {
        // When no logout action is present, the list and the stored response stay as they were.
        boolean tidalLogin = onlineRootBean.getActions().getAuthentication().getActions().getLogout() != null;//判断登录有没有退出
        if (tidalLogin) {
            mOnlineRootBean = onlineRootBean;
            mEntriesAdapter.setList(onlineRootBean.getContent().getEntries()); //获取页面数据
        }
    }

    @Override
    public void onLogin(TidalLoginBean online) {
        // The first oauth button's url has its %return% placeholder replaced with a fixed return
        // address. The replaced string is used both for the request and as the retry key, so
        // onForbidden resends exactly the same url.
        String url = online.getOauth().getButtons().get(0).getUrl();
        mPresenter.getLoginWebUrl(url.replace("%return%", "http://app.example"));
        mRequestKeyMap.put(url.replace("%return%", "http://app.example"), "getLoginWebUrl");
    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean onlineWebLoginUrlBean) {
        Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
        intent.putExtra("url", onlineWebLoginUrlBean.getUrl());
        // The login web page opens for a result with request code 100.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onGetHomeDirectoryContent(int i, OnlineRootBean onlineMusicList) {

    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean root) {
        // A redirect response is handed to MusicManager to play, and the list, filter and sort
        // bars are left untouched.
        if (root.getId().contains("redirect")) {//获取重定向url，获取原始音源
            MusicManager.getAsync().playWebMusic(root.getUrl());
        } else if (root.isMix()) {
            // An empty entry list makes get(0) throw; the exception is caught and printed, and
            // nothing plays.
            try {
                //只播放第一条
                OnlineRootBean.ContentBean.EntriesBean entriesBean = root.getContent().getEntries().get(0);
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(root.getContent().getPagination(), root.getContent().getEntries().get(0), root.getBehaviour(), root.getMessage());
                    toast(R.string.old_app_operate_success);
                } else {
                    showMessage(entriesBean.getMessage());
                    if (entriesBean.isDeezer()) {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                    } else {
                        ToastUtil.showToast(getContext(), getString(R.string.old_app_msg_current_music_cannot_be_played));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showMessage(root);
            // The filter bar appears only when the filter has at least one option. When it is
            // hidden, mFilterBean keeps any earlier value.
            if (root.getContent() != null && root.getContent().getFilter() != null && root.getContent().getFilter().getOptions().size() > 0) {
                mFilterBean = root.getContent().getFilter();
                TextView textView = filter.findViewById(R.id.filter_title);
                textView.setText(mFilterBean.getTitle());
                filter.setVisibility(View.VISIBLE);
            } else {
                filter.setVisibility(View.GONE);
            }
            // The sort bar needs a non-null values list, which may be empty.
            if (root.getContent() != null && root.getContent().getSort() != null && root.getContent().getSort().getValues() != null) {
                mSortBean = root.getContent().getSort();
                TextView textView = sort.findViewById(R.id.sort_title);
                textView.setText(mSortBean.getTitle());
                sort.setVisibility(View.VISIBLE);
            } else {
                sort.setVisibility(View.GONE);
            }

            // When the response has no entry list, both the adapter and mOnlineRootBean keep the
            // previous page.
            if (root.getContent() != null && root.getContent().getEntries() != null) {
                mOnlineRootBean = root;
                List<OnlineRootBean.ContentBean.EntriesBean> entries = root.getContent().getEntries();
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
    public void onGetDirectoryMoreContent(OnlineRootBean onlineRootBean) {
        // Replacing the stored response moves the pagination forward, so the next loadMore asks
        // for the following page while entries accumulate in the adapter.
        mOnlineRootBean = onlineRootBean;
        mEntriesAdapter.addAll(onlineRootBean.getContent().getEntries());
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean onlineAlbumButtonBean) {
        showMessage(onlineAlbumButtonBean);
        // For playlist selection, a new name is sent as "?title=" with the name encoded, so "My
        // Mix" becomes "?title=My%20Mix". An existing playlist is sent as "?playlist=" with its
        // id. Both go through clickButton and are recorded for retry.
        if (onlineAlbumButtonBean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = onlineAlbumButtonBean.getFields();
            OnlineAddToSongListDialog addToSongListDialog = new OnlineAddToSongListDialog(mContext, fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String name) {
                    String clickUrl = onlineAlbumButtonBean.getUrl() + "?title=" + Uri.encode(name);
                    mPresenter.clickButton(clickUrl);
                    mRequestKeyMap.put(clickUrl, "clickButton");
                }

                @Override
                public void onSelected(String id) {
                    String clickUrl = onlineAlbumButtonBean.getUrl() + "?playlist=" + id;
                    mPresenter.clickButton(clickUrl);
                    mRequestKeyMap.put(clickUrl, "clickButton");
                }
            });
            addToSongListDialog.show();
        } else {
            onlineAlbumButtonBean.getContext().getActions();
        }
    }

    @Override
    public void onForbidden(long l, String s, String url) {
        // Looks up which presenter method sent the failed url and sends it again. The counter is
        // shared by all urls, so the eleventh failure after a resume and any later one are not
        // resent. Urls with no recorded method, or an unknown one, are not retried.
        super.onForbidden(l, s, url);
        String type = mRequestKeyMap.get(url);
        errorCount++;
        if (errorCount > 10){
            return;
        }
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "getHomeDirectoryContent":
                    // A home request is resent with 0 as its first argument.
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
    public void showErrorTip(String s) {
        ToastUtil.showToast(mContext, s);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the foreground allows forbidden requests to be resent again.
        errorCount = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback through MusicManager stops whenever the fragment leaves the foreground.
        MusicManager.stop();
    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean contentEntiers) {

    }

    @Override
    public void onQobuzLogin(TidalLoginBean o) {

    }
}

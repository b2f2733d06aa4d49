/*
 * Shows a vertical list of online-music directory rows and fills each row with its own follow-up
 * request as its view attaches. initData resets the per-load state and either asks the presenter
 * for the directory at url or shows one passed-in entry. The presenter answers through
 * onGetDirectoryContent, which sets up the filter and sort bars and fills the adapter. The
 * child-attach listener then calls loadItemDetail for each row, and calls loadMore when the last
 * row appears. Each request URL is recorded in mRequestKeyMap with the name of the presenter call
 * that made it, so onForbidden can retry the same call. Taps go to activities when the host is the
 * root or search activity, and otherwise to fragments added through switchFragment.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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
import com.selnolia.control.phone.online.rp.view.MyEventRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineHomeFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView, View.OnClickListener {

    /**
     * initData only sends a request when this equals "into"; any other label depends on
     * homeEntriesBean or shows nothing.
     */
    private String label;
    /**
     * URL of the directory currently shown. It starts equal to homeUrl, and the filter and sort
     * dialogs replace it before calling initData.
     */
    private String url;
    /**
     * Keeps the URL the fragment was created with, even after filter or sort changes url. If it
     * contains "collection", pull-to-refresh is turned on, the list is set up in initData, and it
     * is passed to the play tool as the source.
     */
    private String homeUrl;
    /**
     * When true, cleanList fills in missing titles and drops unusable entries from every page.
     */
    private boolean isSearch;
    private OnlineHomeEntriesAdapter mEntriesAdapter;
    private MyEventRecyclerView recyclerView;
    private RelativeLayout filter,sort;
    /**
     * Highest attached row position seen since the last initData. loadMore is considered only when
     * a newly attached row goes past it, so scrolling back up sends no page requests.
     */
    private double focusPosition;
    /**
     * Taken from the last directory response; the filter bar click does nothing while this is
     * null.
     */
    private OnlineRootBean.ContentBean.FilterBean mFilterBean;
    private OnlineRootBean.ContentBean.SortBean mSortBean;
    /**
     * Last directory or page response. The attach listener ignores rows until it is set, and
     * loadMore reads its pagination.
     */
    private OnlineRootBean mOnlineRootBean;
    private LinearLayout no_data;
    /**
     * URLs already requested for row contents, so a row that re-attaches after scrolling is not
     * fetched again.
     */
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * Maps each row-content URL to its row index, so a retry in onForbidden fills the same row.
     */
    private HashMap<String, Integer> mLoadDetailPositions = new HashMap<>();
    private boolean needUpdate = false;
    private boolean hasInitData = false;
    /**
     * Counts access failures handled by onForbidden across all request kinds; after the tenth no
     * more retries are scheduled until onResume resets it.
     */
    private int errorCount = 0;

    /**
     * A single entry passed to the entry factory; when set and no "into" request applies, it is
     * shown as the only row.
     */
    private OnlineRootBean.ContentBean.EntriesBean homeEntriesBean=null;

    public static OnlineHomeFragment newInstance(String label, String url) {
        // url is stored twice so homeUrl keeps the starting address after filter or sort replace
        // url.
        OnlineHomeFragment baseFragment = new OnlineHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("url", url);
        bundle.putString("homeUrl", url);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    public static OnlineHomeFragment newInstanceSearch(String label, String url) {
        // Same as newInstance but flags search mode, so cleanList filters each response.
        OnlineHomeFragment baseFragment = new OnlineHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("url", url);
        bundle.putString("homeUrl", url);
        bundle.putBoolean("isSearch", true);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    public static OnlineBaseFragment newInstance(String label, OnlineRootBean.ContentBean.EntriesBean entriesBean) {
        // No URL is stored, so initView keeps the no-data panel hidden only because the entry is
        // present, and initData shows the entry without any request.
        OnlineHomeFragment baseFragment = new OnlineHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putSerializable("entriesBean", entriesBean);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Missing keys leave the string fields null and isSearch false, since getBoolean defaults
        // to false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            label = arguments.getString("label");
            url = arguments.getString("url");
            homeUrl = arguments.getString("homeUrl");
            isSearch = arguments.getBoolean("isSearch");
            homeEntriesBean = (OnlineRootBean.ContentBean.EntriesBean) arguments.getSerializable("entriesBean");

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Every reload goes through here (refresh, filter, sort, retry button, unhiding), so all
        // per-load state is cleared first. Cleared dedupe lists let every row be requested again.
        hasInitData = true;
        focusPosition = 0;
        mRequestKeyMap.clear();
        mLoadDetailUrls.clear();
        mLoadDetailPositions.clear();
        mOnlineRootBean = null;
        // A fresh adapter replaces the one built in initView, so listeners must be attached again
        // before it goes on the list.
        mEntriesAdapter = new OnlineHomeEntriesAdapter(mContext);
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
        mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);
        mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
        recyclerView.setAdapter(mEntriesAdapter);
        // For collection URLs the list is set up here instead of in initView. The decoration is
        // added only if none exists, and the listener is removed before being added, so repeated
        // reloads never stack duplicates.
        if (homeUrl != null && homeUrl.contains("collection")) {
            recyclerView = mView.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
            }
            recyclerView.removeOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
            recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        }

        // A "into" label with a URL fetches the directory; otherwise a passed entry is shown alone
        // and the no-data panel hidden.
        if (label.equals("into") && !TextUtils.isEmpty(url)) {
            mPresenter.getDirectoryContent(url);
            mRequestKeyMap.put(url, "getDirectoryContent");
        }else if (homeEntriesBean!=null){
            mEntriesAdapter.setList(Collections.singletonList(homeEntriesBean));
            mView.findViewById(R.id.no_data).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives the retry limit in onForbidden a fresh count each time the fragment resumes.
        errorCount = 0;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from scratch every time the fragment becomes visible again after being hidden.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_tidal;
    }

    @Override
    public void initPresenter() {
        // Binds this view and the model to the presenter, then resets the music manager for the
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

        // Nothing to load and no entry to show means the empty panel is shown straight away.
        if (TextUtils.isEmpty(url) && homeEntriesBean==null) no_data.setVisibility(View.VISIBLE);

        mView.findViewById(R.id.refresh).setOnClickListener(this);

        SmartRefreshLayout smartRefreshLayout = mView.findViewById(R.id.srl_refresh);
        // Pull-to-refresh exists only for collection URLs. The listener reloads and closes the
        // header at once, without waiting for the response.
        smartRefreshLayout.setEnableRefresh(homeUrl != null && homeUrl.contains("collection"));
        smartRefreshLayout.setEnableLoadMore(false);

        ClassicsHeader classicsHeader = new ClassicsHeader(mContext);
        classicsHeader.setEnableLastTime(false);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
            smartRefreshLayout.finishRefresh();
        });

        // Non-collection lists are set up only here, so their attach listener and decoration are
        // registered once for the fragment's view.
        if (homeUrl == null || !homeUrl.contains("collection")) {
            if (mEntriesAdapter == null) {
                mEntriesAdapter = new OnlineHomeEntriesAdapter(mContext);
            }
            recyclerView = mView.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
            mEntriesAdapter.setOnItemClickListener(onItemClickListener);
            mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
            mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
            mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);
            mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
            recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
            recyclerView.setAdapter(mEntriesAdapter);
        }

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar only works after a response has supplied filter data; its title and icon
                // are highlighted while the dialog is open.
                if (mFilterBean != null){
                    ((TextView)filter.findViewById(R.id.filter_title)).setTextColor(getResources().getColor(R.color.online_press_color));
                    ((ImageView)filter.findViewById(R.id.filter_image)).setImageResource(R.drawable.tid_icon_list_selected);
                    BottomMusicFilterDialog bottomMusicFilterDialog = new BottomMusicFilterDialog(getView().getWidth(), getContext(), mFilterBean, new BottomMusicFilterDialog.OnFilterConfirmListener() {
                        @Override
                        public void onFilterConfirm(HashMap<String, List<OnlineFilterBean>> map) {
                            // Builds the new URL by removing the replace token from the filter URL
                            // and appending the choices as key:id,id;key:id. For example, url
                            // "list?f=TOKEN" with replace "TOKEN" and choices genre→[a,b],
                            // year→[c] gives "list?f=genre:a,b;year:c". Keys follow the map's
                            // iteration order, and a key with an empty list adds just "key:".
                            String baseUrl = mFilterBean.getUrl();
                            String replaceStr = mFilterBean.getReplace();
                            baseUrl = baseUrl.replace(replaceStr,"");
                            StringBuilder params = new StringBuilder();

                            Set<String> keys = map.keySet();
                            int keyN = 0;
                            for (String key:keys){
                                keyN++;
                                StringBuilder param = new StringBuilder();
                                param.append(key).append(":");
                                List<OnlineFilterBean> filterBeans = map.get(key);
                                for (int i = 0; i < filterBeans.size(); i++) {
                                    param.append(filterBeans.get(i).getId());
                                    // A comma goes between ids but not after the last one.
                                    if (filterBeans.size() > 1 && (filterBeans.size() - 1) != i){
                                        param.append(",");
                                    }
                                }
                                // keyN counts keys handled so far, so a semicolon follows every
                                // key except the last.
                                if (keys.size() > 1 && keys.size() != keyN){
                                    param.append(";");
                                }
                                params.append(param);
                            }
                            baseUrl +=params;
                            // The built URL becomes the current directory, and initData requests
                            // it with fresh state.
                            url = baseUrl;
                            initData();
                        }
                    });
                    bottomMusicFilterDialog.showAsDropDown(filter);
                    // Restores the normal title color and icon whether the dialog was confirmed or
                    // cancelled.
                    bottomMusicFilterDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView)filter.findViewById(R.id.filter_title)).setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ((ImageView)filter.findViewById(R.id.filter_image)).setImageResource(R.drawable.tid_icon_list_default);
                        }
                    });
                }
            }
        });

        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sort dialog hands back a complete URL, which replaces url and is reloaded as
                // is.
                if (mSortBean != null){
                    ((TextView)sort.findViewById(R.id.sort_title)).setTextColor(getResources().getColor(R.color.online_press_color));
                    ((ImageView)sort.findViewById(R.id.sort_image)).setImageResource(R.drawable.tid_icon_list_selected);
                    BottomMusicSortDialog bottomMusicSortDialog = new BottomMusicSortDialog(getContext(), mSortBean, new BottomMusicSortDialog.OnSortConfirmListener() {
                        @Override
                        public void onSortConfirm(String url) {
                            OnlineHomeFragment.this.url = url;
                            initData();
                        }
                    });
                    bottomMusicSortDialog.showAsDropDown(sort);
                    bottomMusicSortDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView)sort.findViewById(R.id.sort_title)).setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ((ImageView)sort.findViewById(R.id.sort_image)).setImageResource(R.drawable.tid_icon_list_default);
                        }
                    });
                }
            }
        });
    }

    /**
     * Decides how one row gets its contents. Positions past the list end, categories that are
     * deliberately not fetched, and exceptions all leave isNull true, and the row is marked empty.
     */
    private void loadItemDetail(int position) {
        Log.i("HomeDebug","loadItemDetail: position = "+position);
        boolean isNull = true;
        if (mEntriesAdapter.getList().size() > position) {
            try {

                OnlineRootBean.ContentBean.EntriesBean bean = mEntriesAdapter.getList().get(position);

                OnlineRootBean.ContentBean content = bean.getContent();
                Log.i("HomeDebug","loadItemDetail: content null ? "+(content != null));
                // Flagged rows that already carry content are shown without a request. They are
                // wrapped in a synthetic root bean whose URL is non-null, because
                // onGetHomeDirectoryContent ignores beans without a URL.
                if (content != null && bean.isIdagio()) {
                    //idagio相关内容直接展示
                    if (content != null) {
                        List<OnlineRootBean.ContentBean.EntriesBean> entries = content.getEntries();
                        OnlineRootBean rootBean = new OnlineRootBean();
                        rootBean.setUrl("idgo");
                        rootBean.setId(bean.getId());

                        OnlineRootBean.ContentBean bean1 = new OnlineRootBean.ContentBean();
                        bean1.setEntries(entries);
                        rootBean.setContent(bean1);
                        onGetHomeDirectoryContent(position, rootBean);
                        isNull = false;
                    }
                } else {
                    // These empty branches fetch nothing and leave isNull true, so these rows are
                    // marked empty: a fixed first id on playlist rows under a "PlayLists" root,
                    // named Explore rows, every Genres row, ids containing "mix", and rows without
                    // a URL.
                    if (mOnlineRootBean.getTitle().equalsIgnoreCase("PlayLists") && bean.getId().get(0).equals("amazon") && bean.isPlaylist()) {

                    } else if (mOnlineRootBean.getTitle().equals("Explore") && (bean.getTitle().equals("New") || bean.getTitle().equals("Top") || bean.getTitle().equals("Clean Content") || bean.getTitle().equals("Staff Picks"))) {

                    } else if (mOnlineRootBean.getTitle().equals("Genres")) {

                    } else if (bean.getId().contains("mix")) {

                    } else if (TextUtils.isEmpty(bean.getUrl())) {

                    } else {
                        // Each URL is requested only once per load. isNull is still cleared for
                        // one already requested, so a row that re-attaches keeps its pending or
                        // loaded data.
                        if (!mLoadDetailUrls.contains(bean.getUrl())) {
                            mPresenter.getHomeDirectoryContent(position,bean.getUrl());
                            mLoadDetailUrls.add(bean.getUrl());
                            mLoadDetailPositions.put(bean.getUrl(), position);
                            mRequestKeyMap.put(bean.getUrl(), "getHomeDirectoryContent");
                        }
                        isNull = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isNull) {
            // Posted to the list so the adapter change runs after the current attach callback
            // instead of inside RecyclerView's layout pass.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mEntriesAdapter.setHomeAdapterNullData(position);
                }
            });
        }
    }

    private void loadMore() {
        // Uses the pagination of the most recent response; a missing pagination or empty next link
        // means no more pages.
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
    public void onGetAccount(OnlineRootBean bean) {
        // Only a response offering a logout action, meaning a signed-in account, replaces the
        // list.
        if (bean.getActions().getAuthentication().getActions().getLogout() != null) {
            showMessage(bean);
            mOnlineRootBean = bean;
            mEntriesAdapter.setList(bean.getContent().getEntries());
        }
    }

    @Override
    public void onLogin(TidalLoginBean tidalLoginBean) {
        // Uses the first OAuth button, so the list must not be empty. "%return%" is substituted
        // before the request, and the key is stored under the URL as sent.
        String url = tidalLoginBean.getOauth().getButtons().get(0).getUrl().replace("%return%", "http://vendor.example");
        mPresenter.getLoginWebUrl(url);
        mRequestKeyMap.put(url, "getLoginWebUrl");
    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalLoginBean) {

    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean bean) {
        // Root and search activities open the login page as a separate activity with request code
        // 100; other hosts add the login fragment to this screen.
        if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
            Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
            intent.putExtra("url", bean.getUrl());
            startActivityForResult(intent, 100);
            getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else {
            switchFragment(OnlineLoginWebFragment.newInstance(bean.getUrl()));
        }
    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean bean) {
        // A "message" response puts its description in the empty panel with the icon hidden and
        // stops, leaving the list as it was.
        if(bean.getId().contains("message")){
            OnlineAlbumButtonBean.MessageBean messageBean = new OnlineAlbumButtonBean.MessageBean();
            messageBean.setTitle(bean.getTitle());
            messageBean.setButtons(bean.getButtons());
            messageBean.setDescription(bean.getDescription());
            messageBean.setType(bean.getType());
            messageBean.setIdX(bean.getId());

            no_data.setVisibility(View.VISIBLE);
            no_data.findViewById(R.id.error_icon).setVisibility(View.GONE);
            ((TextView) no_data.findViewById(R.id.error)).setText(bean.getDescription());
            return;
        }else if(bean.getId().contains("redirect")){
           // A "redirect" response is not shown at all; its URL goes to the music manager to play.
           MusicManager.getAsync().playWebMusic(bean.getUrl());
        }else if (bean.isMix()) {
            // A mix response starts playback from its first entry with its pagination. Failures
            // such as an empty entry list are caught and only printed, so no toast appears.
            try {
                AirAbleOnlinePlayTool.playAirAbleMixMusic(bean.getContent().getPagination(),
                        bean.getContent().getEntries().get(0), bean.getBehaviour(), bean.getMessage());
                if (bean.getMessage() != null) {
                    showMessage(bean.getMessage());
                }else {
                    toast(R.string.operate_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            Log.i("HomeDebug", "onGetDirectoryContent: 获取到数据");
            showMessage(bean);
            // The filter and sort bars appear only when the response supplies them. An older bean
            // stays stored when they are absent, but the bar is hidden so it can't be tapped.
            if (bean.getContent() != null && bean.getContent().getFilter() != null){
                mFilterBean = bean.getContent().getFilter();
                ((TextView)filter.findViewById(R.id.filter_title)).setText(mFilterBean.getTitle());
                filter.setVisibility(View.VISIBLE);
            }else {
                filter.setVisibility(View.GONE);
            }
            if (bean.getContent() != null && bean.getContent().getSort() != null){
                mSortBean = bean.getContent().getSort();
                ((TextView)sort.findViewById(R.id.sort_title)).setText(mSortBean.getTitle());
                sort.setVisibility(View.VISIBLE);
            }else {
                sort.setVisibility(View.GONE);
            }
            if (bean.getContent() != null && bean.getContent().getEntries() != null) {
                // Storing the response here is what lets the attach listener start loading row
                // contents.
                mOnlineRootBean = bean;
                List<OnlineRootBean.ContentBean.EntriesBean> list = cleanList(bean.getContent().getEntries());
                if (list.size() > 0){
                    no_data.setVisibility(View.GONE);
                }else {
                    no_data.setVisibility(View.VISIBLE);
                }
                mEntriesAdapter.setList(list);
            } else {

                no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    private List<OnlineRootBean.ContentBean.EntriesBean> cleanList(List<OnlineRootBean.ContentBean.EntriesBean> entriesBeans) {
        // Search results get a title from their first "contains" value when they have none: text
        // after the first colon, uppercased. For example, "type:album" becomes "ALBUM". With no
        // value, a fixed fallback title is used. Entries with no URL or a title of "-" are
        // dropped. Beans are changed in place.
        if (isSearch) {
            List<OnlineRootBean.ContentBean.EntriesBean> beans = new ArrayList<>();
            for (int i = 0; i < entriesBeans.size(); i++) {
                OnlineRootBean.ContentBean.EntriesBean bean = entriesBeans.get(i);
                try {
                    if (bean.getTitle() == null) {
                        try {
                            if (bean.getContains() != null && bean.getContains().size() > 0) {
                                if (bean.getContains().get(0).contains(":")) {
                                    bean.setTitle(bean.getContains().get(0).substring(bean.getContains().get(0).indexOf(":") + 1).toUpperCase());
                                } else {
                                    bean.setTitle(bean.getContains().get(0).toUpperCase());
                                }
                            } else {
                                bean.setTitle("Amazon Music");
                            }
                        } catch (Exception e) {
                            bean.setTitle("Amazon Music");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(bean.getUrl()) && !bean.getTitle().equals("-")) {
                    beans.add(bean);
                }
            }
            return beans;
        } else {
            // Outside search mode the response list is used unchanged.
            return entriesBeans;
        }

    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean bean) {
        // The page response replaces the stored root, so the next loadMore follows its pagination
        // link.
        mOnlineRootBean = bean;
        mEntriesAdapter.addAll(cleanList(bean.getContent().getEntries()));
    }

    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean bean) {
        // Fills one row from its content response. Mix responses start playback instead of filling
        // the row, and responses without a URL are ignored, so that row keeps its current state.
        if (bean == null) return;
        if (bean.isMix()) {
            try {
                if (bean.getContent() != null) {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(bean.getContent().getPagination(),
                            bean.getContent().getEntries().get(0), bean.getBehaviour(), bean.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (bean.getUrl() != null) {
                // Posted for the same reason as in loadItemDetail; content-less responses mark the
                // row empty.
                recyclerView.post(() -> {
                    if (bean.getContent() != null) {
                        mEntriesAdapter.setHomeAdapterData(position, bean);
                    } else {
                        mEntriesAdapter.setHomeAdapterNullData(position);
                    }

                });
            }
        }
    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean bean) {

    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean bean) {
        showMessage(bean);
        // Adding to a playlist opens a picker. A new name is URL-encoded as title, an existing
        // playlist id is appended as playlist, and both requests are recorded for retry. Any other
        // button reloads the directory.
        if (bean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = bean.getFields();
            new OnlineAddToSongListDialog(mContext, fields, new OnlineAddToSongListDialog.OnSelectListener() {

                @Override
                public void onEdit(String name) {
                    String url = bean.getUrl() + "?title=" + Uri.encode(name);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onSelected(String id) {
                    String url = bean.getUrl() + "?playlist=" + id;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            }).show();
        } else {
            initData();
        }
    }


    @Override
    @Subscribe
    public void onEvent(Object object) {

    }

    @Override
    public void onForbidden(long time, String requestUrl, String url) {
        super.onForbidden(time, requestUrl, url);
        // The call name is read before the delay. URLs this fragment never recorded are not
        // retried, and the row index defaults to 0 if none was stored.
        String type = mRequestKeyMap.get(url);
        errorCount++;
        // Shared across all request kinds: failures 1 to 10 schedule a retry 200 ms later, and
        // from the eleventh on nothing is retried until onResume.
        if(errorCount>10)
            return;
        mHandler.postDelayed(()->{
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "getDirectoryMoreContent":
                        mPresenter.getDirectoryMoreContent(url);
                        break;
                    case "getHomeDirectoryContent":
                        Integer rowPosition = mLoadDetailPositions.get(url);
                        mPresenter.getHomeDirectoryContent(rowPosition != null ? rowPosition : 0, url);
                        break;
                    case "getLoginWebUrl":
                        mPresenter.getLoginWebUrl(url);
                        break;
                    case "clickButton":
                        mPresenter.clickButton(url);
                        break;
                    case "getDirectoryContent":
                        mPresenter.getDirectoryContent(url);
                        break;
                }
            }
        },200);
    }

    @Override
    public void showErrorTip(String error) {
        ToastUtil.showToast(mContext,error);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback control through the music manager stops whenever the fragment pauses.
        MusicManager.stop();
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        // Stores the new playback state centrally and passes it to the adapter so rows can show
        // what is playing.
        MusicManager.getInstance().setMusicState(state);
        mEntriesAdapter.setMusicState(state);
    }

    OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener = new OnlineEntriesAdapter.OnMenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String image) {
            OnlineTrackActionsListDialog onlineTrackActionsListDialog = new OnlineTrackActionsListDialog(mContext, getDevice(), entriesBean.getTitle(), image, entriesBean,new OnlineTrackActionsListDialog.OnSelectListener() {

                @Override
                public void onSelected(String url, int position) {
                    // The dialog reports the chosen action as a code. 0 sends a button request, 2
                    // opens the album, 100 to 102 play the entry's streams with the code passed
                    // through, and anything else opens the artist.
                    switch (position) {
                        case 0:
                            mPresenter.clickButton(url);
                            mRequestKeyMap.put(url, "clickButton");
                            break;
                        case 2:
                            // The orientation check picks a full album activity or an album
                            // fragment added in place.
                            if (OrientationUtil.getOrientation()) {
                                Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
                                intent.putExtra("url", url);
                                OnlineHomeFragment.this.startActivity(intent);
                            }else {
                                switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(url,null));
                            }
                            break;
                        case 100:
                        case 101:
                        case 102:
                            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                            if (streams != null && !streams.isEmpty()) {
                                AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), 0, "", entriesBean, streams,false,position);
                            } else {
                                showMessage(entriesBean.getMessage());
                                ToastUtil.showToast(getActivity(),getString(R.string.msg_current_music_cannot_be_played));
                            }
                            break;
                        default:
                            if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                                intent.putExtra("url", url);
                                OnlineHomeFragment.this.startActivity(intent);
                            } else {
                                switchFragment(OnlineArtistFragment.newInstance(url,""));
                            }
                            break;
                    }
                }

                @Override
                public void onEdit(String url) {

                }
            });
            // Lets the dialog open its own fragments through this screen's container.
            onlineTrackActionsListDialog.setPadListener(fragment -> switchFragment(fragment));
            onlineTrackActionsListDialog.show();
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // The row view's tag holds its index. Nothing loads before a directory response has
            // set mOnlineRootBean.
            if (view.getTag() == null || mOnlineRootBean == null) {
                return;
            }
            // Loads one row ahead of the one attached. Tag 0 gives position 1, which loads rows 0
            // and 1; tag 4 loads row 5.
            int position = (int) view.getTag() + 1;
            if (position == 1) {
                loadItemDetail(0);
                loadItemDetail(1);
            } else {
                loadItemDetail(position);
            }
            if (focusPosition < position) {
                if (mOnlineRootBean == null) return;
                focusPosition = position;
                // Paging is only for responses with a collection size. It stops once the adapter
                // holds that many items, and otherwise asks for the next page when the attached
                // position is the last index. For example, with 20 items, tag 18 gives position
                // 19, which triggers loadMore.
                if(mOnlineRootBean.getContent()!=null && mOnlineRootBean.getContent().getCollection()!=null){
                    if (mOnlineRootBean.getContent().getCollection().getSize() == mEntriesAdapter.getItemCount())
                        return;
                    if (view.getTag() != null && ((mEntriesAdapter.getItemCount() - 1) == position)) {
                        loadMore();
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {

        }
    };

    @Override
    public void onClick(View view) {
        // The refresh button on the empty panel reloads the current url from scratch.
        initData();
    }

    private void switchFragment(Fragment fragment) {
        try {
            //setFragmentManager要在beginTransaction()之前.
            if (fragment instanceof OnlineBaseFragment) {
                ((OnlineBaseFragment) fragment).setFragmentManager(fragmentManager);
            }
            // Fragments are added on top, not swapped in, and each gets a random tag so repeated
            // opens never clash. Failures are only logged.
            fragmentManager.beginTransaction().setCustomAnimations(com.zalnorel.mylibrary.R.anim.right_in, com.zalnorel.mylibrary.R.anim.left_out).add(R.id.fl_content, fragment, "olFragment" + UUID.randomUUID()).commit();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "switchFragment: e." + e.getMessage());
        }

    }

    OnlineHomeEntriesAdapter.OnMoreClickListener onMoreClickListener = (v, $entriesBeans, position) -> {
        // Routes a "more" tap by entry type. Root and search hosts open activities, other hosts
        // add fragments.
        OnlineRootBean.ContentBean.EntriesBean entriesBean = $entriesBeans.get(position);
        Log.i("HomeDebug","onItemClickListener: entriesBean.id = "+entriesBean.getId());
        if (entriesBean.isDirectory()) {
            String directoryUrl = entriesBean.getUrl();
            if (!TextUtils.isEmpty(directoryUrl)) {
                if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", entriesBean.getTitle());
                    // The "into" label makes the opened directory screen request its URL.
                    intent.putExtra("label", "into");
                    intent.putExtra("url", directoryUrl);
                    startActivity(intent);
                } else {
                    switchFragment(OnlineDirectoryFragment.newInstance("into", directoryUrl, entriesBean.getTitle(), fragmentManager));
                }
            }
        } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
            //去专辑详情
            if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                    startOnlineAlbumActivity( v.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                } else {
                    switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(v.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                }
            }
        } else if (entriesBean.isArtist()) {
            if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                    Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                    intent.putExtra("url", entriesBean.getUrl());
                    intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                    startActivity(intent);
                } else {
                    switchFragment(OnlineArtistFragment.newInstance(entriesBean.getUrl(),  OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                }
            }
        } else if (entriesBean.isTrack()) {
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
            if (streams != null && !streams.isEmpty()) {
                if (entriesBean.isMix()) {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(entriesBean.getPagination(), entriesBean, entriesBean.getBehaviour(), entriesBean.getMessage());
                } else {
                    // The page number assumes 20 entries per page: position 45 gives page 45 / 20
                    // + 1 = 3. homeUrl is passed as the source.
                    AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), position / 20 + 1, homeUrl, entriesBean, streams,-1,false);
                }
            } else {
                showMessage(entriesBean.getMessage());
                ToastUtil.showToast(getActivity(),getString(R.string.msg_current_music_cannot_be_played));
            }
        } else {
            // Entries of any other type are opened as directories when they have a URL.
            String directoryUrl = entriesBean.getUrl();
            if (!TextUtils.isEmpty(directoryUrl)) {
                if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", entriesBean.getTitle());
                    intent.putExtra("label", "into");
                    intent.putExtra("url", directoryUrl);
                    startActivity(intent);
                } else {
                    switchFragment(OnlineDirectoryFragment.newInstance("into", directoryUrl, entriesBean.getTitle(), fragmentManager));
                }
            }
        }
    };






    /**
     * Item单击事件
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = (BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>) (v, $entriesBeans, position) -> {
        // Mix rows are fetched, and onGetDirectoryContent's mix branch then plays them. Playlists
        // open by orientation; other types do nothing here.
        OnlineRootBean.ContentBean.EntriesBean entriesBean = $entriesBeans.get(position);
        if (entriesBean.isMix()) {
            mPresenter.getDirectoryContent($entriesBeans.get(position).getUrl());
            mRequestKeyMap.put($entriesBeans.get(position).getUrl(), "getDirectoryContent");
        } else if (entriesBean.isPlaylist()) {
            if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                if(OrientationUtil.getOrientation()){
                    startOnlineAlbumActivity(v.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                }else {
                    switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(v.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                }
            }
        }
    };

    OnlineHomeEntriesAdapter.OnItemPlayMusicListener onPlayMusicListener = (parent, entriesBeans, position) -> {
        Log.i("HomePlay", "首页歌曲列表url：" + parent.getUrl());
        // parent is the row the tapped song belongs to. A mix row plays inside that row's
        // pagination, and otherwise the list is played from page position / 20 + 1 with an empty
        // source URL. Songs without streams show a can't-play dialog.
        OnlineRootBean.ContentBean.EntriesBean entriesBean = entriesBeans.get(position);
        if (entriesBean.isTrack() || entriesBean.isMix()) {
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
            if (streams != null && !streams.isEmpty()) {
                if (parent.isMix()) {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(parent.getPagination(), entriesBean, parent.getBehaviour(), parent.getMessage());
                } else {
                    AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), position / 20 + 1, "", entriesBean, streams,-1,false);
                }
                toast(R.string.operate_success);
            } else {
                showMessage(entriesBean.getMessage());
                ToastUtil.showNotPlayDialog(getActivity(),getString(R.string.msg_current_music_cannot_be_played));
            }
        }
    };

    OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener onItemEntriesGrideClickListener = new OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener() {
        @Override
        public void onItemEntriesGrideClick(View v, List<OnlineRootBean.ContentBean.EntriesBean> entriesBeans, int position) {
            // requireActivity throws when the fragment is detached, so taps that arrive after
            // detaching are dropped.
            if (!isAdded()) return;
            OnlineRootBean.ContentBean.EntriesBean entriesBean = entriesBeans.get(position);
            Log.i("HomeDebug","onItemEntriesGrideClick: entriesBean.id = "+entriesBean.getId());
            if (entriesBean.isDirectory()) {
                String directoryUrl = entriesBean.getUrl();
                if (!TextUtils.isEmpty(directoryUrl)) {
                    if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                        Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                        intent.putExtra("title", entriesBean.getTitle());
                        intent.putExtra("label", "into");
                        intent.putExtra("url", directoryUrl);
                        startActivity(intent);
                    } else {
                        switchFragment(OnlineDirectoryFragment.newInstance("into", directoryUrl, entriesBean.getTitle(), fragmentManager));
                    }
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                //去专辑详情
                if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                    startOnlineAlbumActivity(v.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                } else {
                    switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(v.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                }
            } else if (entriesBean.isArtist()) {
                if (requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity) {
                    Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                    intent.putExtra("url", entriesBean.getUrl());
                    intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                    startActivity(intent);
                } else {
                    switchFragment(OnlineArtistFragment.newInstance(entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                }
            } else if (entriesBeans.get(position).isMix()) {
                mPresenter.getDirectoryContent(entriesBeans.get(position).getUrl());
                mRequestKeyMap.put(entriesBeans.get(position).getUrl(), "getDirectoryContent");
            } else if (entriesBean.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    if (entriesBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(entriesBean.getPagination(), entriesBean, entriesBean.getBehaviour(), entriesBean.getMessage());
                    } else {
                        AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), position / 20 + 1, homeUrl, entriesBean, streams,-1,false);
                    }
                    toast(R.string.operate_success);
                } else {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(getContext(),getString(R.string.msg_current_music_cannot_be_played));
                }
            } else {
                // Entries of an unhandled type only show their id in a toast.
                ToastUtil.showToast(getContext(),entriesBean.getId().toString());
            }
        }
    };
}

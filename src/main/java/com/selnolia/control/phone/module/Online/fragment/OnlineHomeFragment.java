/*
 * Shows one page of online music directory entries in a vertical list, loading the page from the
 * URL in the fragment arguments and then fetching each row's detail contents lazily as rows attach
 * to the window. Requests go out through the presenter, and results come back through the
 * OnlineView callbacks, which feed the entries adapter. Each outgoing URL is recorded in
 * mRequestKeyMap with the name of the presenter call, so onForbidden can repeat that same call
 * after a short delay, up to a limit. initData resets all per-page state and is run again after
 * filter, sort, a button result, the navigation view or an update event changes the page.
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

import com.selnolia.control.phone.view.online.dialog.EntryActionDialog;
import com.selnolia.control.phone.view.online.dialog.FilterPopupWindow;
import com.selnolia.control.phone.view.online.dialog.PlaylistSelectDialog;
import com.selnolia.control.phone.view.online.dialog.SortPopupWindow;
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
import com.selnolia.control.phone.module.music.bean.MusicState;
import com.selnolia.control.phone.module.music.mvp.MusicManager;
import com.selnolia.control.phone.module.music.mvp.MusicView;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.garrotec.widget.old.SnapRecyclerView;

/**
 * 首页浏览界面
 */
public class OnlineHomeFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineView , View.OnClickListener{


    /**
     * Replaced by a new instance on every initData, so its listeners must be attached again each
     * time; initData does this when the list already exists, and initView does it the first time.
     */
    private OnlineHomeEntriesAdapter mEntriesAdapter;
    private SnapRecyclerView recyclerView;
    /**
     * Detail URLs already requested since the last initData, so a row that scrolls away and
     * attaches again does not send the same request twice.
     */
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * Maps each requested detail URL to its row index, so a retried request in onForbidden updates
     * the same row; a URL that is not here falls back to row 0.
     */
    private HashMap<String, Integer> mLoadDetailPositions = new HashMap<>();
    private boolean hasInitData = false; // 是否已经执行过initData


    /**
     * Only the value "into" makes initData request directory content for url.
     */
    private String label;
    /**
     * Current request URL; filter and sort replace it, while homeUrl keeps the value the fragment
     * was created with.
     */
    private String url;
    /**
     * Parent URL used when playing a track from the "more" listener, and checked for "collection"
     * in onEvent.
     */
    private String homeUrl;
    private RelativeLayout filter, sort;
    /**
     * Shown in initView when url is empty, and hidden once a response brings a non-empty entry
     * list.
     */
    private LinearLayout no_data;
    //筛选
    private OnlineRootBean.ContentBean.FilterBean mFilterBean;
    /**
     * Set from the latest directory response that carried sort options; the sort popup opens only
     * while this is non-null.
     */
    private OnlineRootBean.ContentBean.SortBean mSortBean;

    /**
     * url and homeUrl both start as body; only url changes later.
     */
    public static OnlineHomeFragment newInstance(String label,String body){
        OnlineHomeFragment homeFragment = new OnlineHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label",label);
        bundle.putString("url", body);
        bundle.putString("homeUrl", body);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }
    @Override
    public int getLayoutId() {
        return 2131492922;
    }

    /**
     * Binds this view and the model to the presenter, then resets the shared MusicManager for the
     * current device.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

        MusicManager.reset(getDevice());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so label, url and homeUrl are already set
        // for any base-class setup that runs during that call.
        Bundle bundle = getArguments();
        if (bundle != null) {
            label = bundle.getString("label");
            url = bundle.getString("url");
            homeUrl = bundle.getString("homeUrl");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Clears all per-page state, then builds a fresh adapter. initView configures that adapter, so
     * this method must run before initView.
     */
    @Override
    protected void initData() {
        hasInitData = true;
        // Resetting to 0 lets paging fire again from the first rows of the new page.
        focusPosition = 0f;
        mRequestKeyMap.clear();
        mLoadDetailUrls.clear();
        mLoadDetailPositions.clear();
        // With no root bean, the attach listener ignores rows until the new response arrives in
        // onGetDirectoryContent.
        mOnlineRootBean = null;
        mEntriesAdapter = new OnlineHomeEntriesAdapter(mContext);
        // On a reload the list already exists and must take the new adapter.
        if (recyclerView != null) {
            mEntriesAdapter.setOnItemClickListener(onItemClickListener);
            mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
            mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
            mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);
            mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
            recyclerView.setAdapter(mEntriesAdapter);
        }
        // Only a label of "into" with a non-empty url sends a request; the reply arrives in
        // onGetDirectoryContent. The key is stored so onForbidden can repeat the call.
        if (label.equals("into") && !TextUtils.isEmpty(url)) { //首页进入二级页面
            mPresenter.getDirectoryContent(url);
            mRequestKeyMap.put(url, "getDirectoryContent");
        }
    }

    @Override
    public void initView() {
        // The calls below use mEntriesAdapter, which only initData creates.
        recyclerView = mView.findViewById(R.id.recyclerView);
        filter = mView.findViewById(R.id.filter);
        sort = mView.findViewById(R.id.sort);
        no_data = mView.findViewById(R.id.no_data);
        // With no url there is nothing to load, so the empty-state view is shown at once.
        if (TextUtils.isEmpty(url)){
            no_data.setVisibility(View.VISIBLE);
        }
        mView.findViewById(R.id.navigation).setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
        mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);
        mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
        // Row attachment drives both the lazy detail loading and the paging; see
        // onChildAttachStateChangeListener.
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mEntriesAdapter);

        // 筛选
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only after a response has supplied filter options.
                if (mFilterBean!=null){
                    ((TextView)filter.findViewById(R.id.filter_name)).setTextColor(getResources().getColor(2131099865));
                    ((ImageView)filter.findViewById(R.id.filter_logo)).setImageResource(2131231519);

                    PopupWindow popupWindow = new FilterPopupWindow(getContext(), mFilterBean, new FilterPopupWindow.FilterConfirmListener() {
                        @Override
                        public void onConfirm(HashMap<String, List<OnlineFilterBean>> filterMap) {
                            // The filter URL has its placeholder text cut out, leaving the prefix
                            // that the chosen filter string is appended to.
                            String a = mFilterBean.getUrl();
                            String b = mFilterBean.getReplace();
                            String c = a.replace(b, "");

                            // Builds "key:id,id;key:id" from the selections. For example, keys
                            // genre with ids 1 and 2 and year with id 5 give "genre:1,2;year:5";
                            // group order follows the map's key set.
                            String url = "";
                            int i = 0;
                            Set<String> keySet = filterMap.keySet();
                            for (String key : keySet) {
                                i++;
                                StringBuilder item = new StringBuilder();
                                item.append(key).append(":");
                                List<OnlineFilterBean> filterBeans = filterMap.get(key);
                                for (int j = 0; j < filterBeans.size(); j++) {
                                    OnlineFilterBean filterBean = filterBeans.get(j);
                                    item.append(filterBean.getId());
                                    // A comma goes between ids but not after the last one, so a
                                    // single id gives just "key:id".
                                    if (filterBeans.size() > 1 && filterBeans.size() - 1 != j) {
                                        item.append(",");
                                    }
                                }
                                // i counts the groups done so far, so a semicolon separates groups
                                // and none follows the last.
                                if (keySet.size() > 1 && keySet.size() != i) {
                                    item.append(";");
                                }
                                url += item;
                            }
                            // The local url shadows the field, so the field is reached through
                            // OnlineHomeFragment.this; the new value is the URL prefix plus the
                            // filter string.
                            OnlineHomeFragment.this.url = c+url;

                            // Reloads the page; initData sends the new url only when label is
                            // "into".
                            initData();
                        }
                    });
                    popupWindow.showAsDropDown(filter);
                    // Restores the header's normal colour and icon when the popup closes, whether
                    // or not a filter was confirmed.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView)filter.findViewById(R.id.filter_name)).setTextColor(getResources().getColor(2131099928));
                            ((ImageView)filter.findViewById(R.id.filter_logo)).setImageResource(2131231518);
                        }
                    });
                }
            }
        });

        // 排序
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with filter, the popup opens only after a response has supplied sort options.
                if (mSortBean!=null){
                    ((TextView)sort.findViewById(R.id.sort_name)).setTextColor(getResources().getColor(2131099865));
                    ((ImageView)sort.findViewById(R.id.sort_logo)).setImageResource(2131231519);

                    PopupWindow popupWindow = new SortPopupWindow(getContext(), mSortBean, new SortPopupWindow.SortListener() {
                        @Override
                        public void onSort(String sort) {
                            // Here url is the field, since the parameter is named sort; the chosen
                            // value replaces the whole URL before the reload.
                            url = sort;
                            initData();
                        }
                    });
                    // Inside onClick, sort means the header view field, not the onSort parameter.
                    popupWindow.showAsDropDown(sort);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TextView)sort.findViewById(R.id.sort_name)).setTextColor(getResources().getColor(2131099928));
                            ((ImageView)sort.findViewById(R.id.sort_logo)).setImageResource(2131231518);
                        }
                    });

                }
            }
        });

    }
    /**
     * Latest page response. Paging reads its pagination, and loadItemDetail reads its title.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * Highest row index plus one seen so far; paging is only considered when a row beyond it
     * attaches.
     */
    private double focusPosition;
    /**
     * Turns a row's attachment into detail requests and, at the list end, a request for the next
     * page.
     */
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Rows without a tag, or rows that attach before any page has loaded, are ignored.
            if (view.getTag() == null || mOnlineRootBean == null) return;

            // The row after the tagged one is requested, so details load one row ahead. A tag of 0
            // gives 1 and loads rows 0 and 1; a tag of 4 loads row 5.
            int position = (int) view.getTag() + 1;

            if(position==1){
                loadItemDetail(0);
                loadItemDetail(1);
            }else{
                loadItemDetail(position);
            }

            // Paging needs all of these: a new furthest position, a collection size that differs
            // from the loaded item count, and position equal to itemCount - 1. For example, a row
            // tagged 18 in a 20-item list whose collection size is 50 gives 19, which equals 20 -
            // 1, so loadMore runs.
            if (focusPosition < position && mOnlineRootBean != null) {
                focusPosition = position;
                if (mOnlineRootBean.getContent() == null || mOnlineRootBean.getContent().getCollection() == null)
                    return;

                int count = mOnlineRootBean.getContent().getCollection().getSize();
                if (count == mEntriesAdapter.getItemCount()) return;

                if (view.getTag() == null || mEntriesAdapter.getItemCount() - 1 != position) return;

                loadMore();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };


    //更多
    OnlineHomeEntriesAdapter.OnMoreClickListener onMoreClickListener =new OnlineHomeEntriesAdapter.OnMoreClickListener() {
        @Override
        public void onMoreClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> entries, int position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean=entries.get(position);
            Log.i("OnlineHome", "onItemClickListener: entriesBean.id = "+entriesBean.getId());
            if (entriesBean.isDirectory()){
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)){
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title",entriesBean.getTitle());
                    intent.putExtra("label","into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    startOnlineAlbumActivity(view.findViewById(R.id.image), entriesBean.isAlbum(),entriesBean.getUrl(), OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                }
            } else if (entriesBean.isArtist()){
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                    intent.putExtra("url", entriesBean.getUrl());
                    intent.putExtra("image", OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                    startActivity(intent);
                }
            }else if (entriesBean.isTrack()){
                //无法播放
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                // An entry without streams cannot be played, so its message and a toast are shown.
                if (streams == null || streams.isEmpty()) {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(getActivity(),getString(2131755279));
                } else {
                    if (entriesBean.isMix()){
                        OnlinePlayUtils.playMix(entriesBean.getPagination(),entriesBean,entriesBean.getBehaviour());
                    }else {
                        // With pages of 20 entries, the page number is position / 20 + 1:
                        // positions 0–19 give page 1 and 45 gives page 3. The fragment's homeUrl
                        // is the parent URL.
                        OnlinePlayUtils.playTracks(position / 20 + 1,homeUrl, entriesBean, streams, false);
                    }
                    toast(2131755422);
                }
            }
        }
    };


    //点击播放
    OnlineHomeEntriesAdapter.OnItemPlayMusicListener onPlayMusicListener = new OnlineHomeEntriesAdapter.OnItemPlayMusicListener() {
        @Override
        public void onPlayMusic(OnlineRootBean.ContentBean.EntriesBean item, List<OnlineRootBean.ContentBean.EntriesBean> entries, int position) {
            // item is the row that holds the tapped entry; its URL serves as the parent for
            // playback.
            String parentUrl = item.getUrl();
            Log.i("OnlinePlay","首页歌曲列表url："+parentUrl);
            OnlineRootBean.ContentBean.EntriesBean entriesBean = entries.get(position);
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
            if (streams == null || streams.isEmpty()) {
                showMessage(entriesBean.getMessage());
                ToastUtil.showNotPlayDialog(getActivity(),getString(2131755279));
            } else {
                //点击播放
                if (item.isMix()) {
                    OnlinePlayUtils.playMix(item.getPagination(),entriesBean,item.getBehaviour());
                } else {
                    OnlinePlayUtils.playTracks(position / 20 + 1, parentUrl, entriesBean, streams, false);
                }

                toast(2131755422);
            }
        }
    };

    //点击歌曲上的省略号
    OnlineEntriesAdapter.MenuClickListener onMenuClickListener=new OnlineEntriesAdapter.MenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String parentUrl) {
            // A value of 0 sends the chosen URL as a button request, whose reply goes to
            // onClickButton. Any other value opens the artist page for that URL.
            new EntryActionDialog(mContext, entriesBean.getTitle(), parentUrl, entriesBean, new EntryActionDialog.EntryActionListener() {
                @Override
                public void onSelected(String url, int value) {
                    if (value == 0) { //点击播放
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                    } else {//查看艺人信息
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
            }).show();
        }
    };

    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean=list.get(position);
            // A non-mix entry opens only when it is a playlist with a URL. A mix instead requests
            // its directory, and onGetDirectoryContent plays it through its mix branch.
            if (!entriesBean.isMix()) {
                if (!entriesBean.isPlaylist()) return;
                if (TextUtils.isEmpty(entriesBean.getUrl())) return;
                startOnlineAlbumActivity(view.findViewById(R.id.image),entriesBean.isAlbum() , entriesBean.getUrl(), OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
            } else {
                mPresenter.getDirectoryContent(list.get(position).getUrl());
                mRequestKeyMap.put(list.get(position).getUrl(), "getDirectoryContent");
            }
        }
    };

    /**
     * The checks run in this order: directory, album or playlist, artist, mix. Any other entry
     * that is not a track shows its id in a toast, and tracks do nothing here.
     */
    OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener onItemEntriesGrideClickListener = new OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener() {
        @Override
        public void onItemEntriesGrideClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {

            OnlineRootBean.ContentBean.EntriesBean entriesBean=list.get(position);
            Log.i("OnlineHome", "onItemEntriesGrideClick: entriesBean.id = "+entriesBean.getId());
            if (entriesBean.isDirectory()){
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)){
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title",entriesBean.getTitle());
                    intent.putExtra("label","into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                startOnlineAlbumActivity(view.findViewById(R.id.image), entriesBean.isAlbum(),entriesBean.getUrl(), OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
            } else if (entriesBean.isArtist()){
                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                intent.putExtra("url", entriesBean.getUrl());
                intent.putExtra("image", OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                startActivity(intent);
            }else if (entriesBean.isMix()){
                mPresenter.getDirectoryContent(list.get(position).getUrl());
                mRequestKeyMap.put(list.get(position).getUrl(), "getDirectoryContent");
            }else if (!entriesBean.isTrack()){
                ToastUtil.showToast(getContext(), entriesBean.getId().toString());
            }

        }
    };

    /**
     * 目录内容返回
     */
    @Override
    public void onGetDirectoryContent(OnlineRootBean onlineRootBean) {

        // The response id picks the branch: a "message" id shows a message, a "redirect" id starts
        // web playback, a mix plays, and anything else fills the list.
        if (onlineRootBean.getId().contains("message")) {
            // Copies the response's title, buttons, description, type and id into a message bean,
            // the type that showMessage takes here.
            OnlineAlbumButtonBean.MessageBean messageBean = new OnlineAlbumButtonBean.MessageBean();
            messageBean.setTitle(onlineRootBean.getTitle());
            messageBean.setButtons(onlineRootBean.getButtons());
            messageBean.setDescription(onlineRootBean.getDescription());
            messageBean.setType(onlineRootBean.getType());
            messageBean.setIdX(onlineRootBean.getId());
            showMessage(messageBean);
        } else if (onlineRootBean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(onlineRootBean.getUrl());
        } else if (onlineRootBean.isMix()) {
            try {
                // Plays the first entry; a missing content block or an empty entry list throws,
                // and the exception is only logged, so nothing plays.
                OnlinePlayUtils.playMix(onlineRootBean.getContent().getPagination(), onlineRootBean.getContent().getEntries().get(0),onlineRootBean.getBehaviour());
                toast(2131755422);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i("OnlineHome","onGetDirectoryContent: "+"获取到数据");
            showMessage(onlineRootBean);
            //筛选
            if (onlineRootBean.getContent()!=null&&onlineRootBean.getContent().getFilter()!=null){
                mFilterBean = onlineRootBean.getContent().getFilter();
                ((TextView)filter.findViewById(R.id.filter_name)).setText(mFilterBean.getTitle());
                filter.setVisibility(View.VISIBLE);
            }else{
                filter.setVisibility(View.GONE);
            }
            //排序
            if (onlineRootBean.getContent()!=null && onlineRootBean.getContent().getSort()!=null){
                mSortBean = onlineRootBean.getContent().getSort();
                ((TextView)sort.findViewById(R.id.sort_name)).setText(mSortBean.getTitle());
                sort.setVisibility(View.VISIBLE);
            }else{
                sort.setVisibility(View.GONE);
            }

            // Without entries, the previous list and root bean are kept.
            if (onlineRootBean.getContent() != null && onlineRootBean.getContent().getEntries() != null) {
                mOnlineRootBean = onlineRootBean;
                List<OnlineRootBean.ContentBean.EntriesBean> list = cleanList(onlineRootBean.getContent().getEntries());
                // An empty list leaves the empty-state view as it was.
                if (list.size()>0){
                    no_data.setVisibility(View.GONE);
                }
                mEntriesAdapter.setList(list);
            }
        }
    }


    @Override
    public void onGetAccount(OnlineRootBean result) {
        // The account counts as logged in when the authentication actions include a logout action;
        // otherwise nothing changes.
        boolean isLogin = result.getActions().getAuthentication().getActions().getLogout() != null;
        if (isLogin) {
            showMessage(result);

            mOnlineRootBean = result;
            mEntriesAdapter.setList(result.getContent().getEntries());
        }
    }

    /**
     * Reply to a per-row request from loadItemDetail; position is the row to fill.
     */
    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean result) {
        if (result.isMix()) {
            try {
                if (result.getContent()!=null){

                    OnlinePlayUtils.playMix(result.getContent().getPagination(), result.getContent().getEntries().get(0),result.getBehaviour());
                    toast(2131755422);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (result.getUrl() != null) {
                // Posted to the list's queue, so the adapter changes run after the current call
                // rather than during it. Content fills the row; without content the row gets null
                // data.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getContent() != null) {//获取二级界面
                            mEntriesAdapter.setHomeAdapterData(position, result);
                        } else {
                            mEntriesAdapter.setHomeAdapterNullData(position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean bean) {
        Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
        intent.putExtra("url", bean.getUrl());
        // Opens the login web page with request code 100, plus a custom transition.
        startActivityForResult(intent, 100);
        getActivity().overridePendingTransition(2130772006, 2130772002);
    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean onlineRootBean) {
        // Replacing the root bean means the next loadMore reads the pagination of the newest page.
        mOnlineRootBean = onlineRootBean;
        mEntriesAdapter.addAll(cleanList(onlineRootBean.getContent().getEntries()));
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean button) {
        showMessage(button);
        // A playlist-selection button opens a picker; any other button reloads the page.
        if (button.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = button.getFields();
            new PlaylistSelectDialog(mContext, fields, new PlaylistSelectDialog.PlaylistSelectListener() {
                @Override
                public void onSelected(String playlist) {
                    // Choosing a playlist adds it as a query parameter, and the request is
                    // recorded for retry.
                    String url = button.getUrl() + "?playlist=" + playlist;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onEdit(String url) {
                    // The typed title is percent-encoded, so "My List" becomes "My%20List" in the
                    // query.
                    url = button.getUrl() + "?title=" + Uri.encode(url);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            }).show();
        } else {
            initData();
        }
    }

    @Override
    public void onLogin(TidalLoginBean loginBean) {
        // Takes the first login button's URL and fills its return placeholder before requesting
        // the login web URL.
        String url = loginBean.getOauth().getButtons().get(0).getUrl();
        url = url.replace("%return%", "http://player.example");
        mPresenter.getLoginWebUrl(url);
        mRequestKeyMap.put(url, "getLoginWebUrl");
    }

    @Override
    public void onQobuzLogin(TidalLoginBean loginBean) {

    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean entries) {

    }

    @Override
    public void showErrorTip(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the retry budget in onForbidden starts again from zero.
        errorCount = 0;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Playback control stops whenever the fragment leaves the foreground.
        MusicManager.stop();
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        // Passes playback state changes on to the adapter.
        mEntriesAdapter.setMusicState(state);
    }

    private void loadMore() {
        // Does nothing when the page has no pagination or no next URL.
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String nextPageUrl = pagination.getNext();
            if (!TextUtils.isEmpty(nextPageUrl)) {
                mPresenter.getDirectoryMoreContent(nextPageUrl);
                mRequestKeyMap.put(nextPageUrl, "getDirectoryMoreContent");
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(AnyEventType eventType) {
        // Only an "updateOnlineData" event reloads, and only on pages whose original URL contains
        // "collection".
        if (eventType.getMessage().equals("updateOnlineData")) {
            if (homeUrl != null && homeUrl.contains("collection")) {
                initData();
            }
        }
    }

    private List<OnlineRootBean.ContentBean.EntriesBean> cleanList(List<OnlineRootBean.ContentBean.EntriesBean> entries) {
        return entries;
    }

    /**
     * Counts forbidden replies since the last onResume; retries stop after 10.
     */
    private int errorCount = 0;

    @Override
    public void onForbidden(long id, String reasonPhrase, final String url) {
        super.onForbidden(id, reasonPhrase, url);

        // Read before the delay, so the retry uses the call name recorded for this URL.
        final String key = mRequestKeyMap.get(url);

        errorCount++;
        // The 11th and later forbidden replies since the last resume are dropped without a retry.
        if (errorCount > 10) return;

        // After 200 ms, repeats the presenter call that matches the recorded name. A URL with no
        // recorded name is not retried.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(key)) {
                    switch (key) {
                        case "getLoginWebUrl":
                            mPresenter.getLoginWebUrl(url);
                            break;
                        case "getHomeDirectoryContent":
                            Integer rowPosition = mLoadDetailPositions.get(url);
                            mPresenter.getHomeDirectoryContent(rowPosition != null ? rowPosition : 0, url);
                            break;
                        case "getDirectoryMoreContent":
                            mPresenter.getDirectoryMoreContent(url);
                            break;
                        case "clickButton":
                            mPresenter.clickButton(url);
                            break;
                        case "getDirectoryContent":
                            mPresenter.getDirectoryContent(url);
                            break;
                    }
                }
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {

        // The navigation view reloads the page.
        initData();
    }

    /**
     * Requests the detail contents for one row, unless a rule below excludes it. A row that is out
     * of range, excluded, or has no URL is posted null data instead.
     */
    private void loadItemDetail(final int position) {
        Log.i("OnlineHome", "loadItemDetail: position = "+position);
        boolean shouldHideDetail = true;
        if (mEntriesAdapter.getList().size()>position){
            try {
                OnlineRootBean.ContentBean.EntriesBean entriesBean = mEntriesAdapter.getList().get(position);

                // 标题为PlayLists、id为amazon且类型为歌单时，不加载详情数据
                boolean b = mOnlineRootBean.getTitle().equalsIgnoreCase("PlayLists") && entriesBean.getId().get(0).equals("amazon") && entriesBean.isPlaylist();
                // 标题为Explore，且条目标题为New、Top、Clean Content或Staff Picks时，不加载详情数据
                b = b || mOnlineRootBean.getTitle().equals("Explore") && (entriesBean.getTitle().equals("New") || entriesBean.getTitle().equals("Top") || entriesBean.getTitle().equals("Clean Content") || entriesBean.getTitle().equals("Staff Picks"));
                // 标题为Genres时，不加载详情数据
                b = b || mOnlineRootBean.getTitle().equals("Genres");
                // id中含有mix时，不加载详情数据
                b = b || entriesBean.getId().contains("mix");


                // Each URL is requested at most once per initData. Its row and call name are
                // recorded so onForbidden can repeat the request. A URL that was already requested
                // still counts as loading, so the row is not cleared.
                if (!b && !TextUtils.isEmpty(entriesBean.getUrl())){ //网络请求
                    if (!mLoadDetailUrls.contains(entriesBean.getUrl())){ //没有加载进入
                        mPresenter.getHomeDirectoryContent(position, entriesBean.getUrl());
                        mLoadDetailUrls.add(entriesBean.getUrl());
                        mLoadDetailPositions.put(entriesBean.getUrl(), position);
                        mRequestKeyMap.put(entriesBean.getUrl(), "getHomeDirectoryContent");
                    }
                    shouldHideDetail = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (shouldHideDetail) {
            // Posted for the same reason as in onGetHomeDirectoryContent, since this runs from the
            // attach callback.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mEntriesAdapter.setHomeAdapterNullData(position);
                }
            });
        }
    }

}

/*
 * Shows a connected device's music play queue and its history queues as tabs in a paged,
 * pull-to-refresh list. Data is requested through MusicManager's async calls in pages of 100, and
 * replies arrive in the @MusicView methods once attach has registered this fragment. A state
 * change with a new queue-update counter leads to getPlayQueueTab, then onPlayQueueTab rebuilds
 * the tabs, then selecting a tab leads to refresh, then onPlayQueue. onPlayQueue may call loadMore
 * repeatedly until the playing song has been loaded. The fields mTotal, isFirstLoad, isHistory and
 * fileName hold that paging state, and refresh resets them all.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.MusicQueueTabs;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.control.mvp.ControlPresenter;
import com.selnolia.control.phone.module.music.adapter.QueueAdapterV2;
import com.selnolia.control.phone.module.music.dialog.AddToSongListDialog;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.online.rp.view.MyEventRecyclerView;
import com.selnolia.control.phone.tool.ItemTouchHelperCallback;
import com.selnolia.control.phone.tool.SupportedFeaturesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.garrotec.tool.recycle.ExpandableAdapter;

public class PlayQueueFragment extends BaseFragment implements View.OnClickListener {
    private MyEventRecyclerView recyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private FrameLayout dialogSearchProgress;
    private TextView mCount;
    private QueueAdapterV2 mAdapter;
    private TextView cancel;
    private ImageView emptyReminds;
    private ImageView mClearPlayQueue;
    private ImageView mAddToSongList;
    private ImageView mPlayModeIcon;
    private TextView mPlayMode;
    /**
     * Total queue size reported by the last reply; -1 means no reply has come since the last
     * refresh, which keeps loadMore and updateIconState from acting on it.
     */
    private int mTotal = -1;
    private View mView;
    /**
     * While true, onPlayQueue tries to scroll to the playing song; it turns false only after a
     * successful scroll on the current-queue tab.
     */
    private boolean isFirstLoad = true;
    /**
     * Cover display mode, 0 or 1, persisted under "play_queue_show_mode" and passed to the
     * adapter.
     */
    private int showModeState = 0;
    private ImageView showMode;
    private MusicState mState;
    /**
     * Queue-update counter of the last state that triggered a tab reload, so an unchanged counter
     * doesn't reload the tabs again.
     */
    private long updateQueue = -1;
    private ZcpDevice device;
    private XTabLayout tabLayout;
    /**
     * Tag of the selected tab: empty for the current queue, otherwise the history file name sent
     * with history requests.
     */
    private String fileName = "";
    private boolean isHistory = false;
    /**
     * Stays null unless drag support was enabled in initView, so callers must check it before
     * toggling swipe or drag.
     */
    private ItemTouchHelperCallback helperCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root attributes are not applied against the
        // container.
        mView = inflater.inflate(R.layout.fragment_play_queue, null, false);
        initView();
        return mView.getRootView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops @MusicView callbacks from reaching this fragment after its views are gone.
        MusicManager.getInstance().detach(this);
    }

    private void initView() {
        // On LENOVO devices the navigation bar is not made transparent, so no bottom padding is
        // added for it.
        if (Build.MANUFACTURER.contains("LENOVO")) {
            ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
        } else {
            ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).transparentNavigationBar().statusBarDarkFont(false).init();
            float navigationBarHeight = ImmersionBar.getNavigationBarHeight(getActivity());
            RelativeLayout mainLayout = mView.findViewById(R.id.mainLayout);
            if (mainLayout != null) {
                // Pads the bottom by the navigation bar height so the list isn't drawn under the
                // now transparent bar.
                mainLayout.setPadding(0, 0, 0, (int) navigationBarHeight);
            }
        }
        device = getDevice();
        emptyReminds = mView.findViewById(R.id.empty_reminds);
        mState = MusicManager.getInstance().getMusicState();
        emptyReminds = mView.findViewById(R.id.empty_reminds);
        tabLayout = mView.findViewById(R.id.tab_layout);
        mCount = (TextView) mView.findViewById(R.id.count);
        showMode = mView.findViewById(R.id.show_mode);
        mAddToSongList = mView.findViewById(R.id.add_to_song_list);
        mPlayMode = (TextView) mView.findViewById(R.id.play_mode);
        mPlayModeIcon = (ImageView) mView.findViewById(R.id.play_mode_icon);
        mClearPlayQueue = (ImageView) mView.findViewById(R.id.clear_play_queue);
        mClearPlayQueue.setVisibility(SupportedFeaturesUtil.isCanRemoveAllPlayQueue(getContext()) ? View.VISIBLE : View.GONE);
        dialogSearchProgress = (FrameLayout) mView.findViewById(R.id.dialog_search_progress);
        mAddToSongList.setOnClickListener(this);
        showMode.setOnClickListener(this);
        // Returning true consumes every touch, so the list can't be used while the progress
        // overlay is shown.
        dialogSearchProgress.setOnTouchListener((v, event) -> true);
        mClearPlayQueue.setOnClickListener(this);
        // Defaults to 0 when nothing was saved; the same key is written when the show-mode button
        // is clicked.
        Object object = SPUtil.get(requireContext(), "default_setting", "play_queue_show_mode", 0);
        if (object != null) {
            showModeState = (int) object;
        }
        showMode.setImageResource(showModeState == 0 ? R.drawable.music_queue_cover_d : R.drawable.music_queue_cover_s);
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // recyclerView and mAdapter are assigned later in initView; this listener reads
                // them only when a tab is selected, after setup.
                recyclerView.scrollToPosition(0);
                fileName = (String) tab.getTag();
                // An empty tag marks the current-queue tab; any file name marks a history tab.
                isHistory = !TextUtils.isEmpty(fileName);
                mAdapter.setIsHistory(isHistory);
                // History tabs can't be cleared, reordered or swiped, so clear, drag and swipe are
                // turned off there and back on for the current queue.
                mClearPlayQueue.setVisibility(isHistory || !SupportedFeaturesUtil.isCanRemoveAllPlayQueue(getContext()) ? View.GONE : View.VISIBLE);
                if (helperCallback != null) {
                    helperCallback.setSwipeEnable(!isHistory);
                    helperCallback.setDragEnable(!isHistory);
                }
                refresh();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        recyclerView = (MyEventRecyclerView) mView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.queue_list_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Must run before the touch helper is built, since it creates mAdapter, which the helper
        // callback receives.
        initRefreshLayout();
        // Drag and swipe are only wired up when a music state already exists and the device
        // supports reordering the queue.
        if (MusicManager.getInstance().getMusicState() != null && SupportedFeaturesUtil.isDropQueueList(getContext())) {
            helperCallback = new ItemTouchHelperCallback(mAdapter);
            helperCallback.setSwipeEnable(true);
            helperCallback.setDragEnable(true);
            ItemTouchHelper touchHelper = new ItemTouchHelper(helperCallback);
            touchHelper.attachToRecyclerView(recyclerView);
        }
        recyclerView.setAdapter(mAdapter);
        MusicManager.getInstance().attach(this);
        // Devices with app code above 135 load the queue tabs first; older ones load the queue directly
        if (device == null || device.getAppCode() > 135) {
            // With a null device, onStateChanged requests no tabs, because its own check also
            // needs a device; if the state is null it returns at once.
            onStateChanged(MusicManager.getInstance().getMusicState());
        } else {
            refresh();
        }
    }

    private void refresh() {
        // Lets the next onPlayQueue reply scroll to the playing song again and re-enables
        // load-more on the footer.
        isFirstLoad = true;
        mRefreshLayout.setNoMoreData(false);
        emptyReminds.setVisibility(View.GONE);
        dialogSearchProgress.setVisibility(View.VISIBLE);
        // Resets the total so loadMore requests nothing until the first page's reply sets it.
        mTotal = -1;
        if (isHistory) {
            MusicManager.getAsync().getPlayHistoryQueue(fileName,0, 100);
        } else {
            MusicManager.getAsync().getPlayQueue(0, 100);
        }
    }

    /**
     * The next page starts at the adapter's group count. With 100 of 250 loaded, the request is for
     * 100 items from 100. Before the first reply mTotal is -1, so nothing is requested.
     */
    private void loadMore() {
        if (mAdapter.getGroupCount() < mTotal) {
            dialogSearchProgress.setVisibility(View.VISIBLE);
            if (isHistory) {
                MusicManager.getAsync().getPlayHistoryQueue(fileName,mAdapter.getGroupCount(),100);
            } else {
                MusicManager.getAsync().getPlayQueue(mAdapter.getGroupCount(),100);
            }
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        classicsFooter.setTextSizeTitle(14);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        // The adapter is built here because it needs the refresh layout; initView attaches it to
        // the list afterwards.
        mAdapter = new QueueAdapterV2(this, requireContext(), mRefreshLayout, device);
        mAdapter.setShowMode(showModeState);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRefreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
                // The footer is finished at once because data arrives asynchronously in
                // onPlayQueue; the progress overlay shows the wait instead.
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
                // Finished at once for the same reason as load-more; refresh has already shown the
                // overlay.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // The header and footer are hidden in idle and finished states and shown only
                // while a pull in their own direction is active.
                switch (newState) {
                    case None:
                    case RefreshFinish:
                    case LoadFinish:
                        classicsHeader.setVisibility(View.INVISIBLE);
                        classicsFooter.setVisibility(View.INVISIBLE);
                        break;
                    case PullDownToRefresh:
                    case ReleaseToRefresh:
                    case Refreshing:
                        classicsHeader.setVisibility(View.VISIBLE);
                        break;
                    case PullUpToLoad:
                    case ReleaseToLoad:
                    case Loading:
                        classicsFooter.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @MusicView
    public void onPlayQueue(boolean canAddPlaylist, ListResult<Music> result) {
        // Reply to both current-queue and history requests; this hides the overlay shown by
        // refresh or loadMore.
        dialogSearchProgress.setVisibility(View.GONE);
        mAddToSongList.setVisibility(canAddPlaylist ? View.VISIBLE : View.GONE);
        List<Music> musics = result.getList();
        if (musics == null) {
            musics = Collections.emptyList();
        }
        mTotal = result.getTotal();
        mCount.setText(String.format("(%s)", mTotal));
        // A reply starting at 0 replaces the list and clears the selection; later pages are
        // appended after what is already loaded.
        if (result.getStart() == 0) {
            mAdapter.setSelectPos(-1);
            mAdapter.setGroups(musics);
        } else {
            mAdapter.addGroups(musics);
        }
        // For every non-audio item a getHistoryMusicIsMQA request is posted on the main looper 100
        // ms later, one per item with the same delay.
        for (Music music : musics) {
            if (music.getType() != Music.TYPE_AUDIO) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MusicManager.getAsync().getHistoryMusicIsMQA(music.getId());
                    }
                }, 100);
            }
        }
        updateIconState();
        // Below 1000 items the code pages until the playing song is found. With 250 items and the
        // song at index 180, page 0–99 misses, loadMore asks from 100, and the second reply finds
        // it and scrolls to 175. Paging ends when the group count reaches mTotal, because loadMore
        // then requests nothing.
        if (isFirstLoad && mTotal > 0 && mTotal < 1000) {
            try {
                // mState may be null here; the resulting exception is caught below and the scroll
                // is skipped.
                Music playingMusic = mState.getPlayingMusic();
                if (null != playingMusic) {
                    int position = -1;
                    boolean isLoad = false;
                    List<Music> list = mAdapter.getGroupList();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == playingMusic.getId()) {
                            position = i;
                            isLoad = true;
                            break;
                        }
                    }
                    // Keep loading pages until the playing song is in the list
                    if (!isLoad) {
                        loadMore();
                        return;
                    }
                    // On history tabs no scroll happens and isFirstLoad stays true, so each later
                    // reply searches again.
                    if (isHistory) return;
                    isFirstLoad = false;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Leaves five rows above the playing song: position 12 scrolls to row 7 at
                    // offset 0; positions up to 5 scroll to the top.
                    if (position > 5) {
                        layoutManager.scrollToPositionWithOffset(position - 5, 0);
                    } else {
                        layoutManager.scrollToPosition(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isFirstLoad && mTotal > 0) {
            try {
                Music playingMusic = mState.getPlayingMusic();
                if (null != playingMusic) {
                    int position = -1;
                    boolean isLoad = false;
                    List<Music> list = mAdapter.getGroupList();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == playingMusic.getId()) {
                            position = i;
                            isLoad = true;
                            break;
                        }
                    }
                    if (!isLoad) {
                        return;
                    }
                    if (isHistory) return;
                    isFirstLoad = false;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (position > 5) {
                        layoutManager.scrollToPositionWithOffset(position - 5, 0);
                    } else {
                        layoutManager.scrollToPosition(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateIconState() {
        // Once every item is loaded, the footer stops offering load-more.
        if (mTotal != -1 && mAdapter.getGroupCount() == mTotal) {
            mRefreshLayout.setNoMoreData(true);
        }
        if (mAdapter.getGroupCount() == 0) {
            emptyReminds.setVisibility(View.VISIBLE);
            // An empty history tab keeps the show-mode button, while an empty current queue hides
            // it; the clear button is hidden either way.
            if (isHistory) {
                showMode.setVisibility(View.VISIBLE);
            } else {
                showMode.setVisibility(View.GONE);
            }
            mClearPlayQueue.setVisibility(View.GONE);
        } else {
            showMode.setVisibility(View.VISIBLE);
            // This branch only ever shows the clear button; the tab listener is what hides it on
            // history tabs.
            if (!isHistory && SupportedFeaturesUtil.isCanRemoveAllPlayQueue(getContext())) {
                mClearPlayQueue.setVisibility(View.VISIBLE);
            }
        }
    }

    @MusicView
    public void updateMusicInfo(Music music) {
        if (music != null) {
            mAdapter.updateMusicInfo(music);
        }
    }

    @MusicView
    public void removePlayQueue(int id) {
        // Lowers the local total too, so loadMore's comparison with the group count stays correct
        // after a removal.
        mTotal--;
        mCount.setText(String.format("(%s)", mTotal));
        mAdapter.deleteMusic(id);
    }

    @MusicView
    public void onSongs(int position, List<Music> musics) {
        // Reply to getSongs from the click listener; fills the children of the list group at that
        // position.
        mAdapter.setChild(position, musics);
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        if (state == null) return;
        // Shared through MusicManager so other users of getMusicState see the latest state.
        MusicManager.getInstance().setMusicState(state);
        mState = state;
        if (state != null && updateQueue != state.getUpdateQueue()) {
            // Only devices with app code above 135 have queue tabs; the tab reply then reloads the
            // list via tab selection.
            if (device != null && device.getAppCode() > 135) {
                updateQueue = mState.getUpdateQueue();
                MusicManager.getAsync().getPlayQueueTab();
            }
        }
        mAdapter.setMusicState(state);
    }



    private ExpandableAdapter.OnGroupItemClickListener mOnItemClickListener = new ExpandableAdapter.OnGroupItemClickListener() {
        @Override
        public void onItemClick(View view, int viewType, int groupPosition, int childPosition) {
            // groupPosition indexes the top-level items; childPosition is -1 for a tap on the
            // group row itself.
            Music group = mAdapter.getGroup(groupPosition);
            if (isHistory){
                // On a history tab every tap plays from that history file at the tapped position,
                // unless it is a cloud song not flagged playable.
                if (!group.isNeteaseCloudSong() || group.isPlayFlag()) {
                    MusicManager.getAsync().playMusicQueue(groupPosition, group.getType(), group.getId(),fileName);
                } else {
                    // Song fee 4 gets the digital-album message, songs with the VIP flag get the
                    // VIP message, and all others get the generic not-playable message.
                    if (group.getSongFee() == 4) {
                        ToastUtil.showToast(getContext(), R.string.no_pay_digital_album);
                    } else if (group.isVipPlayFlag()) {
                        ToastUtil.showToast(getContext(), R.string.netease_vip_canplay);
                    } else {
                        ToastUtil.showToast(getContext(), R.string.netease_msg_not_play);
                    }
                }
                return;
            }
            
            if (childPosition == -1) {
                if (group.isList()) {
                    if (mAdapter.isGroupExpanded(groupPosition)) {
                        mAdapter.collapseGroup(groupPosition);
                    } else if (!mAdapter.expandGroup(groupPosition)) {
                        MusicManager.getAsync().getSongs(groupPosition, group.getType(), group.getId());
                    }
                } else {
                    if (!group.isNeteaseCloudSong() || group.isPlayFlag()) {
                        PlayHelper.helper(group)
                                .playQueue();
                    } else {
                        if (group.getSongFee() == 4) {
                            ToastUtil.showToast(getContext(), R.string.no_pay_digital_album);
                        } else if (group.isVipPlayFlag()) {
                            ToastUtil.showToast(getContext(), R.string.netease_vip_canplay);
                        } else {
                            ToastUtil.showToast(getContext(), R.string.netease_msg_not_play);
                        }
                    }
                }
            } else {
                // A tapped child plays together with its parent group.
                PlayHelper.helper(group,mAdapter.getChild(groupPosition, childPosition)).playQueue();
            }
        }
    };


    private boolean volumeDownUp(final String code) {
        // Builds a presenter for the app's current device each call and sends the key code; the
        // result is always true.
        ControlPresenter presenter = new ControlPresenter(((App) getContext().getApplicationContext()).getDevice());
        presenter.controlKey(code);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clear_play_queue) {
            // After confirmation the queue is cleared on the device and emptied locally at once,
            // without waiting for a reply.
            new ConfirmDialog<Void>(getContext()).setMessage(R.string.msg_clear_play_queue).setOnConfirmListener((view, data) -> {
                MusicManager.getAsync().clearPlayQueue();
                mAdapter.setGroups(new ArrayList<>());
                mCount.setText("");
                emptyReminds.setVisibility(View.VISIBLE);
            }).show();
        } else if (v.getId() == R.id.add_to_song_list) {
            new AddToSongListDialog(this).show();
        } else if (v.getId() == R.id.show_mode) {
            // Toggles between the two modes and saves the choice so initView restores it next
            // time.
            if (showModeState == 0) {
                showModeState = 1;
            } else {
                showModeState = 0;
            }
            SPUtil.put(getContext(), "default_setting", "play_queue_show_mode", showModeState);
            showMode.setImageResource(showModeState == 0 ? R.drawable.music_queue_cover_d : R.drawable.music_queue_cover_s);
            mAdapter.setShowMode(showModeState);
        } else if (v.getId() == R.id.cancel) {
        } else {
            // Cycles the loop model through 0, 1 and 2: from 2 the request is (2 + 1) % 3 = 0.
            MusicManager.getAsync().setLoopModel((mState.getLoopModel() + 1) % 3);
        }
    }

    @MusicView
    public void onPlayQueueTab(MusicQueueTabs musicQueueTabs) {
        try {
            // The first tab, tagged with an empty string, is always the current queue; each
            // history file follows, tagged with its file name, which the tab listener uses as
            // fileName.
            tabLayout.removeAllTabs();
            XTabLayout.Tab newTab = tabLayout.newTab();
            newTab.setText(getContext().getString(R.string.current_play));
            newTab.setTag("");
            tabLayout.addTab(newTab);
            if (musicQueueTabs != null && musicQueueTabs.getData().size() != 0) {
                for (MusicQueueTabs.Tab tab : musicQueueTabs.getData()) {
                    XTabLayout.Tab tab2 = tabLayout.newTab();
                    tab2.setText(tab.getTitle());
                    tab2.setTag(tab.getFileName());
                    tabLayout.addTab(tab2);
                }
            }
            tabLayout.setVisibility(View.VISIBLE);
            // Returns the view to the current queue; the tab listener then sets the mode and
            // reloads it.
            tabLayout.getTabAt(0).select();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBackground(Music group) {

    }


}

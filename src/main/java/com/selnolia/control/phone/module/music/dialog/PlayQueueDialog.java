/*
 * Shows the device's play queue, plus optional history queues as tabs, in a bottom dialog that
 * pages its entries in through MusicManager's async calls. Requests go out from refresh and
 * loadMore. Results come back through the @MusicView methods, because onCreate attaches the dialog
 * to MusicManager; dismiss detaches it. The fields mTotal, isFirstLoad, isHistory and fileName
 * link the two sides: the selected tab sets isHistory and fileName, refresh resets paging, and
 * onPlayQueue adds each page and scrolls to the playing song on the first load. Row taps, header
 * buttons and the volume keys become playback, queue or device commands.
 */
package com.selnolia.control.phone.module.music.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.MusicQueueTabs;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.control.mvp.ControlPresenter;
import com.selnolia.control.phone.module.music.adapter.QueueAdapter;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.tool.ItemTouchHelperCallback;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.SupportedFeaturesUtil;
import com.selnolia.sonymusic.dialog.OnDialogClickListener;
import com.selnolia.sonymusic.utils.CheckGradeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.garrotec.tool.recycle.ExpandableAdapter;

/**
 * 当前播放窗口
 */
public class PlayQueueDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private QueueAdapter mAdapter;// 当前播放列表适配器
    private ZcpDevice device;
    private MusicState mState;
    private TextView mCount;
    private ImageView showMode, mBlurView, mAddToSongList, mPlayModeIcon, mClearPlayQueue;
    private TextView mPlayMode;
    /**
     * Total entry count from the last queue result. The value -1 means no result has arrived since
     * the last refresh, which stops loadMore from requesting and updateIconState from marking the
     * end of the list.
     */
    private int mTotal = -1;
    /**
     * Rows left above the playing song when the list scrolls to it on first load: a song at index
     * 12 is scrolled so that index 7 is at the top.
     */
    private static final int OFFSET = 5;
    private SmartRefreshLayout mRefreshLayout;
    private Fragment fragment;
    /**
     * Set by each refresh and cleared only once onPlayQueue has scrolled to the playing song in
     * the current queue; while it stays set, each incoming page repeats the search.
     */
    private boolean isFirstLoad = true;
    private RelativeLayout emptyLayout, dialogSearchProgress;
    /**
     * List display mode, 0 or 1, saved under play_queue_show_mode and passed to the adapter; the
     * header icon follows it.
     */
    private int showModeState = 0;

    private XTabLayout tabLayout;
    /**
     * Last update stamp seen in a MusicState. It starts at -1, so the first state from a device
     * whose app code is above 135 requests the tab list.
     */
    private long updateQueue = -1;
    private ItemTouchHelperCallback helperCallback;
    /**
     * Tag of the selected tab: empty for the current queue, otherwise the name passed to the
     * history requests and to playMusicQueue.
     */
    private String fileName = "";
    private boolean isHistory = false;

    public PlayQueueDialog(Context context, ZcpDevice device, Fragment fragment) {
        super(context, R.style.BottomDialog);
        this.fragment = fragment;
        this.device = device;
    }

    public PlayQueueDialog(Context context, ZcpDevice device, OnlineBaseFragment fragment) {
        super(context, R.style.BottomDialog);
        this.fragment = fragment;
        this.device = device;
    }

    /**
     * Returns the owning fragment only when it is an OnlineBaseFragment and null otherwise, so
     * callers must check the result.
     */
    public OnlineBaseFragment getFragment() {
        if (fragment instanceof OnlineBaseFragment) {
            return (OnlineBaseFragment) fragment;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_queue);
        findViewById(R.id.cancel_layout).setOnClickListener(view -> dismiss());
        mState = MusicManager.getInstance().getMusicState();
        mBlurView = findViewById(R.id.blurview);
        tabLayout = findViewById(R.id.tab_layout);
        mCount = findViewById(R.id.count);
        showMode = findViewById(R.id.show_mode);
        mAddToSongList = findViewById(R.id.add_to_song_list);
        mPlayMode = findViewById(R.id.play_mode);
        mPlayModeIcon = findViewById(R.id.play_mode_icon);
        mClearPlayQueue = findViewById(R.id.clear_play_queue);
        mClearPlayQueue.setVisibility(SupportedFeaturesUtil.isCanRemoveAllPlayQueue(getContext()) ? View.VISIBLE : View.GONE);
        dialogSearchProgress = findViewById(R.id.dialog_search_progress);
        emptyLayout = findViewById(R.id.empty_layout);
        mAddToSongList.setOnClickListener(this);
        showMode.setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        // Consuming every touch on the progress overlay keeps the list behind it from being
        // scrolled or tapped while a page loads.
        dialogSearchProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mClearPlayQueue.setOnClickListener(this);

        // SPUtil returns an Object, and the cast expects the int that the show-mode branch of
        // onClick stores under the same key.
        Object storedMode = SPUtil.get(getContext(), "default_setting", "play_queue_show_mode", 0);
        if (storedMode != null) {
            showModeState = (int) storedMode;
        }
        showMode.setImageResource((showModeState == 0) ? R.drawable.music_queue_cover_d : R.drawable.music_queue_cover_s);

        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Switching tabs changes the source: a non-empty tag selects a history queue,
                // which hides clearing and adding, turns off swipe and drag, and reloads from
                // offset 0.
                recyclerView.scrollToPosition(0);
                fileName = (String) tab.getTag();
                isHistory = !TextUtils.isEmpty(fileName);
                mAdapter.setIsHistory(isHistory);
                mClearPlayQueue.setVisibility(isHistory || !SupportedFeaturesUtil.isCanRemoveAllPlayQueue(getContext()) ? View.GONE : View.VISIBLE);
                mAddToSongList.setVisibility(isHistory ? View.GONE : View.VISIBLE);
                if (helperCallback != null) {
                    helperCallback.setSwipeEnable(!isHistory);
                    helperCallback.setDragEnable(!isHistory);
                }
                refresh();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                // 未被选中
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                // 重复选中
            }
        });

        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_queue_divider_line));
        recyclerView.addItemDecoration(itemDecoration);
        // initRefreshLayout also creates mAdapter, so it must run before the touch helper and
        // setAdapter below use the adapter.
        initRefreshLayout();

        // Swipe and drag are set up only when a music state exists and the device supports
        // reordering; otherwise helperCallback stays null and tab switches skip it.
        if (MusicManager.getInstance().getMusicState() != null && SupportedFeaturesUtil.isDropQueueList(getContext())) {
            // 创建拖拽和滑动效果的帮助的回调
            helperCallback = new ItemTouchHelperCallback(mAdapter);
            helperCallback.setSwipeEnable(true);
            helperCallback.setDragEnable(true);
            // 创建ItemTouchHelper并将回调传递给它
            ItemTouchHelper helper = new ItemTouchHelper(helperCallback);
            // 将ItemTouchHelper附加到RecyclerView上
            helper.attachToRecyclerView(recyclerView);
        }
        recyclerView.setAdapter(mAdapter);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // When getOrientation is true, the dialog is a full-width sheet at the bottom with the
            // default dim. Otherwise it wraps its content, has no dim and, as set at the end of
            // onCreate, closes on an outside touch.
            if (OrientationUtil.getOrientation()) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (!OrientationUtil.getOrientation()) {
                window.setDimAmount(0f);
            }
            window.setAttributes(params);
        }
        // Attaching registers this dialog for the @MusicView callbacks. It comes before the
        // requests below so that their results reach the dialog.
        MusicManager.getInstance().attach(this);
        // Devices with app code 135 or lower load the current queue directly. Newer ones go
        // through onStateChanged, which asks for the tab list, and the tab listener above calls
        // refresh when a tab is selected.
        if (device != null && device.getAppCode() <= 135) {
            refresh();
        } else {
            onStateChanged(MusicManager.getInstance().getMusicState());
        }
        setCanceledOnTouchOutside(!OrientationUtil.getOrientation());
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        mRefreshLayout = findViewById(R.id.refresh_layout);
        // The state listener below hides the header and footer again whenever the layout is idle
        // or finished, so they show only during a pull.
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mRefreshLayout.setRefreshFooter(classicsFooter);

        // The adapter receives the refresh layout, the device and the group click listener defined
        // further down.
        mAdapter = new QueueAdapter(this, mRefreshLayout, device);
        mAdapter.setShowMode(showModeState);
        mAdapter.setOnItemClickListener(mOnItemClickListener);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs at once rather than when data arrives; the progress overlay
                // shown by refresh is what marks the actual loading.
                refresh();
                mRefreshLayout.finishRefresh();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadMore sends nothing once every entry is shown, and the footer spinner is
                // closed in either case.
                loadMore();
                mRefreshLayout.finishLoadMore();
            }
        });

        mRefreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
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

    /**
     * 数据刷新
     */
    private void refresh() {
        // Resetting isFirstLoad and mTotal makes the next result replace the list and search again
        // for the playing song. Until that result arrives, loadMore sends nothing.
        isFirstLoad = true;
        dialogSearchProgress.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        mRefreshLayout.setNoMoreData(false);
        mTotal = -1;
        if (isHistory) {
            // Requests always start at offset 0 with a page size of 100. loadMore continues from
            // the adapter's group count.
            MusicManager.getAsync().getPlayHistoryQueue(fileName, 0, 100);
        } else {
            MusicManager.getAsync().getPlayQueue(0, 100);
        }
    }

    /**
     * 加载更多数据
     */
    private void loadMore() {
        // The page start is the count of entries already shown. Example: 200 entries shown of 350
        // requests entries 200 to 299.
        if (mAdapter.getGroupCount() < mTotal) {
            // The guard above also fails while mTotal is -1, so no page is requested before the
            // first result has set the total.
            dialogSearchProgress.setVisibility(View.VISIBLE);
            if (isHistory) {
                MusicManager.getAsync().getPlayHistoryQueue(fileName, mAdapter.getGroupCount(), 100);
            } else {
                MusicManager.getAsync().getPlayQueue(mAdapter.getGroupCount(), 100);
            }
        }
    }

    @Override
    public void dismiss() {
        // Detaching stops MusicManager callbacks into the closed dialog, and the adapter's release
        // is then called.
        super.dismiss();
        MusicManager.getInstance().detach(this);
        mAdapter.release();
    }

    /**
     * 删除数据
     */
    public void onRemove() {
        // The pre-decrement updates mTotal before it is shown: with 10 entries the label becomes
        // (9). This keeps mTotal level with the adapter so the end-of-list check in
        // updateIconState still matches.
        mCount.setText(String.format("(%s)", --mTotal));
    }

    /**
     * 获取到播放队列数据
     */
    @MusicView
    public void onPlayQueue(boolean canAddPlaylist, ListResult<Music> result) {
        // Hides the overlay shown by refresh or loadMore.
        dialogSearchProgress.setVisibility(View.GONE);
        mAddToSongList.setVisibility(canAddPlaylist ? View.VISIBLE : View.GONE);
        List<Music> list = result.getList();
        if (list == null) {
            list = Collections.emptyList();
        }
        mTotal = result.getTotal();
        mCount.setText(String.format("(%s)", mTotal));
        // A start of 0 is a fresh first page, so the list is replaced and the selection cleared;
        // any other start appends the page after the rows already shown.
        if (result.getStart() == 0) {
            mAdapter.setSelectPos(-1);
            mAdapter.setGroups(list);
        } else {
            mAdapter.addGroups(list);
        }
        // 判断是否是mqa文件
        for (Music music : list) {
            // Each non-audio entry gets its own getHistoryMusicIsMQA request, posted 100 ms later
            // on the main thread.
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
        // Under 1000 entries, if the playing song is not loaded yet, loadMore fetches the next
        // page and this method runs again with isFirstLoad still set. Example: total 350, song at
        // index 250: the pages at 0 and 100 miss, the page at 200 finds it, and the list scrolls
        // so that index 245 is on top.
        if (isFirstLoad && mTotal > 0 && mTotal < 1000) {
            try {
                int pos = -1;
                Music music = mState.getPlayingMusic();
                if (music == null) {
                    // Returning here leaves isFirstLoad set, so the next page result tries again.
                    return;
                }
                List<Music> musicList = mAdapter.getGroupList();
                boolean flag = false;
                for (int i = 0; i < musicList.size(); i++) {
                    if (musicList.get(i).getId() == music.getId()) {
                        pos = i;
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    loadMore();
                    return;
                }
                // History tabs return before isFirstLoad is cleared, so they never scroll to the
                // playing song.
                if (isHistory) {
                    return;
                }
                isFirstLoad = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (pos > OFFSET) {
                    layoutManager.scrollToPositionWithOffset(pos - OFFSET, 0);
                } else {
                    layoutManager.scrollToPosition(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isFirstLoad && mTotal > 0) {
            try {
                int pos = -1;
                Music music = mState.getPlayingMusic();
                if (music == null) {
                    return;
                }
                List<Music> musicList = mAdapter.getGroupList();
                boolean flag = false;
                for (int i = 0; i < musicList.size(); i++) {
                    if (musicList.get(i).getId() == music.getId()) {
                        pos = i;
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    return;
                }
                if (isHistory) {
                    return;
                }
                isFirstLoad = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (pos > OFFSET) {
                    layoutManager.scrollToPositionWithOffset(pos - OFFSET, 0);
                } else {
                    layoutManager.scrollToPosition(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateIconState() {
        // When the adapter holds as many entries as the reported total, the load-more footer is
        // turned off. A total of -1 is skipped because it means no result yet.
        if (mTotal != -1 && mAdapter.getGroupCount() == mTotal) {
            mRefreshLayout.setNoMoreData(true);
        }
        // An empty current queue hides the show-mode and clear buttons, while an empty history tab
        // keeps show-mode visible.
        if (mAdapter.getGroupCount() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            if (!isHistory) {
                showMode.setVisibility(View.GONE);
            } else {
                showMode.setVisibility(View.VISIBLE);
            }
            mClearPlayQueue.setVisibility(View.GONE);

        } else {
            showMode.setVisibility(View.VISIBLE);
            if (!isHistory && SupportedFeaturesUtil.isCanRemoveAllPlayQueue(getContext())) {
                mClearPlayQueue.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 更新音乐信息
     */
    @MusicView
    public void updateMusicInfo(Music music) {
        if (music != null) {
            mAdapter.updateMusicInfo(music);
        }
    }

    /**
     * 移除播放信息
     */
    @MusicView
    public void removePlayQueue(int id) {
        // Counts down the same way as onRemove, then the adapter drops the entry with this id.
        mCount.setText(String.format("(%s)", --mTotal));
        mAdapter.deleteMusic(id);
    }

    /**
     * 返回展开的歌曲信息
     */
    @MusicView
    public void onSongs(int groupPosition, List<Music> musicList) {
        // Answers the getSongs request that is sent when a list entry cannot expand from children
        // already loaded; the songs become that group's children.
        mAdapter.setChild(groupPosition, musicList);
    }

    /**
     * 返回播放状态
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        if (state == null) {
            return;
        }
        // Storing the state back in MusicManager keeps its copy current; onCreate reads that copy
        // when the dialog opens.
        MusicManager.getInstance().setMusicState(state);
        mState = state;
        // Only a changed update stamp from a device with app code above 135 requests the tabs
        // again, so repeated states with the same stamp do not rebuild them.
        if (updateQueue != state.getUpdateQueue() && device != null && device.getAppCode() > 135) {
            updateQueue = mState.getUpdateQueue();
            MusicManager.getAsync().getPlayQueueTab();
        }
        mAdapter.setMusicState(state);
    }

    /**
     * item点击事件
     */
    private ExpandableAdapter.OnGroupItemClickListener mOnItemClickListener = new ExpandableAdapter.OnGroupItemClickListener() {
        @Override
        public void onItemClick(View v, final int position, final int groupPosition, final int childPosition) {
            // In a history tab, a tap plays the entry within that history queue by position, type,
            // id and fileName. A song flagged as not playable shows a toast instead, and a song
            // fee of 4 has its own message. The other tagged kind first goes through checkGrade2
            // and plays only when its listener receives true.
            final Music music = mAdapter.getGroup(groupPosition);
            if (isHistory) {
                if (music.isNeteaseCloudSong()) {
                    if (!music.isPlayFlag()) {
                        if (music.getSongFee() == 4) {
                            ToastUtil.showToast(getContext(), R.string.no_pay_digital_album);
                            return;
                        }
                        if (music.isVipPlayFlag()) {
                            ToastUtil.showToast(getContext(), R.string.netease_vip_canplay);
                        } else {
                            ToastUtil.showToast(getContext(), R.string.netease_msg_not_play);
                        }
                        return;
                    }
                } else if (music.isSonyMusic()) {
                    CheckGradeUtil.checkGrade2(getContext(), music, new OnDialogClickListener() {
                        @Override
                        public void onClick(boolean flag, String... strings) {
                            if (flag) {
                                MusicManager.getAsync().playMusicQueue(groupPosition, music.getType(), music.getId(), fileName);
                            }
                        }
                    });
                    return;
                }
                MusicManager.getAsync().playMusicQueue(groupPosition, music.getType(), music.getId(), fileName);
            } else {
                // A childPosition of -1 is a tap on a group row. List entries toggle expansion and
                // fetch their songs when expandGroup returns false; single songs pass the same
                // playability check and then play through PlayHelper.
                if (childPosition == -1) {
                    if (music.isList()) {
                        if (mAdapter.isGroupExpanded(groupPosition)) {
                            mAdapter.collapseGroup(groupPosition);
                        } else if (!mAdapter.expandGroup(groupPosition)) {
                            MusicManager.getAsync().getSongs(groupPosition, music.getType(), music.getId());
                        }
                    } else {
                        if (music.isNeteaseCloudSong() && !music.isPlayFlag()) {
                            if (music.getSongFee() == 4) {
                                ToastUtil.showToast(getContext(), R.string.no_pay_digital_album);
                                return;
                            }
                            if (music.isVipPlayFlag()) {
                                ToastUtil.showToast(getContext(), R.string.netease_vip_canplay);
                            } else {
                                ToastUtil.showToast(getContext(), R.string.netease_msg_not_play);
                            }
                            return;
                        }
                        PlayHelper.helper(music).playQueue();
                    }
                } else {
                    // A tap on a child row plays that child within its parent entry.
                    final Music ChildMusic = mAdapter.getChild(groupPosition, childPosition);
                    PlayHelper.helper(music, ChildMusic).playQueue();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Any view that matches none of the ids below falls to the last branch, which cycles the
        // loop model through 0, 1 and 2, so 2 wraps to 0.
        if (v.getId() == R.id.clear_play_queue) {
            // After confirmation, the queue is cleared on the device and the list is emptied
            // locally at once, without waiting for a new result; the count label is blanked rather
            // than set to (0).
            new ConfirmDialog<>(getContext()).setMessage(R.string.msg_clear_play_queue).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                @Override
                public void onConform(View view, Object o) {
                    MusicManager.getAsync().clearPlayQueue();
                    mAdapter.setGroups(new ArrayList<>());
                    mCount.setText("");
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }).show();
        } else if (v.getId() == R.id.add_to_song_list) {
            AddToSongListDialog addToSongListDialog = new AddToSongListDialog(fragment);
            addToSongListDialog.show();
        } else if (v.getId() == R.id.show_mode) {
            // Flips the mode between 0 and 1, saves it, then updates the icon and the adapter.
            if (showModeState == 0) {
                showModeState = 1;
            } else {
                showModeState = 0;
            }
            SPUtil.put(getContext(), "default_setting", "play_queue_show_mode", showModeState);
            showMode.setImageResource((showModeState == 0) ? R.drawable.music_queue_cover_d : R.drawable.music_queue_cover_s);
            mAdapter.setShowMode(showModeState);
        } else if (v.getId() == R.id.cancel) {
            dismiss();
        } else {
            //循环切换
            MusicManager.getAsync().setLoopModel((mState.getLoopModel() + 1) % 3);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume key presses are sent to the device and consumed, so super.onKeyDown does not see
        // them; other keys and other key actions fall through to it.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (volumeDownUp("VolumeDown")) return true;
                    break;
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (volumeDownUp("VolumeUp")) return true;
                    break;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean volumeDownUp(String key) {
        // A new ControlPresenter is built on each key press for the device held by the App, and
        // the method always returns true.
        ControlPresenter presenter = new ControlPresenter(((App) getContext().getApplicationContext()).getDevice());
        presenter.controlKey(key);
        return true;
    }

    @MusicView
    public void onPlayQueueTab(MusicQueueTabs musicQueueTabs) {
        try {
            // The tabs are rebuilt from scratch. The first is the current queue, tagged with an
            // empty string so onTabSelected clears isHistory, followed by one tab for each history
            // entry, tagged with its file name.
            tabLayout.removeAllTabs();
            XTabLayout.Tab newTab = tabLayout.newTab();
            newTab.setText(getContext().getString(R.string.current_play));
            newTab.setTag("");
            tabLayout.addTab(newTab);
            if (musicQueueTabs != null && musicQueueTabs.getData().size() != 0) {
                for (MusicQueueTabs.Tab tab : musicQueueTabs.getData()) {
                    XTabLayout.Tab t = tabLayout.newTab();
                    t.setText(tab.getTitle());
                    t.setTag(tab.getFileName());
                    tabLayout.addTab(t);
                }
            }
            tabLayout.setVisibility(View.VISIBLE);
            // Selecting the first tab returns the dialog to the current queue after each rebuild;
            // any exception here is only printed.
            tabLayout.getTabAt(0).select();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows the music folders known to MusicManager in a pull-to-refresh list, and lets the user open
 * a folder's songs, add a folder through a file browser, open a folder's menu or cancel a running
 * scan. The fragment registers itself with MusicManager in onAttach and unregisters in onDetach.
 * Folder data and results come back through the methods marked @MusicView after async calls such
 * as getFolders, addMusicFolder and scanFolder. A TaskTimer polls the scrap state and posts each
 * snapshot to the main handler, where ScrapSetupRunnable updates the adapter and stops the polling
 * once nothing is scrapping. OrientationUtil.getOrientation() picks between two navigation styles:
 * MusicActivity and activity results when true, or fragment transactions and BrowserVM when false.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.zalnorel.mylibrary.musicbean.MusicScrapInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.utils.SpaceItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.selnolia.control.file.browse.BrowseFragment;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.file.browse.vm.BrowserVM;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.DeviceAdapter;
import com.selnolia.control.phone.module.music.dialog.MusicFolderMenuDialog;
import com.selnolia.control.phone.module.music.fragment.sub.FolderMusicFragment;
import com.selnolia.control.phone.module.music.phoneserver.fragment.AllSongsFragment;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.List;

import org.garrotec.tool.others.TaskTimer;

public class DeviceFragment extends BaseFragment implements View.OnClickListener, OnBackTopListener, SortWindow.OnSortListener {
    /**
     * True while a scrap is known to be running. onScrapStart and each poll set it, and a change
     * from true to false makes the poll reload the folder list once.
     */
    private boolean mIsScrapping = false;
    private TextView mHint;
    private LinearLayout mProgress;
    private RecyclerView mList;
    private DeviceAdapter mAdapter;
    private View mSort;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment. Timer
     * results are posted here so adapter changes run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Cached across view recreations, so the setup inside the null check in onCreateView runs once
     * per fragment instance and later calls return the same view.
     */
    private View mContentView;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * The checks run in order. Connection status 4 opens the folder menu. Otherwise scan status 2
     * asks to cancel the scan. Any other folder opens its song list, either through
     * MusicActivity.enterSublist or by adding FolderMusicFragment to fragment_container in the
     * grandparent's manager.
     */
    private BaseRecyclerAdapter.OnItemClickListener<MusicFolder> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<MusicFolder>() {
        @Override
        public void onItemClick(View view, List<MusicFolder> list, int position) {
            MusicFolder folder = list.get(position);
            if (folder.getConnectionStatus() == 4) {
                new MusicFolderMenuDialog(requireActivity(), list.get(position)).show();
            } else if (folder.getScanStatus() == 2) {
                cancelScan(folder);//取消扫描
            } else {
                if (OrientationUtil.getOrientation())
                    ((MusicActivity) requireActivity()).enterSublist(FolderMusicFragment.newInstance(list.get(position)));
                else
                    getParentFragment().getParentFragmentManager().beginTransaction().
                            add(R.id.fragment_container, FolderMusicFragment.newInstance(list.get(position)), "ArtistDetailFragment").
                            commitAllowingStateLoss();
            }
        }
    };
    /**
     * A long press on a folder with scan status 2 offers cancellation, and any other folder opens
     * its menu. Returning true consumes the press, so no click follows.
     */
    private BaseRecyclerAdapter.OnItemLongClickListener<MusicFolder> mOnItemLongClickListener = new BaseRecyclerAdapter.OnItemLongClickListener<MusicFolder>() {
        @Override
        public boolean onItemLongClick(View view, List<MusicFolder> list, int position) {
            MusicFolder folder = list.get(position);

            if (folder.getScanStatus() == 2) {
                cancelScan(folder);//取消扫描
            } else {
                new MusicFolderMenuDialog(requireActivity(), list.get(position)).show();
            }

            return true;
        }
    };
    /**
     * Read from SPUtil.getDeviceSort each time the sort button is pressed, then handed to
     * SortWindow as its current choice.
     */
    private int sort;
    private BrowserVM vm;
    /**
     * Each tick reads the current scrap info and hands it to mHandler. It is started in onAttach,
     * restarted by onScrapStart, and cancelled by ScrapSetupRunnable when nothing is scrapping and
     * by onDetach.
     */
    private TaskTimer mScrapTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            MusicScrapInfo data = MusicManager.getInstance().getScrapInfo();
            mHandler.post(new ScrapSetupRunnable(data));
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_music_device, container, false);
            mHint = mContentView.findViewById(R.id.device_hint);
            mHint.setVisibility(View.GONE);
            mProgress = mContentView.findViewById(R.id.device_progress);
            mProgress.setVisibility(View.GONE);
            mContentView.findViewById(R.id.add_device).setOnClickListener(this);

            mAdapter = new DeviceAdapter(this);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mAdapter.setOnItemLongClickListener(mOnItemLongClickListener);
            mList = mContentView.findViewById(R.id.list);
            mList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
            mList.addItemDecoration(new SpaceItemDecoration(getContext(), 10, 0, 0, 0, 1));
            mList.setAdapter(mAdapter);

            initRefreshLayout();

            // The sort button exists only in the layout used when getOrientation() is false. It
            // starts hidden, and this fragment never shows it.
            if (!OrientationUtil.getOrientation()) {
                mSort = mContentView.findViewById(R.id.iv_top_sort);
                mSort.setVisibility(View.GONE);
                mSort.setOnClickListener(this);
            }

            mContentView.findViewById(R.id.local_music).setOnClickListener(this);
            // The spinner replaces the list until onFolders delivers the first result and calls
            // closeProgress.
            openProgress();
            updateFolders();
        }
        return mContentView;
    }

    /**
     * Called after every folder load when getOrientation() is false. The vm null check makes sure
     * the observer is registered only once, however many loads happen. The title becomes the music
     * string followed by the count, so 3 folders give "…(3)". Any exception, such as
     * requireContext on a detached fragment, is printed and only skips the update.
     */
    private void initLand() {
        try {
            if (vm == null) {
                vm = new ViewModelProvider(requireActivity()).get(BrowserVM.class);
                // In this layout, a chosen folder path arrives through BrowserVM rather than
                // onActivityResult. Each path is added through the manager's async interface.
                vm.getLiveData().observe(this, s ->
                        MusicManager.getAsync().addMusicFolder(s));
            }

            TextView textView = mContentView.findViewById(R.id.tv_top_title);
            textView.setText(requireContext().getResources().getText(R.string.music) + "(" + mAdapter.getList().size() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The footer and load-more callback are wired, but setNoMoreData(true) keeps the layout from
     * asking for more. Only onRefresh and onStateChanged do any work.
     */
    private void initRefreshLayout() {
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        ClassicsHeader rHeader = new ClassicsHeader(getContext());
        rHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(rHeader);
        ClassicsFooter rFooter = new ClassicsFooter(getContext());
        rFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14.0f);
        mRefreshLayout.setRefreshFooter(rFooter);
        mRefreshLayout.setFooterInsetStart(76);
        mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                updateFolders();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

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
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // The header and footer are hidden whenever the layout is idle or finished. Each
                // is shown only while its own pull or refresh is in progress.
                switch (newState) {
                    case None:
                    case RefreshFinish:
                    case LoadFinish:
                        rHeader.setVisibility(View.INVISIBLE);
                        rFooter.setVisibility(View.INVISIBLE);
                        break;
                    case PullDownToRefresh:
                    case ReleaseToRefresh:
                    case Refreshing:
                        rHeader.setVisibility(View.VISIBLE);
                        break;
                    case PullUpToLoad:
                    case ReleaseToLoad:
                    case Loading:
                        rFooter.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Returns at once. The list arrives later through onFolders. This call serves the first load,
     * pull-to-refresh and the reload at the end of a scrap.
     */
    private void updateFolders() {
        MusicManager.getAsync().getFolders();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MusicManager.getInstance().attach(this);

        // Polls every 500 ms, first after 500 ms. If nothing is scrapping, the first run cancels
        // the timer without reloading, because mIsScrapping starts false.
        mScrapTimer.schedule(500L, 500L);
    }

    /**
     * The empty-state view follows the size of the new list. finishRefresh ends any pull gesture
     * that triggered this load.
     */
    @MusicView
    public void onFolders(List<MusicFolder> data) {
        mContentView.findViewById(R.id.empty_reminds).setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
        mAdapter.setList(data);
        mRefreshLayout.finishRefresh();
        closeProgress();
        if (!OrientationUtil.getOrientation()) {
            initLand();
        }
    }

    @MusicView
    public void onAddFolder(int code, MusicFolder data) {
        switch (code) {
            case 0:
                mAdapter.addFolder(data);
                MusicManager.getAsync().scanFolder(data);
                mContentView.findViewById(R.id.empty_reminds).setVisibility(View.GONE);

                if (requireActivity() instanceof MusicActivity) {
                    ((MusicActivity) requireActivity()).refresh();
                }
                break;
            case 1:
            case 2:
                toast(R.string.msg_folder_exist);
                break;
            default:
                toast(R.string.operate_fail);
                break;
        }
    }

    @MusicView
    public void onFolderRemoved(MusicFolder folder) {
        mAdapter.removeFolder(folder);
        // The adapter's count after removal decides the empty-state view, so removing the last
        // folder shows it.
        mContentView.findViewById(R.id.empty_reminds).setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (requireActivity() instanceof MusicActivity) {
            ((MusicActivity) getActivity()).refresh();
        }
    }

    @MusicView
    public void onScrapStart() {
        mIsScrapping = true;
        mScrapTimer.schedule(300L, 500L);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The timer is cancelled before detaching, so no later poll posts work for a fragment that
        // has left.
        mScrapTimer.cancel();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.local_music:
                if (OrientationUtil.getOrientation()) {
                    ((MusicActivity) getActivity()).enterSublist(new AllSongsFragment());
                } else {
                    getParentFragment().getParentFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                            .add(R.id.fragment_container, new AllSongsFragment(), "ArtistDetailFragment")
                            .commitAllowingStateLoss();
                }
                break;

            case R.id.add_device:
                browse();
                break;

            // The window opens under the tapped view and reports the choice back through onSort.
            case R.id.iv_top_sort:
                sort = SPUtil.getDeviceSort(getContext());
                SortWindow sortWindow = new SortWindow(requireContext(), 0, sort);
                sortWindow.setListener(this);
                sortWindow.showAsDropDown(v);
                break;

            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Request code 1 matches the check in onActivityResult. In the other style the browser
     * settings become a Bundle for BrowseFragment, and the chosen path returns through the
     * BrowserVM observer set up in initLand.
     */
    private void browse() {
        if (OrientationUtil.getOrientation())
            startActivityForResult(new FileBrowse(requireActivity())
                    .setFilter(FileBrowse.FILTER_DIR | FileBrowse.FILTER_MUSIC)
                    .setTitle(getString(R.string.add_music_folder))
                    .setTargets(FileBrowse.TARGET_DIR)
                    .setRequestCode(1)
                    .generateIntent(), 1);
        else {
            Bundle intent = new FileBrowse(requireActivity())
                    .setFilter(FileBrowse.FILTER_DIR | FileBrowse.FILTER_MUSIC)
                    .setTitle(getString(R.string.add_music_folder))
                    .setTargets(FileBrowse.TARGET_DIR)
                    .setRequestCode(1)
                    .browseFm();

            BrowseFragment fragment = new BrowseFragment();
            fragment.setArguments(intent);
            switchFragment(fragment);
        }
    }

    @Override
    protected void switchFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitNow();
    }

    @Override
    public void openProgress() {
        // The hint, list and spinner are switched together. closeProgress shows the list again but
        // leaves the hint hidden.
        mHint.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public void closeProgress() {
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    /**
     * The folder travels with the dialog as its info, and the confirm callback receives it back to
     * pass to the async cancelScan.
     */
    private void cancelScan(MusicFolder folder) {
        new ConfirmDialog<MusicFolder>(requireActivity())
                .setTip(R.string.tip_stop_scan)
                .setMessage(R.string.msg_folder_is_scanning)
                .setInfo(folder)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<MusicFolder>() {
                    @Override
                    public void onConform(View view, MusicFolder folder) {
                        MusicManager.getAsync().cancelScan(folder);
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with a non-null Intent and URI is handled. resultCode is not
        // checked, and the URI's string form is passed as the folder path.
        if (data != null && requestCode == 1) {
            Uri uri = data.getData();
            if (uri != null) {
                String path = uri.toString();
                MusicManager.getAsync().addMusicFolder(path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackTop() {
        // scrollToPosition jumps to the first row without a smooth scroll.
        mList.scrollToPosition(0);
    }

    /**
     * Carries one scrap snapshot from the timer to the handler thread, so each post applies the
     * state read at that tick.
     */
    private class ScrapSetupRunnable implements Runnable {
        private MusicScrapInfo scrapInfo;

        private ScrapSetupRunnable(MusicScrapInfo scrapInfo) {
            this.scrapInfo = scrapInfo;
        }

        @Override
        public void run() {
            try {
                // Counts as scrapping only when the info exists, reports scrapping and names a
                // folder. Any missing piece is treated as finished.
                boolean isScrapping = scrapInfo != null && scrapInfo.isScrapping() && scrapInfo.getFolder() != null;
                // Change animations are off while scrapping, so the repeated row updates don't
                // cross-fade. They come back on when scrapping ends.
                if (mList.getItemAnimator() != null) {
                    ((SimpleItemAnimator) mList.getItemAnimator()).setSupportsChangeAnimations(!isScrapping);
                }
                if (isScrapping) {
                    mAdapter.setScrapInfo(scrapInfo);
                } else {
                    mAdapter.setScrapInfo(null);
                    mScrapTimer.cancel();
                    if (mIsScrapping) updateFolders();
                }
                mIsScrapping = isScrapping;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the value last read from preferences when the sort button was pressed, or whatever
     * setSort stored since.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Receives the type chosen in SortWindow. Neither the list nor the stored preference changes
     * here.
     */
    @Override
    public void onSort(int type) {
    }
}

/*
 * Lists the music folders on the device, lets the user add a folder picked in a file browser,
 * opens a folder's songs on tap and shows the progress of a running scrap in the list. A polling
 * timer reads MusicManager's scrap info every 500 ms and posts it through mHandler to
 * ScrapSetupRunnable. That runnable passes the info to the adapter and cancels the timer once no
 * scrap is running. The timer is started in onResume and in onScrapStart and cancelled in
 * onDetach. When a scrap that an earlier poll saw running has ended, the folder list is requested
 * again. Folder lists and add and remove results arrive through @MusicView callbacks, after the
 * fragment registers with MusicManager on attach.
 */
package com.selnolia.control.old.phone.module.music.fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.browse.FileBrowse;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.adapter.DeviceAdapter;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.selnolia.control.old.phone.module.music.bean.MusicScrapInfo;
import com.selnolia.control.old.phone.module.music.dialog.MusicFolderMenuDialog;
import com.selnolia.control.old.phone.module.music.fragment.sub.FolderMusicFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.phoneserver.fragment.AllSongsFragment;
import com.selnolia.control.old.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.old.phone.module.music.view.FolderSortWindow;
import com.selnolia.control.phone.online.utils.ListItemDecoration;

import java.util.List;

import org.garrotec.tool.others.TaskTimer;

public class DeviceFragment extends BaseFragment implements View.OnClickListener, OnBackTopListener {
    private View mContentView;
    private TextView mHint;
    private DeviceAdapter mAdapter;
    private RecyclerView mList;
    private LinearLayout mProgress;
    /**
     * Whether the previous poll saw a scrap running; comparing it with the current poll is how the
     * end of a scrap is detected.
     */
    private boolean mIsScrapping = false;
    /**
     * Created along with the fragment and bound to that thread's looper; the timer and the
     * background check both post view changes through it.
     */
    private Handler mHandler = new Handler();

    private BaseRecyclerAdapter.OnItemClickListener<MusicFolder> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<MusicFolder>() {

        @Override
        public void onItemClick(View v, List<MusicFolder> data, int position) {
            final MusicFolder musicFolder = data.get(position);
            // A folder whose scan status is 2 is not opened; the user is asked to confirm
            // cancelling its scan instead.
            if (musicFolder.getScanStatus() == 2) {
                cancelScan(musicFolder);
            } else {
                MusicActivity activity = (MusicActivity) requireActivity();
                activity.enterSublist(FolderMusicFragment.newInstance(data.get(position)));
            }
        }
    };

    private BaseRecyclerAdapter.OnItemLongClickListener<MusicFolder> mOnItemLongClickListener = new BaseRecyclerAdapter.OnItemLongClickListener<MusicFolder>() {
        @Override
        public boolean onItemLongClick(View v, List<MusicFolder> data, int position) {
            final MusicFolder musicFolder = data.get(position);
            // Same status check as a normal tap; returning true consumes the long press in both
            // cases.
            if (musicFolder.getScanStatus() == 2) {
                cancelScan(musicFolder);
            } else {
                new MusicFolderMenuDialog(requireActivity(), data.get(position)).show();
            }
            return true;
        }
    };

    private TaskTimer mScrapTimer = new TaskTimer() {

        @Override
        protected void onTask() {
            // The info is read inside the timer task and only handed to the view through mHandler,
            // so the list is updated by ScrapSetupRunnable rather than here.
            MusicScrapInfo scrapInfo = MusicManager.getInstance().getScrapInfo();
            mHandler.post(new ScrapSetupRunnable(scrapInfo));
        }

    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.old_app_fragment_music_device, container, false);
            mHint = mContentView.findViewById(R.id.device_hint);
            mHint.setVisibility(View.GONE);
            mProgress = mContentView.findViewById(R.id.device_progress);
            mProgress.setVisibility(View.GONE);
            mAdapter = new DeviceAdapter(this);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mAdapter.setOnItemLongClickListener(mOnItemLongClickListener);
            mList = mContentView.findViewById(R.id.device_view);
            mList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
            mList.addItemDecoration(new ListItemDecoration(getContext(), 1, R.color.old_app_gray_line));
            mList.setAdapter(mAdapter);
            mContentView.findViewById(R.id.add_music_device).setOnClickListener(this);
            mContentView.findViewById(R.id.device_sort).setOnClickListener(this);
            // Support for local phone music is checked on its own thread, and the visibility of
            // the entry is then set through mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean supportPhoneLocalMusic = MusicManager.getInstance().isSupportPhoneLocalMusic();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mContentView.findViewById(R.id.local_music).setVisibility(supportPhoneLocalMusic ? View.VISIBLE : View.GONE);
                        }
                    });
                }
            }).start();
            // The click listener is attached whether or not the entry ends up visible.
            mContentView.findViewById(R.id.local_music).setOnClickListener(this);
            openProgress();
            updateFolders();
        }
        return mContentView;
    }

    private void updateFolders() {
        MusicManager.getAsync().getFolders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling restarts on every resume; if no scrap is running, the first poll cancels the
        // timer again.
        mScrapTimer.schedule(500, 500);
    }

    @MusicView
    public void onFolders(List<MusicFolder> folders) {
        mAdapter.setList(folders);
        closeProgress();
    }

    @MusicView
    public void onAddFolder(int result, MusicFolder folder) {
        // A result of 0 adds the folder to the list and starts a scan of it; 1 and 2 both mean the
        // folder already exists; any other value is reported as a failure.
        if (result == 0) {
            mAdapter.addFolder(folder);
            MusicManager.getAsync().scanFolder(folder);
        } else if (result == 1 || result == 2) {
            toast(R.string.old_app_msg_folder_exist);
        } else {
            toast(R.string.old_app_operate_fail);
        }
    }

    @MusicView
    public void onFolderRemoved(MusicFolder folder) {
        mAdapter.removeFolder(folder);
    }

    @MusicView
    public void onScrapStart() {
        mIsScrapping = true;
        // Uses a shorter first delay than onResume so the scrap progress appears sooner.
        mScrapTimer.schedule(300, 500);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The timer is stopped before the fragment unregisters, so no further polls are posted for
        // a detached view.
        mScrapTimer.cancel();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.device_sort) {
            // Shows the sort popup under the sort button, offset 13 pixels downward.
            new FolderSortWindow(requireActivity()).showAsDropDown(v, 0, 13);
        } else if (v.getId() == R.id.add_music_device) {
            browse();
        } else if (v.getId() == R.id.local_music) {
            ((MusicActivity) getActivity()).enterSublist(new AllSongsFragment());
        }
    }

    private void browse() {
        // Request code 1 here matches case 1 in onActivityResult, where the chosen folder is read
        // back.
        Intent intent = new FileBrowse(requireActivity()).setFilter(3).setTitle(getString(R.string.old_app_add_music_folder)).setTargets(1).setRequestCode(1).generateIntent();
        startActivityForResult(intent, 1);
    }

    @Override
    public void openProgress() {
        mHint.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public void closeProgress() {
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    private void cancelScan(MusicFolder music) {
        new ConfirmDialog<MusicFolder>(requireActivity()).setTip(R.string.old_app_tip_stop_scan)
                .setMessage(R.string.old_app_msg_folder_is_scanning).setInfo(music).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<MusicFolder>() {
                    @Override
                    public void onConform(View v, MusicFolder folder) {
                        MusicManager.getAsync().cancelScan(folder);
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results without data are ignored. For request 1, the picked URI is sent as a string to
        // addMusicFolder, and the answer comes back in onAddFolder.
        if (data != null) {
            switch (requestCode){
                case 1:
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = uri.toString();
                        MusicManager.getAsync().addMusicFolder(path);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackTop() {
        mList.scrollToPosition(0);
    }

    private class ScrapSetupRunnable implements Runnable {

        private MusicScrapInfo scrapInfo;

        private ScrapSetupRunnable(MusicScrapInfo scrapInfo) {
            this.scrapInfo = scrapInfo;
        }

        @Override
        public void run() {
            // A scrap counts as running only if info exists, reports scrapping and names a folder.
            boolean scrapping = scrapInfo != null && scrapInfo.isScrapping() && scrapInfo.getFolder() != null;
            // Change animations would flicker while scrap progress is updated
            if (mList.getItemAnimator() != null) {
                ((SimpleItemAnimator) mList.getItemAnimator()).setSupportsChangeAnimations(!scrapping);
            }
            // Example: one poll sees a scrap, so the adapter shows its progress and mIsScrapping
            // becomes true. The next poll sees none, so progress is cleared, the timer stops and,
            // because mIsScrapping is still true, the folders are reloaded.
            if (scrapping) {
                mAdapter.setScrapInfo(scrapInfo);
            } else {
                mAdapter.setScrapInfo(null);
                mScrapTimer.cancel();
                if (mIsScrapping) {
                    updateFolders();
                }
            }
            // Set last so the branch above compares against the previous poll's state.
            mIsScrapping = scrapping;
        }
    }
}

/*
 * Shows the poster sources of a device in a list, polls their scan status and lets the user add,
 * open, scan, clear or remove a source. When OrientationUtil.getOrientation() is true, the flow
 * starts separate activities and reads their results in onActivityResult; otherwise it switches in
 * fragments, and their results come back through the activity-scoped BrowserVM bundle. The int
 * field code records which of those fragment pages is pending. The presenter calls back into the
 * @IPosterView methods, and a source whose add failed is held in mTempSource so it can be retried
 * once a poster directory is set. Clear and delete run PosterTool on the io scheduler and update
 * the adapter on the main thread.
 */
package com.selnolia.control.phone.module.poster.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.zalnorel.mylibrary.posterbean.SourcesStatus;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.file.browse.BrowseFragment;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.file.browse.vm.BrowserVM;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.poster.adapter.SourceAdapter;
import com.selnolia.control.phone.module.poster.dialog.ScanDialog;
import com.selnolia.control.phone.module.poster.dialog.SourceMenuDialog;
import com.selnolia.control.phone.module.poster.main.SourceDirActivity;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.phone.module.poster.pad.SourceDirFragment;
import com.selnolia.control.phone.module.poster.pad.setting.PosterDirectoryFragment;
import com.selnolia.control.phone.module.poster.setting.PosterDirectoryActivity;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.tool.OrientationUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.garrotec.tool.others.TaskTimer;

public class SourceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the source whose add returned code -1 until the user returns from the poster directory
     * page; a mode above 0 from that page retries the add with its url and name.
     */
    private SourceInfo mTempSource = null;
    private SourceAdapter mAdapter = new SourceAdapter();
    /**
     * Starts at -1 so the first status with a non-negative update time always triggers a list
     * reload.
     */
    private long mSourceUpdateTime = -1;
    private PosterPresenter mPresenter;
    /**
     * 0 means no page is pending, 1 means the browse fragment was opened to add a source, and 2
     * means the poster directory fragment was opened after a failed add. The BrowserVM observer
     * uses this value to route a bundle and then resets it to 0.
     */
    private int code;
    /**
     * Chooses the dialog from the source's state. A connected, existing source that is scanning
     * (isScan(2) or isScan(1)) gets a stop or cancel prompt, and an idle one gets the scan, clear
     * or remove menu. A disconnected or missing source can only be deleted.
     */
    BaseRecyclerAdapter.OnItemLongClickListener mOnItemLongClickListener = new BaseRecyclerAdapter.OnItemLongClickListener<SourceInfo>() {
        @Override
        public boolean onItemLongClick(View itemView, List<SourceInfo> datas, int position) {
            SourceInfo info = datas.get(position);
            if (info.isConnect() && info.isExist()) {
                if (info.isScan(2)) {
                    new ConfirmDialog<SourceInfo>(requireActivity()).setInfo(info)
                            .setTip(R.string.tip_stop_scan)
                            .setMessage(R.string.stop_scan)
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                @Override
                                public void onConform(View dialogView, SourceInfo source) {
                                    // Builds a fresh presenter only to send the cancel; this
                                    // fragment never attaches it.
                                    new PosterPresenter(getDevice()).async().cancelScan(source);
                                }
                            }).show();
                } else if (info.isScan(1)) {
                    new ConfirmDialog<SourceInfo>(requireActivity()).setInfo(info)
                            .setTip(R.string.tip_cancel_scan)
                            .setMessage(R.string.cancel_scan)
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                @Override
                                public void onConform(View dialogView, SourceInfo source) {
                                    // Same cancel call as the stop branch; only the dialog wording
                                    // differs.
                                    new PosterPresenter(getDevice()).async().cancelScan(source);
                                }
                            }).show();
                } else {
                    SourceMenuDialog sourceMenuDialog = new SourceMenuDialog(getContext(), info);
                    sourceMenuDialog.setOnSourceListener(new SourceMenuDialog.OnSourceListener() {
                        @Override
                        public void onScan(SourceInfo source) {
                            new ScanDialog(requireActivity(), getDevice(), source).show();
                        }

                        @Override
                        public void onClear(SourceInfo source) {
                            new ConfirmDialog<SourceInfo>(requireActivity()).setInfo(source)
                                    .setTip(R.string.tip_clear_source)
                                    .setMessage(R.string.msg_clear_source)
                                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                        @Override
                                        public void onConform(View dialogView, SourceInfo source) {
                                            // Runs off the main thread inside clearSource; the
                                            // result is shown as a toast.
                                            clearSource(source);
                                        }
                                    }).show();
                        }

                        @Override
                        public void onRemove(SourceInfo source) {
                            new ConfirmDialog<SourceInfo>(requireActivity()).setInfo(source)
                                    .setTip(R.string.tip_delete_source)
                                    .setMessage(R.string.msg_delete_source)
                                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                        @Override
                                        public void onConform(View dialogView, SourceInfo source) {
                                            removeSource(source);
                                        }
                                    }).show();
                        }
                    });
                    sourceMenuDialog.show();
                }
            } else {
                // Disconnected or missing sources get no scan or clear options, only a delete
                // confirmation with its own message.
                new ConfirmDialog<SourceInfo>(requireActivity()).setInfo(info)
                        .setTip(R.string.tip_delete_source)
                        .setMessage(R.string.msg_delete_disconnected_source)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                            @Override
                            public void onConform(View dialogView, SourceInfo source) {
                                removeSource(source);
                            }
                        }).show();
            }
            return false;
        }
    };
    /**
     * Opens the clicked source's directory and passes its id, url and name under the same three
     * keys, either as Intent extras or as fragment arguments. Any exception during navigation is
     * printed and swallowed, so the list stays on screen.
     */
    private BaseRecyclerAdapter.OnItemClickListener<SourceInfo> mSourceClickListener = new BaseRecyclerAdapter.OnItemClickListener<SourceInfo>() {
        @Override
        public void onItemClick(View itemView, List<SourceInfo> datas, int position) {
            try {
                if (OrientationUtil.getOrientation()) {
                    Intent intent = new Intent(getContext(), SourceDirActivity.class);
                    intent.putExtra("key_source_data_device_id", datas.get(position).getId());
                    intent.putExtra("key_source_data_uri", datas.get(position).getUrl());
                    intent.putExtra("key_source_data_title", datas.get(position).getName());
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_source_data_device_id", datas.get(position).getId());
                    bundle.putString("key_source_data_uri", datas.get(position).getUrl());
                    bundle.putString("key_source_data_title", datas.get(position).getName());
                    SourceDirFragment sourceDirFragment = new SourceDirFragment();
                    sourceDirFragment.setArguments(bundle);
                    switchFragment(sourceDirFragment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private BrowserVM browserVM;
    /**
     * Polls scrap info through mPresenter while the fragment is resumed; onPause cancels it, which
     * happens before onDetach clears mPresenter.
     */
    private TaskTimer mUpdateTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            mPresenter.getScrapInfo();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_poster_source, container, false);
        RecyclerView list = view.findViewById(R.id.source_list);
        view.findViewById(R.id.add_device).setOnClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        list.setAdapter(mAdapter);
        return view;
    }

    /**
     * Limits the browser to directories and movies, with a directory as the pick target. The
     * activity path uses request code 1. The fragment path sets code to 1 so the BrowserVM
     * observer treats the returned bundle as a new source.
     */
    public void addSource() {
        if (OrientationUtil.getOrientation()) {
            FileBrowse fileBrowse = new FileBrowse(getActivity());
            startActivityForResult(fileBrowse.setFilter(FileBrowse.FILTER_DIR | FileBrowse.FILTER_MOVIE).setTitle(getString(R.string.browsing_title)).setTargets(FileBrowse.TARGET_DIR).generateIntent(), 1);
        } else {
            FileBrowse fileBrowse = new FileBrowse(requireActivity());
            Bundle bundle = fileBrowse.setFilter(FileBrowse.FILTER_DIR | FileBrowse.FILTER_MOVIE)
                    .setTitle(getString(R.string.browsing_title))
                    .setTargets(FileBrowse.TARGET_DIR).browseFm();
            // Set before switching so the bundle posted by the browse fragment is routed to
            // addSource.
            code = 1;
            BrowseFragment browseFragment = new BrowseFragment();
            browseFragment.setArguments(bundle);
            switchFragment(browseFragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case 1:
                    String url = data.getStringExtra("url");
                    String name = data.getStringExtra("name");
                    mPresenter.async().addSource(url, name);
                    break;
                case 2:
                    int mode = data.getIntExtra("mode", 0);
                    if (mode > 0 && mTempSource != null) {
                        mPresenter.async().addSource(mTempSource.getUrl(),
                                mTempSource.getName());
                    }
                    break;
            }
        }
        mTempSource = null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @IPosterView
    public void onSourceAdd(int code, SourceInfo source) {
        switch (code) {
            case 0:
                mAdapter.addSource(source);
                new ScanDialog(requireActivity(), getDevice(), source).show();
                break;
            case -1:
                mTempSource = source;
                new ConfirmDialog<Object>(requireActivity()).setTip(R.string.tip_add_source_fail)
                        .setMessage(R.string.msg_source_can_not_write)
                        .setRightButton(R.string.go_to_set_up)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                            @Override
                            public void onConform(View dialogView, Object info) {
                                if (OrientationUtil.getOrientation()){
                                    // 手机端号设置存放封面目录
                                    Intent intent = new Intent(getActivity(), PosterDirectoryActivity.class);
                                    // Request code 2 makes onActivityResult treat the result as a
                                    // directory setting.
                                    startActivityForResult(intent, 2);
                                }else {
                                    PosterDirectoryFragment posterDirectoryFragment = new PosterDirectoryFragment();
                                    switchFragment(posterDirectoryFragment);
                                    // Qualified because the parameter code of onSourceAdd shadows
                                    // the field; without this prefix the field would stay
                                    // unchanged and the observer would ignore the directory page's
                                    // bundle.
                                    SourceFragment.this.code = 2;
                                }

                            }
                        }).show();
                break;
            case -2:
                toast(R.string.source_exist);
                break;
        }
    }

    @IPosterView
    public void onError(int code) {
        switch (code) {
            case 4003:
            case 4005:
                toast(R.string.operate_fail);
                break;
        }
    }


    @IPosterView
    public void onSources(List<SourceInfo> sources) {
        mAdapter.setList(sources);
    }

    @IPosterView
    public void onSourcesStatus(SourcesStatus status) {
        // Reloads only when the update time advances. For example, statuses with times 10, 10 and
        // 12 reload at 10 (since -1 < 10) and at 12, not on the repeated 10. The adapter still
        // receives every status.
        if (status.getUpdateTime() > mSourceUpdateTime) {
            mSourceUpdateTime = status.getUpdateTime();
            mPresenter.async().loadSources();
        }
        mAdapter.update(status);
    }

    private void clearSource(SourceInfo source) {
        // The map returns an Optional because an RxJava 2 operator may not emit null, so a failed
        // clear is passed on as an empty Optional.
        addDisposable(Observable.just(source).map(new Function<SourceInfo, Optional<SourceInfo>>() {
            @Override
            public Optional<SourceInfo> apply(SourceInfo info) {
                if (new PosterTool(getDevice()).clearSource(info)) {
                    // On success the local object is reset to an unscanned state with no matches
                    // or videos, so the row reflects the clear without a reload.
                    info.setScanState(0);
                    info.setMatchedCount(0);
                    info.setVideos("");
                    return new Optional<>(info);
                }
                return new Optional<>(null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Optional<SourceInfo>>() {
            @Override
            public void accept(Optional<SourceInfo> optional) {
                if (optional.isEmpty()) {
                    toast(R.string.operate_fail);
                } else {
                    toast(R.string.operate_success);
                    mAdapter.update(optional.get());
                }
            }
        }));
    }

    private void removeSource(SourceInfo source) {
        // Same threading and Optional pattern as clearSource, but a success removes the row from
        // the adapter.
        addDisposable(Observable.just(source).map(new Function<SourceInfo, Optional<SourceInfo>>() {
            @Override
            public Optional<SourceInfo> apply(SourceInfo info) {
                if (new PosterTool(getDevice()).deleteSource(info)) {
                    return new Optional<>(info);
                }
                return new Optional<>(null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Optional<SourceInfo>>() {
            @Override
            public void accept(Optional<SourceInfo> optional) {
                if (optional.isEmpty()) {
                    toast(R.string.operate_fail);
                } else {
                    toast(R.string.operate_success);
                    mAdapter.remove(optional.get());
                }
            }
        }));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches and drops the presenter so the next onResume creates and attaches a new one.
        mPresenter.detach(this);
        mPresenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts polling on each resume; onPause cancels it.
        mUpdateTimer.schedule(500, 500);
        // The ViewModel is scoped to the activity, so the browse and directory fragments switched
        // in under it post to this same bundle.
        browserVM = new ViewModelProvider(requireActivity()).get(BrowserVM.class);
        browserVM.getBundle().observe(getViewLifecycleOwner(), bundle -> {
            // A code of 1 expects the url and name keys posted by the browse fragment.
            if (code == 1) {
                String url = bundle.getString("url");
                String name = bundle.getString("name");
                mPresenter.async().addSource(url, name);
                code = 0;
            } else if (code == 2 && bundle.containsKey("mode")) {
                int mode = bundle.getInt("mode", 0);
                // There is no retry when no failed add is pending. A folder picked from the
                // directory page posts a bundle without a mode; code stays 2 until the page's own.
                if (mode > 0 && mTempSource != null) {
                    mPresenter.async().addSource(mTempSource.getUrl(),
                            mTempSource.getName());
                }
                code = 0;
            }
        });
        mAdapter.setOnItemClickListener(mSourceClickListener);
        mAdapter.setOnItemLongClickListener(mOnItemLongClickListener);
        // The presenter is created and attached on the first resume and detached in onDetach.
        if (mPresenter == null) {
            mPresenter = new PosterPresenter(getDevice());
            mPresenter.attach(this);
        }
        // Reloads the list on every resume, including on return from any of the pages above.
        mPresenter.async().loadSources();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling so the presenter is not called while the fragment is paused or
        // detached.
        mUpdateTimer.cancel();
    }

    @Override
    public void onClick(View v) {
        // add_device is the only view that registers this listener.
        if (v.getId() == R.id.add_device) {
            addSource();
        }
    }
}

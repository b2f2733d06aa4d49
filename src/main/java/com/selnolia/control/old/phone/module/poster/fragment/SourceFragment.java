/*
 * Lists media sources and lets the user add, scan, clear or remove them. The attached presenter
 * loads and adds sources and answers through the annotated callbacks, while a timer running
 * between onResume and onPause polls it for scrape info. Tapping a source opens a dialog that
 * depends on its connection and scan state. Clear and delete run PosterTool on an io thread and
 * update the adapter on the main thread. Adding opens a file browser; if a source cannot be
 * written, the user is sent to directory settings, and the add is retried when that screen
 * returns.
 */
package com.selnolia.control.old.phone.module.poster.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.browse.FileBrowse;
import com.selnolia.control.old.phone.module.poster.adapter.SourceAdapter;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;
import com.selnolia.control.old.phone.module.poster.bean.SourcesStatus;
import com.selnolia.control.old.phone.module.poster.dialog.ScanDialog;
import com.selnolia.control.old.phone.module.poster.dialog.SourceMenuDialog;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.old.phone.module.poster.setting.PosterDirectoryActivity;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;
import com.zalnorel.mylibrary.utils.Optional;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.garrotec.tool.others.TaskTimer;

public class SourceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created and attached in onCreate, detached in onDetach; its async() calls report back
     * through the annotated callbacks.
     */
    private PosterPresenter mPresenter;
    /**
     * The source whose add failed with code -1, kept so it can be retried when directory settings
     * return under request code 2. onActivityResult clears it after any result.
     */
    private SourceInfo mTempSource = null;
    private SourceAdapter mAdapter = new SourceAdapter();
    /**
     * Last status update time seen. Starting at -1 means the first status with a time of 0 or more
     * triggers a reload.
     */
    private long mSourceUpdateTime = -1;
    private BaseRecyclerAdapter.OnItemClickListener<SourceInfo> mSourceClickListener = new BaseRecyclerAdapter.OnItemClickListener<SourceInfo>() {
        @Override
        public void onItemClick(View v, @NonNull List<SourceInfo> list, int pos) {
            SourceInfo source = list.get(pos);
            // Only a connected source that still exists gets scan handling or the menu; any other
            // source is offered deletion only.
            if (source.isConnect() && source.isExist()) {
                // Scan state 2 is checked before 1, so a source matching both gets the stop
                // prompt. Both prompts send cancelScan through a new PosterPresenter rather than
                // mPresenter.
                if (source.isScan(2)) {
                    new ConfirmDialog<SourceInfo>(requireActivity())
                            .setInfo(source)
                            .setTip(R.string.old_app_tip_stop_scan)
                            .setMessage(R.string.old_app_stop_scan)
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                @Override
                                public void onConform(View v, SourceInfo source) {
                                    new PosterPresenter(getDevice()).async().cancelScan(source);
                                }
                            }).show();
                } else if (source.isScan(1)) {
                    new ConfirmDialog<SourceInfo>(requireActivity())
                            .setInfo(source)
                            .setTip(R.string.old_app_tip_cancel_scan)
                            .setMessage(R.string.old_app_cancel_scan)
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                @Override
                                public void onConform(View v, SourceInfo source) {
                                    new PosterPresenter(getDevice()).async().cancelScan(source);
                                }
                            }).show();
                } else {
                    // No scan is running: the menu offers scan, clear and remove, and clear and
                    // remove each ask for confirmation first.
                    SourceMenuDialog dialog = new SourceMenuDialog(getContext(), source);
                    dialog.setOnSourceListener(new SourceMenuDialog.OnSourceListener() {
                        @Override
                        public void onScan(SourceInfo source) {
                            new ScanDialog(requireActivity(), getDevice(), source).show();
                        }

                        @Override
                        public void onClear(SourceInfo source) {
                            new ConfirmDialog<SourceInfo>(requireActivity())
                                    .setInfo(source)
                                    .setTip(R.string.old_app_tip_clear_source)
                                    .setMessage(R.string.old_app_msg_clear_source)
                                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                        @Override
                                        public void onConform(View v, SourceInfo source) {
                                            clearSource(source);
                                        }
                                    }).show();
                        }

                        @Override
                        public void onRemove(SourceInfo source) {
                            new ConfirmDialog<SourceInfo>(requireActivity())
                                    .setInfo(source)
                                    .setTip(R.string.old_app_tip_delete_source)
                                    .setMessage(R.string.old_app_msg_delete_source)
                                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                        @Override
                                        public void onConform(View v, SourceInfo source) {
                                            removeSource(source);
                                        }
                                    }).show();
                        }
                    });
                    dialog.show();
                }
            } else {
                // Disconnected or missing source: confirming removes it.
                new ConfirmDialog<SourceInfo>(requireActivity())
                        .setInfo(source)
                        .setTip(R.string.old_app_tip_delete_source)
                        .setMessage(R.string.old_app_msg_delete_disconnected_source)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                            @Override
                            public void onConform(View v, SourceInfo source) {
                                removeSource(source);
                            }
                        }).show();
            }
        }
    };
    /**
     * Calls getScrapInfo directly, not through async(). It is scheduled in onResume and cancelled
     * in onPause, so it polls only while the fragment is resumed.
     */
    private TaskTimer mUpdateTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            mPresenter.getScrapInfo();//开始获取刮削信息
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter.setOnItemClickListener(mSourceClickListener);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_app_fragment_poster_source, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.source_list);
        view.findViewById(R.id.add_device).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // Reloaded each time the view is created; the list arrives in onSources.
        mPresenter.async().loadSources();
        return view;
    }

    /**
     * Request code 1 sends the picked url and name to addSource in onActivityResult.
     */
    public void addSource() {
        startActivityForResult(new FileBrowse(getActivity()).setFilter(5).setTitle(getString(R.string.old_app_browsing_title)).setTargets(1).generateIntent(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored, and null data skips both cases. Case 2 retries the stored source
        // only when mode is above 0.
        if (data != null) {
            switch (requestCode) {
                case 1: {
                    String path = data.getStringExtra("url");
                    String name = data.getStringExtra("name");
                    mPresenter.async().addSource(path, name);
                    break;
                }
                case 2: {
                    int mode = data.getIntExtra("mode", 0);
                    if (mode > 0) {
                        if (mTempSource != null) {
                            mPresenter.async().addSource(mTempSource.getUrl(), mTempSource.getName());
                        }
                    }
                    break;
                }
            }
        }
        // Cleared whatever the result, so each failed add is retried at most once.
        mTempSource = null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @IPosterView
    public void onSourceAdd(int code, SourceInfo source) {
        // Code 0 adds the source to the list and opens the scan dialog at once. -1 stores it and
        // offers directory settings under request code 2. -2 means it already exists. Any other
        // code does nothing.
        switch (code) {
            case 0: {
                mAdapter.addSource(source);
                new ScanDialog(requireActivity(), getDevice(), source).show();
                break;
            }
            case -1: {
                mTempSource = source;
                new ConfirmDialog<>(requireActivity())
                        .setTip(R.string.old_app_tip_add_source_fail)
                        .setMessage(R.string.old_app_msg_source_can_not_write)
                        .setRightButton(R.string.old_app_go_to_set_up)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                            @Override
                            public void onConform(View v, Object o) {
                                Intent intent = new Intent(getActivity(), PosterDirectoryActivity.class);
                                startActivityForResult(intent, 2);
                            }
                        }).show();
                break;
            }
            case -2: {
                toast(R.string.old_app_source_exist);
                break;
            }
            default:
                break;
        }
    }

    @IPosterView
    public void onError(int code) {
        // Only 4003 and 4005 show a toast; other codes are silent here.
        if (code == 4003 || code == 4005) {
            toast(R.string.old_app_operate_fail);
        }
    }

    @IPosterView
    public void onSources(List<SourceInfo> list) {
        mAdapter.setList(list);
    }

    @IPosterView
    public void onSourcesStatus(SourcesStatus status) {
        // The full list is reloaded only when the update time moves forward. From -1, a status at
        // 100 reloads and stores 100; a later status still at 100 does not reload. Either way the
        // status is applied to the adapter.
        if (status.getUpdateTime() > mSourceUpdateTime) {
            mSourceUpdateTime = status.getUpdateTime();
            mPresenter.async().loadSources();
        }
        mAdapter.update(status);
    }

    private void clearSource(SourceInfo source) {
        // PosterTool.clearSource runs on an io thread. On success, the same object is reset to
        // scan state 0, zero matches and empty videos. An empty Optional marks failure, because
        // RxJava 2 map may not return null.
        addDisposable(Observable.just(source).map(new Function<SourceInfo, Optional<SourceInfo>>() {
            @Override
            public Optional<SourceInfo> apply(SourceInfo source) {
                if (new PosterTool(getDevice()).clearSource(source)) {
                    source.setScanState(0);
                    source.setMatchedCount(0);
                    source.setVideos("");
                    return new Optional<>(source);
                }
                return new Optional<>(null);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<SourceInfo>>() {
                    @Override
                    public void accept(Optional<SourceInfo> optional) {
                        if (optional.isEmpty()) {
                            toast(R.string.old_app_operate_fail);
                        } else {
                            toast(R.string.old_app_operate_success);
                            mAdapter.update(optional.get());
                        }
                    }
                }));
    }

    private void removeSource(SourceInfo source) {
        // Same pattern as clearSource, using PosterTool.deleteSource; on success the source is
        // removed from the adapter.
        addDisposable(Observable.just(source).map(new Function<SourceInfo, Optional<SourceInfo>>() {
            @Override
            public Optional<SourceInfo> apply(SourceInfo source) {
                if (new PosterTool(getDevice()).deleteSource(source)) {
                    return new Optional<>(source);
                }
                return new Optional<>(null);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<SourceInfo>>() {
                    @Override
                    public void accept(Optional<SourceInfo> optional) {
                        if (optional.isEmpty()) {
                            toast(R.string.old_app_operate_fail);
                        } else {
                            toast(R.string.old_app_operate_success);
                            mAdapter.remove(optional.get());
                        }
                    }
                }));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPresenter.detach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on each resume, because onPause cancels it.
        mUpdateTimer.schedule(500, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        mUpdateTimer.cancel();
    }

    @Override
    public void onClick(View view) {
        // add_device is the only view given this listener; it opens the file browser.
        if (view.getId() == R.id.add_device) {
            addSource();
        }
    }

}

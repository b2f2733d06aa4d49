/*
 * Lets the user tick which folders of a media source are filtered out of scanning. onCreate asks
 * the presenter for the source's folder names. onSourceDirs fills the list and preselects the
 * names found in the source's '*'-separated blacklist. OK writes the ticked names back both to the
 * shared SourceInfo and to the device, and dismiss then detaches the presenter.
 */
package com.selnolia.control.phone.module.poster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.adapter.FileListAdapter;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.garrotec.tool.Toolc;

/**
 * 自定义扫描对话框
 */
public class CustomScanDialog extends Dialog implements View.OnClickListener {
    private SourceInfo mSource;
    private FileListAdapter mAdapter = new FileListAdapter();
    private PosterPresenter mPresenter;

    public CustomScanDialog(Context context, ZcpDevice device, SourceInfo source) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_custom_scan);
        mPresenter =new PosterPresenter(device);
        mPresenter.attach(this);

        mSource = source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);

        mPresenter.async().getSourceDirs(mSource);
    }

    @IPosterView
    public void onSourceDirs(List<String> fileNames) {
        // With no folders, the reminder view is shown and the list is never given an adapter.
        if (fileNames.isEmpty()) {
            findViewById(R.id.no_file_reminds).setVisibility(View.VISIBLE);
        } else {
            mAdapter.setList(fileNames);
            // The folders filtered so far start selected, so OK keeps them unless they are unticked.
            if (!TextUtils.isEmpty(mSource.getBlacklist())) {
                // split takes a regular expression, so the '*' must be escaped; a blacklist of
                // "a*b" yields the names a and b.
                mAdapter.setSelectedFileNames(Arrays.asList(mSource.getBlacklist().split("\\*")));
            }
            RecyclerView fileList = findViewById(R.id.file_list);
            fileList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            ((SimpleItemAnimator) Objects.requireNonNull(fileList.getItemAnimator())).setSupportsChangeAnimations(false);
            fileList.setAdapter(mAdapter);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mPresenter.detach(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok && mAdapter != null) {
            String blacklist = Toolc.toString("*", mAdapter.getSelectedFileNames());
            // The new blacklist is also written into mSource. ScanDialog passes in this same
            // object, so its dismiss listener can recount the filtered folders without reloading
            // anything.
            mSource.setBlacklist(blacklist);
            mPresenter.async().setSourceBlacklist(mSource.getId(), blacklist);
        }
        dismiss();
    }

}

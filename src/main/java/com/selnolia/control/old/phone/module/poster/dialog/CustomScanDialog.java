/*
 * Lets the user tick folders of a source to leave out, then saves the ticked names as a "*"-joined
 * blacklist. onCreate asks the presenter for the source's directory list. onSourceDirs either
 * shows an empty-state view or fills the adapter and marks the names already in the blacklist. OK
 * writes the new blacklist onto the SourceInfo and sends it through the presenter, and every click
 * closes the dialog, which detaches the presenter.
 */
package com.selnolia.control.old.phone.module.poster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.adapter.FileListAdapter;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;

import java.util.Arrays;
import java.util.List;

import org.garrotec.tool.Toolc;

public class CustomScanDialog extends Dialog implements View.OnClickListener {
    private FileListAdapter mAdapter = new FileListAdapter();
    private PosterPresenter mPresenter;
    private SourceInfo mSource;

    public CustomScanDialog(Context context, ZcpDevice device, SourceInfo source) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_custom_scan);
        mPresenter = new PosterPresenter(device);
        mPresenter.attach(this);
        // The same SourceInfo object is kept and later changed in place, so the caller's copy sees
        // the new blacklist.
        mSource = source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        // The list is requested only once the dialog is created; the result comes back in
        // onSourceDirs.
        mPresenter.async().getSourceDirs(mSource);
    }

    @IPosterView
    public void onSourceDirs(List<String> list) {
        // With no folders the RecyclerView never gets its adapter, and only the reminder view is
        // shown.
        if (list.isEmpty()) {
            View noFileView = findViewById(R.id.no_file_reminds);
            noFileView.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setList(list);
            // The folders filtered so far start selected, so OK keeps them unless they are unticked.
            if (!TextUtils.isEmpty(mSource.getBlacklist())) {
                // The "*" is escaped because split takes a regex, so "a*b" splits into ["a", "b"].
                mAdapter.setSelectedFileNames(Arrays.asList(mSource.getBlacklist().split("\\*")));
            }
            RecyclerView recyclerView = findViewById(R.id.file_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mPresenter.detach(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok) {
            if (mAdapter != null) {
                // selected names joined with "*" form the blacklist
                String blacklist = Toolc.toString("*", mAdapter.getSelectedFileNames());
                // Set locally before the request so the object reflects the choice even while the
                // request is still pending.
                mSource.setBlacklist(blacklist);
                mPresenter.async().setSourceBlacklist(mSource.getId(), blacklist);
            }
        }
        // Runs after the save request has been issued, and also for cancel.
        dismiss();
    }
}

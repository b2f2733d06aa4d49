/*
 * Wraps a RelativeLayout root with a content list, a progress bar and a refresh layout as typed
 * final fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * dolbyContentList, progressBar and refreshLayout in that order and builds the instance only when
 * all three are found.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseFragmentHomeDolbyBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * First of the three lookups, so a layout without this id fails before the other ids are
     * checked.
     */
    public final RecyclerView dolbyContentList;

    public final ProgressBar progressBar;

    public final SmartRefreshLayout refreshLayout;

    private NeteaseFragmentHomeDolbyBinding(RelativeLayout rootView,
            RecyclerView dolbyContentList, ProgressBar progressBar, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.dolbyContentList = dolbyContentList;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NeteaseFragmentHomeDolbyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NeteaseFragmentHomeDolbyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is not attached by the inflater. addView does it when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.netease_fragment_home_dolby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NeteaseFragmentHomeDolbyBinding bind(View rootView) {
        int id;
        // No break targets this label. A null lookup skips the return inside and falls through to
        // the throw, with id still naming that lookup.
        missingId: {
            id = R.id.dolbyContentList;
            RecyclerView dolbyContentList = rootView.findViewById(id);
            if (dolbyContentList != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    id = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                    if (refreshLayout != null) {
                        // The cast requires the root passed to bind to be a RelativeLayout.
                        return new NeteaseFragmentHomeDolbyBinding((RelativeLayout) rootView,
                                dolbyContentList, progressBar, refreshLayout);
                    }
                }
            }
        }
        // Example: if dolbyContentList and progressBar exist but refreshLayout does not, id is
        // R.id.refreshLayout and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the home discover layout's track list, progress bar and refresh layout
 * under a RelativeLayout root. inflate inflates the layout, adds it to parent only on request,
 * then calls bind. bind finds the three views in order and throws, naming the first absent id,
 * instead of returning a partial binding.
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

public final class NeteaseFragmentHomeDiscoverBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final RecyclerView musicList;

    public final ProgressBar progressBar;

    public final SmartRefreshLayout refreshLayout;

    private NeteaseFragmentHomeDiscoverBinding(RelativeLayout rootView, RecyclerView musicList,
            ProgressBar progressBar, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.musicList = musicList;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NeteaseFragmentHomeDiscoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NeteaseFragmentHomeDiscoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root. addView attaches it
        // when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.netease_fragment_home_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NeteaseFragmentHomeDiscoverBinding bind(View rootView) {
        int id;
        // A failed null check skips the nested return. Nothing breaks from the label, so control
        // reaches the throw with id set to the failing lookup.
        missingId: {
            id = R.id.musicList;
            RecyclerView musicList = rootView.findViewById(id);
            if (musicList != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    id = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                    if (refreshLayout != null) {
                        // The cast requires the root given to bind to be a RelativeLayout.
                        return new NeteaseFragmentHomeDiscoverBinding((RelativeLayout) rootView, musicList,
                                progressBar, refreshLayout);
                    }
                }
            }
        }
        // Example: if musicList exists but progressBar does not, id is R.id.progressBar and the
        // message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

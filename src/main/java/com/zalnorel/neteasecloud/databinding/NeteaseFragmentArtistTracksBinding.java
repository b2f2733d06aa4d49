/*
 * Binds the artist tracks layout, a RelativeLayout root holding a RecyclerView, a TextView and a
 * SmartRefreshLayout, into typed final fields. The inflate methods inflate the layout and hand its
 * root to bind. bind checks the three ids in order and either builds the instance or throws,
 * naming the first missing one.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseFragmentArtistTracksBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind fills it by casting the given view to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final RecyclerView musicList;

    public final TextView noResult;

    public final SmartRefreshLayout refreshLayout;

    private NeteaseFragmentArtistTracksBinding(RelativeLayout rootView, RecyclerView musicList,
            TextView noResult, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.musicList = musicList;
        this.noResult = noResult;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NeteaseFragmentArtistTracksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NeteaseFragmentArtistTracksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; when attachToParent is true, the addView call
        // does, so parent must then be non-null.
        View root = inflater.inflate(R.layout.netease_fragment_artist_tracks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NeteaseFragmentArtistTracksBinding bind(View rootView) {
        // Holds the id of the current lookup so the message after the block names the view that
        // failed. For example, it is R.id.noResult when musicList exists but noResult does not.
        int id;
        missingId: {
            id = R.id.musicList;
            RecyclerView musicList = rootView.findViewById(id);
            if (musicList != null) {
                id = R.id.noResult;
                TextView noResult = rootView.findViewById(id);
                if (noResult != null) {
                    id = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                    if (refreshLayout != null) {
                        // Reached only after all three views were found. The cast requires the
                        // root passed to bind to be a RelativeLayout.
                        return new NeteaseFragmentArtistTracksBinding((RelativeLayout) rootView, musicList,
                                noResult, refreshLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the home playlist layout under a RelativeLayout root: two RecyclerViews, one under
 * musicList and one under tagList, an openTags image and a refresh layout. Callers go through
 * inflate or bind. bind looks up the four ids in order and either returns an instance whose fields
 * are all non-null or throws, naming the first missing id.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseFragmentHomePlaylistBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * musicList and tagList share the RecyclerView type and are told apart only by their ids.
     * Swapping R.id.musicList and R.id.tagList in the layout would swap the lists without any
     * error.
     */
    public final RecyclerView musicList;

    public final ImageView openTags;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView tagList;

    private NeteaseFragmentHomePlaylistBinding(RelativeLayout rootView, RecyclerView musicList,
            ImageView openTags, SmartRefreshLayout refreshLayout, RecyclerView tagList) {
        this.rootView = rootView;
        this.musicList = musicList;
        this.openTags = openTags;
        this.refreshLayout = refreshLayout;
        this.tagList = tagList;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NeteaseFragmentHomePlaylistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NeteaseFragmentHomePlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than the inflater, so the returned view is the
        // layout root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.netease_fragment_home_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NeteaseFragmentHomePlaylistBinding bind(View rootView) {
        int id;
        // A failed check skips the nested return and falls through to the throw, where id still
        // holds the lookup that failed.
        missingId: {
            id = R.id.musicList;
            RecyclerView musicList = rootView.findViewById(id);
            if (musicList != null) {
                id = R.id.openTags;
                ImageView openTags = rootView.findViewById(id);
                if (openTags != null) {
                    id = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                    if (refreshLayout != null) {
                        id = R.id.tagList;
                        RecyclerView tagList = rootView.findViewById(id);
                        if (tagList != null) {
                            // The cast requires the root passed to bind to be a RelativeLayout.
                            return new NeteaseFragmentHomePlaylistBinding((RelativeLayout) rootView,
                                    musicList, openTags, refreshLayout, tagList);
                        }
                    }
                }
            }
        }
        // Example: if musicList, openTags and refreshLayout are found but tagList is not, id is
        // R.id.tagList and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

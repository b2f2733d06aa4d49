/*
 * Binds the calmradio_fragment_home_channels layout, whose root is a NestedScrollView, to three
 * typed child views. The inflate overloads inflate that layout and pass the root to bind. bind
 * finds each view by id and constructs the object, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.calmradio.R;

public final class CalmradioFragmentHomeChannelsBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, the root element of this layout, so getRoot returns that type
     * directly.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView channelList;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Here refresh_layout is a RelativeLayout, while the genre layout uses the same id for a
     * SmartRefreshLayout. Binding the wrong layout's root through this class would fail with
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout refreshLayout;

    private CalmradioFragmentHomeChannelsBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView channelList, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout refreshLayout) {
        this.rootView = rootView;
        this.channelList = channelList;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CalmradioFragmentHomeChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated unattached and without a parent, so it carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalmradioFragmentHomeChannelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the inflated root rather than the parent.
        // Attaching, when requested, needs a non-null parent.
        View root = inflater.inflate(R.layout.calmradio_fragment_home_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalmradioFragmentHomeChannelsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Checks channel_list, then progressBar, then refresh_layout. If the second lookup fails,
        // for example, id holds R.id.progressBar and refresh_layout is never searched.
        missingId: {
            id = R.id.channel_list;
            RecyclerView channelList = rootView.findViewById(id);
            if (channelList == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            RelativeLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView only after all three views are found.
            return new CalmradioFragmentHomeChannelsBinding((NestedScrollView) rootView, channelList,
                    progressBar, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

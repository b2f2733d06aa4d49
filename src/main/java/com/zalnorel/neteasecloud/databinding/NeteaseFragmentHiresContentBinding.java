/*
 * Binds the hires content layout, whose RelativeLayout root holds a list, a progress bar, a
 * refresh layout and an included title bar. inflate creates the layout and calls bind, which
 * checks the four ids in order. The title bar is found as a plain View and wrapped in its own
 * NeteaseIncludeTitleLayoutBinding, so its children are reached through the titleLayout field.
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

public final class NeteaseFragmentHiresContentBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final RecyclerView hiresContentList;

    public final ProgressBar progressBar;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds a nested binding for the included title layout rather than the view itself. It is
     * built from the view found under R.id.titleLayout.
     */
    public final NeteaseIncludeTitleLayoutBinding titleLayout;

    private NeteaseFragmentHiresContentBinding(RelativeLayout rootView, RecyclerView hiresContentList,
            ProgressBar progressBar, SmartRefreshLayout refreshLayout,
            NeteaseIncludeTitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.hiresContentList = hiresContentList;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NeteaseFragmentHiresContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NeteaseFragmentHiresContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below, so the method always returns a binding for this
        // layout's root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.netease_fragment_hires_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NeteaseFragmentHiresContentBinding bind(View rootView) {
        // Set before each lookup, so the throw names the first of the four ids that was not found.
        int id;
        missingId: {
            id = R.id.hiresContentList;
            RecyclerView hiresContentList = rootView.findViewById(id);
            if (hiresContentList != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    id = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                    if (refreshLayout != null) {
                        id = R.id.titleLayout;
                        // Typed as View because only its presence is checked here. Its contents
                        // are handled by the nested binding created next.
                        View titleLayout = rootView.findViewById(id);
                        if (titleLayout != null) {
                            // The nested binding is created from the include's root view, and only
                            // that binding is kept in the new instance.
                            NeteaseIncludeTitleLayoutBinding titleLayoutBinding = NeteaseIncludeTitleLayoutBinding.bind(titleLayout);
                            return new NeteaseFragmentHiresContentBinding((RelativeLayout) rootView,
                                    hiresContentList, progressBar, refreshLayout, titleLayoutBinding);
                        }
                    }
                }
            }
        }
        // Example: if hiresContentList, progressBar and refreshLayout exist but titleLayout does
        // not, id is R.id.titleLayout and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

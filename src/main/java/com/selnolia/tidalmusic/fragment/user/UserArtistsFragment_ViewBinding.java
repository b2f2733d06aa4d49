/*
 * Fills the artists fragment's list, refresh layout and empty view from the inflated layout, and
 * clears those fields on unbind.
 */
package com.selnolia.tidalmusic.fragment.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selnolia.tidalmusic.R;

public class UserArtistsFragment_ViewBinding implements Unbinder {
    private UserArtistsFragment target;

    @UiThread
    public UserArtistsFragment_ViewBinding(UserArtistsFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, so all three ids
        // must be in the layout.
        target.artistList = Utils.findRequiredViewAsType(source, R.id.artistList, "field 'artistList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.noSearchResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noSearchResult'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserArtistsFragment target = this.target;
        // Unbinding can happen once; calling it again throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.artistList = null;
        target.refreshLayout = null;
        target.noSearchResult = null;
    }
}

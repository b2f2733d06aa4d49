/*
 * Fills the albums fragment's list, refresh layout and empty view from the inflated layout, and
 * nulls those fields again on unbind.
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

public class UserAlbumsFragment_ViewBinding implements Unbinder {
    private UserAlbumsFragment target;

    @UiThread
    public UserAlbumsFragment_ViewBinding(UserAlbumsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all three ids.
        target.albumList = Utils.findRequiredViewAsType(source, R.id.albumList, "field 'albumList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.noSearchResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noSearchResult'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAlbumsFragment target = this.target;
        // Unbinding works only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.albumList = null;
        target.refreshLayout = null;
        target.noSearchResult = null;
    }
}

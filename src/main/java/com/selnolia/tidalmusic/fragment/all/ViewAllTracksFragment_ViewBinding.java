/*
 * ButterKnife binding for ViewAllTracksFragment: the constructor finds trackList and refreshLayout
 * in the inflated view and stores them on the fragment, and unbind sets both fields back to null.
 */
package com.selnolia.tidalmusic.fragment.all;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolia.tidalmusic.R;

public class ViewAllTracksFragment_ViewBinding implements Unbinder {
  private ViewAllTracksFragment target;

  @UiThread
  public ViewAllTracksFragment_ViewBinding(ViewAllTracksFragment target, View source) {
    this.target = target;

    target.trackList = Utils.findRequiredViewAsType(source, R.id.trackList, "field 'trackList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllTracksFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackList = null;
    target.refreshLayout = null;
  }
}

/*
 * Connects the home fragment's homeList and refreshLayout fields to views found by id in the
 * source view, and clears both fields on unbind. The constructor expects both ids in the source,
 * since the required lookups throw when a view is missing. unbind may run only once, because it
 * clears target and a second call throws.
 */
package com.selnolia.tidalmusic.fragment.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolia.tidalmusic.R;

public class TidalHomeFragment_ViewBinding implements Unbinder {
  private TidalHomeFragment target;

  @UiThread
  public TidalHomeFragment_ViewBinding(TidalHomeFragment target, View source) {
    this.target = target;

    // The RecyclerView and refresh layout are bound together here, before the fragment's initView
    // uses them.
    target.homeList = Utils.findRequiredViewAsType(source, R.id.homeList, "field 'homeList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeList = null;
    target.refreshLayout = null;
  }
}

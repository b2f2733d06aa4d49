/*
 * Connects the album fragment's two annotated view fields to views in its inflated layout and
 * clears them again on unbind. The constructor fails when either id is missing or its view has
 * another type.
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

public class ViewAllAlbumsFragment_ViewBinding implements Unbinder {
  private ViewAllAlbumsFragment target;

  @UiThread
  public ViewAllAlbumsFragment_ViewBinding(ViewAllAlbumsFragment target, View source) {
    this.target = target;

    target.albumList = Utils.findRequiredViewAsType(source, R.id.albumList, "field 'albumList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllAlbumsFragment target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumList = null;
    target.refreshLayout = null;
  }
}

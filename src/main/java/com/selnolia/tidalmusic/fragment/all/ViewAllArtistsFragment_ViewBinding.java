/*
 * Connects the artist fragment's two annotated view fields to views in its inflated layout and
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

public class ViewAllArtistsFragment_ViewBinding implements Unbinder {
  private ViewAllArtistsFragment target;

  @UiThread
  public ViewAllArtistsFragment_ViewBinding(ViewAllArtistsFragment target, View source) {
    this.target = target;

    target.artistList = Utils.findRequiredViewAsType(source, R.id.artistList, "field 'artistList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllArtistsFragment target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistList = null;
    target.refreshLayout = null;
  }
}

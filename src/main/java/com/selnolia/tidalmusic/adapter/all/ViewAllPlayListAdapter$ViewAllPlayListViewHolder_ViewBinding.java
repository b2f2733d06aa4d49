/*
 * Fills the four view fields of the playlist row holder from a row view and clears them on unbind.
 * ButterKnife.bind in the holder's constructor creates this object. Each required id must be
 * present in the row with the stated type, and the binding can be released only once.
 */
package com.selnolia.tidalmusic.adapter.all;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class ViewAllPlayListAdapter$ViewAllPlayListViewHolder_ViewBinding implements Unbinder {
  private ViewAllPlayListAdapter.ViewAllPlayListViewHolder target;

  @UiThread
  public ViewAllPlayListAdapter$ViewAllPlayListViewHolder_ViewBinding(
      ViewAllPlayListAdapter.ViewAllPlayListViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an IllegalStateException naming the field.
    target.playlistCover = Utils.findRequiredViewAsType(source, R.id.playlistCover, "field 'playlistCover'", ImageView.class);
    target.playlistName = Utils.findRequiredViewAsType(source, R.id.playlistName, "field 'playlistName'", TextView.class);
    target.creator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'creator'", TextView.class);
    target.trackCount = Utils.findRequiredViewAsType(source, R.id.trackCount, "field 'trackCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllPlayListAdapter.ViewAllPlayListViewHolder target = this.target;
    // Guards against a second unbind; the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistCover = null;
    target.playlistName = null;
    target.creator = null;
    target.trackCount = null;
  }
}

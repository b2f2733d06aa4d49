/*
 * Fills and clears the view fields of a playlist row holder: the constructor looks up the cover,
 * title, creator and track count views and the more icon by id, and unbind sets them back to null.
 */
package com.selnolia.tidalmusic.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class UserPlayListAdapter$UserPlayListViewHolder_ViewBinding implements Unbinder {
  private UserPlayListAdapter.UserPlayListViewHolder target;

  /**
   * The quoted field name goes into the exception thrown when a view is missing or of the wrong
   * type, so the row layout must define all five ids.
   */
  @UiThread
  public UserPlayListAdapter$UserPlayListViewHolder_ViewBinding(
      UserPlayListAdapter.UserPlayListViewHolder target, View source) {
    this.target = target;

    target.playlistCover = Utils.findRequiredViewAsType(source, R.id.playlistCover, "field 'playlistCover'", ImageView.class);
    target.playlistName = Utils.findRequiredViewAsType(source, R.id.playlistName, "field 'playlistName'", TextView.class);
    target.creator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'creator'", TextView.class);
    target.trackCount = Utils.findRequiredViewAsType(source, R.id.trackCount, "field 'trackCount'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  /**
   * A repeated call throws, since target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserPlayListAdapter.UserPlayListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistCover = null;
    target.playlistName = null;
    target.creator = null;
    target.trackCount = null;
    target.more = null;
  }
}

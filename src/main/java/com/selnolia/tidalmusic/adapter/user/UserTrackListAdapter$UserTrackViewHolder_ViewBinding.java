/*
 * Fills and clears the view fields of a track row holder: the constructor looks up the cover, the
 * name, artist and duration labels, the explicit and master badges and the more icon by id, and
 * unbind nulls the same seven fields, so creation and teardown cover one set.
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

public class UserTrackListAdapter$UserTrackViewHolder_ViewBinding implements Unbinder {
  private UserTrackListAdapter.UserTrackViewHolder target;

  /**
   * Each lookup throws an exception naming the quoted field when the row lacks that id or holds
   * another view type there.
   */
  @UiThread
  public UserTrackListAdapter$UserTrackViewHolder_ViewBinding(
      UserTrackListAdapter.UserTrackViewHolder target, View source) {
    this.target = target;

    target.trackCover = Utils.findRequiredViewAsType(source, R.id.trackCover, "field 'trackCover'", ImageView.class);
    target.trackName = Utils.findRequiredViewAsType(source, R.id.trackName, "field 'trackName'", TextView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.explicit = Utils.findRequiredViewAsType(source, R.id.explicit, "field 'explicit'", TextView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  /**
   * Only the first call succeeds; target is cleared before the fields, so later calls throw
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserTrackListAdapter.UserTrackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackCover = null;
    target.trackName = null;
    target.artistName = null;
    target.duration = null;
    target.explicit = null;
    target.master = null;
    target.more = null;
  }
}

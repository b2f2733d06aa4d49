/*
 * Ties the playlist track-row holder to the shared track-list layout. Seven views are found by id
 * in the source view and stored in the holder, and unbind nulls them. The layout's trackCover view
 * is not looked up here, so this holder does not depend on that id.
 */
package com.selnolia.tidalmusic.adapter.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.adapter.detail.PlaylistTrackListAdapter.DetailTrackViewHolder;

public class PlaylistTrackListAdapter$DetailTrackViewHolder_ViewBinding implements Unbinder {
  private DetailTrackViewHolder target;

  @UiThread
  public PlaylistTrackListAdapter$DetailTrackViewHolder_ViewBinding(DetailTrackViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a missing id or a non-matching class throws
    // IllegalStateException naming the field.
    target.trackNumber = Utils.findRequiredViewAsType(source, R.id.trackNumber, "field 'trackNumber'", TextView.class);
    target.trackName = Utils.findRequiredViewAsType(source, R.id.trackName, "field 'trackName'", TextView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.explicit = Utils.findRequiredViewAsType(source, R.id.explicit, "field 'explicit'", TextView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTrackViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackNumber = null;
    target.trackName = null;
    target.artistName = null;
    target.duration = null;
    target.explicit = null;
    target.master = null;
    target.more = null;
  }
}

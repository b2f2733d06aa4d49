/*
 * Binds the seven widgets of a track row by id from the inflated track list layout, including the
 * more image, and releases them on unbind.
 */
package com.selnolia.tidalmusic.adapter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class TidalCategoryMusicChildAdapter$TidalCategoryMusicTrackViewHolder_ViewBinding implements Unbinder {
  private TidalCategoryMusicChildAdapter.TidalCategoryMusicTrackViewHolder target;

  @UiThread
  public TidalCategoryMusicChildAdapter$TidalCategoryMusicTrackViewHolder_ViewBinding(
      TidalCategoryMusicChildAdapter.TidalCategoryMusicTrackViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first missing or mistyped view. That view throws
    // before later fields are set, so the holder is left partly bound.
    target.trackCover = Utils.findRequiredViewAsType(source, R.id.trackCover, "field 'trackCover'", ImageView.class);
    target.trackName = Utils.findRequiredViewAsType(source, R.id.trackName, "field 'trackName'", TextView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.explicit = Utils.findRequiredViewAsType(source, R.id.explicit, "field 'explicit'", TextView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", TextView.class);
    // more is looked up as an ImageView, unlike the TextView badges above it.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalCategoryMusicChildAdapter.TidalCategoryMusicTrackViewHolder target = this.target;
    // Guard against a repeated unbind. The call order is construct once, then unbind once.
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

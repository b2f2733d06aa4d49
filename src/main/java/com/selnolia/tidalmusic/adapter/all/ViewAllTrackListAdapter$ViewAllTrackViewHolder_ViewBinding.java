/*
 * Fills the eight view fields of the track row holder from a row view and nulls them on unbind.
 * ButterKnife.bind in the holder's constructor creates this object. The constructor resolves the
 * cover, number, name, artist, duration, both badges and the more button in order. unbind releases
 * them once.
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

public class ViewAllTrackListAdapter$ViewAllTrackViewHolder_ViewBinding implements Unbinder {
  private ViewAllTrackListAdapter.ViewAllTrackViewHolder target;

  @UiThread
  public ViewAllTrackListAdapter$ViewAllTrackViewHolder_ViewBinding(ViewAllTrackListAdapter.ViewAllTrackViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if its id is absent
    // from the row layout or the view has a different type. The first lookup that fails stops
    // construction, so later fields stay unset.
    target.trackCover = Utils.findRequiredViewAsType(source, R.id.trackCover, "field 'trackCover'", ImageView.class);
    target.trackNumber = Utils.findRequiredViewAsType(source, R.id.trackNumber, "field 'trackNumber'", TextView.class);
    target.trackName = Utils.findRequiredViewAsType(source, R.id.trackName, "field 'trackName'", TextView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.explicit = Utils.findRequiredViewAsType(source, R.id.explicit, "field 'explicit'", TextView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", TextView.class);
    // The more control must be an ImageView in the row layout.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllTrackListAdapter.ViewAllTrackViewHolder target = this.target;
    // After the first unbind the target is null, so a repeated call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all eight fields leaves the holder with no references to the row's views.
    target.trackCover = null;
    target.trackNumber = null;
    target.trackName = null;
    target.artistName = null;
    target.duration = null;
    target.explicit = null;
    target.master = null;
    target.more = null;
  }
}

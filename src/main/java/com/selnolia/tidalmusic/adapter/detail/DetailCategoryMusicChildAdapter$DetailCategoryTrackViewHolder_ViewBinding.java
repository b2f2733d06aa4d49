/*
 * Ties a track row holder to the shared track-list layout, filling eight fields from the source
 * view and nulling them on unbind. The playlist adapter's track holder looks up the same ids in
 * the same layout, all except trackCover, so removing any of these ids from the layout breaks both
 * holders.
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
import com.selnolia.tidalmusic.adapter.detail.DetailCategoryMusicChildAdapter.DetailCategoryTrackViewHolder;

public class DetailCategoryMusicChildAdapter$DetailCategoryTrackViewHolder_ViewBinding implements Unbinder {
  private DetailCategoryTrackViewHolder target;

  @UiThread
  public DetailCategoryMusicChildAdapter$DetailCategoryTrackViewHolder_ViewBinding(
      DetailCategoryTrackViewHolder target, View source) {
    this.target = target;

    // Unlike the playlist adapter's holder, this one requires a trackCover view, so the layout
    // must keep that id for this holder to be constructed.
    target.trackCover = Utils.findRequiredViewAsType(source, R.id.trackCover, "field 'trackCover'", ImageView.class);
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
    DetailCategoryTrackViewHolder target = this.target;
    // The target is detached before its fields are cleared, so repeating unbind throws rather than
    // clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

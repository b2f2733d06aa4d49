/*
 * Connects the seven views of a track search row to a SearchTrackViewHolder and clears them again.
 * Each lookup by id casts to the field's declared type and throws if the view is missing or of
 * another class. The track layout must therefore hold trackCover, trackName, artistName, duration,
 * explicit, master and more. A second unbind throws IllegalStateException.
 */
package com.selnolia.tidalmusic.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class TidalSearchAdapter$SearchTrackViewHolder_ViewBinding implements Unbinder {
  private TidalSearchAdapter.SearchTrackViewHolder target;

  @UiThread
  public TidalSearchAdapter$SearchTrackViewHolder_ViewBinding(TidalSearchAdapter.SearchTrackViewHolder target,
      View source) {
    this.target = target;

    target.trackCover = Utils.findRequiredViewAsType(source, R.id.trackCover, "field 'trackCover'", ImageView.class);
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
    TidalSearchAdapter.SearchTrackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeat call is caught by the check above.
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

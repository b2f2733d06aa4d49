/*
 * Connects a playlist search row's cover, name, creator, trackCount and more views to a
 * SearchPlayListViewHolder and clears them again. Each required lookup throws if its id is missing
 * from the layout or has another view class. unbind clears target first, so calling it twice
 * throws IllegalStateException.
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

public class TidalSearchAdapter$SearchPlayListViewHolder_ViewBinding implements Unbinder {
  private TidalSearchAdapter.SearchPlayListViewHolder target;

  @UiThread
  public TidalSearchAdapter$SearchPlayListViewHolder_ViewBinding(
      TidalSearchAdapter.SearchPlayListViewHolder target, View source) {
    this.target = target;

    target.playlistCover = Utils.findRequiredViewAsType(source, R.id.playlistCover, "field 'playlistCover'", ImageView.class);
    target.playlistName = Utils.findRequiredViewAsType(source, R.id.playlistName, "field 'playlistName'", TextView.class);
    target.creator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'creator'", TextView.class);
    target.trackCount = Utils.findRequiredViewAsType(source, R.id.trackCount, "field 'trackCount'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalSearchAdapter.SearchPlayListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes the check above fail on a repeat call.
    this.target = null;

    target.playlistCover = null;
    target.playlistName = null;
    target.creator = null;
    target.trackCount = null;
    target.more = null;
  }
}

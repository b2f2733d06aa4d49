/*
 * Wires the six widgets of an album row holder to views found by id in the row's view, and clears
 * them again on unbind. The constructor runs when ButterKnife.bind is called for that holder.
 * Unbind may then be called at most once.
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

public class TidalCategoryMusicChildAdapter$TidalCategoryMusicAlbumViewHolder_ViewBinding implements Unbinder {
  private TidalCategoryMusicChildAdapter.TidalCategoryMusicAlbumViewHolder target;

  @UiThread
  public TidalCategoryMusicChildAdapter$TidalCategoryMusicAlbumViewHolder_ViewBinding(
      TidalCategoryMusicChildAdapter.TidalCategoryMusicAlbumViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. The quoted text names the field in that error.
    target.albumCover = Utils.findRequiredViewAsType(source, R.id.albumCover, "field 'albumCover'", ImageView.class);
    target.albumName = Utils.findRequiredViewAsType(source, R.id.albumName, "field 'albumName'", TextView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.releaseYear = Utils.findRequiredViewAsType(source, R.id.releaseYear, "field 'releaseYear'", TextView.class);
    target.explicit = Utils.findRequiredViewAsType(source, R.id.explicit, "field 'explicit'", TextView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalCategoryMusicChildAdapter.TidalCategoryMusicAlbumViewHolder target = this.target;
    // A second unbind finds target already null and fails here, because the field is cleared
    // before the widgets are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumCover = null;
    target.albumName = null;
    target.artistName = null;
    target.releaseYear = null;
    target.explicit = null;
    target.master = null;
  }
}

/*
 * Fills the six view fields of the album row holder from a row view and clears them on unbind.
 * ButterKnife.bind in the holder's constructor creates this object. The constructor looks up and
 * casts each id in the row, and unbind nulls the fields so the holder stops pointing at the row's
 * views.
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

public class ViewAllAlbumListAdapter$ViewAllAlbumViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null by unbind, which marks the binding as released.
   */
  private ViewAllAlbumListAdapter.ViewAllAlbumViewHolder target;

  @UiThread
  public ViewAllAlbumListAdapter$ViewAllAlbumViewHolder_ViewBinding(
      ViewAllAlbumListAdapter.ViewAllAlbumViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // row or the view found has another type, so a layout without these ids fails when the holder
    // is built.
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
    ViewAllAlbumListAdapter.ViewAllAlbumViewHolder target = this.target;
    // Unbind works once per binding: a second call finds the target already null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.albumCover = null;
    target.albumName = null;
    target.artistName = null;
    target.releaseYear = null;
    target.explicit = null;
    target.master = null;
  }
}

/*
 * Fills the artist row holder's cover, name and description fields from a row view and nulls them
 * on unbind. ButterKnife.bind in the holder's constructor creates this object. Each lookup must
 * find its id with the expected type, and unbind may run only once.
 */
package com.selnolia.tidalmusic.adapter.all;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;

public class ViewAllArtistListAdapter$ViewAllArtistViewHolder_ViewBinding implements Unbinder {
  private ViewAllArtistListAdapter.ViewAllArtistViewHolder target;

  @UiThread
  public ViewAllArtistListAdapter$ViewAllArtistViewHolder_ViewBinding(
      ViewAllArtistListAdapter.ViewAllArtistViewHolder target, View source) {
    this.target = target;

    // The cover must be a RoundedImageView in the row layout. A missing id or another view type
    // throws an IllegalStateException that names the field.
    target.artistCover = Utils.findRequiredViewAsType(source, R.id.artistCover, "field 'artistCover'", RoundedImageView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllArtistListAdapter.ViewAllArtistViewHolder target = this.target;
    // A second unbind sees the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistCover = null;
    target.artistName = null;
    target.description = null;
  }
}

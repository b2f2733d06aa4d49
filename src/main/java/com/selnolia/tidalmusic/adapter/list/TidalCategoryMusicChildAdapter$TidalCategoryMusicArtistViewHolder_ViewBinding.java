/*
 * Binds the three widgets of an artist row by id and releases them on unbind, in the same way as
 * the other holder bindings. The cover is requested as a RoundedImageView rather than a plain
 * ImageView, so the layout's artistCover must be of that class or the lookup throws.
 */
package com.selnolia.tidalmusic.adapter.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;

public class TidalCategoryMusicChildAdapter$TidalCategoryMusicArtistViewHolder_ViewBinding implements Unbinder {
  private TidalCategoryMusicChildAdapter.TidalCategoryMusicArtistViewHolder target;

  @UiThread
  public TidalCategoryMusicChildAdapter$TidalCategoryMusicArtistViewHolder_ViewBinding(
      TidalCategoryMusicChildAdapter.TidalCategoryMusicArtistViewHolder target, View source) {
    this.target = target;

    target.artistCover = Utils.findRequiredViewAsType(source, R.id.artistCover, "field 'artistCover'", RoundedImageView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalCategoryMusicChildAdapter.TidalCategoryMusicArtistViewHolder target = this.target;
    // Clearing this.target first makes any later unbind call throw instead of nulling the fields
    // of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistCover = null;
    target.artistName = null;
    target.description = null;
  }
}

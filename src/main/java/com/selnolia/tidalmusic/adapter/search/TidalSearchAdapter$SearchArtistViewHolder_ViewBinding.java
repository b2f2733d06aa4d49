/*
 * Connects an artist search row's cover, name, description and more views to a
 * SearchArtistViewHolder and clears them again. artistCover is looked up as a RoundedImageView, so
 * the layout must use that class for that id. Otherwise the cast in the lookup throws. A second
 * unbind throws IllegalStateException.
 */
package com.selnolia.tidalmusic.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;

public class TidalSearchAdapter$SearchArtistViewHolder_ViewBinding implements Unbinder {
  private TidalSearchAdapter.SearchArtistViewHolder target;

  @UiThread
  public TidalSearchAdapter$SearchArtistViewHolder_ViewBinding(TidalSearchAdapter.SearchArtistViewHolder target,
      View source) {
    this.target = target;

    target.artistCover = Utils.findRequiredViewAsType(source, R.id.artistCover, "field 'artistCover'", RoundedImageView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalSearchAdapter.SearchArtistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.artistCover = null;
    target.artistName = null;
    target.description = null;
    target.more = null;
  }
}

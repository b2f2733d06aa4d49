/*
 * Ties an artist row holder to its layout by filling its cover, name and description fields from
 * the source view, and releases them on unbind. The cover must be a RoundedImageView in the
 * layout, because the lookup checks the view's class as well as its id.
 */
package com.selnolia.tidalmusic.adapter.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.adapter.detail.DetailCategoryMusicChildAdapter.DetailCategoryArtistViewHolder;

public class DetailCategoryMusicChildAdapter$DetailCategoryArtistViewHolder_ViewBinding implements Unbinder {
  private DetailCategoryArtistViewHolder target;

  @UiThread
  public DetailCategoryMusicChildAdapter$DetailCategoryArtistViewHolder_ViewBinding(
      DetailCategoryArtistViewHolder target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message raised when this view is missing or
    // of the wrong class.
    target.artistCover = Utils.findRequiredViewAsType(source, R.id.artistCover, "field 'artistCover'", RoundedImageView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailCategoryArtistViewHolder target = this.target;
    // Calling unbind twice throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistCover = null;
    target.artistName = null;
    target.description = null;
  }
}

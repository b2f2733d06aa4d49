/*
 * Ties an album row holder to its layout. The constructor finds each required child of the source
 * view by id and stores it in the holder's field of the same name, and unbind sets those fields
 * back to null. ButterKnife.bind, called in the holder's constructor, reaches this class through
 * the holder's binary name plus _ViewBinding.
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
import com.selnolia.tidalmusic.adapter.detail.DetailCategoryMusicChildAdapter.DetailCategoryAlbumViewHolder;

public class DetailCategoryMusicChildAdapter$DetailCategoryAlbumViewHolder_ViewBinding implements Unbinder {
  private DetailCategoryAlbumViewHolder target;

  @UiThread
  public DetailCategoryMusicChildAdapter$DetailCategoryAlbumViewHolder_ViewBinding(
      DetailCategoryAlbumViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the quoted field,
    // so layout mismatches surface as soon as the holder is created.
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
    DetailCategoryAlbumViewHolder target = this.target;
    // Target is cleared before the fields, so a second unbind call fails here instead of clearing
    // the holder twice.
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

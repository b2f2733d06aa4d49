/*
 * Ties a playlist row holder to its layout. The cover, name, creator and track count views are
 * looked up by id in the source view and written into the holder, and unbind drops all four
 * references. The adapter sets text and images on these fields on each bind, so they must stay
 * non-null until unbind.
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
import com.selnolia.tidalmusic.adapter.detail.DetailCategoryMusicChildAdapter.DetailCategoryPlaylistViewHolder;

public class DetailCategoryMusicChildAdapter$DetailCategoryPlaylistViewHolder_ViewBinding implements Unbinder {
  private DetailCategoryPlaylistViewHolder target;

  @UiThread
  public DetailCategoryMusicChildAdapter$DetailCategoryPlaylistViewHolder_ViewBinding(
      DetailCategoryPlaylistViewHolder target, View source) {
    this.target = target;

    // Each view is required, so a layout without one of these ids makes construction throw
    // IllegalStateException.
    target.playlistCover = Utils.findRequiredViewAsType(source, R.id.playlistCover, "field 'playlistCover'", ImageView.class);
    target.playlistName = Utils.findRequiredViewAsType(source, R.id.playlistName, "field 'playlistName'", TextView.class);
    target.creator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'creator'", TextView.class);
    target.trackCount = Utils.findRequiredViewAsType(source, R.id.trackCount, "field 'trackCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailCategoryPlaylistViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because the target has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistCover = null;
    target.playlistName = null;
    target.creator = null;
    target.trackCount = null;
  }
}

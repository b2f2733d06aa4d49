/*
 * Binds the four widgets of a playlist grid row, namely cover, name, creator and track count, by
 * id from the row view. It sets them back to null on unbind, after which binding data to that
 * holder would fail on the null fields.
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

public class TidalCategoryMusicChildAdapter$TidalCategoryMusicPlaylistViewHolder_ViewBinding implements Unbinder {
  private TidalCategoryMusicChildAdapter.TidalCategoryMusicPlaylistViewHolder target;

  @UiThread
  public TidalCategoryMusicChildAdapter$TidalCategoryMusicPlaylistViewHolder_ViewBinding(
      TidalCategoryMusicChildAdapter.TidalCategoryMusicPlaylistViewHolder target, View source) {
    this.target = target;

    // These are the ids the playlist grid layout must contain. A layout without any of them makes
    // construction throw, so the holder cannot be created.
    target.playlistCover = Utils.findRequiredViewAsType(source, R.id.playlistCover, "field 'playlistCover'", ImageView.class);
    target.playlistName = Utils.findRequiredViewAsType(source, R.id.playlistName, "field 'playlistName'", TextView.class);
    target.creator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'creator'", TextView.class);
    target.trackCount = Utils.findRequiredViewAsType(source, R.id.trackCount, "field 'trackCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalCategoryMusicChildAdapter.TidalCategoryMusicPlaylistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistCover = null;
    target.playlistName = null;
    target.creator = null;
    target.trackCount = null;
  }
}

/*
 * Binds the single genre name text of a genres grid row and clears it on unbind. The one lookup
 * throws if the layout lacks a TextView with that id.
 */
package com.selnolia.tidalmusic.adapter.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class TidalCategoryMusicChildAdapter$TidalGenresListViewHolder_ViewBinding implements Unbinder {
  private TidalCategoryMusicChildAdapter.TidalGenresListViewHolder target;

  @UiThread
  public TidalCategoryMusicChildAdapter$TidalGenresListViewHolder_ViewBinding(
      TidalCategoryMusicChildAdapter.TidalGenresListViewHolder target, View source) {
    this.target = target;

    target.genresName = Utils.findRequiredViewAsType(source, R.id.genresName, "field 'genresName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalCategoryMusicChildAdapter.TidalGenresListViewHolder target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genresName = null;
  }
}

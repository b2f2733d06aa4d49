/*
 * Connects the seven views of an album search row to a SearchAlbumViewHolder and clears them
 * again. Each lookup by id casts to the field's type and throws if the view is missing or of
 * another class. The inflated layout must therefore hold albumCover, albumName, artistName,
 * releaseYear, explicit, master and more. After the first unbind, a second call throws
 * IllegalStateException.
 */
package com.selnolia.tidalmusic.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class TidalSearchAdapter$SearchAlbumViewHolder_ViewBinding implements Unbinder {
  private TidalSearchAdapter.SearchAlbumViewHolder target;

  @UiThread
  public TidalSearchAdapter$SearchAlbumViewHolder_ViewBinding(TidalSearchAdapter.SearchAlbumViewHolder target,
      View source) {
    this.target = target;

    target.albumCover = Utils.findRequiredViewAsType(source, R.id.albumCover, "field 'albumCover'", ImageView.class);
    target.albumName = Utils.findRequiredViewAsType(source, R.id.albumName, "field 'albumName'", TextView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.releaseYear = Utils.findRequiredViewAsType(source, R.id.releaseYear, "field 'releaseYear'", TextView.class);
    target.explicit = Utils.findRequiredViewAsType(source, R.id.explicit, "field 'explicit'", TextView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalSearchAdapter.SearchAlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above reject any repeat call. The fields below are
    // cleared after that.
    this.target = null;

    target.albumCover = null;
    target.albumName = null;
    target.artistName = null;
    target.releaseYear = null;
    target.explicit = null;
    target.master = null;
    target.more = null;
  }
}

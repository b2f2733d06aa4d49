/*
 * Fills and clears the view fields of an artist row holder: the constructor finds the round
 * picture, the name and description labels and the more icon by id with the field types, and
 * unbind nulls them.
 */
package com.selnolia.tidalmusic.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;

public class UserArtistListAdapter$UserArtistViewHolder_ViewBinding implements Unbinder {
  private UserArtistListAdapter.UserArtistViewHolder target;

  /**
   * A missing view, or one of another type, makes the lookup throw an exception that names the
   * quoted field.
   */
  @UiThread
  public UserArtistListAdapter$UserArtistViewHolder_ViewBinding(
      UserArtistListAdapter.UserArtistViewHolder target, View source) {
    this.target = target;

    target.artistCover = Utils.findRequiredViewAsType(source, R.id.artistCover, "field 'artistCover'", RoundedImageView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserArtistListAdapter.UserArtistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistCover = null;
    target.artistName = null;
    target.description = null;
    target.more = null;
  }
}

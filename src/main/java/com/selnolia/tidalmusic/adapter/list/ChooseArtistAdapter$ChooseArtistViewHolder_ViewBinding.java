/*
 * Wires the holder's artistName TextView from its item view and clears it again on unbind, so
 * unbind must come after construction and may run only once.
 */
package com.selnolia.tidalmusic.adapter.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class ChooseArtistAdapter$ChooseArtistViewHolder_ViewBinding implements Unbinder {
  private ChooseArtistAdapter.ChooseArtistViewHolder target;

  @UiThread
  public ChooseArtistAdapter$ChooseArtistViewHolder_ViewBinding(
      ChooseArtistAdapter.ChooseArtistViewHolder target, View source) {
    this.target = target;

    // The lookup throws when R.id.artistName is absent from the row layout or is not a TextView,
    // so the layout must define it.
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseArtistAdapter.ChooseArtistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistName = null;
  }
}

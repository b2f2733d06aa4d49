/*
 * Binds ChooseArtistDialog's artistList to the RecyclerView with that id when ButterKnife.bind
 * runs, and clears it on unbind.
 */
package com.selnolia.tidalmusic.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class ChooseArtistDialog_ViewBinding implements Unbinder {
  private ChooseArtistDialog target;

  @UiThread
  public ChooseArtistDialog_ViewBinding(ChooseArtistDialog target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no RecyclerView with this id.
    target.artistList = Utils.findRequiredViewAsType(source, R.id.artistList, "field 'artistList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseArtistDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.artistList = null;
  }
}

/*
 * Binds the `trackList` RecyclerView of `OnlineAlbumActivity` from a view tree and clears it again
 * on `unbind`. The single-argument constructor searches the window's decor view.
 */
package com.selnolia.control.old.phone.module.Online.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.control.old.phone.R;

public class OnlineAlbumActivity_ViewBinding implements Unbinder {
  private OnlineAlbumActivity target;

  @UiThread
  public OnlineAlbumActivity_ViewBinding(OnlineAlbumActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineAlbumActivity_ViewBinding(OnlineAlbumActivity target, View source) {
    this.target = target;

    // Throws if the view with id `trackList` is missing or is not a RecyclerView.
    target.trackList = Utils.findRequiredViewAsType(source, R.id.trackList, "field 'trackList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAlbumActivity target = this.target;
    // A second call to `unbind` throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackList = null;
  }
}

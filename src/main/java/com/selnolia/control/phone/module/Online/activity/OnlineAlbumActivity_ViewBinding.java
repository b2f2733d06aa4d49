/*
 * Binds OnlineAlbumActivity's trackList field to the RecyclerView with id track_list inside the
 * given source view, and fails at construction if that view is missing or of another type; unbind
 * later clears both that field and this binder's own activity reference.
 */
package com.selnolia.control.phone.module.Online.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnlineAlbumActivity_ViewBinding implements Unbinder {
  private OnlineAlbumActivity activity;

  @UiThread
  public OnlineAlbumActivity_ViewBinding(OnlineAlbumActivity activity, View source) {
    this.activity = activity;
    activity.trackList = Utils.findRequiredViewAsType(source, R.id.track_list, "field 'trackList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAlbumActivity activity = this.activity;
    // Because the reference is nulled on the first unbind, a second call lands here and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.trackList = null;
  }
}

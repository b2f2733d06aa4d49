/*
 * Binds the activity's track list to its view and releases it later. The constructor looks up the
 * required RecyclerView by id in the source view and stores it on the activity. unbind clears both
 * the held activity and that field.
 */
package com.selnolia.control.phone.module.Online.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tv.R;

public class OnlineArtistActivity_ViewBinding implements Unbinder {
  private OnlineArtistActivity target;

  @UiThread
  public OnlineArtistActivity_ViewBinding(OnlineArtistActivity target, View source) {
    this.target = target;

    target.trackList = Utils.findRequiredViewAsType(source, R.id.list, "field 'trackList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineArtistActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackList = null;
  }
}

/*
 * Connects UserTracksFragment's annotated fields to views in its inflated layout and routes taps
 * on the play-all row to onClick. The constructor finds each required view by id and writes it
 * into the fragment's package-private fields; unbind nulls those fields and detaches the click
 * listener, and throws if it is called a second time.
 */
package com.selnolia.tidalmusic.fragment.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolia.tidalmusic.R;

public class UserTracksFragment_ViewBinding implements Unbinder {
  private UserTracksFragment target;

  private View playAllView;

  @UiThread
  public UserTracksFragment_ViewBinding(final UserTracksFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id the lookup fails, and this string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.playAll, "field 'playAll' and method 'onClick'");
    target.playAll = Utils.castView(view, R.id.playAll, "field 'playAll'", LinearLayout.class);
    // Kept so unbind can still detach the listener after the fragment's playAll field has been
    // nulled.
    playAllView = view;
    // The debouncing listener ignores taps that follow right after one it has passed on, so a
    // quick double tap starts one play-all request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.trackList = Utils.findRequiredViewAsType(source, R.id.trackList, "field 'trackList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noSearchResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noSearchResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTracksFragment target = this.target;
    // A null target means unbind has already run, so the second call fails here rather than
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playAll = null;
    target.trackList = null;
    target.refreshLayout = null;
    target.noSearchResult = null;

    playAllView.setOnClickListener(null);
    playAllView = null;
  }
}

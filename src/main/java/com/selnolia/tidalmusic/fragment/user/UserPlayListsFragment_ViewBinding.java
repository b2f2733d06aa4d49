/*
 * Connects UserPlayListsFragment's annotated fields to views in its inflated layout and routes
 * taps on the add-playlist row to onClick. The constructor looks up each required view by id and
 * writes it into the fragment's package-private fields; unbind nulls those fields and detaches the
 * click listener, and may be called only once.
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

public class UserPlayListsFragment_ViewBinding implements Unbinder {
  private UserPlayListsFragment target;

  private View addPlaylistView;

  @UiThread
  public UserPlayListsFragment_ViewBinding(final UserPlayListsFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what the error names if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.addPlaylist, "field 'addPlaylist' and method 'onClick'");
    target.addPlaylist = Utils.castView(view, R.id.addPlaylist, "field 'addPlaylist'", LinearLayout.class);
    // Kept separately because unbind must still reach this view to detach its listener after the
    // fragment's field has been nulled.
    addPlaylistView = view;
    // The debouncing listener lets one tap through and ignores further taps that arrive right
    // after it, so a double tap opens only one create dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.playListView = Utils.findRequiredViewAsType(source, R.id.playListView, "field 'playListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noSearchResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noSearchResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPlayListsFragment target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPlaylist = null;
    target.playListView = null;
    target.refreshLayout = null;
    target.noSearchResult = null;

    addPlaylistView.setOnClickListener(null);
    addPlaylistView = null;
  }
}

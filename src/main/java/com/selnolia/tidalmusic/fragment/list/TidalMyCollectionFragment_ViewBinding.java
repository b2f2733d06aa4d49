/*
 * Binds the collection fragment's headPic and userName fields and wires five clickable views to
 * its onClick method, then undoes all of it in unbind. The constructor finds each view by id in
 * the source view, stores it in a field of its own, and sets a debounced listener. That listener
 * forwards the clicked view to target.onClick, which tells the entries apart by id. unbind may be
 * called only once: it clears target first, so a second call throws.
 */
package com.selnolia.tidalmusic.fragment.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;

public class TidalMyCollectionFragment_ViewBinding implements Unbinder {
  private TidalMyCollectionFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener; without these references the
   * listeners, which capture target, would stay on the views.
   */
  private View playlistsView;

  private View albumsView;

  private View tracksView;

  private View artistsView;

  private View logoutView;

  @UiThread
  public TidalMyCollectionFragment_ViewBinding(final TidalMyCollectionFragment target,
      View source) {
    this.target = target;

    // Reused for each lookup, because every view is copied into its own field right after it is
    // found.
    View view;
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userPlaylists, "method 'onClick'");
    playlistsView = view;
    // The debouncing listener drops taps that come right after another handled tap, on this or
    // another bound view, so rapid repeated taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAlbums, "method 'onClick'");
    albumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userTracks, "method 'onClick'");
    tracksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userArtists, "method 'onClick'");
    artistsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalMyCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPic = null;
    target.userName = null;

    // Setting null listeners detaches the anonymous listeners, each holding target, before the
    // view fields are cleared.
    playlistsView.setOnClickListener(null);
    playlistsView = null;
    albumsView.setOnClickListener(null);
    albumsView = null;
    tracksView.setOnClickListener(null);
    tracksView = null;
    artistsView.setOnClickListener(null);
    artistsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}

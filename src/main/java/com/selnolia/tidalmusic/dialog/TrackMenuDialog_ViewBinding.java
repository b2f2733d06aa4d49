/*
 * Connects a TrackMenuDialog to the views of its layout. The constructor looks up the cover image,
 * the two text views and five menu rows by id in source, and stores them in the dialog's fields.
 * Each menu row gets a debounced click listener that forwards to the dialog's onClick(View). The
 * five row views are also kept in this object so unbind() can remove their listeners later.
 * unbind() may run only once; after it the dialog's view fields are null and the rows no longer
 * call back into the dialog.
 */
package com.selnolia.tidalmusic.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;

public class TrackMenuDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields this object fills. It becomes null after unbind(), which is how a second
   * unbind() is detected.
   */
  private TrackMenuDialog target;

  /**
   * Row view kept here only so unbind() can clear its click listener; the next four fields do the
   * same for their rows.
   */
  private View addCollectionView;

  private View removeCollectionView;

  private View addPlaylistView;

  private View goAlbumView;

  private View goArtistView;

  @UiThread
  public TrackMenuDialog_ViewBinding(TrackMenuDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id or the view has another type.
    // The quoted text names the field in the error message.
    target.trackCover = Utils.findRequiredViewAsType(source, R.id.trackCover, "field 'trackCover'", RoundedImageView.class);
    target.trackName = Utils.findRequiredViewAsType(source, R.id.trackName, "field 'trackName'", TextView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    // The view is looked up untyped first and then cast, because it is stored twice: once as the
    // typed field on the dialog and once as the holder for its listener.
    view = Utils.findRequiredView(source, R.id.addCollection, "field 'addCollection' and method 'onClick'");
    target.addCollection = Utils.castView(view, R.id.addCollection, "field 'addCollection'", LinearLayout.class);
    addCollectionView = view;
    // All five rows share target.onClick, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeCollection, "field 'removeCollection' and method 'onClick'");
    target.removeCollection = Utils.castView(view, R.id.removeCollection, "field 'removeCollection'", LinearLayout.class);
    removeCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPlaylist, "field 'addPlaylist' and method 'onClick'");
    target.addPlaylist = Utils.castView(view, R.id.addPlaylist, "field 'addPlaylist'", LinearLayout.class);
    addPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goAlbum, "field 'goAlbum' and method 'onClick'");
    target.goAlbum = Utils.castView(view, R.id.goAlbum, "field 'goAlbum'", LinearLayout.class);
    goAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goArtist, "field 'goArtist' and method 'onClick'");
    target.goArtist = Utils.castView(view, R.id.goArtist, "field 'goArtist'", LinearLayout.class);
    goArtistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackMenuDialog target = this.target;
    // A second call throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackCover = null;
    target.trackName = null;
    target.artistName = null;
    target.addCollection = null;
    target.removeCollection = null;
    target.addPlaylist = null;
    target.goAlbum = null;
    target.goArtist = null;

    // Detaching the listeners drops the anonymous listeners that capture target, so the rows stop
    // calling into the dialog.
    addCollectionView.setOnClickListener(null);
    addCollectionView = null;
    removeCollectionView.setOnClickListener(null);
    removeCollectionView = null;
    addPlaylistView.setOnClickListener(null);
    addPlaylistView = null;
    goAlbumView.setOnClickListener(null);
    goAlbumView = null;
    goArtistView.setOnClickListener(null);
    goArtistView = null;
  }
}

/*
 * Connects a PlaylistMenuDialog to its inflated sheet. The constructor finds the cover image, the
 * name and creator labels and the five action rows in source, and assigns them to the target's
 * fields. Each row gets a listener that forwards to target.onClick, which tells the rows apart by
 * view id. unbind reverses every assignment and listener, and may be called only once.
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

public class PlaylistMenuDialog_ViewBinding implements Unbinder {
  private PlaylistMenuDialog target;

  /**
   * These five fields keep each clickable row apart from the target, so unbind can still remove
   * its listener after the target's fields are nulled.
   */
  private View viewRenamePlaylist;

  private View viewDeletePlaylist;

  private View viewAddCollection;

  private View viewRemoveCollection;

  private View viewAddPlaylist;

  @UiThread
  public PlaylistMenuDialog_ViewBinding(PlaylistMenuDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view is not of the given class;
    // the string names the field in that error.
    target.playlistCover = Utils.findRequiredViewAsType(source, R.id.playlistCover, "field 'playlistCover'", RoundedImageView.class);
    target.playlistName = Utils.findRequiredViewAsType(source, R.id.playlistName, "field 'playlistName'", TextView.class);
    target.creator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'creator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renamePlaylist, "field 'renamePlaylist' and method 'onClick'");
    target.renamePlaylist = Utils.castView(view, R.id.renamePlaylist, "field 'renamePlaylist'", LinearLayout.class);
    viewRenamePlaylist = view;
    // Clicks are debounced across the bound rows, so a quick second tap on this or another row is
    // dropped while the first is pending. One tap yields one onClick and one posted event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletePlaylist, "field 'deletePlaylist' and method 'onClick'");
    target.deletePlaylist = Utils.castView(view, R.id.deletePlaylist, "field 'deletePlaylist'", LinearLayout.class);
    viewDeletePlaylist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCollection, "field 'addCollection' and method 'onClick'");
    target.addCollection = Utils.castView(view, R.id.addCollection, "field 'addCollection'", LinearLayout.class);
    viewAddCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeCollection, "field 'removeCollection' and method 'onClick'");
    target.removeCollection = Utils.castView(view, R.id.removeCollection, "field 'removeCollection'", LinearLayout.class);
    viewRemoveCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPlaylist, "field 'addPlaylist' and method 'onClick'");
    target.addPlaylist = Utils.castView(view, R.id.addPlaylist, "field 'addPlaylist'", LinearLayout.class);
    viewAddPlaylist = view;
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
    PlaylistMenuDialog target = this.target;
    // The target is copied to a local and the field nulled at once, so a second unbind reaches
    // this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistCover = null;
    target.playlistName = null;
    target.creator = null;
    target.renamePlaylist = null;
    target.deletePlaylist = null;
    target.addCollection = null;
    target.removeCollection = null;
    target.addPlaylist = null;

    // Detaching the listeners drops the reference each row holds to the target through its
    // anonymous listener.
    viewRenamePlaylist.setOnClickListener(null);
    viewRenamePlaylist = null;
    viewDeletePlaylist.setOnClickListener(null);
    viewDeletePlaylist = null;
    viewAddCollection.setOnClickListener(null);
    viewAddCollection = null;
    viewRemoveCollection.setOnClickListener(null);
    viewRemoveCollection = null;
    viewAddPlaylist.setOnClickListener(null);
    viewAddPlaylist = null;
  }
}

/*
 * Connects ArtistMenuDialog's annotated fields and its click handler to a view tree.
 * ButterKnife.bind finds this class by the target's name plus _ViewBinding. The constructor looks
 * up, casts and stores each view, then routes the two collection rows to onClick, and unbind
 * releases all of it once.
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

public class ArtistMenuDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second call finds null and throws.
   */
  private ArtistMenuDialog target;

  private View addCollectionView;

  private View removeCollectionView;

  @UiThread
  public ArtistMenuDialog_ViewBinding(final ArtistMenuDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is absent or the view has a different type; the quoted text
    // appears in that error.
    target.artistCover = Utils.findRequiredViewAsType(source, R.id.artistCover, "field 'artistCover'", RoundedImageView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addCollection, "field 'addCollection' and method 'onClick'");
    target.addCollection = Utils.castView(view, R.id.addCollection, "field 'addCollection'", LinearLayout.class);
    addCollectionView = view;
    // The debouncing listener ignores a click that follows another too quickly, so one quick
    // double tap sends one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeCollection, "field 'removeCollection' and method 'onClick'");
    target.removeCollection = Utils.castView(view, R.id.removeCollection, "field 'removeCollection'", LinearLayout.class);
    removeCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistCover = null;
    target.artistName = null;
    target.addCollection = null;
    target.removeCollection = null;

    // Clearing the listeners removes the anonymous listeners' hold on the old dialog.
    addCollectionView.setOnClickListener(null);
    addCollectionView = null;
    removeCollectionView.setOnClickListener(null);
    removeCollectionView = null;
  }
}

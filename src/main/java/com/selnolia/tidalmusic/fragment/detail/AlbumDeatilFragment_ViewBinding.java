/*
 * ButterKnife binding for AlbumDeatilFragment: the constructor finds twelve required views in the
 * inflated layout and assigns them to the fragment's fields. It also wires playAll and favorite to
 * the fragment's onClick through DebouncingOnClickListener. The two clicked views are kept, so
 * unbind can detach their listeners after nulling every bound field.
 */
package com.selnolia.tidalmusic.fragment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;

public class AlbumDeatilFragment_ViewBinding implements Unbinder {
  private AlbumDeatilFragment target;

  /**
   * These hold the clicked views themselves, not listeners, so unbind can call
   * setOnClickListener(null) on them.
   */
  private View playAllClickListener;
  private View favoriteClickListener;

  @UiThread
  public AlbumDeatilFragment_ViewBinding(final AlbumDeatilFragment target, View source) {
    this.target = target;

    target.albumCover = Utils.findRequiredViewAsType(source, R.id.albumCover, "field 'albumCover'", RoundedImageView.class);
    target.albumName = Utils.findRequiredViewAsType(source, R.id.albumName, "field 'albumName'", TextView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.releaseYear = Utils.findRequiredViewAsType(source, R.id.releaseYear, "field 'releaseYear'", TextView.class);
    target.explicit = Utils.findRequiredViewAsType(source, R.id.explicit, "field 'explicit'", TextView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", TextView.class);
    View view;
    // findRequiredView throws with a message naming the field and method if the layout lacks the
    // id, and castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.playAll, "field 'playAll' and method 'onClick'");
    target.playAll = Utils.castView(view, R.id.playAll, "field 'playAll'", LinearLayout.class);
    playAllClickListener = view;
    // Both views call the one onClick, which tells them apart by view id. The debouncing wrapper
    // ignores further clicks until a task it posts re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.favoritePic = Utils.findRequiredViewAsType(source, R.id.favoritePic, "field 'favoritePic'", ImageView.class);
    target.favoriteTxt = Utils.findRequiredViewAsType(source, R.id.favoriteTxt, "field 'favoriteTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onClick'");
    target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", LinearLayout.class);
    favoriteClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.playAddLayout = Utils.findRequiredViewAsType(source, R.id.playAddLayout, "field 'playAddLayout'", LinearLayout.class);
    target.trackList = Utils.findRequiredViewAsType(source, R.id.trackList, "field 'trackList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDeatilFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumCover = null;
    target.albumName = null;
    target.artistName = null;
    target.releaseYear = null;
    target.explicit = null;
    target.master = null;
    target.playAll = null;
    target.favoritePic = null;
    target.favoriteTxt = null;
    target.favorite = null;
    target.playAddLayout = null;
    target.trackList = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // fragment reachable after unbind.
    playAllClickListener.setOnClickListener(null);
    playAllClickListener = null;
    favoriteClickListener.setOnClickListener(null);
    favoriteClickListener = null;
  }
}

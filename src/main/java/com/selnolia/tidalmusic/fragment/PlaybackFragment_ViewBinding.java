/*
 * Wires PlaybackFragment's annotated fields to views in the inflated layout and sends clicks on
 * the play button, the next button and the whole playback bar to the fragment's onClick. The
 * constructor looks up each required view and casts it to the field's type: five display-only
 * views are assigned directly, and three clickable ones also get a ButterKnife debouncing
 * listener. Those three views are kept here so that unbind can detach their listeners after it
 * nulls every bound field on the fragment. A second unbind throws.
 */
package com.selnolia.tidalmusic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;

public class PlaybackFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value marks the bindings as cleared.
   */
  private PlaybackFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View btnPlayView;
  private View btnNextView;
  private View playbackLayoutView;

  @UiThread
  public PlaybackFragment_ViewBinding(final PlaybackFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has another type; the description text names
    // the field in that error.
    target.trackCover = Utils.findRequiredViewAsType(source, R.id.trackCover, "field 'trackCover'", RoundedImageView.class);
    target.trackName = Utils.findRequiredViewAsType(source, R.id.trackName, "field 'trackName'", TextView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
    target.playInfoLayout = Utils.findRequiredViewAsType(source, R.id.playInfoLayout, "field 'playInfoLayout'", LinearLayout.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", LinearLayout.class);
    // The view is found and cast in two steps because it is needed both as a field and as the
    // listener owner.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onClick'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    btnPlayView = view;
    // All three listeners forward to one onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playbackLayout, "field 'playbackLayout' and method 'onClick'");
    target.playbackLayout = Utils.castView(view, R.id.playbackLayout, "field 'playbackLayout'", LinearLayout.class);
    playbackLayoutView = view;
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
    PlaybackFragment target = this.target;
    // Fails on a second call instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight bound fields are cleared, so the fragment holds no views after unbinding.
    target.trackCover = null;
    target.trackName = null;
    target.artistName = null;
    target.playInfoLayout = null;
    target.defaultLayout = null;
    target.btnPlay = null;
    target.btnNext = null;
    target.playbackLayout = null;

    // Detaching listeners stops clicks on surviving views from reaching the fragment.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    playbackLayoutView.setOnClickListener(null);
    playbackLayoutView = null;
  }
}

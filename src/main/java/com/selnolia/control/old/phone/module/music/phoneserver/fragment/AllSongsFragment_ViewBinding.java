/*
 * Sets AllSongsFragment's list and empty-tip fields from the views with those ids, and sends
 * clicks on the Play All, search and back views to the fragment's onClick. Each clicked view is
 * kept in a field so unbind can remove its listener. unbind clears the fields, the listeners and
 * the fragment reference, so a second call throws.
 */
package com.selnolia.control.old.phone.module.music.phoneserver.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.old.phone.R;

public class AllSongsFragment_ViewBinding implements Unbinder {
  private AllSongsFragment target;

  private View playAllView;

  private View searchLocalMusicView;

  private View titleBackView;

  public AllSongsFragment_ViewBinding(final AllSongsFragment target, View source) {
    this.target = target;

    View view;
    target.songView = Utils.findRequiredViewAsType(source, R.id.songList, "field 'songView'", RecyclerView.class);
    target.noneTip = Utils.findRequiredViewAsType(source, R.id.none_tip, "field 'noneTip'", TextView.class);
    // Throws with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.playAll, "method 'onClick'");
    playAllView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_local_music, "method 'onClick'");
    searchLocalMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllSongsFragment target = this.target;
    // The fragment reference is nulled just below, so calling unbind twice ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songView = null;
    target.noneTip = null;

    // Removing the listeners stops these views from holding the fragment through their callbacks.
    playAllView.setOnClickListener(null);
    playAllView = null;
    searchLocalMusicView.setOnClickListener(null);
    searchLocalMusicView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

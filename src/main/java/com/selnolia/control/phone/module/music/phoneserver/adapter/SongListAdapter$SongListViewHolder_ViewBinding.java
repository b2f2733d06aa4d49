/*
 * Fills the three text fields of a song-row holder from the views with matching ids in the row,
 * and later clears them; unbind nulls target first, so a second call throws.
 */
package com.selnolia.control.phone.module.music.phoneserver.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.control.phone.R;

public class SongListAdapter$SongListViewHolder_ViewBinding implements Unbinder {
  private SongListAdapter.SongListViewHolder target;

  public SongListAdapter$SongListViewHolder_ViewBinding(SongListAdapter.SongListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row lacks the id or the view found
    // is not a TextView.
    target.songName = Utils.findRequiredViewAsType(source, R.id.songName, "field 'songName'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.musicType = Utils.findRequiredViewAsType(source, R.id.musicType, "field 'musicType'", TextView.class);
  }

  @Override
  public void unbind() {
    SongListAdapter.SongListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songName = null;
    target.artist = null;
    target.musicType = null;
  }
}

/*
 * Binds the old_app_layout_fragment_all_songs layout under a RelativeLayout root: two TextViews, a
 * LinearLayout, two ImageViews and a RecyclerView. inflate creates the tree and passes it to bind.
 * bind checks the six children in a fixed sequence. The holder is built only if all six exist;
 * otherwise bind throws with the name of the first absent id. The fields are plain final
 * references to the views, so callers set listeners and adapters on them directly.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppLayoutFragmentAllSongsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noneTip;

  @NonNull
  public final LinearLayout playAll;

  @NonNull
  public final ImageView searchLocalMusic;

  /**
   * An androidx RecyclerView. This holder only stores the reference; it sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  /**
   * Private; bind is the only caller, and it passes views that have all been checked for null.
   */
  private OldAppLayoutFragmentAllSongsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noneTip, @NonNull LinearLayout playAll,
      @NonNull ImageView searchLocalMusic, @NonNull RecyclerView songList, @NonNull TextView title,
      @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.noneTip = noneTip;
    this.playAll = playAll;
    this.searchLocalMusic = searchLocalMusic;
    this.songList = songList;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppLayoutFragmentAllSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppLayoutFragmentAllSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly below. The parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.old_app_layout_fragment_all_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppLayoutFragmentAllSongsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run none_tip, playAll, search_local_music, songList, title, title_back. id is set
    // just before each one, so a break carries the first missing id. For instance, if songList and
    // title_back are both absent, the message names songList.
    missingId: {
      id = R.id.none_tip;
      TextView noneTip = rootView.findViewById(id);
      if (noneTip == null) {
        break missingId;
      }

      id = R.id.playAll;
      LinearLayout playAll = rootView.findViewById(id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.search_local_music;
      ImageView searchLocalMusic = rootView.findViewById(id);
      if (searchLocalMusic == null) {
        break missingId;
      }

      id = R.id.songList;
      RecyclerView songList = rootView.findViewById(id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root handed to bind is not a RelativeLayout, even
      // though all six children were found.
      return new OldAppLayoutFragmentAllSongsBinding((RelativeLayout) rootView, noneTip, playAll,
          searchLocalMusic, songList, title, titleBack);
    }
    // The numeric id is resolved to a name like package:id/songList for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

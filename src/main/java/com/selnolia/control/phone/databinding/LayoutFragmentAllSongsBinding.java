/*
 * Holds direct references to the six views of the all-songs layout so callers avoid repeated
 * lookups. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * finds each child by id, checks it, and only then constructs the binding. getRoot returns that
 * same root for the caller to display.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

public final class LayoutFragmentAllSongsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noneTip;

  @NonNull
  public final LinearLayout playAll;

  @NonNull
  public final ImageView searchLocalMusic;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  private LayoutFragmentAllSongsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noneTip, @NonNull LinearLayout playAll,
      @NonNull ImageView searchLocalMusic, @NonNull RecyclerView songList,
      @NonNull TextView title, @NonNull ImageView titleBack) {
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
  public static LayoutFragmentAllSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAllSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false even when a parent is given, because inflating with attachment on
    // would return the parent rather than the layout root that bind casts. The parent still lets
    // the inflater give the root its layout params.
    View root = inflater.inflate(R.layout.layout_fragment_all_songs, parent, false);
    // A true attachToParent needs a non-null parent; the single-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAllSongsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The lookups run in a fixed order, so if both none_tip and title are absent, only none_tip is
    // reported.
    missingId: {
      id = R.id.none_tip;
      TextView noneTip = (TextView) rootView.findViewById(id);
      if (noneTip == null) {
        break missingId;
      }

      id = R.id.playAll;
      LinearLayout playAll = (LinearLayout) rootView.findViewById(id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.search_local_music;
      ImageView searchLocalMusic = (ImageView) rootView.findViewById(id);
      if (searchLocalMusic == null) {
        break missingId;
      }

      id = R.id.songList;
      RecyclerView songList = (RecyclerView) rootView.findViewById(id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = (ImageView) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a RelativeLayout, matching the type
      // getRoot declares.
      return new LayoutFragmentAllSongsBinding((RelativeLayout) rootView, noneTip, playAll,
          searchLocalMusic, songList, title, titleBack);
    }
    // getResourceName yields a readable name such as package:id/title instead of the bare integer,
    // so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated fragment_plex_artist_child layout in an object holding typed, final
 * references to its root RelativeLayout and to a RecyclerView, TextView and ProgressBar inside it.
 * Both inflate overloads pass the inflated root to bind. bind looks up every child by id once and
 * then either builds the instance or throws, naming the first missing id.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class FragmentPlexArtistChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPlexArtistChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView musicList, @NonNull TextView noData, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.musicList = musicList;
    this.noData = noData;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlexArtistChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlexArtistChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's own root rather than
    // the parent; otherwise bind would search and cast the wrong view. The parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_plex_artist_child, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlexArtistChildBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.musicList;
      RecyclerView musicList = rootView.findViewById(id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPlexArtistChildBinding((RelativeLayout) rootView, musicList, noData,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_plex_music_filter_secondary layout, keeping its RecyclerView list and its
 * TextView noData beside the RelativeLayout root. The views are found once in bind and stored in
 * final fields, so callers reach them without further lookups. inflate is a shortcut that creates
 * the view tree first.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class DialogPlexMusicFilterSecondaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noData;

  private DialogPlexMusicFilterSecondaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView noData) {
    this.rootView = rootView;
    this.list = list;
    this.noData = noData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlexMusicFilterSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlexMusicFilterSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually keeps the inflater's return value equal to the
    // layout root. bind needs this so that the cast and lookups act on this layout and not on the
    // parent.
    View root = inflater.inflate(R.layout.dialog_plex_music_filter_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlexMusicFilterSecondaryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      // Both views must exist for this line to run; findViewById matches views whatever their
      // visibility.
      return new DialogPlexMusicFilterSecondaryBinding((RelativeLayout) rootView, list, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the dialog_plex_music_filter layout under a RelativeLayout root: a TextView
 * named line and two RecyclerViews, parentList and secondaryList. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind resolves the three views in
 * declaration order and returns a binding only when all of them exist.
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

public final class DialogPlexMusicFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final RecyclerView parentList;

  @NonNull
  public final RecyclerView secondaryList;

  private DialogPlexMusicFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView line,
      @NonNull RecyclerView parentList, @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.line = line;
    this.parentList = parentList;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlexMusicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlexMusicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_plex_music_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlexMusicFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The order line, parentList, secondaryList decides which ID is reported. For example, with
    // line present and both lists missing, id is R.id.parentList when the break happens.
    missingId: {
      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parentList;
      RecyclerView parentList = rootView.findViewById(id);
      if (parentList == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      RecyclerView secondaryList = rootView.findViewById(id);
      if (secondaryList == null) {
        break missingId;
      }

      return new DialogPlexMusicFilterBinding((RelativeLayout) rootView, line, parentList,
          secondaryList);
    }
    // getResourceName turns the numeric ID into a readable name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the song-screen layout: inflate builds the view tree from R.layout.old_app_fragment_song
 * and passes the root to bind, which looks up four children by id and keeps them in final fields
 * next to the root. The progress child is not kept as a plain view but as an
 * OldAppIncludeProgressBinding wrapped around it. Callers show getRoot and reach children through
 * the public fields, which never change after construction.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout playAllSong;

  @NonNull
  public final ImageView songPlayIcon;

  @NonNull
  public final OldAppIncludeProgressBinding songProgress;

  @NonNull
  public final ImageView songSort;

  private OldAppFragmentSongBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout playAllSong, @NonNull ImageView songPlayIcon,
      @NonNull OldAppIncludeProgressBinding songProgress, @NonNull ImageView songSort) {
    this.rootView = rootView;
    this.playAllSong = playAllSong;
    this.songPlayIcon = songPlayIcon;
    this.songProgress = songProgress;
    this.songSort = songSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentSongBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.play_all_song;
      RelativeLayout playAllSong = rootView.findViewById(id);
      if (playAllSong == null) {
        break missingId;
      }

      id = R.id.song_play_icon;
      ImageView songPlayIcon = rootView.findViewById(id);
      if (songPlayIcon == null) {
        break missingId;
      }

      id = R.id.song_progress;
      View songProgress = rootView.findViewById(id);
      if (songProgress == null) {
        break missingId;
      }
      // OldAppIncludeProgressBinding.bind casts this view to LinearLayout, so a view of another
      // type under this id fails with ClassCastException rather than the missing-view error.
      OldAppIncludeProgressBinding binding_songProgress = OldAppIncludeProgressBinding.bind(songProgress);

      id = R.id.song_sort;
      ImageView songSort = rootView.findViewById(id);
      if (songSort == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new OldAppFragmentSongBinding((LinearLayout) rootView, playAllSong, songPlayIcon,
          binding_songProgress, songSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

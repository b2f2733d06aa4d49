/*
 * Binds the views of the old_app_fragment_playback layout, a RelativeLayout tree of text, image
 * and progress views, into typed final fields. The inflate overloads build the tree and call bind.
 * bind looks up nine children in a fixed order and either constructs the binding or throws, naming
 * the first id that is absent.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

public final class OldAppFragmentPlaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final RelativeLayout iconLayout;

  /**
   * Typed as the makeramen RoundedImageView, so bind's cast requires the layout to declare that
   * class, or a subclass of it, under music_control_album.
   */
  @NonNull
  public final RoundedImageView musicControlAlbum;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final ImageView playQueue;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  /**
   * Private so that only bind, after all nine lookups succeed, can create an instance.
   */
  private OldAppFragmentPlaybackBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
      @NonNull LinearLayout controlLayout, @NonNull RelativeLayout iconLayout,
      @NonNull RoundedImageView musicControlAlbum, @NonNull ImageView next,
      @NonNull ImageView playOrPause, @NonNull ImageView playQueue,
      @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.controlLayout = controlLayout;
    this.iconLayout = iconLayout;
    this.musicControlAlbum = musicControlAlbum;
    this.next = next;
    this.playOrPause = playOrPause;
    this.playQueue = playQueue;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind always receives this layout's own root. Passing
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.old_app_fragment_playback, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Nine lookups in alphabetical order of id name. Any null breaks out with id left at that
      // lookup; a missing progress view, for example, leaves id at R.id.progress and title is
      // never searched for.
      id = R.id.artist;
      TextView artist = (TextView) rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = (LinearLayout) rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = (RelativeLayout) rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.music_control_album;
      RoundedImageView musicControlAlbum = (RoundedImageView) rootView.findViewById(id);
      if (musicControlAlbum == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = (ImageView) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play_or_pause;
      ImageView playOrPause = (ImageView) rootView.findViewById(id);
      if (playOrPause == null) {
        break missingId;
      }

      id = R.id.play_queue;
      ImageView playQueue = (ImageView) rootView.findViewById(id);
      if (playQueue == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with this id that is not a ProgressBar fails with ClassCastException instead of the
      // missing-view exception.
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's declared return type.
      return new OldAppFragmentPlaybackBinding((RelativeLayout) rootView, artist, controlLayout,
          iconLayout, musicControlAlbum, next, playOrPause, playQueue, progress, title);
    }
    // Converts the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

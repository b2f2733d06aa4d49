/*
 * Wraps the view tree of the fragment_playback_p layout, with a LinearLayout root and thirteen
 * required child views. The inflate overloads build the tree and pass its root to bind, which
 * looks each id up in a fixed order and stops at the first missing one with an exception. Compared
 * with the other playback bindings, it has no last or llTitle fields, iconLayout is a
 * RelativeLayout and the album view is an ImageFilterView.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.view.CircleProgressView;

public final class FragmentPlaybackPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final RoundedImageView background;

  @NonNull
  public final ImageView cdView;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final ImageView model;

  /**
   * An ImageFilterView rather than the RoundedImageView used by the other playback bindings, so
   * code written against RoundedImageView cannot take this field.
   */
  @NonNull
  public final ImageFilterView musicControlAlbum;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final ImageView playQueue;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final ImageView roundPlayQueue;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, after checking each view against null.
   */
  private FragmentPlaybackPBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull RoundedImageView background, @NonNull ImageView cdView,
      @NonNull LinearLayout controlLayout, @NonNull RelativeLayout iconLayout,
      @NonNull ImageView model, @NonNull ImageFilterView musicControlAlbum, @NonNull ImageView next,
      @NonNull ImageView playOrPause, @NonNull ImageView playQueue,
      @NonNull CircleProgressView progress, @NonNull ImageView roundPlayQueue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.background = background;
    this.cdView = cdView;
    this.controlLayout = controlLayout;
    this.iconLayout = iconLayout;
    this.model = model;
    this.musicControlAlbum = musicControlAlbum;
    this.next = next;
    this.playOrPause = playOrPause;
    this.playQueue = playQueue;
    this.progress = progress;
    this.roundPlayQueue = roundPlayQueue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackPBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout parameters from a
    // container and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but is told not to attach. Adding happens below, and calling
    // with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_playback_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when attaching was asked for, a failed lookup
    // leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackPBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still holding the failed id, and no later
    // ids are looked up.
    missingId: {
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.background;
      RoundedImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cd_view;
      ImageView cdView = rootView.findViewById(id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.model;
      ImageView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      id = R.id.music_control_album;
      // Must be an ImageFilterView in the layout, since the assignment casts the found view to
      // that class.
      ImageFilterView musicControlAlbum = rootView.findViewById(id);
      if (musicControlAlbum == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play_or_pause;
      ImageView playOrPause = rootView.findViewById(id);
      if (playOrPause == null) {
        break missingId;
      }

      id = R.id.play_queue;
      ImageView playQueue = rootView.findViewById(id);
      if (playQueue == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.round_play_queue;
      ImageView roundPlayQueue = rootView.findViewById(id);
      if (roundPlayQueue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has passed, so a root of another class
      // gives ClassCastException instead of the missing-view message.
      return new FragmentPlaybackPBinding((LinearLayout) rootView, artist, background, cdView,
          controlLayout, iconLayout, model, musicControlAlbum, next, playOrPause, playQueue,
          progress, roundPlayQueue, title);
    }
    // getResourceName gives the readable name of the failed id for the exception text, and the
    // binding is never returned partly filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

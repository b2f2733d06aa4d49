/*
 * Wraps the view tree of the fragment_playback_land layout and keeps direct references to fifteen
 * child views for callers. The inflate overloads build the tree and pass its root to bind, which
 * checks every id in a fixed order and only then builds an instance. Unlike the fragment_playback
 * binding, all fifteen lookups are required here, including last and llTitle. Both the root and
 * iconLayout are typed as ConstraintLayout, so the layout must keep those classes for binding to
 * succeed.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.view.CircleProgressView;

public final class FragmentPlaybackLandBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. bind casts the root to this class, so the binding only works on a
   * tree whose top view is one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final RoundedImageView background;

  @NonNull
  public final ImageView cdView;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final ImageView last;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView model;

  @NonNull
  public final RoundedImageView musicControlAlbum;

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

  private FragmentPlaybackLandBinding(@NonNull ConstraintLayout rootView, @NonNull TextView artist,
      @NonNull RoundedImageView background, @NonNull ImageView cdView,
      @NonNull LinearLayout controlLayout, @NonNull ConstraintLayout iconLayout,
      @NonNull ImageView last, @NonNull LinearLayout llTitle, @NonNull ImageView model,
      @NonNull RoundedImageView musicControlAlbum, @NonNull ImageView next,
      @NonNull ImageView playOrPause, @NonNull ImageView playQueue,
      @NonNull CircleProgressView progress, @NonNull ImageView roundPlayQueue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.background = background;
    this.cdView = cdView;
    this.controlLayout = controlLayout;
    this.iconLayout = iconLayout;
    this.last = last;
    this.llTitle = llTitle;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_playback_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackLandBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id that failed. The code after the
    // block reports that first missing view, and the rest are skipped.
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
      // findViewById's generic return is cast at this assignment, so a view of another class under
      // this id throws ClassCastException here.
      ConstraintLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      // Checked like the others, so a layout without last, or without ll_title below, makes bind
      // throw instead of leaving a null field.
      id = R.id.last;
      ImageView last = rootView.findViewById(id);
      if (last == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.model;
      ImageView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      id = R.id.music_control_album;
      RoundedImageView musicControlAlbum = rootView.findViewById(id);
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

      // The root cast runs only after all fifteen lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new FragmentPlaybackLandBinding((ConstraintLayout) rootView, artist, background,
          cdView, controlLayout, iconLayout, last, llTitle, model, musicControlAlbum, next,
          playOrPause, playQueue, progress, roundPlayQueue, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming the resource, so inflate and bind
    // never return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the fragment_playback layout and keeps direct references to fifteen of
 * its child views, so callers skip repeated lookups. Either inflate overload builds the tree and
 * passes its root to bind, which resolves each id in turn and hands the results to the private
 * constructor. Thirteen of those lookups must succeed or bind throws. last and llTitle are stored
 * even when absent, so code using them must check for null. The root stays a plain View, so no
 * cast is applied to it.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.view.CircleProgressView;

public final class FragmentPlaybackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final RoundedImageView background;

  @NonNull
  public final ImageView cdView;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final View iconLayout;

  /**
   * bind stores this without a null check, so a layout lacking this id leaves it null. Test it
   * before use; the same holds for llTitle.
   */
  @Nullable
  public final ImageView last;

  @Nullable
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

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentPlaybackBinding(@NonNull View rootView, @NonNull TextView artist,
      @NonNull RoundedImageView background, @NonNull ImageView cdView,
      @NonNull LinearLayout controlLayout, @NonNull View iconLayout, @Nullable ImageView last,
      @Nullable LinearLayout llTitle, @NonNull ImageView model,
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout parameters. The inflater is told not
    // to attach, and attaching is done below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing required view throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so when the labelled block is left early the code after it can
    // name the view that was missing.
    int id;
    // Lookups run in a fixed order and stop at the first null. If artist resolves but background
    // does not, the block exits with id equal to R.id.background and no later id is checked.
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
      View iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      // last and ll_title are optional and may be null
      ImageView last = rootView.findViewById(R.id.last);

      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);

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

      return new FragmentPlaybackBinding(rootView, artist, background, cdView, controlLayout,
          iconLayout, last, llTitle, model, musicControlAlbum, next, playOrPause, playQueue,
          progress, roundPlayQueue, title);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rematch_lrc dialog layout to typed references for eight child views and its
 * RelativeLayout root. The children include two EditText fields, a ContentLoadingProgressBar, a
 * RecyclerView and a FrameLayout. inflate builds the layout and passes the root to bind. bind
 * resolves the children in a fixed order and throws a NullPointerException naming the first
 * missing id, so every field of a returned binding is non-null. windowBackground is the root
 * itself, so it and getRoot() return the same object.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class DialogRematchLrcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogTag;

  /**
   * A FrameLayout found by id. bind only checks that it exists; what it holds is up to the code
   * that uses this binding.
   */
  @NonNull
  public final FrameLayout fragmentLrc;

  @NonNull
  public final EditText musicArtist;

  @NonNull
  public final EditText musicName;

  /**
   * An AndroidX ContentLoadingProgressBar. bind checks only that a view of this type has this id.
   */
  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView rlLrc;

  @NonNull
  public final ImageButton search;

  @NonNull
  public final TextView tip;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout windowBackground;

  /**
   * Private, so instances come only from bind after all eight lookups have succeeded.
   */
  private DialogRematchLrcBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogTag, @NonNull FrameLayout fragmentLrc,
      @NonNull EditText musicArtist, @NonNull EditText musicName,
      @NonNull ContentLoadingProgressBar progress, @NonNull RecyclerView rlLrc,
      @NonNull ImageButton search, @NonNull TextView tip,
      @NonNull RelativeLayout windowBackground) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.fragmentLrc = fragmentLrc;
    this.musicArtist = musicArtist;
    this.musicName = musicName;
    this.progress = progress;
    this.rlLrc = rlLrc;
    this.search = search;
    this.tip = tip;
    this.windowBackground = windowBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRematchLrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRematchLrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is left to the addView below, so bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_rematch_lrc, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRematchLrcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, skipping the return, with id still holding the
    // failed id.
    missingId: {
      // Lookups stop at the first null. For example, if music_name and tip were both absent, the
      // exception would name music_name.
      id = R.id.dialog_tag;
      LinearLayout dialogTag = rootView.findViewById(id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.fragment_lrc;
      FrameLayout fragmentLrc = rootView.findViewById(id);
      if (fragmentLrc == null) {
        break missingId;
      }

      id = R.id.music_artist;
      EditText musicArtist = rootView.findViewById(id);
      if (musicArtist == null) {
        break missingId;
      }

      id = R.id.music_name;
      EditText musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.progress;
      // Assigning findViewById's result to ContentLoadingProgressBar throws ClassCastException if
      // the view with this id is of another type.
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_lrc;
      RecyclerView rlLrc = rootView.findViewById(id);
      if (rlLrc == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // Not looked up, so it cannot be reported missing. The cast requires the layout root to be a
      // RelativeLayout.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      // Reached only when all eight lookups succeeded.
      return new DialogRematchLrcBinding((RelativeLayout) rootView, dialogTag, fragmentLrc,
          musicArtist, musicName, progress, rlLrc, search, tip, windowBackground);
    }
    // Turns the failed id into its resource name so the error shows the layout id rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into an options dialog layout: a RoundedImageView albumCover, cancel and
 * line views, a LinearLayout content, description, subtitle and title TextViews, and a
 * RecyclerView list. inflate creates the view tree and delegates to bind. bind resolves the eight
 * ids in a fixed order and throws a NullPointerException naming the first one it cannot find. The
 * root is kept as a plain View, so this binding accepts any root type and makes no cast.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class DialogEmbyMusicOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * albumCover's type comes from the RoundedImageView library, so a layout using a plain ImageView
   * under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView albumCover;

  @NonNull
  public final View cancel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogEmbyMusicOptionsBinding(@NonNull View rootView,
      @NonNull RoundedImageView albumCover, @NonNull View cancel, @NonNull LinearLayout content,
      @NonNull TextView description, @NonNull View line, @NonNull RecyclerView list,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.cancel = cancel;
    this.content = content;
    this.description = description;
    this.line = line;
    this.list = list;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmbyMusicOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmbyMusicOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the result is the layout root even when a parent is given; the parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_emby_music_options, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmbyMusicOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.album_cover;
      RoundedImageView albumCover = rootView.findViewById(id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogEmbyMusicOptionsBinding(rootView, albumCover, cancel, content, description,
          line, list, subtitle, title);
    }
    // For example, a tree that holds album_cover, cancel and content but lacks description reports
    // R.id.description, since the checks stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

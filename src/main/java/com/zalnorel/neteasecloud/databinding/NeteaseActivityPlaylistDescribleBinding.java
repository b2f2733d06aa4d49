/*
 * Binds the netease_activity_playlist_describle layout, exposing a cancel image, rounded cover,
 * description and name texts, playback container, background image and two linear containers as
 * final fields. Callers either inflate, which creates the tree and forwards its root to bind, or
 * call bind directly on an existing tree. bind checks the eight ids in the same order as the
 * fields are declared and throws on the first that is absent. Otherwise it passes all eight views
 * plus the cast root to the private constructor.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseActivityPlaylistDescribleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ImageView playlistBg;

  @NonNull
  public final LinearLayout playlistTag;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private NeteaseActivityPlaylistDescribleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull RoundedImageView coverImage,
      @NonNull TextView description, @NonNull TextView name,
      @NonNull RelativeLayout playbackLayout, @NonNull ImageView playlistBg,
      @NonNull LinearLayout playlistTag, @NonNull LinearLayout tagLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.coverImage = coverImage;
    this.description = description;
    this.name = name;
    this.playbackLayout = playbackLayout;
    this.playlistBg = playlistBg;
    this.playlistTag = playlistTag;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityPlaylistDescribleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityPlaylistDescribleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater derive layout params from
    // parent yet still return the inflated root. attachToParent true requires a non-null parent,
    // as addView is called on it.
    View root = inflater.inflate(R.layout.netease_activity_playlist_describle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityPlaylistDescribleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block, so the code after it runs only on failure; id
    // is assigned before every lookup so the throw below can name it. Example: with cancel and
    // coverImage present but description absent, id equals R.id.description at the break.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = (ImageView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.coverImage;
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = (RelativeLayout) rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.playlistBg;
      ImageView playlistBg = (ImageView) rootView.findViewById(id);
      if (playlistBg == null) {
        break missingId;
      }

      id = R.id.playlistTag;
      LinearLayout playlistTag = (LinearLayout) rootView.findViewById(id);
      if (playlistTag == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = (LinearLayout) rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      return new NeteaseActivityPlaylistDescribleBinding((RelativeLayout) rootView, cancel,
          coverImage, description, name, playbackLayout, playlistBg, playlistTag, tagLayout);
    }
    // The message carries the resource name, ending in id/description for the case above, which is
    // easier to match against the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the radio tag item layout and binds its cover image, playing indicator, playing
 * container and title. Inflation and binding run in sequence: inflate builds the detached view
 * tree, optionally adds it to the parent, then bind resolves each required child and throws on the
 * first absent one.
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

public final class NeteaseItemScenceRadioTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView playing;

  @NonNull
  public final RelativeLayout playingLayout;

  @NonNull
  public final TextView title;

  private NeteaseItemScenceRadioTagBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull ImageView playing,
      @NonNull RelativeLayout playingLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.playing = playing;
    this.playingLayout = playingLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemScenceRadioTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemScenceRadioTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true with a null parent fails at
    // the addView call.
    View root = inflater.inflate(R.layout.netease_item_scence_radio_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemScenceRadioTagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run coverImage, playing, playingLayout, title; id tracks the current one, so the
    // thrown message names the first gap in that order, not every gap.
    missingId: {
      id = R.id.coverImage;
      // The cast expects the RoundedImageView library type; a plain ImageView with this ID throws
      // ClassCastException instead of the missing-view error.
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.playing;
      ImageView playing = (ImageView) rootView.findViewById(id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.playingLayout;
      RelativeLayout playingLayout = (RelativeLayout) rootView.findViewById(id);
      if (playingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces
      // after the ID checks.
      return new NeteaseItemScenceRadioTagBinding((LinearLayout) rootView, coverImage, playing,
          playingLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

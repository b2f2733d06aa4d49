/*
 * Holds typed references to the views of the netease_activity_podcast_describle layout, whose root
 * must be a RelativeLayout. Both inflate overloads build that layout and pass its root to bind.
 * bind finds each required child by id, casts it, and hands them all to the private constructor. A
 * missing child ends in an exception rather than a partly filled object, and since the fields are
 * final they can be read without null checks once the binding exists.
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

public final class NeteaseActivityPodcastDescribleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ImageView podcastBg;

  @NonNull
  public final LinearLayout podcastCategory;

  private NeteaseActivityPodcastDescribleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull LinearLayout categoryLayout,
      @NonNull RoundedImageView coverImage, @NonNull TextView description, @NonNull TextView name,
      @NonNull RelativeLayout playbackLayout, @NonNull ImageView podcastBg,
      @NonNull LinearLayout podcastCategory) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.categoryLayout = categoryLayout;
    this.coverImage = coverImage;
    this.description = description;
    this.name = name;
    this.playbackLayout = playbackLayout;
    this.podcastBg = podcastBg;
    this.podcastCategory = podcastCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityPodcastDescribleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityPodcastDescribleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_activity_podcast_describle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityPodcastDescribleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = (ImageView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = (LinearLayout) rootView.findViewById(id);
      if (categoryLayout == null) {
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

      id = R.id.podcastBg;
      ImageView podcastBg = (ImageView) rootView.findViewById(id);
      if (podcastBg == null) {
        break missingId;
      }

      id = R.id.podcastCategory;
      LinearLayout podcastCategory = (LinearLayout) rootView.findViewById(id);
      if (podcastCategory == null) {
        break missingId;
      }

      return new NeteaseActivityPodcastDescribleBinding((RelativeLayout) rootView, cancel,
          categoryLayout, coverImage, description, name, playbackLayout, podcastBg,
          podcastCategory);
    }
    // Turns the failing numeric id into its resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

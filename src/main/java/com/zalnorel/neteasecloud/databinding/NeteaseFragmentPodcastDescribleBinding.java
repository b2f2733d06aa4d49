/*
 * Wraps the netease_fragment_podcast_describle layout in an object that holds the root
 * RelativeLayout and seven child views as final fields. Both inflate overloads build the view tree
 * from that layout resource and pass its root to bind. bind looks up each child by id in a fixed
 * order and creates the instance only when all of them are present. The private constructor sets
 * the fields once, so callers get an instance only through inflate or bind and then read the views
 * directly.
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

public final class NeteaseFragmentPodcastDescribleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same RelativeLayout that bind was
   * given.
   */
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
  public final ImageView podcastBg;

  @NonNull
  public final LinearLayout podcastCategory;

  private NeteaseFragmentPodcastDescribleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull LinearLayout categoryLayout,
      @NonNull RoundedImageView coverImage, @NonNull TextView description, @NonNull TextView name,
      @NonNull ImageView podcastBg, @NonNull LinearLayout podcastCategory) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.categoryLayout = categoryLayout;
    this.coverImage = coverImage;
    this.description = description;
    this.name = name;
    this.podcastBg = podcastBg;
    this.podcastCategory = podcastCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseFragmentPodcastDescribleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentPodcastDescribleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always false here and is done separately below, so a true attachToParent
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.netease_fragment_podcast_describle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentPodcastDescribleBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // A lookup that returns null breaks out of this block while id still holds that lookup, so
    // only the first absent view in this order is reported. For example, when coverImage is
    // absent, the checks for description and the later views never run.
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

      // The cast assumes rootView is the layout's RelativeLayout root. Any other view type throws
      // ClassCastException here, after every child was already found.
      return new NeteaseFragmentPodcastDescribleBinding((RelativeLayout) rootView, cancel,
          categoryLayout, coverImage, description, name, podcastBg, podcastCategory);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

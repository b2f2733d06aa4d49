/*
 * Inflates the podcast voice list item and exposes its named child views plus the root. Callers
 * either inflate through the two inflate overloads or pass an existing view to bind; both paths
 * end in bind, which resolves each child in field order and stops at the first ID it cannot find.
 * The public rootView field and the private rootView_ returned by getRoot() end up holding the
 * same LinearLayout, with the names swapped between constructor argument and local variable.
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

public final class NeteaseItemPodcastVoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final ImageView playing;

  @NonNull
  public final RelativeLayout playingLayout;

  /**
   * Public alias of the root; bind passes the same LinearLayout for this field and for rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private NeteaseItemPodcastVoiceListBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout content, @NonNull RoundedImageView coverImage,
      @NonNull TextView duration, @NonNull RelativeLayout imageLayout, @NonNull TextView playCount,
      @NonNull ImageView playing, @NonNull RelativeLayout playingLayout,
      @NonNull LinearLayout rootView, @NonNull TextView time, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.content = content;
    this.coverImage = coverImage;
    this.duration = duration;
    this.imageLayout = imageLayout;
    this.playCount = playCount;
    this.playing = playing;
    this.playingLayout = playingLayout;
    this.rootView = rootView;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NeteaseItemPodcastVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPodcastVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with false so addView below controls attaching; parent, if non-null, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.netease_item_podcast_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPodcastVoiceListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Labeled block: every failed lookup breaks out with id set to the view that was missing,
    // skipping the constructor. For example, if coverImage is absent, content succeeds, id becomes
    // R.id.coverImage, and the error names that resource.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coverImage;
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = (RelativeLayout) rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.playCount;
      TextView playCount = (TextView) rootView.findViewById(id);
      if (playCount == null) {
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

      // Cast before time and title are checked, so a root that is not a LinearLayout throws
      // ClassCastException even when later IDs are also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same root object, filling the private rootView_
      // and the public rootView fields respectively.
      return new NeteaseItemPodcastVoiceListBinding((LinearLayout) rootView, content, coverImage,
          duration, imageLayout, playCount, playing, playingLayout, rootView_, time, title);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message; it
    // throws if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

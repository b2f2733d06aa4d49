/*
 * Holds the views of the netease_item_podcast_fm_voice_list layout, whose root is a LinearLayout
 * holding content, a rounded cover image, creator, play button, play count, a playing indicator
 * layout and a title. inflate builds the tree and passes it to bind. bind looks up each child in
 * order and throws on the first one missing. The root LinearLayout is kept twice: in the private
 * root field returned by getRoot and in the public rootView field.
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

public final class NeteaseItemPodcastFmVoiceListBinding implements ViewBinding {
  /**
   * This is the top view given to bind, cast to LinearLayout. getRoot returns it, and it is the
   * same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView creator;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final RelativeLayout playingLayout;

  /**
   * This is not a child found by ID but the top view itself, cast in bind. It therefore always
   * refers to the same LinearLayout as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private NeteaseItemPodcastFmVoiceListBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout content, @NonNull RoundedImageView coverImage,
      @NonNull TextView creator, @NonNull ImageView play, @NonNull TextView playCount,
      @NonNull RelativeLayout playingLayout, @NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.coverImage = coverImage;
    this.creator = creator;
    this.play = play;
    this.playCount = playCount;
    this.playingLayout = playingLayout;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NeteaseItemPodcastFmVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPodcastFmVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. The addView call
    // below attaches it when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.netease_item_podcast_fm_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPodcastFmVoiceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // Lookup order is content, coverImage, creator, play, playCount, playingLayout, title. For
    // example, a layout lacking creator and title breaks out at creator, so only that ID is named.
    missingId: {
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      RoundedImageView coverImage = rootView.findViewById(R.id.coverImage);
      if (coverImage == null) {
        id = R.id.coverImage;
        break missingId;
      }
      TextView creator = rootView.findViewById(R.id.creator);
      if (creator == null) {
        id = R.id.creator;
        break missingId;
      }
      ImageView play = rootView.findViewById(R.id.play);
      if (play == null) {
        id = R.id.play;
        break missingId;
      }
      TextView playCount = rootView.findViewById(R.id.playCount);
      if (playCount == null) {
        id = R.id.playCount;
        break missingId;
      }
      RelativeLayout playingLayout = rootView.findViewById(R.id.playingLayout);
      if (playingLayout == null) {
        id = R.id.playingLayout;
        break missingId;
      }
      // The cast happens before title is looked up. A root that is not a LinearLayout therefore
      // throws ClassCastException even when title is also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The same cast root is passed as both the first and the eighth argument, filling root and
      // rootView with one object.
      return new NeteaseItemPodcastFmVoiceListBinding((LinearLayout) rootView, content, coverImage,
          creator, play, playCount, playingLayout, rootView_, title);
    }
    // The missing ID becomes a resource name such as package:id/playingLayout in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

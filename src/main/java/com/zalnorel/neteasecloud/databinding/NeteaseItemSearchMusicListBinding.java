/*
 * Inflates the search music list item and binds its eleven child views, covering text, cover,
 * image flags, playing indicator and more button, alongside the root. Both inflate overloads end
 * in bind, which walks the children in field order with findViewById and, on the first null,
 * leaves the block and throws naming that ID. Callers get the inflated RelativeLayout from
 * getRoot() and, as the same object, from the public rootView field.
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

public final class NeteaseItemSearchMusicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView artist;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView isFavor;

  @NonNull
  public final ImageView isVip;

  @NonNull
  public final ImageView maxQuality;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView playing;

  @NonNull
  public final RelativeLayout playingLayout;

  /**
   * Root alias: bind passes the inflated root for both this field and rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private NeteaseItemSearchMusicListBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView artist, @NonNull LinearLayout content, @NonNull RoundedImageView coverImage,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView isFavor, @NonNull ImageView isVip,
      @NonNull ImageView maxQuality, @NonNull ImageView more, @NonNull ImageView playing,
      @NonNull RelativeLayout playingLayout, @NonNull RelativeLayout rootView,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.artist = artist;
    this.content = content;
    this.coverImage = coverImage;
    this.imageLayout = imageLayout;
    this.isFavor = isFavor;
    this.isVip = isVip;
    this.maxQuality = maxQuality;
    this.more = more;
    this.playing = playing;
    this.playingLayout = playingLayout;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NeteaseItemSearchMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a parentless, unattached item, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemSearchMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; adding happens below so bind receives the
    // item root, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.netease_item_search_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemSearchMusicListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Example: a layout holding every view but maxQuality passes artist through isVip, then exits
    // with id set to R.id.maxQuality; more, playing, playingLayout and title are never looked up.
    missingId: {
      id = R.id.artist;
      TextView artist = (TextView) rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Requires the RoundedImageView library type; a different view type under this ID throws
      // ClassCastException rather than the missing-view error.
      id = R.id.coverImage;
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = (RelativeLayout) rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.isFavor;
      ImageView isFavor = (ImageView) rootView.findViewById(id);
      if (isFavor == null) {
        break missingId;
      }

      id = R.id.isVip;
      ImageView isVip = (ImageView) rootView.findViewById(id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.maxQuality;
      ImageView maxQuality = (ImageView) rootView.findViewById(id);
      if (maxQuality == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) rootView.findViewById(id);
      if (more == null) {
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

      // Reusing the root needs no null check, but the cast runs before the title check, so a wrong
      // root type throws ClassCastException even when title is also missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NeteaseItemSearchMusicListBinding((RelativeLayout) rootView, artist, content,
          coverImage, imageLayout, isFavor, isVip, maxQuality, more, playing, playingLayout,
          rootView_, title);
    }
    // Converts the recorded numeric ID to its resource name for the message, then signals the gap
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

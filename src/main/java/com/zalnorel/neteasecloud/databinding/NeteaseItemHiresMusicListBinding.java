/*
 * Binds the netease_item_hires_music_list layout, a LinearLayout root holding fourteen required
 * views. Three are TextViews (artist, number, title), seven are image views (coverImage, isFavor,
 * isVip, maxQuality, more, numberPlaying, playing), and four are containers (content,
 * image_layout, numberPlayingLayout, playingLayout). bind looks them up one by one in field
 * declaration order and throws a NullPointerException naming the first id that yields null. The
 * root is stored twice: the private rootView_ returned by getRoot and the public rootView field
 * end up referring to the same inflated LinearLayout.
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

public final class NeteaseItemHiresMusicListBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore separates it from the public rootView field, which bind
   * fills with the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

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
  public final TextView number;

  @NonNull
  public final ImageView numberPlaying;

  @NonNull
  public final RelativeLayout numberPlayingLayout;

  @NonNull
  public final ImageView playing;

  @NonNull
  public final RelativeLayout playingLayout;

  /**
   * Not looked up by id: bind assigns the cast root here too, so this is identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Parameter order matters: the first LinearLayout becomes rootView_ and the second-to-last
   * becomes rootView. content shares that type, so swapping arguments among these three would
   * compile and bind the wrong view without any error.
   */
  private NeteaseItemHiresMusicListBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView artist, @NonNull LinearLayout content, @NonNull RoundedImageView coverImage,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView isFavor, @NonNull ImageView isVip,
      @NonNull ImageView maxQuality, @NonNull ImageView more, @NonNull TextView number,
      @NonNull ImageView numberPlaying, @NonNull RelativeLayout numberPlayingLayout,
      @NonNull ImageView playing, @NonNull RelativeLayout playingLayout,
      @NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.artist = artist;
    this.content = content;
    this.coverImage = coverImage;
    this.imageLayout = imageLayout;
    this.isFavor = isFavor;
    this.isVip = isVip;
    this.maxQuality = maxQuality;
    this.more = more;
    this.number = number;
    this.numberPlaying = numberPlaying;
    this.numberPlayingLayout = numberPlayingLayout;
    this.playing = playing;
    this.playingLayout = playingLayout;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NeteaseItemHiresMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemHiresMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params for the root. When attachToParent is
    // true, the root is added by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.netease_item_hires_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemHiresMusicListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coverImage;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // The lookup uses the layout's id image_layout, while the field is named imageLayout;
      // renaming the id in the layout must be matched here.
      id = R.id.image_layout;
      RelativeLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.isFavor;
      ImageView isFavor = rootView.findViewById(id);
      if (isFavor == null) {
        break missingId;
      }

      id = R.id.isVip;
      ImageView isVip = rootView.findViewById(id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.maxQuality;
      ImageView maxQuality = rootView.findViewById(id);
      if (maxQuality == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberPlaying;
      ImageView numberPlaying = rootView.findViewById(id);
      if (numberPlaying == null) {
        break missingId;
      }

      id = R.id.numberPlayingLayout;
      RelativeLayout numberPlayingLayout = rootView.findViewById(id);
      if (numberPlayingLayout == null) {
        break missingId;
      }

      id = R.id.playing;
      ImageView playing = rootView.findViewById(id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.playingLayout;
      RelativeLayout playingLayout = rootView.findViewById(id);
      if (playingLayout == null) {
        break missingId;
      }

      // The root view serves as the public rootView field, so it is cast instead of searched for.
      // A root that is not a LinearLayout throws ClassCastException here, before title is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Argument positions match the constructor: the cast root goes to rootView_ and the local
      // rootView_ goes to the public rootView, so both fields hold the same view.
      return new NeteaseItemHiresMusicListBinding((LinearLayout) rootView, artist, content, coverImage, imageLayout, isFavor, isVip, maxQuality, more, number, numberPlaying, numberPlayingLayout, playing, playingLayout, rootView_, title);
    }
    // Example: a layout lacking maxQuality passes the first six checks and leaves id at
    // R.id.maxQuality. The message then names that resource, and more, number and the views after
    // them go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

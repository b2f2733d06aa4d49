/*
 * Gives typed access to the views of the netease_item_music_detail_list layout, so callers never
 * look them up by ID themselves. Callers either use an inflate overload, which inflates the layout
 * and hands its root to bind, or call bind directly on a view that is already inflated. bind
 * resolves each required child in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. An instance therefore exists only when every field is non-null, and all
 * fields are final and set once by the private constructor, which only bind calls.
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

public final class NeteaseItemMusicDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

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

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Stores its arguments as given with no checks, relying on bind having confirmed every lookup
   * first.
   */
  private NeteaseItemMusicDetailListBinding(@NonNull LinearLayout root, @NonNull TextView artist,
      @NonNull LinearLayout content, @NonNull RoundedImageView coverImage,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView isFavor, @NonNull ImageView isVip,
      @NonNull ImageView maxQuality, @NonNull ImageView more, @NonNull TextView number,
      @NonNull ImageView numberPlaying, @NonNull RelativeLayout numberPlayingLayout,
      @NonNull ImageView playing, @NonNull RelativeLayout playingLayout,
      @NonNull LinearLayout rootView, @NonNull TextView title) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static NeteaseItemMusicDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemMusicDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // stops it from attaching. Attaching is done separately below, so bind always receives the
    // layout's own root: an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.netease_item_music_detail_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemMusicDetailListBinding bind(@NonNull View rootView) {
    int id;
    // Any break in this labeled block skips the return and falls through to the exception, so the
    // constructor runs only when all lookups succeeded. Because the order is fixed, if both artist
    // and title are absent, only artist is reported.
    missingId:
    {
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

      id = R.id.number;
      TextView number = (TextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberPlaying;
      ImageView numberPlaying = (ImageView) rootView.findViewById(id);
      if (numberPlaying == null) {
        break missingId;
      }

      id = R.id.numberPlayingLayout;
      RelativeLayout numberPlayingLayout = (RelativeLayout) rootView.findViewById(id);
      if (numberPlayingLayout == null) {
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

      // This cast runs before the title lookup. A rootView that is not a LinearLayout therefore
      // throws ClassCastException here, even if title is missing too.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // root and the cast rootView are the same object, passed once as the private root and once
      // as the public rootView.
      return new NeteaseItemMusicDetailListBinding((LinearLayout) rootView, artist, content,
          coverImage, imageLayout, isFavor, isVip, maxQuality, more, number, numberPlaying,
          numberPlayingLayout, playing, playingLayout, root, title);
    }
    // Converts the numeric ID into its resource name for the message. getResourceName itself
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the musicsearch_item_search_sony_music_list layout, the widest of these search items, with
 * thirteen child references plus the root. Callers get an instance from inflate, which builds the
 * layout and then calls bind, or from bind on an existing root. bind runs twelve id lookups in a
 * fixed order, then casts the root for the rootView field before the title lookup. The first null
 * result ends the sequence with NullPointerException naming that id. The private root field and
 * the public rootView field hold the same RelativeLayout.
 */
package com.selnolia.control.phone.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

public final class MusicsearchItemSearchSonyMusicListBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as rootView, and getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView artist;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RoundedImageView fromIcon;

  /**
   * Filled from the id image_layout. The snake-case id becomes the camel-case field name here.
   */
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

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Seven of the parameters are ImageView or RoundedImageView. The argument order at the single
   * call site in bind must match this list exactly.
   */
  private MusicsearchItemSearchSonyMusicListBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView artist, @NonNull LinearLayout content, @NonNull RoundedImageView coverImage,
      @NonNull RoundedImageView fromIcon, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView isFavor, @NonNull ImageView isVip, @NonNull ImageView maxQuality,
      @NonNull ImageView more, @NonNull ImageView playing, @NonNull RelativeLayout playingLayout,
      @NonNull RelativeLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.artist = artist;
    this.content = content;
    this.coverImage = coverImage;
    this.fromIcon = fromIcon;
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
  public static MusicsearchItemSearchSonyMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicsearchItemSearchSonyMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params for
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.musicsearch_item_search_sony_music_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicsearchItemSearchSonyMusicListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. For
    // example, with isVip missing, the lookups for artist through isFavor succeed, the isVip check
    // breaks, and id equals R.id.isVip.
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

      id = R.id.coverImage;
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.fromIcon;
      RoundedImageView fromIcon = (RoundedImageView) rootView.findViewById(id);
      if (fromIcon == null) {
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

      // This cast runs before the title lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when title is also missing.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Several arguments share a type, so swapping two of them would still compile but would wire
      // the wrong views to the fields.
      return new MusicsearchItemSearchSonyMusicListBinding((RelativeLayout) rootView, artist,
          content, coverImage, fromIcon, imageLayout, isFavor, isVip, maxQuality, more, playing,
          playingLayout, rootView1, title);
    }
    // Builds the message from the full resource name of the stored id, for example one ending in
    // id/isVip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds musicsearch_item_search_music_list, a RelativeLayout row with title and artist texts, a
 * content container, a coverImage inside image_layout, a fromIcon, isFavor, isVip, maxQuality and
 * more icons, and a playing icon in playingLayout. inflate builds the tree, and bind resolves the
 * twelve children by ID in a fixed order. bind throws for the first child missing, and the private
 * constructor is only reached after every check passes, so no field is ever null. The root is
 * stored in both the private rootView_ and the public rootView field.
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

public final class MusicsearchItemSearchMusicListBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It holds the same object as the public rootView field, since bind
   * passes the cast root for both.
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

  private MusicsearchItemSearchMusicListBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView artist, @NonNull LinearLayout content,
      @NonNull RoundedImageView coverImage, @NonNull RoundedImageView fromIcon,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView isFavor, @NonNull ImageView isVip,
      @NonNull ImageView maxQuality, @NonNull ImageView more, @NonNull ImageView playing,
      @NonNull RelativeLayout playingLayout, @NonNull RelativeLayout rootView,
      @NonNull TextView title) {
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
  public static MusicsearchItemSearchMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicsearchItemSearchMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent's layout params but not attached. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.musicsearch_item_search_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicsearchItemSearchMusicListBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run from artist through playingLayout, with title last, and id is set
    // before each. For example, if isVip is absent, the first six are found, id holds R.id.isVip,
    // the message names it, and maxQuality onward are never searched.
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

      id = R.id.fromIcon;
      RoundedImageView fromIcon = rootView.findViewById(id);
      if (fromIcon == null) {
        break missingId;
      }

      // The resource ID is image_layout while the field is imageLayout. A failure here therefore
      // reports the name image_layout, not the field name.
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

      // The root is cast instead of searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, before title is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor order. The first argument fills rootView_, and the
      // local rootView_ fills the public rootView field, so both point to the same root.
      return new MusicsearchItemSearchMusicListBinding((RelativeLayout) rootView, artist, content,
          coverImage, fromIcon, imageLayout, isFavor, isVip, maxQuality, more, playing,
          playingLayout, rootView_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_input_playing layout, rooted in a LinearLayout, into one object
 * with a typed field per view. inflate inflates the layout and passes its root to bind. bind looks
 * up thirty-two child views by ID in alphabetical order and builds the instance only when every
 * one is found. The views include platform widgets, RoundedImageView from the makeramen library
 * and the app's own SquareImageView and MarqueeTextView, so each layout entry must use a class
 * assignable to its field. Nothing here sets text, images, listeners or SeekBar ranges; the caller
 * does that on the fields after binding.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.view.MarqueeTextView;
import com.selnolia.control.phone.module.music.view.SquareImageView;

/**
 * Every child field is public and final, and it is non-null once bind returns, so callers can use
 * the fields without null checks.
 */
public final class FragmentInputPlayingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView album;

  /**
   * albumImg, albumImgBg and albumImgBig are three separate image views: two RoundedImageViews and
   * one SquareImageView. bind requires each of them, so all three must exist in the layout at
   * once.
   */
  @NonNull
  public final RoundedImageView albumImg;

  @NonNull
  public final RoundedImageView albumImgBg;

  @NonNull
  public final SquareImageView albumImgBig;

  /**
   * albumLayout and albumLayoutBig are both RelativeLayout containers, and bind fails if either is
   * absent.
   */
  @NonNull
  public final RelativeLayout albumLayout;

  @NonNull
  public final RelativeLayout albumLayoutBig;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Each field with a Small suffix has a counterpart without it: infoLayout, outputDecodde and
   * outputInfo. bind requires both members of each pair.
   */
  @NonNull
  public final LinearLayout infoLayoutSmall;

  @NonNull
  public final RelativeLayout inputTitleLayout;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView lmsNet;

  /**
   * Declared as MarqueeTextView, so a plain TextView under the music_title ID would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MarqueeTextView musicTitle;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView outputDecodde;

  @NonNull
  public final ImageView outputDecoddeSmall;

  @NonNull
  public final TextView outputInfo;

  @NonNull
  public final TextView outputInfoSmall;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView queue;

  /**
   * seek and volumeSeek are two distinct SeekBars; bind sets neither their maximum nor a change
   * listener.
   */
  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView sourceTitle;

  @NonNull
  public final TextView tvVolum;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final SeekBar volumeSeek;

  @NonNull
  public final ImageView volumeUp;

  /**
   * Private. bind passes the arguments in the order the fields are declared, so adding a view
   * means changing the field list, this signature and the call in bind together.
   */
  private FragmentInputPlayingBinding(@NonNull LinearLayout rootView, @NonNull TextView album,
      @NonNull RoundedImageView albumImg, @NonNull RoundedImageView albumImgBg,
      @NonNull SquareImageView albumImgBig, @NonNull RelativeLayout albumLayout,
      @NonNull RelativeLayout albumLayoutBig, @NonNull TextView artist, @NonNull TextView duration,
      @NonNull LinearLayout info, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout infoLayoutSmall, @NonNull RelativeLayout inputTitleLayout,
      @NonNull ImageView last, @NonNull ImageView lmsNet, @NonNull MarqueeTextView musicTitle,
      @NonNull ImageView next, @NonNull ImageView outputDecodde,
      @NonNull ImageView outputDecoddeSmall, @NonNull TextView outputInfo,
      @NonNull TextView outputInfoSmall, @NonNull LinearLayout panel,
      @NonNull ImageView playOrPause, @NonNull TextView position, @NonNull ImageView queue,
      @NonNull SeekBar seek, @NonNull TextView sourceTitle, @NonNull TextView tvVolum,
      @NonNull ImageView volumeDown, @NonNull ImageView volumeIcon,
      @NonNull LinearLayout volumeLayout, @NonNull SeekBar volumeSeek,
      @NonNull ImageView volumeUp) {
    this.rootView = rootView;
    this.album = album;
    this.albumImg = albumImg;
    this.albumImgBg = albumImgBg;
    this.albumImgBig = albumImgBig;
    this.albumLayout = albumLayout;
    this.albumLayoutBig = albumLayoutBig;
    this.artist = artist;
    this.duration = duration;
    this.info = info;
    this.infoLayout = infoLayout;
    this.infoLayoutSmall = infoLayoutSmall;
    this.inputTitleLayout = inputTitleLayout;
    this.last = last;
    this.lmsNet = lmsNet;
    this.musicTitle = musicTitle;
    this.next = next;
    this.outputDecodde = outputDecodde;
    this.outputDecoddeSmall = outputDecoddeSmall;
    this.outputInfo = outputInfo;
    this.outputInfoSmall = outputInfoSmall;
    this.panel = panel;
    this.playOrPause = playOrPause;
    this.position = position;
    this.queue = queue;
    this.seek = seek;
    this.sourceTitle = sourceTitle;
    this.tvVolum = tvVolum;
    this.volumeDown = volumeDown;
    this.volumeIcon = volumeIcon;
    this.volumeLayout = volumeLayout;
    this.volumeSeek = volumeSeek;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated LinearLayout rather than the parent.
    // If attachToParent is true, parent must be non-null, because it is dereferenced right after.
    View root = inflater.inflate(R.layout.fragment_input_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and all thirty-two IDs must be in its subtree; findViewById
   * also matches rootView itself.
   */
  @NonNull
  public static FragmentInputPlayingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this block to the throw below, leaving id set to the ID that
    // was last tried.
    missingId: {
      // Lookups run in alphabetical order of ID. If both seek and volume_seek are missing, id is
      // R.id.seek when the break happens, so only seek is reported. volume_seek is reported only
      // after seek is restored.
      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.album_img;
      // findViewById is generic, so its result is cast to RoundedImageView at this assignment. A
      // view of another class under album_img throws ClassCastException here rather than breaking
      // out.
      RoundedImageView albumImg = rootView.findViewById(id);
      if (albumImg == null) {
        break missingId;
      }

      id = R.id.album_img_bg;
      RoundedImageView albumImgBg = rootView.findViewById(id);
      if (albumImgBg == null) {
        break missingId;
      }

      id = R.id.album_img_big;
      SquareImageView albumImgBig = rootView.findViewById(id);
      if (albumImgBig == null) {
        break missingId;
      }

      id = R.id.album_layout;
      RelativeLayout albumLayout = rootView.findViewById(id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.album_layout_big;
      RelativeLayout albumLayoutBig = rootView.findViewById(id);
      if (albumLayoutBig == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_layout_small;
      LinearLayout infoLayoutSmall = rootView.findViewById(id);
      if (infoLayoutSmall == null) {
        break missingId;
      }

      id = R.id.input_title_layout;
      RelativeLayout inputTitleLayout = rootView.findViewById(id);
      if (inputTitleLayout == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = rootView.findViewById(id);
      if (last == null) {
        break missingId;
      }

      id = R.id.lms_net;
      ImageView lmsNet = rootView.findViewById(id);
      if (lmsNet == null) {
        break missingId;
      }

      id = R.id.music_title;
      MarqueeTextView musicTitle = rootView.findViewById(id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.output_decodde;
      ImageView outputDecodde = rootView.findViewById(id);
      if (outputDecodde == null) {
        break missingId;
      }

      id = R.id.output_decodde_small;
      ImageView outputDecoddeSmall = rootView.findViewById(id);
      if (outputDecoddeSmall == null) {
        break missingId;
      }

      id = R.id.output_info;
      TextView outputInfo = rootView.findViewById(id);
      if (outputInfo == null) {
        break missingId;
      }

      id = R.id.output_info_small;
      TextView outputInfoSmall = rootView.findViewById(id);
      if (outputInfoSmall == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.play_or_pause;
      ImageView playOrPause = rootView.findViewById(id);
      if (playOrPause == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.queue;
      ImageView queue = rootView.findViewById(id);
      if (queue == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.source_title;
      TextView sourceTitle = rootView.findViewById(id);
      if (sourceTitle == null) {
        break missingId;
      }

      id = R.id.tv_volum;
      TextView tvVolum = rootView.findViewById(id);
      if (tvVolum == null) {
        break missingId;
      }

      id = R.id.volume_down;
      ImageView volumeDown = rootView.findViewById(id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = rootView.findViewById(id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = rootView.findViewById(id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.volume_seek;
      SeekBar volumeSeek = rootView.findViewById(id);
      if (volumeSeek == null) {
        break missingId;
      }

      id = R.id.volume_up;
      ImageView volumeUp = rootView.findViewById(id);
      if (volumeUp == null) {
        break missingId;
      }

      // Reached only when all thirty-two views were found; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentInputPlayingBinding((LinearLayout) rootView, album, albumImg, albumImgBg,
          albumImgBig, albumLayout, albumLayoutBig, artist, duration, info, infoLayout,
          infoLayoutSmall, inputTitleLayout, last, lmsNet, musicTitle, next, outputDecodde,
          outputDecoddeSmall, outputInfo, outputInfoSmall, panel, playOrPause, position, queue,
          seek, sourceTitle, tvVolum, volumeDown, volumeIcon, volumeLayout, volumeSeek, volumeUp);
    }
    // The message carries the resolved name, for example one ending in id/volume_up when every
    // lookup but the last succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

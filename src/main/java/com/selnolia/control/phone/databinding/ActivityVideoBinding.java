/*
 * Holds typed references to the views of the activity_video layout, so callers don't have to look
 * them up again and again. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up each required id under the root in a fixed order and wraps the
 * included navigation view in its own IncludeNavigationBinding. Only then does it call the private
 * constructor, so every public field of an instance is set and non-null. The instance keeps no
 * other state, and getRoot returns the LinearLayout that was passed to bind.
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

import com.selnolia.control.phone.R;

/**
 * All fields are final and are assigned once in the private constructor, so a binding keeps
 * pointing at the same view objects for its whole life, even if the hierarchy under the root
 * changes later.
 */
public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the single method the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add10s;

  @NonNull
  public final TextView audioInfo;

  @NonNull
  public final TextView bitrate;

  @NonNull
  public final ImageView btInfo;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView format;

  @NonNull
  public final TextView fps;

  @NonNull
  public final LinearLayout llVideoInfo;

  @NonNull
  public final TextView output;

  @NonNull
  public final ImageView posterBackground;

  @NonNull
  public final ImageView reduce10s;

  @NonNull
  public final TextView subtitleInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView videoAdd;

  @NonNull
  public final ImageView videoAudio;

  @NonNull
  public final TextView videoCurrent;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoForward;

  @NonNull
  public final ImageView videoInfo;

  @NonNull
  public final ImageView videoLast;

  @NonNull
  public final ImageView videoLess;

  @NonNull
  public final ImageView videoMute;

  /**
   * Unlike the other fields, this is a nested binding rather than a view, and its own fields reach
   * the views inside the included navigation layout.
   */
  @NonNull
  public final IncludeNavigationBinding videoNavigationTag;

  @NonNull
  public final ImageView videoNext;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final ImageView videoPouse;

  @NonNull
  public final ImageView videoPrevious;

  @NonNull
  public final SeekBar videoSeek;

  @NonNull
  public final ImageView videoStop;

  @NonNull
  public final ImageView videoSubtitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the non-null annotations
   * hold for every instance that exists.
   */
  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView add10s,
      @NonNull TextView audioInfo, @NonNull TextView bitrate, @NonNull ImageView btInfo,
      @NonNull TextView fileSize, @NonNull TextView format, @NonNull TextView fps,
      @NonNull LinearLayout llVideoInfo, @NonNull TextView output,
      @NonNull ImageView posterBackground, @NonNull ImageView reduce10s,
      @NonNull TextView subtitleInfo, @NonNull TextView title, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText, @NonNull ImageView videoAdd,
      @NonNull ImageView videoAudio, @NonNull TextView videoCurrent,
      @NonNull TextView videoDuration, @NonNull ImageView videoForward,
      @NonNull ImageView videoInfo, @NonNull ImageView videoLast, @NonNull ImageView videoLess,
      @NonNull ImageView videoMute, @NonNull IncludeNavigationBinding videoNavigationTag,
      @NonNull ImageView videoNext, @NonNull ImageView videoPlay, @NonNull ImageView videoPouse,
      @NonNull ImageView videoPrevious, @NonNull SeekBar videoSeek, @NonNull ImageView videoStop,
      @NonNull ImageView videoSubtitle) {
    this.rootView = rootView;
    this.add10s = add10s;
    this.audioInfo = audioInfo;
    this.bitrate = bitrate;
    this.btInfo = btInfo;
    this.fileSize = fileSize;
    this.format = format;
    this.fps = fps;
    this.llVideoInfo = llVideoInfo;
    this.output = output;
    this.posterBackground = posterBackground;
    this.reduce10s = reduce10s;
    this.subtitleInfo = subtitleInfo;
    this.title = title;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.videoAdd = videoAdd;
    this.videoAudio = videoAudio;
    this.videoCurrent = videoCurrent;
    this.videoDuration = videoDuration;
    this.videoForward = videoForward;
    this.videoInfo = videoInfo;
    this.videoLast = videoLast;
    this.videoLess = videoLess;
    this.videoMute = videoMute;
    this.videoNavigationTag = videoNavigationTag;
    this.videoNext = videoNext;
    this.videoPlay = videoPlay;
    this.videoPouse = videoPouse;
    this.videoPrevious = videoPrevious;
    this.videoSeek = videoSeek;
    this.videoStop = videoStop;
    this.videoSubtitle = videoSubtitle;
  }

  /**
   * Returns the LinearLayout that bind received, with no further lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * with no check.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes LayoutInflater return the layout's own root rather than the
    // parent, which bind needs as its starting point, while parent, if given, still supplies
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws when the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries all the ids; findViewById searches rootView itself and
   * its descendants and returns the first match, so each id should occur once in that subtree.
   */
  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup jumps past the return straight to the throw below, with id still holding
    // the id that was being looked up. For example, if video_mute is absent, the first 24 lookups
    // succeed, id is R.id.video_mute at the break, and the message names that resource.
    missingId: {
      // Each lookup assigns id before searching, so the throw reports the lookup that failed
      // rather than the last one that succeeded.
      id = R.id.add10s;
      ImageView add10s = rootView.findViewById(id);
      if (add10s == null) {
        break missingId;
      }

      id = R.id.audioInfo;
      TextView audioInfo = rootView.findViewById(id);
      if (audioInfo == null) {
        break missingId;
      }

      id = R.id.bitrate;
      TextView bitrate = rootView.findViewById(id);
      if (bitrate == null) {
        break missingId;
      }

      id = R.id.bt_info;
      ImageView btInfo = rootView.findViewById(id);
      if (btInfo == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.format;
      TextView format = rootView.findViewById(id);
      if (format == null) {
        break missingId;
      }

      id = R.id.fps;
      TextView fps = rootView.findViewById(id);
      if (fps == null) {
        break missingId;
      }

      id = R.id.ll_video_info;
      LinearLayout llVideoInfo = rootView.findViewById(id);
      if (llVideoInfo == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = rootView.findViewById(id);
      if (output == null) {
        break missingId;
      }

      id = R.id.poster_background;
      ImageView posterBackground = rootView.findViewById(id);
      if (posterBackground == null) {
        break missingId;
      }

      id = R.id.reduce10s;
      ImageView reduce10s = rootView.findViewById(id);
      if (reduce10s == null) {
        break missingId;
      }

      id = R.id.subtitleInfo;
      TextView subtitleInfo = rootView.findViewById(id);
      if (subtitleInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_add;
      ImageView videoAdd = rootView.findViewById(id);
      if (videoAdd == null) {
        break missingId;
      }

      id = R.id.video_audio;
      ImageView videoAudio = rootView.findViewById(id);
      if (videoAudio == null) {
        break missingId;
      }

      id = R.id.video_current;
      TextView videoCurrent = rootView.findViewById(id);
      if (videoCurrent == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_forward;
      ImageView videoForward = rootView.findViewById(id);
      if (videoForward == null) {
        break missingId;
      }

      id = R.id.video_info;
      ImageView videoInfo = rootView.findViewById(id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.video_last;
      ImageView videoLast = rootView.findViewById(id);
      if (videoLast == null) {
        break missingId;
      }

      id = R.id.video_less;
      ImageView videoLess = rootView.findViewById(id);
      if (videoLess == null) {
        break missingId;
      }

      id = R.id.video_mute;
      ImageView videoMute = rootView.findViewById(id);
      if (videoMute == null) {
        break missingId;
      }

      id = R.id.video_navigation_tag;
      // Found as a plain View because it is the root of an included layout; this check only proves
      // that the include exists, and the nested bind below works on its children.
      View videoNavigationTag = rootView.findViewById(id);
      if (videoNavigationTag == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws leaves this method before
      // video_next and the later ids are checked.
      IncludeNavigationBinding binding_videoNavigationTag = IncludeNavigationBinding.bind(videoNavigationTag);

      id = R.id.video_next;
      ImageView videoNext = rootView.findViewById(id);
      if (videoNext == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_pouse;
      ImageView videoPouse = rootView.findViewById(id);
      if (videoPouse == null) {
        break missingId;
      }

      id = R.id.video_previous;
      ImageView videoPrevious = rootView.findViewById(id);
      if (videoPrevious == null) {
        break missingId;
      }

      id = R.id.video_seek;
      SeekBar videoSeek = rootView.findViewById(id);
      if (videoSeek == null) {
        break missingId;
      }

      id = R.id.video_stop;
      ImageView videoStop = rootView.findViewById(id);
      if (videoStop == null) {
        break missingId;
      }

      id = R.id.video_subtitle;
      ImageView videoSubtitle = rootView.findViewById(id);
      if (videoSubtitle == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view; the cast requires the layout's top element
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityVideoBinding((LinearLayout) rootView, add10s, audioInfo, bitrate, btInfo,
          fileSize, format, fps, llVideoInfo, output, posterBackground, reduce10s, subtitleInfo,
          title, titleBack, titleLayout, titleText, videoAdd, videoAudio, videoCurrent,
          videoDuration, videoForward, videoInfo, videoLast, videoLess, videoMute,
          binding_videoNavigationTag, videoNext, videoPlay, videoPouse, videoPrevious, videoSeek,
          videoStop, videoSubtitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/video_mute, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

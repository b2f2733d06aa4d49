/*
 * Wraps the old_app_activity_video layout so callers get each child view as a typed field instead
 * of calling findViewById themselves. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required id under that root in a fixed order and passes the results
 * to the private constructor. If any id is missing, the lookups stop and an exception names that
 * id, so a binding exists only when all its views were found. The included navigation layout is
 * stored as its own binding object rather than as a plain view.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

/**
 * The object is immutable once built: every field is final and is assigned exactly once in the
 * constructor. Callers may read the public fields directly, with no null checks, because bind
 * refuses to build an instance when any of them would be null.
 */
public final class OldAppActivityVideoBinding implements ViewBinding {
  /**
   * This is the object that bind received and cast to LinearLayout. getRoot returns it, so it is
   * the whole inflated tree, not one of the children listed below.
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
   * Holds the binding for the included layout, not the raw include view. Views inside the include
   * are reached through this object's own fields.
   */
  @NonNull
  public final OldAppIncludeNavigationBinding videoNavigationTag;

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
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check. It only stores references and does no lookups of its own.
   */
  private OldAppActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView add10s,
      @NonNull TextView audioInfo, @NonNull TextView bitrate, @NonNull ImageView btInfo,
      @NonNull TextView fileSize, @NonNull TextView format, @NonNull TextView fps,
      @NonNull LinearLayout llVideoInfo, @NonNull TextView output,
      @NonNull ImageView posterBackground, @NonNull ImageView reduce10s,
      @NonNull TextView subtitleInfo, @NonNull TextView title, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText, @NonNull ImageView videoAdd,
      @NonNull ImageView videoAudio, @NonNull TextView videoCurrent,
      @NonNull TextView videoDuration, @NonNull ImageView videoForward, @NonNull ImageView videoInfo,
      @NonNull ImageView videoLast, @NonNull ImageView videoLess, @NonNull ImageView videoMute,
      @NonNull OldAppIncludeNavigationBinding videoNavigationTag, @NonNull ImageView videoNext,
      @NonNull ImageView videoPlay, @NonNull ImageView videoPouse, @NonNull ImageView videoPrevious,
      @NonNull SeekBar videoSeek, @NonNull ImageView videoStop, @NonNull ImageView videoSubtitle) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere. The caller must add getRoot() to a window or ViewGroup before it can be shown.
   */
  @NonNull
  public static OldAppActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, goes to the inflater with attachToRoot false, so it only supplies layout
   * params for the root. Attaching is done separately by addView. When attachToParent is true,
   * parent must not be null, or the addView call throws a NullPointerException.
   */
  @NonNull
  public static OldAppActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so it searches the same subtree whether or not the root was
    // added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Each child is found with findViewById, which
   * searches rootView and its descendants. The return statement later casts rootView to
   * LinearLayout.
   */
  @NonNull
  public static OldAppActivityVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // This is a labeled block. Any failed lookup breaks out to the throw after it, and id still
    // holds the id that failed. Reaching the return means every lookup succeeded.
    missingId: {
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

      // The include's root is first fetched as a plain View, since only the nested binding knows
      // its concrete type.
      id = R.id.video_navigation_tag;
      View videoNavigationTag = rootView.findViewById(id);
      if (videoNavigationTag == null) {
        break missingId;
      }
      // The nested binding is given only the include's subtree, so it resolves its own children
      // there rather than across the whole activity tree.
      OldAppIncludeNavigationBinding binding_videoNavigationTag = OldAppIncludeNavigationBinding.bind(videoNavigationTag);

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

      // The cast throws ClassCastException if bind was given a view that is not a LinearLayout,
      // even when every id was found under it.
      return new OldAppActivityVideoBinding((LinearLayout) rootView, add10s, audioInfo, bitrate,
          btInfo, fileSize, format, fps, llVideoInfo, output, posterBackground, reduce10s,
          subtitleInfo, title, titleBack, titleLayout, titleText, videoAdd, videoAudio,
          videoCurrent, videoDuration, videoForward, videoInfo, videoLast, videoLess, videoMute,
          binding_videoNavigationTag, videoNext, videoPlay, videoPouse, videoPrevious, videoSeek,
          videoStop, videoSubtitle);
    }
    // Example: if video_seek is absent, every earlier lookup succeeds and id equals
    // R.id.video_seek at the break, so the message ends with id/video_seek. Lookups after the
    // failing one never run, so only the first missing view in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so no caller can receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

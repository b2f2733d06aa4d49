/*
 * Binds the views of the activity_video2 layout to typed final fields, with a ConstraintLayout as
 * the root. Both inflate overloads create the tree and call bind. bind searches the root for one
 * id after another in a fixed order and breaks out at the first required view it cannot find. It
 * reports that view's resource name in a NullPointerException. ll_info and sl_info are looked up
 * without a check, so only those two fields may be null. Instances come only from bind, and the
 * private constructor sets each field once.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.view.MarqueeTextView;

public final class ActivityVideo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add10s;

  @NonNull
  public final TextView audioInfo;

  @NonNull
  public final ImageView backColor;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView bitrate;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView format;

  @NonNull
  public final TextView fps;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView infoClose;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final ConstraintLayout llDesc;

  @Nullable
  public final ConstraintLayout llInfo;

  @NonNull
  public final LinearLayout llVideoInfo;

  @NonNull
  public final TextView output;

  @NonNull
  public final ImageView outputDecodde;

  @NonNull
  public final TextView outputInfo;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView reduce10s;

  @NonNull
  public final SeekBar seek;

  /**
   * Same as llInfo: null when no sl_info view exists under the root, so every use needs a null
   * check.
   */
  @Nullable
  public final ScrollView slInfo;

  @NonNull
  public final TextView subtitleInfo;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvVolum;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView videoAudio;

  @NonNull
  public final ImageView videoForward;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ImageView videoInfo;

  @NonNull
  public final ImageView videoLast;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ImageView videoNext;

  @NonNull
  public final ImageView videoPrevious;

  @NonNull
  public final ImageView videoStop;

  @NonNull
  public final ImageView videoSubtitle;

  @NonNull
  public final MarqueeTextView videoTitle;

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
   * Parameter order must match the argument list in bind exactly. Many parameters share a type, so
   * swapping two ImageViews or TextViews would still compile but bind views to the wrong fields.
   */
  private ActivityVideo2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView add10s,
      @NonNull TextView audioInfo, @NonNull ImageView backColor, @NonNull ImageView backdrop,
      @NonNull ImageView background, @NonNull TextView bitrate, @NonNull ImageView close,
      @NonNull TextView desc, @NonNull TextView description, @NonNull TextView duration,
      @NonNull TextView fileSize, @NonNull TextView format, @NonNull TextView fps,
      @NonNull LinearLayout info, @NonNull ImageView infoClose, @NonNull LinearLayout infoLayout,
      @NonNull RelativeLayout layoutTime, @NonNull ConstraintLayout llDesc,
      @Nullable ConstraintLayout llInfo, @NonNull LinearLayout llVideoInfo,
      @NonNull TextView output, @NonNull ImageView outputDecodde, @NonNull TextView outputInfo,
      @NonNull LinearLayout playLayout, @NonNull ImageView playOrPause, @NonNull TextView position,
      @NonNull ImageView reduce10s, @NonNull SeekBar seek, @Nullable ScrollView slInfo,
      @NonNull TextView subtitleInfo, @NonNull LinearLayout titleLayout, @NonNull TextView tvLive,
      @NonNull TextView tvVolum, @NonNull TextView type, @NonNull ImageView videoAudio,
      @NonNull ImageView videoForward, @NonNull ImageView videoImg, @NonNull ImageView videoInfo,
      @NonNull ImageView videoLast, @NonNull ConstraintLayout videoLayout,
      @NonNull ImageView videoNext, @NonNull ImageView videoPrevious, @NonNull ImageView videoStop,
      @NonNull ImageView videoSubtitle, @NonNull MarqueeTextView videoTitle,
      @NonNull ImageView volumeDown, @NonNull ImageView volumeIcon,
      @NonNull LinearLayout volumeLayout, @NonNull SeekBar volumeSeek,
      @NonNull ImageView volumeUp) {
    this.rootView = rootView;
    this.add10s = add10s;
    this.audioInfo = audioInfo;
    this.backColor = backColor;
    this.backdrop = backdrop;
    this.background = background;
    this.bitrate = bitrate;
    this.close = close;
    this.desc = desc;
    this.description = description;
    this.duration = duration;
    this.fileSize = fileSize;
    this.format = format;
    this.fps = fps;
    this.info = info;
    this.infoClose = infoClose;
    this.infoLayout = infoLayout;
    this.layoutTime = layoutTime;
    this.llDesc = llDesc;
    // May store null, since bind passes the unchecked lookup result through.
    this.llInfo = llInfo;
    this.llVideoInfo = llVideoInfo;
    this.output = output;
    this.outputDecodde = outputDecodde;
    this.outputInfo = outputInfo;
    this.playLayout = playLayout;
    this.playOrPause = playOrPause;
    this.position = position;
    this.reduce10s = reduce10s;
    this.seek = seek;
    // Also may store null for the same reason as llInfo.
    this.slInfo = slInfo;
    this.subtitleInfo = subtitleInfo;
    this.titleLayout = titleLayout;
    this.tvLive = tvLive;
    this.tvVolum = tvVolum;
    this.type = type;
    this.videoAudio = videoAudio;
    this.videoForward = videoForward;
    this.videoImg = videoImg;
    this.videoInfo = videoInfo;
    this.videoLast = videoLast;
    this.videoLayout = videoLayout;
    this.videoNext = videoNext;
    this.videoPrevious = videoPrevious;
    this.videoStop = videoStop;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
    this.volumeDown = volumeDown;
    this.volumeIcon = volumeIcon;
    this.volumeLayout = volumeLayout;
    this.volumeSeek = volumeSeek;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout from bind; every other field is a descendant of it or, where
    // the ids match, the root itself.
    return rootView;
  }

  @NonNull
  public static ActivityVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not generated from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater does not attach; the explicit addView
    // below does that only when asked.
    View root = inflater.inflate(R.layout.activity_video2, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideo2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // ll_info and sl_info are optional and may be null.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing required view is reported;
      // with add10s and volume_up both absent, the message names add10s.
      id = R.id.add10s;
      // The result of findViewById is cast to the declared type, so a view of a different class
      // under this id throws ClassCastException instead of the missing-view error.
      ImageView add10s = rootView.findViewById(id);
      if (add10s == null) {
        break missingId;
      }

      id = R.id.audioInfo;
      TextView audioInfo = rootView.findViewById(id);
      if (audioInfo == null) {
        break missingId;
      }

      id = R.id.back_color;
      ImageView backColor = rootView.findViewById(id);
      if (backColor == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = rootView.findViewById(id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bitrate;
      TextView bitrate = rootView.findViewById(id);
      if (bitrate == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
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

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_close;
      ImageView infoClose = rootView.findViewById(id);
      if (infoClose == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      ConstraintLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      // id is not updated for this optional lookup, and a null result is kept rather than breaking
      // out, so a missing ll_info never raises the missing-view exception.
      ConstraintLayout llInfo = rootView.findViewById(R.id.ll_info);

      // Reassigning id before each required lookup matters: the message is built from id, so a
      // stale value here would report the previous view's name.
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

      id = R.id.output_decodde;
      ImageView outputDecodde = rootView.findViewById(id);
      if (outputDecodde == null) {
        break missingId;
      }

      id = R.id.output_info;
      TextView outputInfo = rootView.findViewById(id);
      if (outputInfo == null) {
        break missingId;
      }

      id = R.id.play_layout;
      LinearLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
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

      id = R.id.reduce10s;
      ImageView reduce10s = rootView.findViewById(id);
      if (reduce10s == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      // Optional like ll_info: id keeps R.id.seek, and a null result is passed on to the slInfo
      // field.
      ScrollView slInfo = rootView.findViewById(R.id.sl_info);

      // From here the required checks continue as before; if subtitleInfo is missing, id was just
      // set to R.id.subtitleInfo, so that is what the message names.
      id = R.id.subtitleInfo;
      TextView subtitleInfo = rootView.findViewById(id);
      if (subtitleInfo == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_volum;
      TextView tvVolum = rootView.findViewById(id);
      if (tvVolum == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.video_audio;
      ImageView videoAudio = rootView.findViewById(id);
      if (videoAudio == null) {
        break missingId;
      }

      id = R.id.video_forward;
      ImageView videoForward = rootView.findViewById(id);
      if (videoForward == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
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

      id = R.id.video_layout;
      ConstraintLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_next;
      ImageView videoNext = rootView.findViewById(id);
      if (videoNext == null) {
        break missingId;
      }

      id = R.id.video_previous;
      ImageView videoPrevious = rootView.findViewById(id);
      if (videoPrevious == null) {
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

      id = R.id.video_title;
      // The declared type is MarqueeTextView, so the view with id video_title must be that class
      // or a subclass; a plain TextView there would make the cast fail.
      MarqueeTextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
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

      // Last required lookup; reaching the constructor below means every required view was found.
      id = R.id.volume_up;
      ImageView volumeUp = rootView.findViewById(id);
      if (volumeUp == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException when bind is given a view that is not a ConstraintLayout, such as one
      // of its children.
      return new ActivityVideo2Binding((ConstraintLayout) rootView, add10s, audioInfo, backColor,
          backdrop, background, bitrate, close, desc, description, duration, fileSize, format, fps,
          info, infoClose, infoLayout, layoutTime, llDesc, llInfo, llVideoInfo, output, outputDecodde,
          outputInfo, playLayout, playOrPause, position, reduce10s, seek, slInfo, subtitleInfo,
          titleLayout, tvLive, tvVolum, type, videoAudio, videoForward, videoImg, videoInfo,
          videoLast, videoLayout, videoNext, videoPrevious, videoStop, videoSubtitle, videoTitle,
          volumeDown, volumeIcon, volumeLayout, volumeSeek, volumeUp);
    }
    // Resolves the int id into the full resource name for the message. If info_close were the
    // first missing view, id would hold R.id.info_close here, and its name would follow the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with no partial instance returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of a layout with a RelativeLayout root and twenty-three
 * required children, including two custom view types, CustomViewPager and MovePoint, plus a
 * FrameLayout, nested RelativeLayouts and LinearLayouts, and many ImageViews and TextViews. The
 * two inflate overloads create the layout and pass its root to bind, while bind also accepts a
 * root inflated elsewhere. bind finds each child by ID and either returns a binding holding all of
 * them or throws once, naming the first ID it could not find. The fields are final and never
 * reassigned, so the binding refers to one view tree for its whole life.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.view.CustomViewPager;
import com.selnolia.control.phone.module.music.view.MovePoint;

public final class FragmentMusicDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumBackground;

  @NonNull
  public final RelativeLayout artistImageLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView channelChange;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CustomViewPager detailedPager;

  @NonNull
  public final ImageView dsp;

  @NonNull
  public final ImageView eq;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final MovePoint movePoint;

  @NonNull
  public final RelativeLayout otherPlayTypeLayout;

  @NonNull
  public final ImageView outputDecodde;

  @NonNull
  public final TextView outputInfo;

  @NonNull
  public final TextView playType;

  @NonNull
  public final ImageView rematchLrc;

  @NonNull
  public final ImageView sourceFrom;

  @NonNull
  public final ImageView spChange;

  @NonNull
  public final ImageView streamChange;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView vuChange;

  private FragmentMusicDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumBackground, @NonNull RelativeLayout artistImageLayout,
      @NonNull ImageView background, @NonNull ImageView channelChange, @NonNull ImageView close,
      @NonNull CustomViewPager detailedPager, @NonNull ImageView dsp, @NonNull ImageView eq,
      @NonNull FrameLayout flContent, @NonNull LinearLayout infoLayout, @NonNull LinearLayout llBt,
      @NonNull RelativeLayout mainLayout, @NonNull MovePoint movePoint,
      @NonNull RelativeLayout otherPlayTypeLayout, @NonNull ImageView outputDecodde,
      @NonNull TextView outputInfo, @NonNull TextView playType, @NonNull ImageView rematchLrc,
      @NonNull ImageView sourceFrom, @NonNull ImageView spChange, @NonNull ImageView streamChange,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView vuChange) {
    this.rootView = rootView;
    this.albumBackground = albumBackground;
    this.artistImageLayout = artistImageLayout;
    this.background = background;
    this.channelChange = channelChange;
    this.close = close;
    this.detailedPager = detailedPager;
    this.dsp = dsp;
    this.eq = eq;
    this.flContent = flContent;
    this.infoLayout = infoLayout;
    this.llBt = llBt;
    this.mainLayout = mainLayout;
    this.movePoint = movePoint;
    this.otherPlayTypeLayout = otherPlayTypeLayout;
    this.outputDecodde = outputDecodde;
    this.outputInfo = outputInfo;
    this.playType = playType;
    this.rematchLrc = rematchLrc;
    this.sourceFrom = sourceFrom;
    this.spChange = spChange;
    this.streamChange = streamChange;
    this.titleLayout = titleLayout;
    this.vuChange = vuChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater supplies no parent-based layout parameters, and the
    // returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which bind needs;
    // adding the root to parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_music_details, parent, false);
    if (attachToParent) {
      // parent is assumed non-null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup, which is what lets the failure path name the
    // exact missing view.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return. The order is
    // alphabetical by ID name, so if eq and vu_change are both missing, eq is reported and
    // vu_change is never searched for.
    missingId: {
      id = R.id.album_background;
      ImageView albumBackground = rootView.findViewById(id);
      if (albumBackground == null) {
        break missingId;
      }

      id = R.id.artist_image_layout;
      RelativeLayout artistImageLayout = rootView.findViewById(id);
      if (artistImageLayout == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.channel_change;
      ImageView channelChange = rootView.findViewById(id);
      if (channelChange == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detailed_pager;
      // findViewById infers its return type from this declaration, so a view with this ID that is
      // not a CustomViewPager throws ClassCastException here rather than being reported as
      // missing.
      CustomViewPager detailedPager = rootView.findViewById(id);
      if (detailedPager == null) {
        break missingId;
      }

      id = R.id.dsp;
      ImageView dsp = rootView.findViewById(id);
      if (dsp == null) {
        break missingId;
      }

      id = R.id.eq;
      ImageView eq = rootView.findViewById(id);
      if (eq == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = rootView.findViewById(id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.move_point;
      // The same holds for MovePoint: the view with this ID must be a MovePoint, or the assignment
      // fails with ClassCastException.
      MovePoint movePoint = rootView.findViewById(id);
      if (movePoint == null) {
        break missingId;
      }

      id = R.id.other_play_type_layout;
      RelativeLayout otherPlayTypeLayout = rootView.findViewById(id);
      if (otherPlayTypeLayout == null) {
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

      id = R.id.play_type;
      TextView playType = rootView.findViewById(id);
      if (playType == null) {
        break missingId;
      }

      id = R.id.rematch_lrc;
      ImageView rematchLrc = rootView.findViewById(id);
      if (rematchLrc == null) {
        break missingId;
      }

      id = R.id.source_from;
      ImageView sourceFrom = rootView.findViewById(id);
      if (sourceFrom == null) {
        break missingId;
      }

      id = R.id.sp_change;
      ImageView spChange = rootView.findViewById(id);
      if (spChange == null) {
        break missingId;
      }

      id = R.id.stream_change;
      ImageView streamChange = rootView.findViewById(id);
      if (streamChange == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vu_change;
      ImageView vuChange = rootView.findViewById(id);
      if (vuChange == null) {
        break missingId;
      }

      // Reached only once all twenty-three lookups succeed; the root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new FragmentMusicDetailsBinding((RelativeLayout) rootView, albumBackground,
          artistImageLayout, background, channelChange, close, detailedPager, dsp, eq, flContent,
          infoLayout, llBt, mainLayout, movePoint, otherPlayTypeLayout, outputDecodde, outputInfo,
          playType, rematchLrc, sourceFrom, spChange, streamChange, titleLayout, vuChange);
    }
    // Resolves the failed ID to its resource name, such as package:id/detailed_pager, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

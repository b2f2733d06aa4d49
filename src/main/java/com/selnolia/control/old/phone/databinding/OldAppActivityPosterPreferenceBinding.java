/*
 * Wraps the poster preference screen's view tree in one object. Its public final fields hold the
 * screen's switches, seek bars, text rows and containers, so callers reach each widget through a
 * field instead of looking it up by id. Both inflate overloads end in bind. bind finds every
 * required child under the root in a fixed order and stops at the first id that yields nothing,
 * reporting that id by its resource name. If all children are found, it calls the private
 * constructor. The object only holds references that are set once; it keeps no other state and
 * does not listen to or change the views.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

/**
 * Instances come only from bind, either directly or through inflate, so every field is non-null
 * once an instance exists.
 */
public final class OldAppActivityPosterPreferenceBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to LinearLayout; getRoot hands out this same
   * reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout autoScaningLayout;

  @NonNull
  public final Switch autoScaningSwitch;

  @NonNull
  public final RelativeLayout autoUpdateSetting;

  @NonNull
  public final Switch autoUpdateSourceSwitch;

  @NonNull
  public final Switch backdropSwitch;

  @NonNull
  public final RelativeLayout backdropSwitchLayout;

  @NonNull
  public final LinearLayout dynamicBackgroundAdjust;

  @NonNull
  public final RelativeLayout filterSetting;

  @NonNull
  public final Switch filterSwitch;

  @NonNull
  public final RelativeLayout localImageSetting;

  @NonNull
  public final Switch localImageSwitch;

  @NonNull
  public final TextView nfo;

  @NonNull
  public final RelativeLayout nfoSetting;

  @NonNull
  public final TextView nfoTitle;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView ratingProgress;

  @NonNull
  public final RelativeLayout ratingSetting;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final TextView scrap;

  @NonNull
  public final RelativeLayout scrapSetting;

  @NonNull
  public final RelativeLayout scrapSettingTv;

  /**
   * Holds a binding for the nested row rather than a raw View. The raw view is looked up in bind
   * and handed to OldAppGrayLineNomarginBinding.bind, and the result is stored here.
   */
  @NonNull
  public final OldAppGrayLineNomarginBinding scrapSettingTvLine;

  @NonNull
  public final TextView scrapTitle;

  @NonNull
  public final TextView scrapTitleTv;

  @NonNull
  public final TextView scrapTv;

  @NonNull
  public final ImageView setNfo;

  @NonNull
  public final ImageView setRating;

  @NonNull
  public final ImageView setScrap;

  @NonNull
  public final ImageView setScrapTv;

  @NonNull
  public final TextView shade;

  @NonNull
  public final SeekBar shadeSeek;

  @NonNull
  public final TextView vacuity;

  @NonNull
  public final SeekBar vacuitySeek;

  /**
   * Private and does no checks: it just stores each argument in the matching field, relying on
   * bind to have rejected any null lookup first. The parameter order must match the argument order
   * in bind's return statement, or views end up in the wrong fields.
   */
  private OldAppActivityPosterPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout autoScaningLayout, @NonNull Switch autoScaningSwitch,
      @NonNull RelativeLayout autoUpdateSetting, @NonNull Switch autoUpdateSourceSwitch,
      @NonNull Switch backdropSwitch, @NonNull RelativeLayout backdropSwitchLayout,
      @NonNull LinearLayout dynamicBackgroundAdjust, @NonNull RelativeLayout filterSetting,
      @NonNull Switch filterSwitch, @NonNull RelativeLayout localImageSetting,
      @NonNull Switch localImageSwitch, @NonNull TextView nfo, @NonNull RelativeLayout nfoSetting,
      @NonNull TextView nfoTitle, @NonNull TextView rating, @NonNull TextView ratingProgress,
      @NonNull RelativeLayout ratingSetting, @NonNull TextView ratingTitle, @NonNull TextView scrap,
      @NonNull RelativeLayout scrapSetting, @NonNull RelativeLayout scrapSettingTv,
      @NonNull OldAppGrayLineNomarginBinding scrapSettingTvLine, @NonNull TextView scrapTitle,
      @NonNull TextView scrapTitleTv, @NonNull TextView scrapTv, @NonNull ImageView setNfo,
      @NonNull ImageView setRating, @NonNull ImageView setScrap, @NonNull ImageView setScrapTv,
      @NonNull TextView shade, @NonNull SeekBar shadeSeek, @NonNull TextView vacuity,
      @NonNull SeekBar vacuitySeek) {
    this.rootView = rootView;
    this.autoScaningLayout = autoScaningLayout;
    this.autoScaningSwitch = autoScaningSwitch;
    this.autoUpdateSetting = autoUpdateSetting;
    this.autoUpdateSourceSwitch = autoUpdateSourceSwitch;
    this.backdropSwitch = backdropSwitch;
    this.backdropSwitchLayout = backdropSwitchLayout;
    this.dynamicBackgroundAdjust = dynamicBackgroundAdjust;
    this.filterSetting = filterSetting;
    this.filterSwitch = filterSwitch;
    this.localImageSetting = localImageSetting;
    this.localImageSwitch = localImageSwitch;
    this.nfo = nfo;
    this.nfoSetting = nfoSetting;
    this.nfoTitle = nfoTitle;
    this.rating = rating;
    this.ratingProgress = ratingProgress;
    this.ratingSetting = ratingSetting;
    this.ratingTitle = ratingTitle;
    this.scrap = scrap;
    this.scrapSetting = scrapSetting;
    this.scrapSettingTv = scrapSettingTv;
    this.scrapSettingTvLine = scrapSettingTvLine;
    this.scrapTitle = scrapTitle;
    this.scrapTitleTv = scrapTitleTv;
    this.scrapTv = scrapTv;
    this.setNfo = setNfo;
    this.setRating = setRating;
    this.setScrap = setScrap;
    this.setScrapTv = setScrapTv;
    this.shade = shade;
    this.shadeSeek = shadeSeek;
    this.vacuity = vacuity;
    this.vacuitySeek = vacuitySeek;
  }

  /**
   * Returns the same root view that was passed to bind, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The returned root then gets no layout
   * params from a parent, and the caller must add it to a view hierarchy.
   */
  @NonNull
  public static OldAppActivityPosterPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used to create layout params for the root. When attachToParent
   * is true, parent must be non-null, because it is dereferenced to add the root.
   */
  @NonNull
  public static OldAppActivityPosterPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so inflate returns the layout's own
    // root rather than the parent. bind needs that root both to find its children and to cast it
    // to LinearLayout.
    View root = inflater.inflate(R.layout.old_app_activity_poster_preference, parent, false);
    if (attachToParent) {
      // Adding the root by hand after inflating keeps the returned binding pointed at the inflated
      // root while still attaching it.
      parent.addView(root);
    }
    // If a required child is missing, bind throws, and by then the root may already have been
    // added to parent above.
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and looks up each required child by id,
   * searching the root and its descendants. The first lookup that returns null ends the search, so
   * a partly filled binding is never returned.
   */
  @NonNull
  public static OldAppActivityPosterPreferenceBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early it still holds the id that was
    // not found.
    int id;
    // A break out of this labelled block skips the return and falls through to the exception
    // below. Only reaching the return at its end produces a binding.
    missingId: {
      // Lookups run in this fixed order, so if several ids are absent only the first one checked
      // is reported. For example, with both auto_scaning_layout and nfo missing, the error names
      // auto_scaning_layout.
      id = R.id.auto_scaning_layout;
      // findViewById takes its widget type from the local variable. A view with this id but a
      // different class fails here with a ClassCastException and never reaches the missing-id
      // error.
      RelativeLayout autoScaningLayout = rootView.findViewById(id);
      if (autoScaningLayout == null) {
        break missingId;
      }

      id = R.id.auto_scaning_switch;
      Switch autoScaningSwitch = rootView.findViewById(id);
      if (autoScaningSwitch == null) {
        break missingId;
      }

      id = R.id.auto_update_setting;
      RelativeLayout autoUpdateSetting = rootView.findViewById(id);
      if (autoUpdateSetting == null) {
        break missingId;
      }

      id = R.id.auto_update_source_switch;
      Switch autoUpdateSourceSwitch = rootView.findViewById(id);
      if (autoUpdateSourceSwitch == null) {
        break missingId;
      }

      id = R.id.backdrop_switch;
      Switch backdropSwitch = rootView.findViewById(id);
      if (backdropSwitch == null) {
        break missingId;
      }

      id = R.id.backdrop_switch_layout;
      RelativeLayout backdropSwitchLayout = rootView.findViewById(id);
      if (backdropSwitchLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_background_adjust;
      LinearLayout dynamicBackgroundAdjust = rootView.findViewById(id);
      if (dynamicBackgroundAdjust == null) {
        break missingId;
      }

      id = R.id.filter_setting;
      RelativeLayout filterSetting = rootView.findViewById(id);
      if (filterSetting == null) {
        break missingId;
      }

      id = R.id.filter_switch;
      Switch filterSwitch = rootView.findViewById(id);
      if (filterSwitch == null) {
        break missingId;
      }

      id = R.id.local_image_setting;
      RelativeLayout localImageSetting = rootView.findViewById(id);
      if (localImageSetting == null) {
        break missingId;
      }

      id = R.id.local_image_switch;
      Switch localImageSwitch = rootView.findViewById(id);
      if (localImageSwitch == null) {
        break missingId;
      }

      id = R.id.nfo;
      TextView nfo = rootView.findViewById(id);
      if (nfo == null) {
        break missingId;
      }

      id = R.id.nfo_setting;
      RelativeLayout nfoSetting = rootView.findViewById(id);
      if (nfoSetting == null) {
        break missingId;
      }

      id = R.id.nfo_title;
      TextView nfoTitle = rootView.findViewById(id);
      if (nfoTitle == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_progress;
      TextView ratingProgress = rootView.findViewById(id);
      if (ratingProgress == null) {
        break missingId;
      }

      id = R.id.rating_setting;
      RelativeLayout ratingSetting = rootView.findViewById(id);
      if (ratingSetting == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = rootView.findViewById(id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.scrap;
      TextView scrap = rootView.findViewById(id);
      if (scrap == null) {
        break missingId;
      }

      id = R.id.scrap_setting;
      RelativeLayout scrapSetting = rootView.findViewById(id);
      if (scrapSetting == null) {
        break missingId;
      }

      id = R.id.scrap_setting_tv;
      RelativeLayout scrapSettingTv = rootView.findViewById(id);
      if (scrapSettingTv == null) {
        break missingId;
      }

      id = R.id.scrap_setting_tv_line;
      // Fetched as a plain View because only OldAppGrayLineNomarginBinding.bind below uses it. The
      // null check comes first, so that bind is never handed null.
      View scrapSettingTvLine = rootView.findViewById(id);
      if (scrapSettingTvLine == null) {
        break missingId;
      }
      // Anything this nested bind throws propagates from here unchanged; it does not go through
      // this method's missing-id message.
      OldAppGrayLineNomarginBinding binding_scrapSettingTvLine = OldAppGrayLineNomarginBinding.bind(scrapSettingTvLine);

      id = R.id.scrap_title;
      TextView scrapTitle = rootView.findViewById(id);
      if (scrapTitle == null) {
        break missingId;
      }

      id = R.id.scrap_title_tv;
      TextView scrapTitleTv = rootView.findViewById(id);
      if (scrapTitleTv == null) {
        break missingId;
      }

      id = R.id.scrap_tv;
      TextView scrapTv = rootView.findViewById(id);
      if (scrapTv == null) {
        break missingId;
      }

      id = R.id.set_nfo;
      ImageView setNfo = rootView.findViewById(id);
      if (setNfo == null) {
        break missingId;
      }

      id = R.id.set_rating;
      ImageView setRating = rootView.findViewById(id);
      if (setRating == null) {
        break missingId;
      }

      id = R.id.set_scrap;
      ImageView setScrap = rootView.findViewById(id);
      if (setScrap == null) {
        break missingId;
      }

      id = R.id.set_scrap_tv;
      ImageView setScrapTv = rootView.findViewById(id);
      if (setScrapTv == null) {
        break missingId;
      }

      id = R.id.shade;
      TextView shade = rootView.findViewById(id);
      if (shade == null) {
        break missingId;
      }

      id = R.id.shade_seek;
      SeekBar shadeSeek = rootView.findViewById(id);
      if (shadeSeek == null) {
        break missingId;
      }

      id = R.id.vacuity;
      TextView vacuity = rootView.findViewById(id);
      if (vacuity == null) {
        break missingId;
      }

      id = R.id.vacuity_seek;
      SeekBar vacuitySeek = rootView.findViewById(id);
      if (vacuitySeek == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast makes the root's class part of the
      // contract: a root that is not a LinearLayout fails here with a ClassCastException. The
      // arguments follow the constructor's parameter order, with the nested binding in place of
      // the raw line view.
      return new OldAppActivityPosterPreferenceBinding((LinearLayout) rootView, autoScaningLayout,
          autoScaningSwitch, autoUpdateSetting, autoUpdateSourceSwitch, backdropSwitch,
          backdropSwitchLayout, dynamicBackgroundAdjust, filterSetting, filterSwitch,
          localImageSetting, localImageSwitch, nfo, nfoSetting, nfoTitle, rating, ratingProgress,
          ratingSetting, ratingTitle, scrap, scrapSetting, scrapSettingTv, binding_scrapSettingTvLine,
          scrapTitle, scrapTitleTv, scrapTv, setNfo, setRating, setScrap, setScrapTv, shade,
          shadeSeek, vacuity, vacuitySeek);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:type/entry, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text alone identifies the missing view; for example, a layout without nfo
    // yields a message ending in id/nfo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

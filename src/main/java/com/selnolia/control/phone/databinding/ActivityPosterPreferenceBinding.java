/*
 * Looks up each named view of the activity_poster_preference layout inside an inflated view tree
 * and keeps them in final fields, so callers can reach the switches, seek bars, text views and
 * image views without searching again. Control runs from inflate to bind to the private
 * constructor. inflate builds the tree, and bind checks every id in a fixed order. It then either
 * builds the object or throws a NullPointerException naming the first id it could not find. The
 * child at R.id.scrap_setting_tv_line is wrapped in a GrayLineNomarginBinding instead of being
 * kept as a raw view.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selnolia.control.phone.R;

/**
 * Every field is final and set once by the private constructor, so the only way to get an instance
 * is through bind, directly or through inflate.
 */
public final class ActivityPosterPreferenceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is typed to match its view in the layout; findViewById casts its result
   * to the variable's type, so a layout that puts this id on an unrelated view class makes bind
   * throw ClassCastException instead of NullPointerException.
   */
  @NonNull
  public final RelativeLayout autoScaningLayout;

  @NonNull
  public final SwitchMaterial autoScaningSwitch;

  @NonNull
  public final RelativeLayout autoUpdateSetting;

  @NonNull
  public final SwitchMaterial autoUpdateSourceSwitch;

  @NonNull
  public final SwitchMaterial backdropSwitch;

  @NonNull
  public final RelativeLayout backdropSwitchLayout;

  @NonNull
  public final LinearLayout dynamicBackgroundAdjust;

  @NonNull
  public final RelativeLayout filterSetting;

  @NonNull
  public final SwitchMaterial filterSwitch;

  @NonNull
  public final RelativeLayout localImageSetting;

  @NonNull
  public final SwitchMaterial localImageSwitch;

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
   * Holds a nested binding rather than a view, so code reaches the views under this id through
   * that object's own members.
   */
  @NonNull
  public final GrayLineNomarginBinding scrapSettingTvLine;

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

  /**
   * The SeekBar fields are stored as plain references; their range and current progress come from
   * the layout or from whatever code sets them later, not from this class.
   */
  @NonNull
  public final SeekBar shadeSeek;

  @NonNull
  public final TextView vacuity;

  @NonNull
  public final SeekBar vacuitySeek;

  /**
   * Parameters are matched by position to the constructor call at the end of bind, so adding or
   * removing a view means changing the field list, this parameter list, the assignments below and
   * that call together.
   */
  private ActivityPosterPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout autoScaningLayout, @NonNull SwitchMaterial autoScaningSwitch,
      @NonNull RelativeLayout autoUpdateSetting, @NonNull SwitchMaterial autoUpdateSourceSwitch,
      @NonNull SwitchMaterial backdropSwitch, @NonNull RelativeLayout backdropSwitchLayout,
      @NonNull LinearLayout dynamicBackgroundAdjust, @NonNull RelativeLayout filterSetting,
      @NonNull SwitchMaterial filterSwitch, @NonNull RelativeLayout localImageSetting,
      @NonNull SwitchMaterial localImageSwitch, @NonNull TextView nfo,
      @NonNull RelativeLayout nfoSetting, @NonNull TextView nfoTitle, @NonNull TextView rating,
      @NonNull TextView ratingProgress, @NonNull RelativeLayout ratingSetting,
      @NonNull TextView ratingTitle, @NonNull TextView scrap,
      @NonNull RelativeLayout scrapSetting, @NonNull RelativeLayout scrapSettingTv,
      @NonNull GrayLineNomarginBinding scrapSettingTvLine, @NonNull TextView scrapTitle,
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
   * Returns the stored root without searching again; its LinearLayout type matches the cast made
   * in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the layout's root element have no parent to
   * build LayoutParams from; the caller must supply params when adding the returned root
   * somewhere.
   */
  @NonNull
  public static ActivityPosterPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh view tree on every call and then binds it, so each call yields new view
   * objects and a new binding.
   */
  @NonNull
  public static ActivityPosterPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so that LayoutInflater uses it only to build the
    // root's LayoutParams from the XML; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_poster_preference, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated tree surfaces from this call as the NullPointerException
    // thrown at the end of bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all the ids below, not only one
   * made by inflate. findViewById also matches the root itself, and with duplicate ids it returns
   * the first match it finds.
   */
  @NonNull
  public static ActivityPosterPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to report that id.
    int id;
    // Leaving this block by break skips the return and reaches the throw; finishing every lookup
    // reaches the return instead, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if only
      // R.id.filter_switch is absent, id still holds R.id.filter_switch when the break fires, and
      // the exception names that id even when later ids are also missing.
      id = R.id.auto_scaning_layout;
      RelativeLayout autoScaningLayout = rootView.findViewById(id);
      if (autoScaningLayout == null) {
        break missingId;
      }

      id = R.id.auto_scaning_switch;
      SwitchMaterial autoScaningSwitch = rootView.findViewById(id);
      if (autoScaningSwitch == null) {
        break missingId;
      }

      id = R.id.auto_update_setting;
      RelativeLayout autoUpdateSetting = rootView.findViewById(id);
      if (autoUpdateSetting == null) {
        break missingId;
      }

      id = R.id.auto_update_source_switch;
      SwitchMaterial autoUpdateSourceSwitch = rootView.findViewById(id);
      if (autoUpdateSourceSwitch == null) {
        break missingId;
      }

      id = R.id.backdrop_switch;
      SwitchMaterial backdropSwitch = rootView.findViewById(id);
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
      SwitchMaterial filterSwitch = rootView.findViewById(id);
      if (filterSwitch == null) {
        break missingId;
      }

      id = R.id.local_image_setting;
      RelativeLayout localImageSetting = rootView.findViewById(id);
      if (localImageSetting == null) {
        break missingId;
      }

      id = R.id.local_image_switch;
      SwitchMaterial localImageSwitch = rootView.findViewById(id);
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
      // Fetched as a plain View because it is handed to GrayLineNomarginBinding.bind instead of
      // being stored directly.
      View scrapSettingTvLine = rootView.findViewById(id);
      if (scrapSettingTvLine == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      // Anything that call throws propagates out of this bind unchanged.
      GrayLineNomarginBinding binding_scrapSettingTvLine = GrayLineNomarginBinding.bind(scrapSettingTvLine);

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

      // Reached only when every lookup above found a view. The cast throws ClassCastException if
      // the tree's root is not a LinearLayout.
      return new ActivityPosterPreferenceBinding((LinearLayout) rootView, autoScaningLayout,
          autoScaningSwitch, autoUpdateSetting, autoUpdateSourceSwitch, backdropSwitch,
          backdropSwitchLayout, dynamicBackgroundAdjust, filterSetting, filterSwitch,
          localImageSetting, localImageSwitch, nfo, nfoSetting, nfoTitle, rating, ratingProgress,
          ratingSetting, ratingTitle, scrap, scrapSetting, scrapSettingTv, binding_scrapSettingTvLine,
          scrapTitle, scrapTitleTv, scrapTv, setNfo, setRating, setScrap, setScrapTv, shade,
          shadeSeek, vacuity, vacuitySeek);
    }
    // getResourceName turns the int id into its full name, of the form package:id/name, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which callers of inflate and bind see as the failure type
    // for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

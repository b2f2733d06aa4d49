/*
 * Looks up each required child of the fragment_poster_preference layout once and keeps the
 * references as final fields, so callers reach views through the binding instead of calling
 * findViewById themselves. Control runs from inflate to bind to the private constructor. inflate
 * builds the view tree, bind searches it for every id in a fixed order and stops at the first one
 * it cannot find, and the constructor only stores what bind found. No listener, text or progress
 * value is set here, and the fields never change after construction. A layout lacking any listed
 * id makes bind throw rather than return a partial binding.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentPosterPreferenceBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the view it receives to
   * FrameLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * Holds a nested binding rather than a plain view; bind builds it from the view found under
   * scrap_setting_tv_line, and that layout's own children are reached through this object.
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

  @NonNull
  public final SeekBar shadeSeek;

  @NonNull
  public final TextView vacuity;

  @NonNull
  public final SeekBar vacuitySeek;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null; the argument order must match the call in bind, because many parameters share a type and
   * a swapped pair would still compile.
   */
  private FragmentPosterPreferenceBinding(@NonNull FrameLayout rootView,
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
   * Returns exactly the view bind received, the layout's top-level view, not any of the children
   * held in the fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPosterPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so it can supply layout params for the
   * root, and attaching happens only through the explicit addView; inflating with attach true
   * would return the parent instead, and bind would then receive the wrong view. A true
   * attachToParent needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static FragmentPosterPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_poster_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all its descendants; the result is either a binding
   * with every field set or an exception, never a binding holding null.
   */
  @NonNull
  public static FragmentPosterPreferenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break skips the return with id still naming the
    // view that failed. If both nfo and shade are missing, the exception names nfo because nfo is
    // checked first; reordering these steps changes only which id gets reported.
    missingId: {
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
      // Kept as a plain View and checked for null before being passed to
      // GrayLineNomarginBinding.bind, so that bind is never handed null; the result becomes the
      // scrapSettingTvLine field.
      View scrapSettingTvLineRoot = rootView.findViewById(id);
      if (scrapSettingTvLineRoot == null) {
        break missingId;
      }
      GrayLineNomarginBinding scrapSettingTvLine = GrayLineNomarginBinding.bind(scrapSettingTvLineRoot);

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

      // Reached only after every lookup succeeded; the cast assumes the layout's root element is a
      // FrameLayout.
      return new FragmentPosterPreferenceBinding((FrameLayout) rootView, autoScaningLayout,
          autoScaningSwitch, autoUpdateSetting, autoUpdateSourceSwitch, backdropSwitch,
          backdropSwitchLayout, dynamicBackgroundAdjust, filterSetting, filterSwitch,
          localImageSetting, localImageSwitch, nfo, nfoSetting, nfoTitle, rating, ratingProgress,
          ratingSetting, ratingTitle, scrap, scrapSetting, scrapSettingTv, scrapSettingTvLine,
          scrapTitle, scrapTitleTv, scrapTv, setNfo, setRating, setScrap, setScrapTv, shade,
          shadeSeek, vacuity, vacuitySeek);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, so the
    // message names the view rather than a bare number; it throws Resources.NotFoundException for
    // an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Layout mismatches surface as a NullPointerException, so a caller catching them must catch
    // that type; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

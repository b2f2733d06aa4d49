/*
 * Binds the fourteen views of the activity_poster_background layout, under a LinearLayout root, to
 * typed final fields: three radio buttons, three image views, two seek bars, three text views, a
 * button, a container and a plain view. The inflate overloads inflate the layout and pass its root
 * to bind, and bind may also be called on a root inflated elsewhere. bind checks each child in
 * turn and constructs the binding only when all are present, so no field of an instance is ever
 * null.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityPosterBackgroundBinding implements ViewBinding {
  /**
   * Cast from the View given to bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton backgroundCustom;

  @NonNull
  public final RadioButton backgroundDef;

  @NonNull
  public final RadioButton backgroundSystem;

  @NonNull
  public final ImageView customWallpaper;

  @NonNull
  public final ImageView defaultWallpaper;

  @NonNull
  public final LinearLayout dynamicBackgroundAdjust;

  @NonNull
  public final View line;

  @NonNull
  public final Button picPath;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView shade;

  @NonNull
  public final SeekBar shadeSeek;

  @NonNull
  public final ImageView sysWallpaper;

  @NonNull
  public final TextView vacuity;

  @NonNull
  public final SeekBar vacuitySeek;

  /**
   * Stores each argument as received; bind has already rejected null for every one.
   */
  private ActivityPosterBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton backgroundCustom, @NonNull RadioButton backgroundDef,
      @NonNull RadioButton backgroundSystem, @NonNull ImageView customWallpaper,
      @NonNull ImageView defaultWallpaper, @NonNull LinearLayout dynamicBackgroundAdjust,
      @NonNull View line, @NonNull Button picPath, @NonNull TextView preview, @NonNull TextView shade,
      @NonNull SeekBar shadeSeek, @NonNull ImageView sysWallpaper, @NonNull TextView vacuity,
      @NonNull SeekBar vacuitySeek) {
    this.rootView = rootView;
    this.backgroundCustom = backgroundCustom;
    this.backgroundDef = backgroundDef;
    this.backgroundSystem = backgroundSystem;
    this.customWallpaper = customWallpaper;
    this.defaultWallpaper = defaultWallpaper;
    this.dynamicBackgroundAdjust = dynamicBackgroundAdjust;
    this.line = line;
    this.picPath = picPath;
    this.preview = preview;
    this.shade = shade;
    this.shadeSeek = shadeSeek;
    this.sysWallpaper = sysWallpaper;
    this.vacuity = vacuity;
    this.vacuitySeek = vacuitySeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not generated for any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters, since false is passed to the inflater; the
    // addView below attaches when asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_poster_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several ids are absent the earliest in this sequence wins: if shade and vacuity_seek
    // are both gone, the block breaks at the tenth lookup and the message names shade.
    missingId: {
      id = R.id.background_custom;
      RadioButton backgroundCustom = rootView.findViewById(id);
      if (backgroundCustom == null) {
        break missingId;
      }

      id = R.id.background_def;
      RadioButton backgroundDef = rootView.findViewById(id);
      if (backgroundDef == null) {
        break missingId;
      }

      id = R.id.background_system;
      RadioButton backgroundSystem = rootView.findViewById(id);
      if (backgroundSystem == null) {
        break missingId;
      }

      id = R.id.custom_wallpaper;
      ImageView customWallpaper = rootView.findViewById(id);
      if (customWallpaper == null) {
        break missingId;
      }

      id = R.id.default_wallpaper;
      ImageView defaultWallpaper = rootView.findViewById(id);
      if (defaultWallpaper == null) {
        break missingId;
      }

      id = R.id.dynamic_background_adjust;
      LinearLayout dynamicBackgroundAdjust = rootView.findViewById(id);
      if (dynamicBackgroundAdjust == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any view class under line is accepted, whereas the typed lookups
      // throw ClassCastException when the found view has another class.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pic_path;
      Button picPath = rootView.findViewById(id);
      if (picPath == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = rootView.findViewById(id);
      if (preview == null) {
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

      id = R.id.sys_wallpaper;
      ImageView sysWallpaper = rootView.findViewById(id);
      if (sysWallpaper == null) {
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

      // The cast makes a LinearLayout root a precondition; any other root class throws
      // ClassCastException here.
      return new ActivityPosterBackgroundBinding((LinearLayout) rootView, backgroundCustom,
          backgroundDef, backgroundSystem, customWallpaper, defaultWallpaper,
          dynamicBackgroundAdjust, line, picPath, preview, shade, shadeSeek, sysWallpaper, vacuity,
          vacuitySeek);
    }
    // getResourceName resolves the integer id left from the failed step into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with a null field and cannot recover a
    // partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

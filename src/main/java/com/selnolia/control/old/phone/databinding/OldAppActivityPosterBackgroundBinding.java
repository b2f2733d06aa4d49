/*
 * Inflates the old_app_activity_poster_background layout, or wraps an existing view tree, and
 * resolves fourteen child views by id into public final fields on an instance whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind is the only place an instance is
 * built. bind either finds every view or throws, so a returned binding never holds a null field.
 * Callers read the fields directly and show getRoot; nothing is kept beyond those view references.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

public final class OldAppActivityPosterBackgroundBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayout so callers need no cast.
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
   * Private, so bind is the sole creator, and every argument has already passed a null check
   * there.
   */
  private OldAppActivityPosterBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton backgroundCustom, @NonNull RadioButton backgroundDef,
      @NonNull RadioButton backgroundSystem, @NonNull ImageView customWallpaper,
      @NonNull ImageView defaultWallpaper, @NonNull LinearLayout dynamicBackgroundAdjust,
      @NonNull View line, @NonNull Button picPath, @NonNull TextView preview,
      @NonNull TextView shade, @NonNull SeekBar shadeSeek, @NonNull ImageView sysWallpaper,
      @NonNull TextView vacuity, @NonNull SeekBar vacuitySeek) {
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
  public static OldAppActivityPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would search and cast the wrong view. A given parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.old_app_activity_poster_background, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent fails at
    // addView; callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityPosterBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. Lookups run
    // in the listed order, so only the first absent id is reported: with both shade and vacuity
    // absent, the message names shade.
    missingId: {
      id = R.id.background_custom;
      // findViewById is generic and casts on assignment, so a view with this id that is not a
      // RadioButton raises ClassCastException here rather than the missing-view error.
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

      // Reached only after all fourteen lookups succeed; the cast requires the layout's top view
      // to be a LinearLayout.
      return new OldAppActivityPosterBackgroundBinding((LinearLayout) rootView, backgroundCustom,
          backgroundDef, backgroundSystem, customWallpaper, defaultWallpaper,
          dynamicBackgroundAdjust, line, picPath, preview, shade, shadeSeek, sysWallpaper, vacuity,
          vacuitySeek);
    }
    // Reached only by a break, so id still holds the id whose lookup returned null. If
    // background_def is absent, background_custom was found first, id equals R.id.background_def,
    // and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

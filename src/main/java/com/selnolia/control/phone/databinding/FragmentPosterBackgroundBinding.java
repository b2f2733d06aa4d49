/*
 * Wraps the view tree of the fragment_poster_background layout under a FrameLayout root. It keeps
 * references to fourteen child views: three radio buttons, three image views, three text views,
 * two seek bars, a button, a LinearLayout and a plain View. The inflate overloads build the tree
 * and hand its root to bind. bind checks each id in order and throws at the first missing one, so
 * an instance always holds every view.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentPosterBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three radio buttons are separate fields. This class does not link them, so whether
   * checking one clears the others depends on the layout or calling code.
   */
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

  /**
   * Typed as plain View, so bind accepts any view class under this id and only its presence is
   * checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Button picPath;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView shade;

  /**
   * Exposed as the raw SeekBar. This class sets no range or listener, so those come from the
   * layout or from callers.
   */
  @NonNull
  public final SeekBar shadeSeek;

  @NonNull
  public final ImageView sysWallpaper;

  @NonNull
  public final TextView vacuity;

  @NonNull
  public final SeekBar vacuitySeek;

  /**
   * Private; reached only from bind once all fourteen views are found.
   */
  private FragmentPosterBackgroundBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets an unattached root and adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout parameters. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poster_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing view throws with the root possibly already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentPosterBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. A null result breaks out with it set, so the exception
    // names the first missing view and later ones are skipped.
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

      // The FrameLayout cast runs only after all fourteen lookups succeed, so a root of another
      // class throws ClassCastException rather than the missing-view message.
      return new FragmentPosterBackgroundBinding((FrameLayout) rootView, backgroundCustom,
          backgroundDef, backgroundSystem, customWallpaper, defaultWallpaper,
          dynamicBackgroundAdjust, line, picPath, preview, shade, shadeSeek, sysWallpaper, vacuity,
          vacuitySeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by resource name in a NullPointerException instead of being
    // returned as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

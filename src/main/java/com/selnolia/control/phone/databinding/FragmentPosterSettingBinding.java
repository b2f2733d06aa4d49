/*
 * Wraps the fragment_poster_setting layout so callers get typed, non-null references to its views
 * instead of looking each one up. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up every required id in a fixed order, then either builds the binding or
 * throws naming the first id it could not find. The binding only holds references, and getRoot
 * gives back the same root view that was bound.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

/**
 * Instances come only from bind, because the constructor is private, so any binding that exists
 * has every field filled.
 */
public final class FragmentPosterSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding interface can return it with the
   * narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the view
   * found during bind.
   */
  @NonNull
  public final ImageView iconLanguage;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ImageView iconSetAbout;

  @NonNull
  public final ImageView iconSetDirectory;

  @NonNull
  public final ImageView iconSetPoster;

  @NonNull
  public final ImageView iconSetPosterLibrary;

  @NonNull
  public final ImageView iconSetPreference;

  @NonNull
  public final ImageView iconSetWallpaper;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView protection;

  @NonNull
  public final ImageView setAbout;

  /**
   * Typed as RelativeLayout rather than ImageView, so the view with this id in the layout has to
   * be a RelativeLayout or a subclass, or bind fails with a ClassCastException when assigning the
   * lookup result.
   */
  @NonNull
  public final RelativeLayout setChildrenLock;

  @NonNull
  public final ImageView setDirectory;

  @NonNull
  public final TextView setDirectoryText;

  @NonNull
  public final ImageView setLock;

  @NonNull
  public final ImageView setPoster;

  @NonNull
  public final RelativeLayout setPosterBackground;

  @NonNull
  public final RelativeLayout setPosterDatabase;

  @NonNull
  public final RelativeLayout setPosterDirectory;

  @NonNull
  public final ImageView setPosterLibrary;

  @NonNull
  public final RelativeLayout setPosterPreference;

  @NonNull
  public final TextView setPosterText;

  @NonNull
  public final RelativeLayout setPosterView;

  @NonNull
  public final ImageView setPreference;

  @NonNull
  public final ImageView setWallpaper;

  @NonNull
  public final TextView setWallpaperText;

  /**
   * Arguments are positional and many share a type, so swapping two ImageView arguments here or at
   * the call in bind would still compile and wire a field to the wrong view.
   */
  private FragmentPosterSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconLanguage, @NonNull ImageView iconLock, @NonNull ImageView iconSetAbout,
      @NonNull ImageView iconSetDirectory, @NonNull ImageView iconSetPoster,
      @NonNull ImageView iconSetPosterLibrary, @NonNull ImageView iconSetPreference,
      @NonNull ImageView iconSetWallpaper, @NonNull TextView language, @NonNull TextView protection,
      @NonNull ImageView setAbout, @NonNull RelativeLayout setChildrenLock,
      @NonNull ImageView setDirectory, @NonNull TextView setDirectoryText,
      @NonNull ImageView setLock, @NonNull ImageView setPoster,
      @NonNull RelativeLayout setPosterBackground, @NonNull RelativeLayout setPosterDatabase,
      @NonNull RelativeLayout setPosterDirectory, @NonNull ImageView setPosterLibrary,
      @NonNull RelativeLayout setPosterPreference, @NonNull TextView setPosterText,
      @NonNull RelativeLayout setPosterView, @NonNull ImageView setPreference,
      @NonNull ImageView setWallpaper, @NonNull TextView setWallpaperText) {
    this.rootView = rootView;
    this.iconLanguage = iconLanguage;
    this.iconLock = iconLock;
    this.iconSetAbout = iconSetAbout;
    this.iconSetDirectory = iconSetDirectory;
    this.iconSetPoster = iconSetPoster;
    this.iconSetPosterLibrary = iconSetPosterLibrary;
    this.iconSetPreference = iconSetPreference;
    this.iconSetWallpaper = iconSetWallpaper;
    this.language = language;
    this.protection = protection;
    this.setAbout = setAbout;
    this.setChildrenLock = setChildrenLock;
    this.setDirectory = setDirectory;
    this.setDirectoryText = setDirectoryText;
    this.setLock = setLock;
    this.setPoster = setPoster;
    this.setPosterBackground = setPosterBackground;
    this.setPosterDatabase = setPosterDatabase;
    this.setPosterDirectory = setPosterDirectory;
    this.setPosterLibrary = setPosterLibrary;
    this.setPosterPreference = setPosterPreference;
    this.setPosterText = setPosterText;
    this.setPosterView = setPosterView;
    this.setPreference = setPreference;
    this.setWallpaper = setWallpaper;
    this.setWallpaperText = setWallpaperText;
  }

  /**
   * Returns the same object that was passed to bind, already typed as RelativeLayout, so callers
   * need no further cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout_ attributes on the root are not
   * turned into layout parameters; use the three-argument overload when the parent is known.
   */
  @NonNull
  public static FragmentPosterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null because it is dereferenced to add the
   * view; with false, parent may be null and only supplies layout parameters.
   */
  @NonNull
  public static FragmentPosterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching: with true, LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_poster_setting, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind, so the views are already in the parent
      // when the binding is built.
      parent.addView(root);
    }
    // bind throws if any required id is missing from the inflated tree, so a layout edit that
    // drops a view fails here rather than at a later field access.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, including one inflated elsewhere.
   * Example: if icon_language is found but icon_lock is not, id is left at R.id.icon_lock, no
   * later lookups run, and the exception names icon_lock.
   */
  @NonNull
  public static FragmentPosterSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; the label is a
    // separate name from the String declared after the block.
    missingId: {
      // Lookups run in declaration order, which decides which id is reported when more than one
      // view is missing.
      id = R.id.icon_language;
      ImageView iconLanguage = rootView.findViewById(id);
      if (iconLanguage == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = rootView.findViewById(id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.icon_set_about;
      ImageView iconSetAbout = rootView.findViewById(id);
      if (iconSetAbout == null) {
        break missingId;
      }

      id = R.id.icon_set_directory;
      ImageView iconSetDirectory = rootView.findViewById(id);
      if (iconSetDirectory == null) {
        break missingId;
      }

      id = R.id.icon_set_poster;
      ImageView iconSetPoster = rootView.findViewById(id);
      if (iconSetPoster == null) {
        break missingId;
      }

      id = R.id.icon_set_poster_library;
      ImageView iconSetPosterLibrary = rootView.findViewById(id);
      if (iconSetPosterLibrary == null) {
        break missingId;
      }

      id = R.id.icon_set_preference;
      ImageView iconSetPreference = rootView.findViewById(id);
      if (iconSetPreference == null) {
        break missingId;
      }

      id = R.id.icon_set_wallpaper;
      ImageView iconSetWallpaper = rootView.findViewById(id);
      if (iconSetWallpaper == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.protection;
      TextView protection = rootView.findViewById(id);
      if (protection == null) {
        break missingId;
      }

      id = R.id.set_about;
      ImageView setAbout = rootView.findViewById(id);
      if (setAbout == null) {
        break missingId;
      }

      id = R.id.set_children_lock;
      RelativeLayout setChildrenLock = rootView.findViewById(id);
      if (setChildrenLock == null) {
        break missingId;
      }

      id = R.id.set_directory;
      ImageView setDirectory = rootView.findViewById(id);
      if (setDirectory == null) {
        break missingId;
      }

      id = R.id.set_directory_text;
      TextView setDirectoryText = rootView.findViewById(id);
      if (setDirectoryText == null) {
        break missingId;
      }

      id = R.id.set_lock;
      ImageView setLock = rootView.findViewById(id);
      if (setLock == null) {
        break missingId;
      }

      id = R.id.set_poster;
      ImageView setPoster = rootView.findViewById(id);
      if (setPoster == null) {
        break missingId;
      }

      id = R.id.set_poster_background;
      // The generic findViewById takes its type from this variable, so a view of another class
      // with this id fails with ClassCastException rather than with the missing-view error.
      RelativeLayout setPosterBackground = rootView.findViewById(id);
      if (setPosterBackground == null) {
        break missingId;
      }

      id = R.id.set_poster_database;
      RelativeLayout setPosterDatabase = rootView.findViewById(id);
      if (setPosterDatabase == null) {
        break missingId;
      }

      id = R.id.set_poster_directory;
      RelativeLayout setPosterDirectory = rootView.findViewById(id);
      if (setPosterDirectory == null) {
        break missingId;
      }

      id = R.id.set_poster_library;
      ImageView setPosterLibrary = rootView.findViewById(id);
      if (setPosterLibrary == null) {
        break missingId;
      }

      id = R.id.set_poster_preference;
      RelativeLayout setPosterPreference = rootView.findViewById(id);
      if (setPosterPreference == null) {
        break missingId;
      }

      id = R.id.set_poster_text;
      TextView setPosterText = rootView.findViewById(id);
      if (setPosterText == null) {
        break missingId;
      }

      id = R.id.set_poster_view;
      RelativeLayout setPosterView = rootView.findViewById(id);
      if (setPosterView == null) {
        break missingId;
      }

      id = R.id.set_preference;
      ImageView setPreference = rootView.findViewById(id);
      if (setPreference == null) {
        break missingId;
      }

      id = R.id.set_wallpaper;
      ImageView setWallpaper = rootView.findViewById(id);
      if (setWallpaper == null) {
        break missingId;
      }

      id = R.id.set_wallpaper_text;
      // Last required view; reaching the return below means none of the lookups came back null.
      TextView setWallpaperText = rootView.findViewById(id);
      if (setWallpaperText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root class makes
      // bind throw ClassCastException even when every child was found.
      return new FragmentPosterSettingBinding((RelativeLayout) rootView, iconLanguage, iconLock,
          iconSetAbout, iconSetDirectory, iconSetPoster, iconSetPosterLibrary, iconSetPreference,
          iconSetWallpaper, language, protection, setAbout, setChildrenLock, setDirectory,
          setDirectoryText, setLock, setPoster, setPosterBackground, setPosterDatabase,
          setPosterDirectory, setPosterLibrary, setPosterPreference, setPosterText, setPosterView,
          setPreference, setWallpaper, setWallpaperText);
    }
    // Gives the full resource name, for example "com.selnolia.control.phone:id/icon_lock", which is
    // easier to trace than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // For an absent view this NullPointerException is what bind throws, so a caller that catches
    // it can read the missing id from getMessage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

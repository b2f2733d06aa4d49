/*
 * Wraps the view tree of R.layout.old_app_fragment_poster_setting, whose root is a RelativeLayout,
 * in an object that exposes each required child as a public final field: image views, text views
 * and nested RelativeLayout containers. Either inflate overload builds the tree and hands it to
 * bind. bind searches for every ID in one fixed order and constructs the binding only if all are
 * found. The first ID that yields no view stops the search and is named in a NullPointerException,
 * so callers get either a complete binding or none.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentPosterSettingBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so bind accepts only a RelativeLayout root. getRoot
   * returns this same reference.
   */
  private final RelativeLayout rootView;

  public final ImageView iconLanguage;

  public final ImageView iconLock;

  public final ImageView iconSetAbout;

  public final ImageView iconSetDirectory;

  public final ImageView iconSetPoster;

  public final ImageView iconSetPosterLibrary;

  public final ImageView iconSetPreference;

  public final ImageView iconSetWallpaper;

  public final TextView language;

  public final TextView protection;

  public final ImageView setAbout;

  public final RelativeLayout setChildrenLock;

  public final ImageView setDirectory;

  public final TextView setDirectoryText;

  public final ImageView setLock;

  public final ImageView setPoster;

  public final RelativeLayout setPosterBackground;

  public final RelativeLayout setPosterDatabase;

  public final RelativeLayout setPosterDirectory;

  public final ImageView setPosterLibrary;

  public final RelativeLayout setPosterPreference;

  public final TextView setPosterText;

  public final RelativeLayout setPosterView;

  public final ImageView setPreference;

  public final ImageView setWallpaper;

  public final TextView setWallpaperText;

  /**
   * Only bind calls this private constructor, after every lookup has returned non-null, so no
   * field of a finished binding is null.
   */
  private OldAppFragmentPosterSettingBinding(RelativeLayout rootView, ImageView iconLanguage,
      ImageView iconLock, ImageView iconSetAbout, ImageView iconSetDirectory,
      ImageView iconSetPoster, ImageView iconSetPosterLibrary, ImageView iconSetPreference,
      ImageView iconSetWallpaper, TextView language, TextView protection, ImageView setAbout,
      RelativeLayout setChildrenLock, ImageView setDirectory, TextView setDirectoryText,
      ImageView setLock, ImageView setPoster, RelativeLayout setPosterBackground,
      RelativeLayout setPosterDatabase, RelativeLayout setPosterDirectory,
      ImageView setPosterLibrary, RelativeLayout setPosterPreference, TextView setPosterText,
      RelativeLayout setPosterView, ImageView setPreference, ImageView setWallpaper,
      TextView setWallpaperText) {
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
   * Overrides ViewBinding's View-typed getRoot with the narrower RelativeLayout type, which Java
   * permits, so callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root's layout_ attributes have no parent to be
   * resolved against, and nothing is attached. The caller must place getRoot() itself.
   */
  public static OldAppFragmentPosterSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, inflate uses it only to build suitable layout parameters. Attaching is
   * done separately by addView, so bind always receives the layout's own root rather than the
   * parent.
   */
  public static OldAppFragmentPosterSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_fragment_poster_setting, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OldAppFragmentPosterSettingBinding bind(View rootView) {
    // Kept outside the labelled block because the error path after the block reads it, while the
    // view locals declared inside go out of scope there.
    int id;
    // Each lookup sets id, searches rootView and its descendants, and breaks out on null. The
    // return at the end is reached only when no lookup broke. If icon_language is present but
    // icon_lock is missing, for example, the search stops at icon_lock and the remaining IDs are
    // never checked.
    missingId: {
      id = R.id.icon_language;
      // The cast comes before the null check, so a view with this ID declared as a class other
      // than ImageView fails with ClassCastException, not the missing-view message.
      ImageView iconLanguage = (ImageView) rootView.findViewById(id);
      if (iconLanguage == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = (ImageView) rootView.findViewById(id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.icon_set_about;
      ImageView iconSetAbout = (ImageView) rootView.findViewById(id);
      if (iconSetAbout == null) {
        break missingId;
      }

      id = R.id.icon_set_directory;
      ImageView iconSetDirectory = (ImageView) rootView.findViewById(id);
      if (iconSetDirectory == null) {
        break missingId;
      }

      id = R.id.icon_set_poster;
      ImageView iconSetPoster = (ImageView) rootView.findViewById(id);
      if (iconSetPoster == null) {
        break missingId;
      }

      id = R.id.icon_set_poster_library;
      ImageView iconSetPosterLibrary = (ImageView) rootView.findViewById(id);
      if (iconSetPosterLibrary == null) {
        break missingId;
      }

      id = R.id.icon_set_preference;
      ImageView iconSetPreference = (ImageView) rootView.findViewById(id);
      if (iconSetPreference == null) {
        break missingId;
      }

      id = R.id.icon_set_wallpaper;
      ImageView iconSetWallpaper = (ImageView) rootView.findViewById(id);
      if (iconSetWallpaper == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = (TextView) rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.protection;
      TextView protection = (TextView) rootView.findViewById(id);
      if (protection == null) {
        break missingId;
      }

      id = R.id.set_about;
      ImageView setAbout = (ImageView) rootView.findViewById(id);
      if (setAbout == null) {
        break missingId;
      }

      id = R.id.set_children_lock;
      // First lookup cast to RelativeLayout. A view with this ID of any other container class
      // fails at the cast.
      RelativeLayout setChildrenLock = (RelativeLayout) rootView.findViewById(id);
      if (setChildrenLock == null) {
        break missingId;
      }

      id = R.id.set_directory;
      ImageView setDirectory = (ImageView) rootView.findViewById(id);
      if (setDirectory == null) {
        break missingId;
      }

      id = R.id.set_directory_text;
      TextView setDirectoryText = (TextView) rootView.findViewById(id);
      if (setDirectoryText == null) {
        break missingId;
      }

      id = R.id.set_lock;
      ImageView setLock = (ImageView) rootView.findViewById(id);
      if (setLock == null) {
        break missingId;
      }

      id = R.id.set_poster;
      ImageView setPoster = (ImageView) rootView.findViewById(id);
      if (setPoster == null) {
        break missingId;
      }

      id = R.id.set_poster_background;
      RelativeLayout setPosterBackground = (RelativeLayout) rootView.findViewById(id);
      if (setPosterBackground == null) {
        break missingId;
      }

      id = R.id.set_poster_database;
      RelativeLayout setPosterDatabase = (RelativeLayout) rootView.findViewById(id);
      if (setPosterDatabase == null) {
        break missingId;
      }

      id = R.id.set_poster_directory;
      RelativeLayout setPosterDirectory = (RelativeLayout) rootView.findViewById(id);
      if (setPosterDirectory == null) {
        break missingId;
      }

      id = R.id.set_poster_library;
      ImageView setPosterLibrary = (ImageView) rootView.findViewById(id);
      if (setPosterLibrary == null) {
        break missingId;
      }

      id = R.id.set_poster_preference;
      RelativeLayout setPosterPreference = (RelativeLayout) rootView.findViewById(id);
      if (setPosterPreference == null) {
        break missingId;
      }

      id = R.id.set_poster_text;
      TextView setPosterText = (TextView) rootView.findViewById(id);
      if (setPosterText == null) {
        break missingId;
      }

      id = R.id.set_poster_view;
      RelativeLayout setPosterView = (RelativeLayout) rootView.findViewById(id);
      if (setPosterView == null) {
        break missingId;
      }

      id = R.id.set_preference;
      ImageView setPreference = (ImageView) rootView.findViewById(id);
      if (setPreference == null) {
        break missingId;
      }

      id = R.id.set_wallpaper;
      ImageView setWallpaper = (ImageView) rootView.findViewById(id);
      if (setWallpaper == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local above is assigned and non-null, which the
      // constructor call relies on.
      id = R.id.set_wallpaper_text;
      TextView setWallpaperText = (TextView) rootView.findViewById(id);
      if (setWallpaperText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many parameters share
      // a type, so a swap would still compile but bind the wrong views.
      return new OldAppFragmentPosterSettingBinding((RelativeLayout) rootView, iconLanguage, iconLock,
          iconSetAbout, iconSetDirectory, iconSetPoster, iconSetPosterLibrary, iconSetPreference,
          iconSetWallpaper, language, protection, setAbout, setChildrenLock, setDirectory,
          setDirectoryText, setLock, setPoster, setPosterBackground, setPosterDatabase,
          setPosterDirectory, setPosterLibrary, setPosterPreference, setPosterText, setPosterView,
          setPreference, setWallpaper, setWallpaperText);
    }
    // Reached only by a break. getResourceName maps the stored numeric ID back to its
    // package:type/entry form, so the message shows a name like :id/icon_lock instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through both inflate overloads to whoever inflated
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the old_app_activity_online_album layout, exposing its RelativeLayout root and each
 * required child view as a public final field. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks each child up by id in a fixed order and only then calls the
 * private constructor, so no instance exists with a missing view. A layout without one of these
 * ids fails with a NullPointerException naming the first id not found.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityOnlineAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to this type, so the layout's top view
   * must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyReminds;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final FragmentContainerView playback;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView trackList;

  private OldAppActivityOnlineAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyReminds, @NonNull TextView error, @NonNull ImageView errorIcon,
      @NonNull ImageView favorite, @NonNull ImageView info, @NonNull ImageView menu,
      @NonNull LinearLayout noData, @NonNull FragmentContainerView playback,
      @NonNull ImageView sort, @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleText, @NonNull RecyclerView trackList) {
    this.rootView = rootView;
    this.emptyReminds = emptyReminds;
    this.error = error;
    this.errorIcon = errorIcon;
    this.favorite = favorite;
    this.info = info;
    this.menu = menu;
    this.noData = noData;
    this.playback = playback;
    this.sort = sort;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.trackList = trackList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityOnlineAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes go unused until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlineAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root rather than parent; a
    // non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.old_app_activity_online_album, parent, false);
    // parent is dereferenced here, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityOnlineAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break reports the right view: if empty_reminds and error
      // are found but error_icon is not, the block is left with id equal to R.id.error_icon.
      id = R.id.empty_reminds;
      // findViewById is generic, so a view under this id that is not an ImageView throws
      // ClassCastException here rather than breaking out.
      ImageView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.playback;
      FragmentContainerView playback = rootView.findViewById(id);
      if (playback == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trackList;
      RecyclerView trackList = rootView.findViewById(id);
      if (trackList == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a root that is not a RelativeLayout still throws
      // ClassCastException at this cast.
      return new OldAppActivityOnlineAlbumBinding((RelativeLayout) rootView, emptyReminds, error,
          errorIcon, favorite, info, menu, noData, playback, sort, titleBack, titleLayout,
          titleText, trackList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

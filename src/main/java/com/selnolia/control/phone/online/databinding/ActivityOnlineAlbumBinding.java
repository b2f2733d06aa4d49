/*
 * Maps the activity_online_album layout to a RelativeLayout root and twelve typed child views,
 * among them a track RecyclerView, error and no-data views, and title-bar controls. inflate
 * creates the tree and defers to bind, or callers use bind on an existing tree. bind looks up each
 * id under the root in a fixed order and builds the object only when every lookup succeeds, so the
 * fields can be used without null checks. Nothing changes after construction.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ActivityOnlineAlbumBinding implements ViewBinding {
  /**
   * Exposed only by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout playback;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager must come from the screen
   * using the binding.
   */
  @NonNull
  public final RecyclerView trackList;

  private ActivityOnlineAlbumBinding(@NonNull RelativeLayout rootView, @NonNull TextView error,
      @NonNull ImageView errorIcon, @NonNull ImageView favorite, @NonNull ImageView info,
      @NonNull ImageView menu, @NonNull LinearLayout noData, @NonNull RelativeLayout playback,
      @NonNull ImageView sort, @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleText, @NonNull RecyclerView trackList) {
    this.rootView = rootView;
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
  public static ActivityOnlineAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached with no container layout params; the caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root even when a parent is given, since bind must
    // search from the root; the parent then only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_online_album, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineAlbumBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The first lookup that returns null exits this block past the return and falls through to the
    // error path with id unchanged.
    missingId: {
      id = R.id.error;
      // findViewById returns a matching view from anywhere in the root's subtree; if that view is
      // not a TextView, this assignment throws ClassCastException.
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
      // The same name is used elsewhere as a plain id; here the layout must supply a
      // RelativeLayout under it.
      RelativeLayout playback = rootView.findViewById(id);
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

      // This id is written in mixed case, so the layout's id must be spelled trackList exactly.
      id = R.id.trackList;
      RecyclerView trackList = rootView.findViewById(id);
      if (trackList == null) {
        break missingId;
      }

      // Reached only after all twelve children are found; a root that is not a RelativeLayout
      // makes this cast throw.
      return new ActivityOnlineAlbumBinding((RelativeLayout) rootView, error, errorIcon, favorite,
          info, menu, noData, playback, sort, titleBack, titleLayout, titleText, trackList);
    }
    // For example, if no_data was absent, id equals R.id.no_data, and the message ends with a name
    // of the form package:id/no_data.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying that name, thrown before any
    // binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
